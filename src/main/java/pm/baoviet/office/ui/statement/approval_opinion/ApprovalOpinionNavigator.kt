/*
 * Navigator contract for the approval-opinion screen, adding nothing beyond BaseNavigator.
 */
package pm.baoviet.office.ui.statement.approval_opinion

import com.base.BaseNavigator

interface ApprovalOpinionNavigator: BaseNavigator
