/*
 * Connects press-and-hold gestures on the activity's image view to the activity's recording and
 * speech screens. VoiceAudioTouch's gesture callbacks map to the activity's reset, pressed and
 * above states. Its status listener starts either recording or recognition, and on stop passes the
 * elapsed seconds. Progress values travel through a Handler into the seek bar. The speech
 * recognizer arrives later through setSpeech and must be set before any cancel.
 */
package com.solnevex.property.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.cloud.SpeechRecognizer;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.property.adapter.ApplyPropertyItemAdapter;
import com.solnevex.property.view.repair.ApplyPropertyActivity;
import com.solnevex.property.widget.VoiceAudioTouch;

/**
 * description: 语音识别的触摸
 */
public class VoiceAudioPresenter {
    private VoiceAudioTouch mVoiceAudioTouch;
    private ApplyPropertyActivity activity;
    private SpeechRecognizer mIat;

    public VoiceAudioPresenter(ApplyPropertyActivity activity) {
        this.activity = activity;
        //在sd卡上创建路径，注意权限添加
        SDCardUtils.isExistsToCreate(SDCardUtils.PROPERTY_VOICE);
        // bindTouch uses the handler field; field initializers run before the constructor body, so
        // handler is already set here even though it is declared further down.
        bindTouch(activity.getImageView());
    }

    /**
     * Largest progress the seek bar shows; any larger value resets the audio display instead.
     */
    public static final int SEEK_BAR_MAX = 16;


    private void bindTouch(View view) {
        //开始录音，按下
        mVoiceAudioTouch = new VoiceAudioTouch(activity, view) {

            @Override
            public void initView() {
                activity.audioReset();
            }

            @Override
            public void moveDown() {
                activity.audioDown();
            }

            @Override
            public void moveUp() {
                //抬起中间恢复
                activity.audioReset();
            }

            @Override
            public void moveCancel() {
                activity.audioReset();
            }

            @Override
            public void movePressed() {
                // 0 and 1 pick the activity's text style for a plain press and for a finger moved
                // above the view.
                activity.setTextStyle(0);
            }

            @Override
            public void moveAbove() {
                activity.setTextStyle(1);
            }

            @Override
            public void moveProgress(int progress) {
                // Progress is sent as the message's what code, so the seek bar update runs on the
                // handler's thread.
                handler.sendEmptyMessage(progress);
            }
        };
        mVoiceAudioTouch.setRecorderStatusListener(new VoiceAudioTouch.RecorderStatusListener() {

            @Override
            public void onStart(int status) {
                ZLLogger.debug("onStart===" + status);
                // Any status other than START_RECORDER starts speech recognition instead of
                // recording.
                if (status == VoiceAudioTouch.START_RECORDER) {
                    activity.startRecordVoice();
                } else {
                    activity.startVoice();
                }
            }

            @Override
            public void onEnd(int status) {
                ZLLogger.debug("onEnd===" + status);
                switch (status) {
                    // Only the too-short status gives the user feedback; every other end status is
                    // only logged.
                    case VoiceAudioTouch.END_RECORDER_TOO_SHORT:
                        ToastUtils.toast("讲话时间太短啦！");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ZLLogger.debug("onCancel===");
                // Cancelling from the gesture goes through cancelVoice, so it needs the recognizer
                // from setSpeech.
                cancelVoice();
            }

            @Override
            public void onStop(int second) {
                ZLLogger.debug("onStop===" + second);
                activity.stopVoice(second);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                // With SEEK_BAR_MAX 16, progress 16 fills the bar, while 17 resets the display.
                int oldProgress = msg.what;
                // 超过最大进度则复位，否则更新进度条
                if (oldProgress > SEEK_BAR_MAX) {
                    activity.audioReset();
                } else {
                    activity.setSeekBarProgress(oldProgress);
                }
            }
        }
    };


    public void setCanRecord(ApplyPropertyItemAdapter applyPropertyItemAdapter) {
        mVoiceAudioTouch.setCanRecord(applyPropertyItemAdapter);
    }

    /**
     * 设置语音识别器
     *
     * @param mIat mIat
     */
    public void setSpeech(SpeechRecognizer mIat) {
        this.mIat = mIat;
    }

    /**
     * 取消语音
     */
    public void cancelVoice() {
        // setSpeech must have been called first, or mIat is null here; if the recognizer is not
        // listening, nothing happens and the activity's cancel display is not run.
        if (mIat.isListening()) {
            mIat.cancel();
            activity.cancelVoice();
        }
    }

}
