package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

/**
 * The param login api
 * @param username username
 * @param password password
 * @param rememberMe flag remember account
 */
data class LoginParam(
    @Expose var username: String,
    @Expose var password: String,
    @Expose var rememberMe: String
)
