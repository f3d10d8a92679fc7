/*
 * Click listener that flips the payment's expanded flag and then asks the adapter to redraw the
 * holder's row.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.view.View

import java.util.ArrayList

import pm.baoviet.office.data.model.Payment

class PayAdapterOnBindViewHolderInlinedLetLambda1(
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : View.OnClickListener {
    override fun onClick(v: View) {
        payment.isExpand = !payment.isExpand
        // Uses the holder's position at click time rather than a position captured at bind, so the
        // row that is redrawn is the one currently showing this holder.
        adapter.notifyItemChanged(
            holder.adapterPosition
        )
    }
}
