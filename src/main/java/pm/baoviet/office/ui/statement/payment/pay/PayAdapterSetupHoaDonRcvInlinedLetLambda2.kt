/*
 * Listener for a payment row's date picker. Once a date is picked, it marks that row in PayAdapter
 * as showing the file chooser and reveals the chooser. It then caps the start date at the picked
 * date and copies the end date into the payment. When the payment has an amount, it reruns the fee
 * and remaining-balance calculations for that row.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.HoaDonAdapter
import pm.baoviet.office.widget.DateChooser

@SuppressLint("SetTextI18n")
class PayAdapterSetupHoaDonRcvInlinedLetLambda2(
    private val hoaDonAdapter: HoaDonAdapter,
    private val payAdapter: PayAdapter,
    private val view: View,
    private val payment: Payment,
    private val adapterPosition: Int
) : DateChooser.OnChooseDateListener {
    override fun onChooseDate(day: Int, month: Int, year: Int) {
        // Kết quả từ Calendar là bắt đầu từ 0 đến 11
        payAdapter.isShowChooseFile = true
        // Records which row opened the file chooser, alongside the visibility flag set just above.
        payAdapter.posi = adapterPosition
        val llChooseFile = view.findViewById<LinearLayout>(R.id.llChooseFile)
        llChooseFile.show()
        val dateStart = view.findViewById<DateChooser>(R.id.dateStart)
        dateStart.setMaxDate(year, month - 1, day)
        val dateEnd = view.findViewById<DateChooser>(R.id.dateEnd)
        payment.dateTo = dateEnd.dateTime
        if (payment.amount != null) {
            // with brings PayAdapter into scope so its View extension tinhCongTacPhiKhoan can run
            // on this row's view before the remaining amount is recomputed.
            with(payAdapter) { view.tinhCongTacPhiKhoan(payment) }
            payAdapter.tinhSoTienConLai(hoaDonAdapter, view, payment)
        }

    }

    override fun onDateClick() {

    }
}
