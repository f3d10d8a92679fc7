/*
 * Binds a list of Invoice rows to the item_bill layout and keeps two parallel lists: invoices, the
 * rows as shown and edited, and invoicesLuu, a snapshot per position that saved rows display and
 * that an edit can be cancelled back to. The constructor's action picks the mode: 1 shows every
 * row read-only, while 2 and 3 show save and cancel buttons whose labels and field states depend
 * on each invoice's luuThanhCong flag. setDataSource must run before rows with an invoice-type
 * catalogue are bound, because binding reads the spinner arrays it builds. Host code gets row
 * events through ListenerEvent and pushes results back through methods such as
 * setDataAttachFileForInvoice, huyBoHoaDon and setListImgHoaDon.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.ext.hide
import com.utils.ext.show

import java.util.Calendar

import kotlinx.android.synthetic.main.item_bill.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.utils.getDateDDMMMYYYY

/**
 * Only the values 1, 2 and 3 of action change how a row is bound; any other value skips the
 * mode-specific block in onBindViewHolder, so fields keep whatever state the recycled view had.
 */
class BillAdapter(val context: Context, val action: Int, val idTTGoc: String?) :
    RecyclerView.Adapter<BillAdapter.BillViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced by a new list in setData, so a reference taken earlier through dataList stops
     * tracking the adapter after that call.
     */
    var invoices: ArrayList<Invoice> = ArrayList()
    val dataList
        get() = invoices
    /**
     * Indexed by the same positions as invoices; setDataAttachFileForInvoice and
     * huyBoChinhSuaHoaDon rely on that alignment.
     */
    val invoicesLuu: ArrayList<Invoice> = ArrayList()
    /**
     * The setter copies the given elements into the existing list rather than replacing it, so
     * references to invoicesLuu stay valid.
     */
    var dataInvoicesLuu
        get() = invoicesLuu
        set(value) {
            invoicesLuu.clear()
            invoicesLuu.addAll(value)
        }
    var dataSourceType: DataSourceType? = null

    /**
     * Spinner labels and their values for the invoice type, filled together by setDataSource;
     * index i of one matches index i of the other, with the hint at index 0.
     */
    var cataInvoices: Array<String>? = null
    var valuesCataInvoice: Array<String>? = null

    var gson = Gson()

    var listenerEvent: ListenerEvent? = null

    /**
     * Implemented by the host and assigned to listenerEvent; each callback receives the position
     * of the row it concerns.
     */
    interface ListenerEvent {
        fun onUpImageHoaDon(adapterPosition: Int, pathArrayList: ArrayList<Image>)
        fun onXoaHoaDon(position: Int)
        fun onHuyHoaDon(position: Int, isHuyChinhSuaHoaDon: Boolean)
        fun onOpenCamera(position: Int)
        fun onClickIconExpandView(position: Int)
    }

    class BillViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view = layoutInflater.inflate(R.layout.item_bill, parent, false)
        return BillViewHolder(view)
    }

    override fun getItemCount(): Int = invoices.size

    /**
     * The row is looked up by holder.adapterPosition instead of position, and every listener built
     * here captures that invoice object, so edits made through the views write straight into the
     * element held in invoices.
     */
    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        with(holder.itemView) {
            val invoice = invoices[holder.adapterPosition]
            // The title is numbered from one, so the row at adapter position 0 is shown as the
            // first bill.
            tvBillName.text = context.getString(R.string.hoa_don) + " ${holder.adapterPosition + 1}"
            //Tiền
            //Tiền trước thuế
            invoice.amounNet?.let {
                edtAmount.setText("$it")
            } ?: edtAmount.setText("")
            //Tổng số tiền
            invoice.amountVat?.let {
                edtTongSoTien.setText("$it")
            } ?: edtTongSoTien.setText("")
            //Số tiền thuế
            invoice.amounTax?.let {
                edtTaxAmount.setText("$it")
            } ?: edtTaxAmount.setText("")

            // An expanded row shows the right arrow and a collapsed one the down arrow; the body
            // itself is shown or hidden at the end of binding.
            if (invoice.isExpand) {
                imgArrow.setImageResource(R.drawable.ic_arrow_right_black)
            } else {
                imgArrow.setImageResource(R.drawable.ic_arrow_down_black)
            }

            //Loại hóa đơn
            if (dataSourceType != null && dataSourceType?.cataInvoice != null) {
                // Both arrays are dereferenced with !!, so setDataSource must have run whenever
                // dataSourceType has an invoice-type catalogue.
                spnLoaiHoaDon.setupSpinnerRight(
                    cataInvoices!!,
                    valuesCataInvoice!!,
                    true,
                    BillAdapterOnBindViewHolderInlinedWithLambda1(this, invoice, this@BillAdapter, holder)
                )
            }

            //VAT GTGT
            if (dataSourceType != null && dataSourceType?.cataVat != null) {
                // The VAT catalogue has no hint row, so labels and ids are built from the same
                // list in the same order and stay index-aligned.
                val cataVatNotHint = getArrayItemNotValueHint(dataSourceType?.cataVat)
                val cataIdNotHint = getArrayIdNotHintValue(dataSourceType?.cataVat)

                spnVatGTGT.setupSpinnerRight(
                    cataVatNotHint,
                    cataIdNotHint,
                    false,
                    BillAdapterOnBindViewHolderInlinedWithLambda2(this, invoice, this@BillAdapter, holder)
                )
                // Preselects the entry whose value is "10"; the mode blocks below overwrite this
                // with the invoice's own vat when action is 1, 2 or 3.
                spnVatGTGT.setPositionByValue("10")
            }


            //Accord
            llTitleHoaDon.setOnClickListener(
                BillAdapterOnBindViewHolderInlinedWithLambda3(invoice, this@BillAdapter, holder)
            )

            edtAmount.setListenerEvent(BillAdapterOnBindViewHolderClosure1x10(this, invoice))

            edtTaxAmount.setListenerEvent(BillAdapterOnBindViewHolderClosure1x11(this, invoice))

            //Hủy hoặc huy chỉnh sửa
            btnHuyBo.setOnClickListener(
                BillAdapterOnBindViewHolderInlinedWithLambda4(this, invoice, this@BillAdapter, holder)
            )
            // A fresh image adapter is made on every bind, and it is built before the save
            // listener because that listener is given it.
            val rcvHinhAnhHoaDonAdapter = ImageAdapter(context)
            rcvHinhAnhHoaDon.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Images can be added or removed only while the invoice is not yet saved.
            rcvHinhAnhHoaDonAdapter.setEditable(invoice.luuThanhCong.not())
            rcvHinhAnhHoaDonAdapter.setImageSmallHorizontal()

            //Button Lưu hóa đơn
            btnLuuHoaDon.setOnClickListener(
                BillAdapterOnBindViewHolderInlinedWithLambda5(
                    this,
                    invoice,
                    rcvHinhAnhHoaDonAdapter,
                    this@BillAdapter,
                    holder
                )
            )

            // The value looked up when a spinner field is empty; setDataSource puts the same "-1"
            // at index 0 of the invoice-type values unless action is 1.
            val idValueDefault = "-1"

            // Today is the latest date the picker accepts.
            dateNgayHoaDon.setMaxDate(Calendar.getInstance())

            // Mode 1 disables every input and greys the three amount labels; modes 2 and 3 enable
            // or disable the same inputs according to luuThanhCong.
            when (action) {
                1 -> {
                    btnHuyBo.hide()
                    btnLuuHoaDon.hide()
                    imvCamera.hide()
                    imgArrow.show()
                    spnLoaiHoaDon.setSpinnerEnabled(false)
                    edtAmount.setEditTextEnabled(false)
                    edtTaxAmount.setEditTextEnabled(false)
                    spnVatGTGT.setSpinnerEnabled(false)
                    edtSoHoaDon.setEditTextEnabled(false)
                    edtTongSoTien.setEditTextEnabled(false)
                    edtHoaDonDienTu.setEditTextEnabled(false)
                    edtKyHieuHoaDon.setEditTextEnabled(false)
                    dateNgayHoaDon.setEnableChooseDate(false)
                    edtDonViCapHD.setEditTextEnabled(false)
                    edtMaSoThue.setEditTextEnabled(false)
                    edtDiaChi.setEditTextEnabled(false)
                    tvSoTienTruocThue.setBackgroundColor(resources.getColor(R.color.clr_hint_edt_))
                    tvSoTienThue.setBackgroundColor(resources.getColor(R.color.clr_hint_edt_))
                    tvTongSoTien.setBackgroundColor(resources.getColor(R.color.clr_hint_edt_))

                    if (invoice.invoiceType.isNullOrEmpty()) {
                        spnLoaiHoaDon.setPositionByValue(idValueDefault)
                    } else {
                        spnLoaiHoaDon.setPositionByValue(invoice.invoiceType!!)
                    }
                    invoice.vat?.let {
                        spnVatGTGT.setPositionByValue(it.toString())
                    } ?: run {
                        spnVatGTGT.setPositionByValue(idValueDefault)
                    }

                    invoice.invoiceNumber?.let {
                        edtSoHoaDon.setText(it)
                    } ?: run {
                        edtSoHoaDon.setText("")
                    }

                    invoice.invoiceElectronic?.let {
                        edtHoaDonDienTu.setText(it)
                    } ?: run {
                        edtHoaDonDienTu.setText("")
                    }

                    invoice.invoiceSymbol?.let {
                        edtKyHieuHoaDon.setText(it)
                    } ?: run {
                        edtKyHieuHoaDon.setText("")
                    }

                    // A null date clears the picker, while an empty string leaves it unchanged
                    // because the let block then does nothing and returns a non-null Unit.
                    invoice.invoiceDate?.let { if (it.isNotEmpty()) dateNgayHoaDon.setDate(it) } ?: dateNgayHoaDon.setDate("")

                    invoice.invoiceCompany?.let {
                        edtDonViCapHD.setText(it)
                    } ?: run {
                        edtDonViCapHD.setText("")
                    }

                    invoice.invoiceTax?.let {
                        edtMaSoThue.setText(it)
                    } ?: run {
                        edtMaSoThue.setText("")
                    }

                    invoice.invoiceAddredss?.let {
                        edtDiaChi.setText(it)
                    } ?: run {
                        edtDiaChi.setText("")
                    }
                }
                // A saved invoice offers delete and edit, an unsaved one offers cancel and save,
                // and only the unsaved state has the camera icon and editable fields.
                2, 3 -> {
                    btnHuyBo.show()
                    btnLuuHoaDon.show()
                    imvCamera.show()

                    if (invoice.luuThanhCong) {
                        btnHuyBo.text = context.getString(R.string.delete)
                        btnLuuHoaDon.text = context.getString(R.string.chinh_sua)
                        imvCamera.hide()
                        imgArrow.show()

                        spnLoaiHoaDon.setSpinnerEnabled(false)
                        edtAmount.setEditTextEnabled(false)
                        edtTongSoTien.setEditTextEnabled(false)
                        edtTaxAmount.setEditTextEnabled(false)
                        spnVatGTGT.setSpinnerEnabled(false)
                        edtSoHoaDon.setEditTextEnabled(false)
                        edtHoaDonDienTu.setEditTextEnabled(false)
                        edtKyHieuHoaDon.setEditTextEnabled(false)
                        dateNgayHoaDon.setEnableChooseDate(false)
                        edtDonViCapHD.setEditTextEnabled(false)
                        edtMaSoThue.setEditTextEnabled(false)
                        edtDiaChi.setEditTextEnabled(false)

                        // In the saved branch the fields are read from invoicesLuu at the same
                        // position, not from invoices; a saved row with no entry there falls back
                        // to its invoice.
                        val invoiceRecent = invoicesLuu.getOrNull(holder.adapterPosition) ?: invoice

                        //Tiền trước thuế
                        invoiceRecent.amounNet?.let {
                            edtAmount.setText("$it")
                        } ?: edtAmount.setText("")
                        //Tổng số tiền
                        invoiceRecent.amountVat?.let {
                            edtTongSoTien.setText("$it")
                        } ?: edtTongSoTien.setText("")
                        //Số tiền thuế
                        invoiceRecent.amounTax?.let {
                            edtTaxAmount.setText("$it")
                        } ?: edtTaxAmount.setText("")

                        //Loại hóa đơn
                        if (invoiceRecent.invoiceType.isNullOrEmpty()) {
                            spnLoaiHoaDon.setPositionByValue(idValueDefault)
                        } else {
                            spnLoaiHoaDon.setPositionByValue(invoiceRecent.invoiceType!!)
                        }

                        invoiceRecent.vat?.let {
                            spnVatGTGT.setPositionByValue(it.toString())
                        } ?: run {
                            spnVatGTGT.setPositionByValue(idValueDefault)
                        }

                        invoiceRecent.invoiceNumber?.let {
                            edtSoHoaDon.setText(it)
                        } ?: run {
                            edtSoHoaDon.setText("")
                        }

                        invoiceRecent.invoiceElectronic?.let {
                            edtHoaDonDienTu.setText(it)
                        } ?: run {
                            edtHoaDonDienTu.setText("")
                        }

                        invoiceRecent.invoiceSymbol?.let {
                            edtKyHieuHoaDon.setText(it)
                        } ?: run {
                            edtKyHieuHoaDon.setText("")
                        }

                        // Unlike the read-only mode, a missing date here defaults to today's date
                        // formatted by getDateDDMMMYYYY.
                        invoiceRecent.invoiceDate?.let { if (it.isNotEmpty()) dateNgayHoaDon.setDate(it) } ?: dateNgayHoaDon.setDate(
                            Calendar.getInstance().time.getDateDDMMMYYYY()
                        )

                        invoiceRecent.invoiceCompany?.let {
                            edtDonViCapHD.setText(it)
                        } ?: run {
                            edtDonViCapHD.setText("")
                        }

                        invoiceRecent.invoiceTax?.let {
                            edtMaSoThue.setText(it)
                        } ?: run {
                            edtMaSoThue.setText("")
                        }

                        invoiceRecent.invoiceAddredss?.let {
                            edtDiaChi.setText(it)
                        } ?: run {
                            edtDiaChi.setText("")
                        }
                    } else {
                        // In the unsaved state the amounts shown are the ones bound from invoice
                        // at the top of this method, not from invoicesLuu.
                        btnHuyBo.text = context.getString(R.string.huy_bo)
                        btnLuuHoaDon.text = context.getString(R.string.luu_hoa_don)
                        imvCamera.show()
                        imgArrow.hide()

                        spnLoaiHoaDon.setSpinnerEnabled(true)
                        edtAmount.setEditTextEnabled(true)
                        edtTongSoTien.setEditTextEnabled(true)
                        edtTaxAmount.setEditTextEnabled(true)
                        spnVatGTGT.setSpinnerEnabled(true)
                        edtSoHoaDon.setEditTextEnabled(true)
                        edtHoaDonDienTu.setEditTextEnabled(true)
                        edtKyHieuHoaDon.setEditTextEnabled(true)
                        dateNgayHoaDon.setEnableChooseDate(true)
                        edtDonViCapHD.setEditTextEnabled(true)
                        edtMaSoThue.setEditTextEnabled(true)
                        edtDiaChi.setEditTextEnabled(true)

                        //Loại hóa đơn
                        if (invoice.invoiceType.isNullOrEmpty()) {
                            spnLoaiHoaDon.setPositionByValue(idValueDefault)
                        } else {
                            spnLoaiHoaDon.setPositionByValue(invoice.invoiceType!!)
                            // The type name is taken from the label at the same index as the
                            // stored type value; for example, if valuesCataInvoice is ["-1", "A",
                            // "B"] and invoiceType is "B", the spinner index is 2 and
                            // invoiceTypeName becomes cataInvoices[2].
                            cataInvoices?.let {
                                invoice.invoiceTypeName =
                                    cataInvoices?.get(spnLoaiHoaDon.getPositionByValue(invoice.invoiceType!!))
                            }
                        }

                        invoice.vat?.let {
                            spnVatGTGT.setPositionByValue(it.toString())
                        } ?: run {
                            spnVatGTGT.setPositionByValue(idValueDefault)
                        }

                        invoice.invoiceNumber?.let {
                            edtSoHoaDon.setText(it)
                        } ?: run {
                            edtSoHoaDon.setText("")
                        }

                        invoice.invoiceElectronic?.let {
                            edtHoaDonDienTu.setText(it)
                        } ?: run {
                            edtHoaDonDienTu.setText("")
                        }

                        invoice.invoiceSymbol?.let {
                            edtKyHieuHoaDon.setText(it)
                        } ?: run {
                            edtKyHieuHoaDon.setText("")
                        }

                        invoice.invoiceDate?.let { if (it.isNotEmpty()) dateNgayHoaDon.setDate(it) } ?: dateNgayHoaDon.setDate(
                            Calendar.getInstance().time.getDateDDMMMYYYY()
                        )

                        invoice.invoiceCompany?.let {
                            edtDonViCapHD.setText(it)
                        } ?: run {
                            edtDonViCapHD.setText("")
                        }

                        invoice.invoiceTax?.let {
                            edtMaSoThue.setText(it)
                        } ?: run {
                            edtMaSoThue.setText("")
                        }

                        invoice.invoiceAddredss?.let {
                            edtDiaChi.setText(it)
                        } ?: run {
                            edtDiaChi.setText("")
                        }
                    }
                }
            }

            //Xử lý ảnh với Hóa đơn
            //Load ảnh khi get từ server về
            if (invoice.imageLink != null) {
                //Hinh anh chua ton tai
                if (invoice.imageLinkLocal.isNotEmpty()) {
                    // Server files are turned into Image objects and merged into the local list;
                    // since binding repeats on every scroll or notify, a file is added only if no
                    // local image has the same name and path, which keeps rebinding from
                    // duplicating it.
                    invoice.imageLink!!.forEach { attachFile ->
                        val image = Image(1, attachFile.name, attachFile.url)
                        if (invoice.imageLinkLocal.isNotEmpty()) {
                            // The list is cloned before iterating because the merged image is
                            // added to imageLinkLocal in this same loop, and changing a list while
                            // iterating it with forEach would throw.
                            var isAlreadyAdded: Boolean = false
                            (invoice.imageLinkLocal.clone() as ArrayList<Image>).forEach { imgLink ->
                                if (image.name == imgLink.name && image.path == imgLink.path) {
                                    isAlreadyAdded = true
                                }
                            }

                            // Each new server image goes into imageLinkLocalServer as well, so
                            // that list marks which shown images came from imageLink.
                            if (!isAlreadyAdded) {
                                invoice.imageLinkLocal.add(image)
                                invoice.imageLinkLocalServer.add(image)
                            }
                        }
                    }
                }
                //Ảnh chưa có gì từ Local
                else {
                    // With no local images yet there is nothing to compare against, so every
                    // server file is added directly.
                    invoice.imageLink!!.forEach { attachFile ->
                        val image = Image(1, attachFile.name, attachFile.url)
                        invoice.imageLinkLocal.add(image)
                        invoice.imageLinkLocalServer.add(image)
                    }
                }
            }

            //Xu ly anh
            rcvHinhAnhHoaDonAdapter.setImageList(invoice.imageLinkLocal)
            // The image list handed over is the invoice's own imageLinkLocal, so removals made
            // through the image adapter change the invoice.
            rcvHinhAnhHoaDon.adapter = rcvHinhAnhHoaDonAdapter
            rcvHinhAnhHoaDonAdapter.deleteImageListener = BillAdapterOnBindViewHolderClosure1x69(invoice)

            //Camera
            imvCamera.setOnClickListener(
                BillAdapterOnBindViewHolderInlinedWithLambda6(invoice, this@BillAdapter, holder)
            )

            if (invoice.isExpand) {
                showFullHoaDon(llBodyHoaDon)
            } else {
                // Calling show and then hide still ends with the body hidden for a collapsed row.
                llBodyHoaDon.show()
                llBodyHoaDon.hide()
            }
        }
    }

    /**
     * Setting new LinearLayout params gives the body full width and natural height, replacing any
     * size or margins it had before.
     */
    private fun showFullHoaDon(llBodyHoaDon: LinearLayout) {
        llBodyHoaDon.setLayoutParams(
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        llBodyHoaDon.show()
    }

    //Hủy bỏ những gì đã thay đổi khi trước khi lưu cho những hóa đơn cũ -> Nếu là hóa mới thì reset về trạng thái cũ
    fun huyBoHoaDon(position: Int) {
        // Searches from the end for an element equal to the one at position and removes that
        // element, which is the last equal one if several match; an out-of-range position throws
        // when invoices[position] is read.
        for (i in invoices.size - 1 downTo 0) {
            if (invoices[i] == invoices[position]) {
                invoices.removeAt(i)
                notifyDataSetChanged()
                // The list is never left empty: removing the last row inserts a blank invoice in
                // its place.
                if (invoices.size == 0) {
                    addNewInvoiceFirst()
                }
                return
            }
        }
    }

    //Hủy bỏ những gì đã thay đổi khi trước khi lưu cho những hóa đơn cũ Chỉnh sửa
    fun huyBoChinhSuaHoaDon(position: Int) {
        // Marks the snapshot as saved before putting it back, so the row is bound in the saved,
        // read-only state.
        invoicesLuu[position].luuThanhCong = true
        // After this, invoices and invoicesLuu hold the same object at position, so later edits to
        // that row also change the snapshot.
        invoices[position] = invoicesLuu[position]
        notifyItemChanged(position)
    }

    //Xóa hóa đơn khỏi danh sách đã lưu và danh sách hiện tại
    fun xoaBoHoaDon(position: Int) {
        //Loại bỏ đối tượng de reset về hóa đơn cũ
        invoicesLuu.remove(invoicesLuu[position])

        // The snapshot was removed by equality first; position must therefore be valid in both
        // invoicesLuu and invoices, and the row removal then follows the same last-equal-match
        // rule as huyBoHoaDon.
        for (i in invoices.size - 1 downTo 0) {
            if (invoices[i] == invoices[position]) {
                invoices.removeAt(i)
                notifyDataSetChanged()
                if (invoices.size == 0) {
                    addNewInvoiceFirst()
                }
                return
            }
        }
    }


    /**
     * Only called when invoices is empty, so the new row lands at index 0, matching
     * notifyItemInserted(0).
     */
    private fun addNewInvoiceFirst() {
        val invoice = Invoice()
        invoices.add(invoice)
        notifyItemInserted(0)
    }

    /**
     * Returns an empty string when the tax rate entered matches the selected VAT rate, and a
     * message otherwise; amounTax, amounNet and vat are all read with !!, so checkErr must have
     * passed first.
     */
    fun checkVAT(invoice: Invoice, adapterPosition: Int): String {
        //% Thuế => amounTax/amounNet

        //10% VAT => phải nằm trong khoảng 5.5-10
        //5% VAT => phải lớn hơn 0 và không quá 5.5
        //Khong chiu thue VAT => phải là 0%

        val builder = StringBuilder()
        // Effective rate in percent; for example, tax 8 on a net amount of 100 gives 8.0, which
        // passes the 10 rate and fails the 5 rate.
        val percentVat = (invoice.amounTax!!.toFloat() / invoice.amounNet!!.toFloat() * 100)
        // This is the selected VAT rate id from the spinner (-1, 5 or 10), not a
        // money amount.
        val vatRate = invoice.vat!!

        // Rate -1 accepts only an effective rate of exactly zero.
        if (vatRate == -1 && percentVat.compareTo(0) != 0) {
            builder.append(context.getString(R.string.msg_ty_le_thue) + "\n")
        }

        // Rate 5 accepts any non-zero effective rate up to 5.5; for example, 5.5 passes and 6.0
        // does not.
        if (vatRate == 5) {
            if (percentVat.compareTo(0) == 0 || percentVat.compareTo(5.5F) > 0) {
                builder.append(context.getString(R.string.msg_ty_le_thue) + "\n")
            }
        }

        // Rate 10 accepts 5.5 through 10 inclusive; any vat value other than -1, 5 or 10 adds no
        // message.
        if (vatRate == 10) {
            if (percentVat.compareTo(5.5F) < 0 || percentVat.compareTo(10) > 0) {
                builder.append(context.getString(R.string.msg_ty_le_thue) + "\n")
            }
        }
        // Since vat holds a single value, at most one of the three checks can append, so the
        // result is empty or a single line.
        return builder.toString()
    }

    /**
     * Collects one message per missing field and returns an empty string only when every required
     * field is filled.
     */
    fun checkErr(invoice: Invoice, adapterPosition: Int): String {
        val builder = StringBuilder()
        //Start check dữ liệu chỉnh sửa
        if (invoice.invoiceType.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_chon_loai_hoa_don) + "\n")
        }
        // Either an attached image or an electronic invoice value is enough to satisfy this rule.
        if (invoice.imageLinkLocal.isEmpty() && invoice.invoiceElectronic.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_chon_hinh_anh_cho_hoa_don) + "\n")
        }

        // A missing total and a missing tax amount produce the same message, so it can appear
        // twice.
        if (invoice.amountVat == null) {
            builder.append(context.getString(R.string.msg_nhap_so_tien) + "\n")
        }

        if (invoice.amounTax == null) {
            builder.append(context.getString(R.string.msg_nhap_so_tien) + "\n")
        }

        if (invoice.amounNet == null) {
            builder.append(context.getString(R.string.msg_nhap_so_tien_truoc_thue) + "\n")
        }

        if (invoice.vat == null) {
            builder.append(context.getString(R.string.msg_chon_thue_gtgt) + "\n")
        }

        if (invoice.invoiceNumber.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_nhap_so_hoa_don) + "\n")
        }
        if (invoice.invoiceSymbol.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_nhap_ky_hieu_hoa_don) + "\n")
        }

        if (invoice.invoiceDate.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_nhap_ngay_hoa_don) + "\n")
        }
        if (invoice.invoiceCompany.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_nhap_don_vi_cap_hoa_don) + "\n")
        }
        if (invoice.invoiceTax.isNullOrEmpty()) {
            builder.append(context.getString(R.string.msg_nhap_ma_so_thue) + "\n")
        }
        if (invoice.invoiceAddredss.isNullOrEmpty()) {
            // As the last check, this message gets no trailing newline, whereas a result ending
            // early still ends in one.
            builder.append(context.getString(R.string.msg_nhap_dia_chi))
        }
        return builder.toString()
    }

    /**
     * Copies the items into a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setData(items: List<Invoice>) {
        invoices = ArrayList(items)
        notifyDataSetChanged()
    }

    fun addData(invoice: Invoice) {
        invoices.add(invoice)
        notifyItemInserted(invoices.lastIndex)
    }

    /**
     * Builds the invoice-type labels and values with a hint row at index 0; for example, two items
     * with ids "x" and "y" give values ["-1", "x", "y"], or ["", "x", "y"] when action is 1.
     */
    fun setDataSource(dataSourceType: DataSourceType) {
        this.dataSourceType = dataSourceType
        cataInvoices = getArrayItem2(items = dataSourceType.cataInvoice, hint = "Vui lòng chọn", subText = null)
        valuesCataInvoice = getArrayId2(items = dataSourceType.cataInvoice, hintValue = "-1")
        notifyDataSetChanged()
    }

    /**
     * Returns one label per item plus a leading hint row, which is empty in read-only mode; items
     * must not be null because of the !!.
     */
    private fun getArrayItem(items: List<DataSourceItem>?, hint: String, subText: String? = null): Array<String> {
        val a: Array<String> = Array(items!!.size + 1) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        if (action == 1) {
            a[0] = ""
        } else {
            a[0] = hint
        }
        for (i in 1 until a.size) {
            a[i] = items[i - 1].name ?: ""

            // A non-empty subText prefixes each item label, turning a name n into "subText - n",
            // while the hint row is left as is.
            if (subText.isNullOrEmpty().not()) {
                val text = subText + " - " + a[i]
                a[i] = text
            }
        }
        return a
    }

    /**
     * Same labels without a hint row, so index i is item i; it pairs with getArrayIdNotHintValue
     * for the VAT spinner.
     */
    private fun getArrayItemNotValueHint(items: List<DataSourceItem>?): Array<String> {
        val a: Array<String> = Array(items!!.size) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        for (i in 0 until a.size) {
            a[i] = items[i].name ?: ""
        }
        return a
    }

    /**
     * Ids in the same order as getArrayItemNotValueHint, converted with toString, so index i of
     * both arrays describes the same item.
     */
    private fun getArrayIdNotHintValue(items: List<DataSourceItem>?): Array<String> {
        val a: Array<String> = Array(items!!.size) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        for (i in 0 until a.size) {
            a[i] = items[i].id.toString()
        }
        return a
    }

    /**
     * Same construction as getArrayItem for DataSourceItem2 lists.
     */
    private fun getArrayItem2(items: List<DataSourceItem2>?, hint: String, subText: String? = null): Array<String> {
        val a: Array<String> = Array(items!!.size + 1) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        if (action == 1) {
            a[0] = ""
        } else {
            a[0] = hint
        }
        for (i in 1 until a.size) {
            a[i] = items[i - 1].name ?: ""

            if (subText.isNullOrEmpty().not()) {
                val text = subText + " - " + a[i]
                a[i] = text
            }
        }
        return a
    }

    /**
     * Ids aligned with getArrayItem: index 0 holds hintValue, or an empty string when action is 1,
     * and index i holds the id of item i - 1.
     */
    private fun getArrayId(items: List<DataSourceItem>?, hintValue: String): Array<String> {
        val a: Array<String> = Array(items!!.size + 1) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        if (action == 1) {
            a[0] = ""
        } else {
            a[0] = hintValue
        }
        for (i in 1 until a.size) {
            a[i] = items[i - 1].id.toString()
        }
        return a
    }

    private fun getArrayId2(items: List<DataSourceItem2>?, hintValue: String): Array<String> {
        val a: Array<String> = Array(items!!.size + 1) { "" }
        for (i in 0 until a.size) {
            a[i] = i.toString()
        }
        if (action == 1) {
            a[0] = ""
        } else {
            a[0] = hintValue
        }
        for (i in 1 until a.size) {
            // A null id becomes an empty string, so the array keeps one entry per item and stays
            // aligned with the labels.
            a[i] = items[i - 1].id ?: ""
        }
        return a
    }

    /**
     * Appends the picked images without checking for duplicates and rebinds only that row.
     */
    fun setListImgHoaDon(positionOfHoaDon: Int, images: List<Image>) {
        invoices[positionOfHoaDon].imageLinkLocal.addAll(images)
        notifyItemChanged(positionOfHoaDon)
    }

    fun getItemData(postion: Int): Invoice {
        return invoices[postion]
    }

    /**
     * Records the server files for the row, clears the local images so the next bind rebuilds them
     * from imageLink, and marks the row saved and collapsed.
     */
    fun setDataAttachFileForInvoice(postion: Int, pathList: List<AttachFile>) {
        invoices[postion].imageLink = pathList

        //Trước khi get lên clear mảng cũ
        invoices[postion].imageLinkLocal.clear()

        // The snapshot stored below is this same object, not a copy, so invoices and invoicesLuu
        // share it at this position.
        val invoiceTemp = invoices[postion]
        Log.e("BillAdapter: ", "invoice: " + gson.toJson(invoiceTemp))

        invoiceTemp.luuThanhCong = true
        invoiceTemp.isExpand = false

        //Phương án dự phòng dữ liệu 'invoicesLuu[]'
        if (postion == 0 && invoicesLuu.isEmpty()) {
            // A snapshot goes to the first slot when the list is empty and position is 0.
            invoicesLuu.add(invoiceTemp)
        } else {
            // An in-range position replaces its snapshot; any other position is appended at the
            // end, where its index may differ from position.
            if (invoicesLuu.size > postion && postion >= 0) {
                invoicesLuu[postion] = invoiceTemp
            } else {
                invoicesLuu.add(invoiceTemp)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The JVM name avoids a clash with the setter of dataInvoicesLuu, which has the same name and
     * parameter type; both copy the elements into invoicesLuu the same way.
     */
    @JvmName("setDataInvoicesLuuOf")
    fun setDataInvoicesLuu(invoices: ArrayList<Invoice>) {
        invoicesLuu.clear()
        invoicesLuu.addAll(invoices)
    }
}
