package pm.baoviet.office.ui.statement.create.fragment

class CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda2(
    private val fragment: CreateStatementFagFragment
) : Function1<String?, Unit> {
    /**
     * Debounces typing: each change cancels the pending search and waits 500 ms for the next one.
     */
    override fun invoke(text: String?) {
        // hủy tất cả tác vụ đang chờ trong hàng đợi
        fragment.handler.removeCallbacksAndMessages(null)

        // tạo tác vụ mới trễ 500ms rồi sau đó mới search thật
        fragment.handler.postDelayed({
            // A null query is sent as an empty string; 1010 is passed as it stands.
            fragment.createStatementFagViewModel.searchUserByName(
                text ?: "",
                fragment.pageUserAcceptVacation,
                CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_ACCEPT
            )
        }, 500)
    }
}
