package pm.baoviet.office.data.model.enum_

/**
 * Each constant carries the numeric code of one search field; the codes skip 11 and 17, so they
 * are not ordinals.
 */
enum class TypeSearch(private val type: Int) {
    TAT_CA(1),
    LOAI_CONG_VIEC(2), // Loại công việc
    CONG_VIEC(3), // Tên công việc
    MUC_DO_UU_TIEN(4), // Mức độ ưu tiên,
    TRANG_THAI(5), // Trạng thái,
    THOI_GIAN(6), // Thời gian thực hiện,
    DON_VI_THUC_HIEN(7), // Đơn vị thực hiện
    CAN_BO_THUC_HIEN(8), // Cán bộ thực hiện,
    CAN_BO_DAU_MOI(9), // Cán bộ dầu mối,
    DON_VI_DAU_MOI(10), // phòng ban dầu mối,

    SO_TO_TRINH(12),       // Số tờ trình
    CAP_DO_KHAN(13),       // Cấp độ khẩn
    TRANG_THAI_TO_TRINH(14),// Trạng thái
    TEN_TO_TRINH(15),      // Tên tờ trình
    LOAI_TO_TRINH(16),     // Loại tờ trình
    NGUOI_TRINH(18),       // Người trình
    NGUOI_DUYET(19),       // Người duyệt
    THOI_GIAN_TO_TRINH(20),// Thời gian trình

    TRANG_THAI_THANH_TOAN(21),// Trạng thái thanh toán
    TO_TRINH_CAN_DANH_DAU_DIEM_DEN(22);// tờ trình cần đảnh dấu điểm đến.

    fun getType(): Int {
        return this.type
    }

    companion object {
        /**
         * Looks up a constant by its numeric code, so 12 gives SO_TO_TRINH. A null, or a skipped
         * code such as 11 or 17, returns null.
         */
        fun valueOf(value: Int?): TypeSearch? {
            for (type in values()) {
                if (value != null && type.getType() == value) return type
            }
            return null
        }
    }
}
