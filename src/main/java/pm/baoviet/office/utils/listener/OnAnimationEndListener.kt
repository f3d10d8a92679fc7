package pm.baoviet.office.utils.listener

/**
 * Interface bắt sự kiện kết thúc animation
 */
interface OnAnimationEndListener {
    /**
     * Hàm được gọi khi animation kết thúc
     */
    fun onAnimationEndListener()
}
