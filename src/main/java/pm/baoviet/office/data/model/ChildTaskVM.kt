/*
 * Holds one child task as a flat model of mostly string values, filled from a ChildTaskBv by
 * copyBvToVM, with every field marked @Expose for Gson. equals compares nine fields and leaves out
 * id, createdAt, parentId, status, needApprovePlan and assignedByUserId, while hashCode is the id
 * alone.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ChildTaskVM(
	@Expose
	var createdAt: String = "",
	@Expose
	var executionDepartmentId: String = "",
	@Expose
	var executorId: String = "0",
	@Expose
	var finishDate: String? = null,
	@Expose
	var id: Int = 0,
	@Expose
	var name: String = "",
	@Expose
	var parentId: Int = 0,
	@Expose
	var purpose: String? = "",
	@Expose
	var startDate: String = "",
	@Expose
	var status: String = "",
	@Expose
	var taskProgressUpdates: String = "0",
	@Expose
	var needPlan: Boolean = false,
	@Expose
	var needApprovePlan: Boolean = false,
	@Expose
	var weight: String = "0",
	@Expose
	var assignedByUserId: Int = 0
) {
	override fun equals(other: Any?): Boolean {
		return other is ChildTaskVM && executionDepartmentId == other.executionDepartmentId &&
				executorId == other.executorId &&
				finishDate == other.finishDate &&
				name == other.name &&
				purpose == other.purpose &&
				startDate == other.startDate &&
				taskProgressUpdates == other.taskProgressUpdates &&
				needPlan == other.needPlan &&
				weight == other.weight
	}

	override fun hashCode(): Int {
		return id
	}

	// Fills this view model from the server task; failures are only logged.
	fun copyBvToVM(childTaskBv: ChildTaskBv) {
		// createdAt, startDate and finishDate are never assigned here, so they keep whatever they
		// held before the call.
		try {
			this.executionDepartmentId = childTaskBv.executionDepartment.id.toString()
			// Only the first executor is taken; with a null or empty list executorId keeps its
			// current value, "0" on a fresh instance.
			if (childTaskBv.executors?.isNullOrEmpty() == false) {
				this.executorId = childTaskBv.executors!![0].id.toString()
			}
			this.id = childTaskBv.id
			this.name = childTaskBv.name
			this.purpose = childTaskBv.purpose
			this.parentId = childTaskBv.parentId
			this.status = childTaskBv.status.id
			this.needApprovePlan = childTaskBv.needApprovePlan
			// A null progress update or weight leaves the earlier value in place, "0" by default.
			childTaskBv.taskProgressUpdate?.let {
				this.taskProgressUpdates = it.id
			}
			childTaskBv.weight?.let {
				this.weight = it.id
			}
			this.needPlan = childTaskBv.needPlan
			// A null assignedByUser throws here, and the catch only logs it: every field assigned
			// above keeps its new value, while assignedByUserId stays unchanged.
			this.assignedByUserId = childTaskBv.assignedByUser!!.id
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

}
