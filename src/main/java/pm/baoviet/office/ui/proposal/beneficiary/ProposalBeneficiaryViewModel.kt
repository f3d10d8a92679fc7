/*
 * Searches the signed-in user's beneficiary contacts by name or phone, one page per call, and
 * hands the result to the navigator. The page counter and the two flags are paging state kept here
 * for the screen; this class only ever advances the counter.
 */
package pm.baoviet.office.ui.proposal.beneficiary

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class ProposalBeneficiaryViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) : BaseViewModel<ProposalBeneficiaryNavigator>(dataManager, schedulerProvider) {
    var contactBenefitPersonPage = 0
    var contactBenefitPersonLoading = false
    var flagDoneBenefitPerson = false

    fun increaseContactBenefitPersonPage() {
        contactBenefitPersonPage ++
    }

    /**
     * The page is passed by the caller; the stored counter is not read here.
     */
    fun searchBenefitPersonByNameOrTelephone(inputText: String, contactBenefitPersonPage: Int) {
        // phone numbers are searched without spaces
        val textSearch = if (isValidInputNumber(inputText)) {
            // For input that isValidInputNumber accepts, " 0912 345 678 " becomes "0912345678".
            // Other text, names included, is sent untrimmed.
            inputText.trim().replace(" ", "")
        } else {
            inputText
        }
        launch {
            // The search is limited to the signed-in user's id, so getUser() must not be null
            // here. The request runs on the io scheduler and reports back on the main thread.
            dataManager
                    .searchNguoiThuHuongByNameOrSdt(textSearch, contactBenefitPersonPage, dataManager.getUser()!!.id.toLong())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.searchBenefitPersonSuccess(it)
                    }, {
                        // getMessageError turns the throwable into the text the screen shows.
                        it.printStackTrace()
                        navigator.searchBenefitPersonFailure(getMessageError(it))
                    })
        }
    }
}
