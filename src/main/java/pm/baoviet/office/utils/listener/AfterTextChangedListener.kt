package pm.baoviet.office.utils.listener

/**
 * Interface bắt sự kiện sau khi text thay đổi
 */
interface AfterTextChangedListener {
    /**
     * Hàm được gọi khi text đã thay đổi
     * @param text Chuỗi kí tự được thay đổi
     */
    fun onAfterTextChangedListener(text: String)
}
