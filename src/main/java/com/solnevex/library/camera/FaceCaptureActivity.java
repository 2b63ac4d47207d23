/*
 * Shows a full-screen camera preview for a face photo, keeps the screen on, and returns the
 * cropped image path. The shared FaceCameraView instance opens on a background thread once the
 * preview surface exists. It previews on resume and when it reports that the camera has opened,
 * stops previewing on pause, and is released when the surface is destroyed. A capture saves the
 * bitmap through ImageUtils and hands its file and path to PermissionUtils.requestGallery. When a
 * UCrop result returns OK, the cropped file path goes back under "data" with
 * ZLConstants.REQUEST_CAMERA.
 */
package com.solnevex.library.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.PermissionUtils;

import java.io.File;

public final class FaceCaptureActivity extends FullScreenBaseActivity implements SurfaceHolder.Callback, FaceCameraView.CameraOpenOverCallback {

    @BindView(R.id.rl_review)
    SurfaceView mCapturePreview;
    /**
     * Screen height over width, taken in onCreate; e.g. 1920 by 1080 gives about 1.78.
     */
    private float screenProp = 0.0f;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.face_capture);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        float widthSize = DensityUtils.getScreenWidth(this);
        float heightSize = DensityUtils.getScreenHeight(this);
        if (screenProp == 0) {
            screenProp = heightSize / widthSize;
        }
        // Registers this activity for surface events, which drive opening and releasing the
        // camera.
        mCapturePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview starts both here and in cameraHasOpened, because on first launch the camera may
        // still be opening on the background thread when onResume runs.
        FaceCameraView.getInstance().doStartPreview(mCapturePreview.getHolder(), screenProp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FaceCameraView.getInstance().isPreview(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void cameraHasOpened() {
        FaceCameraView.getInstance().doStartPreview(mCapturePreview.getHolder(), screenProp);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opening the camera runs off the UI thread. The activity is passed as the callback that
        // reports cameraHasOpened.
        new Thread() {
            @Override
            public void run() {
                FaceCameraView.getInstance().doOpenCamera(FaceCaptureActivity.this);
            }
        }.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        FaceCameraView.getInstance().doDestroyCamera();
    }

    @OnClick({R.id.iv_close, R.id.iv_capture})
    @Override
    public void limitClick(View v) {
        // super.limitClick runs first, then the view id picks between closing and capturing.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_capture:
                takePicture();
                break;
            default:
                break;
        }
    }

    private void takePicture() {
        FaceCameraView.getInstance().takePicture(new FaceCameraView.TakePictureCallback() {
            @Override
            public void captureResult(Bitmap bitmap) {
                String path = ImageUtils.saveBitmap(bitmap);
                Uri destinationUri = Uri.fromFile(new File(path));
                PermissionUtils.requestGallery(FaceCaptureActivity.this, destinationUri, path);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception while reading the crop output is caught and only printed, and the activity
        // stays open.
        try {
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                String path = PathUtils.getPath(this, resultUri);
                Intent intent = new Intent();
                intent.putExtra("data", path);
                setResult(ZLConstants.REQUEST_CAMERA, intent);
                finish();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
