/*
 * Numbers the proposal steps 0 to 6 in declaration order. Gson reads each step from its string
 * name, and the companion converts between code, constant and list position.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class ProposalStep(
    val step: Int
) {
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    CONTENT(1),

    @SerializedName("2")
    ADVANCE(2),

    @SerializedName("3")
    BILL(3),

    @SerializedName("4")
    PAYMENT(4),

    @SerializedName("5")
    BENEFICIARY(5),

    @SerializedName("6")
    SUBMISSION(6);

    companion object {
        /**
         * Matches on step; null or a code outside 0 to 6 returns null.
         */
        fun valueOf(value: Int?): ProposalStep? {
            for (step in values()) {
                if (value != null && step.step == value) {
                    return step
                }
            }
            return null
        }

        /**
         * The position equals the step code, so BILL gives 3; null gives 0, the NONE position.
         */
        fun positionOf(value: ProposalStep?): Int {
            return when (value) {
                NONE -> 0
                CONTENT -> 1
                ADVANCE -> 2
                BILL -> 3
                PAYMENT -> 4
                BENEFICIARY -> 5
                SUBMISSION -> 6
                else -> 0
            }
        }

    }

}
