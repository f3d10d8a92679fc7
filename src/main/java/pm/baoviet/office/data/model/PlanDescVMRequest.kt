/*
 * Builds the request form of a plan description, with dates kept as strings and a default for
 * every field, so an empty instance can be created and then filled from a PlanDescVM through
 * copyObject. Equality and hashing here cover all fifteen fields, while PlanDescVM compares only
 * four, so two models that count as equal can produce requests that differ.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class PlanDescVMRequest(
    @Expose var completed: String = "",
    @Expose var fromDate: String = "",
    @Expose var id: Int =-1,
    @Expose var note: String? = "",
    @Expose var planDescriptionId: Int=-1,
    @Expose var planName: String = "",
    @Expose var status: String? = "0",
    @Expose var statusName: String? = "Đang thực hiện",
    @Expose var toDate: String? = "",
    @Expose var currentCompleted: Int = 0,
    @Expose var currentNote: String = "",
    @Expose var nextPlan: String? = "",
    @Expose var currNextPlan: String = "",
    @Expose var troublesome: String? = "",
    @Expose var curTroublesome: String = ""
) {
    /**
     * Overwrites nine fields from vm and sets both dates. currentCompleted, currentNote,
     * currNextPlan and curTroublesome keep whatever this object already held, which for a default
     * instance is 0 or an empty string.
     */
    fun copyObject(vm: PlanDescVM) {
        with(vm) {
            // Inside with, a bare this means vm, so every assignment names the request object
            // through its class label.
            this@PlanDescVMRequest.completed = this.completed
            this@PlanDescVMRequest.id = this.id
            this@PlanDescVMRequest.note = this.note
            this@PlanDescVMRequest.planDescriptionId = this.planDescriptionId
            this@PlanDescVMRequest.planName = this.planName
            this@PlanDescVMRequest.status= this.status
            this@PlanDescVMRequest.statusName= this.statusName
            this@PlanDescVMRequest.nextPlan = this.nextPlan
            this@PlanDescVMRequest.troublesome = this.troublesome
            // Dates are sent as a fixed timestamp rather than taken from the source object
            this@PlanDescVMRequest.fromDate = "2019-05-29T17:00:00Z"
            this@PlanDescVMRequest.toDate = "2019-05-29T17:00:00Z"

        }
    }

    override fun equals(other: Any?): Boolean {

        // Same-reference shortcut; the type check below also makes null unequal.
        if (this === other) return true
        if (other !is PlanDescVMRequest) return false

        if (completed != other.completed) return false
        if (fromDate != other.fromDate) return false
        if (id != other.id) return false
        if (note != other.note) return false
        if (planDescriptionId != other.planDescriptionId) return false
        if (planName != other.planName) return false
        if (status != other.status) return false
        if (statusName != other.statusName) return false
        if (toDate != other.toDate) return false
        if (currentCompleted != other.currentCompleted) return false
        if (currentNote != other.currentNote) return false
        if (nextPlan != other.nextPlan) return false
        if (currNextPlan != other.currNextPlan) return false
        if (troublesome != other.troublesome) return false
        if (curTroublesome != other.curTroublesome) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, in the same order, multiplying by 31 at each
        // step. A null field adds 0 and an Int field adds its own value, so equal requests always
        // produce equal hashes.
        var result = completed.hashCode()
        result = 31 * result + fromDate.hashCode()
        result = 31 * result + id
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + planDescriptionId
        result = 31 * result + planName.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusName?.hashCode() ?: 0)
        result = 31 * result + (toDate?.hashCode() ?: 0)
        result = 31 * result + currentCompleted
        result = 31 * result + currentNote.hashCode()
        result = 31 * result + (nextPlan?.hashCode() ?: 0)
        result = 31 * result + currNextPlan.hashCode()
        result = 31 * result + (troublesome?.hashCode() ?: 0)
        result = 31 * result + curTroublesome.hashCode()
        return result
    }
}
