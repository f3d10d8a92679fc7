package pm.baoviet.office.utils.listener

import android.view.View

/**
 * Interface bắt sự kiện của recyclerView
 */
interface RecyclerViewCallbacks<T> {
    /**
     * Hàm được gọi khi người dùng click vào mỗi phần tử của list
     * @param view View của phần tử vừa được click
     * @param position Vị trí của phần tử vừa được click
     * @param item Dữ liệu của phần tử vừa được click
     */
    fun onItemClick(view: View, position: Int, item: T)
}
