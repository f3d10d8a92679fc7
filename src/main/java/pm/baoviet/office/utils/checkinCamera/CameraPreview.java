/*
 * A SurfaceView that holds a Camera from setCamera until stop and feeds the preview into its own
 * surface. The surface callbacks drive it: surfaceCreated hands the holder to the camera,
 * surfaceChanged picks the preview size and rotation and restarts the preview, and
 * surfaceDestroyed releases the camera. setCamera must run before the surface is created, because
 * that is the only place the holder is attached. After stop, every callback does nothing until
 * setCamera is called again.
 */
package pm.baoviet.office.utils.checkinCamera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The live picture of a device camera, for taking the check-in photo.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * FitToParent shows the whole picture inside the view; NoBlank fills the view and crops.
     */
    public enum LayoutMode {
        FitToParent,
        NoBlank
    }

    private final Activity mActivity;
    private final LayoutMode mLayoutMode;
    private Camera mCamera;
    /**
     * Stays -1 until a camera with the wanted facing is found; displayOrientation then falls back
     * to the info of camera 0.
     */
    private int mCameraId = -1;
    private Camera.Size mPreviewSize;

    public CameraPreview(Activity activity, LayoutMode layoutMode) {
        super(activity);
        mActivity = activity;
        mLayoutMode = layoutMode;
        getHolder().addCallback(this);
    }

    /**
     * Opens the first camera that faces facing (Camera.CameraInfo.CAMERA_FACING_*); previewSize
     * null takes the supported size nearest to the view's shape.
     */
    public void setCamera(int facing, Camera.Size previewSize) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                mCameraId = i;
                break;
            }
        }
        mCamera = mCameraId >= 0 ? Camera.open(mCameraId) : Camera.open();
        mPreviewSize = previewSize;
    }

    public Camera getmCamera() {
        return mCamera;
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stop() {
        if (mCamera == null) {
            return;
        }
        // The preview is stopped before release, and the field is nulled so that a later stop or
        // surface callback returns early.
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // Preview parameters are changed with the preview stopped; it is then restarted with the
        // new size and orientation.
        mCamera.stopPreview();
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = mPreviewSize != null ? mPreviewSize
                : nearestSize(parameters.getSupportedPreviewSizes(), width, height);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
        }
        mCamera.setDisplayOrientation(displayOrientation());
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    /**
     * The supported size whose shape is nearest to the view's; with NoBlank, among sizes of the same
     * nearness, the larger.
     */
    private Camera.Size nearestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || height == 0) {
            return null;
        }
        // The loop compares each size's width over its height, so the target is the view's long
        // side over its short side. A 1080x1920 view gives 1.78: 1920x1080 matches with a
        // difference of 0, while 640x480 differs by 0.44.
        boolean portrait = height > width;
        double target = portrait ? (double) height / width : (double) width / height;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - target);
            // A tie replaces the best only under NoBlank and only with a wider size; otherwise the
            // first size of that nearness wins.
            boolean larger = best != null && size.width > best.width;
            if (diff < bestDiff || (diff == bestDiff && mLayoutMode == LayoutMode.NoBlank && larger)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Math.max(mCameraId, 0), info);
        int degrees;
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        // Front cameras mirror the picture, so the sensor angle and the display rotation are added
        // and then turned back by taking 360 minus the sum; back cameras subtract instead. A back
        // camera at 90 with the device at ROTATION_90 gives 0; a front camera at 270 with no
        // rotation gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
