package pm.baoviet.office.ui.statement.create.fragment

import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.widget.CustomSpinner

open class CreateStatementFagFragment: BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(), CreateStatementFagNavigator, OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {
    companion object {
        val logger = Logger.getLogger(CreateStatementFagFragment::class.java)
    }

    var listGroupBusinessAdapter: UserAcceptAdapter? = null

    lateinit var content: Content

    private val listTypeForStatement: MutableList<DataSourceItem> = mutableListOf()

    private var flagDoneDanhSachDoan = false

    private fun updateTypeOfStatement(binding: FragmentCreateStatementBinding) {
        // A type with no match, including the filtered-out id 4, or a null type, leaves the field
        // empty.
        val item = listTypeForStatement.firstOrNull { item -> item.id == content.type?.type }

        with(binding) {
            edtTypeApplication.setText(item?.name ?: "")
        }
    }

    private fun showTitleStatementWithActionView() {
        // Action 1 shows the proposal number in the toolbar; any other action keeps the default
        // title.
        if (getAction() == 1) {
            setUpToolBarWithText(content.proposalNumber.toString())
        }
    }

    private fun fillDataDetailWithStatementIsCongTac() {
        logger.error("+++Detail TT: ${gson.toJson(content)}")

        content.dateFr?.let {
            binding?.edtBusinessStartDate?.setText(it)
        }

        content.dateTo?.let {
            binding?.edtBusinessEndDate?.setText(it)
        }

        // Only the first transport entry is shown; an empty list leaves the field as it was.
        content.transportFr?.let { item ->
            if (item.size > 0) {
                binding?.spnChieuDiList?.setText(item[0].name)
            }
        }

        content.transportToList?.let { item ->
            if (item.size > 0) {
                binding?.spnChieuVeList?.setText(item[0].name)
            }
        }

        // Only the value 1 counts as checked; null or any other value clears the box.
        if (content.advanceChk != null && content.advanceChk == 1) {
            binding?.cbTamUngChiPhiCongTac?.isChecked = true

            // The amount is truncated to a whole number before display, e.g. 1500000.75 shows as
            // 1500000.
            content.advanceAmount?.let { it1 ->
                binding?.editMoney?.setText(it1.toLong().toString())
            }
            var accountNumber = ""
            content.accountNumber?.let {
                accountNumber = it
            }
            binding?.editBankNumber?.setText(accountNumber)

            // The receiver field shows the name only when both id and name exist; a missing id or
            // name leaves it as it was.
            if (content.benefitId != null && content.benefitName != null) {
                val contact = Contact()
                contact.id = content.benefitId?.toInt()
                contact.fullName = content.benefitName
                contact.mobile = content.accountNumber
                binding?.editReceiver?.setText(contact.fullName)
            }

            updateMethod(content.paymentMethod)
        } else {
            binding?.cbTamUngChiPhiCongTac?.isChecked = false
        }

        if (!content.listUserCongTac.isNullOrEmpty()) {
            listGroupBusinessAdapter?.setData(content.listUserCongTac ?: arrayListOf())
        }

        // Members are also pushed into the multi-select view as contacts; the flag records that
        // this list was filled from loaded data.
        if (content.listUserCongTac != null && content.listUserCongTac!!.isNotEmpty()) {
            val list: MutableList<Contact> = ArrayList()
            for (user in content.listUserCongTac!!) {
                list.add(user.convertToContact())
            }
            flagDoneDanhSachDoan = true
            binding!!.multiDanhSachDoan.setMutiListItem(list)
        }

        // Same rule as the advance box: only 1 checks it, and null or any other value unchecks it.
        if (content.groupChk != null && content.groupChk == 1) {
            binding?.cbGroupBusiness?.isChecked = true
        } else {
            binding?.cbGroupBusiness?.isChecked = false
        }
    }

    /**
     * The setup steps run in this order, each one set up once when the view is created.
     */
    private fun initView() {
        setUpToolBar(true)
        initInputNameStatement()
        initForMucDoKhanCap()
        initMucDoBaoMat()
        setUpAttachDocument()
        settingEditor()
        initViewCongTac()
        setupVacation()
        handlerTabInformation()
    }

    private fun initInputNameStatement() {
        // Titles are capped at 1024 characters on input.
        binding?.edtTitle?.text?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(1024)
        )
    }

    override fun initChoiceTypeStatement(typeProposal: List<DataSourceItem>) {
        listTypeForStatement.clear()
        // Type id 4 is left out of the selectable types
        listTypeForStatement.addAll(typeProposal.filter { it.id != 4 })

        binding?.edtTypeApplication?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line, listTypeForStatement.map { it.name }
            )
        )

        binding?.edtTypeApplication?.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Picking any type clears the group member list first, so members chosen under
                    // one type never carry over to another.
                    content.listUserCongTac?.clear()
                    // The position indexes listTypeForStatement, the filtered list the adapter was
                    // built from, not typeProposal; the two lists must stay built from the same
                    // source.
                    content.type = StatementType.valueOf(listTypeForStatement[position].id)

                    when (content.type) {
                        StatementType.NGHI_VIEC -> {
                            enableVacation()
                        }
                        StatementType.CONG_TAC -> {
                            // Action 5 keeps the business-trip section hidden even for the
                            // CONG_TAC type.
                            if (getAction() == 5) {
                                binding?.llThongTinCongTac?.hide()
                            } else {
                                binding?.llThongTinCongTac?.show()
                            }

                            binding?.containerVacation?.hide()
                        }
                        StatementType.NGHIEP_VU -> {
                            binding?.llThongTinCongTac?.visibility = View.GONE
                            binding?.containerVacation?.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun initForMucDoKhanCap() {
        val listOptionType = getArrayItemNotHint(resources.getStringArray(R.array.cap_do_khan), getString(R.string.cap_do_khan))

        val valuesMucDoKhanCap = arrayOf(MucDoKhanCap.CAO.type.toString(),
                                         MucDoKhanCap.TRUNG_BINH.type.toString(),
                                         MucDoKhanCap.THAP.type.toString())

        val spnLeverKhanCap = binding!!.spnLeverKhanCap

        spnLeverKhanCap.setupSpinner(listOptionType,
                                     valuesMucDoKhanCap,
                                     false,
                                     object : CustomSpinner.OnItemSelectedListener {
                                         override fun onItemSelected(position: Int, name: String, value:String) {
                                             content.priority = MucDoKhanCap.valueOf(value.toInt())
                                             Log.d("===>", "Chọn mức độ khẩn cấp")
                                             Log.d("===>", "content.priority : ${content.priority}")
                                             Log.d("===>", "position: $position")
                                             Log.d("===>", "name: $name")
                                             Log.d("===>", "value: $value")
                                         }
                                     })
        // The values array always has three entries, so this default always applies: index 1 is
        // TRUNG_BINH, matching the order of valuesMucDoKhanCap.
        if(valuesMucDoKhanCap.size >= 3) {
            spnLeverKhanCap.setPosition(1)
            content.priority = MucDoKhanCap.TRUNG_BINH
        }

        // This runs after the default above, so the spinner ends on the entry whose value is "2",
        // whichever index that is; content.priority is not set here and keeps TRUNG_BINH unless
        // the listener fires.
        binding!!.spnLeverKhanCap.setPositionByValue(2.toString())
    }

    private fun initMucDoBaoMat() {
        val listOptionType = getArrayItemNotHint(resources.getStringArray(R.array.do_bao_mat), getString(R.string.do_bao_mat))
        val valuesMucDoBaoMat = arrayOf(MucDoBaoMat.TUYET_MAT.type.toString(),
                                         MucDoBaoMat.MAT.type.toString(),
                                         MucDoBaoMat.BINH_THUONG.type.toString())

        val spnLeverBaoMat = binding!!.spnLeverBaoMat

        spnLeverBaoMat.setupSpinner(listOptionType,
                                     valuesMucDoBaoMat,
                                     false,
                                     object : CustomSpinner.OnItemSelectedListener {
                                         override fun onItemSelected(position: Int, name: String, value:String) {
                                             content.security = MucDoBaoMat.valueOf(value.toInt())
                                             Log.d("===>", "Chọn mức độ bảo mật")
                                             Log.d("===>", "content.security : ${content.security}")
                                             Log.d("===>", "position: $position")
                                             Log.d("===>", "name: $name")
                                             Log.d("===>", "value: $value")
                                         }
                                     })
        // Index 2 is BINH_THUONG in valuesMucDoBaoMat; the index and the enum set beside it must
        // change together if the array order changes.
        if(valuesMucDoBaoMat.size >= 3) {
            spnLeverBaoMat.setPosition(2)
            content.security = MucDoBaoMat.BINH_THUONG
        }
    }

    // Prefixes every item with "subText - " when subText is given
    private fun getArrayItemNotHint(items: Array<String>?, subText: String? = null): Array<String> {
        // Indices are written first as placeholders, and the second loop overwrites every one of
        // them, since both loops cover the same range. A null items array throws here.
        val mData = Array(items!!.size) { "" }
        for (index in mData.indices) {
            mData[index] = index.toString()
        }

        for (index in items.indices) {
            val item = items[index]
            // With subText "Level" and item "High" the entry becomes "Level - High"; a null or
            // empty subText keeps the item unchanged.
            mData[index] = if (subText.isNullOrEmpty()) {
                item
            } else {
                "$subText - $item"
            }
        }
        return mData
    }
}
