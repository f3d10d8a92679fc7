package pm.baoviet.office.utils.listener

/**
 * Interface dùng để bắt sự kiện tìm kiếm tờ trình đang đợi đại diện duyệt
 */
interface AwaitingStatementListener {
    /**
     * Hàm được gọi khi người dùng click vào nút tìm kiếm
     * @param departmentId Mã phòng ban cần tìm
     */
    fun onAwaitingStatementListener(departmentId: Int)
}
