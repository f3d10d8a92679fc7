/*
 * One left-menu entry: its label, checked and unchecked icons, check state and kind.
 */
package pm.baoviet.office.ui.drawer.model

data class LeftModel(
    var name:String,
    var imageResChecked:Int,
    var imageResUnChecked:Int,
    var isChecked:Boolean,
    var TYPE:EnumTyprMenuLeft
)
