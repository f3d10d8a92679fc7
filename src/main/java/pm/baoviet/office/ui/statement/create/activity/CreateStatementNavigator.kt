/*
 * Navigator contract for the statement-creation screen, adding nothing to BaseNavigator.
 */
package pm.baoviet.office.ui.statement.create.activity

import com.base.BaseNavigator

interface CreateStatementNavigator  : BaseNavigator {
}
