package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import pm.baoviet.office.utils.formatToShow
import pm.baoviet.office.utils.formatToShowSSS

/**
 * Gson model of a plan form; dates are strings, and department and executor are held both as id
 * strings and as DepartmentBv objects.
 */
data class PlanVM(
    @Expose var description: String? = "",

    @Expose var executionDepartmentId: String = "",

    @Expose var executorId: String = "",

    @Expose var fromDate: String = "",

    @Expose var id: Int = 0,

    @Expose var name: String = "",

    @Expose var planId: Int = 0,

    @Expose var taskId: Int = 0,

    @Expose var remind: Boolean = true,

    @Expose var updatedHistory: Boolean = false,

    @Expose var updatedProgressHistory: Boolean = false,

    @Expose var toDate: String? = "",

    @Expose var executor: DepartmentBv? = null,

    @Expose var executionDepartment: DepartmentBv? = null,

    @Expose var createdByUser: DepartmentBv? = null,


    @Expose var progressPercentCompleted: String? = "",


    ) {
  override fun equals(other: Any?): Boolean {
    // this clause rule for comparing 2 object which have same field
    if (other is PlanVM) {
      // Mixed comparison: this side's dates go through formatToShowSSS and its ids as strings, the
      // other side's dates through formatToShow and its ids from executionDepartment and executor,
      // and a missing executionDepartment or executor makes the objects unequal.
      return this.name == other.name
          && this.description == other.description
          && formatToShowSSS(this.fromDate) == formatToShow(other.fromDate)
          && formatToShowSSS(this.toDate) == (other.toDate?.let { formatToShow(it) })
          && this.executionDepartmentId == other.executionDepartment?.let { it.id.toString() }
          && this.executorId == other.executor?.let { it.id.toString() }
          && this.remind == other.remind
    }
    return false
  }

  /**
   * Hash uses only id, while equals ignores id.
   */
  override fun hashCode(): Int {
    return id
  }
}
