package pm.baoviet.office.utils.listener

import pm.baoviet.office.data.model.response.ReportStatement

/**
 * Interface dùng để get bắt kết quả trả về của việc đếm số lượng tờ trình đang đợi đại diện duyệt
 */
interface AwaitingStatementCountListener {
    /**
     * Hàm được gọi khi tìm kiếm thành công. Kết quả trả về là danh sách tờ trình đang đợi đại diện duyệt
     * @param awaitingStatements Kết quả trả về là danh sách tờ trình đang đợi đại diện duyệt
     */
    fun onAwaitingStatementCountListener(awaitingStatements: List<ReportStatement>)
}
