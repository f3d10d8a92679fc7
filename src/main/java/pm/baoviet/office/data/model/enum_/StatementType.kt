package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

/**
 * The codes are not contiguous: 5, 6 and 8 have no constant, and UNKNOW is 7 and sits out of
 * numeric order.
 */
enum class StatementType(
    val type: Int
) {
    @SerializedName("1")
    NGHI_VIEC(1),

    @SerializedName("2")
    CONG_TAC(2),

    @SerializedName("3")
    NGHIEP_VU(3),

    @SerializedName("4")
    DE_XUAT_THANH_TOAN(4),

    @SerializedName("9")
    HOI_DONG_THANH_VIEN(9),

    @SerializedName("7")
    UNKNOW(7),

    @SerializedName("10")
    HOI_DONG_THANH_VIEN_KIEM_SOAT_VIEN(10),

    @SerializedName("11")
    NGUOI_DAI_DIEN(11);

    companion object {
        /**
         * A missing code such as 5 returns null, as does a null code.
         */
        fun valueOf(value: Int?): StatementType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

    }

}
