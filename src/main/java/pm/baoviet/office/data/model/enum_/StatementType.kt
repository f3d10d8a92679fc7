package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

/**
 * The codes are not contiguous: 5, 6 and 8 have no constant, and UNKNOW is 7 and sits out of
 * numeric order. 12 to 21 are the list's detail types, numbered in the order the list checks them.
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
    NGUOI_DAI_DIEN(11),

    @SerializedName("12")
    TO_TRINH_DEN(12),

    @SerializedName("13")
    TO_TRINH_DEN_DAO_TAO(13),

    @SerializedName("14")
    TO_TRINH_FORWARD(14),

    @SerializedName("15")
    TO_TRINH_STAFF(15),

    @SerializedName("16")
    TO_TRINH_DUYET_DAOTAO(16),

    @SerializedName("17")
    TO_TRINH_RETURN(17),

    @SerializedName("18")
    TO_TRINH_CHO_PHE_DUYET(18),

    @SerializedName("19")
    DE_NGHI_DAO_TAO_PHE_DUYET(19),

    @SerializedName("20")
    DE_XUAT_THỰC_HIỆN_DUYET(20),

    @SerializedName("21")
    DE_NGHI_DAO_TAO_TO_TRINH_DEN(21);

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
