/*
 * A plain holder whose isExpandAll starts true, so a new header row shows expanded until changed.
 */
package pm.baoviet.office.data.model.ui

import pm.baoviet.office.data.model.Invitation

/**
 * One row of the invitation list: a group header (type 0, with title and isExpandAll) or an
 * invitation (type 1); typeList is the group, 1 waiting for an answer, 2 answered.
 */
class InvitationView {
    var type: Int = 0
    var typeList: Int = 0
    var title: String? = null
    var isExpandAll: Boolean = true
    /**
     * Starts null and is meant only for type 1 rows.
     */
    var invitation: Invitation? = null
}
