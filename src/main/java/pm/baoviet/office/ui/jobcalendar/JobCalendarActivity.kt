/*
 * Hosts a calendar screen whose content fragments are swapped inside container_calendar, starting
 * with JobFragment and then opening whatever fragment class an EventNextFragmentCalendar event
 * names. While the activity is started, EventBus events also set the title text and the done
 * button's visibility, or log the user out and open login. Toolbar actions reach it from the view
 * model through the navigator methods. After back navigation the title is reset when JobFragment
 * is on top again.
 */
package pm.baoviet.office.ui.jobcalendar

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.utils.Logger
import com.utils.PixelUtil
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityJobCalendarBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.jobcalendar.add.AddTaskFragment
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobFragment
import pm.baoviet.office.ui.jobcalendar.job.JobFragment
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventNextFragmentCalendar
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

class JobCalendarActivity : BaseActivity<ActivityJobCalendarBinding, JobCalendarViewModel>(), JobCalendarNavigator {

    companion object {
        val logger = Logger.getLogger(JobCalendarActivity::class.java)
    }

    /**
     * Created lazily through Koin; getViewModel returns this same instance, so the base class and
     * this class share one view model.
     */
    private val jobCalendarViewModel by viewModel<JobCalendarViewModel>()
    override fun getViewModel(): JobCalendarViewModel {
        return jobCalendarViewModel
    }

    override fun getBindingVariable(): Int {
        return 133
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_job_calendar
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so subscriber methods only receive events while
        // the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must be set before any click reaches the view model, whose forwarding calls use
        // navigator?. and would otherwise do nothing.
        viewModel.navigator = this
        overridePendingTransitionEnter()

        // With no stored user the name view keeps its layout text.
        jobCalendarViewModel.getUser()?.let {
            binding.tvName.text = it.name
        }

        // Posting runs the first fragment transaction in a later main-thread message, after
        // updateUI has returned rather than inside it.
        Handler().post {
            openFragment(
                R.id.container_calendar,
                JobFragment::class.java,
                null,
                true,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentCalendar: EventNextFragmentCalendar) {
        logger.error("Next: ${eventNextFragmentCalendar.clazz.canonicalName}")
        // Also posted, so the transaction runs after the event dispatch has returned, not inside
        // it.
        Handler().post {
            openFragment(
                R.id.container_calendar,
                eventNextFragmentCalendar.clazz,
                eventNextFragmentCalendar.bundle,
                eventNextFragmentCalendar.isAddToBackStack
            )
        }
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        // updateTitle also recomputes the title padding from whichever fragment is in the
        // container at that moment.
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Clears the session first, then finishes this screen (which plays the exit transition
        // through the finish override) and starts login in a new task.
        jobCalendarViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The back-stack pop happens inside super, so the lookup below sees the fragment now
        // shown.
        super.onBackPressed()
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_calendar)
            // An empty container makes the !! throw, which is caught below and leaves the title
            // unchanged.
            logger.error("Back: ${fragment!!.javaClass.canonicalName}")
            if (fragment is JobFragment) {
                // Only JobFragment resets the title here; other fragments keep the previous title
                // until they post an EventUpdateTitle.
                updateTitle(getString(R.string.lich_lam_viec), false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTitle(title: String, isShowBtnDone: Boolean) {
        binding.tvTitleCalendar.text = title
        binding.tvSaveCalendar.visibility = if (isShowBtnDone) View.VISIBLE else View.GONE
        // DetailJobFragment in the container gets the narrow padding; any other fragment, or none,
        // gets the wide one.
        setPaddingTitle(supportFragmentManager.findFragmentById(R.id.container_calendar) is DetailJobFragment)
    }

    /**
     * Called through the navigator when the view model's save runs.
     */
    override fun save() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_calendar)
            logger.error("Current fragment: ${fragment!!.javaClass.canonicalName}")
            val isAddTaskFragment = fragment is AddTaskFragment
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    // The detail screen uses a narrower horizontal title padding
    private fun setPaddingTitle(isSet: Boolean) {
        // Values are converted from dp to pixels for this screen, e.g. at density 2.0 this gives 2
        // px, 16 px and 60 px.
        val padding = PixelUtil.dpToPx(this, 1)
        val paddingTvStart = PixelUtil.dpToPx(this, 8)
        val paddingTvStart30 = PixelUtil.dpToPx(this, 30)
        if(isSet) {
            binding.tvTitleCalendar.setPadding(paddingTvStart, padding, paddingTvStart,padding)
        } else {
            binding.tvTitleCalendar.setPadding(paddingTvStart30, padding, paddingTvStart30,padding)
        }
    }

    override fun finish() {
        // Overriding finish makes every exit path, logout included, play the exit transition.
        super.finish()
        overridePendingTransitionExit()
    }
}
