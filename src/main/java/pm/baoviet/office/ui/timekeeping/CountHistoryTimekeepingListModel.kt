package pm.baoviet.office.ui.timekeeping

import pm.baoviet.office.data.model.enum_.EnumTypeCountTimekeeping

/**
 * Holds per-status timekeeping counts; every counter is a mutable Int set by one of the two
 * constructors, and type defaults to DEFAULT only until a constructor assigns it.
 */
class CountHistoryTimekeepingListModel {
    var TOTAL: Int
    var WAIT: Int
    var DISMISS: Int
    var APPROVE: Int
    var DAYOFF: Int
    var DAYOFF_RULE: Int
    var WORK: Int
    var type: EnumTypeCountTimekeeping = EnumTypeCountTimekeeping.DEFAULT

    /**
     * Argument order is total, dismiss, approve, wait, which differs from the field declaration
     * order, so positional calls must follow this order.
     */
    constructor(total: Int, dismiss: Int, approve: Int, wait: Int, paidLate: Int = 0, paidLateRule: Int = 0, latehour: Int = 0, type: EnumTypeCountTimekeeping) {
        TOTAL = total
        DISMISS = dismiss
        APPROVE = approve
        WAIT = wait
        DAYOFF = paidLate
        DAYOFF_RULE = paidLateRule
        WORK = latehour
        this.type = type
    }

    /**
     * Shorter form for lists without day-off or work counts: DAYOFF, DAYOFF_RULE and WORK are
     * always zero here.
     */
    constructor(total: Int, dismiss: Int, approve: Int, wait: Int, type: EnumTypeCountTimekeeping) {
        TOTAL = total
        DISMISS = dismiss
        APPROVE = approve
        WAIT = wait
        DAYOFF = 0
        DAYOFF_RULE = 0
        WORK = 0
        this.type = type
    }
}
