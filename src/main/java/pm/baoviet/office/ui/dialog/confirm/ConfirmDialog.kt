/*
 * Shows a confirmation dialog that the user cannot cancel. Its message, title and button texts
 * come from fragment arguments, with defaults when they are missing. A preset chosen by the
 * TYPE_ALERT value then replaces some of them. Type 4 uses values set earlier through setContentV2
 * instead. Yes and No go through ConfirmViewModel to yes() and no() here, which close the dialog
 * and then notify the optional listeners.
 */
package pm.baoviet.office.ui.dialog.confirm

import android.os.Bundle
import android.view.View

import com.utils.ext.argument

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.ConfirmDialogBinding

class ConfirmDialog() :
    BaseDialogAndroidX<ConfirmDialogBinding, ConfirmViewModel>(),
    ConfirmNavigator {

    private val confirmViewModel: ConfirmViewModel by viewModel()
    /**
     * Each argument is read lazily by its key and falls back to the default shown when it is not
     * supplied. Type defaults to 2, the information preset.
     */
    private val msgConfirm: String by argument("MSG_CONFIRM", "Bạn có chắc chắn xoá công việc này không?")
    private val btnTextYes: String by argument("TEXT_BTN_YES", "Có")
    private val btnTextNo: String by argument("TEXT_BTN_NO", "Không")
    private val type: Int by argument("TYPE_ALERT", 2)
    private val title: String by argument("DIALOG_TITLE", "")
    /**
     * Only type 4 uses these fields. They start empty and are filled by setContentV2. Without that
     * call, type 4 shows empty text and button labels, hides No, and shows the information icon.
     */
    private var isButtonNo: Boolean = false
    private var msgConfirmmV2 : String = ""
    private var txtButtonYes : String = ""
    private var txtButtonNo : String = ""
    private var drawableIcon : Int = R.drawable.ic_alert_information


    var confirmListener: ConfirmListener? = null
    var confirmNoListener: ConfirmNoListener? = null

    @JvmName("setConfirmListenerOf")
    fun setConfirmListener(listener: ConfirmListener?) {
        confirmListener = listener
    }

    @JvmName("setConfirmNoListenerOf")
    fun setConfirmNoListener(listener: ConfirmNoListener?) {
        confirmNoListener = listener
    }

    override fun getBindingVariable() = 46

    override fun getLayoutId() = R.layout.confirm_dialog

    override fun getViewModel() = confirmViewModel

    override fun updateUI(savedInstanceState: Bundle?) {

        confirmViewModel.setNavigator(this)
        // Back presses and outside taps do not close the dialog, so the user leaves through the
        // buttons.
        this.isCancelable = false

        // Argument values are applied first, and each known type below then overwrites some of
        // them. For example, types 2 and 3 replace TEXT_BTN_YES with a fixed label.
        binding.tvConfirmDialog.text = msgConfirm
        binding.tvTitle.text = title
        binding.btnYes.text = btnTextYes
        binding.btnNo.text = btnTextNo

        // Types 0, 2 and 3 hide No and leave a single button. Type 1 keeps both buttons with fixed
        // labels. Any value outside 0 to 4 only hides the icon and keeps the argument texts.
        when (type) {
            3 -> {
                binding.run {
                    btnYes.text = "Đóng"
                    imgAlert.visibility = View.VISIBLE
                    btnNo.visibility = View.GONE

                    imgAlert.setImageResource(R.drawable.ic_alert_danger)
                }
            }
            0 -> {
                binding.run {
                    imgAlert.visibility = View.VISIBLE
                    btnNo.visibility = View.GONE
                    btnYes.text = getString(R.string.done)
                    imgAlert.setImageResource(R.drawable.ic_alert_warning)
                }
            }
            1 -> {
                binding.run {
                    btnYes.text = "Đồng ý"
                    btnNo.text = "Kết thúc"
                    imgAlert.visibility = View.VISIBLE
                    imgAlert.setImageResource(R.drawable.ic_alert)
                }
            }

            2 -> {
                binding.run {
                    btnYes.text = "Đóng"
                    btnNo.visibility = View.GONE
                    imgAlert.visibility = View.VISIBLE
                    imgAlert.setImageResource(R.drawable.ic_alert_information)
                }
            }
            4 ->{
                binding.run {
                    tvConfirmDialog.text = msgConfirmmV2
                    btnYes.text = txtButtonYes
                    btnNo.text = txtButtonNo
                    imgAlert.visibility = View.VISIBLE

                    // With isButtonNo false only Yes is shown. When it is true, both buttons are
                    // shown and Yes gets the primary_brown background.
                    if(!isButtonNo){
                        btnNo.visibility = View.GONE
                    }else{
                        btnYes.setBackgroundResource(R.color.primary_brown)
                    }

                    imgAlert.setImageResource(drawableIcon)
                }
            }
            else -> binding.imgAlert.visibility = View.GONE
        }

    }

    /**
     * The dialog is dismissed before the listener is called. With no listener set, the dialog
     * simply closes.
     */
    override fun no() {
        dismissAllowingStateLoss()
        confirmNoListener?.onNoClick()
    }

    override fun yes() {
        dismissAllowingStateLoss()
        confirmListener?.onYesClick()
    }

    interface ConfirmListener {
        fun onYesClick()
    }

    interface ConfirmNoListener {
        fun onNoClick()
    }

    /**
     * A null argument leaves the previous value in place, so a partial call keeps earlier text or
     * the default icon, while isButtonNo is always overwritten. updateUI reads these fields when
     * it binds the views, so this must be called before that.
     */
    fun setContentV2(msgConfirmmV2 :String?,  isButtonNo : Boolean, txtButtonYes : String?, txtButtonNo : String? , drawableIcon : Int?){
        msgConfirmmV2?.let {
            this.msgConfirmmV2 = it
        }

        this.isButtonNo = isButtonNo

        txtButtonYes?.let {
            this.txtButtonYes = it
        }

        txtButtonNo?.let {
            this.txtButtonNo = it
        }

        drawableIcon?.let {
            this.drawableIcon = it
        }
    }

}
