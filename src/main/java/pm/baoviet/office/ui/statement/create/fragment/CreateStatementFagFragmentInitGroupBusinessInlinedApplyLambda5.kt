package pm.baoviet.office.ui.statement.create.fragment

class CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda5(
    private val fragment: CreateStatementFagFragment
) : Function1<String?, Unit> {
    /**
     * Debounces typing: each change cancels the pending search and schedules a new one, from the
     * first page.
     */
    override fun invoke(text: String?) {
        // hủy tất cả tác vụ đang chờ trong hàng đợi
        fragment.handler.removeCallbacksAndMessages(null)

        // tạo tác vụ mới trễ 500ms rồi sau đó mới search thật
        fragment.handler.postDelayed({
            fragment.pageUserGroupSearch = 0
            // A null query is sent as an empty string.
            fragment.createStatementFagViewModel.searchUserByName(text ?: "", fragment.pageUserGroupSearch, CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_GROUP)
        }, 500)
    }
}
