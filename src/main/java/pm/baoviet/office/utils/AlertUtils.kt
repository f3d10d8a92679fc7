/*
 * Shows alerts in two ways. The first uses the ConfirmDialog fragment, which is configured through
 * a Bundle of arguments plus listener setters and then shown through a FragmentManager. The second
 * uses two showAlert overloads that build an AppCompat AlertDialog directly on an Activity,
 * filling in default button texts and dismiss-only listeners wherever the caller passes null.
 */
package pm.baoviet.office.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import pm.baoviet.office.R
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog

object AlertUtils {

    /**
     * Passes the title, message and alert type to ConfirmDialog under the keys DIALOG_TITLE,
     * MSG_CONFIRM and TYPE_ALERT. The type defaults to 2, and a missing title or message is stored
     * as an empty string.
     */
    fun show(
        fragmentManager: FragmentManager,
        message : String = "",
        title : String = "",
        type: Int = 2,
        yesListener: ConfirmDialog.ConfirmListener? = null,
        noListener: ConfirmDialog.ConfirmNoListener? = null
    ) {
        val mDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("DIALOG_TITLE", title)
        bundle.putString("MSG_CONFIRM", message)
        bundle.putInt("TYPE_ALERT", type)
        // The arguments are attached before show so the fragment can read them when it is created.
        mDialog.arguments = bundle
        mDialog.setConfirmListener(yesListener)
        mDialog.setConfirmNoListener(noListener)
        // The fragment has not been added yet, so mDialog.tag is read as null at this point.
        mDialog.show(fragmentManager, mDialog.tag)
    }

    /**
     * Unlike show, the message, button texts and icon go through setContentV2 rather than the
     * Bundle. TYPE_ALERT is always set to 4 here.
     */
    fun showCustomV2(
        fragmentManager: FragmentManager,
        message : String = "",
        isShowButtonNo : Boolean = false,
        textYes : String? = "Đồng Ý",
        textNo : String? = "Không",
        drawable: Int? = R.drawable.ic_alert_information,
        yesListener: ConfirmDialog.ConfirmListener? = null,
        noListener: ConfirmDialog.ConfirmNoListener? = null
    ){
        val mDialog = ConfirmDialog()
        mDialog.setContentV2(message, isShowButtonNo, textYes, textNo, drawable)
        val bundle = Bundle()
        bundle.putInt("TYPE_ALERT", 4)
        mDialog.arguments = bundle
        mDialog.setConfirmListener(yesListener)
        mDialog.setConfirmNoListener(noListener)
        mDialog.show(fragmentManager, mDialog.tag)
    }

    /**
     * If title is null, no title is set. A null button text falls back to R.string.ok or
     * R.string.cancel_2, and a null listener becomes one that only dismisses the dialog.
     */
    fun showAlert(activity: Activity, msg: String, title: String? = null, positiveTitle: String? = null, positiveListener: DialogInterface.OnClickListener? = null, negativeTitle: String? = null, negativeListener: DialogInterface.OnClickListener? = null) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(msg)
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setPositiveButton(positiveTitle ?: activity.getString(R.string.ok),
                positiveListener
                        ?: DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() })
        builder.setNegativeButton(negativeTitle ?: activity.getString(R.string.cancel_2),
                negativeListener
                        ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        builder.create()
        builder.show()
    }

    /**
     * Works the same way as the String overload, but resolves every resource id through
     * activity.getString. For example, a null resPositiveTitle shows the text of R.string.ok.
     */
    fun showAlert(activity: Activity, resMsg: Int, resTitle: Int? = null, resPositiveTitle: Int? = null, positiveListener: DialogInterface.OnClickListener? = null, resNegativeTitle: Int? = null, negativeListener: DialogInterface.OnClickListener? = null) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(resMsg))
        if (resTitle != null) {
            builder.setTitle(activity.getString(resTitle))
        }
        builder.setPositiveButton(activity.getString(resPositiveTitle ?: R.string.ok),
                positiveListener
                        ?: DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() })
        builder.setNegativeButton(activity.getString(resNegativeTitle ?: R.string.cancel_2),
                negativeListener
                        ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        builder.create()
        builder.show()
    }
}
