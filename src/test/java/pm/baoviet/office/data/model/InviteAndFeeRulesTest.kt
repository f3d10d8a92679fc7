/*
 * Checks how the invitation-state and fee-type enums turn codes into constants and list positions,
 * including null and unknown codes, and how a contact becomes a user signature.
 */
package pm.baoviet.office.data.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.StateInvite

class InviteAndFeeRulesTest {

    private class Answer(val state: StateInvite?)

    @Test
    fun invitationAnswerKeepsItsCodeAndPosition() {
        /**
         * The state arrives as the JSON string "3", so Gson has to map that string code to the
         * matching constant.
         */
        val answer = Gson().fromJson("{\"state\":\"3\"}", Answer::class.java)
        assertEquals(StateInvite.CO_THE_THAM_GIA, answer.state)
        assertEquals(2, StateInvite.positionOf(answer.state))
        assertEquals(-1, StateInvite.positionOf(null))
        assertNull(StateInvite.valueOf(5))
    }

    @Test
    fun feeTypeWithoutValueShowsAsBusinessTrip() {
        assertEquals(FeeType.KHONG, FeeType.valueOf(0))
        assertEquals(0, FeeType.positionOf(FeeType.KHONG))
        // A null fee type gives position 1, while a null invitation state gives -1, and KHONG
        // itself sits at position 0.
        assertEquals(1, FeeType.positionOf(null))
    }

    @Test
    fun signatureTakesTheFirstWordOfTheName() {
        val contact = ContactModel()
        contact.id = "7"
        contact.fullName = "Tran Van Binh"
        val signature = contact.convertToUserSignature()
        assertEquals("7", signature.id)
        assertEquals("Tran", signature.name)
    }
}
