/*
 * Backs the screen that creates or edits a statement. Button handlers pass straight to the
 * navigator. Data requests go through launch, either as closure objects given this view model or
 * as inline RxJava chains that call DataManager, move work from the io to the main scheduler and
 * report success or error to the navigator. Most inline chains show a dialog before the call and
 * hide it when an answer or error arrives. Two search paths share state: keyword keeps the last
 * search text so later pages reuse it, and pageUserFromServer counts pages for
 * getListUserFromServer until reset sets it back to 0.
 */
package pm.baoviet.office.ui.statement.create.fragment

import androidx.lifecycle.MutableLiveData
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.SchedulerProvider
import java.io.File
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.VacationDate
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.VacationUser
import pm.baoviet.office.data.model.VacationReasonModel
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class CreateStatementFagViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<CreateStatementFagNavigator>(dataManager, schedulerProvider) {
    var isNew: Boolean = true
    internal val user = MutableLiveData<User>()
    /**
     * Sent as the page size of every searchUserWithCallback request.
     */
    val pageSize: Long = 100
    /**
     * Written by searchUserByName and searchUserRequestApprove, read by searchUserByNameNextPage
     * and loadMoreSearchResult, so a next page uses whichever search set it last.
     */
    private var keyword: String = ""

    /**
     * The stand-in colleague and the jobs they follow, as the last leave request's answer gave them.
     */
    var vacationUsers: VacationUser? = VacationUser()
    var jobNeedToDo: ArrayList<String> = ArrayList()
    /**
     * Page sent by the next getListUserFromServer call; it is read and then incremented.
     */
    private var pageUserFromServer = 0
    /**
     * Used when getListUserFromServer is called without an argument.
     */
    private var keywordUserFromServer: String? = null
    fun getAllUserByName(name: String, page: Int) {
        // Text accepted by isValidInputNumber is trimmed and loses every space, so "090 123" is
        // sent as "090123"; other text is sent unchanged.
        val input = if (name.isValidInputNumber()) {
            name.trim().replace(" ", "")
        } else {
            name
        }
        launch(CreateStatementFagViewModelGetAllUserByNameClosure(this, input, page))
    }

    fun getListVacationReason(callBack: (List<VacationReasonModel>) -> Unit) {
        launch(CreateStatementFagViewModelGetListVacationReasonClosure(this, callBack))
    }

    fun getVacationDate(callback: (VacationDate) -> Unit) {
        launch(CreateStatementFagViewModelGetVacationDateClosure(this, callback))
    }

    /**
     * Throws NullPointerException when DataManager holds no user; getCurrentUser returns null
     * instead.
     */
    val userId: Int
        get() {
            val user = dataManager.user
            return if (user != null) {
                user.id
            } else {
                throw NullPointerException()
            }
        }

    fun searchCanBoDauMoiByNameOrTelephone(inputText: String, contactCanBoDauMoiPage: Int) {
        val input = if (inputText.isValidInputNumber()) {
            inputText.trim().replace(" ", "")
        } else {
            inputText
        }
        launch(CreateStatementFagViewModelSearchCanBoDauMoiByNameOrTelephoneClosure(this, input, contactCanBoDauMoiPage))
    }

    fun getCurrentUser(): User? {
        return dataManager.user
    }

    fun luuTam() {
        navigator.onClickLuuTamTt()
    }

    fun taoMoi() {
        navigator.onClickTaoMoiTt()
    }

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }

    fun getUser(): MutableLiveData<User> {
        return user
    }

    fun luuTamToTrinh(content: Content) {
        launch(CreateStatementFagViewModelLuuTamToTrinhClosure(this, content))
    }

    fun taoMoiOrGhiNhanToTrinh(content: Content) {
        launch(CreateStatementFagViewModelTaoMoiOrGhiNhanToTrinhClosure(this, content))
    }

    fun searchPhongBansWithText(textSearch: String) {
        launch(CreateStatementFagViewModelSearchPhongBansWithTextClosure(this, textSearch))
    }

    fun uploadFile(imageList: ArrayList<Image>, requestCode: Int) {
        val images: MutableList<AttachFile> = ArrayList()
        // An empty list reports at once with a null response and no entries, without showing the
        // dialog.
        if (imageList.isEmpty()) {
            (navigator as CreateStatementFagNavigator).uploadFileListener(null, images, requestCode, -1)
            return
        }
        navigator.showDialog()
        // Entries are added as each one finishes, so their order follows completion, not input.
        // The listener fires only when the count reaches imageList.size, i.e. after the last
        // success. One failed upload leaves the count short, so the listener is not called.
        // Example: with one "api/" path and two local files, the "api/" entry is added at once and
        // the listener fires when the second upload returns.
        imageList.forEach { image: Image ->
            if (!image.path.startsWith("api/")) {
                dataManager.uploadFile(image.name, File(image.path)).compose(
                    schedulerProvider.ioToMainSingleScheduler()
                ).subscribe({ response ->
                    if (response.status == null || response.status != 1) {
                        // Show error message from server
                        navigator.hideDialog()
                        navigator.onError(response.message)
                    } else {
                        navigator.hideDialog()
                        val file: AttachFile = AttachFile()
                        file.name = image.name
                        // The stored url is the string form of response.data.
                        file.url = response.data.toString()
                        images.add(file)
                        // The response passed on is that of whichever upload finished last.
                        if (images.size == imageList.size) {
                            (navigator as CreateStatementFagNavigator).uploadFileListener(
                                response,
                                images,
                                requestCode,
                                -1
                            )
                        }
                    }
                }) { throwable ->
                    navigator.hideDialog()
                    navigator.onError(throwable.getMessageError())
                }
            } else {
                navigator.hideDialog()
                val file: AttachFile = AttachFile()
                file.name = image.name
                file.url = image.path
                images.add(file)
                if (images.size == imageList.size) {
                    (navigator as CreateStatementFagNavigator).uploadFileListener(
                        null,
                        images,
                        requestCode,
                        -1
                    )
                }
            }
        }
    }

    fun uploadFile(imageList: List<AttachFile>, requestCode: Int) {
        // Unlike the Image overload, an empty list returns without any navigator call.
        if (imageList.isEmpty()) return
        navigator.showDialog()
        val images: MutableList<AttachFile> = ArrayList()
        imageList.forEach { attachFile: AttachFile ->
            if (attachFile.url?.startsWith("api/") == true || attachFile.url == null) {
                navigator.hideDialog()
            } else {
                // Every upload gets the same images list and requestCode.
                launch(CreateStatementFagViewModelUploadFileClosure3(this, attachFile, images, requestCode))
            }
        }
    }

    fun getDetailStatement(idToTrinh: String) {
        launch(CreateStatementFagViewModelGetDetailStatementClosure(this, idToTrinh))
    }

    fun editLuuTamToTrinh(content: Content) {
        this.launch {
            navigator.showDialog()
            dataManager.updateLuuTamToTrinh(
                content
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t ->
                    navigator.hideDialog()
                    // The result of the update is passed to the navigator; failures print the
                    // stack trace and show the exception message.
                    navigator.updateLuuTamToTrinhSucess(t)
                }) { e ->
                    e.printStackTrace()
                    navigator.hideDialog()
                    navigator.showError(e.message)
                }
        }
    }

    fun editTaoMoiOrGhiNhanToTrinh(content: Content) {
        launch {
            navigator.showDialog()

            dataManager.updateCreateNewOrGhiNhanToTrinh(
                content
            ).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // The result of the update is not passed on; only success is reported.
                    navigator.updateTaoMoiOrGhiNhanToTrinhSuccess()
                }) { e ->
                    e.printStackTrace()
                    navigator.hideDialog()
                    navigator.showError(e.message)
                }
        }
    }

    fun getDanhSachPhuongTienDiChuyen() {
        // The dialog is shown here, before launch, not inside the launched work.
        navigator.showDialog()
        launch(CreateStatementFagViewModelGetDanhSachPhuongTienDiChuyenClosure(this))
    }

    fun callSearchDiaDiemSuggest(textSearch: String) {
        launch {
            navigator.showDialog()
            dataManager.searchListDiaDiemSuggest(
                textSearch
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ result ->
                    navigator.hideDialog()
                    // Only status 1 counts as success; a null status shows the server message.
                    if (result?.status == null || result.status != 1) {
                        navigator.showError(result.message)
                    } else {
                        try {
                            // result.data is written back to JSON and read as List<Place>. A
                            // failed conversion, or a null list hitting !!, is caught and shows
                            // the server message instead.
                            val type =
                                object : TypeToken<List<Place>>() {}.type
                            val items = gson.fromJson<List<Place>>(
                                gson.toJson(
                                    result.data
                                ), type
                            )
                            navigator.getListPlaceSuggestSuccess(
                                items!!
                            )
                        } catch (ex: Exception) {
                            navigator.showError(result.message)
                            ex.printStackTrace()
                        }
                    }
                }) { e ->
                    e.printStackTrace()
                    navigator.showError(e.message)
                    // Here the error is shown before the dialog is hidden.
                    navigator.hideDialog()
                }
        }
    }

    fun getCanBoPheDuyetBanDau() {
        launch(CreateStatementFagViewModelGetCanBoPheDuyetBanDauClosure(this))
    }

    fun getCanBoPheDuyetBanDauSelectDepartment(departmentId: String) {
        launch(CreateStatementFagViewModelGetCanBoPheDuyetBanDauSelectDepartmentClosure(this, departmentId))
    }

    fun setOnCalculatorTime(startTime: Long, endTime: Long, callback: (Double?) -> Unit) {
        launch(CreateStatementFagViewModelSetOnCalculatorTimeClosure(this, startTime, endTime, callback))
    }

    fun searchUserByName(keyword: String, page: Int, requestCode: Int = 0) {
        // Stored so that searchUserByNameNextPage can ask for further pages of the same text.
        this.keyword = keyword
        launch(CreateStatementFagViewModelSearchUserByNameClosure(this, keyword, page, requestCode))
    }

    fun searchUserByNameNextPage(page: Int) {
        // Always sends request code 0, whatever code the first page used.
        searchUserByName(keyword, page)
    }

    fun getNewUser() {
        navigator.showDialog()
        launch(CreateStatementFagViewModelGetNewUserClosure(this))
    }

    /**
     * Leave days and the stand-in colleague for the chosen period; callback gets the answer, also
     * when it tells of a failure. The data layer has no leave request of its own, so this asks for
     * the user's leave days and the period is not sent.
     */
    fun requestVacationDate(
        reason: String,
        startTime: Long?,
        endTime: Long?,
        uploadFileTemp: List<AttachFile>?,
        callback: (VacationDate) -> Unit
    ) {
        getVacationDate(callback)
    }

    /**
     * Pages of the users a leave is handed to (request code 1010); reset starts again at page 0.
     */
    fun reset() {
        pageUserFromServer = 0
    }

    /**
     * The default is read at call time, so a call without an argument repeats the last keyword. A
     * null keyword is sent as "". After reset, successive calls ask for pages 0, 1, 2.
     */
    fun getListUserFromServer(keyword: String? = keywordUserFromServer) {
        keywordUserFromServer = keyword
        searchUserByName(keyword ?: "", pageUserFromServer++, 1010)
    }

    /**
     * The first page of the business group search (request code 1007).
     */
    fun searchUser(keyword: String, isNewSearch: Boolean) {
        searchUserByName(keyword, 0, 1007)
    }

    fun loadMoreSearchResult(page: Int, callback: (List<UserSearch>) -> Unit) {
        // Uses the stored keyword, which searchUserByName also writes.
        searchUserWithCallback(keyword, page, callback)
    }

    fun searchUserRequestApprove(keyword: String, callback: (List<UserSearch>) -> Unit) {
        this.keyword = keyword
        searchUserWithCallback(keyword, 0, callback)
    }

    /**
     * The callback gets only successful results; errors go to navigator.showError. No dialog is
     * shown.
     */
    private fun searchUserWithCallback(keyword: String, page: Int, callback: (List<UserSearch>) -> Unit) {
        launch {
            dataManager.getAllUserByNameNew(keyword, page, pageSize)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ callback(it) }) { navigator.showError(it?.message) }
        }
    }
}
