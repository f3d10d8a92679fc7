/*
 * Backs BillFragment through the BillNavigator callbacks. getUser reads the stored user.
 * getAllDataSource loads the data source group behind a progress dialog and parses it with Gson
 * into DataSourceType. uploadFile turns images into AttachFile entries, uploading only those whose
 * path does not start with "api/". Each request is composed with ioToMainSingleScheduler before
 * its result or error reaches the navigator.
 */
package pm.baoviet.office.ui.statement.payment.bill

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider
import java.io.File
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.getMessageError

class BillViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<BillNavigator>(dataManager, schedulerProvider) {


    /**
     * [getUser] Trả về thông tin người dùng hiện đang đăng nhập vào ứng dụng.
     */
    fun getUser(): User {
        return getDataManager().getUser()
    }

    /**
     * [getAllDataSource] Đồng bộ dữ liệu
     */
    fun getAllDataSource() {
        getNavigator().showDialog()
        // The dialog shown above is hidden in both the success and the error branch.
        launch {
            getDataManager().getDataSourceGroupToTrinh()
                .map {
                    // The response is turned back into a string and parsed, so its fields must
                    // match DataSourceType.
                    gson.fromJson(it.toString(), DataSourceType::class.java)
                }
                .compose(getSchedulerProvider().ioToMainSingleScheduler())
                .subscribe(
                    {
                        getNavigator().hideDialog()
                        getNavigator().getAllDataSourceSuccess(it)
                    },
                    {
                        getNavigator().hideDialog()
                        getNavigator().getAllDataSourceFailure(getMessageError(it))
                    }
                )
        }
    }

    fun getDetailPaymentProposal(idToTrinh: String) {

    }

    fun uploadFile(imageList: ArrayList<Image>, postion: Int) {

        // Collects one AttachFile per finished image; success is reported only when its size
        // equals imageList.size, so one failed upload means uploadFileListSuccess never fires.
        val list = ArrayList<AttachFile>()

        getNavigator().showDialog()
        imageList.forEach { image ->

            if (!image.path.startsWith("api/")) {

                val file = File(image.path)
                getDataManager().uploadFile(image.name, file)
                    .compose(getSchedulerProvider().ioToMainSingleScheduler())
                    .subscribe(
                        {
                            // Only status 1 counts as success, and the returned data becomes the
                            // attachment url.
                            if (it.status != null && it.status == 1) {
                                getNavigator().hideDialog()

                                val attachFile = AttachFile()
                                attachFile.apply {
                                    name = image.name
                                    url = it.data.toString()
                                }
                                list.add(attachFile)

                                // With 3 images where one path starts with "api/", that one is
                                // added at once and the callback fires after the second upload
                                // returns, so the list follows completion order, not input order.
                                if (list.size == imageList.size) {
                                    getNavigator().uploadFileListSuccess(list, postion)
                                }

                            } else {
                                getNavigator().hideDialog()
                                getNavigator().onError(it.message)
                            }
                        },
                        {
                            getNavigator().hideDialog()
                            getNavigator().onError(getMessageError(it))
                        }
                    )
            } else {
                // Paths starting with "api/" are reused as the url without uploading; the dialog
                // is hidden here for each such image.
                getNavigator().hideDialog()

                val attachFile = AttachFile()
                attachFile.apply {
                    name = image.name
                    url = image.path
                }
                list.add(attachFile)
                if (list.size == imageList.size) {
                    getNavigator().uploadFileListSuccess(list, postion)
                }
            }

        }
    }
}
