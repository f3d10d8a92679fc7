/*
 * Text watcher that copies the final text into payment.note after every edit; a null Editable
 * stores null. Only afterTextChanged does any work.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.text.Editable
import android.text.TextWatcher

import java.util.ArrayList

import pm.baoviet.office.data.model.Payment

class PayAdapterOnBindViewHolderInlinedLetLambda3(
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        payment.note =  s?.toString()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

}
