/*
 * These are the callbacks the opinion screen implements, so the view model can report errors, a
 * saved opinion's response and each uploaded file.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion

import com.base.BaseNavigator
import com.google.gson.JsonObject

import pm.baoviet.office.data.model.request.AttachFile

interface NewOpinionNavigator : BaseNavigator {

    fun showError(msg: String?)

    fun onSaveOpinionSuccess(data: JsonObject)

    fun onUploadListFileSuccess(file: AttachFile)
}
