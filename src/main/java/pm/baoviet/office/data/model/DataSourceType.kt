/*
 * Groups several category lists of selectable items, filled by Gson from the JSON keys named in
 * each SerializedName annotation.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataSourceType(
    @Expose @SerializedName("type_priority") var typePriority: List<DataSourceItem>,
    @Expose@SerializedName("type_security") var typeSecurity: List<DataSourceItem>,
    @Expose@SerializedName("type_proposal") var typeProposal: List<DataSourceItem>,
    @Expose@SerializedName("status_proposal") var statusProposal: List<DataSourceItem>,
    @Expose@SerializedName("cata_tranpost") var cataTranpost: List<DataSourceItem2>,
    @Expose@SerializedName("cata_payment") var cataPayment: List<DataSourceItem>,
    @Expose@SerializedName("cata_invoice") var cataInvoice: List<DataSourceItem2>,
    @Expose@SerializedName("cata_vat") var cataVat: List<DataSourceItem>
)
