/*
 * Describes one report row read from snake_case JSON keys, with child reports of the same type
 * nested in childTasks, and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair: the constructor must read fields in exactly the order
 * they are written. The CREATOR companion calls that constructor whenever the system rebuilds an
 * object. isExpandView has no @Expose, so a Gson that requires the annotation leaves it out of the
 * JSON.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskReport () : Parcelable {
    @Expose @SerializedName("thoi_gian_bao_cao") var thoiGianBaoCao: String? = null
    @Expose @SerializedName("thoi_gian_bao_cao_instant") var thoiGianBaoCaoInstant: String? = null
    @Expose @SerializedName("thoi_han_hoan_thanh") var thoiHanHoanThanh: String? = null
    @Expose @SerializedName("thoi_han_hoan_thanh_instant") var thoiHanHoanThanhInstant: String? = null
    @Expose var id : String? = null
    @Expose @SerializedName("parent_id") var parentId : String? = null
    @Expose @SerializedName("ten_don_vi_thuc_hien") var tenDonViThucHien : String? = null
    @Expose @SerializedName("ten_cong_viec") var tenCongViec : String? = null
    @Expose @SerializedName("nguoi_bao_cao") var nguoiBaoCao : String? = null
    @Expose @SerializedName("hoan_thanh") var hoanThanh : Int? = null
    @Expose @SerializedName("ket_qua_thuc_hien") var ketQuaThucHien : String? = null
    @Expose @SerializedName("ke_hoach") var keHoach : String? = null
    @Expose @SerializedName("kho_khan") var khoKhan : String? = null
    @Expose @SerializedName("trang_thai_cong_viec") var trangThaiCongViec : String? = null
    @Expose @SerializedName("id_cv_goc") var idCvGoc : String? = null
    @Expose @SerializedName("child_tasks") var childTasks : List<TaskReport>? = null
    @Expose @SerializedName("so_thu_tu") var soThuTu : Int? = null
    var isExpandView = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        parentId = parcel.readString()
        tenDonViThucHien = parcel.readString()
        tenCongViec = parcel.readString()
        nguoiBaoCao = parcel.readString()
        // writeValue stores a type tag before the number, so a null hoanThanh reads back as null,
        // and as? Int passes it through without throwing.
        hoanThanh = parcel.readValue(Int::class.java.classLoader) as? Int
        ketQuaThucHien = parcel.readString()
        keHoach = parcel.readString()
        khoKhan = parcel.readString()
        trangThaiCongViec = parcel.readString()
        idCvGoc = parcel.readString()
        // read back in the same format writeTypedList uses
        childTasks = parcel.createTypedArrayList(CREATOR)
        soThuTu = parcel.readValue(Int::class.java.classLoader) as? Int

    }

    /**
     * Writes only the thirteen fields below. The four time fields and isExpandView are not
     * written, so after a round trip they come back as null and false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(tenDonViThucHien)
        parcel.writeString(tenCongViec)
        parcel.writeString(nguoiBaoCao)
        parcel.writeValue(hoanThanh)
        parcel.writeString(ketQuaThucHien)
        parcel.writeString(keHoach)
        parcel.writeString(khoKhan)
        parcel.writeString(trangThaiCongViec)
        parcel.writeString(idCvGoc)
        // A null childTasks is written as a length of -1 and reads back as null, not as an empty
        // list. Each child is written by its own writeToParcel, recursing down the tree.
        parcel.writeTypedList(childTasks)
        parcel.writeValue(soThuTu)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskReport> {
        override fun createFromParcel(parcel: Parcel): TaskReport {
            return TaskReport(parcel)
        }

        override fun newArray(size: Int): Array<TaskReport?> {
            return arrayOfNulls(size)
        }
    }
}
