/*
 * Invoice model used both as a Gson payload and as a Parcelable passed between Android components.
 * Only the fifteen JSON-mapped fields are parcelled. The UI flags and local image lists are not,
 * so after a Parcel round trip they return to their defaults: invoiceTypeName null, isSelected
 * false, isEnableCheck true, luuThanhCong false, isExpand true, and both image lists empty. The
 * Parcel constructor must read values in the same order writeToParcel writes them.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.esafirm.imagepicker.model.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pm.baoviet.office.data.model.request.AttachFile

class Invoice() : Parcelable {
    @SerializedName("invoice_type")
    @Expose
    var invoiceType: String? = null

    @SerializedName("amount_vat")
    @Expose
    var amountVat: Long? = null

    @SerializedName("vat")
    @Expose
    var vat: Int? = null

    @SerializedName("amount_net")
    @Expose
    var amounNet: Long? = null

    @SerializedName("amount_tax")
    @Expose
    var amounTax: Long? = null

    @SerializedName("invoice_number")
    @Expose
    var invoiceNumber: String? = null

    @SerializedName("electronic_invoice")
    @Expose
    var invoiceElectronic: String? = null

    @SerializedName("key_invoice")
    @Expose
    var keyInvoice: String? = null

    @SerializedName("invoice_symbol")
    @Expose
    var invoiceSymbol: String? = null

    @SerializedName("invoice_date")
    @Expose
    var invoiceDate: String? = null

    @SerializedName("invoice_company")
    @Expose
    var invoiceCompany: String? = null

    @SerializedName("invoice_tax")
    @Expose
    var invoiceTax: String? = null

    /**
     * The key is spelled "invoice_addredss"; changing it stops Gson from filling this field.
     */
    @SerializedName("invoice_addredss")
    @Expose
    var invoiceAddredss: String? = null

    @SerializedName("file_link")
    @Expose
    var fileLink: List<AttachFile>? = null

    @SerializedName("image_link")
    @Expose
    var imageLink: List<AttachFile>? = null

    var invoiceTypeName: String? = null
    var isSelected = false
    var isEnableCheck = true
    var luuThanhCong = false
    /**
     * Images from the image-picker library, kept in memory and never serialised here.
     */
    var imageLinkLocal = java.util.ArrayList<Image>()
    var imageLinkLocalServer = java.util.ArrayList<Image>()

    var isExpand = true

    /**
     * Parcel reads are positional, so swapping any two reads here would shift every later value
     * into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        invoiceType = parcel.readString()
        // readValue pairs with writeValue, which records a type tag, so a null amount comes back
        // as null rather than 0.
        amountVat = parcel.readValue(Long::class.java.classLoader) as? Long
        vat = parcel.readValue(Int::class.java.classLoader) as? Int
        amounNet = parcel.readValue(Long::class.java.classLoader) as? Long
        amounTax = parcel.readValue(Long::class.java.classLoader) as? Long
        invoiceNumber = parcel.readString()
        invoiceElectronic = parcel.readString()
        keyInvoice = parcel.readString()
        invoiceSymbol = parcel.readString()
        invoiceDate = parcel.readString()
        invoiceCompany = parcel.readString()
        invoiceTax = parcel.readString()
        invoiceAddredss = parcel.readString()
        // createTypedArrayList returns null when a null list was written, keeping fileLink and
        // imageLink nullable across the round trip.
        fileLink = parcel.createTypedArrayList(AttachFile.CREATOR)
        imageLink = parcel.createTypedArrayList(AttachFile.CREATOR)
    }

    /**
     * Write order must mirror the Parcel constructor one-for-one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceType)
        parcel.writeValue(amountVat)
        parcel.writeValue(vat)
        parcel.writeValue(amounNet)
        parcel.writeValue(amounTax)
        parcel.writeString(invoiceNumber)
        parcel.writeString(invoiceElectronic)
        parcel.writeString(keyInvoice)
        parcel.writeString(invoiceSymbol)
        parcel.writeString(invoiceDate)
        parcel.writeString(invoiceCompany)
        parcel.writeString(invoiceTax)
        parcel.writeString(invoiceAddredss)
        // writeTypedList accepts a null list and writes a marker that createTypedArrayList turns
        // back into null.
        parcel.writeTypedList(fileLink)
        parcel.writeTypedList(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
