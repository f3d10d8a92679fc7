package pm.baoviet.office.ui.contactbase

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter

/**
 * A screen with a contact search panel: the search results (executorAdapter, paged by
 * contactPage) and the people picked so far (selectedExecutorAdapter).
 */
abstract class ContactBaseFragment<T : ViewDataBinding, V : ContactBaseViewModel<*>> : BaseFragment<T, V>(),
    ContactBaseNavigator, ExecutorAdapter.OnContactChangeListener {

    protected var contactPage = 0
    protected var executorAdapter = ExecutorAdapter()
    protected var selectedExecutorAdapter = SelectedExecutorAdapter()

    /**
     * Sets up the search panel; subclasses call this first from their own updateUI.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        executorAdapter.listener = this
        setupContactRcv()
        filterContact()
        listenExecutorTextFocusChange()
        processListenerForSelectContact()
    }

    abstract fun setupContactRcv()

    abstract fun filterContact()

    abstract fun listenExecutorTextFocusChange()

    abstract fun processListenerForSelectContact()

    abstract fun getTextSearch(): String

    abstract fun updateSearchContactList(contactList: List<Contact>)

    abstract fun setShowHideContactList()

    abstract fun selectExecutor()

    abstract fun hideDoneButton()
}
