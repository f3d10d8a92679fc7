package pm.baoviet.office.ui.task

/**
 * Toolbar actions of the screens with the account row, back and done buttons.
 */
interface TaskNavigator {
    fun accountInfo()

    fun goBack()

    fun save()
}
