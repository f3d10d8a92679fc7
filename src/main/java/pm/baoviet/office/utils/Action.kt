/*
 * Holds string constants that name actions. The string values, not the Kotlin names, are what get
 * compared at runtime, so renaming a constant is safe only if its value stays the same.
 */
package pm.baoviet.office.utils

object Action {
    /**
     * From here down to APPROVED_PROPOSAL_RELATETO_CHK, each value is upper case and spelled
     * exactly like its constant name.
     */
    const val NEW_TASK_GROUP_OFFICERS = "NEW_TASK_GROUP_OFFICERS"
    const val NEW_TASK_GROUP_COWORKERS = "NEW_TASK_GROUP_COWORKERS"
    const val NEW_TASK_GROUP = "NEW_TASK_GROUP"
    const val EXECUTOR_UPDATE_TASK_GROUP = "EXECUTOR_UPDATE_TASK_GROUP"
    const val UPDATE_PROGRESS_REPORT = "UPDATE_PROGRESS_REPORT"
    const val REMIND_TASK = "REMIND_TASK"
    const val REMIND_TASK_GROUP = "REMIND_TASK_GROUP"
    const val ACCOUNTING_PAYMENT = "ACCOUNTING_PAYMENT"
    const val CHANGE_EXECUTOR = "CHANGE_EXECUTOR"
    const val EXECUTOR_UPDATE_TASK_GROUP_SEND_OTHER_EXE = "EXECUTOR_UPDATE_TASK_GROUP_SEND_OTHER_EXE"
    const val NEW_JOIN_INVITE = "NEW_JOIN_INVITE"
    const val NEW_PROPOSAL = "NEW_PROPOSAL"
    const val NEW_PROPOSAL_RELATETO = "NEW_PROPOSAL_RELATETO"
    const val APPROVED_PROPOSAL = "APPROVED_PROPOSAL"
    const val REJECT_ACTION = "REJECT_ACTION"
    const val CHECKIN_PROPOSAL = "CHECKIN_PROPOSAL"
    const val APPROVED_PROPOSAL_RELATETO_CHK = "APPROVED_PROPOSAL_RELATETO_CHK"
    /**
     * From here on the values are lower-case snake case and no longer match the constant names.
     * For example, CREATE_PLAN holds "create_plan".
     */
    const val CREATE_PLAN = "create_plan"
    const val DELETE_PLAN = "delete_plan"
    const val UPDATE_PROGRESS = "update_progress"
    const val RETURN_BACK_TASK = "return_back_task"
    const val NOTIFY_NEW_EXECUTOR = "notify_new_executor"
    const val NOTIFY_OLD_EXECUTOR = "notify_old_executor"
    const val NOTIFY_CHANGE_EXECUTOR = "notify_change_executor"
    //assignee
    const val ASSIGNEE_TASK = "assignee_task"
    const val DELETE_TASK = "delete_task"
    const val DELETED_ALL_PLAN = "deleted_all_plan"
    const val CO_RETURN_TASK = "co_return_task"
    const val APPROVE_PLAN = "approve_plan"
    const val EDIT_PLAN = "edit_plan"
    const val EVICTION_BACK_TASK = "eviction_back_task"
    //evaluate_progress
    const val EVALUATE_PROGRESS = "evaluate_progress"
    const val EDIT_TASK = "edit_task"
}
