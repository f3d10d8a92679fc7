package pm.baoviet.office.ui.statement.benefit

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectPhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.UserAdapter
import pm.baoviet.office.ui.report.report.CanBoChoYKienDialog
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.task.receive.TaskReceiveFragment
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.postNormal

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
        BenefitNavigator, BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {
    private val benefitViewModel: BenefitViewModel by viewModel()

    internal var isGetListLanhDaoSuccess = false
    private var mBenefitInfoAdapter: BenefitInfoAdapter? = null
    private var listBenefit: List<Payment> = ArrayList()
    private var rpLeaderRoom: List<Leader> = ArrayList()
    private var rpWorkingDepartments: List<PhongBanPhoiHop> = ArrayList()
    private val idToTrinhStr: String by argument("ID_TO_TRINH_STR_DXTT", "")
    internal lateinit var user: User
    internal var mPriority: MucDoKhanCap = MucDoKhanCap.TRUNG_BINH
    internal var msecurity: MucDoBaoMat = MucDoBaoMat.BINH_THUONG
    internal var content: Content? = Content()
    /**
     * Holds 2603 until something assigns it.
     */
    private var mId: Long = 2603
    private var multiItemList: List<Contact> = ArrayList()
    private var isSetTextAfterSelect = true
    private var isSetCoworkerTextAfterSelect = true
    private var isLoadData = false
    private var flagDoneBanPhoiHop = false

    companion object {
        /**
         * The logger is created with TaskReceiveFragment's class, so its output carries that
         * class's name.
         */
        val logger = Logger.getLogger(TaskReceiveFragment::class.java)
    }


    override fun onClickChoYKien() {
        showDialogCanBoYKien(content, "DIALOG_CAN_BO_Y_KIEN")
    }


    private fun showDialogCanBoYKien(content: Content?, typeScreen: String) {
        val dialog = CanBoChoYKienDialog()
        dialog.setData(content, typeScreen)
        dialog.show(childFragmentManager, "")
        dialog.setListener(object : CanBoChoYKienDialog.OnListener {
            // Closing the opinion dialog always leaves this screen as well.
            override fun onDismiss() {
                onBack()
            }

            override fun onShowPopupTrinhTiep(content: Content) {

            }
        })
    }

    fun onBack() {
        // The reload event is posted before leaving when hosted by CreateStatementActivity, and
        // after onBackPressed otherwise.
        if (activity is CreateStatementActivity) {
            postNormal(EventReloadTab())
            activity?.onBackPressed()
        } else {
            activity?.onBackPressed()
            postNormal(EventReloadTab())
        }
    }

    // The opinion button is only offered for related statements outside statuses 11, 13, 14 and 15
    private fun checkToShowCanBoYKien() {
        // The statuses listed here hide the button; every other status leaves it visible and
        // enabled.
        val status = arrayListOf(11, 13, 14, 15)
        // The button is hidden when checkRelateTo is null or false; content!! throws if content
        // was set to null.
        if (status.contains(content!!.status) || content?.checkRelateTo == null || !content?.checkRelateTo!!) {
          binding!!.btnChoYKien.hide()
        } else {
            binding!!.btnChoYKien.show()
            binding!!.btnChoYKien.isEnabled = true
        }
    }

    private val schedulerProvider: SchedulerProvider by lazy(
            BenefitFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition()))

    private var contactPage = 0
    private var phongBanPage = 0

    protected lateinit var contactManager: LinearLayoutManager
    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager

    private var contactCanBoDauMoiPage = 0

    private var contactLoading: Boolean = false
    private var contactCanBoDauMoiLoading: Boolean = false


    private var getContact: GetContact? = null

    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter
    private var userAdapter: UserAdapter? = null


    internal lateinit var phongBanPHAdapter: PhongBanPhoiHopAdapter
    internal lateinit var selectPhongBanPHAdapter: SelectPhongBanPhoiHopAdapter
    private var userIsOnlyLanhDao = false

    override fun getContactListFailed(msg: String) {
        // On the first page a failure falls back to whatever the adapter already holds; on later
        // pages only the load-more spinner is hidden and the rows stay on screen.
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0) {
                binding!!.searchUser.noItem.visibility = View.VISIBLE
                binding!!.searchUser.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchUser.noItem.visibility = View.GONE
                binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchUser.loadMore.hide()
        }
    }

    /**
     * An empty page does not hide the list here; setShowHideContactList decides visibility from
     * the adapter's total item count instead.
     */
    override fun getContactListSuccess(contacts: List<ContactModel?>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }
        // Avatar initials: first letter of the first word, plus the first letter of the last word
        contacts.forEachIndexed { _, c ->
            val list = c!!.fullName!!.split(" ")
            var avatarName = list[0].first().toString()
            if (list.size >= 2) {
                avatarName += list[list.size - 1].first()
            }
            c.avatarName = avatarName
        }
        executorAdapter.textSearch = getTextSearch()
        // Results go to whichever picker currently has focus: the executor field when its edit box
        // is focused, otherwise the coordinating-contact field.
        if (binding!!.multiNguoiThucHien.edtMulti.isFocused) {
            executorAdapter.setContactList(contacts, binding!!.multiNguoiThucHien.multiListItem)
        } else {
            executorAdapter.setContactList(contacts, binding!!.multiDauMoiPhoiHop.multiListItem)
        }
        // A non-empty page leaves contactLoading true and an empty page sets it false, so an empty
        // result is what marks the list as exhausted.
        contactLoading = contacts.isNotEmpty()
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    private fun setShowHideContactList() {
        if (executorAdapter.itemCount == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    override fun getListCanBoPheDuyetSuccess(list: List<ContactModel>) {
        if (list.isNotEmpty()) {
            val listCanBo = ArrayList<ContactModel>()
            // Each id becomes "<id>_<department_id>", so the same person listed under two
            // departments gets two distinct ids; this rewrites the ids on the passed models
            // themselves, not on copies.
            list.forEach { r ->
                r.id = "${r.id}_${r.department_id}"
                listCanBo.add(r)
            }
            binding!!.multiNguoiThucHien.mutiListItem = listCanBo
            binding!!.searchUser.rcvMultiSelected.hide()
            binding!!.multiNguoiThucHien.visibilityDoneButton = false
            // The picker is closed one second later, after the selected list has been bound; this
            // runs through binding!!, so it throws if the view is gone before the delay ends.
            Handler().postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.visibilityDoneButton = false
                binding!!.multiDauMoiPhoiHop.visibilityDoneButton = false
            }, 1000)
        }
    }

    override fun getListCanBoPheDuyetFailure(message: String) {
        toast(message)
    }

}
