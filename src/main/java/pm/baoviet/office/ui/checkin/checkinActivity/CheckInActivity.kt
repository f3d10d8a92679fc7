/*
 * Hosts the check-in flow in one container. It starts with SelectLocationFragment and swaps
 * screens whenever an EventNextFragmentTask arrives on the default EventBus. Registration is tied
 * to onStart and onStop, so events are handled only while the activity is started. Koin supplies
 * the view model, and updateUI makes this activity its navigator.
 */
package pm.baoviet.office.ui.checkin.checkinActivity

import android.os.Bundle
import android.os.Handler

import com.utils.KeyboardUtils
import com.utils.ext.show

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityCheckInBinding
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask

class CheckInActivity : BaseActivity<ActivityCheckInBinding, CheckInViewModel>(), CheckInNavigator {
    /**
     * accountInfo, goBack and save have empty bodies here.
     */
    override fun accountInfo() {

    }

    override fun goBack() {
    }

    override fun save() {
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()

        // Opened only on the first onStart, so returning to the activity keeps the current screens.
        if (!isFirstFragmentOpened) {
            isFirstFragmentOpened = true
            openFragment(
                R.id.container_main,
                SelectLocationFragment::class.java,
                null,
                true
            )
        }
    }

    /**
     * This is a plain instance field, so a recreated activity instance starts again with false.
     */
    private var isFirstFragmentOpened = false

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }



    /**
     * Turns the toolbar into a bare back bar: all other views are hidden, and the home icon shows
     * the back drawable and calls onBackPressed.
     */
    fun setUpToolbarToBack(haveListener: Boolean) {
        binding.also {
            it.toolbar.show()
            it.toolbar.hideAllView()
            it.toolbar.showIconHome(R.drawable.ic_back_bv)
            it.toolbar.setOnClickIconHome { onBackPressed() }
            it.toolbar.setBackgroundToolbar(R.color.colorPrimary)
        }
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        KeyboardUtils.hideKeyboard(this)
        // Handler() binds to the looper of the thread delivering the event, so the fragment switch
        // runs in a later pass rather than inside the event call.
        Handler().post {
            openFragment(
                R.id.container_main,
                eventNextFragmentTask.clazz,
                eventNextFragmentTask.bundle,
                eventNextFragmentTask.isAddToBackStack
            )
            // Screens opened through events get the back toolbar, but the first
            // SelectLocationFragment opened in onStart does not.
            setUpToolbarToBack(true)
        }
    }

    private val mViewModel: CheckInViewModel by viewModel()


    override fun getViewModel(): CheckInViewModel {
        return mViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.navigator = this
    }

    override fun getBindingVariable(): Int = 31

    override fun getLayoutId(): Int = R.layout.activity_check_in

}
