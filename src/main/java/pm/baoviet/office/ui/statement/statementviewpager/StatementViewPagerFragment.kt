/*
 * Hosts two pages, a personal statement fragment and a group statement fragment, in a ViewPager,
 * with two buttons acting as its tab bar. Button clicks, page swipes and EventBus tab events all
 * end in the same select and unselect helpers, which restyle the buttons, and in setCurrentItem on
 * the pager. updateUI sets the navigator, wires the buttons, builds the adapter, then picks the
 * first page, so the adapter exists before any page is chosen. Activity results go to the visible
 * page, and the open methods at the end go to the personal page.
 */
package pm.baoviet.office.ui.statement.statementviewpager

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentStatementViewpagerBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.groupstatement.GroupStatementFragment
import pm.baoviet.office.ui.statement.statement.StatementFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.widget.CommonToolbar

class StatementViewPagerFragment: BaseFragment<FragmentStatementViewpagerBinding, StatementViewPagerViewModel>(), StatementViewPagerNavigator {
    /**
     * Supplied by Koin's viewModel delegate and handed to the base class through getViewModel.
     */
    private val statementViewPagerViewModel: StatementViewPagerViewModel by viewModel()
    /**
     * Assigned only in setupViewPager, so onActivityResult depends on updateUI having run first.
     */
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter

    /**
     * Both pages are created once with this fragment; the personal page sits at pager index 0 and
     * the group page at index 1.
     */
    private  val statementFragment = StatementFragment()
    private val groupStatementFragment = GroupStatementFragment()

    private var ACTION_TYPE_NOTI = ""

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_statement_viewpager

    override fun getViewModel(): StatementViewPagerViewModel = statementViewPagerViewModel

    override fun updateUI(savedInstanceState: Bundle?) {

        statementViewPagerViewModel.setNavigator(this)
        setUpToolbar()
        setupViewPager()
        // If the extra is absent, calling toString on the null result gives the text "null", not
        // an empty string.
        ACTION_TYPE_NOTI = activity?.intent?.getStringExtra("TYPE_ACTION_NOTI").toString()
        updateViewPagerFromActionType(ACTION_TYPE_NOTI)
    }

    // Always opens the personal tab, whatever the action type
    private fun updateViewPagerFromActionType(actionType: String){
        // Every helper call here passes true, but the helpers never read that flag.
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        selectTabOne(true)
        unSelectTabTwo(true)
        binding!!.viewPagerStatement.setCurrentItem(0,true)

    }


    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so tab events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {

        // Unregistered before super.onStop, mirroring the registration in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
    @Subscribe
    fun onEventSelectTab(eventSelectTabWhenCopy: EventSelectTabWhenCopy) {
        // Any typeTask other than exactly "PERSONAL_TASK" selects the group page at index 1.
        if(eventSelectTabWhenCopy.typeTask == "PERSONAL_TASK") {
            selectTabOne(true)
            unSelectTabTwo(true)
            binding!!.viewPagerStatement.setCurrentItem(0,true)
        }else{
            selectTabTwo(true)
            unSelectTabOne(true)
            binding!!.viewPagerStatement.setCurrentItem(1,true)
        }
    }
    private fun setUpToolbar(){
        binding!!.tabOne.show()
        binding!!.tabTwo.show()

        // Initial look: personal button highlighted, which matches the pager's default item 0.
        selectTabOne(false)
        unSelectTabTwo(false)

        // A click restyles the buttons and moves the pager; onPageSelected then applies the same
        // styling again.
        binding!!.tabOne.setOnClickListener {
            chosenTabOne()
        }

        binding!!.tabTwo.setOnClickListener {
            chosenTabTwo()
        }
    }



     /**
      * Does nothing unless the host activity is a MainActivity; it lets the activity reset its
      * toolbar, then sets the title.
      */
     fun setUpToolBarMain() {
         val activity = activity
        if(activity is MainActivity) {
            activity.findViewById<CommonToolbar>(R.id.toolbar).apply {
                val statementViewPager = this
                activity.setUpToolBarBase()
                statementViewPager.setTitleText(R.string.ql_to_trinh)
            }
        }

    }

    private fun chosenTabOne() {
        selectTabOne(false)
        unSelectTabTwo(false)

        binding!!.viewPagerStatement.setCurrentItem(0,true)
    }

    private fun chosenTabTwo() {
        unSelectTabOne(false)
        selectTabTwo(false)
        binding!!.viewPagerStatement.setCurrentItem(1,true)
    }

    private fun setupViewPager() {
        val titleList: ArrayList<String> = ArrayList()
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val personalStatement = getString(R.string.personal_statement)
        titleList.add(personalStatement)
        val groupStatement = getString(R.string.group_statement)
        titleList.add(groupStatement)

        // Fragments are added in the same order as titleList, so index 0 pairs the personal title
        // with statementFragment.
        fragmentList.add(statementFragment)
        fragmentList.add(groupStatementFragment)

        binding!!.tabOne.show()
        binding!!.tabTwo.show()

        // childFragmentManager is used because the pages are nested inside this fragment.
        taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager, fragmentList, titleList)
        binding!!.viewPagerStatement.adapter = taskListPagerAdapter
        // With only two pages, a limit of 2 keeps both pages alive while the other one is on
        // screen.
        binding!!.viewPagerStatement.offscreenPageLimit = 2
        binding!!.viewPagerStatement.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the buttons in step with swipes; positions other than 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectTabOne(true)
                        unSelectTabTwo(true)
                    }

                    1 -> {
                        selectTabTwo(true)
                        unSelectTabOne(true)
                    }

                }
            }

        })

    }

    /**
     * Each helper sets the text, color and background of one button; in this file a select call is
     * always paired with the opposite button's unselect, so exactly one button looks active.
     */
    fun selectTabOne(isGeneral: Boolean) {
        // context!! throws if the fragment is not attached when this runs.
        binding!!.tabOne.text = context!!.resources.getString(R.string.personal_statement)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    fun unSelectTabOne(isGeneral: Boolean) {
        binding!!.tabOne.text = context!!.resources.getString(R.string.personal_statement)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    fun selectTabTwo(isGeneral: Boolean) {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.group_statement)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    fun unSelectTabTwo(isGeneral: Boolean) {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.group_statement)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    /**
     * Only the adapter's item at the pager's current index receives the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        taskListPagerAdapter.getItem(binding!!.viewPagerStatement.currentItem)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each open method here calls the personal page fragment, whichever page is currently shown.
     */
    fun openTabToTrinhChoDuyet() {
        statementFragment.openTabToTrinhChoDuyet()
    }

    fun openToTrinhDaDuyet() {
        statementFragment.openToTrinhDaDuyet()
    }

    fun openToTrinhTraVeTuChoi() {
        statementFragment.openToTrinhTraVeTuChoi()

    }

    fun openToTrinhForward() {
        statementFragment.openToTrinhForward()
    }

    fun openAllToTrinh() {
        statementFragment.openAllToTrinh()
    }

    fun openTabToTrinhLuuTam() {
        statementFragment.openTabToTrinhLuuTam()
    }


}
