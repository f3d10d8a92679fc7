package pm.baoviet.office.utils.listener

import pm.baoviet.office.data.model.response.CombineDepartmentStatement

/**
 * Interface dùng để get bắt kết quả trả về của việc đếm số lượng tờ trình của các phòng
 */
interface CombineDepartmentStatementCountListener {
    /**
     * Hàm được gọi khi tìm kiếm thành công. Kết quả trả về là danh sách tờ trình của các phòng
     * @param combineStatements Danh sách tờ trình của các phòng
     */
    fun onCombineDepartmentStatementCountListener(combineStatements: List<CombineDepartmentStatement>)
}
