/*
 * Shows a two-tab header over a ViewPager whose page is a HistoryReportFragment built from the
 * Content passed in this fragment's arguments. updateUI sets the navigator, reads the arguments,
 * styles the tabs and then builds the pager; the arguments must be read first because the child's
 * bundle is filled from content. Tab clicks move the pager and page changes restyle the tabs, so
 * both paths keep the highlight in step. While started, the fragment listens on the default
 * EventBus and slides the floating button in or out on each show or hide event.
 */
package pm.baoviet.office.ui.task.createSurveys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.utils.ext.hide
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentCreateSurveysBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.widget.CommonToolbar

class CreateSurveysFragment() : BaseFragment<FragmentCreateSurveysBinding, CreateSurveysViewModel>(),
        CreateSurveysNavigator {

    /**
     * Supplied lazily by Koin and also returned from getViewModel, so the base class and this
     * class use the same instance.
     */
    private val createSurveysViewModel: CreateSurveysViewModel by viewModel()

    /**
     * Stays null when there are no arguments or no parcel under CONTENT_KEY; the child bundle then
     * holds null for the content keys and has no proposalHistoryReportId.
     */
    private var content: Content? = null

    private lateinit var taskListPagerAdapter: TaskListPagerAdapter

    override fun getBindingVariable(): Int {
        return BR.createSurveysViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_surveys
    }

    override fun getViewModel(): CreateSurveysViewModel {
        return createSurveysViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        createSurveysViewModel.navigator = this

        // Must run before setupViewPager, which copies content into the child fragment's
        // arguments.
        getDataArguments()

        setUpPager()

        setupViewPager()
    }

    private fun getDataArguments() {
        arguments?.let {
            content = it.getParcelable("CONTENT_KEY")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so onEventUpdateTitle receives events only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun setUpPager() {
        binding!!.tabBasicInfor.show()
        binding!!.tabApproval.show()

        // The first tab starts highlighted, matching pager page 0.
        selectTabBasicInfor(true)
        selectTabApproval(false)

        binding!!.tabBasicInfor.setOnClickListener({
            chosenTabOne()
        })


        binding!!.tabApproval.setOnClickListener({
            chosenTabThree()
        })
    }

    fun setUpToolBarMain() {
        val fragmentActivity: FragmentActivity? = activity
        // Acts only when the host is MainActivity; any other host leaves the toolbar untouched.
        if (fragmentActivity is MainActivity) {
            val toolbar = fragmentActivity.findViewById<CommonToolbar>(R.id.toolbar)
            fragmentActivity.setUpToolBarBase()
            toolbar.setTitleText(R.string.task_list)
        }
    }

    private fun chosenTabOne() {
        // The tabs are restyled directly here; when the page actually changes, onPageSelected
        // applies the same styling again.
        selectTabBasicInfor(true)
        selectTabApproval(false)

        binding!!.viewPagerTask.setCurrentItem(0, true)
    }

    private fun chosenTabThree() {
        selectTabBasicInfor(false)
        selectTabApproval(true)
        binding!!.viewPagerTask.setCurrentItem(1, true)
    }

    private fun setupViewPager() {
        val listTitles = mutableListOf<String>()
        val listFragments = mutableListOf<Fragment>()
        listTitles.add(getString(R.string.cong_viec_nhom))
        listTitles.add(getString(R.string.luu_tru))

        // The child reads its mode and the proposal data from these keys; the content id is added
        // only when it is non-null.
        val childHisReportFm = HistoryReportFragment()
        //create bundle and add content
        childHisReportFm.arguments = Bundle().apply {
            putString("TYPE_HIS_REPORT", "TYPE_PROPOSAL_REPOST_HISTORY")
            putParcelable("CONTENT_KEY", content)
            putString("ID_TO_TRINH_PRO", content?.proposalNumber)
            putString("CONTENT_TO_TRING_HIS", content?.proposalName)
            content?.id?.let {
                putString("proposalHistoryReportId", it)
            }

        }

        listFragments.add(childHisReportFm)

        binding!!.tabBasicInfor.show()
        binding!!.tabApproval.show()

        // Built on childFragmentManager so the pages are managed under this fragment.
        taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager, listFragments, listTitles)
        binding!!.viewPagerTask.adapter = taskListPagerAdapter
        binding!!.viewPagerTask.offscreenPageLimit = 2

        binding!!.viewPagerTask.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Keeps the highlight in step when the user swipes; positions other than 0 and 1 leave
            // the styling unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectTabBasicInfor(true)
                        selectTabApproval(false)
                    }
                    1 -> {
                        selectTabBasicInfor(false)
                        selectTabApproval(true)
                    }
                }
            }
        })

    }

    /**
     * A selected tab gets blue text over the tab drawable, otherwise black text over white;
     * context!! requires the fragment to be attached.
     */
    fun selectTabBasicInfor(isGeneral: Boolean) = with(binding!!) {
        if (isGeneral) {
            tabBasicInfor.setTextColor(ContextCompat.getColor(context!!, R.color.color_blue))
            tabBasicInfor.setBackgroundResource(R.drawable.custom_background_tab_create_surveys)
        } else {
            tabBasicInfor.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            tabBasicInfor.setBackgroundResource(R.color.white)
        }
    }

    fun selectTabApproval(isGeneral: Boolean) = with(binding!!) {
        if (isGeneral) {
            tabApproval.setTextColor(ContextCompat.getColor(context!!, R.color.color_blue))
            tabApproval.setBackgroundResource(R.drawable.custom_background_tab_create_surveys)
        } else {
            tabApproval.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            tabApproval.setBackgroundResource(R.color.white)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the fragment the adapter returns for the pager's current index;
        // taskListPagerAdapter is assigned only in setupViewPager, so this relies on updateUI
        // having run.
        taskListPagerAdapter.getItem(binding!!.viewPagerTask.currentItem).onActivityResult(requestCode, resultCode, data)

    }


    /**
     * The show branch runs only when the button is GONE and the hide branch only when it is
     * VISIBLE; each animates for 500 ms, and with fillAfter false the view is not held at the
     * animation's end position.
     */
    @Subscribe
    fun onEventUpdateTitle(eventShowHideFloatingButton: EventShowHideFloatingButton) {
        if (eventShowHideFloatingButton.isShowFloatingButton) {
            if (binding!!.rfalCreateTask.visibility == View.GONE) {
                // The button starts its own height below its place and slides up to it; a 150 px
                // tall button moves from +150 px to 0.
                val animate = TranslateAnimation(
                        0f,    // fromXDelta
                        0f,    // toXDelta
                        binding!!.rfalCreateTask.height.toFloat(),    // fromYDelta
                        0f
                )                // toYDelta
                animate.duration = 500
                animate.fillAfter = false
                binding!!.rfalCreateTask.startAnimation(animate)

                binding!!.rfalCreateTask.show()

            }
        } else {
            if (binding!!.rfalCreateTask.visibility == View.VISIBLE) {
                // Slides down by its own height while hide is called right away.
                val animate = TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        0f,                 // fromYDelta
                        binding!!.rfalCreateTask!!.height.toFloat()
                )                // toYDelta
                animate.duration = 500
                animate.fillAfter = false
                binding!!.rfalCreateTask.startAnimation(animate)
                binding!!.rfalCreateTask.hide()
            }
        }

    }
}
