/*
 * Hosts GroupTaskFragment in the container_giao_viec area, shows the stored user's name and routes
 * the navigator callbacks from AssignGroupViewModel. updateUI sets up the toolbar and registers
 * this activity as navigator before the fragment is opened. save reaches into that container for
 * the fragment, so it only acts once the fragment has been added.
 */
package pm.baoviet.office.ui.assign_group

import android.os.Bundle
import android.os.Handler
import com.utils.ext.startActivity
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityAssignGroupBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment

class AssignGroupActivity : BaseActivity<ActivityAssignGroupBinding, AssignGroupViewModel>(),
    AssignGroupNavigator {
    private val assignViewModel by viewModel<AssignGroupViewModel>()
    override fun getBindingVariable() = 6

    override fun getLayoutId() = R.layout.activity_assign_group

    override fun getViewModel(): AssignGroupViewModel {
        return assignViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        setupToolbar()
        viewModel.navigator = this
        overridePendingTransitionEnter()
        assignViewModel.getUser()?.let {
            binding.tvName.text = it.name
        }
        // Falls back to an empty Bundle when the activity was started without extras, then sets
        // CRUD_TASK to -1 in the arguments passed to the fragment.
        val b = intent.extras ?: Bundle()
        b.putInt("CRUD_TASK", -1)
        // The no-argument Handler posts to this thread's looper, so the fragment opens on a later
        // pass of the main message queue rather than inside updateUI.
        Handler().post {
            openFragment(
                R.id.container_giao_viec,
                GroupTaskFragment::class.java,
                b,
                true
            )
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(binding!!.layoutToolbar.toolbar)
        binding!!.layoutToolbar.tvTitle.text = getString(R.string.tao_viec_nhom)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding!!.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_bv)
        binding!!.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }


    override fun accountInfo() {
        startActivity(this, AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Does nothing unless the container holds a GroupTaskFragment; any exception is only printed,
     * so a failed save leaves the screen open.
     */
    override fun save() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            if (fragment is GroupTaskFragment) {
                fragment.save()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The exit animation is applied right after super.finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }
}
