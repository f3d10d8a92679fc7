/*
 * Declares the callbacks the proposal content screen receives for transport loading, address
 * search and group search results, each as success with data or failure with a message, plus a
 * general error.
 */
package pm.baoviet.office.ui.proposal.content

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.Place

interface ProposalContentNavigator : BvNavigator, BaseNavigator {

    fun onError(msg: String)
    fun getTransportsSuccess(transports: List<DataSourceItem2>)
    fun getAddressSuccess(listPlace: List<Place>)
    fun getAddressFailure(message: String)
    fun searchGroupSuccess( contactsGroup: List<Contact>)
    fun searchGroupFailure(messageError: String)
}
