/*
 * Holds one payment or expense entry that Gson maps from JSON and that Android components pass to
 * each other as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, which is not the declaration order: departmentId and amount come
 * after payment_method. Adding or moving a field means changing both methods at the same position,
 * or every later value is read from the wrong bytes.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.request.AttachFile

class Payment() : Parcelable {
    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("user_name")
    var userName: String? = null

    @Expose
    @SerializedName("date_from")
    var dateFrom: String? = null

    @Expose
    @SerializedName("date_to")
    var dateTo: String? = null

    @Expose
    @SerializedName("invoice_amount")
    var invoiceAmount: Long? = null

    @Expose
    @SerializedName("allocated_amount")
    var allocatedAmount: Long? = null

    @Expose
    @SerializedName("advance_amount")
    var advanceAmount: Long? = null

    @Expose
    @SerializedName("total_amount")
    var totalAmount: Long? = null

    @Expose
    @SerializedName("note")
    var note: String? = null

    /**
     * writeStringList and createStringArrayList keep null apart from empty, so a null list comes
     * back as null.
     */
    @Expose
    @SerializedName("invoice_number_list")
    var invoiceNumberList: List<String>? = null

    @Expose
    @SerializedName("department_name")
    var department_name: String? = null

    @Expose
    @SerializedName("department_id")
    var departmentId: Long? = null

    @Expose
    @SerializedName("amount")
    var amount: Long? = null

    @Expose
    @SerializedName("account_number")
    var accountNumber: String? = null

    @Expose
    @SerializedName("bank_name")
    var bankName: String? = null

    @Expose
    @SerializedName("payment_method")
    var payment_method: String? = null

    /**
     * Kept as a nullable Int and passed with writeValue, so an absent flag stays null instead of
     * becoming 0.
     */
    @Expose
    @SerializedName("check_business_travel")
    var checkBusinessTravel: Int? = null

    var isExpand: Boolean = true

    @Expose
    @SerializedName("file_link")
    var fileLink: List<AttachFile>? = null

    @Expose
    @SerializedName("image_link")
    var imageLink: List<AttachFile>? = null

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        userName = parcel.readString()
        dateFrom = parcel.readString()
        dateTo = parcel.readString()
        invoiceAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        allocatedAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        advanceAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        totalAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        note = parcel.readString()
        invoiceNumberList = parcel.createStringArrayList()
        department_name = parcel.readString()
        accountNumber = parcel.readString()
        bankName = parcel.readString()
        payment_method = parcel.readString()
        departmentId = parcel.readValue(Long::class.java.classLoader) as? Long
        amount = parcel.readValue(Long::class.java.classLoader) as? Long
        checkBusinessTravel = parcel.readValue(Int::class.java.classLoader) as? Int
        // The two attachment lists are read in the order they were written, file links first;
        // swapping them would put image attachments into fileLink.
        fileLink = parcel.createTypedArrayList(AttachFile.CREATOR)
        imageLink = parcel.createTypedArrayList(AttachFile.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeValue(invoiceAmount)
        parcel.writeValue(allocatedAmount)
        parcel.writeValue(advanceAmount)
        parcel.writeValue(totalAmount)
        parcel.writeString(note)
        parcel.writeStringList(invoiceNumberList)
        parcel.writeString(department_name)
        parcel.writeString(accountNumber)
        parcel.writeString(bankName)
        parcel.writeString(payment_method)
        parcel.writeValue(departmentId)
        parcel.writeValue(amount)
        parcel.writeValue(checkBusinessTravel)
        parcel.writeTypedList(fileLink)
        parcel.writeTypedList(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
