/*
 * Holds one plan entry for Gson, exposing its name, description, date range, progress percentage
 * and report status, plus the creator, executor and execution department.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.Date

/**
 * Both dates default to the current time. Executor and executionDepartment have no default and
 * must always be passed, while createdByUser and progressReportStatus may be null.
 */
data class PlanDescriptionVM (
        @Expose var id: Int = 0,
        @Expose var planId: Int = 0,
        @Expose var name: String = "",
        @Expose var description: String = "",
        @Expose var fromDate: Date? = Date(),
        @Expose var toDate: Date? = Date(),
        @Expose var progressPercentCompleted: String? = "",
        @Expose var createdByUser: DepartmentBv?,
        @Expose var executor: DepartmentBv,
        @Expose var executionDepartment: DepartmentBv,
        @Expose var progressReportStatus: UpdateProgressStatus?
)
