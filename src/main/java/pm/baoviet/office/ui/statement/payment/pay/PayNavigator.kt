/*
 * Callbacks that PayViewModel uses to report a fetched user config, an error message or the
 * finished attachment list.
 */
package pm.baoviet.office.ui.statement.payment.pay

import com.base.BaseNavigator
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile

interface PayNavigator : BaseNavigator {
    fun getUserConfigServerSuccess(userConfig: UserConfig)
    fun onError(messageError: String?)
    fun uploadFileListSuccess(listPath: List<AttachFile>)
}
