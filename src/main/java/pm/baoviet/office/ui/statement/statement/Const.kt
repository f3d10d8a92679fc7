/*
 * Fixed codes the statement list compares against: two list types and one role key.
 */
package pm.baoviet.office.ui.statement.statement

/**
 * Statement list codes (the typeStatement values the list dispatches on) and the staff role key.
 */
object Const {
    const val TT_ALL = 4

    const val TT_DEN = 8

    const val ROLE_KEY_CHUYEN_VIEN = "EMPLOYEE"
}
