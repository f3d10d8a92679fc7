/*
 * Debounced handler for location search text: each call cancels pending handler work, then after
 * 500 ms dismisses the popup for empty text or searches unless the text equals the chosen
 * location's name.
 */
package pm.baoviet.office.ui.statement.create.fragment

internal class CreateStatementFagFragmentInitDiaDiemClosure2(private val fragment: CreateStatementFagFragment) :
    (String?) -> Unit {
  override fun invoke(key: String?) {
    fragment.handler.removeCallbacksAndMessages(null)
    fragment.handler.postDelayed(object : Runnable {
      override fun run() {
        if (key.isNullOrEmpty()) {
          fragment.popupSearchCollaborate?.dismiss()
        } else if (key != fragment.locationCollaborate?.name) {
          fragment.createStatementFagViewModel.callSearchDiaDiemSuggest(key)
        }
      }
    }, 500L)
  }
}
