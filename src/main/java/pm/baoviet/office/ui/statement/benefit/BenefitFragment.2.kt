package pm.baoviet.office.ui.statement.benefit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.ext.hide
import com.utils.ext.show
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.utils.AppUtils

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(), BenefitNavigator, BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {
    var listBenefit: MutableList<Payment> = ArrayList()

    var rpLeaderRoom: MutableList<Leader> = ArrayList()

    var rpWorkingDepartments: MutableList<PhongBanPhoiHop> = ArrayList()

    lateinit var user: User

    private lateinit var mBenefitInfoAdapter: BenefitInfoAdapter

    protected var phongBanPage: Int =  0

    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter

    protected var contactCanBoDauMoiPage: Int = 0

    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager

    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter

    protected var contactCanBoDauMoiLoading: Boolean = false

    private var userIsOnlyLanhDao: Boolean = false

    protected lateinit var contactManager: LinearLayoutManager

    protected lateinit var executorAdapter: ExecutorUserAdapter

    protected var contactPage: Int = 0

    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    protected var getContact: GetContact? = null

    protected var isSetTextAfterSelect: Boolean = false

    protected var contactLoading: Boolean = false

    private var flagDoneBanPhoiHop: Boolean = false

    override fun onSelectContact(contact: ContactModel) {
        if (contact.isSelected) {
            this.selectedExecutorAdapter.addExecutor(contact)
            // Whichever multi-select field holds focus receives the contact; when neither does,
            // the contact goes to the coordinating-contact field.
            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()

        } else {
            this.selectedExecutorAdapter.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.removeContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }

            // The selected strip is hidden only once the last selected executor is removed, not on
            // every removal.
            if (this.selectedExecutorAdapter.executorList.isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    protected var isSetCoworkerTextAfterSelect = false

    override fun getViewModel(): BenefitViewModel {
        return benefitViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        this.benefitViewModel.setNavigator(this)
        // Throws if the view model has no current user, so this screen must only be opened after
        // login.
        this.user = this.benefitViewModel.currentUser!!
        // Computed before initView and initData so that setup which depends on the role already
        // sees the right value.
        this.userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(this.user)
        // initView runs before initData because the search subscription in initData reads the
        // multi-select field that initView configures.
        initView()
        initData()
        // The contact layout managers and adapters are created only after initView and initData;
        // code in those two must not touch these lateinit fields.
        this.contactManager = LinearLayoutManager((context))
        this.contactCanBoDauMoiManager = LinearLayoutManager((context))
        this.executorAdapter = ExecutorUserAdapter()
        this.canBoDauMoiAdapter = CanBoDauMoiAdapter()
        // The listener must be set before setupContactRcv and filterContact so the first selection
        // already reaches onSelectContact.
        this.executorAdapter.setListener(this)
        this.selectedExecutorAdapter = SelectedExecutorUserAdapter()
        this.selectedCanBoDauMoiAdapter = SelectedCanBoDauMoiAdapter()
        setupContactRcv()
        filterContact()
        listenExecutorTextFocusChange()
        processListenerForSelectContact()
    }

    protected var isLoadData = false

    private fun initData() {
        searchInforPhongBanPhoiHop()
    }

    private fun searchInforPhongBanPhoiHop() {
        // Keystrokes within 800 ms of each other collapse into one search, and the result is
        // handled on the main thread so the list can be touched.
        RxTextView.textChanges(binding!!.multiBanPhoiHopLienQuan.getEdtMulti())
            .map(BenefitFragmentSearchInforPhongBanPhoiHopClosure)
            .debounce(800, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(Consumer<String> { s ->
                Log.d("===>", "textChange: $s")
                // A set flag swallows this one text change
                if (flagDoneBanPhoiHop) {
                    // Clearing the flag here means only the first debounced emission after it was
                    // set is ignored; the next change searches again.
                    flagDoneBanPhoiHop = false
                } else if (!s.trim().isEmpty()) {
                    // A new search term restarts paging: the old results are dropped and the page
                    // resets to 0 before the first page is requested.
                    this@BenefitFragment.phongBanPHAdapter.clearPhongBanList()
                    this@BenefitFragment.phongBanPage = 0
                    loadPhongBans(s.trim())
                }
            })
    }

    private fun loadPhongBans(textSearch: String) {
        this.benefitViewModel.searchPhongBansWithText(textSearch)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps events from arriving while the fragment is
        // stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun initView() {
        initForMucDoKhanCap(MucDoKhanCap.TRUNG_BINH)
        initMucDoBaoMat(2)
        setupLanhDaoRcv()
        setupPhongBanPhoiHopRcv()
        listenerActionPhongBanPhoiHop()
        listenPhongBanPhoiHopTextFocusChange()
        processListenerChangeItemSelectPhongBan()

        mBenefitInfoAdapter = BenefitInfoAdapter()
        binding!!.rcvInfoPeople.layoutManager = LinearLayoutManager(context)
        binding!!.rcvInfoPeople.adapter = mBenefitInfoAdapter
        mBenefitInfoAdapter.setOnItemClickListener(this)
    }

    private fun listenPhongBanPhoiHopTextFocusChange() {
        binding!!.multiBanPhoiHopLienQuan.getEdtMulti().onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(view:View, z:Boolean) {
                // Gaining focus shows the done button and opens the department chooser; losing
                // focus hides both.
                if (z) {
                    this@BenefitFragment.binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
                    this@BenefitFragment.focusChoosePhongBanLienQuan()
                    return
                }
                this@BenefitFragment.binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                this@BenefitFragment.hideListChoicePhongBan()
            }
        }
        // A click on a field that already has focus fires no focus change, so the chooser is also
        // opened on click.
        binding!!.multiBanPhoiHopLienQuan.getEdtMulti().setOnClickListener( object : View.OnClickListener {
            override fun onClick(view: View) {
                this@BenefitFragment.focusChoosePhongBanLienQuan()
            }
        })
    }
}
