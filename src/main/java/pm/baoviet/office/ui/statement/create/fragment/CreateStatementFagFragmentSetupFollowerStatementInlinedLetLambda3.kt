package pm.baoviet.office.ui.statement.create.fragment

internal class CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda3(
    private val fragment: CreateStatementFagFragment,
) : (String?) -> Unit {
    /**
     * Each call cancels everything pending on the handler, not only earlier searches, then
     * schedules one search 500 ms later, from the first page; a null query searches with an empty
     * string.
     */
    override fun invoke(query: String?) {
        fragment.apply {
            // Debounce: only the last query typed within the delay is searched
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                pageSearchFollower = 0
                createStatementFagViewModel.searchUserByName(
                    query.orEmpty(),
                    pageSearchFollower,
                    CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_FOLLOWER
                )
            }, 500L)
        }
    }
}
