package pm.baoviet.office.ui.tgroup.grouptask

import pm.baoviet.office.ui.contactbase.ContactBaseNavigator

/**
 * Adds the API result callbacks for a group task transfer on top of the contact callbacks.
 */
interface TransferTaskInGroupTaskNavigator : ContactBaseNavigator {
    // @Override Functions
    /**
     * gọi Api Failed
     */
    fun taskExecutionFailed(msg: String)

    /**
     * gọi Api success
     */
    fun taskExecutionSuccess()
}
