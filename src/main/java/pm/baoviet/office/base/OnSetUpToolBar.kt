/*
 * isOpenTab defaults to false, so callers may invoke setUpToolBar with no argument.
 */
package pm.baoviet.office.base

/**
 * A fragment that sets up its host activity's toolbar itself; isOpenTab tells whether it was
 * opened as a tab.
 */
interface OnSetUpToolBar {
    fun setUpToolBar(isOpenTab: Boolean = false)
}
