/*
 * Runs a six-page proposal wizard in a ViewPager under three segmented tab headers. Pages change
 * from user swipes, from the proposal step in the activity-shared view model, and from EventBus
 * copy events. Each change also repaints the headers. updateUI sets the navigator, then the
 * toolbar, then the pager. setupViewPager has to run before onActivityResult, because it creates
 * the adapter that results are passed through. Which header is highlighted is kept only in the
 * header views' text colours and backgrounds, not in any field.
 */
package pm.baoviet.office.ui.proposal

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.databinding.FragmentCreateProposalBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivity
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.proposal.advance.ProposalAdvanceFragment
import pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryFragment
import pm.baoviet.office.ui.proposal.bill.ProposalBillFragment
import pm.baoviet.office.ui.proposal.content.ProposalContentFragment
import pm.baoviet.office.ui.proposal.payment.ProposalPaymentFragment
import pm.baoviet.office.ui.proposal.submission.ProposalSubmissionFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.widget.CommonToolbar

/**
 * Implements the navigator of its own view model and is also handed to every child page as its
 * OnViewPagerChangeListener.
 */
class CreateProposalFragment : BaseFragment<FragmentCreateProposalBinding, CreateProposalViewModel>(),
    CreateProposalNavigator, OnViewPagerChangeListener {
    /**
     * Scoped to this fragment by Koin, unlike the activity-scoped view model below.
     */
    private val createProposalViewModel: CreateProposalViewModel by viewModel()
    /**
     * Assigned only in setupViewPager, so onActivityResult must not run before updateUI.
     */
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter
    /**
     * The six pages are created once, with this fragment, and the same instances are used for
     * listener wiring and for the adapter. Their order in setupViewPager fixes pager indices 0 to
     * 5.
     */
    private val proposalContentFragment = ProposalContentFragment()
    private val proposalAdvanceFragment = ProposalAdvanceFragment()
    private val proposalBillFragment = ProposalBillFragment()
    private val proposalPaymentFragment = ProposalPaymentFragment()
    private val proposalBeneficiaryFragment = ProposalBeneficiaryFragment()
    private val proposalSubmissionFragment = ProposalSubmissionFragment()
    /**
     * Resolved from the host activity's scope, so it holds the same proposal LiveData that the
     * activity and sibling fragments see.
     */
    private val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()

    override fun save() {
    }

    override fun getViewModel(): CreateProposalViewModel {
        return createProposalViewModel
    }

    override fun getBindingVariable(): Int {
        return 53
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_proposal
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before the pager is built, so navigator calls from the view model reach this
        // fragment.
        createProposalViewModel.setNavigator(this)
        setUpToolbar()
        setupViewPager()
    }

    private fun updateViewPagerFromActionType(actionType: String) {

        binding!!.tabContent.show()
        binding!!.tabPayment.show()

        selectTabContent(true)
        unSelectTabPayment(true)
        binding!!.viewPager.setCurrentItem(0, true)
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between onStart and onStop, so an EventSelectTabWhenCopy
        // posted while the fragment is stopped never reaches it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop to match the registration done after super.onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEventSelectTab(eventSelectTabWhenCopy: EventSelectTabWhenCopy) {
        // "PERSONAL_TASK" scrolls with animation to page 0, the content page. Any other typeTask
        // goes to page 1, the advance page under the middle header. The headers are painted here
        // as well, because onPageSelected does not fire when the pager is already on the target
        // page.
        if (eventSelectTabWhenCopy.typeTask == "PERSONAL_TASK") {
            selectTabContent(true)
            unSelectTabPayment(true)
            binding!!.viewPager.setCurrentItem(0, true)
        } else {
            selectTabPayment(true)
            unSelectTabContent(true)

            binding!!.viewPager.setCurrentItem(1, true)
        }

    }

    /**
     * Highlights the content header without touching the submission header, then sets the title,
     * which only takes effect inside CreateProposalActivity.
     */
    fun setUpToolbar() {
        binding!!.tabContent.show()
        binding!!.tabPayment.show()
        selectTabContent(false)
        unSelectTabPayment(false)
        val title = resources.getString(R.string.tao_moi_de_xuat)
        setUpToolBarWithText(title)
    }


    /**
     * Does nothing under any other host activity, because the toolbar lookup relies on the
     * activity's own layout.
     */
    private fun setUpToolBarWithText(text: String) {
        val activity = activity
        if (activity is CreateProposalActivity) {
            val toolbar = activity.findViewById<CommonToolbar>(R.id.toolbar)
            activity.setUpToolBarBase()
            toolbar.setTitleText(text)
        }
    }


    /**
     * Counterpart for a MainActivity host, using that activity's title resource.
     */
    fun setUpToolBarMain() {
        val activity = activity
        if (activity is MainActivity) {
            val toolbar = activity.findViewById<CommonToolbar>(R.id.toolbar)
            activity.setUpToolBarBase()
            toolbar.setTitleText(R.string.ql_to_trinh)
        }
    }

    /**
     * Every chosenTab method paints all three headers first and then jumps without animation. The
     * jump may fire onPageSelected, which repaints the same state.
     */
    override fun chosenTabContent() {
        selectTabContent(false)
        unSelectTabPayment(false)
        unSelectTabSubmission(false)

        binding!!.viewPager.setCurrentItem(0, false)
    }

    /**
     * Indices 1 to 4 all highlight the middle header, so only the pager index tells these four
     * methods apart.
     */
    override fun chosenTabAdvance() {
        unSelectTabContent(false)
        selectTabPayment(false)
        unSelectTabSubmission(false)
        binding!!.viewPager.setCurrentItem(1, false)
    }

    override fun chosenTabBill() {
        unSelectTabContent(false)
        selectTabPayment(false)
        unSelectTabSubmission(false)
        binding!!.viewPager.setCurrentItem(2, false)
    }

    override fun chosenTabPayment() {
        unSelectTabContent(false)
        selectTabPayment(false)
        unSelectTabSubmission(false)
        binding!!.viewPager.setCurrentItem(3, false)
    }

    override fun chosenTabBeneficiary() {
        unSelectTabContent(false)
        selectTabPayment(false)
        unSelectTabSubmission(false)
        binding!!.viewPager.setCurrentItem(4, false)
    }

    /**
     * Index 5 is the last page, the one under the right-hand header.
     */
    override fun chosenTabSubmission() {
        unSelectTabContent(false)
        unSelectTabPayment(false)
        selectTabSubmission(false)
        binding!!.viewPager.setCurrentItem(5, false)
    }

    /**
     * Only the middle header's label changes, between the payment and advance strings, and the
     * pages behind it stay the same.
     */
    override fun changeTitleTabPayment(isPayment: Boolean) {
        if (isPayment) {
            binding!!.tabPayment.text =
                context!!.resources.getString(R.string.thanh_toan)
        } else {
            binding!!.tabPayment.text =
                context!!.resources.getString(R.string.tam_ung)
        }
    }

    private fun setupViewPager() {
        // pagerModels holds the three header title strings, and titleTabs holds the six page
        // fragments. Both lists go to the adapter as they stand.
        val pagerModels: ArrayList<String> = ArrayList()
        val titleTabs: ArrayList<Fragment> = ArrayList()
        // This non-null local shadows the property, so most uses below need no !!.
        val binding: FragmentCreateProposalBinding = binding!!
        val listener: OnViewPagerChangeListener = this

        pagerModels.add(getString(R.string.nd_cv))
        pagerModels.add(getString(R.string.tam_ung))
        pagerModels.add(getString(R.string.trinh_ky))

        // Each page is given this fragment as its OnViewPagerChangeListener before the adapter
        // attaches it.
        proposalContentFragment.setListener(listener)
        proposalAdvanceFragment.setListener(listener)
        proposalSubmissionFragment.setListener(listener)
        proposalBillFragment.setListener(listener)
        proposalPaymentFragment.setListener(listener)
        proposalBeneficiaryFragment.setListener(listener)

        // Six pages share three tab headers: advance, bill, payment and beneficiary all map to the middle tab
        titleTabs.add(proposalContentFragment)
        titleTabs.add(proposalAdvanceFragment)
        titleTabs.add(proposalBillFragment)
        titleTabs.add(proposalPaymentFragment)
        titleTabs.add(proposalBeneficiaryFragment)
        titleTabs.add(proposalSubmissionFragment)

        binding!!.tabContent.show()
        binding.tabPayment.show()
        binding.tabSubmission.show()

        // Sets the default labels. changeTitleTabPayment may later replace the middle label.
        binding!!.tabContent.text =
            context!!.resources.getString(R.string.nd_cv)
        binding!!.tabPayment.text =
            context!!.resources.getString(R.string.tam_ung)
        binding!!.tabSubmission.text =
            context!!.resources.getString(R.string.trinh_ky)

        taskListPagerAdapter =
            TaskListPagerAdapter(childFragmentManager, titleTabs, pagerModels)
        binding.viewPager.adapter = taskListPagerAdapter
        // A limit of 6 is at least the five pages next to any current one, so all six pages stay
        // alive and keep their state while the user moves between them.
        binding.viewPager.offscreenPageLimit = 6

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Maps a swipe or programmatic page change to a header. For example, position 3
                // (payment) highlights the middle header and clears the left and right ones.
                when (position) {
                    0 -> {
                        selectTabContent(true)
                        unSelectTabPayment(true)
                        unSelectTabSubmission(true)
                    }
                    1, 2, 3, 4 -> {
                        selectTabPayment(true)
                        unSelectTabContent(true)
                        unSelectTabSubmission(true)
                    }
                    5 -> {
                        selectTabSubmission(true)
                        unSelectTabContent(true)
                        unSelectTabPayment(true)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Observes with this fragment as lifecycle owner, so updates arrive only while the
        // fragment is started. A null proposal or null step is ignored. For example, a step of
        // BILL calls chosenTabBill and jumps to page 2.
        createProposalActivityViewModel.proposal.observe(this, Observer {

            Log.e("devuser01", "Observer ProposalStep ${it?.proposalStep}")
            it?.proposalStep?.let { proposalStep ->
                when (proposalStep) {
                    ProposalStep.CONTENT -> chosenTabContent()
                    ProposalStep.ADVANCE -> chosenTabAdvance()
                    ProposalStep.BILL -> chosenTabBill()
                    ProposalStep.PAYMENT -> chosenTabPayment()
                    ProposalStep.BENEFICIARY -> chosenTabBeneficiary()
                    ProposalStep.SUBMISSION -> chosenTabSubmission()
                    else -> {
                    }
                }
            }
        })
    }


    /**
     * Gives the left header a white label and its selected left-edge background. The paired
     * unselect method restores the dark gray label.
     */
    fun selectTabContent(isGeneral: Boolean) {
        binding!!.tabContent.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.white
            )
        )
        binding!!.tabContent.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    fun unSelectTabContent(isGeneral: Boolean) {
        binding!!.tabContent.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.dark_gray
            )
        )
        binding!!.tabContent.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    /**
     * Center-edge drawables are used here, so the middle header joins the outer two in one
     * segmented strip.
     */
    fun selectTabPayment(isGeneral: Boolean) {
        binding!!.tabPayment.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.white
            )
        )
        binding!!.tabPayment.setBackgroundResource(R.drawable.bg_button_selected_center)
    }

    fun unSelectTabPayment(isGeneral: Boolean) {
        binding!!.tabPayment.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.dark_gray
            )
        )
        binding!!.tabPayment.setBackgroundResource(R.drawable.bg_button_unselected_center)
    }


    /**
     * Right-edge drawables finish the segmented strip.
     */
    fun selectTabSubmission(isGeneral: Boolean) {
        binding!!.tabSubmission.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.white
            )
        )
        binding!!.tabSubmission.setBackgroundResource(R.drawable.bg_button_selected_right)

    }

    fun unSelectTabSubmission(isGeneral: Boolean) {
        binding!!.tabSubmission.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.dark_gray
            )
        )
        binding!!.tabSubmission.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }


    /**
     * Passes every result on to the page at the current pager index and to no other page, so a
     * page that started an activity must still be showing when the result comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val currentFragment =
            taskListPagerAdapter.getItem(binding!!.viewPager.currentItem)
        val fileResultFragmentCanRefresh: Fragment = currentFragment!!
        fileResultFragmentCanRefresh.onActivityResult(requestCode, resultCode, data)

    }

}
