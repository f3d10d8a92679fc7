/*
 * Shows a caller-supplied RecyclerView adapter as a vertical list with dividers inside a dialog
 * that spans the screen width, grows to fit its content and has a close button. All views are
 * looked up in onCreate, so the list and the button exist only after the dialog is first shown.
 */
package pm.baoviet.office.ui.statement.statement

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R

class CustomInforStatementDialog(var activity: Activity, internal var adapter: RecyclerView.Adapter<*>) : Dialog(activity), View.OnClickListener {

    internal var recyclerView: RecyclerView? = null
    var dialog: Dialog? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before the findViewById lookups below, or they would return
        // null.
        setContentView(R.layout.custom_dialog_infor_statement)
        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView?
        mLayoutManager = LinearLayoutManager(activity)
        this.recyclerView?.layoutManager = mLayoutManager
        this.recyclerView?.adapter = adapter
        this.recyclerView?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // This runs after setContentView so that the window takes the full screen width instead of
        // the default dialog width.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val btnClose = findViewById<View>(R.id.btn_close) as Button

        btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        if(v.id == pm.baoviet.office.uat.R.id.btn_close)
            dismiss()

        dismiss()
    }

}
