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
                // A new text is searched from the first page, whatever page the list had scrolled
                // to.
                dialog.pageSearch = 0
                dialog.mViewModel.searchUserByName(text, dialog.pageSearch)
            },
            500
        )
    }

}
