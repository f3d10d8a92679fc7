/*
 * Static helpers that check runtime permissions, ask for them when missing, and open the app's
 * system settings page, each tagged with one of the request codes below. The gainPermission
 * overloads do the work for the check methods: they return true when the (first) permission is
 * granted, otherwise request it and return false, with the answer arriving later in the activity's
 * onRequestPermissionsResult. isPermissionGranted and createIntentSetting use the static context,
 * so init must run before them.
 */
package pm.baoviet.office.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class CheckPermission {
    /**
     * Used by the static methods that take no activity argument; stays null until init is called.
     */
    public static Context context;

    public static void init(Context context) {
        CheckPermission.context = context;
    }

    /**
     * These codes come back to onRequestPermissionsResult or onActivityResult, where callers
     * compare against them.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 101;
    public static final int REQUEST_READ_STORAGE = 105;
    public static final int REQUEST_WRITE_STORAGE = 104;
    public static final int PERMISSION_REQUEST_CODE = 106;
    public static final int CAMERA_REQUEST_CODE = 10;
    public static final int PHONE_REQUEST_CODE = 15;
    public static final int LOCATION_PERMISSION_REQ_CODE = 100;
    public static final int REQUEST_PERMISSION_SETTING = 11;
    public static final int READ_PHONE_STATE_PERMISSION = 103;
    public static final int REQUEST_CALL_PHONE = 107;

    /**
     * The grant is checked on coarse location only; when it is missing, coarse and fine are
     * requested together.
     */
    public static boolean checkLocationPermission(AppCompatActivity activity) {
        return gainPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQ_CODE);
    }

    /**
     * At or above JELLY_BEAN, write access is checked and write plus read requested; below it the
     * same call is tried first and, if it throws, only write is requested.
     */
    public static boolean checkStoragePermission(AppCompatActivity activity) {
        // check build version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return gainPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            try {
                return gainPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } catch (Exception e) {
                return gainPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    public static boolean checkWritePermission(AppCompatActivity activity) {
        return gainPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
    }

    public static boolean checkReadPermission(AppCompatActivity activity) {
        return gainPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_STORAGE);

    }

    /**
     * Only the first permission decides the result; permission2 is merely requested alongside it,
     * so a granted first permission returns true whatever the state of the second.
     */
    public static boolean gainPermission(AppCompatActivity activity, String permission, String permission2,
            int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Ask user to grant the permissions
            ActivityCompat.requestPermissions(activity, new String[] { permission, permission2 }, requestCode);

            // Return false because the permission is not granted yet
            return false;
        }
        return true;
    }

    public static boolean gainPermission(AppCompatActivity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Ask user to grant the permission
            ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);

            // Return false because the permission is not granted yet
            return false;
        }
        return true;
    }

    public static boolean checkReadPhoneStatePermission(AppCompatActivity activity) {
        return gainPermission(activity, Manifest.permission.READ_PHONE_STATE, READ_PHONE_STATE_PERMISSION);
    }

    /**
     * Requests both storage permissions under PERMISSION_REQUEST_CODE without checking them first.
     */
    public static void requestPermissions(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE }, PERMISSION_REQUEST_CODE);
    }

    public static boolean checkCallPhonePermission(AppCompatActivity activity) {
        return gainPermission(activity, Manifest.permission.CALL_PHONE, REQUEST_CALL_PHONE);
    }

    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted; an empty argument list yields true.
     */
    public static boolean isPermissionGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }

        return true;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> void requestPermission(T fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AppCompatActivity> void requestPermission(T activity, String[] permissions,
            int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> void startSettingPermissions(T fragment) {
        fragment.startActivityForResult(createIntentSetting(), REQUEST_PERMISSION_SETTING);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AppCompatActivity> void startSettingPermissions(T activity) {
        activity.startActivityForResult(createIntentSetting(), REQUEST_PERMISSION_SETTING);
    }

    /**
     * Targets this app's details page through a "package" URI built from the package name of the
     * context given to init.
     */
    private static Intent createIntentSetting() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return settingsIntent;
    }
}
