/*
 * Callbacks through which the invitation view model reports load and reply outcomes; the position
 * is the row index that was passed to the reply request.
 */
package pm.baoviet.office.ui.calendar_home.invitation

import com.base.BaseNavigator
import pm.baoviet.office.data.model.Invitation

interface InvitationNavigator: BaseNavigator {
    fun getAllInvitationSuccess(listInvitation: List<Invitation>)
    fun onError(msg: String)
    fun updateJoinInviteSuccess(statusId: Int, position: Int)
    fun updateJoinFailure(msg: String, position: Int)
}
