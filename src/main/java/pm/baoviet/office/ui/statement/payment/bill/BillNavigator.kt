package pm.baoviet.office.ui.statement.payment.bill

import com.base.BaseNavigator
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.request.AttachFile

/**
 * Callbacks from BillViewModel to the screen.
 */
interface BillNavigator : BaseNavigator {
    /**
     * Thành công của việc đồng bộ dữ liệu.
     */
    fun getAllDataSourceSuccess(dataSourceType: DataSourceType)

    /**
     * Thất bại của việc đồng bộ dữ liệu.
     */
    fun getAllDataSourceFailure(messageError: String)

    /**
     * Xảy ra lỗi khi thực hiện 1 tác vụ nào đó.
     */
    fun onError(messageError: String)

    /**
     * Upload file lên máy chủ thành công.
     *
     * @param pathList List file
     * @param postion Vị trí để update dữ liệu cho hóa đơn.
     */
    fun uploadFileListSuccess(pathList: List<AttachFile>, postion: Int)
}
