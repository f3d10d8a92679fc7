/*
 * Shows a picker for a user who holds roles in more than one department and reports the chosen
 * department's id and name to a listener. updateUI reads the user from the "CURRENT_USER"
 * argument, registers itself as the view model's navigator, and fills the spinner with department
 * names paired with ids. The selection callback stores departmentId and departmentName and enables
 * the confirm button only while both are non-empty. The yes, no and close actions all dismiss the
 * dialog, and only yes forwards the selection.
 */
package pm.baoviet.office.ui.dialog.userhaiquyen

import android.os.Bundle
import android.util.Log
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.PermissionUserDialogBinding
import pm.baoviet.office.utils.AppUtils

class PermissionUserDialog : BaseDialogAndroidX<PermissionUserDialogBinding, PermissionUserViewModel>(),
    PermissionUserNavigator {
    private val permissionUserViewModel: PermissionUserViewModel by viewModel()
    override fun getViewModel() = permissionUserViewModel
    override fun updateUI(savedInstanceState: Bundle?) {
        // Assigned before any button can be clicked, so the view model's yes, no and close calls
        // reach this dialog.
        permissionUserViewModel.navigator = this
        arguments?.getParcelable<User?>("CURRENT_USER")?.let { currentUser ->
            // Only a user holding roles in several departments has to pick one
            if (currentUser.userHave2Quyen == true) {
                // The name and id lists are filled in step, so index i of each describes the same
                // department when the spinner maps a shown name to its value.
                val departmentItems = mutableListOf<String>()
                val departmentIds = mutableListOf<String>()
                // Requires departmentRole, each departmentBv and its name to be non-null whenever
                // the flag is set.
                currentUser.departmentRole!!.forEach {
                    departmentItems.add(it.departmentBv!!.name!!.toString())
                    departmentIds.add(it.departmentBv!!.id.toString())
                }
                binding.spnDanhSachPhongBanLD.setupSpinner(
                    departmentItems.toTypedArray(),
                    departmentIds.toTypedArray(),
                    true
                ) { position, name, value ->
                    departmentId = value
                    departmentName = name
                    AppUtils.setViewAndChildrenEnabled(
                        binding.btnXacNhan,
                        departmentId.isNullOrEmpty().not() && departmentName.isNullOrEmpty().not()
                    )
                    Log.d("===>", "Chọn loại tờ trình")
                    Log.d("===>", "position: $position")
                    Log.d("===>", "name: $name")
                    Log.d("===>", "value: $value")
                }
                // Guarded because indexing an empty list throws when the user has no department
                // roles.
                if (departmentIds.isNotEmpty()) {
                    binding.spnDanhSachPhongBanLD.setPositionByValue(departmentIds[0])
                }
            } else {
                // A user without the flag needs no choice, so the dialog closes without calling
                // the listener.
                dismissAllowingStateLoss()
            }
        }

    }

    override fun getBindingVariable() = 5
    override fun getLayoutId() = R.layout.permission_user_dialog
    /**
     * The caller must set this before yes runs, or the confirmed choice is dropped.
     */
    var listener: PermissionUserListener? = null
    var departmentId: String? = null
    var departmentName: String? = null
    override fun no() {
        dismissAllowingStateLoss()
    }

    override fun yes() {
        dismissAllowingStateLoss()
        // If nothing was selected, the dialog just closes and the listener is not called.
        if (departmentId.isNullOrEmpty().not() && departmentName.isNullOrEmpty().not()) {
            listener?.onXacNhan(departmentId!!, departmentName!!)
        }
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    interface PermissionUserListener {
        fun onXacNhan(departmentId: String, departmentName: String)
    }
}
