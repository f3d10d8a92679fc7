/*
 * Two constant names; a screen and its Koin module must use the same text to reach a value.
 */
package pm.baoviet.office.utils

/**
 * Names of the values that screens get from Koin by name.
 */
object AppConstant {
    const val IS_FROM_TASK_LIST = "is_from_task_list"
    const val IS_GROUP_TASK_PERSONAL = "is_group_task_personal"
}
