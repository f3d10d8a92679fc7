package pm.baoviet.office.utils.listener

/**
 * Interface bắt sự kiện touch
 */
interface OnTouchListener {
    /**
     * Hàm được gọi khi TouchEvent được bắt
     * @param disAllow Có chặn view cha bắt sự kiện hay không
     */
    fun onTouchListener(disAllow: Boolean)
}
