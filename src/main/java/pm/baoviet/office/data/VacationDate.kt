package pm.baoviet.office.data

import com.google.gson.annotations.Expose

/**
 * Leave days of the user: the days allowed (ngayNghiQuyDinh) and the days taken (soNgayDaNghi),
 * under data.result.
 */
class VacationDate(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: Data? = null
) {
    class Data(
        @Expose var result: Result? = null
    )

    class Result(
        @Expose var ngayNghiQuyDinh: String? = null,
        @Expose var soNgayDaNghi: String? = null
    )
}
