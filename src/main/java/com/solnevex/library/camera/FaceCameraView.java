/*
 * Runs one shared camera for face capture with the legacy android.hardware.Camera API. Calls go in
 * order: doOpenCamera picks the first front camera (or id 0) and opens it, and doStartPreview
 * sizes the preview and picture to the screen ratio and attaches the SurfaceHolder. takePicture
 * then turns the JPEG into an upright, mirrored Bitmap, and doDestroyCamera releases the camera.
 * mCamera, mCameraId and isPreviewing are guarded by the instance lock, so these calls may come
 * from different threads, and isPreview pauses or resumes a configured preview.
 */
package com.solnevex.library.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.solnevex.library.utils.ZLLogger;

import java.io.IOException;
import java.util.List;

/**
 * 人脸拍照用的相机（单例）：优先打开前置摄像头，预览到调用者的 SurfaceHolder，拍照后回传摆正的图片
 * 设备没有摄像头或打开失败时只记日志，不回调 cameraHasOpened
 */
public class FaceCameraView {

    private static final String TAG = "FaceCameraView";

    /**
     * 拍照尺寸宽度上限，避免人脸照片过大
     */
    private static final int MAX_PICTURE_WIDTH = 1920;

    /**
     * volatile makes the double-checked locking in getInstance sound: no thread can see a
     * reference to a partly constructed instance.
     */
    private static volatile FaceCameraView instance;

    private Camera mCamera;
    /**
     * Holds -1 until a camera opens, then keeps the last opened id, even after doDestroyCamera. It
     * is used to read facing and orientation.
     */
    private int mCameraId = -1;
    /**
     * Prevents starting or stopping the preview twice. It is cleared after a picture, on destroy,
     * and whenever no camera is open.
     */
    private boolean isPreviewing = false;

    /**
     * 相机打开后回调，此时可以开始预览
     */
    public interface CameraOpenOverCallback {
        void cameraHasOpened();
    }

    /**
     * 拍照结果
     */
    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap);
    }

    private FaceCameraView() {
    }

    /**
     * The unsynchronized first check keeps later calls lock-free, and the second check inside the
     * lock stops two threads from each creating an instance.
     */
    public static FaceCameraView getInstance() {
        if (instance == null) {
            synchronized (FaceCameraView.class) {
                if (instance == null) {
                    instance = new FaceCameraView();
                }
            }
        }
        return instance;
    }

    /**
     * 打开摄像头（可在子线程调用），成功后回调 cameraHasOpened
     */
    public void doOpenCamera(CameraOpenOverCallback callback) {
        synchronized (this) {
            // If a camera is already open, nothing is reopened and the callback still fires.
            if (mCamera == null) {
                int count = Camera.getNumberOfCameras();
                if (count <= 0) {
                    ZLLogger.error(TAG, "设备没有可用的摄像头");
                    return;
                }
                // Stays 0 when no camera faces front, so a device with only a back camera uses
                // that one.
                int cameraId = 0;
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = 0; i < count; i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }
                // When Camera.open throws, for example because the camera is busy, the error is
                // logged and the callback never fires.
                try {
                    mCamera = Camera.open(cameraId);
                    mCameraId = cameraId;
                } catch (RuntimeException e) {
                    ZLLogger.error(TAG, "摄像头打开失败 --> " + e.getMessage());
                    mCamera = null;
                    return;
                }
            }
        }
        // The callback runs on the caller's thread after the lock has been released.
        if (callback != null) {
            callback.cameraHasOpened();
        }
    }

    /**
     * 开始预览；相机未打开或已在预览时不做什么
     *
     * @param screenProp 屏幕高宽比，用来选预览和拍照尺寸
     */
    public synchronized void doStartPreview(SurfaceHolder holder, float screenProp) {
        if (mCamera == null || isPreviewing) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // Preview sizes have no width cap, so the closest ratio wins, and the widest size
            // among equal ratios is chosen.
            Camera.Size previewSize = getBestSize(parameters.getSupportedPreviewSizes(), screenProp, Integer.MAX_VALUE);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // Example with screenProp 1.78: a 4000x2250 size is skipped as too wide, and 1920x1080
            // is chosen over 1280x720 because both have ratio 1.78 and it is wider.
            Camera.Size pictureSize = getBestSize(parameters.getSupportedPictureSizes(), screenProp, MAX_PICTURE_WIDTH);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when offered; otherwise the camera keeps its
            // default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // All parameters are applied in one call before the surface is attached. A rejected
            // value throws here and is caught below, leaving isPreviewing false so a later call
            // can retry.
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(getDisplayOrientation());
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            isPreviewing = true;
        } catch (IOException | RuntimeException e) {
            ZLLogger.error(TAG, "预览失败 --> " + e.getMessage());
        }
    }

    /**
     * 设置预览状态：false 停止预览，true 恢复预览
     */
    public synchronized void isPreview(boolean preview) {
        if (mCamera == null) {
            isPreviewing = false;
            return;
        }
        // The camera is touched only when the requested state differs from the current one, and
        // the flag then matches the request.
        if (preview && !isPreviewing) {
            mCamera.startPreview();
        } else if (!preview && isPreviewing) {
            mCamera.stopPreview();
        }
        isPreviewing = preview;
    }

    /**
     * 拍照，回传按屏幕方向摆正（前置摄像头左右翻转成镜像）的图片
     */
    public synchronized void takePicture(final TakePictureCallback callback) {
        if (mCamera == null || !isPreviewing) {
            ZLLogger.error(TAG, "相机未预览，无法拍照");
            return;
        }
        // The call returns at once; the JPEG arrives later in onPictureTaken.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The callback runs after takePicture has left its synchronized block, so the flag
                // is updated under the same instance lock.
                synchronized (FaceCameraView.this) {
                    // 拍照后预览自动停止
                    isPreviewing = false;
                }
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                // A null or undecodable JPEG ends here without calling the callback.
                if (bitmap == null) {
                    ZLLogger.error(TAG, "拍照数据为空");
                    return;
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(mCameraId, info);
                Matrix matrix = new Matrix();
                // Rotating by the sensor orientation makes the image upright. Example: a 640x480
                // frame from a sensor mounted at 270 degrees becomes 480x640, and a front camera
                // then flips it horizontally.
                matrix.postRotate(info.orientation);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    matrix.postScale(-1, 1);
                }
                Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (callback != null) {
                    callback.captureResult(result);
                }
            }
        });
    }

    /**
     * 停止预览并释放摄像头
     */
    public synchronized void doDestroyCamera() {
        if (mCamera != null) {
            // The preview callback is cleared before stopping so no frame is delivered during
            // release.
            mCamera.setPreviewCallback(null);
            if (isPreviewing) {
                mCamera.stopPreview();
            }
            // A released Camera cannot be reused, so mCamera is nulled, and doOpenCamera must run
            // again before any further preview.
            mCamera.release();
            mCamera = null;
        }
        isPreviewing = false;
    }

    /**
     * 竖屏时预览需要旋转的角度
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras mirror the preview, so the angle runs the other way. Example:
            // orientation 270 gives (360 - 270) % 360 = 90, and orientation 0 gives 0 rather than
            // 360.
            return (360 - info.orientation % 360) % 360;
        }
        // For a back camera the sensor orientation is used as is; for example, 90 stays 90.
        return info.orientation % 360;
    }

    /**
     * 取宽高比最接近 screenProp 的尺寸（相机尺寸是横向的，宽 / 高），同比例中取宽度不超过 maxWidth 的最大一个
     */
    private static Camera.Size getBestSize(List<Camera.Size> sizes, float screenProp, int maxWidth) {
        // Returns null only for a missing or empty list, and the caller then keeps the camera's
        // current size.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes wider than maxWidth are skipped; if every size is skipped, the first listed
            // size is returned anyway.
            if (size.width > maxWidth) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - screenProp);
            // A size replaces the best when its ratio is more than 0.01 closer, or when it is
            // within 0.01 and wider. Example with screenProp 1.78: 1280x720 (diff about 0.002)
            // beats 800x600 (diff about 0.447), and a later 1920x1080 replaces it as an
            // equal-ratio, wider size.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null ? best : sizes.get(0);
    }
}
