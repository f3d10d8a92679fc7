package pm.baoviet.office.ui.statement.create.fragment

import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.onTextChanged
import java.util.Calendar
import java.util.Date
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment

// This file shows part 5 of 19 of the class CreateStatementFagFragment. It holds the
// vacation setup: the payment method and bank name fields, the expand/collapse
// sections, the user accept lists and the vacation date limits and info.
// Members used here but declared in other parts:
//   private fun getAction(): Int?
//   private fun onAddVacation()
//   private fun setupListVacation()
//   private fun expandCollapseView(textView: TextView?, viewGroup: LinearLayout?)
//   fun getCreateStatementFagViewModel(): CreateStatementFagViewModel
class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding,
        CreateStatementFagViewModel>(),
    CreateStatementFagNavigator,
    OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener
{
    fun getMoneyLoan(): String {
        // Commas, dots and whitespace are dropped rather than parsed, so "1,500,000" becomes
        // "1500000" and "12.5" becomes "125". With no binding or text the result is "0".
        return binding?.editMoney?.text?.toString()?.replace(",", "")?.replace(".", "")?.replace(Regex("\\s+"), "") ?: "0"
    }

    private fun initForHinhThucThanhToan() {
        val paymentMethodLocalized = resources.getStringArray(R.array.hinh_thuc_thanh_toan)
        val paymentMethodRaw = resources.getStringArray(R.array.hinh_thuc_thanh_toan_key)
        binding?.apply {
            editMethod.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, paymentMethodLocalized))
            // The dropdown shows the localized labels but stores the raw key at the same index, so
            // the two arrays must stay the same length and order.
            editMethod.onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _ ->
                content.paymentMethod = paymentMethodRaw[index]
            }
            // An empty or null bank name is replaced by a default before the text listener is
            // attached, so the default is shown but not written back into content until the user
            // edits it.
            if (content.bankName.isNullOrEmpty()) {
                edtBankName.setText("Acme Finance")
            } else {
                edtBankName.setText(content.bankName)
            }

            // Every edit, including clearing the field, is copied into content, and a null text is
            // stored as an empty string.
            edtBankName.onTextChanged { newText: String? ->
                content.bankName = newText ?: ""
            }
        }
    }

    //start vacation
    lateinit var content: Content
    var startDateVacationTime: Long? = null
    var endDateVacationTime: Long? = null

    private fun setupNavigationViewGroup() {
        binding?.tvVacationTime?.setOnClickListener {
            expandCollapseView(binding?.tvVacationTime, binding?.containerVacationInformation)
        }
        binding?.tvThongTinCongTac?.setOnClickListener {
            expandCollapseView(binding?.tvThongTinCongTac, binding?.lnInfoWork)
        }
        binding?.tvOtherInformation?.setOnClickListener {
            expandCollapseView(binding?.tvOtherInformation, binding?.lnOther)
        }
    }

    var listUserAcceptAdapter: UserAcceptAdapter? = null
    private var userAcceptChooseAdapter: UserChooserAdapter? = null
    var userAcceptSelectedAdapter: UserSelectedAdapter? = null
    private fun initSearchUserAcceptAdapter() {
        userAcceptSelectedAdapter = UserSelectedAdapter()
        userAcceptSelectedAdapter?.setOnItemChange(
            object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {
                    userAcceptChooseAdapter?.unSelectItemAt(item)
                }
            },
        )
        binding?.searchUserAcceptVacation?.rcvMultiSelected?.adapter = userAcceptSelectedAdapter

        userAcceptChooseAdapter = UserChooserAdapter()
        userAcceptChooseAdapter?.setOnSelectUserChange(
            object : UserChooserAdapter.SelectUserAdapterListener {
                override fun onItemChange(
                    item: UserSearch,
                    position: Int,
                    isSelected: Boolean,
                ) {
                    if (isSelected) {
                        userAcceptSelectedAdapter?.addItem(item)
                    } else {
                        userAcceptSelectedAdapter?.removeItem(item)
                    }
                }
            },
        )

        binding?.searchUserAcceptVacation?.let { searchUserAcceptVacation ->
            searchUserAcceptVacation.rcvMulti?.let { rcvMulti ->
                var isLoading = false
                rcvMulti.adapter = userAcceptChooseAdapter
                val layoutManager = rcvMulti.layoutManager as LinearLayoutManager
                rcvMulti.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Only downward scrolls count, so scrolling back up never triggers a
                            // load.
                            if (dy > 0) {
                                val visibleItemCount = layoutManager.childCount
                                val totalItemCount = layoutManager.itemCount
                                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                                // Loads the next page when the last visible row reaches the end of
                                // the list. The flag is set and never cleared in this listener, so
                                // one scroll listener asks for the next page only once.
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    if (!isLoading) {
                                        isLoading = true
                                        getCreateStatementFagViewModel().getListUserFromServer()
                                    }
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    private fun setupVacation() {
        setupListVacation()
        initSearchUserAcceptVacation()
        initSearchUserAcceptAdapter()
        setupNavigationViewGroup()
        //click vacation start date
        binding?.edtVacationStartDate?.setOnClickListener {
            // The minimum date limit is passed only when the statement is not being created. The
            // start picker has no lower bound on create.
            ContentUtil.showDatePickerDialog(
                context = requireContext(),
                initialDate = if (startDateVacationTime != null) Date(startDateVacationTime!!) else Date(),
                maxDate = getMaxDateVacation(),
                minDate = if (getCreateStatementFagViewModel().getActionStatement() != ConstantsConfig.STATEMENT_CREATE) getMinDateVacation() else null,
            ) {
                // The picked time is stored before the request, so the request sends the new start
                // together with the current end. It stays stored even if the request fails.
                startDateVacationTime = it
                getCreateStatementFagViewModel().requestVacationDate(
                    reason = ContentUtil.convertTimestampToDate(it),
                    startTime = startDateVacationTime,
                    endTime = endDateVacationTime,
                    uploadFileTemp = null,
                ) { response ->
                    if (response.success == true) {
                        // The field text is updated only on success. After a failed request the
                        // field keeps its old text while the stored time has already changed.
                        binding?.edtVacationStartDate?.setTextValue(ContentUtil.convertDateToddMMYYYY(startDateVacationTime ?: 0L))

                        val numberVacation = response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F
                        // Remaining days are the user's annual allowance minus the days already
                        // taken from the response. An unparsable or missing value counts as 0, so
                        // 12 allowed and 3.5 taken shows 8.5.
                        binding?.tvDateBeforeVacation?.text = "Phép năm: ${ContentUtil.formatNumber(DataLocalManager.userInfo.hasVacation?.toFloatOrNull() ?: 0F)} ngày - Đã nghỉ: ${ContentUtil.formatNumber(numberVacation)} ngày "
                        binding?.tvDateAfterVacation?.text = "Còn lại: ${ContentUtil.formatNumber((DataLocalManager.userInfo.hasVacation?.toFloatOrNull() ?: 0F) - (response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F))} ngày."
                        binding?.spinVacationUser?.text = "${response.data?.result?.soNguoiThay} ${response.data?.result?.tenNguoiThay}"
                        getCreateStatementFagViewModel().vacationUsers?.id = response.data?.result?.nguoiThayId?.toLong()
                        getCreateStatementFagViewModel().vacationUsers?.nameUser = response.data?.result?.tenNguoiThay
                        getCreateStatementFagViewModel().vacationUsers?.avatarLink = response.data?.result?.avatarThayNghi
                        getCreateStatementFagViewModel().vacationUsers?.deptId = response.data?.result?.idDonViDang?.toLong()
                        getCreateStatementFagViewModel().vacationUsers?.jobTitle = response.data?.result?.name
                        // The follow-up job list is replaced and redrawn only when the response
                        // carries one. Otherwise the previous list stays.
                        response.data?.result?.congViecTheoDoi?.let {
                            getCreateStatementFagViewModel().jobNeedToDo = ArrayList(it)
                            setupListVacation()
                        }
                        // Vacation info is reloaded on both success and failure.
                        getVacationInfo()
                    } else {
                        getVacationInfo()
                    }
                }
            }
        }
        //click vacation end date
        binding?.edtVacationEndDate?.setOnClickListener {
            ContentUtil.showDatePickerDialog(
                context = requireContext(),
                initialDate = if (endDateVacationTime != null) Date(endDateVacationTime!!) else Date(),
                maxDate = getMaxDateVacation(),
                minDate = getMinDateVacation(),
            ) {
                // Same flow as the start date. The end picker always passes the minimum limit,
                // whatever the action.
                endDateVacationTime = it
                getCreateStatementFagViewModel().requestVacationDate(
                    reason = ContentUtil.convertTimestampToDate(it),
                    startTime = startDateVacationTime,
                    endTime = endDateVacationTime,
                    uploadFileTemp = null,
                ) { response ->
                    if (response.success == true) {
                        binding?.edtVacationEndDate?.setTextValue(ContentUtil.convertDateToddMMYYYY(endDateVacationTime ?: 0L))

                        binding?.tvDateBeforeVacation?.text = "Phép năm: ${ContentUtil.formatNumber(DataLocalManager.userInfo.hasVacation?.toFloatOrNull() ?: 0F)} ngày - Đã nghỉ: ${ContentUtil.formatNumber(
                            response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F) } ngày "
                        binding?.tvDateAfterVacation?.text = "Còn lại: ${ContentUtil.formatNumber((DataLocalManager.userInfo.hasVacation?.toFloatOrNull() ?: 0F) - (response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F) )} ngày."

                        binding?.spinVacationUser?.text = "${response.data?.result?.soNguoiThay} ${response.data?.result?.tenNguoiThay}"
                        getCreateStatementFagViewModel().vacationUsers?.id = response.data?.result?.nguoiThayId?.toLong()
                        getCreateStatementFagViewModel().vacationUsers?.nameUser = response.data?.result?.tenNguoiThay
                        getCreateStatementFagViewModel().vacationUsers?.avatarLink = response.data?.result?.avatarThayNghi
                        getCreateStatementFagViewModel().vacationUsers?.deptId = response.data?.result?.idDonViDang?.toLong()
                        getCreateStatementFagViewModel().vacationUsers?.jobTitle = response.data?.result?.name
                        response.data?.result?.congViecTheoDoi?.let {
                            getCreateStatementFagViewModel().jobNeedToDo = ArrayList(it)
                            setupListVacation()
                        }
                        getVacationInfo()
                    } else {
                        getVacationInfo()
                    }
                }
            }
        }

        binding?.addVacation?.setOnClickListener {
            onAddVacation()
        }
    }

    // The calendar is moved to the stored end date, but null is always returned, so the pickers
    // never get a maximum.
    fun getMaxDateVacation(): Calendar? {
        val calendar = Calendar.getInstance()
        if (endDateVacationTime != null) {
            calendar.time = Date(endDateVacationTime!!)
        }

        // The calendar is prepared, but no limit is handed out.
        return null
    }

    // Like the maximum, this always returns null, so no minimum date is enforced.
    fun getMinDateVacation(): Calendar? {
        val calendar = Calendar.getInstance()
        if (startDateVacationTime != null) {
            calendar.time = Date(startDateVacationTime!!)
        }

        // The calendar is prepared, but no limit is handed out.
        return null
    }

    private fun getVacationInfo() {
        // Action 1: the statement is opened read-only
        if (getAction() != 1) {
            getCreateStatementFagViewModel().getVacationDate { response ->
                binding?.dateDefaultEdit?.setText(response.data?.result?.ngayNghiQuyDinh)
                binding?.dateUsedEdit?.setText(response.data?.result?.soNgayDaNghi)
            }
        }

        getCreateStatementFagViewModel().getListVacationReason { items ->
            if (items?.any { it?.id == content.vacationTypeId?.toLong() } == true) {
                val index = items.indexOfFirst { it?.id == content.vacationTypeId?.toLong() }
                content.vacationTypeName = items?.getOrNull(index)?.name
                content.vacationTypeId = items?.getOrNull(index)?.id?.toInt()
                binding?.edtVacationType?.setText(items?.get(index)?.name, false)
            }

            binding?.edtVacationType?.apply {
                // The cast assumes the loaded list is a mutable list of VacationResponse. Any
                // other list type makes it throw.
                setAdapter(VacationReasonAdapter(requireContext(), items as MutableList<VacationResponse?>?))
                // Typed text replaces the name but leaves the id as it was, so a name typed by
                // hand can disagree with the stored id.
                onTextChanged { newText ->
                    content.vacationTypeName = newText
                }
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedItem = items?.getOrNull(position)
                    content.vacationTypeName = selectedItem?.name
                    content.vacationTypeId = selectedItem?.id?.toInt()
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Outside create and draft the dropdown is closed on focus, so the type
                        // cannot be changed.
                        if (getAction() != ConstantsConfig.STATEMENT_CREATE && getAction() != ConstantsConfig.STATEMENT_DRAFT) {
                            dismissDropDown()
                        }
                    }
                }
            }
        }
    }

    private fun initSearchUserAcceptVacation() {
        binding?.let { binding ->
            listUserAcceptAdapter = UserAcceptAdapter { _, position ->
                userAcceptChooseAdapter?.setRawData(listUserAcceptAdapter?.currentList?.map { item ->
                    item.convertToContactModel()
                } ?: arrayListOf())
                userAcceptSelectedAdapter?.submitData(listUserAcceptAdapter?.currentList?.map { item ->
                    item.convertToContactModel()
                } ?: arrayListOf())
            }
            // Rows can be edited unless the action is 1.
            listUserAcceptAdapter?.setEnable(getAction() != 1)
            listUserAcceptAdapter?.setData(content.listUserCongTac ?: arrayListOf())
            binding.rcvListUserAcceptVacation.adapter = listUserAcceptAdapter

            // Each non-blank change resets paging and starts a new server search. Clearing the
            // text does not reload anything.
            binding.editUserAcceptVacation.onTextChanged { newText ->
                if (!newText.isNullOrBlank()) {
                    getCreateStatementFagViewModel().reset()
                    getCreateStatementFagViewModel().getListUserFromServer(newText)
                }
            }

            // The end icon drops focus and hides the keyboard, which also closes the search panel
            // through the focus listener.
            binding.editContainerUserAcceptVacation.setEndIconOnClickListener {
                binding.editUserAcceptVacation.clearFocus()
                hideKeyboard()
            }
            // Focus toggles between the search panel and the list of accepted users, and the add
            // button is shown only while searching.
            binding.editUserAcceptVacation.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    binding.tvListSubmitToUser.isVisible = false
                    binding.rcvListUserAcceptVacation.isVisible = false
                    binding.searchUserAcceptVacation.root.isVisible = true
                    binding.addVacation.isVisible = true
                    // On focus the full list is fetched only when the chooser is empty, so items
                    // loaded earlier are kept.
                    if ((userAcceptChooseAdapter?.itemCount ?: 0) < 1) {
                        getCreateStatementFagViewModel().reset()
                        getCreateStatementFagViewModel().getListUserFromServer(null)
                    }
                } else {
                    binding.tvListSubmitToUser.isVisible = true
                    binding.rcvListUserAcceptVacation.isVisible = true
                    binding.addVacation.isVisible = false
                    binding.searchUserAcceptVacation.root.isVisible = false
                }
            }
        }
    }

}
