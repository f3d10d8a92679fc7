/*
 * Handles a failed child-department load as an RxJava error Consumer. It logs the error, disposes
 * the shared CompositeDisposable, puts the row back in its collapsed look and clears the
 * department's children.
 */
package pm.baoviet.office.widget

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.hide
import com.utils.ext.setDrawableStart
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.dialog.multiselect.EventShowHideDialog

internal class ChildAdapterGetDepartmentChildClosure2(
    private val compositeDisposable: CompositeDisposable,
    private val tv_child: TextView,
    private val rcv_child_child: RecyclerView,
    private val departmentBv: DepartmentBv
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
        compositeDisposable.dispose()
        tv_child.setDrawableStart(R.drawable.ic_collapse)
        rcv_child_child.hide()
        // An empty list makes departmentBv.children.isNullOrEmpty() true, so the next expand click
        // fetches the children again instead of showing a blank list.
        departmentBv.children = ArrayList()
        EventBus.getDefault().post(EventShowHideDialog(false))
    }
}
