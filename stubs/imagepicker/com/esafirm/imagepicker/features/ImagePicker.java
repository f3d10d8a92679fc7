// Stand-in for the image picker library's ImagePicker: opens the system's content picker for
// images from a fragment and turns its result into Images. Each picked image is copied into the
// app's cache folder, since callers read Image.path as a file; the result lists the images given
// to origin() first, then the new picks.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.esafirm.imagepicker.model.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    /** Request code of the picker; apart from the app's own codes (1004 to 1011). */
    public static final int RC_IMAGE_PICKER = 553;
    private static final String TAG = "ImagePicker";

    /**
     * The library returns the picks in the result Intent's extras. This stub keeps the context,
     * origin, limit and log flag in static fields set by start(), so getImages reflects the last
     * start() in this process and, with none, returns an empty list.
     */
    private static Context sAppContext;
    private static List<Image> sOrigin = new ArrayList<>();
    private static int sLimit = Integer.MAX_VALUE;
    private static boolean sLog;

    private final Fragment mFragment;
    private String mTitle;
    private boolean mMulti = true;
    private boolean mIncludeVideo;
    private int mLimit = Integer.MAX_VALUE;
    private boolean mLog;
    private List<Image> mOrigin = new ArrayList<>();

    private ImagePicker(Fragment fragment) {
        mFragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    /** The picker here has no folder screen: kept for the call form only. */
    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    /** Title of the system chooser. */
    public ImagePicker toolbarImageTitle(String title) {
        mTitle = title;
        return this;
    }

    /** The system picker draws its own toolbar: kept for the call form only. */
    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker includeVideo(boolean include) {
        mIncludeVideo = include;
        return this;
    }

    public ImagePicker single() {
        mMulti = false;
        return this;
    }

    public ImagePicker multi() {
        mMulti = true;
        return this;
    }

    /** Most new images taken from one pick. */
    public ImagePicker limit(int count) {
        mLimit = count;
        return this;
    }

    /** The system picker offers the camera itself where it can: kept for the call form only. */
    public ImagePicker showCamera(boolean show) {
        return this;
    }

    /** Captures are not made here: kept for the call form only. */
    public ImagePicker imageDirectory(String directory) {
        return this;
    }

    /** Images already chosen; they head the result. A null list counts as empty. */
    public ImagePicker origin(ArrayList<Image> images) {
        mOrigin = images == null ? new ArrayList<Image>() : new ArrayList<>(images);
        return this;
    }

    public ImagePicker enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public void start() {
        sAppContext = mFragment.requireContext().getApplicationContext();
        sOrigin = mOrigin;
        sLimit = mLimit;
        sLog = mLog;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mIncludeVideo ? "*/*" : "image/*");
        if (mIncludeVideo) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMulti);
        mFragment.startActivityForResult(Intent.createChooser(intent, mTitle), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>(sOrigin);
        if (data == null || sAppContext == null) {
            return images;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        long id = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && i < sLimit; i++) {
            Image image = copyToCache(uris.get(i), id + i);
            if (image != null) {
                images.add(image);
            }
        }
        return images;
    }

    private static Image copyToCache(Uri uri, long id) {
        String name = displayName(uri);
        File dir = new File(sAppContext.getCacheDir(), "image_picker");
        File file = new File(dir, id + "_" + name);
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            if (sLog) {
                Log.e(TAG, "cannot read " + uri, e);
            }
            return null;
        }
        return new Image(id, name, file.getAbsolutePath());
    }

    private static String displayName(Uri uri) {
        try (Cursor c = sAppContext.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
            // a provider without names: fall back to the path's last segment
        }
        String last = uri.getLastPathSegment();
        return last == null ? "image.jpg" : last.replace('/', '_');
    }
}
