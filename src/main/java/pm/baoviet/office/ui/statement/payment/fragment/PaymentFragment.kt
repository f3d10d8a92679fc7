/*
 * Shows a payment screen whose three child pages (BillFragment, PayFragment, BenefitFragment) sit
 * in a view pager and are switched by three custom tab buttons. The pager and the tab click
 * handlers are built only when the arguments carry a Content parcelable. Moving to a later tab
 * takes the current page's content, checks it unless its typeEditTT is 1, and hands it to the next
 * page. Going back to tab one copies the content into the bill page. While visible, the screen
 * also reacts to EventBus events by user role and, through a layout listener, to the soft
 * keyboard.
 */
package pm.baoviet.office.ui.statement.payment.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.databinding.FragmentPaymentBinding
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.statement.benefit.BenefitFragment
import pm.baoviet.office.ui.statement.payment.bill.BillFragment
import pm.baoviet.office.ui.statement.payment.pay.PayFragment
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventOpenTabBill
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.utils.event.EventUpdateTitle

class PaymentFragment : BaseFragment<FragmentPaymentBinding, PaymentFragViewModel>(),
    PaymentFragNavigator {

    /**
     * Koin-provided view model; its userRole decides which tab onEventSelectTab picks.
     */
    private val paymentFragViewModel: PaymentFragViewModel by viewModel()
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter
    /**
     * Read from arguments in updateUI and copied into BenefitFragment's arguments, so it must be
     * set before setupViewPager runs.
     */
    var idToTrinhStr = ""
    /**
     * Last keyboard state seen by the layout listener, so the show and hide handlers fire only on
     * a change.
     */
    private var mKeyboardVisible = false
    /**
     * Content shared by the tab handlers; each tab switch replaces it with the content of the page
     * being left.
     */
    private var content : Content ?= null
    /**
     * Filled by setupViewPager in fixed order: index 0 BillFragment, 1 PayFragment, 2
     * BenefitFragment. roleDirector and the keyboard handlers cast by these indices.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    override fun getBindingVariable(): Int = 86

    override fun getLayoutId(): Int = R.layout.fragment_payment

    override fun getViewModel(): PaymentFragViewModel = paymentFragViewModel

    /**
     * Sets the navigator first. The "ID_TO_TRINH_STR_DXTT" argument must exist, or the !! throws.
     * With no arguments or no content, no pages or tab listeners are set up.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        paymentFragViewModel.setNavigator(this)
        arguments?.let {
            idToTrinhStr = it.getString("ID_TO_TRINH_STR_DXTT")!!
            content = it.getParcelable("CONTENT_TTTT")
            if (content != null){
                // Must come before roleDirector, which reads fragments[0..2].
                setupViewPager()
                roleDirector()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so events arrive only while started and register/unregister stay
        // balanced; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEventSelectTab(eventSelectTabWhenCopy: EventSelectTabWhenCopy){
        // For PERSONAL_TASK, GENERAL_DIRECTOR and EMPLOYEE highlight tab three but move to page 1,
        // while DIRECTOR moves to page 2. Otherwise GENERAL_DIRECTOR goes to page 0 and DIRECTOR
        // to page 1. Any other role leaves the pager unchanged.
        if(eventSelectTabWhenCopy.typeTask == "PERSONAL_TASK") {
            when (paymentFragViewModel.userRole) {
                "GENERAL_DIRECTOR" -> {
                    unSelectTabOne(true)
                    selectTabThree(true)
                    binding!!.viewPagerPayment.currentItem = 1
                }

                "EMPLOYEE" -> {
                    selectTabThree(false)
                    unSelectTabOne(false)
                    binding!!.viewPagerPayment.currentItem = 1
                }

                "DIRECTOR" -> {
                    // Example: DIRECTOR with PERSONAL_TASK ends with tab three highlighted, tabs
                    // one and two plain, and page 2 shown.
                    selectTabThree(false)
                    unSelectTabOne(false)

                    unSelectTabTwo()
                    binding!!.viewPagerPayment.currentItem = 2
                }

            }
        }
        else{
            when (paymentFragViewModel.userRole) {
                "GENERAL_DIRECTOR" -> {
                    selectTabOne(true)
                    unSelectTabThree(true)
                    binding!!.viewPagerPayment.currentItem = 0
                }

                "DIRECTOR" -> {
                    unSelectTabOne(false)
                    selectTabTwo()
                    unSelectTabThree(false)
                    binding!!.viewPagerPayment.currentItem = 1
                }



            }
        }
    }

    @Subscribe
    fun openAgainTabHoaDon(event: EventOpenTabBill){
        // Jumps to the bill page without changing tab highlighting or copying any content.
        binding!!.viewPagerPayment.currentItem = 0
    }

    /**
     * Shows all three tabs and highlights tab one. It captures the three child fragments once, so
     * every click handler works on the same instances the pager holds.
     */
    private fun roleDirector(){
        show(binding!!.tabOne)
        show(binding!!.tabTwo)
        show(binding!!.tabThree)
        selectTabOne(false)
        unSelectTabTwo()
        unSelectTabThree(false)
        val billFragment = fragments[0] as BillFragment
        val payFragment = fragments[1] as PayFragment
        val benefitFragment = fragments[2] as BenefitFragment
        binding!!.tabOne.setOnClickListener{
            selectTabOne(false)
            unSelectTabTwo()
            unSelectTabThree(false)
            // From page 1 or 2, takes that page's content into the bill page. On page 0 the
            // content is left as is and the pager stays put.
            when (binding!!.viewPagerPayment.currentItem) {
                1 -> {
                    content = payFragment.content
                    if (content != null){
                        if (content!!.invoiceList != null){
                            if (!content!!.invoiceList!!.isEmpty()){
                                // Sets every invoice's isExpand to true before handing the content
                                // back; a null or empty list is skipped.
                                for (i in 0 until content!!.invoiceList!!.size) {
                                    content!!.invoiceList!![i].isExpand = true

                                }
                            }
                        }
                       billFragment.setContent(content!!)
                    }
                }
                2 -> {
                    content = benefitFragment.content
                    if (content != null){
                        if (content!!.invoiceList != null){
                            if (!content!!.invoiceList!!.isEmpty()){
                                for (i in 0 until content!!.invoiceList!!.size) {
                                    content!!.invoiceList!![i].isExpand = true
                                }
                            }
                        }
                        billFragment.setContent(content!!)
                    }
                }
            }
            binding!!.viewPagerPayment.currentItem = 0
        }
        // Does nothing while content is null or page 1 is already shown.
        binding!!.tabTwo.setOnClickListener{
            if (content != null){
                if (binding!!.viewPagerPayment.currentItem == 0){
                    // Since && binds tighter than ||, this reads (typeEditTT is 1) or (bill page
                    // is valid). So an edit type of 1 skips validation.
                    if (content?.typeEditTT != null && content?.typeEditTT == 1 || billFragment.checkValiTabHoaDon()) {
                        unSelectTabOne(false)
                        selectTabTwo()
                        unSelectTabThree(false)
                        // Replaces the shared content with the bill page's version; the next
                        // line's !! requires getContent to return non-null.
                        content = billFragment.getContent()
                        logger.error("Content Tab1: ${Gson().toJson(content)}")
                        (fragments[1] as PayFragment).setContent(content!!)
                        binding!!.viewPagerPayment.currentItem = 1
                    }
                    else{
                        showDialogInfo(getString(R.string.msg_vui_long_hoan_thanh_hoa_don_truoc_khi_thanh_toan))
                    }

                }
                else if (binding!!.viewPagerPayment.currentItem == 2){
                    unSelectTabOne(false)
                    selectTabTwo()
                    unSelectTabThree(false)
                    val benefitContent = benefitFragment.content
                    if (benefitContent != null){
                        content = benefitContent
                    }
                    payFragment.setContent(content!!)
                    binding!!.viewPagerPayment.currentItem = 1
                }
            }
        }
        binding!!.tabThree.setOnClickListener{
            // Works only from page 1, so tab three cannot be reached straight from the bill page.
            if (binding!!.viewPagerPayment.currentItem == 1){
                if (content != null){
                    val contentThanhToan = payFragment.content
                    val listThuHuongDB = ArrayList<Payment>()
                    if (contentThanhToan != null){
                        if (contentThanhToan.paymentList != null && contentThanhToan.paymentList!!.size != 0){
                            // Walks paymentList backwards and keeps payments whose
                            // checkBusinessTravel is 1. For example, [A(1), B(0), C(1)] gives [C,
                            // A]. A null flag throws through !!.
                            for (i in contentThanhToan.paymentList!!.indices.reversed()){
                                val payment = contentThanhToan.paymentList!![i]
                                if (payment.checkBusinessTravel!! == 1){
                                    listThuHuongDB.add(payment)
                                }
                            }
                        }
                        // Same precedence as tab two: an edit type of 1 skips validation. If the
                        // check fails, nothing happens here.
                        if (contentThanhToan.typeEditTT != null && contentThanhToan.typeEditTT == 1 || payFragment.checkValidTabThanhToan()){
                            unSelectTabOne(false)
                            unSelectTabTwo()
                            selectTabThree(false)
                            // For edit type 2, both lists are cleared before the content reaches
                            // the benefit page.
                            if (contentThanhToan.typeEditTT != null && contentThanhToan.typeEditTT == 2){
                                contentThanhToan.rpLeaderRoom?.clear()
                                contentThanhToan.rpWorkingDepartments?.clear()
                            }
                            benefitFragment.setContent(contentThanhToan, listThuHuongDB)
                            binding!!.viewPagerPayment.currentItem = 2
                        }
                    }
                    else{
                        // Reached when the pay page holds no content.
                        showDialogInfo(getString(R.string.msg_vui_long_hoan_thanh_thanh_toan_truoc_khi_thu_huong))
                    }
                }

            }
        }

    }

    /**
     * Shows a plan dialog that the user cannot dismiss. Its listener is attached right after show,
     * before any click can occur.
     */
    private fun showDialogSetPlan() {
        val setPlanDialog = PlanDialog()
        setPlanDialog.isCancelable = false
        setPlanDialog.show(childFragmentManager, "DIALOG_SET_PLAN")
        setPlanDialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
            override fun onSetPlanClick() {
                try {
                    // getExtras returns a copy of the activity's extras, so the two flags travel
                    // only in the bundle posted with the event. Any failure, such as a missing
                    // activity or extras, is caught and printed.
                    val bundle = activity!!.intent.extras
                    bundle?.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                    bundle?.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", true)
                    EventBus.getDefault()
                        .post(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                    // Posts the title update first, then asks for SetPlanFragment with the same
                    // bundle.
                    EventBus.getDefault()
                        .post(EventNextFragmentTask(SetPlanFragment::class.java, bundle!!, true))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun setupViewPager() {
        val titles: MutableList<String> = ArrayList()

        paymentFragViewModel.userRole
        titles.add("Receive")
        titles.add("Send")
        titles.add("Personal")

        // Only the bill page receives the content through its arguments; the other pages get
        // theirs later through setContent from the tab handlers.
        fragments.add(BillFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_TTTT", this@PaymentFragment.content)
            arguments = bundle
        })

        fragments.add(PayFragment().apply {
            val bundle = Bundle()
            this@PaymentFragment.arguments
            arguments = bundle
        })

        fragments.add(BenefitFragment().apply {
            val bundle = Bundle()
            bundle.putString("ID_TO_TRINH_STR_DXTT", idToTrinhStr)
            arguments = bundle
        })

        // Pages and titles are passed in the same order, so index i of each refers to the same
        // page.
        taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager, fragments, titles)
        binding!!.viewPagerPayment.apply {
            adapter = taskListPagerAdapter
            activity?.run {
                if (this.intent != null) {
                    if (this.intent!!.extras != null) {
                        // Reads the task type from the launching activity's extras: PERSONAL_TASK
                        // opens page 2, and also the plan dialog when IS_SET_PLAN is true.
                        // ASSIGNEE_TASK opens page 1. Since updateUI calls roleDirector
                        // afterwards, the tab highlighting is then set back to tab one while the
                        // page stays.
                        val taskType = this.intent!!.extras!!.getString("taskType")
                        logger.error(taskType)
                        if (taskType == "PERSONAL_TASK") {
                            selectTabThree(false)
                            unSelectTabOne(false)
                            binding!!.viewPagerPayment.currentItem = 2
                            //Gọi màn hình lập kế hoạch hộ
                            if (this.intent.extras!!.getBoolean("IS_SET_PLAN", false)) {
                                showDialogSetPlan()
                            }
                        } else if (taskType == "ASSIGNEE_TASK") {
                            selectTabTwo()
                            unSelectTabOne(false)
                            binding!!.viewPagerPayment.currentItem = 1
                        }
                    }
                }
            }
        }
        // With three pages, a limit of 3 keeps every page alive. The casted fragment instances
        // therefore keep their views and state across tab switches.
        binding!!.viewPagerPayment.offscreenPageLimit = 3
    }

    /**
     * The left, center and right drawables make the three tabs look like one segmented control;
     * each helper sets the text, color and background together.
     */
    private fun selectTabOne(isGeneral: Boolean) {
        binding!!.tabOne.text = context!!.resources.getString(R.string.hoa_don)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    private fun unSelectTabOne(isGeneral: Boolean) {
        binding!!.tabOne.text = context!!.resources.getString(R.string.hoa_don)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    private fun selectTabTwo() {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.thanh_toan)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_selected_center)
    }

    private fun unSelectTabTwo() {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.thanh_toan)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_unselected_center)
    }

    private fun selectTabThree(isGeneral: Boolean) {
        binding!!.tabThree.text = context!!.resources.getString(R.string.thu_huong)
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    private fun unSelectTabThree(isGeneral: Boolean) {
        binding!!.tabThree.text = context!!.resources.getString(R.string.thu_huong)
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    /**
     * Forwards the result only to the page currently shown, found through the adapter by the
     * pager's current index.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        taskListPagerAdapter.getItem(binding!!.viewPagerPayment.currentItem)
            .onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Removes the same listener instance that onResume added, so it runs only while the
        // fragment is resumed.
        binding!!.rlTab.viewTreeObserver
            .removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed on each pause, so at most one registration is active.
        binding!!.rlTab.viewTreeObserver
            .addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)
    }

    // Treats the keyboard as shown when it covers more than 15% of the root view height
    private val mLayoutKeyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                binding!!.rlTab.getWindowVisibleDisplayFrame(r)
                val screenHeight = binding!!.rlTab.rootView.height
                // Example: root height 2000 and visible frame bottom 1600 leave 400 hidden. That
                // is above 300, so the keyboard counts as shown.
                val visible = screenHeight - r.bottom > screenHeight * 0.15
                if (mKeyboardVisible != visible) {
                    if (visible) {
                        onKeyboardShown()
                    } else {
                        onKeyboardHidden()
                    }
                }
                // Stored after the comparison, so the next layout pass compares against the latest
                // state.
                this@PaymentFragment.mKeyboardVisible = visible
            }
        }

    private fun onKeyboardHidden() {
        // Only the bill page reacts to the keyboard; on other pages the event is ignored.
        if (binding!!.viewPagerPayment.currentItem == 0){
            (fragments[0] as BillFragment).showFebAddHoaDonNew()
        }
    }

    private fun onKeyboardShown() {
        if (binding!!.viewPagerPayment.currentItem == 0){
            (fragments[0] as BillFragment).hideFebAddHoaDonNew()
        }
    }

    companion object{
        /**
         * One logger shared by every instance; setupViewPager and the tab two handler use it.
         */
        val logger = Logger.getLogger(TaskListFragment::class.java)
    }
}
