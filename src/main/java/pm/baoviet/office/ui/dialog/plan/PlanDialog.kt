/*
 * The layout's buttons call PlanDialogViewModel, which forwards to this dialog once updateUI has
 * made it the navigator. setPlan dismisses before it calls the listener, so the listener's work
 * starts while the dialog is already closing. dismissAllowingStateLoss keeps that dismissal from
 * throwing if the host's state is already saved.
 */
package pm.baoviet.office.ui.dialog.plan

import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.PlanDialogBinding

/**
 * Asks whether to set the plan of a task now; the set-plan button calls onSetPlanListener, the
 * close button only dismisses.
 */
class PlanDialog :
    BaseDialogAndroidX<PlanDialogBinding, PlanDialogViewModel>(),
    PlanDialogNavigator {

    private val planDialogViewModel: PlanDialogViewModel by viewModel()

    @JvmField
    var onSetPlanListener: OnSetPlanListener? = null

    fun setOnSetPlanListener(onSetPlanListener: OnSetPlanListener?) {
        this.onSetPlanListener = onSetPlanListener
    }

    // Data-binding variable id of planDialogModel
    override fun getBindingVariable() = 84

    override fun getLayoutId() = R.layout.plan_dialog

    override fun getViewModel() = planDialogViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        planDialogViewModel.setNavigator(this)
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun setPlan() {
        dismissAllowingStateLoss()
        onSetPlanListener?.onSetPlanClick()
    }

    interface OnSetPlanListener {
        fun onSetPlanClick()
    }
}
