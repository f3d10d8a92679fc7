/*
 * Backs the proposal advance screen. It forwards save to the navigator and runs a benefit person
 * search by name or phone through the data manager. Results or an error message reach the
 * navigator after the ioToMainSingleScheduler transformer is applied. The page counter and flags
 * are public state for callers to read and update.
 */
package pm.baoviet.office.ui.proposal.advance

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class ProposalAdvanceViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) : BaseViewModel<ProposalAdvanceNavigator>(dataManager, schedulerProvider) {
    /**
     * Starts at 0 and only increaseContactBenefitPersonPage changes it here. Searches take the
     * page as an argument instead of reading this field.
     */
    var contactBenefitPersonPage = 0
    var contactBenefitPersonLoading = false
    var flagDoneBenefitPerson = false

    fun save() {
        navigator.save()
    }

    fun increaseContactBenefitPersonPage() {
        contactBenefitPersonPage ++
    }

    /**
     * The page parameter shadows the field of the same name, so the caller picks which page is
     * fetched.
     */
    fun searchBenefitPersonByNameOrTelephone(inputText: String, contactBenefitPersonPage: Int) {
        val textSearch: String
        // phone numbers are searched without spaces
        textSearch = if (isValidInputNumber(inputText)) {
            // For example, if " 090 123" counts as a number, it becomes "090123". Other text is
            // passed untrimmed.
            inputText.trim().replace(" ", "")
        } else {
            inputText
        }
        launch {
            // getCurrentUser is force-unwrapped, so running this with no stored user throws inside
            // launch.
            dataManager
                    .searchNguoiThuHuongByNameOrSdt(textSearch, contactBenefitPersonPage, getCurrentUser()!!.id.toLong())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.searchBenefitPersonSuccess(it)
                    }, {
                        // On failure, the error is printed and converted into a display message.
                        // On success, the list is passed on unchanged.
                        it.printStackTrace()
                        navigator.searchBenefitPersonFailure(getMessageError(it))
                    })
        }
    }

    fun getCurrentUser(): User? {
        return dataManager.getUser()
    }
}
