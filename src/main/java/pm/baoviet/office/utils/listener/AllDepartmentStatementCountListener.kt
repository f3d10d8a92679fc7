package pm.baoviet.office.utils.listener

import pm.baoviet.office.data.model.response.AllDepartmentStatement

/**
 * Interface dùng để trả về số lượng tờ trình của các phòng ban
 */
interface AllDepartmentStatementCountListener {
    /**
     * Hàm được gọi khi dữ liệu của các phòng ban được tìm thấy
     * @param allDepartmentStatements Danh sách tờ trình của các phòng ban
     */
    fun onAllDepartmentStatementCountListener(allDepartmentStatements: List<AllDepartmentStatement>)
}
