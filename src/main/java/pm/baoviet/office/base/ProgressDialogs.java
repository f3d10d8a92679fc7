/*
 * Holds no state itself: the caller keeps the Dialog that show returns and passes it back to later
 * show and hide calls. That way one dialog is built per caller and reused.
 */
package pm.baoviet.office.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The blocking progress dialog behind BaseNavigator's showDialog and hideDialog.
 */
final class ProgressDialogs {

    private ProgressDialogs() {
    }

    /**
     * Shows dialog, creating it on first use; returns the dialog to keep for hide.
     */
    static Dialog show(Context context, Dialog dialog) {
        // A null dialog is built once as a titleless spinner on a transparent background, which
        // neither a back press nor an outside touch can dismiss.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void hide(Dialog dialog) {
        // A null dialog, or one not showing, makes hide do nothing, so hide may come before any
        // show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
