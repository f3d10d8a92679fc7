package pm.baoviet.office.ui.statement.create.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.features.ImagePicker
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.widget.CustomSpinner

open class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {
    private val TAG: String = CreateStatementFagFragment::class.java.simpleName

    private var isLoadData = false
    protected lateinit var contactManager: LinearLayoutManager
    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager
    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter
    var adapterUserApprove: ApproveAdapter? = null
    lateinit var content: Content
    private var mIdDepartment: String? = null
    private var mNameDepartment: String? = null

    private var userIsOnlyLanhDao = false

    override fun updateUI(savedInstanceState: Bundle?) {
        getCreateStatementFagViewModel().setNavigator(this)
        userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(user)
        // Without a host intent the screen cannot tell which mode it is in, so it closes. The
        // adapters and managers are created only on this path, so lateinit fields are unset after
        // finish() is called.
        activity?.intent?.let {
            Log.e(TAG, "action: $action")
            contactManager = LinearLayoutManager(context)
            contactCanBoDauMoiManager = LinearLayoutManager(context)
            executorAdapter = ExecutorUserAdapter()
            canBoDauMoiAdapter = CanBoDauMoiAdapter()
            executorAdapter.setListener(this)
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            selectedCanBoDauMoiAdapter = SelectedCanBoDauMoiAdapter()

            initView()

            setupContactRcv()
            filterContact()
            listenExecutorTextFocusChange()
            processListenerForSelectContact()
            setupApprovalStatement()
            setupFollowerStatement()
            setupListFileNeedApprove(action)
            getCreateStatementFagViewModel().getDanhSachPhuongTienDiChuyen()
            // action 1 opens a read-only view: controller container shown, next-tab button hidden
            // and all inputs disabled. Every other mode shows the next-tab button.
            binding?.containerControllerForView?.visibility = if(action == 1) View.VISIBLE else View.GONE
            if(action == 1){
                binding?.btnNextTab?.hide()
            }else{
                binding?.btnNextTab?.show()

            }
            binding?.llBottomButton?.hide()
            // Modes: 1 views an existing statement, 3 edits it (setNew(true) so saving goes
            // through the create path, button relabelled Save), 2 adds a normal statement (typeNew
            // 0), 5 adds an attachment-only statement (typeNew 1) with the trip, vacation and
            // content sections hidden. Any other value closes the screen.
            when (action) {
                1 -> {
                    Log.e(TAG, "ACTION_VIEW")
                    disableAllView()
                    getCreateStatementFagViewModel().getDetailStatement(idToTrinh)
                    getCreateStatementFagViewModel().setNew(false)
                }
                3 -> {
                    setupMultiChoose()
                    // Reset so the detail response for this edit is treated as a first load.
                    isLoadData = false
                    getCreateStatementFagViewModel().getDetailStatement(idToTrinh)
                    getCreateStatementFagViewModel().setNew(true)
                    binding?.btnTaoMoiToTrinh?.text = getString(R.string.save)
                }
                2 -> {
                    Log.e(TAG, "ACTION_ADD")
                    // New statements default to the user's own department until the spinner picks
                    // another.
                    mIdDepartment = user?.departmentId
                    mNameDepartment = user?.departmentName
                    setupMultiChoose()
                    getCreateStatementFagViewModel().getDanhSachPhuongTienDiChuyen()
                    setUpSpinnerPhongBanCaseAdd()
                    adapterUserApprove?.setEditable(true)
                    getCreateStatementFagViewModel().setNew(true)
                    binding?.llAttachStatementFile?.visibility = View.GONE
                    getCreateStatementFagViewModel().getCanBoPheDuyetBanDau()
                    // content must already be initialised here; typeNew separates normal
                    // statements (0) from attachment-only ones (1).
                    content.typeNew = 0
                }
                5 -> {
                    mIdDepartment = user?.departmentId
                    mNameDepartment = user?.departmentName
                    binding?.llThongTinCongTac?.visibility = View.GONE
                    binding?.containerVacation?.visibility = View.GONE
                    binding?.edtContainerContentSummary?.visibility = View.GONE
                    binding?.edtDetailContent?.visibility = View.GONE
                    binding?.llAttachStatementFile?.visibility = View.VISIBLE
                    getCreateStatementFagViewModel().setNew(true)
                    getCreateStatementFagViewModel().getCanBoPheDuyetBanDau()
                    content.typeNew = 1
                }
                else -> finish()
            }
        } ?: run {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results for 1006 and 1011 are uploaded under separate upload codes, 1004 and
        // 1005, so the view model can route each result to its own list. All other request codes
        // go to ImagePicker.
        when (requestCode) {
            1006 -> {
                val list: MutableList<AttachFile> = handlerDataResponse(data)
                getCreateStatementFagViewModel().uploadFile(list, 1004)
            }
            1011 -> {
                val list: MutableList<AttachFile> = handlerDataResponse(data)
                getCreateStatementFagViewModel().uploadFile(list, 1005)
            }
            else -> ImagePicker.shouldHandle(requestCode, resultCode, data)
        }
        // Called after handling so BaseFragment and nested fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showError(msg: String?) {
        // Any pending progress dialog is closed first so the alert is not left hidden behind it.
        hideDialog()
        AlertUtils.show(
            requireFragmentManager(),
            msg ?: getString(R.string.error),
            gravity = 0
        )
    }

    private fun setUpSpinnerPhongBanCaseEdit(){
        user?.let { currentUser ->
            if(currentUser.userHave2Quyen == true){
                // The department spinner is offered only to users with two roles; everyone else
                // keeps their default department and it stays hidden.
                binding!!.spnDanhSachPhongBanLD.visibility = View.VISIBLE
                val mValueKey = ArrayList<String>()
                val mValue = ArrayList<String>()
                // mIdDepartment holds an id that may be written in decimal form, so it is parsed
                // as a Double and truncated to Int before it is compared with departmentBv.id; a
                // non-numeric value throws NumberFormatException here.
                val mIndex = mIdDepartment?.toDouble()?.toInt()
                // The current department is listed first, the others follow
                currentUser.departmentRole!!.forEach {
                    if(mIndex != null && it.departmentBv!!.id == mIndex){
                        it.departmentBv!!.name!!.let { name ->
                            mValueKey.add(name.toString())
                        }
                        it.departmentBv!!.id.let { id ->
                            mValue.add(id.toString())
                        }
                    }
                }
                // Second pass adds every remaining department, so the current one ends up at index
                // 0 and is selected below. When mIndex is null the first pass adds nothing and
                // this pass keeps the original order.
                currentUser.departmentRole!!.forEach {
                    if(mIndex == null || it.departmentBv!!.id != mIndex){
                        it.departmentBv!!.name!!.let { name ->
                            mValueKey.add(name.toString())
                        }
                        it.departmentBv!!.id.let { id ->
                            mValue.add(id.toString())
                        }
                    }
                }
                binding?.spnDanhSachPhongBanLD?.let {
                    // Keys are display names and values are ids, kept at matching indexes so a
                    // selected position maps back to its id.
                    it.setupSpinner(mValueKey.toTypedArray(), mValue.toTypedArray(), true, SetUpSpinnerPhongBanCaseEditListener(mValueKey, mValue, this))
                    if(mValue.isNotEmpty()){
                        it.setPositionByValue(mValue[0])
                    }

                }
            }else{
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
            }
        }
    }

    private fun setUpSpinnerPhongBanCaseAdd(){
        user?.let { currentUser ->
            if(currentUser.userHave2Quyen == true){
                binding!!.spnDanhSachPhongBanLD.visibility = View.VISIBLE
                val mValueKey = ArrayList<String>()
                val mValue = ArrayList<String>()
                currentUser.departmentRole!!.forEach {
                    it.departmentBv!!.name!!.let { name ->
                        mValueKey.add(name.toString())
                    }
                    it.departmentBv!!.id.let { id ->
                        mValue.add(id.toString())
                    }
                }
                // mValue[0] is read before the isNotEmpty check below, so a user with two roles
                // but an empty departmentRole list throws IndexOutOfBoundsException here. The
                // first department's approvers are loaded up front because it is the spinner's
                // initial selection.
                getCreateStatementFagViewModel().getCanBoPheDuyetBanDauSelectDepartment(mValue[0].toDouble().toInt().toString())
                binding?.spnDanhSachPhongBanLD?.let {
                    it.setupSpinner(mValueKey.toTypedArray(), mValue.toTypedArray(), true, SetUpSpinnerPhongBanCaseAddListener(mValueKey, mValue, this))
                    if(mValue.isNotEmpty()){
                        it.setPositionByValue(mValue[0])
                    }

                }
            }else{
                // Single-role users get approvers for their own department without a department id
                // being passed.
                getCreateStatementFagViewModel().getCanBoPheDuyetBanDau()
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
            }
        }
    }

    private inner class SetUpSpinnerPhongBanCaseEditListener(mValueKey: ArrayList<String>?, val mValue: ArrayList<String>, val fragment: CreateStatementFagFragment): CustomSpinner.OnItemSelectedListener{

        override fun setOnItemSelectedListener(adapter: AdapterView<*>?, position: Int, id: Long) {
            // Changing department marks the statement as new again before the approver list for
            // that department is reloaded.
            fragment.getCreateStatementFagViewModel().setNew(true)
            fragment.mNameDepartment = adapter?.selectedItem.toString()
            // Ids are kept as the string form of departmentBv.id, which can carry a fractional
            // part; converting through Double to Int gives the plain integer string the view model
            // receives, e.g. "12.0" becomes "12".
            fragment.mIdDepartment = mValue[adapter!!.selectedItemPosition].toDouble().toInt().toString()
            fragment.getCreateStatementFagViewModel().getCanBoPheDuyetBanDauSelectDepartment(mValue[adapter!!.selectedItemPosition].toDouble().toInt().toString())
        }
    }

    private inner class SetUpSpinnerPhongBanCaseAddListener(mValueKey: ArrayList<String>?, val mValue: ArrayList<String>, val fragment: CreateStatementFagFragment): CustomSpinner.OnItemSelectedListener{

        override fun setOnItemSelectedListener(adapter: AdapterView<*>?, position: Int, id: Long) {
            fragment.getCreateStatementFagViewModel().setNew(true)
            fragment.mNameDepartment = adapter?.selectedItem.toString()
            fragment.mIdDepartment = mValue[adapter!!.selectedItemPosition].toDouble().toInt().toString()
            // Unlike the edit listener, the add flow also reloads the transport list whenever the
            // department changes.
            fragment.getCreateStatementFagViewModel().getDanhSachPhuongTienDiChuyen()
            fragment.getCreateStatementFagViewModel().getCanBoPheDuyetBanDauSelectDepartment(mValue[adapter!!.selectedItemPosition].toDouble().toInt().toString())
        }
    }
}
