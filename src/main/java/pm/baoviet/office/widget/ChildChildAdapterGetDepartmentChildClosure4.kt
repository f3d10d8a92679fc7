/*
 * Resets a department row to its collapsed state when accept receives a Throwable. It prints the
 * stack trace, sets the collapse icon, hides the child list and empties the department's children.
 * It then disposes the shared CompositeDisposable and posts EventShowHideDialog(false) on the
 * default EventBus.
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

internal class ChildChildAdapterGetDepartmentChildClosure4(
    private val tvChildChild: TextView,
    private val rcvChildChild: RecyclerView,
    private val departmentBv: DepartmentBv,
    private val compositeDisposable: CompositeDisposable
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        tvChildChild.setDrawableStart(R.drawable.ic_collapse)
        rcvChildChild.hide()
        // An empty list still passes the isNullOrEmpty check in the expand handler, so the next
        // expand requests the children again.
        departmentBv.children = ArrayList()
        compositeDisposable.dispose()
        EventBus.getDefault().post(EventShowHideDialog(false))
    }
}
