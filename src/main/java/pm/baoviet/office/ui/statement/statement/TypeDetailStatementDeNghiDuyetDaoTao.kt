/*
 * Shares its value with the payment proposal's constant, so both open the same dialog type.
 */
package pm.baoviet.office.ui.statement.statement

/**
 * Dialog type the detail screen opens for a training proposal awaiting approval: its approve
 * dialog.
 */
object TypeDetailStatementDeNghiDuyetDaoTao {
    const val DEXUAT_CHO_DUYET = "DIALOG_PHE_DUYET"
}
