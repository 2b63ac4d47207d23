/*
 * Starts and stops MP3 recording through the shared LameMp3Manager instance and, unless the stop
 * is a cancel, announces the result as an ApplyPropertyEvent on the default EventBus. isRecording
 * ties the calls together: startRecording sets it only after setMp3Path has supplied a non-empty
 * path, and stopRecordingAndConvertFile does nothing unless it is set. The posted MultiMedia
 * describes the file at mp3Path.
 */
package com.solnevex.property.utils;

import android.app.Activity;

import com.solnevex.library.bean.ApplyPropertyEvent;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.lame.LameMp3Manager;
import com.solnevex.library.lame.MediaRecorderListener;
import com.solnevex.library.lame.Mp3Recorder;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 音频录制
 */
public class AudioRecorder2Mp3Util implements MediaRecorderListener {
    //正在录音
    private boolean isRecording = false;
    private Activity activity;
    //音频录制
    private Mp3Recorder mp3Recorder;
    //录制的mp3文件路径
    private String mp3Path = "";

    /**
     * 构造方法
     */
    public AudioRecorder2Mp3Util(Activity activity) {
        this.activity = activity;
        mp3Recorder = new Mp3Recorder();
    }


    /**
     * 开始录音
     *
     * @return 是否可以录音
     */
    public boolean startRecording(String url) {
        //只有使用前初始化录音路径才不为空，否者为空
        if (!mp3Path.equals("")) {
            //开始异步录音
            LameMp3Manager.instance.startRecorder(url);
            isRecording = true;
        }
        // The recorder starts only after setMp3Path has set a non-empty path, and it is given url,
        // not mp3Path.
        return isRecording;
    }


    /**
     * 结束录音并且转化为mp3文件
     *
     * @param isCannel 是否取消录音
     * @return 是否正在录音
     */
    public boolean stopRecordingAndConvertFile(boolean isCannel) {
        // Returns false without touching the recorder if no recording was started.
        if (!isRecording) {
            return isRecording;
        }
        MultiMedia multiMedia = new MultiMedia();
        try {
            //停止录音
            ZLLogger.debug("停止录音");
            LameMp3Manager.instance.stopRecorder();
            // Cleared before the file details are built, so the method returns false even if
            // building them throws.
            isRecording = false;
            //非取消录音
            if (!isCannel) {
                File mp3File = new File(mp3Path);
                multiMedia.setIndex(0);
                multiMedia.setType(2);
                multiMedia.setName(mp3File.getName());
                multiMedia.setStatus(false);
                multiMedia.setUrl(mp3Path);
            }
        } catch (Exception e) {
            //录音失败
            e.printStackTrace();
        }

        // The cancel runs after the stop; a stop that is not a cancel posts type 2 with the
        // MultiMedia, which stays unfilled if the try block failed before setting it.
        if (isCannel) {
            LameMp3Manager.instance.cancelRecorder();
        } else {
            //添加到list中
            EventBus.getDefault().post(new ApplyPropertyEvent(2, multiMedia));
        }
        return isRecording;
    }

    /**
     * 删除临时生成的文件
     */
    public static void cleanFile(String url) {
        // Replaces the last four characters with ".mp3", so "a/b.wav" becomes "a/b.mp3"; a url
        // shorter than four characters throws StringIndexOutOfBoundsException.
        String fileUrl = url.substring(0, url.length() - 4);
        File file = new File(fileUrl + ".mp3");
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Left empty, so the recorder's finish report has no effect here.
     */
    @Override
    public void onRecorderFinish(int state, String url) {
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }
}
