/*
 * Names the screens the statement list can stand for; there is only one.
 */
package pm.baoviet.office.ui.statement.statement

/**
 * Screens the statement list can stand for; the archive screen takes the approved title.
 */
enum class ScreenId {
    TO_TRINH_LUU_TRU
}
