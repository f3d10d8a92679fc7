/*
 * Drives navigation between the chat screens, which all swap into one container. Fragments ask for
 * a new page through EventBus events, which are handled only between onStart and onStop and
 * deferred by a posted runnable. They ask for the chat list or the member list through the
 * navigator methods. onBackPressed has whatever is now shown set up the shared toolbar again, and
 * a footer event shows or hides the bottom bar.
 */
package pm.baoviet.office.ui.statement.exchange.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentManager
import com.event.EventNextFragment
import com.utils.KeyboardUtils
import com.utils.ext.hide
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.databinding.ActivityChatBinding
import pm.baoviet.office.ui.chat.member.MemberListFragment
import pm.baoviet.office.ui.statement.exchange.ChatRoomFragment
import pm.baoviet.office.ui.statement.exchange.ExchangeFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateFooter

/**
 * The chat screen opened from outside the main screen. It starts on the chat list (filtered by the
 * task in the "TASK" extra, if any) and opens the room at once when the extras name a group
 * ("KEY_CHAT_GROUP_INFO" or "KEY_GROUP_ID"). The chat screens share this activity's toolbar.
 */
class ChatActivity : BaseActivity<ActivityChatBinding, ChatActivityViewModel>(), ChatActivityNavigator {

    private val chatActivityViewModel: ChatActivityViewModel by viewModel()

    override fun getBindingVariable(): Int = 18

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun getViewModel(): ChatActivityViewModel = chatActivityViewModel

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        chatActivityViewModel.setNavigator(this)
        // On recreation the fragment manager restores the pages itself, and opening them again
        // would stack duplicates.
        if (savedInstanceState != null) return
        val extras = intent.extras ?: Bundle()
        // The list is the base page and is off the back stack, so back from it closes the
        // activity. The room opened over it is on the stack, so back from the room returns to the
        // list.
        openFragment(R.id.container_main, ExchangeFragment::class.java, extras, false)
        if (extras.containsKey("KEY_CHAT_GROUP_INFO") || extras.containsKey("KEY_GROUP_ID")) {
            openFragment(R.id.container_main, ChatRoomFragment::class.java, extras, true)
        }
    }

    /**
     * Toolbar with only a back arrow; each chat screen then sets its own title and actions.
     */
    fun setUpToolBarBase() {
        val toolbar = binding.toolbar
        toolbar.setBackgroundToolbar(R.color.colorPrimary)
        toolbar.hideAllView()
        toolbar.showIconHome(R.drawable.ic_back_bv)
        toolbar.setTitleText("")
        toolbar.setColorTitle(Color.WHITE)
        toolbar.setOnClickIconHome {
            onBackPressed()
        }
    }

    override fun onViewListChat() {
        // Pops every page on the back stack, then puts a fresh list in place of the base page.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        openFragment(R.id.container_main, ExchangeFragment::class.java, intent.extras ?: Bundle(), false)
    }

    /**
     * The members of the room open, else of the group this screen was opened with: both name it by
     * "KEY_CHAT_GROUP_INFO" or "KEY_GROUP_ID", handed on as the "KEY_GROUP_CHAT_ID" that
     * MemberListFragment fetches.
     */
    override fun onViewMemberList() {
        val room = supportFragmentManager.findFragmentById(R.id.container_main) as? ChatRoomFragment
        // The bundle is copied, so adding KEY_GROUP_CHAT_ID leaves the room's and the intent's
        // bundles untouched.
        val extras = Bundle(room?.arguments ?: intent.extras ?: Bundle())
        // GroupInfo wins. Otherwise KEY_GROUP_ID is read as a long and narrowed to int, which
        // gives 0 when neither key is present.
        val groupId = extras.getParcelable<GroupInfo>("KEY_CHAT_GROUP_INFO")?.id ?: extras.getLong("KEY_GROUP_ID").toInt()
        extras.putInt("KEY_GROUP_CHAT_ID", groupId)
        openFragment(R.id.container_main, MemberListFragment::class.java, extras, true)
    }

    /**
     * After a pop, the screen now shown sets the shared toolbar up again; the chat list shown again
     * fetches its rows again (a room read over it has changed their unread counts).
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val shown = supportFragmentManager.findFragmentById(R.id.container_main)
        (shown as? OnSetUpToolBar)?.setUpToolBar()
        // Skipped when back has closed the activity.
        if (!isFinishing) (shown as? ExchangeFragment)?.reloadData()
    }

    /**
     * A page opened without the back stack over pages kept on it (the room a new group opens from
     * its name page) takes their place over the chat list, so that back shows the list.
     */
    @Subscribe
    fun onEventNextFragment(event: EventNextFragment) {
        KeyboardUtils.hideKeyboard(this)
        // Posted, so the page opens only after the current event dispatch returns.
        Handler().post {
            // When the event asks for no back stack, the pop reports whether any pages were
            // removed. If so, the new page is added to the stack over the list; if the stack was
            // empty, the new page replaces the base page.
            val addBack = event.isAddToBackStack ||
                supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            openFragment(R.id.container_main, event.clazz, event.bundle, addBack)
        }
    }

    @Subscribe
    fun onEventNextFragmentTask(event: EventNextFragmentTask) {
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            // Unlike onEventNextFragment, this uses the back stack flag exactly as given.
            openFragment(R.id.container_main, event.clazz, event.bundle, event.isAddToBackStack)
        }
    }

    @Subscribe
    fun onEventUpdateFooter(event: EventUpdateFooter) {
        if (event.isShow) binding.footer.show() else binding.footer.hide()
    }
}
