/*
 * Single callback the member list view model uses to ask its dialog to close.
 */
package pm.baoviet.office.ui.dialog.memberlist

import com.base.BaseNavigator

interface MemberListDialogNavigator : BaseNavigator {
    fun cancel()
}
