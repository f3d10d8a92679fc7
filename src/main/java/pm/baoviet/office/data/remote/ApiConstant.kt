/*
 * Defines compile-time string constants for the remote API layer: query and field keys, an HTTP
 * header name, sort expressions and two error texts. Being const val, each value is inlined at its
 * use sites, so callers compile against the literal rather than a lookup. Several constants share
 * one value, and several values differ only in case or underscores, so the exact string matters,
 * not the constant's name.
 */
package pm.baoviet.office.data.remote

object ApiConstant {
    /**
     * Boolean flags are held as the literal strings "true" and "false" so they can go into
     * text-valued parameters.
     */
    const val TRUE: String = "true"
    const val FALSE: String = "false"
    const val PAGE: String = "page"
    const val SIZE: String = "size"
    const val PAGE_SIZE: String = "page_size"
    const val STATUS: String = "status"
    const val STATUS_ID: String = "status_id"
    const val FILE_TYPE: String = "file_type"
    const val TYPE: String = "type"
    const val NOTIFY_USER_ID: String = "notify_user_id"

    const val OFFICERS_ID: String = "officers_id"

    /**
     * EXECUTOR_ID and EXECUTOR_ID_SEARCH differ only in spelling, camelCase versus snake_case, and
     * are not interchangeable strings.
     */
    const val EXECUTOR_ID: String = "executorId"
    const val EXECUTOR_ID_SEARCH: String = "executor_id"
    const val STAFF_ID: String = "staffId"
    const val APPROVER: String = "approver"
    const val COWORKER: String = "coWorker"
    const val USERID: String = "userId"

    const val P_PAGE: String = "p_page"
    const val P_PAGE_SIZE: String = "p_page_size"

    const val P_STAFT_DM: String = "p_staft_dm"
    const val P_DEPARTMENT_DM: String = "p_department_dm"
    const val P_PRIORITY_ID: String = "p_priority_id"
    const val p_STATUS_ID: String = "p_status_id"
    const val P_STAFT_EXCU: String = "p_staft_excu"
    const val P_DEPARTMENT_EXCU: String = "p_department_excu"
    const val P_START_DATE_FROM: String = "p_startdate_from"
    const val P_START_DATE_TO: String = "p_startdate_to"
    const val P_CATALOG_ID: String = "p_catalog_id"
    const val P_TASK_NAME: String = "p_task_name"
    const val P_USER_ID: String = "p_user_id"

    const val TASK_NAME: String = "task_name"
    const val TASK_PARENT_ID: String = "task_parent_id"
    const val TASK_PRIORITY: String = "task_priority"
    /**
     * Sort values use a "field,direction" pair; SORT_ODER_CHK and SORT_DATE_NEW at the end follow
     * the same form.
     */
    const val SORT_ID: String = "id,desc"
    const val FROM_DATE_SEARCH: String = "fromdate"
    const val TO_DATE_SEARCH: String = "todate"
    const val TASK_CATALOG_ID: String = "task_catalog_id"
    /**
     * Held as the String "17" rather than an Int, so it sits alongside the other text constants
     * without conversion.
     */
    const val SIZE_DEFAULT: String = "17"
    const val CREATE_DATE: String = "createDate"
    const val ID: String = "id"
    /**
     * From here on, constants without a declared type are still inferred as String from their
     * literals.
     */
    const val OFFICERS_EXECUTOR_ID = "officers_executor_id"
    const val ACCOUNT = "account"
    const val EXECUTION_USER = "execution_user"
    const val FOCAL_OFFICERS_ID = "focal_officers_id"
    const val DEPART_TYPE = "departmentType"
    const val DEPART_ID = "departmentId"
    /**
     * PAGE_NOTI and PAGE_SIZE_NOTI hold the same strings as P_PAGE and P_PAGE_SIZE; changing one
     * pair does not change the other.
     */
    const val PAGE_NOTI: String = "p_page"
    const val PAGE_SIZE_NOTI: String = "p_page_size"
    const val NOTI_ID: String = "noti_id"
    const val USER_LOGIN: String = "user_login"
    const val PARENT_USER_ID: String = "parent_user_id"
    const val PROPOSALID: String = "proposalId"
    const val PROPOSAL_NUMBER = "proposalNumber"
    const val PROPOSAL_NAME = "proposalName"
    /**
     * TO_DATE and FROM_DATE are camelCase, while TO_DATE_2 and FROM_DATE_2 repeat the lowercase
     * values of TO_DATE_SEARCH and FROM_DATE_SEARCH.
     */
    const val TO_DATE = "toDate"
    const val FROM_DATE = "fromDate"
    const val TO_DATE_2 = "todate"
    const val FROM_DATE_2 = "fromdate"

    const val SORT: String = "sort"
    const val PAGED = "paged"

    /**
     * These two are message texts rather than keys.
     */
    const val ERR_SOCKET_TIMEOUT = "Socket timeout"
    const val ERR_UNDEFINED = "Lỗi không xác định"

    const val USER_ID = "user_id"
    const val TO = "to"
    const val FROM = "from"
    const val TOTAL_ELEMENTS = "totalElements"
    const val ID_TOKEN: String = "id_token"
    const val AUTHORIZATION: String = "Authorization"
    const val CHK_ONLINE: String = "chkOnline"
    const val NAME = "name"
    const val DEPARTMENT_ID = "department_id"
    const val PARENT_ID_CHAT = "parent_id"
    const val CHAT_GROUP_ID = "chat_group_id"
    /**
     * GROUP_ID and GROUP_TYPE reuse the values of ID and TYPE.
     */
    const val GROUP_ID = "id"
    const val GROUP_TYPE = "type"
    const val SECURITY: String = "security"
    const val IDS = "ids"
    const val COWORKERS_ID: String = "coWorkers_id"
    const val OTP_TYPE = "otp_type"
    const val OTP_CODE = "otp"
    const val CONTENT: String = "content"
    const val TASK_STATUS: String = "taskStatus"
    const val MONTH: String = "month"
    const val YEAR: String = "year"
    const val PRIORITY: String = "priority"
    /**
     * TASK_ID and TASK_ID_2 differ only in camelCase versus snake_case spelling.
     */
    const val TASK_ID: String = "taskId"
    const val TASK_ID_2: String = "task_id"
    const val SUBMITTER: String = "submitter"
    const val PAYMENT_OFFER: String = "paymentOffer"
    const val BV_GROUP_ID: String = "bv_chat_group_id"
    const val CHILD_TASKS: String = "childTasks"
    const val PARENT_ID: String = "parentId"
    const val PLAN_DESCRIPTION_ID: String = "planDescriptionId"
    const val PLAN: String = "plan"
    const val PROGRESS_REPORTS: String = "progressReports"
    const val PLAN_HIS: String = "planHistories"
    const val PROGRESS_HIS: String = "progressHistories"
    const val CHILD_TASK_DASHBOARD: String = "childTaskDashboard"
    const val INCLUDEPARENT: String = "includeParent"
    const val COMBINE_DEPARTMENT: String = "combineDepartment"
    const val COMPANY_ID: String = "companyId"
    const val TASK_TYPEEE: String = "taskType"
    const val TYPE_ACTION: String = "typeAction"
    const val SORT_ODER_CHK: String = "order_chk,asc"
    const val SORT_DATE_NEW: String = "date_new,desc"
}
