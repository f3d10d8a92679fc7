package pm.baoviet.office.utils.listener

/**
 * Interface dùng để bắt sự kiện tìm kiếm tờ trình toàn phòng theo phòng ban
 */
interface AllDepartmentStatementListener {
    /**
     * Hàm được gọi khi người dùng click vào một phòng ban trong danh sách phòng ban
     * @param departmentId Mã phòng ban cần tìm
     * @param statementType Kiểu tìm kiếm
     * @param isPersonal Có phải là tìm kiếm cá nhân hay không
     */
    fun onAllDepartmentStatementListener(departmentId: Int, statementType: Int, isPersonal: Boolean)
}
