package pm.baoviet.office.utils.listener

/**
 * Interface bắt sự kiện click vào TextView mà có set SpannableString
 */
interface OnClickSpannableStringListener {
    /**
     * Hàm được gọi khi click vào TextView mà có set SpannableString
     */
    fun onClickSpannableStringListener()
}
