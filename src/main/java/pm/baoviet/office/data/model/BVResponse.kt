/*
 * Holds a generic reply whose payload is untyped and may be null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVResponse (
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: Any?
)
