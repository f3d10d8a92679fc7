/*
 * Beneficiary spinner listener that writes the chosen id and name into the content, or clears both
 * for the no-choice entry, then logs the selection.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.util.Log
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.widget.CustomSpinner

class PayFragmentSetContentInlinedApplyLambda1(
    private val listNguoiThuHuong: Array<String>,
    private val valuesNguoiThuHuong: Array<String>,
    private val content: Content
) : CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
        // A value of "-1" is the no-beneficiary entry, so both fields go back to null.
        if (value != "-1") {
            content.userTripPaymentId = value
            content.userTripPaymentName = name
        } else {
            content.userTripPaymentId = null
            content.userTripPaymentName = null
        }
        Log.d("===>", "Chọn người thụ hưởng")
        Log.d("===>", "content.typeA : ${content.type} ")
        Log.d("===>", "position: $position")
        Log.d("===>", "name: $name")
        Log.d("===>", "value: $value")
    }
}
