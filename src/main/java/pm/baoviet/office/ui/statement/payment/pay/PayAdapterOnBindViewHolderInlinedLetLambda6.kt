/*
 * On click, passes the adapter's content and the holder's current position to the adapter's
 * item-click listener to choose a file. The click does nothing while content is null.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.view.View

import java.util.ArrayList

import pm.baoviet.office.data.model.Payment

class PayAdapterOnBindViewHolderInlinedLetLambda6(
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = adapter.content
        if (content != null) adapter.mOnItemClickListener.onClickSelectFile(
            content,
            holder.adapterPosition
        )
    }
}
