/*
 * MultiSelectExecutorViewModel calls select and cancel straight through. For each getAllUserByName
 * request it calls one of the two contact-list callbacks.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import com.base.BaseNavigator

import pm.baoviet.office.data.model.Contact

/**
 * Implemented by MultiSelectExecutorDialog: the Select and Cancel buttons and the results of the
 * user search.
 */
interface MultiSelectExecutorNavigator : BaseNavigator {
    fun select()
    fun cancel()
    fun getContactListSuccess(contactList: List<Contact>)
    fun getContactListFailed(msg: String)
}
