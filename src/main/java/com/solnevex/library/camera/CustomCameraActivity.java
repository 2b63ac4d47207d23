/*
 * Runs a full-screen portrait capture screen around a JCameraView that saves recordings under the
 * video directory from SDCardUtils. ImageUtils writes a photo to a file, and MultiMediaUtil wraps
 * a recording. Either result goes into the returned Intent under the MultiMedia simple class name,
 * comes back with ZLConstants.REQUEST_CAMERA, and is also posted on the default EventBus as an
 * ApplyPropertyEvent. A camera error finishes the screen with result code 103 and an empty Intent.
 * The view's onResume and onPause follow the activity's, alongside Umeng page tracking.
 */
package com.solnevex.library.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.R;
import com.solnevex.library.bean.ApplyPropertyEvent;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.camera.listener.ClickListener;
import com.solnevex.library.camera.listener.ErrorListener;
import com.solnevex.library.camera.listener.JCameraListener;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CustomCameraActivity extends Activity {

    public static final int MAX_VIDEO_TIME = 17 * 1000;

    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.custom_camera);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // Creates the video directory if it is absent, before its path is handed to the view.
        SDCardUtils.isExistsToCreate(SDCardUtils.PROPERTY_VIDEO);
        String videoPath = SDCardUtils.PROPERTY_VIDEO.getAbsolutePath();
        //设置视频保存路径
        jCameraView.setSaveVideoPath(videoPath);
        jCameraView.setFeatures(259);
        jCameraView.setTip("点击拍照，长按录像");
        jCameraView.setMediaQuality(1600000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                ZLLogger.debug("jCameraView=====onError");
                Intent intent = new Intent();
                CustomCameraActivity.this.setResult(103, intent);
                CustomCameraActivity.this.finish();
            }

            @Override
            public void AudioPermissionError() {
                ZLLogger.debug("给点录音权限可以?");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {

            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The bitmap must be non-null here, since its width is read before saving.
                ZLLogger.debug("bitmap = " + bitmap.getWidth());
                String path = ImageUtils.saveBitmap(bitmap);
                Intent intent = new Intent();
                MultiMedia multimedia = new MultiMedia();
                multimedia.setUrl(path);
                multimedia.setType(1);
                intent.putExtra(MultiMedia.class.getSimpleName(), multimedia);
                // The result is set before finish() so that it reaches the caller. The EventBus
                // post after finish() still runs, because finish() only schedules the close.
                setResult(ZLConstants.REQUEST_CAMERA, intent);
                finish();
                EventBus.getDefault().post(new ApplyPropertyEvent(multimedia.getType(), multimedia));
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Intent intent = new Intent();
                File file = new File(url);
                // file.getName() gives the last path element of url, which is passed with the full
                // url and 3 to MultiMediaUtil.
                MultiMedia multimedia = MultiMediaUtil.getMultiMedia(
                        CustomCameraActivity.this, file.getName(), url, 3);
                intent.putExtra(MultiMedia.class.getSimpleName(), multimedia);
                setResult(ZLConstants.REQUEST_CAMERA, intent);
                finish();
                EventBus.getDefault().post(new ApplyPropertyEvent(multimedia.getType(), multimedia));
            }
        });

        //左边按钮监听
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button closes the screen without setting a result.
                finish();
            }
        });

        //右边按钮监听
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                ZLLogger.debug("Right");
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on each start, so the flags are reapplied whenever the activity comes back into
        // view.
        super.onStart();
        // From KITKAT on, immersive sticky mode hides the status and navigation bars and shows
        // them only briefly on a swipe. Older versions only hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
        // The title plus a space names the page for Umeng. onPageEnd in onPause uses the same
        // string, so starts and ends pair up.
        MobclickAgent.onPageStart(getTitle() + " ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
        MobclickAgent.onPageEnd(getTitle() + " ");
    }
}
