/*
 * Holds the same string as the training proposal constant, so comparing the strings can't tell the
 * two apart.
 */
package pm.baoviet.office.ui.statement.statement

/**
 * Dialog type the detail screen opens for a payment proposal awaiting approval: its approve
 * dialog.
 */
object TypeDetailStatementDeNghiThanhToan {
    const val XUAT_THANH_TOAN_CHO_DUYET = "DIALOG_PHE_DUYET"
}
