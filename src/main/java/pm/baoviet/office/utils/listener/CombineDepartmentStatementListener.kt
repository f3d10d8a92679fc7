package pm.baoviet.office.utils.listener

/**
 * Interface dùng để bắt sự kiện tìm kiếm tờ trình toàn phòng theo phòng ban
 */
interface CombineDepartmentStatementListener {
    /**
     * Hàm được gọi khi người dùng click vào một phòng ban trong danh sách phòng ban
     * @param departmentName Tên phòng ban cần tìm
     */
    fun onCombineDepartmentStatementListener(departmentName: String)
}
