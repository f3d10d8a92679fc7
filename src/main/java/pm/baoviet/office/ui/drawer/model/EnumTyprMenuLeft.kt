/*
 * Names each kind of left-menu entry, plus a DEFAULT value.
 */
package pm.baoviet.office.ui.drawer.model

enum class EnumTyprMenuLeft {
    WORK,
    REPORT,
    EXCHANGE,
    VERSION,
    SETTING,
    PROPERTY_LOOKUP,
    ASSET_INVENTORY,
    LOGOUT,
    TIMEKEEPING_HISTORY,
    DEFAULT,
}
