/*
 * Reads and writes app icon badge counts through a launcher content provider. isBadgingSupported
 * probes the provider with a query. A caller fills mPackage, mClass and mBadgeCount and then calls
 * save, which updates the matching row or inserts a new one.
 */
package pm.baoviet.office.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One row of the launcher's badge table (Samsung launchers): the count shown on an app's icon.
 */
public class Badge implements BadgeColumns {

    private static final Uri CONTENT_URI = Uri.parse("content://com.sec.badge/apps");

    public String mPackage;

    public String mClass;

    public int mBadgeCount;

    /**
     * True when the launcher's badge table can be read.
     */
    public static boolean isBadgingSupported(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null)) {
            // A null cursor means the provider is absent; try-with-resources closes a real cursor.
            return cursor != null;
        } catch (Exception e) {
            // Any exception from the query also counts as unsupported.
            return false;
        }
    }

    /**
     * Writes the count for this package and class, updating its row when there is one.
     */
    public void save(Context context) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(PACKAGE, mPackage);
        values.put(CLASS, mClass);
        values.put(BADGE_COUNT, mBadgeCount);
        try {
            int updated = resolver.update(CONTENT_URI, values, PACKAGE + "=? AND " + CLASS + "=?",
                    new String[] { mPackage, mClass });
            // Zero rows updated means this package and class had no row yet.
            if (updated == 0) {
                resolver.insert(CONTENT_URI, values);
            }
        } catch (Exception e) {
            // Failures are only printed; the caller isn't told that the count wasn't written.
            e.printStackTrace();
        }
    }
}
