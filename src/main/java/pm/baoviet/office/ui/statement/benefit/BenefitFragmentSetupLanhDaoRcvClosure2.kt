/*
 * A listener for the multi-select leader picker that drives BenefitFragment's state. Finishing a
 * selection or losing focus hides the user list and resets the done icon. An item click first
 * scrolls to the approval section. It then either fetches the leaders or shows the list already
 * loaded. For a user whose userHave2Quyen flag is true, it opens a PermissionUserDialog instead.
 * Confirming that dialog clears the current selections back to the placeholder string and reloads
 * the leaders for the department chosen in the dialog.
 */
package pm.baoviet.office.ui.statement.benefit

import android.os.Bundle

import pm.baoviet.office.R
import pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserDialog
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect

class BenefitFragmentSetupLanhDaoRcvClosure2 internal constructor(val fragment: BenefitFragment) :
    CustomMultilLanhDaoSelect.OnSelectItemListener {

    override fun onDoneAction() {
        fragment.hideListChoiceUser()
        fragment.changeIconDoneDropChonLanhDao()
    }

    override fun onItemClick() {
        fragment.scrollToView(fragment.binding!!.lnPheDuyet)
        // The != true test treats a null flag the same as false, so only an explicit true opens
        // the dialog.
        if (fragment.user.userHave2Quyen != true) {
            if (!fragment.isGetListLanhDaoSuccess) {
                fragment.getInforForLanhDaoPheDuyet()
            } else {
                fragment.changeIconDoneYesChonLanhDao()
                fragment.showListChoiceUser()
            }
        } else {
            val dialog = PermissionUserDialog()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_USER", fragment.user)
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "THU_HOI_DIALOG")
            dialog.listener = object :
                PermissionUserDialog.PermissionUserListener {
                override fun onXacNhan(departmentId: String, departmentName: String) {
                    fragment.binding!!.multiLanhDaoPheDuyet.clearMultiSelected(fragment.resources.getString(R.string.lanh_dao_phe_duyet))
                    BenefitFragment.logger.error("departmentId: $departmentId - departmentName: $departmentName")
                    fragment.getInforForLanhDaoPheDuyetUser2Quyen(departmentId, departmentName)
                }
            }
        }
    }

    override fun onNotFocus() {
        fragment.changeIconDoneDropChonLanhDao()
        fragment.hideListChoiceUser()
    }
}
