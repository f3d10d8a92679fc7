package pm.baoviet.office.ui.dialog.continueapproval

class ContinueApprovalDialogInitSearchClosure2(
    private val dialog: ContinueApprovalDialog,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        // Dropping any pending search first means only the last keystroke within 500 ms triggers a
        // request; without it every character would query the server.
        dialog.handler.removeCallbacksAndMessages(null)
        dialog.handler.postDelayed(
            {
                // Page is read when the delayed task runs, not when the text changed, so a page
                // bump in between is picked up.
                dialog.mViewModel.searchUserByName(text, dialog.pageSearch)
            },
            500
        )
    }

}
