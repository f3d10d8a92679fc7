/*
 * Formats the loan amount field with US digit grouping while the user types. run attaches a
 * TextWatcher to editMoney, so the fragment view must exist when it is called. On each change that
 * differs from the last written text, the watcher detaches itself and reads the amount through
 * getMoneyLoan. It then parses that amount, writes the formatted value back with the cursor at the
 * end, and reattaches.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

import java.text.NumberFormat
import java.util.Locale

import pm.baoviet.office.R

class CreateStatementFagFragmentInitLoanClosure(private val fragment: CreateStatementFagFragment) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<TextInputEditText>(R.id.editMoney)
            .addTextChangedListener(object : TextWatcher {

                // Last text this watcher wrote; a change equal to it is skipped.
                private var current = ""

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString() != current) {
                        // Detached before setText, since writing the field would otherwise call
                        // onTextChanged again from inside itself.
                        fragment.view!!.findViewById<TextInputEditText>(R.id.editMoney)
                            .removeTextChangedListener(this)

                        val moneySearch = fragment.getMoneyLoan()
                        // An empty amount skips formatting, but the watcher is still reattached
                        // below.
                        if (moneySearch.isNotEmpty()) {
                            try {
                                val moneyDouble = moneySearch.toDouble()

                                val myFormat =
                                    NumberFormat.getNumberInstance(Locale.US)
                                // Example: a parsed value of 1234567.0 becomes "1,234,567".
                                current = myFormat.format(moneyDouble) + ""
                                fragment.view!!.findViewById<TextInputEditText>(R.id.editMoney)
                                    ?.setText(current)
                                // The cursor is set to the end because the grouped text can be
                                // longer than what was typed.
                                fragment.view!!.findViewById<TextInputEditText>(R.id.editMoney)
                                    ?.setSelection(current.length)
                            } catch (e: Exception) {
                                // An amount that fails to parse is only logged, and the field
                                // keeps what was typed.
                                e.printStackTrace()
                            }
                        }

                        fragment.view!!.findViewById<TextInputEditText>(R.id.editMoney)
                            .addTextChangedListener(this)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
    }
}
