/*
 * Debounces approver search text. Each call drops pending handler work and schedules a search 500
 * ms later from page 0, with null text searched as an empty string.
 */
package pm.baoviet.office.ui.statement.create.fragment

class CreateStatementFagFragmentInitSearchUserApproveStatementClosure2 (
    private val fragment: CreateStatementFagFragment
) : (String?) -> Unit{
    override fun invoke(text: String?) {
        fragment.apply {
            // Passing null removes every pending callback on the fragment's shared handler,
            // including ones posted by other listeners.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(object  : Runnable{
                override fun run() {
                    pageSearchApprove = 0
                    createStatementFagViewModel.searchUserByName(
                        text?:"",
                        pageSearchApprove,
                        CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_APPROVE
                    )
                }
            }, 500)
        }
    }

}
