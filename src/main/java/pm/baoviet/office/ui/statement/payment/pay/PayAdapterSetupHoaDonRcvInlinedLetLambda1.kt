/*
 * Handles a chosen start date for one payment row. It flags the adapter to show file choosing for
 * this adapter position, reveals the choose-file row, sets the end date's minimum from the chosen
 * date and stores the start date on the payment. When the payment has an amount, it then
 * recalculates through the adapter.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.view.View
import android.widget.LinearLayout

import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.HoaDonAdapter
import pm.baoviet.office.widget.DateChooser

class PayAdapterSetupHoaDonRcvInlinedLetLambda1(
    private val hoaDonAdapter: HoaDonAdapter,
    private val adapter: PayAdapter,
    private val view: View,
    private val payment: Payment,
    private val adapterPosition: Int
) : DateChooser.OnChooseDateListener {
    override fun onChooseDate(day: Int, month: Int, year: Int) {
        adapter.isShowChooseFile = true
        adapter.posi = adapterPosition
        view.findViewById<LinearLayout>(R.id.llChooseFile).show()
        view.findViewById<DateChooser>(R.id.dateEnd).setMinDate(year, month - 1, day)
        payment.dateFrom = view.findViewById<DateChooser>(R.id.dateStart).dateTime
        if (payment.amount != null) {
            // with(adapter) brings PayAdapter's member extension into scope so it can be called on
            // view. The fee is computed before the remaining amount.
            with(adapter) { view.tinhCongTacPhiKhoan(payment) }
            adapter.tinhSoTienConLai(hoaDonAdapter, view, payment)
        }
    }

    override fun onDateClick() {}
}
