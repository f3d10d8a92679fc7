/*
 * Cuts the last character from an edited number whenever the text contains a dot or its integer
 * value is above 10, so typed decimals and values over 10 are undone.
 */
package pm.baoviet.office.ui.dialog.evaluation

import android.text.Editable
import android.text.TextWatcher

class EvaluationDialogUpdateUIClosure6 internal constructor() : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        try {
            if (s.toString().contains(".")) {
                s!!.replace(s.length - 1, s.length, "")
            }

            // For example, typing 5 after 10 gives 105, which is cut back to 10; empty text throws
            // and is caught.
            if (s.toString().toInt() > 10) {
                s!!.replace(s.length - 1, s.length, "")
            }
        } catch (e: NumberFormatException) {
            // Non-numeric input is left as it is.
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
