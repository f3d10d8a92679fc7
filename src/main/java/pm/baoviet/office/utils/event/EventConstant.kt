/*
 * Holds distinct Int codes, numbered zero through ten, one per named screen or action.
 */
package pm.baoviet.office.utils.event

/**
 * Being const val, each value is inlined wherever it is used.
 */
object EventConstant {
    const val EDIT_COPY_FRAG = 0
    const val TRANSFER_FRAG = 1
    const val SPLIT_FRAG = 2
    const val SET_PLAN_FRAG = 3
    const val PHE_DUYET_FRAG = 4
    const val BAO_CAO_CV = 5
    const val KE_HOACH_FRAG = 6
    const val UPDATE_PROGRESS = 7
    const val EDIT_CHILD_TASK = 8
    const val LIST_CHILD_TASK = 9
    const val EDIT_FRAG = 10
}
