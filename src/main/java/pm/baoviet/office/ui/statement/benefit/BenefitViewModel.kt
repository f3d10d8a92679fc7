/*
 * Drives the benefit statement screen by sending UI actions and data results to a
 * BenefitNavigator. Its only state is read from DataManager. Loads use Rx Singles composed with
 * ioToMainSingleScheduler inside launch. Saves use OkResponseListener callbacks. Most calls show
 * the navigator's dialog first and hide it in each outcome handler, then report success or failure
 * through a matching navigator method.
 */
package pm.baoviet.office.ui.statement.benefit

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class BenefitViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, internal val gson : Gson)
    : BaseViewModel<BenefitNavigator>(dataManager, schedulerProvider){

    /**
     * Results go to getContactListSuccess, or to getContactListFailed with the text from
     * getMessageError. When isValidInputNumber accepts the input, " 0912 345 " becomes "0912345";
     * otherwise the text is sent unchanged, outer spaces included.
     */
    fun getAllUserByName(name: String, page: Int) {
        // numeric input (e.g. a phone number) is searched without spaces
        val textSearch = if (isValidInputNumber(name)) name.trim().replace(" ", "") else name
        launch {
            // userId is read here, so a missing stored user throws before any request is made.
            dataManager.getAllUserByNameV2(textSearch, page, this.userId.toLong())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ listContact ->
                        navigator.getContactListSuccess(listContact)
                    }) {t ->
                        t.printStackTrace()
                        navigator.getContactListFailed(t.getMessageError())
                    }
        }
    }

    fun getCurrentUser(): User? {
        return dataManager.user
    }

    /**
     * Uses !!, so it throws NullPointerException when DataManager holds no user; callers need a
     * logged-in user.
     */
    val userId: Int
        get() = dataManager.user!!.id

    /**
     * This and the other one-line methods forward a UI action to the navigator with no data call
     * or state change.
     */
    fun luuTam() {
        navigator.luuTam()
    }

    fun taoMoiToTrinh() {
        navigator.taoMoiToTrinh()
    }

    fun chiDao() {
        navigator.onClickChiDao()
    }

    fun yKien() {
        navigator.onClickYKien()
    }

    fun choYKien() {
        navigator.onClickChoYKien()
    }

    /**
     * The employee variant below differs only in the DataManager call, and both report through
     * getListLanhDaoSuccess and getListLanhDaoFailure.
     */
    fun getListLanhDaoOfUserIsLanhDao(listDepartmentId: String) {
        launch {
            navigator.showDialog()
            dataManager.getListLanhDaoCapTren(listDepartmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ listLanhDao ->
                        navigator.getListLanhDaoSuccess(listLanhDao)
                        // hideDialog is called in both handlers so the dialog shown above is
                        // closed on either outcome.
                        navigator.hideDialog()
                    }) { t ->
                        t.printStackTrace()
                        // Passes Throwable.message directly, which may be null, rather than the
                        // getMessageError text used elsewhere.
                        navigator.getListLanhDaoFailure(t.message)
                        navigator.hideDialog()
                    }
        }
    }

    fun getListLanhDaoWithUserIsEmployee(listDepartmentId: String) {
        launch {
            navigator.showDialog()
            dataManager.getListLanhDaoNhanVien(listDepartmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ listLanhDao ->
                        navigator.getListLanhDaoSuccess(listLanhDao)
                        navigator.hideDialog()
                    })
                    { t ->
                        t.printStackTrace()
                        navigator.getListLanhDaoFailure(t.message)
                        navigator.hideDialog()
                    }
        }
    }

    fun expandCollapseInfoOther() {
        navigator.expandCollapseInfoOther()
    }

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }

    fun expandCollapseThongTinPheDuyet() {
        navigator.expandCollapseThongTinPheDuyet()
    }

    fun getDetailPaymentProposal(idToTrinh: String) {
        launch {
            navigator.showDialog()
            // The dialog is hidden in every case; when status is not 1 or data is null the
            // navigator receives an error message.
            dataManager.getDetailPaymentBenefit(idToTrinh)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ bvResponse ->
                        val data = bvResponse?.data
                        // Because of the safe call, a null response fails the status check as well
                        // and takes the error branch.
                        if (bvResponse?.status == 1 && data != null) {
                            // A null data payload is reported as an error.
                            navigator.onGetDetilBenefitSuccess(data)
                        } else {
                            navigator.showErrorMessage("Không thể tải chi tiết tờ trình")
                        }
                        navigator.hideDialog()
                    }) { t ->
                        navigator.hideDialog()
                        t.printStackTrace()
                        navigator.showErrorMessage(t.getMessageError())
                    }
        }

    }

    /**
     * The request is delegated to a closure object; the Consumer classes that take
     * BenefitViewModelSearchPhongBansWithTextClosure handle its BVResponse and Throwable, and both
     * hide the dialog.
     */
    fun searchPhongBansWithText(textSearch: String) {
        launch(BenefitViewModelSearchPhongBansWithTextClosure(this, textSearch))
    }


    /**
     * The four save methods use OkResponseListener callbacks and are not wrapped in launch; each
     * callback hides the dialog before reporting.
     */
    fun saveTempPaymentProposal(requestPaymentProposal: Content) {
        navigator.showDialog()
        dataManager.saveTempPaymentProposal(requestPaymentProposal, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.luuTamThanhCong()
            }

            // ANError failures are turned into text with getMessageError; the String overload
            // passes its message through unchanged.
            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.luuTamThatBai(anError.getMessageError())
            }

            override fun onError(message: String) {
                navigator.hideDialog()
                navigator.luuTamThatBai(message)
            }
        })

    }
    /**
     * Full saves report through taoMoiThanhCong and taoMoiThatBai, while temporary saves use
     * luuTamThanhCong and luuTamThatBai.
     */
    fun savePaymentProposal(requestPaymentProposal: Content){
        navigator.showDialog()
        dataManager.savePaymentProposal(requestPaymentProposal, object :  OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.taoMoiThanhCong()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.taoMoiThatBai(anError.getMessageError())
            }

            override fun onError(message: String) {
                navigator.hideDialog()
                navigator.taoMoiThatBai(message)
            }
        })
    }
    /**
     * Reports through the same luuTam callbacks as saveTempPaymentProposal, so the navigator gets
     * identical calls for create and update.
     */
    fun saveUpdateTempPaymentProposal(requestPaymentProposal: Content){
        navigator.showDialog()
        dataManager.saveUpdateTempPaymentProposal(requestPaymentProposal,object : OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.luuTamThanhCong()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.luuTamThatBai(anError.getMessageError())
            }

            override fun onError(message: String) {
                navigator.hideDialog()
                navigator.luuTamThatBai(message)
            }
        })
    }

    /**
     * Update counterpart of savePaymentProposal, reporting through the same taoMoi callbacks.
     */
    fun saveUpdatePaymentProposal(requestPaymentProposal: Content){
        navigator.showDialog()
        dataManager.saveUpdatePaymentProposal(requestPaymentProposal,object : OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.taoMoiThanhCong()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.taoMoiThatBai(anError.getMessageError())
            }

            override fun onError(message: String) {
                navigator.hideDialog()
                navigator.taoMoiThatBai(message)
            }
        })
    }


    /**
     * Same lookup as getCurrentUser; null when DataManager holds no user.
     */
    fun getUser(): User? {
        return dataManager.user
    }

}
