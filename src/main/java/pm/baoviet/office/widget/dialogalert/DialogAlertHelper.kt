/*
 * Alert dialog fragment that shows an image, a message and two buttons. Callers set the content
 * through the setters before showing it. The values wait in fields and are pushed into the binding
 * only in onStart, so a setter called after that is applied at the next onStart.
 */
package pm.baoviet.office.widget.dialogalert

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogFragment
import pm.baoviet.office.databinding.DialogAlertBinding

class DialogAlertHelper : BaseDialogFragment<DialogAlertBinding>() {
    private val resLayout = R.layout.dialog_alert
    /**
     * Starts empty through init, so a dialog shown without setMessage has a blank message.
     */
    private var message: String
    private var imageDrawable: Drawable? = null
    private val TAG = "APP DIALOG ALERT"
    private var positiveTitle: String? = null
    private var negativeTitle: String? = null
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        message = ""
    }

    override fun getResLayout(): Int {
        return resLayout
    }

    override fun onStart() {
        super.onStart()
        binding.imgAlert.setImageDrawable(imageDrawable)
        binding.tvMessage.text = message
        binding.btnOk.text = positiveTitle ?: getString(R.string.ok)
        // A null listener means the button only dismisses. A supplied listener replaces that, so
        // it must dismiss the dialog itself if the dialog should close.
        binding.btnOk.setOnClickListener(positiveListener ?: View.OnClickListener { dismiss() })
        binding.btnCancel.text = negativeTitle ?: getString(R.string.cancel)
        // Cancel uses the same rule as OK: with no negativeTitle it falls back to the cancel
        // string, and with no listener it only dismisses.
        binding.btnCancel.setOnClickListener(negativeListener ?: View.OnClickListener { dismiss() })
    }

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Resolves the string with getString, which needs the fragment attached to a context. The
     * String overload has no such need.
     */
    fun setMessage(@StringRes message: Int) {
        this.message = getString(message)
    }

    fun setImage(image: Drawable?) {
        this.imageDrawable = image
    }

    /**
     * requireContext throws when the fragment is not attached, so call this after attaching or use
     * the Drawable overload.
     */
    fun setImage(@DrawableRes image: Int) {
        this.imageDrawable = ContextCompat.getDrawable(requireContext(), image)
    }

    fun setPositive(title: String, listener: View.OnClickListener? = null) {
        this.positiveTitle = title
        this.positiveListener = listener
    }

    fun setPositive(title: Int, listener: View.OnClickListener? = null) {
        setPositive(getString(title), listener)
    }

    fun setNegative(title: String, listener: View.OnClickListener? = null) {
        this.negativeTitle = title
        this.negativeListener = listener
    }

    fun setNegative(title: Int, listener: View.OnClickListener? = null) {
        setNegative(getString(title), listener)
    }

    fun show(fragment: FragmentManager) {
        show(fragment, TAG)
    }
}
