/*
 * Shows one expandable row per Payment in content.paymentList, with dates, amounts, advance, note,
 * invoice picker and attachments, and writes edits back into those same Payment objects.
 * onBindViewHolder fills the fields first, then applies the rules for the action mode. It then
 * calls setupHoaDonRcv, which builds an invoice list for the row and, through tinhSoTienConLai,
 * recomputes the row's totals. paySelect keeps each row's chosen invoices so other rows can see
 * them. isThanhToanTheoDoan chooses between invoice allocation across the group and a daily rate
 * taken from userConfig. setData must supply content before any row can show.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.content.Context
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.utils.ext.hide
import com.utils.ext.show
import java.util.Calendar
import kotlinx.android.synthetic.main.item_pay.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.HoaDonAdapter
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.DateTimeUtil

@Suppress("DEPRECATION")
class PayAdapter(val context: Context, val action: Int) :
    RecyclerView.Adapter<PayAdapter.PayViewHolder>() {
    /**
     * When true and the group mode is on, the invoice picker is disabled on every row, both in
     * onBindViewHolder and in setupHoaDonRcv; setChoiceThanhToanChoDuyNhatCaNhan and
     * changeChoiceThanhToanCaNhan set it.
     */
    var isChosenThanhToanOnlyOneCanBo = false
    /**
     * Source of every row; getItemCount is 0 while this or its paymentList is null. Rows edit its
     * Payment objects in place, so getDataList sees the edits.
     */
    var content: Content? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Being lateinit, reading it before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mOnItemClickListener: OnItemClickListener
    var userConfig: UserConfig? = null
    var gson = Gson()
    /**
     * True selects the group mode, where the invoice picker can be used and the allocation uses
     * payment.amount; false makes the advance and invoice picker read-only and uses
     * userConfig.amount as the daily rate.
     */
    var isThanhToanTheoDoan = true
    /**
     * Read only in edit modes, for a row whose fileLink and imageLink are both null: true still
     * shows llChooseFile so files can be added.
     */
    var isShowChooseFile = false
    /**
     * Overwritten from shared preferences at the start of every bind, defaulting to false when the
     * key is absent, so this initial true only holds until the first row binds.
     */
    var isPhatSinhHoaDon: Boolean = true
    /**
     * Keyed by the row position as a string, holding the invoices that row has selected;
     * setupHoaDonRcv merges the entries of all other positions to know which invoices are taken.
     * setData and clearData leave these entries in place.
     */
    var paySelect = HashMap<String, List<Invoice>>()
    /**
     * Replaced by a new DocumentAdapter each time a row with attachments binds, so it points at
     * the most recently bound such row.
     */
    internal lateinit var fileAdapter: DocumentAdapter

    /**
     * One list shared by all rows: it is cleared and refilled from the binding row's fileLink and
     * imageLink before being handed to that row's DocumentAdapter.
     */
    var fileList = mutableListOf<AttachFile>()
    var fileLinkList = mutableListOf<AttachFile>()
    var imagelinkList = mutableListOf<AttachFile>()
    var posi = -1
    /**
     * Maps each holder to the note watcher it currently carries, so a recycled holder can drop the
     * watcher of its previous payment before edtNote gets new text; without this, setting the text
     * would fire the old watcher and one field would feed several payments.
     */
    private val noteWatchers = HashMap<PayViewHolder, TextWatcher>()

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Callback for the file-selection action, receiving the statement content and the row
     * position.
     */
    interface OnItemClickListener {
        fun onClickSelectFile(
            content: Content,
            position: Int
        )
    }

    /**
     * Plain holder; the row's views are reached through the synthetic accessors on itemView.
     */
    class PayViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates item_pay against the parent for layout params without attaching it, as RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
        val view = layoutInflater.inflate(R.layout.item_pay, parent, false)
        return PayViewHolder(view)
    }

    override fun getItemCount(): Int {
        return content?.paymentList?.size ?: 0
    }

    /**
     * Steps run in a set order: values are filled first, and the action-specific block runs last,
     * so its setEditTextEnabled calls override the earlier ones. The payment is taken by
     * holder.adapterPosition, and that same position is the key into paySelect.
     */
    override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
        // Read on every bind, so a change to the stored flag takes effect the next time rows
        // rebind.
        val pre =
            context.getSharedPreferences("baoviet-phatsinh-hoadon", Context.MODE_PRIVATE)
        isPhatSinhHoaDon = pre.getBoolean("phatsinhhoadon", false)

        content?.paymentList?.let { paymentList ->
            val payment = paymentList[holder.adapterPosition]
            with(holder.itemView) {
                tvName.text = payment.userName

                // isExpand decides both the arrow icon and whether llBody is visible; the llTittle
                // click handler receives the payment and list to act on.
                if (payment.isExpand) {
                    imgArrow.setImageResource(R.drawable.ic_arrow_right_black)
                    llBody.show()
                } else {
                    imgArrow.setImageResource(R.drawable.ic_arrow_down_black)
                    llBody.hide()
                }

                // Check có cho nhập tiền tạm ứng không?
                if (content?.advanceChk != 1) {
                    edtSoTienTamUng.setEditTextEnabled(false)
                } else {
                    edtSoTienTamUng.setEditTextEnabled(true)
                }
                llTittle.setOnClickListener(
                    PayAdapterOnBindViewHolderInlinedLetLambda1(payment, this@PayAdapter, holder, paymentList)
                )

                // With dateFrom set, the end picker cannot go before the start; in every case the
                // end, and the start whenever dateTo is set, is capped at today.
                if (payment.dateFrom != null) {
                    dateStart.setDate(payment.dateFrom!!)
                    dateEnd.setMinDate(DateTimeUtil.convertDate(payment.dateFrom!!))
                } else {
                    dateStart.setMaxDate(Calendar.getInstance())
                }
                if (payment.dateTo != null) {
                    dateEnd.setDate(payment.dateTo!!)
                    dateStart.setMaxDate(Calendar.getInstance())
                    dateEnd.setMaxDate(Calendar.getInstance())
                } else {
                    dateEnd.setMaxDate(Calendar.getInstance())
                }
                // Null amounts show "0" rather than blank, so the later toLong reads of these
                // fields have a number to parse.
                if (payment.allocatedAmount != null) {
                    edtCongTacPhiKhoan.text = payment.allocatedAmount.toString()
                } else {
                    edtCongTacPhiKhoan.text = "0"
                }
                if (payment.totalAmount != null) {
                    edtSoTienConLai.text = payment.totalAmount.toString()
                } else {
                    edtSoTienConLai.text = "0"
                }
                if (payment.invoiceAmount != null) {
                    edtTienDuocThanhToan.text = payment.invoiceAmount.toString()
                } else {
                    edtTienDuocThanhToan.text = "0"
                }

                when {
                    // A stored advance wins. Otherwise only the row whose userId equals
                    // content.benefitId takes the statement advance, e.g. benefitId 7 with
                    // content.advanceAmount 500000 gives that row 500000. Every other row gets 0,
                    // and the value is stored back on the payment.
                    payment.advanceAmount != null -> {
                        edtSoTienTamUng.text = payment.advanceAmount.toString()
                        // In the free mode the advance is read-only even when advanceChk is 1.
                        if (isThanhToanTheoDoan) {
                            edtSoTienTamUng.setEditTextEnabled(content?.advanceChk == 1)
                        } else {
                            edtSoTienTamUng.setEditTextEnabled(false)
                        }
                    }
                    content?.benefitId != null && content?.benefitId == payment.userId -> {
                        if (content?.advanceAmount != null) {
                            val tamUng = content?.advanceAmount!!
                            edtSoTienTamUng.text = tamUng.toString()
                            payment.advanceAmount = tamUng
                        } else {
                            edtSoTienTamUng.text = "0"
                            payment.advanceAmount = 0
                        }
                    }
                    else -> {
                        edtSoTienTamUng.text = "0"
                        payment.advanceAmount = 0
                    }
                }

                // Reads back the text just shown, so payment.advanceAmount matches what the field
                // displays; an empty field keeps the value set in the when above.
                edtSoTienTamUng.text.let {
                    if (it.isNotEmpty()) {
                        payment.advanceAmount = it.toLong()
                    }
                }
                edtSoTienTamUng.setListenerEvent(
                    PayAdapterOnBindViewHolderInlinedLetLambda2(this, payment, this@PayAdapter, holder, paymentList)
                )

                noteWatchers.remove(holder)?.let { edtNote.editText.removeTextChangedListener(it) }
                if (payment.note != null) {
                    edtNote.setText(payment.note)
                } else {
                    edtNote.setText("")
                }

                val noteWatcher =
                    PayAdapterOnBindViewHolderInlinedLetLambda3(payment, this@PayAdapter, holder, paymentList)
                noteWatchers[holder] = noteWatcher
                edtNote.editText.addTextChangedListener(noteWatcher)

                // In the group mode the allocation is recomputed only when the payment has a rate
                // in amount; otherwise the stored allocatedAmount shown above stays.
                if (isThanhToanTheoDoan) {
                    if (payment.amount != null) {
                        tinhCongTacPhiKhoan(payment)
                    }
                } else {
                    // A null userConfig skips this block, leaving allocatedAmount as it was. The
                    // day count adds one to what getDaysBetween2Dates returns, with null counting
                    // as 0, so a result of 2 and a rate of 200000 give 3 × 200000 = 600000.
                    userConfig?.run {
                        val dateThanhToanDen = dateEnd.dateTime
                        val dateThanhToanTo = dateStart.dateTime
                        if (dateThanhToanDen != null && dateThanhToanTo != null && dateThanhToanDen != "" && dateThanhToanTo != "") {
                            val numberDay = (DateTimeUtil.getDaysBetween2Dates(
                                dateStart.dateTime,
                                dateEnd.dateTime
                            ) ?: 0L) + 1
                            Log.e("numberDay: ", numberDay.toString())
                            this.amount?.let {
                                val coTacPhi = it * numberDay
                                edtCongTacPhiKhoan.text = coTacPhi.toString()
                                payment.allocatedAmount = coTacPhi
                            }
                        } else {
                            // With either date missing the stored allocation is cleared, but the
                            // field keeps its text.
                            payment.allocatedAmount = null
                        }
                    }

                    // Remaining = paid + allocation − advance, computed only when all three fields
                    // have text, e.g. 1000000 + 600000 − 500000 = 1100000.
                    if (edtTienDuocThanhToan.text.isNotEmpty() && edtCongTacPhiKhoan.text.isNotEmpty() && edtSoTienTamUng.text.isNotEmpty()) {
                        val tienConLai = edtTienDuocThanhToan.text.toLong() +
                                edtCongTacPhiKhoan.text.toLong() -
                                edtSoTienTamUng.text.toLong()
                        edtSoTienConLai.text = tienConLai.toString()
                        payment.totalAmount = tienConLai
                    }
                }
                // Runs after the amount fields are filled, because tinhSoTienConLai reads the
                // allocation and advance back from those fields.
                setupHoaDonRcv(this, payment, holder.adapterPosition)

                Log.e("In ra 2: ", Gson().toJson(payment, Payment::class.java))

                val payTamUng = content?.advanceAmount ?: 0L
                val tienTamUngInput = getTongTienTamUngNhapVao()
                Log.e("payTamUng: ", payTamUng.toString())
                Log.e("tienTamUngInput: ", tienTamUngInput.toString())

                // 1 renders the row read-only; 2 and 3 render it editable; any other value skips
                // both branches and keeps the enables set above.
                when (action) {
                    1 -> {
                        dateStart.setEnableChooseDate(false)
                        dateEnd.setEnableChooseDate(false)
                        edtMultiHoaDon.setMultiEnabled(false)
                        edtSoTienTamUng.setEditTextEnabled(false)
                        edtNote.setEditTextEnabled(false)
                        checkboxThanhToan.isEnabled = false
                        // With the checkbox disabled, its state is shown only through the drawable
                        // chosen here.
                        if (payment.checkBusinessTravel == 0) {
                            checkboxThanhToan.setButtonDrawable(R.drawable.ic_check_box_outline_blank_black_24dp)
                        } else
                            checkboxThanhToan.setButtonDrawable(R.drawable.ic_check_box_primary_24dp)

                        if (isPhatSinhHoaDon)
                            tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.clr_text_primary))
                        else tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))

                        tvSoTienDaTamUng.setBackgroundColor(resources.getColor(R.color.clr_hint_edt_))

                        tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.clr_text_primary))

                        tvChooseFile.isEnabled = false

                        // The list is hidden only when both link lists are null; otherwise
                        // fileList is rebuilt from fileLink and then imageLink and shown in a
                        // non-editable DocumentAdapter.
                        if (payment.fileLink.isNullOrEmpty() && payment.imageLink.isNullOrEmpty() && payment.fileLink == null && payment.imageLink == null) {
                            rcvDocumentThanhToan.hide()
                        } else {
                            fileList.clear()
                            if (payment.fileLink != null && !payment.fileLink.isNullOrEmpty()) {
                                fileList.addAll(payment.fileLink!!)
                                llChooseFile.show()
                                rcvDocumentThanhToan.show()
                            }

                            if (payment.imageLink != null && !payment.imageLink.isNullOrEmpty()) {
                                fileList.addAll(payment.imageLink!!)
                                llChooseFile.show()
                                rcvDocumentThanhToan.show()
                            }
                            fileAdapter = DocumentAdapter(PayAdapterOnBindViewHolderClosure1x1x19)
                            fileAdapter.setEditable(false)
                            rcvDocumentThanhToan.layoutManager = LinearLayoutManager(context)
                            rcvDocumentThanhToan.adapter = fileAdapter
                            fileAdapter.setData(fileList)
                            fileAdapter.setOnListener(
                                PayAdapterOnBindViewHolderInlinedLetLambda4(payment, this@PayAdapter, holder, paymentList)
                            )
                        }

                    }
                    2, 3 -> {
                        // In edit modes an unchecked row has all inputs disabled, greyed and
                        // emptied, and the enables further down leave them off.
                        if (payment.checkBusinessTravel == 0) {
                            payment.checkBusinessTravel = 0
                            checkboxThanhToan.setButtonDrawable(R.drawable.ic_check_box_outline_blank_black_24dp)

                            dateStart.setEnableChooseDate(false)
                            dateEnd.setEnableChooseDate(false)
                            edtMultiHoaDon.setMultiEnabled(false)
                            edtTienDuocThanhToan.setEditTextEnabled(false)
                            edtCongTacPhiKhoan.setEditTextEnabled(false)
                            edtSoTienTamUng.setEditTextEnabled(false)
                            edtSoTienConLai.setEditTextEnabled(false)
                            edtNote.setEditTextEnabled(false)


                            tvDiCongTac.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvThoiGianCongTac.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvSoTienDuocTT.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvCongTacPhi.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvSoTienTamUng.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvSoTienConLai.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvGhiChuTT.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                            tvFileThanhToan.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))


                            // Only the views are emptied here; the payment's stored dates, amounts
                            // and note are left unchanged.
                            dateStart.setDate(null)
                            dateEnd.setDate(null)
                            edtMultiHoaDon.setTvMulti("")
                            edtTienDuocThanhToan.setText(null)
                            edtCongTacPhiKhoan.setText(null)
                            edtSoTienTamUng.setText(null)
                            edtSoTienConLai.setText(null)
                            edtNote.setText(null)
                        } else {
                            // Any non-zero value is normalised to 1.
                            payment.checkBusinessTravel = 1
                            checkboxThanhToan.setButtonDrawable(R.drawable.ic_check_box_primary_24dp)
                        }

                        checkboxThanhToan.setOnCheckedChangeListener(
                            PayAdapterOnBindViewHolderInlinedLetLambda5(this, payment, this@PayAdapter, holder, paymentList)
                        )

                        // These enables run after the unchecked branch above and follow the
                        // checkbox, so an unchecked row stays disabled. The advance also needs the
                        // statement's advance check, as at the top of the bind.
                        dateStart.setEnableChooseDate(payment.checkBusinessTravel != 0)
                        dateEnd.setEnableChooseDate(payment.checkBusinessTravel != 0)
                        // The invoice picker opens only in the group mode, with more than one row,
                        // no single beneficiary chosen, the invoice preference on and the row
                        // checked; each earlier condition that fails leaves it disabled.
                        if (isThanhToanTheoDoan) {
                            if (isChosenThanhToanOnlyOneCanBo) {
                                edtMultiHoaDon.setMultiEnabled(false)
                            } else if (paymentList.isNotEmpty() && paymentList.size == 1) { // hoặc có 1 cán bộ duy nhất hết
                                edtMultiHoaDon.setMultiEnabled(false)
                            } else if (isPhatSinhHoaDon) {
                                tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.clr_text_primary))
                                edtMultiHoaDon.setMultiEnabled(payment.checkBusinessTravel != 0)
                            } else {
                                tvHoaDonThanhToan.setTextColor(resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                                edtMultiHoaDon.setMultiEnabled(false)
                            }
                        } else {
                            edtMultiHoaDon.setMultiEnabled(false)
                        }
                        edtSoTienTamUng.setEditTextEnabled(payment.checkBusinessTravel != 0 && content?.advanceChk == 1)
                        edtNote.setEditTextEnabled(payment.checkBusinessTravel != 0)
                        // Enabled in both edit modes, even on an unchecked row.
                        tvChooseFile.isEnabled = true
                        tvChooseFile.setOnClickListener(
                            PayAdapterOnBindViewHolderInlinedLetLambda6(payment, this@PayAdapter, holder, paymentList)
                        )

                        Log.e(
                            "paymentfileLink: ",
                            "" + payment.fileLink + payment.imageLink
                        )
                        // Unlike the read-only branch, non-null but empty link lists still show
                        // the list and the picker here, through an editable DocumentAdapter.
                        if (payment.fileLink == null
                            && payment.imageLink == null
                        ) {
                            rcvDocumentThanhToan.hide()
                            if (isShowChooseFile) {
                                llChooseFile.show()
                            }
                        } else {
                            fileList.clear()
                            payment.fileLink?.let { fileLinks -> fileList.addAll(fileLinks) }
                            payment.imageLink?.let { imageLinks ->
                                fileList.addAll(
                                    imageLinks
                                )
                            }
                            llChooseFile.show()
                            rcvDocumentThanhToan.show()
                            fileAdapter = DocumentAdapter(PayAdapterOnBindViewHolderClosure1x1x23)
                            // set loai man hinh la: chenh sua
                            fileAdapter.setEditable(true)
                            rcvDocumentThanhToan.layoutManager =
                                LinearLayoutManager(context)
                            rcvDocumentThanhToan.adapter = fileAdapter
                            fileAdapter.setData(fileList)
                            fileAdapter.setOnListener(
                                PayAdapterOnBindViewHolderInlinedLetLambda7(payment, this@PayAdapter, holder, paymentList)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Allocation for the group mode: the payment's own rate in amount times the inclusive day
     * count between the two pickers, the same formula as the free-mode block in onBindViewHolder.
     * Example: a day difference of 4 and a rate of 150000 give 5 × 150000 = 750000, written to the
     * field and to allocatedAmount. With a missing date allocatedAmount becomes null while the
     * field text stays as it was.
     */
    internal fun View.tinhCongTacPhiKhoan(payment: Payment) {
        val dateThanhToanDen = dateEnd.dateTime
        val dateThanhToanTo = dateStart.dateTime
        if (dateThanhToanDen != null && dateThanhToanTo != null && dateThanhToanDen != "" && dateThanhToanTo != "") {
            val numberDay = (DateTimeUtil.getDaysBetween2Dates(
                dateStart.dateTime,
                dateEnd.dateTime
            ) ?: 0L) + 1
            Log.e("numberDay: ", numberDay.toString())
            Log.e("Dinh muc: ", payment.amount.toString())
            payment.amount?.let {
                val coTacPhi = it * numberDay
                edtCongTacPhiKhoan.text = coTacPhi.toString()
                payment.allocatedAmount = coTacPhi
            }
        } else {
            payment.allocatedAmount = null
        }
    }


    /**
     * Builds a fresh HoaDonAdapter on every bind, attached to rcv_multi inside searchHoaDon, and
     * fills it by mode. In the free mode and for a single row, the row gets every invoice. With
     * several rows, the row sees its own selection plus those taken by others. It does nothing
     * while content is null; once content is set, invoiceList must be non-null for the !! reads.
     */
    private fun setupHoaDonRcv(
        view: View,
        payment: Payment,
        adapterPosition: Int
    ) {
        if (content != null) {
            val layoutManager = LinearLayoutManager(context)

            val adapter = HoaDonAdapter()

            adapter.setDataForTextTypeBill(content?.dataSourceType?.cataInvoice)

            val rcvMulti = view.searchHoaDon.findViewById<RecyclerView>(R.id.rcv_multi)
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = layoutManager
            rcvMulti.adapter = adapter

            setShowHideLanhDaoList(view, adapter)

            // In the free mode every invoice counts as selected, the picker is locked, and
            // invoiceNumberList is rewritten from what the picker then holds.
            if (!isThanhToanTheoDoan) { // Khác:  Nếu thanh toán tự do
                view.edtMultiHoaDon.setMultiEnabled(false)
                adapter.setData(content!!.invoiceList!!, content!!.invoiceList!!, ArrayList())
                val listMul = adapter.getMultiItemSelectedAndEnable().toMutableList()

                view.edtMultiHoaDon.setMutiListItem(listMul)
                payment.invoiceNumberList =
                    view.edtMultiHoaDon.getListMultiSelectedInvoiceNumber()
            } else { // Chiết tính toán theo đoàn

                if (isChosenThanhToanOnlyOneCanBo) {
                    view.edtMultiHoaDon.setMultiEnabled(false) // hoặc có 1 cán bộ duy nhất hết
                } else {
                    if (isPhatSinhHoaDon) {
                        // Lấy trên config có cho phép phát sinh hóa đơn khi thanh toán treo đoàn không:
                        // Nếu có : lấy hóa đơn theo hóa đơn đã chọn
                        view.tvHoaDonThanhToan.setTextColor(context.resources.getColor(R.color.clr_text_primary))
                        view.edtMultiHoaDon.setMultiEnabled(true)
                    } else {
                        // Nếu ko có --> disable , lấy hóa đơn tất cả hóa đơn trong cả đoàn
                        view.tvHoaDonThanhToan.setTextColor(context.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                        view.edtMultiHoaDon.setMultiEnabled(false)
                    }
                }
                // With several rows, or none, invoices are shared out; a single row falls to the
                // branch below and takes all invoices.
                if (content!!.paymentList.isNullOrEmpty() || (content!!.paymentList!!.size > 1)) {
                    val multiListItem = ArrayList<Invoice>()
                    // Lưu số hóa đơn đã dùng lại
                    if (content != null && content!!.paymentList != null) {
                        // Gathers the invoices that every other position has stored in paySelect,
                        // so they can be marked as used elsewhere.
                        for (i in 0..content!!.paymentList!!.size) {
                            if (i != adapterPosition) {
                                val listBill = paySelect[i.toString()]
                                if (listBill != null) {
                                    multiListItem.addAll(listBill)
                                }
                            }
                        }
                    }

                    if (content!!.invoiceList!!.isNotEmpty()) {
                        // Invoice objects in content.invoiceList are shared by all rows, so their
                        // flags are reset here before this row's picks are marked, overwriting
                        // whatever the previous row's bind left.
                        for (item in content!!.invoiceList!!) {
                            item.isEnableCheck = true
                            item.isSelected = false
                        }
                        // This row's paySelect entry is rebuilt from invoiceNumberList by matching
                        // keyInvoice; when the list is null or empty, the earlier entry for this
                        // position stays.
                        if (payment.invoiceNumberList != null && payment.invoiceNumberList!!.isNotEmpty()) {
                            val listHoadon = ArrayList<Invoice>()
                            for (item in payment.invoiceNumberList!!) {
                                for (inv in content!!.invoiceList!!) {
                                    if (item == inv.keyInvoice) {
                                        inv.isEnableCheck = true
                                        inv.isSelected = true
                                        listHoadon.add(inv)
                                    }
                                }
                            }
                            paySelect[adapterPosition.toString()] = listHoadon
                        }

                        // Receives the full invoice list, this row's selection (empty if none),
                        // and the invoices other rows hold.
                        adapter.setData(
                            content!!.invoiceList!!,
                            paySelect[adapterPosition.toString()]
                                ?: ArrayList(),
                            multiListItem
                        )
                        adapter.setHoaDonDaChonKhac(multiListItem)
                        val listMul =
                            adapter.getMultiItemSelected(payment.invoiceNumberList).toMutableList()

                        // In the edit modes with the invoice preference off, the row's invoice
                        // list is dropped to null, which also skips the recomputation block
                        // further down.
                        if (action == 2 || action == 3) {
                            if (isPhatSinhHoaDon) {
                                view.edtMultiHoaDon.setMutiListItem(listMul)
                            } else {
                                listMul.clear()
                                payment.invoiceNumberList = null
                                view.edtMultiHoaDon.setMutiListItem(listMul)
                            }
                        }
                    }
                } else {
                    view.edtMultiHoaDon.setMultiEnabled(false)
                    adapter.setData(content!!.invoiceList!!, content!!.invoiceList!!, ArrayList())
                    val listMul = adapter.getMultiItemSelectedAndEnable().toMutableList()
                    view.edtMultiHoaDon.setMutiListItem(listMul)
                    payment.invoiceNumberList =
                        view.edtMultiHoaDon.getListMultiSelectedInvoiceNumber()
                }
            }
            // Set trong trường hợp: Có rồi thì set hóa đơn + fill data đúng
            if (payment.invoiceNumberList != null && content?.invoiceList != null) {
                if (content?.invoiceList != null && content?.invoiceList!!.isNotEmpty()) {
                    val listHoadon = ArrayList<Invoice>()
                    for (item in content?.invoiceList!!) {
                        if (item.keyInvoice != null && payment.invoiceNumberList!!.contains(item.keyInvoice!!)) {
                            listHoadon.add(item)
                            adapter.setSelected(item)
                        }
                    }
                    paySelect[adapterPosition.toString()] = listHoadon
                }

                tinhSoTienConLai(adapter, view, payment)
            }

            // set event nhap ngay
            view.dateStart.setOnChooseDateListener(
                PayAdapterSetupHoaDonRcvInlinedLetLambda1(adapter, this, view, payment, adapterPosition)
            )

            view.dateEnd.setOnChooseDateListener(
                PayAdapterSetupHoaDonRcvInlinedLetLambda2(adapter, this, view, payment, adapterPosition)
            )

            view.edtMultiHoaDon.setOnSelectItemListener(
                PayAdapterSetupHoaDonRcvInlinedLetLambda3(adapter, this, view, payment, adapterPosition)
            )

        }
    }

    /**
     * Sums amountVat over the invoices the adapter reports as selected for invoiceNumberList,
     * counting null as 0, and stores that sum as invoiceAmount. It then sets totalAmount to
     * invoiceAmount + allocation − advance, where the last two are read from their fields and an
     * empty field counts as 0. Example: VAT 300000 and 200000 give 500000; with allocation 600000
     * and advance 100000 the total is 1000000. It also pushes the selection into the picker.
     */
    internal fun tinhSoTienConLai(
        adapter: HoaDonAdapter,
        view: View,
        payment: Payment
    ) {
        var vatSum = 0L

        val listMulti: MutableList<Invoice> =
            adapter.getMultiItemSelected(payment.invoiceNumberList).toMutableList()
        view.edtMultiHoaDon.setMutiListItem(listMulti)

        if (listMulti.isNotEmpty())
            listMulti.forEach {
                vatSum += it.amountVat ?: 0
            }
        payment.invoiceAmount = vatSum
        view.edtTienDuocThanhToan.text = payment.invoiceAmount.toString()
        val tongTienTamUng =
            if (view.edtSoTienTamUng.text.isEmpty()) 0L else view.edtSoTienTamUng.text.toLong()
        val tongTienChiPhiKhoan =
            if (view.edtCongTacPhiKhoan.text.isEmpty()) 0L else view.edtCongTacPhiKhoan.text.toLong()

        val tongTienDuocThanhToan = payment.invoiceAmount
        payment.totalAmount = tongTienDuocThanhToan!! + tongTienChiPhiKhoan - tongTienTamUng
        view.edtSoTienConLai.text = payment.totalAmount.toString()
    }


    /**
     * Paired with hideListChoiceUser: showing restores a wrap-content height, and hiding sets the
     * height to 0 as well as the visibility.
     */
    internal fun showListChoiceUser(it: View) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        it.searchHoaDon.layoutParams = layoutParams
        it.searchHoaDon.show()
    }

    /**
     * Paired with changeIconDoneDropChonLanhDao; each only swaps the picker's icon state.
     */
    internal fun changeIconDoneYesChonLanhDao(it: View) {
        it.edtMultiHoaDon.setImgDoneYes()
    }

    internal fun changeIconDoneDropChonLanhDao(it: View) {
        it.edtMultiHoaDon.setImgDoneDrop()
    }

    internal fun hideListChoiceUser(it: View) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 0
        )
        it.searchHoaDon.layoutParams = layoutParams
        it.searchHoaDon.hide()
    }

    /**
     * Shows the no_item placeholder instead of rcv_multi when the adapter holds no items, and the
     * reverse otherwise.
     */
    fun setShowHideLanhDaoList(view: View, hoaDonAdapter: HoaDonAdapter) {
        if (hoaDonAdapter.itemCount == 0) {
            with(view) {
                searchHoaDon.findViewById<View>(R.id.no_item).show()
                searchHoaDon.findViewById<RecyclerView>(R.id.rcv_multi).hide()
            }
        } else {
            with(view) {
                searchHoaDon.findViewById<View>(R.id.no_item).hide()
                searchHoaDon.findViewById<RecyclerView>(R.id.rcv_multi).show()
            }
        }
    }

    private fun getArrayItem(
        items: List<DataSourceItem>?,
        hint: String?,
        subText: String? = null
    ): Array<String?> {
        val array = Array<String?>(items!!.size + 1) { i -> "$i" }

        if (action == 1) {
            array[0] = ""
        } else {
            array[0] = hint
        }

        var index = 0
        items.forEach {
            index++
            val name = it.name ?: ""
            array[index] = if (subText.isNullOrEmpty()) {
                name
            } else {
                "$subText - $name"
            }
        }

        return array
    }

    private fun getArrayItem2(
        items: List<DataSourceItem2>?,
        hint: String?,
        subText: String? = null
    ): Array<String?> {
        val array = Array<String?>(items!!.size + 1) { i -> "$i" }

        if (action == 1) {
            array[0] = ""
        } else {
            array[0] = hint
        }

        var index = 0
        items.forEach {
            index++
            val name = it.name ?: ""
            array[index] = if (subText.isNullOrEmpty()) {
                name
            } else {
                "$subText - $name"
            }
        }

        return array
    }

    private fun getArrayId(items: List<DataSourceItem>?, hintValue: String?): Array<String?> {
        val array = Array<String?>(items!!.size + 1) { i -> "$i" }

        var index = 0

        if (action == 1) {
            array[index] = ""
        } else {
            array[index] = hintValue
        }

        items.forEach {
            index++
            array[index] = it.id.toString()
        }


        return array
    }

    private fun getArrayId2(items: List<DataSourceItem2>?, hintValue: String?): Array<String?> {
        val array = Array<String?>(items!!.size + 1) { i -> "$i" }

        var index = 0

        if (action == 1) {
            array[index] = ""
        } else {
            array[index] = hintValue
        }

        items.forEach {
            index++
            array[index] = it.id ?: ""
        }


        return array
    }

    /**
     * With type 0, the previous content's paymentList is cleared in place before being replaced,
     * which also empties any list a caller got earlier from getDataList; other types just swap
     * content. Both rebind every row.
     */
    fun setData(content: Content, type: Int) {
        // type = 0: refresh
        when (type) {
            0 -> {
                this.content?.paymentList?.clear()
            }
        }
        this.content = content
        notifyDataSetChanged()
    }

    /**
     * Empties the current list in place while keeping content, so getItemCount becomes 0;
     * paySelect and the flags are kept.
     */
    fun clearData() {
        this.content?.paymentList?.clear()
        notifyDataSetChanged()
    }

    /**
     * Does not rebind; rows already shown keep the old mode until they bind again.
     */
    fun setIsThanhToanTheoDoan(isThanhToanTheoDoan: Boolean) {
        this.isThanhToanTheoDoan = isThanhToanTheoDoan
    }

    /**
     * Returns the live list whose Payment objects the rows edit, not a snapshot.
     */
    fun getDataList(): ArrayList<Payment>? {
        return content?.paymentList
    }

    /**
     * Read only by free-mode rows during bind, so it should be set before the rows bind.
     */
    fun setConfigUserThanhToanKhongTheoDoan(userConfig: UserConfig?) {
        this.userConfig = userConfig
    }

    /**
     * Adds every non-null advanceAmount, e.g. 100000, null and 50000 give 150000, and returns 0
     * when content or its list is null or empty. Each bind stores its row's advance before calling
     * this, so the row being bound counts with its displayed value.
     */
    fun getTongTienTamUngNhapVao(): Long {
        var tongTienTamUngNhap = 0L
        if (content != null && content?.paymentList != null && content?.paymentList!!.isNotEmpty()) {
            content?.paymentList!!.forEach {
                if (it.advanceAmount != null)
                    tongTienTamUngNhap += it.advanceAmount!!
            }
        }
        return tongTienTamUngNhap
    }
    /**
     * Marks the single-beneficiary mode, gives every row whose userName equals the given name all
     * invoice keys, and sets every other row's invoice list to null. It then rebinds so
     * setupHoaDonRcv rebuilds paySelect from these lists; rows left with null skip the final
     * selection block.
     */
    fun setChoiceThanhToanChoDuyNhatCaNhan(nameNguoiThuHuong: String) {
        isChosenThanhToanOnlyOneCanBo = true
        val paymentList = content?.paymentList
        if(paymentList != null && paymentList.isNotEmpty()){
            for(i in 0..paymentList.lastIndex){
                if(paymentList[i].userName == nameNguoiThuHuong){
                    paymentList[i].invoiceNumberList = getAllNumberListHoaDon()
                }
                else{
                    if( paymentList[i].invoiceNumberList != null){
                        paymentList[i].invoiceNumberList =null
                    }
                }
            }
        }
        notifyDataSetChanged()

    }
    /**
     * Only switches the single-beneficiary flag and rebinds; existing invoice lists are left as
     * they are.
     */
    fun changeChoiceThanhToanCaNhan(isSelect: Boolean){
        when(isSelect){
            true ->{
                isChosenThanhToanOnlyOneCanBo = true
            }
            false ->{
                isChosenThanhToanOnlyOneCanBo =false
            }
        }
        notifyDataSetChanged()
    }
   /**
    * Collects every non-empty keyInvoice in invoiceList order. It returns null when invoiceList is
    * null or empty, but an empty list when invoices exist and none has a key.
    */
   fun getAllNumberListHoaDon(): List<String>? {
        var listNumberHoaDon: ArrayList<String>? = null
        val listFullInvoice = content?.invoiceList
       if(listFullInvoice!= null && listFullInvoice.isNotEmpty()){
           listNumberHoaDon = arrayListOf()
           for (item in listFullInvoice) {
               if(item.keyInvoice!= null && item.keyInvoice!!.isNotEmpty()){
                   listNumberHoaDon.add(item.keyInvoice!!)
               }
           }
       }
        return listNumberHoaDon
    }
}
