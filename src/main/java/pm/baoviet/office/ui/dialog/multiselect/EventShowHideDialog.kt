/*
 * Holds one mutable Boolean flag; data class equality and copies compare it.
 */
package pm.baoviet.office.ui.dialog.multiselect

data class EventShowHideDialog(var isShowHide: Boolean)
