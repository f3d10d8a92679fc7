/*
 * Handles the outcome of a Dexter multi-permission request for the timekeeping history screen.
 * When every permission is granted it hands control back to the activity to turn on GPS. When any
 * permission is permanently denied it shows an alert whose confirm button opens this app's system
 * settings page.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import pm.baoviet.office.utils.AlertUtils

class TimekeepingHistoryActivityRequestCameraPermissionClosure internal constructor(val activity: TimekeepingHistoryActivity) :
    MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Resumes the system prompt at once instead of showing a custom rationale first.
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            activity.turnGPSInDevice()
            return
        }
        // check if any permission is permanently denied
        if (report.isAnyPermissionPermanentlyDenied) {
            AlertUtils.showAlert(
                activity,
                "Bạn vui lòng cấp quyền để tiền hành chấm công",
                "",
                null,
                DialogInterface.OnClickListener { _, _ ->
                    // open the app's settings screen so the user can grant the permission
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Builds a "package:<name>" URI so the details-settings intent targets this
                    // app's own page.
                    val uri = Uri.fromParts("package", activity.applicationContext?.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                },
                null,
                DialogInterface.OnClickListener { _, _ -> }
            )
        }
    }
}
