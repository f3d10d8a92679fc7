package pm.baoviet.office.utils.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.util.Locale
import pm.baoviet.office.utils.listener.AfterTextChangedListener

/**
 * Reformats typed digits as a grouped amount with no fraction, e.g. "1234" becomes "1.234" under a
 * dollar-style currency format.
 */
class MoneyTextWatcher : TextWatcher {

    private val editTextWeakReference: WeakReference<EditText>
    private val listener: AfterTextChangedListener?
    private var current = ""
    private val editText: EditText?

    constructor(editText: EditText, afterTextChangedListener: AfterTextChangedListener?) {
        this.editTextWeakReference = WeakReference<EditText>(editText)
        this.listener = afterTextChangedListener
        this.editText = editTextWeakReference.get()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString() != current) {
            // Detach while rewriting the text so setText does not re-enter this watcher
            editText?.removeTextChangedListener(this)
            val cleanString = s.toString().replace("[$,.]".toRegex(), "")

            if (cleanString.isNotEmpty()) {
                // Zero fraction digits, so the result is grouped whole units only; the currency
                // format is the US one whatever the device's locale, so only "$" and "," come in.
                current = NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(cleanString.toDouble())
            } else {
                current = cleanString
            }
            current = current.replace("$", "")
            // Turns "$1,234" into "1,234" and then "1.234", so dots become the grouping separator.
            current = current.replace(",", ".")
            editText?.setText(current)
            // Puts the caret at the end, since the rewritten text can change length.
            editText?.setSelection(current.length)
            editText?.addTextChangedListener(this)
        }
    }

    /**
     * Passes the text on after formatting so the listener sees the reformatted value.
     */
    override fun afterTextChanged(editable: Editable) {
        listener?.onAfterTextChangedListener(editable.toString())
    }
}
