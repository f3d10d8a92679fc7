package pm.baoviet.office.ui.task.ectask

/**
 * A task source as stored for the default of a new or copied task: its id and its name.
 */
class TaskFrom(var taskFrom: String? = null, var taskName: String? = null)
