/*
 * Runs a portrait camera scanner. The camera delivers one preview frame at a time; a background
 * HandlerThread rotates it, crops it to the viewfinder square and decodes it with ZXing; the main
 * thread then either hands the text on or asks for the next frame. A picked album image goes
 * through the same decode method on its own thread. onResume creates the decode thread and opens
 * the camera once the surface exists, and onPause stops decoding, releases the camera and quits
 * the thread. isDecoding gates every step, so late frames or results after a pause or a first
 * success are dropped.
 */
package com.solnevex.library.utils.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.QRCodeBean;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫：相机预览识别二维码 / 条码，也可从相册选图识别
 * 识别结果按打开方式交出：
 * - extra code = 10000（H5 桥）：EventBus 发 MessageEvent(10000, 结果)；
 * - extra bar_code = true（物流单号）：RESULT_OK，带回 index 和 bar_code；
 * - 其它：结果是 QRCodeBean 的 JSON 时交给 ActivityTool.skipToQRActivity（结果码 66，带 result），
 *   否则在 ResultActivity 中显示原文
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureActivity";

    /**
     * H5 桥打开扫码时传的 code
     */
    private static final int CODE_H5 = 10000;
    /**
     * 扫码结果交给 skipToQRActivity 时的结果码（会议详情据此刷新）
     */
    private static final int RESULT_QR = 66;
    /**
     * Request code passed to PermissionUtils.requestImage and checked in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 1001;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mTvMore;
    @BindView(R.id.capture_preview)
    SurfaceView mCapturePreview;
    @BindView(R.id.flash_light)
    ImageView mFlashLight;
    @BindView(R.id.viewfinder)
    ViewfinderView mViewfinderView;

    /**
     * These are launch extras read in initData. mCode selects the EventBus route when it equals
     * CODE_H5, isBarCode selects the activity-result route, and mIndex (default -1) is sent back
     * unchanged alongside the bar code.
     */
    private int mCode;
    private boolean isBarCode;
    private int mIndex;

    /**
     * hasSurface is set by the SurfaceHolder callbacks and lets onResume open the camera at once
     * when the surface survived a pause. isPreviewing guards stopPreview in closeCamera and frame
     * requests in requestFrame.
     */
    private Camera mCamera;
    private boolean hasSurface = false;
    private boolean isPreviewing = false;
    private boolean isFlashOn = false;
    /**
     * 识别成功后不再取帧，回到本页（onResume）时重新开始
     */
    private volatile boolean isDecoding = false;

    /**
     * Created in onResume and quit in onPause. mDecodeHandler is nulled together with it, so
     * onPreviewFrame can tell that no decode thread is running.
     */
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * The decode and album threads post their results here, so onDecoded, toasts and requestFrame
     * always run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader is shared by the frame decoder and the album decoder. decode() serialises access
     * to it, and the hints set in initData persist across calls.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    /**
     * Installed as a one-shot callback, so it fires for a single frame. The next frame is
     * requested only after this frame's result reaches the main thread, which keeps at most one
     * frame in flight.
     */
    private final Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            // Frames that arrive after onPause, after a successful scan, or with no decode thread
            // are dropped. Nothing requests another frame until openCamera runs again.
            if (!isDecoding || data == null || mDecodeHandler == null) {
                return;
            }
            final Camera.Size size;
            try {
                // If reading the preview size fails, the frame is skipped.
                size = camera.getParameters().getPreviewSize();
            } catch (RuntimeException e) {
                return;
            }
            // getFramingRect returns the view's reused Rect, so it is copied here, together with
            // the view size, before the decode thread reads them.
            final Rect frame = new Rect(mViewfinderView.getFramingRect());
            final int viewWidth = mViewfinderView.getWidth();
            final int viewHeight = mViewfinderView.getHeight();
            mDecodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decodeFrame(data, size.width, size.height, frame, viewWidth, viewHeight);
                }
            });
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.capture);
    }

    @Override
    protected void initData() {
        mTitle.setText(R.string.capture_title);
        mTvMore.setText(R.string.capture_album);
        Intent intent = getIntent();
        mCode = intent.getIntExtra("code", 0);
        isBarCode = intent.getBooleanExtra("bar_code", false);
        mIndex = intent.getIntExtra("index", -1);

        // Limiting POSSIBLE_FORMATS to these eleven symbologies keeps MultiFormatReader from
        // trying any others. CHARACTER_SET asks for text to be decoded as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.CODABAR);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);

        // The camera is opened from surfaceCreated or onResume, whichever finds the surface ready.
        mCapturePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh thread is created on each resume because onPause quits the previous one.
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // This is set before the camera opens so that the requestFrame call at the end of
        // openCamera starts the frame loop.
        isDecoding = true;
        if (hasSurface) {
            openCamera(mCapturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Decoding is switched off first so any result already posted to the main thread is
        // ignored. Only then are the camera and the thread torn down.
        isDecoding = false;
        closeCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against reopening on repeated surfaceCreated calls; openCamera also returns early
        // while a camera is held.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera is released in onPause.
        hasSurface = false;
    }

    @OnClick({R.id.back, R.id.more, R.id.flash_light})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            // 从相册选一张图片识别
            PermissionUtils.requestImage(this, 1, REQUEST_ALBUM);
        } else if (id == R.id.flash_light) {
            switchFlashLight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty path is ignored. Decoding runs on a separate thread to keep
        // the bitmap work off the main thread.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            final String path = PermissionUtils.getImagePath(data, this);
            if (StringUtils.isEmpty(path)) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    decodeImage(path);
                }
            }).start();
        }
    }

    // ---------------------------------------------------------------- 相机

    private void openCamera(SurfaceHolder holder) {
        // Returns if a camera is already open, so a second Camera.open is avoided when both
        // onResume and surfaceCreated arrive.
        if (mCamera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() <= 0) {
            ZLLogger.error(TAG, "设备没有可用的摄像头");
            ToastUtils.toast(this, getString(R.string.capture_no_camera));
            return;
        }
        try {
            // getBackCameraId falls back to index 0 when no back-facing camera exists.
            mCamera = Camera.open(getBackCameraId());
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size previewSize = getPreviewSize(parameters.getSupportedPreviewSizes());
            // Without a list of supported sizes, the camera's default preview size stays in place.
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the camera supports it; otherwise the default
            // focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            // 竖屏
            mCamera.setDisplayOrientation(90);
            // Frames still arrive in the camera's landscape orientation. The 90-degree rotation
            // above only turns the on-screen preview, which is why decodeFrame rotates each frame
            // itself.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            isPreviewing = true;
            // Starts the one-frame-at-a-time decode loop.
            requestFrame();
        } catch (IOException | RuntimeException e) {
            ZLLogger.error(TAG, "相机打开失败 --> " + e.getMessage());
            // Any failure between open and startPreview releases whatever was opened and leaves
            // mCamera null, so a later resume can try again.
            closeCamera();
            ToastUtils.toast(this, getString(R.string.capture_no_camera));
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing, so no further frames are
            // delivered.
            mCamera.setPreviewCallback(null);
            if (isPreviewing) {
                mCamera.stopPreview();
            }
            mCamera.release();
            mCamera = null;
        }
        // The flash state and its icon reset together with the camera, so a reopened camera starts
        // with the torch off in both.
        isPreviewing = false;
        isFlashOn = false;
        if (mFlashLight != null) {
            mFlashLight.setSelected(false);
        }
    }

    /**
     * 取下一帧预览画面来识别
     */
    private void requestFrame() {
        // No frame is requested unless the camera is open and previewing and decoding is active,
        // so the loop stops by itself after a pause or a success.
        if (mCamera != null && isPreviewing && isDecoding) {
            mCamera.setOneShotPreviewCallback(mPreviewCallback);
        }
    }

    private void switchFlashLight() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // On devices without torch mode, the flash stays off and the icon is unchanged.
            if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                ZLLogger.debug(TAG, "不支持闪光灯");
                return;
            }
            isFlashOn = !isFlashOn;
            parameters.setFlashMode(isFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            mFlashLight.setSelected(isFlashOn);
        } catch (RuntimeException e) {
            ZLLogger.error(TAG, "闪光灯切换失败 --> " + e.getMessage());
        }
    }

    private static int getBackCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first back-facing camera, or 0 if none matches.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 取宽高比最接近屏幕的预览尺寸（相机尺寸是横向的），同比例取较大的
     */
    private Camera.Size getPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // The screen ratio is taken as long side over short side, so it compares directly with the
        // landscape camera sizes in either orientation. Example: on a 1080x1920 screen the ratio
        // is 1.78. Both 1920x1080 and 1280x720 differ from it by about 0, so the wider 1920x1080
        // wins, while 640x480 (ratio 1.33) loses.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        float ratio = (float) Math.max(screenWidth, screenHeight) / Math.min(screenWidth, screenHeight);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            // A size replaces the current best only when it is closer by more than 0.01, or within
            // 0.01 of it and wider. The first size is always taken.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- 识别

    /**
     * 识别一帧预览（在识别线程）：画面转成竖屏后只取取景框对应的部分
     */
    private void decodeFrame(byte[] data, int width, int height, Rect frame, int viewWidth, int viewHeight) {
        // 亮度平面顺时针转 90 度
        byte[] rotated = new byte[width * height];
        // Only the first width*height bytes, the luminance plane, are used. Each pixel (x, y)
        // moves to row x, column height-1-y, which is a clockwise turn. For example, with width 4
        // and height 2, pixel (0,0) lands at index 1 and pixel (3,1) at index 6.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After rotation the image is height pixels wide and width pixels tall.
        int rotatedWidth = height;
        int rotatedHeight = width;
        int left = 0;
        int top = 0;
        int cropWidth = rotatedWidth;
        int cropHeight = rotatedHeight;
        // The viewfinder square is scaled from view pixels to rotated-frame pixels. For example, a
        // 720x1280 view has the frame (108, 310, 612, 814); with a 1920x1080 preview (1080x1920
        // after rotation) that gives left 162, top 465 and a 756x756 crop. The Math.min calls keep
        // the crop inside the image, and an empty frame or an unsized view decodes the whole
        // image.
        if (viewWidth > 0 && viewHeight > 0 && !frame.isEmpty()) {
            left = frame.left * rotatedWidth / viewWidth;
            top = frame.top * rotatedHeight / viewHeight;
            cropWidth = Math.min(frame.width() * rotatedWidth / viewWidth, rotatedWidth - left);
            cropHeight = Math.min(frame.height() * rotatedHeight / viewHeight, rotatedHeight - top);
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    left, top, cropWidth, cropHeight, false);
            result = decode(source);
        } catch (IllegalArgumentException e) {
            ZLLogger.error(TAG, "识别区域有误 --> " + e.getMessage());
        }
        final Result decoded = result;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread, so a result that arrives after onPause or after
                // another success is dropped without requesting more frames.
                if (!isDecoding) {
                    return;
                }
                if (decoded != null) {
                    onDecoded(decoded.getText());
                } else {
                    requestFrame();
                }
            }
        });
    }

    /**
     * 识别相册中的图片（在子线程）
     */
    private void decodeImage(String path) {
        // The first pass reads only the bounds. The sample size then doubles until the longer side
        // fits within 1024. For example, a 4000x3000 image gives 4000, 2000, then 1000, so
        // sampleSize is 4 and the decoded bitmap is about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1024) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Result result = null;
        // A file that cannot be decoded yields a null bitmap, a null result and the no-code toast.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels are copied out first, so the bitmap can be recycled before the slower
            // decode runs.
            bitmap.recycle();
            result = decode(new RGBLuminanceSource(width, height, pixels));
        }
        final Result decoded = result;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The result is skipped if the activity is already finishing when it arrives.
                if (isFinishing()) {
                    return;
                }
                if (decoded != null) {
                    // Stops the camera loop so that a frame result cannot deliver a second scan.
                    isDecoding = false;
                    onDecoded(decoded.getText());
                } else {
                    ToastUtils.toast(CaptureActivity.this, getString(R.string.capture_no_code));
                }
            }
        });
    }

    private Result decode(LuminanceSource source) {
        // Synchronised because the decode thread and an album thread can decode at the same time.
        // decodeWithState reuses the hints from initData, and reset in finally clears the reader's
        // state after every attempt, whether it succeeds or not. A ReaderException means no code
        // was found and returns null.
        synchronized (mReader) {
            try {
                return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                mReader.reset();
            }
        }
    }

    /**
     * 交出识别结果
     */
    private void onDecoded(String text) {
        // Cleared here as well, so no further frames are decoded while the result is handed on.
        isDecoding = false;
        ZLLogger.debug(TAG, "扫码结果 --> " + text);
        // Routes are checked in priority order: the H5 code wins over bar_code. Only when neither
        // applies is the text parsed as a QRCodeBean.
        if (mCode == CODE_H5) {
            EventBus.getDefault().post(new MessageEvent(CODE_H5, text));
            finish();
            return;
        }
        if (isBarCode) {
            Intent intent = new Intent();
            intent.putExtra("index", mIndex);
            intent.putExtra("bar_code", text);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        QRCodeBean qrCodeBean = null;
        try {
            // Text that is not JSON throws here and is treated as a plain result.
            qrCodeBean = JSONObject.parseObject(text, QRCodeBean.class);
        } catch (JSONException e) {
            ZLLogger.debug(TAG, "不是业务二维码 --> " + e.getMessage());
        }
        // Only JSON with a non-empty business type code counts as a business code. Any other JSON,
        // like plain text, opens ResultActivity.
        if (qrCodeBean != null && StringUtils.isNotEmpty(qrCodeBean.getBusinessTypeCode())) {
            Intent intent = new Intent();
            intent.putExtra("result", text);
            // The result is set before skipToQRActivity is called. Unlike the other branches, this
            // one does not call finish here.
            setResult(RESULT_QR, intent);
            ActivityTool.skipToQRActivity(this, qrCodeBean);
        } else {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("result", text);
            startActivity(intent);
            finish();
        }
    }
}
