/*
 * Self-contained capture view that builds its own SurfaceView, capture button, tip text and two
 * side buttons in code, and runs the back camera through the legacy Camera API. The host must call
 * onResume and onPause from its own lifecycle. The camera opens in onResume, but preview starts
 * only once both the camera and the surface exist, whichever comes second. A quick release of the
 * capture button takes a photo, while holding it for LONG_PRESS_TIME records through MediaRecorder
 * until release, cancel or MAX_DURATION, and results and failures go to the listeners set through
 * the setters.
 */
package com.solnevex.library.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.camera.listener.ClickListener;
import com.solnevex.library.camera.listener.ErrorListener;
import com.solnevex.library.camera.listener.JCameraListener;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 拍照 / 录像控件：全屏预览后置摄像头，底部一个拍摄按钮（点击拍照，长按录像，松开结束），
 * 左边返回、右边一个备用按钮，上方一行提示文字
 * 相机打不开时回调 ErrorListener.onError，录像没有麦克风权限时回调 AudioPermissionError
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";

    /**
     * 只能拍照
     */
    private static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /**
     * 只能录像
     */
    private static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /**
     * 拍照和录像都可以
     */
    private static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * 长按多久开始录像（毫秒）
     */
    private static final int LONG_PRESS_TIME = 500;
    /**
     * 录像最长时间（毫秒）
     */
    private static final int MAX_DURATION = 10 * 1000;
    /**
     * 短于这个时间的录像不保存（毫秒）
     */
    private static final int MIN_DURATION = 1500;

    private SurfaceView mSurfaceView;
    private TextView mTipView;
    private View mCaptureButton;

    private Camera mCamera;
    /**
     * True only while a preview started by startPreview is running. It is cleared when a picture
     * is requested, when the surface is destroyed and on release.
     */
    private boolean isPreviewing = false;
    /**
     * Set by the surface callbacks; it tells onResume whether it can start preview now or must
     * wait for surfaceCreated.
     */
    private boolean hasSurface = false;
    private MediaRecorder mMediaRecorder;
    /**
     * True from a successful MediaRecorder.start until releaseRecorder. It guards stopRecord and
     * decides whether onPause deletes a partial file.
     */
    private boolean isRecording = false;
    /**
     * Compared with MIN_DURATION in stopRecord to decide whether the clip is kept.
     */
    private long mRecordStartTime;
    /**
     * Absolute path of the current or last recording, which stopRecord and onPause use to deliver
     * or delete it.
     */
    private String mVideoFile;

    /**
     * Compared only against ONLY_CAPTURE and ONLY_RECORDER in onCaptureTouch, so any other value,
     * including the default, allows both.
     */
    private int mFeatures = BUTTON_STATE_BOTH;
    /**
     * Passed to setVideoEncodingBitRate, which takes bits per second, so the default is 1.6
     * Mbit/s.
     */
    private int mMediaQuality = 1600000;
    /**
     * Directory for recordings; null means the app cache directory.
     */
    private String mSaveVideoPath;

    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;

    /**
     * Posted on ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL, so it runs only when a
     * press lasts LONG_PRESS_TIME.
     */
    private final Runnable mStartRecordRunnable = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    /**
     * Posted when recording starts, so recording stops at MAX_DURATION. stopRecord removes it so
     * it cannot fire during a later recording.
     */
    private final Runnable mMaxDurationRunnable = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(this);
        // The preview is added first so every later child draws on top of it.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Sizes are converted from dp so the layout keeps the same proportions at every screen
        // density.
        int buttonSize = dp(72);
        int bottomMargin = dp(40);

        // 拍摄按钮：白色圆，灰色描边；录像中变红
        mCaptureButton = new View(getContext());
        mCaptureButton.setBackground(circle(Color.WHITE));
        LayoutParams captureParams = new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = bottomMargin;
        addView(mCaptureButton, captureParams);
        mCaptureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCaptureTouch(event);
            }
        });

        mTipView = new TextView(getContext());
        mTipView.setTextColor(Color.WHITE);
        mTipView.setTextSize(14);
        mTipView.setShadowLayer(2, 0, 0, Color.BLACK);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the tip 16dp above the capture button, that is 40 + 72 + 16 = 128dp from the
        // bottom.
        tipParams.bottomMargin = bottomMargin + buttonSize + dp(16);
        addView(mTipView, tipParams);

        TextView leftView = buttonText("返回");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        leftParams.leftMargin = dp(40);
        // Puts the side buttons 40 + 22 = 62dp from the bottom, inside the 40dp to 112dp band the
        // capture button occupies.
        leftParams.bottomMargin = bottomMargin + dp(22);
        addView(leftView, leftParams);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no listener set are ignored.
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });

        TextView rightView = buttonText("更多");
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        rightParams.rightMargin = dp(40);
        rightParams.bottomMargin = bottomMargin + dp(22);
        addView(rightView, rightParams);
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick();
                }
            }
        });
    }

    private TextView buttonText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setPadding(dp(8), dp(8), dp(8), dp(8));
        return textView;
    }

    private GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // The stroke is given in dp, so a 6dp grey ring surrounds the fill at any density; the
        // same helper draws the red recording state.
        drawable.setStroke(dp(6), Color.LTGRAY);
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. Example: 6dp at density 2.75 is 16.5 + 0.5 = 17.0, which
        // truncates to 17.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    // ---------------------------------------------------------------- 设置

    public void setSaveVideoPath(String saveVideoPath) {
        this.mSaveVideoPath = saveVideoPath;
    }

    /**
     * 0x101 只拍照，0x102 只录像，0x103 都可以
     */
    public void setFeatures(int features) {
        // Values are not checked; anything other than 0x101 or 0x102 behaves like both.
        this.mFeatures = features;
    }

    public void setTip(String tip) {
        // stopRecord also overwrites this text when it discards a recording.
        mTipView.setText(tip);
    }

    /**
     * 录像码率
     */
    public void setMediaQuality(int quality) {
        this.mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.mLeftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        this.mRightClickListener = clickListener;
    }

    // ---------------------------------------------------------------- 生命周期

    /**
     * 打开后置摄像头并预览；打不开时回调 ErrorListener.onError
     */
    public void onResume() {
        // An already open camera is reused. If opening fails, the error listener is told and no
        // preview is attempted.
        if (mCamera == null && !openCamera()) {
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        // When the surface is not ready yet, surfaceCreated starts the preview later.
        if (hasSurface) {
            startPreview(mSurfaceView.getHolder());
        }
    }

    /**
     * 放弃正在进行的录像，释放摄像头
     */
    public void onPause() {
        // Pending long-press and timeout runnables are removed first so they cannot start or stop
        // a recording on a released camera.
        removeCallbacks(mStartRecordRunnable);
        removeCallbacks(mMaxDurationRunnable);
        // An interrupted recording counts as cancelled: the recorder is released and the partial
        // file deleted, with no listener call.
        if (isRecording) {
            releaseRecorder();
            if (mVideoFile != null) {
                new File(mVideoFile).delete();
            }
        }
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Pairs with onResume, so whichever of camera and surface becomes ready second starts the
        // preview.
        hasSurface = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Preview must stop before the surface goes away. The camera stays open so the next
        // surfaceCreated can resume it.
        hasSurface = false;
        if (mCamera != null && isPreviewing) {
            mCamera.stopPreview();
            isPreviewing = false;
        }
    }

    // ---------------------------------------------------------------- 相机

    private boolean openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            ZLLogger.error(TAG, "设备没有可用的摄像头");
            return false;
        }
        // Falls back to camera 0 when no back camera is listed.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            ZLLogger.error(TAG, "摄像头打开失败 --> " + e.getMessage());
            mCamera = null;
        }
        return mCamera != null;
    }

    private void startPreview(SurfaceHolder holder) {
        if (mCamera == null || isPreviewing) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                // Parameters are applied only when changing the focus mode, so the preview size
                // stays at the camera's default, and startRecord later reads that size for the
                // video.
                mCamera.setParameters(parameters);
            }
            // The same fixed 90 degrees rotates photos in takePicture and serves as the
            // recording's orientation hint, so preview, photo and video all agree.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            isPreviewing = true;
        } catch (IOException | RuntimeException e) {
            ZLLogger.error(TAG, "预览失败 --> " + e.getMessage());
            // Preview failures reach the host through the same onError used when the camera cannot
            // be opened.
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            if (isPreviewing) {
                mCamera.stopPreview();
            }
            mCamera.release();
            mCamera = null;
        }
        isPreviewing = false;
    }

    // ---------------------------------------------------------------- 拍摄

    private boolean onCaptureTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In record-only or both modes a press schedules recording; in capture-only mode
                // nothing is scheduled.
                if (mFeatures != BUTTON_STATE_ONLY_CAPTURE) {
                    postDelayed(mStartRecordRunnable, LONG_PRESS_TIME);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release before LONG_PRESS_TIME cancels the scheduled recording and, unless the
                // mode is record-only, takes a photo. A release after recording began stops the
                // recording instead.
                removeCallbacks(mStartRecordRunnable);
                if (isRecording) {
                    stopRecord();
                } else if (mFeatures != BUTTON_STATE_ONLY_RECORDER) {
                    takePicture();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never takes a photo but still ends any recording.
                removeCallbacks(mStartRecordRunnable);
                if (isRecording) {
                    stopRecord();
                }
                return true;
            // Returning true for every action keeps the button receiving the whole gesture.
            default:
                return true;
        }
    }

    private void takePicture() {
        if (mCamera == null || !isPreviewing) {
            return;
        }
        // The flag is cleared before the request so a second tap cannot start another capture
        // while one is pending.
        isPreviewing = false;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                isPreviewing = false;
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    ZLLogger.error(TAG, "拍照数据为空");
                    // On bad data the preview is restarted so the user can try again. On success
                    // it stays stopped until onResume or surfaceCreated restarts it.
                    startPreview(mSurfaceView.getHolder());
                    return;
                }
                Matrix matrix = new Matrix();
                // The photo uses the same fixed 90 degrees as the preview; for example, a
                // 1920x1080 JPEG becomes a 1080x1920 bitmap.
                matrix.postRotate(90);
                Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (mJCameraListener != null) {
                    mJCameraListener.captureSuccess(result);
                }
            }
        });
    }

    private void startRecord() {
        if (mCamera == null || isRecording) {
            return;
        }
        // The MIC audio source needs this permission, so it is checked on every recording. Without
        // it the host is told through AudioPermissionError and nothing is recorded.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        File dir = new File(mSaveVideoPath != null ? mSaveVideoPath : getContext().getCacheDir().getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp gives each recording its own file name.
        mVideoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            // The preview size is read before unlock, because after unlock the camera is handed
            // over to MediaRecorder.
            Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
            // unlock hands the camera to MediaRecorder and releaseRecorder locks it back. The
            // setters follow the order MediaRecorder requires: sources, output format, encoders
            // and size, output file, then prepare and start.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (previewSize != null) {
                mMediaRecorder.setVideoSize(previewSize.width, previewSize.height);
            }
            mMediaRecorder.setVideoEncodingBitRate(mMediaQuality);
            // Marks the file to play rotated 90 degrees, matching the portrait preview.
            mMediaRecorder.setOrientationHint(90);
            // The recorder's own limit matches mMaxDurationRunnable, which handles the stopping
            // and the delivery.
            mMediaRecorder.setMaxDuration(MAX_DURATION);
            mMediaRecorder.setOutputFile(mVideoFile);
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            ZLLogger.error(TAG, "录像失败 --> " + e.getMessage());
            // On failure the recorder is released, the camera is relocked and the partial file
            // removed before the error listener is told.
            releaseRecorder();
            new File(mVideoFile).delete();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        // The recording state is set only after start has succeeded.
        isRecording = true;
        mRecordStartTime = System.currentTimeMillis();
        mCaptureButton.setBackground(circle(Color.RED));
        postDelayed(mMaxDurationRunnable, MAX_DURATION);
    }

    private void stopRecord() {
        if (!isRecording) {
            return;
        }
        removeCallbacks(mMaxDurationRunnable);
        mCaptureButton.setBackground(circle(Color.WHITE));
        // Example: a recording stopped at 1200 ms is below MIN_DURATION of 1500 and is discarded,
        // while one stopped at 2000 ms is kept.
        boolean saved = System.currentTimeMillis() - mRecordStartTime >= MIN_DURATION;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 没有录到数据时 stop 会抛异常
            saved = false;
        }
        releaseRecorder();
        // A discarded recording deletes its file and only shows a tip; no listener is called.
        if (!saved) {
            new File(mVideoFile).delete();
            mTipView.setText("录制时间过短");
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoFile);
            // The frame at time 0 serves as a thumbnail. It may stay null, and the path is
            // delivered anyway.
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            ZLLogger.error(TAG, "读取视频第一帧失败 --> " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (mJCameraListener != null) {
            mJCameraListener.recordSuccess(mVideoFile, firstFrame);
        }
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // reset returns the recorder to its idle state before release. Any exception from lock
            // is ignored so cleanup always finishes and isRecording is cleared.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
