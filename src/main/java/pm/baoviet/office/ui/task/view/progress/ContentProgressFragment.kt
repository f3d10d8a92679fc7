/*
 * Hosts a container that first shows TaskProgressFragment with this fragment's own arguments, then
 * replaces it with whatever fragment an EventNextFragmentContentProgressTask names. The EventBus
 * subscription lasts only from onStart to onStop, so events posted while the fragment is stopped
 * do not reach it. Each fragment swap goes through Handler.post, which runs it on a later turn of
 * the message loop instead of inside the current callback.
 */
package pm.baoviet.office.ui.task.view.progress

import android.os.Bundle
import android.os.Handler
import com.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentContentProgressBinding
import pm.baoviet.office.ui.task.view.progress.progress.TaskProgressFragment
import pm.baoviet.office.utils.event.EventNextFragmentContentProgressTask

class ContentProgressFragment :
    BaseFragment<FragmentContentProgressBinding, ContentProgressViewModel>(), ContentProgressNavigator {

    /**
     * The view model is created lazily by Koin and returned from getViewModel for the base class.
     */
    private val contentProgressViewModel by viewModel<ContentProgressViewModel>()

    override fun getViewModel(): ContentProgressViewModel {
        return contentProgressViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.contentTaskModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_content_progress
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before the first fragment is opened.
        viewModel.setNavigator(this)


        Handler().post {
            // arguments!! throws when this fragment was created without arguments. The flag and
            // the four fade animations are passed on as they are.
            openFragment(
                R.id.content_progress_task,
                TaskProgressFragment::class.java,
                arguments!!,
                true,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }

    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart pairs with unregistering in onStop, so each start is matched by
        // exactly one registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Suppress("unused")
    @Subscribe
    fun onEventNextTaskProgress(eventNextFragmentContentProgressTask: EventNextFragmentContentProgressTask) {
        hideKeyboard()
        // The log line shows the event's own class name, not the fragment class it carries.
        logger.error("Next: " + eventNextFragmentContentProgressTask.javaClass.canonicalName)
        Handler().post {
            openFragment(
                R.id.content_progress_task,
                eventNextFragmentContentProgressTask.clazz,
                eventNextFragmentContentProgressTask.bundle,
                eventNextFragmentContentProgressTask.isAddToBackStack
            )
        }
    }


    companion object {
        /**
         * A single logger is shared by every instance through the companion object.
         */
        var logger = Logger.getLogger(ContentProgressFragment::class.java)
    }
}
