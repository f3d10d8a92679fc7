/*
 * Handles the result of a Dexter multi-permission request made from HomeFragment. When every
 * requested permission is granted, it asks the fragment to turn on GPS. When any permission is
 * permanently denied, it shows a warning dialog whose confirm action opens this app's system
 * settings page. A denial that is not permanent leads to no action. A rationale is never shown,
 * and the request simply continues.
 */
package pm.baoviet.office.ui.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import pm.baoviet.office.R
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.AlertUtils

class HomeFragmentRequestCameraPermissionClosure(private val fragment: HomeFragment) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            fragment.turnGPSInDevice()
        } else if (report.isAnyPermissionPermanentlyDenied) {
            // The message asks the user to grant permission so that timekeeping can proceed; the
            // true flag and the two nulls are passed as they stand to AlertUtils.
            AlertUtils.showCustomV2(
                fragment.childFragmentManager,
                "Bạn vui lòng cấp quyền để tiến hành chấm công",
                true,
                null,
                null,
                R.drawable.ic_alert_warning,
                object : ConfirmDialog.ConfirmListener {
                    override fun onYesClick() {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package" scheme with the app's package name makes the settings intent
                        // open this app's details page, where the user can grant the permission
                        // manually.
                        val uri = Uri.fromParts("package", fragment.context?.packageName, null)
                        intent.data = uri
                        fragment.startActivity(intent)
                    }
                })
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continuing the token without showing any explanation lets Dexter go on with the system
        // permission prompt.
        token.continuePermissionRequest()
    }
}
