/*
 * MultiSelectExecutorUserViewModel sends select, cancel and the getAllUserByNameV2 results here,
 * and never to the base class's navigator.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import com.base.BaseNavigator

import pm.baoviet.office.data.model.ContactModel

/**
 * Implemented by MultiSelectExecutorUserDialog: as MultiSelectExecutorNavigator, with the search
 * results as ContactModel.
 */
interface MultiSelectExecutorUserNavigator : BaseNavigator {
    fun select()
    fun cancel()
    fun getContactListSuccess(contactList: List<ContactModel>)
    fun getContactListFailed(msg: String)
}
