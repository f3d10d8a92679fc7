/*
 * Represents one dashboard panel read through Gson: a display name, a key, and a count mapped from
 * the JSON field taskQuantity.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PanelDashBoard(@Expose
                     var name: String,
                     @SerializedName("taskQuantity")
                     @Expose
                     var quantity: Int,
                     @Expose
                     var key: String)
