package pm.baoviet.office.ui.task

/**
 * The header actions of the screens that host task-like flows: the account button, back, and
 * the save (done) button.
 */
interface TaskNavigator {
    fun accountInfo()

    fun goBack()

    fun save()
}
