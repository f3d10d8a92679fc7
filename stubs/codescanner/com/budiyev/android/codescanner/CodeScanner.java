// Stand-in for the code scanner library's CodeScanner: shows the camera preview (through
// android.hardware.Camera) in a CodeScannerView and decodes the preview frames with ZXing on a
// background thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private static final long SAFE_FOCUS_INTERVAL = 2000L;

    private final Context mContext;
    private final CodeScannerView mView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    private int mCamera = CAMERA_BACK;
    private List<BarcodeFormat> mFormats = ALL_FORMATS;
    private AutoFocusMode mAutoFocusMode = AutoFocusMode.SAFE;
    private ScanMode mScanMode = ScanMode.SINGLE;
    private boolean mAutoFocusEnabled = true;
    private boolean mFlashEnabled;
    private DecodeCallback mDecodeCallback;
    private ErrorCallback mErrorCallback;

    private Camera mDevice;
    private int mCameraId = -1;
    private boolean mSurfaceReady;
    private boolean mPreviewWanted;
    private volatile boolean mDecoding;
    private HandlerThread mDecoderThread;
    private Handler mDecoderHandler;

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            if (mPreviewWanted) {
                startPreview();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            stopCamera();
        }
    };

    private final Runnable mSafeFocus = new Runnable() {
        @Override
        public void run() {
            if (mDevice != null && mAutoFocusEnabled && mAutoFocusMode == AutoFocusMode.SAFE) {
                try {
                    mDevice.autoFocus(null);
                } catch (RuntimeException ignored) {
                    // a camera that is busy focusing is asked again next time
                }
                mMainHandler.postDelayed(this, SAFE_FOCUS_INTERVAL);
            }
        }
    };

    public CodeScanner(Context context, CodeScannerView view) {
        mContext = context;
        mView = view;
        mView.getPreviewView().getHolder().addCallback(mSurfaceCallback);
    }

    public int getCamera() {
        return mCamera;
    }

    /** CAMERA_BACK, CAMERA_FRONT or a camera id. */
    public void setCamera(int camera) {
        mCamera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return mFormats;
    }

    /**
     * Like the other setters here, this only stores the value, which openCamera reads, so a
     * running camera keeps the old settings until it is released and opened again. The library's
     * CodeScanner applies camera, format, focus and flash changes to a scanner that is already
     * running.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        mFormats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return mAutoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode mode) {
        mAutoFocusMode = mode;
    }

    public ScanMode getScanMode() {
        return mScanMode;
    }

    public void setScanMode(ScanMode mode) {
        mScanMode = mode;
    }

    public boolean isAutoFocusEnabled() {
        return mAutoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        mAutoFocusEnabled = enabled;
    }

    public boolean isFlashEnabled() {
        return mFlashEnabled;
    }

    public void setFlashEnabled(boolean enabled) {
        mFlashEnabled = enabled;
    }

    public DecodeCallback getDecodeCallback() {
        return mDecodeCallback;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        mDecodeCallback = callback;
    }

    public ErrorCallback getErrorCallback() {
        return mErrorCallback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        mErrorCallback = callback;
    }

    /** Opens the camera if needed and (re)starts the preview and decoding. */
    public void startPreview() {
        mPreviewWanted = true;
        if (!mSurfaceReady) {
            return;
        }
        try {
            if (mDevice == null) {
                openCamera();
            }
            mDevice.setPreviewDisplay(mView.getPreviewView().getHolder());
            mDevice.startPreview();
            mDecoding = false;
            if (mScanMode != ScanMode.PREVIEW) {
                mDevice.setPreviewCallback(this::onFrame);
            }
            mMainHandler.removeCallbacks(mSafeFocus);
            mMainHandler.postDelayed(mSafeFocus, SAFE_FOCUS_INTERVAL);
        } catch (Exception e) {
            stopCamera();
            reportError(e);
        }
    }

    /** Stops the preview and gives the camera and the decoder thread back. */
    public void releaseResources() {
        mPreviewWanted = false;
        stopCamera();
        if (mDecoderThread != null) {
            mDecoderThread.quit();
            mDecoderThread = null;
            mDecoderHandler = null;
        }
    }

    private void openCamera() {
        mCameraId = findCameraId();
        mDevice = Camera.open(mCameraId);
        Camera.Parameters p = mDevice.getParameters();
        List<String> focusModes = p.getSupportedFocusModes();
        String focus = !mAutoFocusEnabled ? null : mAutoFocusMode == AutoFocusMode.CONTINUOUS
                ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
        if (focus != null && focusModes != null && focusModes.contains(focus)) {
            p.setFocusMode(focus);
        }
        List<String> flashModes = p.getSupportedFlashModes();
        String flash = mFlashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(flash)) {
            p.setFlashMode(flash);
        }
        mDevice.setParameters(p);
        mDevice.setDisplayOrientation(displayOrientation());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, mFormats);
        mReader.setHints(hints);
        if (mDecoderThread == null) {
            mDecoderThread = new HandlerThread("code-scanner-decoder");
            mDecoderThread.start();
            mDecoderHandler = new Handler(mDecoderThread.getLooper());
        }
    }

    private int findCameraId() {
        if (mCamera >= 0) {
            return mCamera;
        }
        int facing = mCamera == CAMERA_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private int displayOrientation() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void onFrame(byte[] data, Camera camera) {
        if (mDecoding || data == null || mDecoderHandler == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        mDecoding = true;
        final int width = size.width;
        final int height = size.height;
        mDecoderHandler.post(() -> decode(data, width, height));
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole preview frame is decoded here; the library's scanner decodes only the part
            // inside its viewfinder frame.
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException ignored) {
            // no code in this frame
        } catch (Exception e) {
            reportError(e);
        } finally {
            mReader.reset();
        }
        if (result == null || mScanMode == ScanMode.PREVIEW) {
            mDecoding = false;
            return;
        }
        if (mScanMode == ScanMode.SINGLE) {
            mMainHandler.post(this::stopPreviewOnly);
        } else {
            mDecoding = false;
        }
        DecodeCallback callback = mDecodeCallback;
        if (callback != null) {
            callback.onDecoded(result);
        }
    }

    private void stopPreviewOnly() {
        mMainHandler.removeCallbacks(mSafeFocus);
        if (mDevice != null) {
            mDevice.setPreviewCallback(null);
            mDevice.stopPreview();
        }
    }

    private void stopCamera() {
        stopPreviewOnly();
        if (mDevice != null) {
            mDevice.release();
            mDevice = null;
        }
    }

    private void reportError(Throwable error) {
        ErrorCallback callback = mErrorCallback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
