/*
 * Saves a batch of contacts one at a time and searches users for contact pickers, and reports
 * results through a navigator of type N. The public saveContact clears the id list for the chosen
 * role and starts a recursive pass that consumes contactNeedSave from its head. Contacts without
 * an id are created on the server first, and contacts that already have one are taken as they are.
 * Each id is appended to executorIdList or coworkerIdList, and when the queue empties the
 * navigator receives the list. A failed create stops the pass.
 */
package pm.baoviet.office.ui.contactbase

import com.google.gson.Gson
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

open class ContactBaseViewModel<N : ContactBaseNavigator>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<N>(dataManager, schedulerProvider) {

    /**
     * Holds the queue being saved. Only the public saveContact sets it, so the private overload
     * must not run before that call.
     */
    protected lateinit var contactNeedSave: MutableList<Contact>
    protected var isShowEditMessage: Boolean = false
    protected var executorIdList: MutableList<Int> = mutableListOf()
    protected var coworkerIdList: MutableList<Int> = mutableListOf()

    val userId: Int
        get() = dataManager.user!!.id

    val userInfo: User?
        get() = dataManager.user

    /**
     * The caller's own list is stored and shrunk by removeAt, so after a full pass it is empty. It
     * must hold at least one contact, because the first step reads index 0.
     */
    fun saveContact(contactList: MutableList<Contact>, isExecution: Boolean) {
        navigator.showDialog()
        this.contactNeedSave = contactList
        if (isExecution) executorIdList.clear()
        else coworkerIdList.clear()
        saveContact(isExecution)
    }

    fun getIsShowEditMessage(): Boolean {
        return isShowEditMessage
    }

    /**
     * Handles the head contact and then calls itself for the rest, so ids come out in list order.
     * For example, new contacts A and B yield [idA, idB], and B is only sent after A's create
     * returns.
     */
    private fun saveContact(isExecution: Boolean) {
        if (contactNeedSave[0].id == null) {
            contactNeedSave[0].parentUserId = userId.toLong()
            //Call create new contact
            dataManager.saveContact(contactNeedSave[0])
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    Consumer {
                        contactNeedSave.removeAt(0)
                        // A created contact whose send_active is 0 sets the flag that
                        // getIsShowEditMessage reads, and nothing here resets it.
                        if (it.send_active == 0) isShowEditMessage = true

                        it.id?.apply {
                            if (isExecution) executorIdList.add(this)
                            else coworkerIdList.add(this)
                        }

                        if (contactNeedSave.isEmpty()) {
                            if (isExecution) navigator.saveAllContactExecutorSuccess(executorIdList)
                            else navigator.saveAllContactCoworkerSuccess(coworkerIdList)
                        } else saveContact(isExecution)
                    },
                    Consumer {
                        // On failure the failed contact and the ones after it stay queued. Ids
                        // gathered so far are kept until the next public saveContact clears them.
                        navigator.onError(it.getMessageError())
                        navigator.hideDialog()
                    }
                )
        } else {
            contactNeedSave[0].id?.apply {
                if (isExecution) executorIdList.add(this)
                else coworkerIdList.add(this)
            }
            contactNeedSave.removeAt(0)
            if (contactNeedSave.isEmpty()) {
                if (isExecution) navigator.saveAllContactExecutorSuccess(executorIdList)
                else navigator.saveAllContactCoworkerSuccess(coworkerIdList)
            } else saveContact(isExecution)
        }
    }

    fun select() {
        navigator.select()
    }

    fun cancel() {
        navigator.cancel()
    }

    fun getAllUserByName(name: String, page: Int) {

        // Input that passes isValidInputNumber is trimmed and stripped of every space, so "090
        // 123" is sent as "090123". Any other text is sent unchanged.
        val input = if (name.isValidInputNumber()) {
            name.trim().replace(" ", "")
        } else {
            name
        }

        launch {
            dataManager.getAllUserByName(input, page, userId.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    Consumer {
                        navigator.getContactListSuccess(it)
                    },
                    Consumer {
                        it.printStackTrace()
                        navigator.getContactListFailed(it.getMessageError())
                    }
                )
        }
    }

    fun isOtherUser(): Boolean {
        return dataManager.user!!.userType != null && dataManager.user!!.userType == 2
    }

}
