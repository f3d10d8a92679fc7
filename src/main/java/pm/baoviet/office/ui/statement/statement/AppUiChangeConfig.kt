package pm.baoviet.office.ui.statement.statement

/**
 * A UI state the statement list posts after a change: whether its data changed, and whether loading
 * or an error is to be shown.
 */
data class AppUiChangeConfig(
    val isDataChanged: Boolean,
    val isShowLoading: Boolean,
    val isShowError: Boolean
)
