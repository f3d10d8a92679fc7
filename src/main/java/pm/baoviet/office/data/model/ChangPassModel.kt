/*
 * Carries the current password and the new password twice, for confirmation, as Gson-exposed
 * fields.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ChangPassModel(
    @Expose
    var currentPassword: String,
    @Expose
    var newPassword: String,
    @Expose
    var newPassowrdConfirmation: String
)
