/*
 * Backs the submission screen: it searches users by name one page at a time, reports the contact
 * list or an error message to the navigator, and passes on save and attachment requests, while
 * picked images, files and paging flags are kept here.
 */
package pm.baoviet.office.ui.proposal.submission

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class ProposalSubmissionViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<ProposalSubmissionNavigator>(dataManager, schedulerProvider) {

    var images: ArrayList<Image> = arrayListOf()
    var attachFiles: ArrayList<AttachFile> = arrayListOf()
    /**
     * Page index for contact searches; it starts at 0 and is advanced only by increaseContactPage.
     */
    var contactPage = 0
    var contactLoading = false

    /**
     * JvmName yields getIsSet and setIsSet accessors in place of Kotlin's default naming for
     * is-prefixed properties.
     */
    @get:JvmName("getIsSetTextAfterSelect")
    @set:JvmName("setIsSetTextAfterSelect")
    var isSetTextAfterSelect = true
    @get:JvmName("getIsSetCoworkerTextAfterSelect")
    @set:JvmName("setIsSetCoworkerTextAfterSelect")
    var isSetCoworkerTextAfterSelect = true
    fun increaseContactPage() {
        contactPage++
    }

    fun save() {
        navigator.save()
    }

    fun getAllUserByName(name: String, page: Int) {
        // When isValidInputNumber accepts the text, trimming and then removing every space turns
        // "090 123" into "090123"; any other name is sent unchanged.
        val query = if (name.isValidInputNumber()) {
            name.trim().replace(" ", "")
        } else {
            name
        }
        launch {
            // Passes the logged-in user's id widened to Long; getUserId throws when no user is
            // stored.
            dataManager.getAllUserByNameV2(query, page, getUserId().toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getContactListSuccess(it)
                }, {
                    it.printStackTrace()
                    navigator.getContactListFailed(getMessageError(it))
                })
        }
    }

    fun getUserId() = dataManager.user!!.id

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }
}
