/*
 * Holds one plan-description row as a Gson model whose exposed fields hold the completion figure,
 * note, next plan and difficulties, each paired with a separate current-value field. Two rows are
 * equal when note, completed, nextPlan and troublesome match, even if their ids, dates or status
 * differ.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import java.util.Date

data class PlanDescVM(
    @Expose var completed: String,
    @Expose var fromDate: Date,
    @Expose var id: Int,
    @Expose var note: String?,
    @Expose var planDescriptionId: Int,
    @Expose var planName: String,
    @Expose var status: String? = "0",
    @Expose var statusName: String? = "Đang thực hiện",
    @Expose var toDate: Date?,
    @Expose var currentCompleted: Int = 0,
    @Expose var currentNote: String = "",
    @Expose var nextPlan: String? = "",
    @Expose var currNextPlan: String = "",
    @Expose var troublesome: String? = "",
    @Expose var curTroublesome: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (other is PlanDescVM) {
            return this.note == other.note && this.completed == other.completed && this.nextPlan == other.nextPlan && this.troublesome == other.troublesome
        }
        // Any other type, including null, is never equal.
        return false
    }

    /**
     * The hash uses the same fields that equals compares.
     */
    override fun hashCode(): Int {
        return listOf(note, completed, nextPlan, troublesome).hashCode()
    }
}
