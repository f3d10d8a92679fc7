/*
 * Checks the payment-form enum in both directions: Gson reads a JSON string code into its constant
 * and writes a constant back as its code. valueOf and positionOf give null and -1 for an unknown
 * or missing code.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentFormTest {

    private class Holder(val form: HinhThucThanhToan?)

    @Test
    fun wireCodeReadsBackAsItsForm() {
        val gson = Gson()
        assertEquals(HinhThucThanhToan.TIEN_MAT, gson.fromJson("{\"form\":\"1\"}", Holder::class.java).form)
        assertEquals("{\"form\":\"0\"}", gson.toJson(Holder(HinhThucThanhToan.BAO_VIET_PAY)))
    }

    @Test
    fun unknownOrMissingCodeGivesNoForm() {
        assertNull(HinhThucThanhToan.valueOf(7))
        assertNull(HinhThucThanhToan.valueOf(null as Int?))
        assertEquals(-1, HinhThucThanhToan.positionOf(null))
        assertEquals(1, HinhThucThanhToan.positionOf(HinhThucThanhToan.valueOf(1)))
    }
}
