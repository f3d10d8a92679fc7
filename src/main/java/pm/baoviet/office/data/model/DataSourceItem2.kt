/*
 * Carries an id and name pair that Android can pass between components as a Parcelable.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class DataSourceItem2() : Parcelable {
    @Expose
    var id: String? = null

    @Expose
    var name: String? = null

    /**
     * Reads id then name, the order writeToParcel writes them; changing either order swaps the
     * values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR when rebuilding objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DataSourceItem2> {
        override fun createFromParcel(parcel: Parcel): DataSourceItem2 {
            return DataSourceItem2(parcel)
        }

        override fun newArray(size: Int): Array<DataSourceItem2?> {
            return arrayOfNulls(size)
        }
    }
}
