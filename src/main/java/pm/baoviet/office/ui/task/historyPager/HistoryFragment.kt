/*
 * Builds a two-tab history screen: a ViewPager that setupViewPager fills with a
 * HistoryReportFragment, plus two tab buttons whose colours and backgrounds are set by hand.
 * updateUI reads the Content argument before it builds the pager, so the child page gets that
 * Content in its own bundle. Tab clicks and page swipes both go through selectTabOne and
 * selectTabThree, which keeps the highlighted button in step with the current page. While started,
 * the fragment listens on the default EventBus to slide rfalCreateTask in or out, and it passes
 * activity results on to the page being shown.
 */
package pm.baoviet.office.ui.task.historyPager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import pm.baoviet.office.databinding.FragmentHistoryBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.widget.CommonToolbar

class HistoryFragment  : BaseFragment<FragmentHistoryBinding, HistoryViewModel>(),
    HistoryNavigator {



    /**
     * Koin's viewModel delegate resolves this lazily on first access, and getViewModel hands the
     * same instance to BaseFragment.
     */
    private val historyViewModel:  HistoryViewModel by viewModel()
    /**
     * Assigned only in setupViewPager, so onActivityResult relies on updateUI having already run.
     */
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter
    /**
     * Null when the arguments lack CONTENT_KEY, and then the child bundle holds nulls and no
     * proposalHistoryReportId.
     */
    private var content: Content? = null


    override fun getViewModel(): HistoryViewModel = historyViewModel

    override fun getBindingVariable(): Int = BR.historyViewModel

    override fun getLayoutId(): Int = R.layout.fragment_history

    /**
     * getDataArguments must run before setupViewPager, because the child bundle is built from
     * content.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        historyViewModel.setNavigator(this)
        getDataArguments()

        setUpPager()
        setupViewPager()
    }


    private fun getDataArguments() {
        arguments?.run {
            content  = getParcelable("CONTENT_KEY")
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits the @Subscribe handler to the
        // started state.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop()
    }

    private fun setUpPager() {
        binding.tabHistoryReport.show()
        binding.tabHistoryExchangeIdeas.show()

        // Starts with the first button highlighted, which matches the pager's default item 0.
        selectTabOne(true)
        selectTabThree(false)

        binding.tabHistoryReport.setOnClickListener {
            chosenTabOne()
        }

        binding.tabHistoryExchangeIdeas.setOnClickListener {
            chosenTabThree()
        }
    }

    /**
     * Acts only when hosted by MainActivity: it runs that activity's base toolbar setup and then
     * sets the task list title.
     */
    fun setUpToolBarMain() {
        activity?.run {
            if (this is MainActivity) {
                val toolBar = findViewById<CommonToolbar>(R.id.toolbar)
                setUpToolBarBase()
                toolBar.setTitleText(R.string.task_list)
            }
        }
    }

    private fun chosenTabOne() {
        selectTabOne(true)
        selectTabThree(false)
        // The smooth scroll also fires onPageSelected, which reapplies the same two styles.
        binding.viewPagerTask.setCurrentItem(0, true)
    }

    private fun chosenTabThree() {
        selectTabOne(false)
        selectTabThree(true)
        binding.viewPagerTask.setCurrentItem(1, true)
    }


    private fun setupViewPager() {
        val list = ArrayList<String>()
        val listFragment = ArrayList<Fragment>()
        val titleTabTodayStr = getString(R.string.cong_viec_nhom)
        list.add(titleTabTodayStr)
        val titleTabTomorrowStr = getString(R.string.luu_tru)
        list.add(titleTabTomorrowStr)

        val historyExchangeIdeaFragment = HistoryReportFragment()
        val historyExchangeBundle = Bundle()
        historyExchangeBundle.putString("TYPE_HIS_REPORT", "TYPE_PROPOSAL_REPOST_HISTORY")
        // Proposal number and name use safe calls, so a null content stores null strings under
        // these keys.
        historyExchangeBundle.putParcelable("CONTENT_KEY", content)
        historyExchangeBundle.putString("ID_TO_TRINH_PRO", content?.proposalNumber)
        historyExchangeBundle.putString("CONTENT_TO_TRING_HIS", content?.proposalName)
        // The id key is added only when the id is non-null, so the child sees it absent rather
        // than null.
        content?.id?.let {
            historyExchangeBundle.putString("proposalHistoryReportId", it)
        }

        historyExchangeIdeaFragment.arguments = historyExchangeBundle
        listFragment.add(historyExchangeIdeaFragment)

        binding.tabHistoryReport.show()
        binding.tabHistoryExchangeIdeas.show()

        taskListPagerAdapter =
            TaskListPagerAdapter(childFragmentManager, listFragment, list)
        binding.viewPagerTask.adapter = taskListPagerAdapter
        // Keeps up to two pages on each side alive, so switching tabs doesn't recreate the child
        // fragments.
        binding.viewPagerTask.offscreenPageLimit = 2

        binding.viewPagerTask.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Handles swipes as well as programmatic moves, and any position other than 0 or 1
            // leaves both buttons unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectTabOne(true)
                        selectTabThree(false)
                    }
                    1 -> {
                        selectTabOne(false)
                        selectTabThree(true)
                    }
                }
            }
        })
    }

    /**
     * true gives white text on the selected left background, false gives dark gray on the
     * unselected one; context!! throws if the fragment is detached.
     */
    fun selectTabOne(isGeneral: Boolean) {
        if (isGeneral) {
            binding.tabHistoryReport.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            binding.tabHistoryReport.setBackgroundResource(R.drawable.bg_button_selected_left)
        } else {
            binding.tabHistoryReport.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
            binding.tabHistoryReport.setBackgroundResource(R.drawable.bg_button_unselected_left)
        }
    }

    /**
     * Right-hand counterpart of selectTabOne, using the right-edge selected and unselected
     * backgrounds.
     */
    fun selectTabThree(isGeneral: Boolean) {
        if (isGeneral) {
            binding.tabHistoryExchangeIdeas.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            binding.tabHistoryExchangeIdeas.setBackgroundResource(R.drawable.bg_button_selected_right)
        } else {
            binding.tabHistoryExchangeIdeas.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
            binding.tabHistoryExchangeIdeas.setBackgroundResource(R.drawable.bg_button_unselected_right)
        }
    }

    // forwards the result to the page currently shown
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, after the second tab is chosen currentItem is 1, so the adapter must return
        // a page at index 1.
        taskListPagerAdapter
            .getItem(binding.viewPagerTask.currentItem)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When showing, it slides rfalCreateTask up from one view-height below into place; when
     * hiding, it slides it down by its height; each move takes 500 ms. The visibility checks skip
     * the animation when the view is already in the requested state.
     */
    @Subscribe
    fun onEventUpdateTitle(eventShowHideFloatingButton: EventShowHideFloatingButton) {
        if (eventShowHideFloatingButton.isShowFloatingButton ) {
            if (binding.rfalCreateTask.visibility == View.GONE) {
                val animate = TranslateAnimation(0f, 0f, binding.rfalCreateTask.height.toFloat(),
                    0f)
                animate.duration = 500
                // With fillAfter false, the final state comes from show or hide and not from the
                // animation's end position.
                animate.fillAfter = false
                binding.rfalCreateTask.startAnimation(animate)
                binding.rfalCreateTask.show()
            }
        } else {
            if (binding.rfalCreateTask.visibility == View.VISIBLE) {
                val animate = TranslateAnimation(0f, 0f, 0f, binding.rfalCreateTask.height.toFloat()  )
                animate.duration = 500
                animate.fillAfter = false
                binding.rfalCreateTask.startAnimation(animate)
                binding.rfalCreateTask.hide()
            }
        }
    }



}
