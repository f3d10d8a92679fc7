/*
 * Screen callbacks for DetailStatementAc2ViewModel; DetailStatement2Activity implements onError
 * with an empty body.
 */
package pm.baoviet.office.ui.statement.detail

import com.base.BaseNavigator

interface DetailStatementAc2Navigator : BaseNavigator {
    fun onError(msg: String)

}
