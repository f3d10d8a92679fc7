/*
 * Relays screen actions and remote lookups to a navigator: saving, loading transport options,
 * searching address suggestions and searching groups by name or phone. Each lookup is a
 * DataManager Single that runs through ioToMainSingleScheduler inside launch, and its result or a
 * getMessageError message goes back to the navigator. The transport and address lookups show a
 * dialog and hide it on both outcomes. The group search sends a page number and the current user's
 * id, and contactGroupPage is a counter that increaseContactGroupPage advances from 0.
 */
package pm.baoviet.office.ui.proposal.content

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber
import java.lang.reflect.Type

class ProposalContentViewModel(dataManager: DataManager,
                               schedulerProvider: SchedulerProvider,
                               val gson: Gson) :
        BaseViewModel<ProposalContentNavigator>(dataManager, schedulerProvider) {

    var contactGroupLoading = false
    var contactGroupPage = 0
    var flagDoneGroup = false
    var flagSelectAddress = false


    fun save() {
        navigator.save()
    }

    fun getTransports() {
        navigator.showDialog()
        launch {
            dataManager
                    .getDataSourceGroupToTrinh()
                    .map {
                        // The response is turned into its string form and parsed again, so that
                        // string must be JSON matching DataSourceType.
                        gson.fromJson(it.toString(), DataSourceType::class.java)
                    }
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        // Only the cataTranpost part of the parsed result reaches the navigator.
                        navigator.getTransportsSuccess(it.cataTranpost)
                    }, { e ->
                        navigator.hideDialog()
                        navigator.onError(getMessageError(e))
                    })
        }
    }

    fun searchAddress(textSearch: String) {
        launch {
            navigator.showDialog()
            dataManager.searchListDiaDiemSuggest(textSearch)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        navigator.hideDialog()
                        // status 1 means the lookup succeeded
                        if (response.status == 1) {

                            try {
                                // A TypeToken keeps the element type of the list, because a plain
                                // List class would make Gson build untyped map elements in place
                                // of Place.
                                val type: Type = object : TypeToken<List<Place?>?>() {}.type
                                // The untyped data is written back to JSON so that it can be
                                // parsed again with the typed list above.
                                val s = gson.toJson(response.data)
                                val list: List<Place> = gson.fromJson(s, type)
                                navigator.getAddressSuccess(list)

                            } catch (e: Exception) {
                                // The message of a parse exception can be null, and then the
                                // default text is reported instead.
                                navigator.getAddressFailure(e.message ?: "Lỗi không xác định")
                                e.printStackTrace()
                            }

                        } else {
                            navigator.getAddressFailure(response.message ?: "Lỗi không xác định")
                        }
                    }, { e ->
                        e.printStackTrace()
                        // On a failed call the failure is reported before the dialog is hidden,
                        // which is the reverse of the success path.
                        navigator.getAddressFailure(getMessageError(e))
                        navigator.hideDialog()
                    })
        }

    }

    fun searchGroupByNameOrTelephone(inputText: String, contactGroupPage: Int) {
        var s: String
        // Numeric input loses every space, so " 090 123 " becomes "090123"; other text is sent
        // exactly as typed.
        s = if (isValidInputNumber(inputText)) {
            inputText.trim().replace(" ", "")
        } else {
            inputText
        }

        launch {
            dataManager
                    .searchDanhSachDoanByNameOrTelephone(s, contactGroupPage, getCurrentUser()!!.id.toLong())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        navigator.searchGroupSuccess(response)
                    }, {
                        it.printStackTrace()
                        navigator.searchGroupFailure(getMessageError(it))
                    })
        }

    }

    fun increaseContactGroupPage(){
        contactGroupPage++
    }

    fun getCurrentUser(): User? {
        return dataManager.user
    }

}
