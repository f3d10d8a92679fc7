/*
 * Gson model of the leave-days answer, read as status, message and the nested data.result. Every
 * field is nullable, and the day counts arrive as strings.
 */
package pm.baoviet.office.data

import com.google.gson.annotations.Expose

/**
 * Leave days of the user: the days allowed (ngayNghiQuyDinh) and the days taken (soNgayDaNghi),
 * under data.result; for a leave request, result also names the stand-in colleague and the jobs
 * they follow. success is status 1.
 */
class VacationDate(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: Data? = null
) {
    /**
     * False for a missing status as well as for any value other than 1, such as 0 or null.
     */
    val success: Boolean
        get() = status == 1

    class Data(
        @Expose var result: Result? = null
    )

    /**
     * Fields absent from the answer stay null.
     */
    class Result(
        @Expose var ngayNghiQuyDinh: String? = null,
        @Expose var soNgayDaNghi: String? = null,
        @Expose var soNguoiThay: String? = null,
        @Expose var tenNguoiThay: String? = null,
        @Expose var nguoiThayId: String? = null,
        @Expose var avatarThayNghi: String? = null,
        @Expose var idDonViDang: String? = null,
        @Expose var name: String? = null,
        @Expose var congViecTheoDoi: List<String>? = null
    )
}
