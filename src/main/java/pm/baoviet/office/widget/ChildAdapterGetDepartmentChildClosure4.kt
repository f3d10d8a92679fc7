/*
 * RxJava error Consumer for a failed child-department fetch. After printing the stack trace it
 * disposes the shared CompositeDisposable, hides the nested list with the collapse icon, and posts
 * EventShowHideDialog(false) on the default EventBus.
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

internal class ChildAdapterGetDepartmentChildClosure4(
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
        // Replacing children with an empty list, not null, still leaves isNullOrEmpty() true, so
        // expanding the row again retries the fetch.
        departmentBv.children = ArrayList()
        EventBus.getDefault().post(EventShowHideDialog(false))
    }
}
