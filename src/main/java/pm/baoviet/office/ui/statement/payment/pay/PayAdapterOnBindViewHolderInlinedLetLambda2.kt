/*
 * Recomputes a payment row's remaining amount whenever the watched money field changes. The new
 * text is taken as the advance and stored on the payment. The paid-amount and fee fields are then
 * read from the row view, and paid + fee − advance is written both to the remaining-amount field
 * and to payment.totalAmount.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.view.View

import java.util.ArrayList

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial

class PayAdapterOnBindViewHolderInlinedLetLambda2(
    private val view: View,
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : CustomEditTextMoneyMaterial.ListenerEvent {
    override fun onTextChangeAfter(text: String) {
        // Blank or whitespace-only text counts as an advance of 0.
        val advance: Long = if (text.trim { it <= ' ' }.isNotEmpty()) text.toLong() else 0
        payment.advanceAmount = advance
        val money = if (view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan).text
                .isEmpty()
        ) 0L else view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan).text
            .toLong()
        val fee = if (view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).text
                .isEmpty()
        ) 0L else view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).text.toLong()
        // For example, 1000000 + 200000 − 300000 gives 900000, and an advance above the sum gives
        // a negative remaining amount.
        val total_money = money + fee - advance
        view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienConLai).setText(
            total_money.toString() + ""
        )
        payment.totalAmount = total_money
    }
}
