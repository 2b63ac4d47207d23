/*
 * Single enum instance that owns one Mp3Recorder and forwards start, stop and cancel to it,
 * registering itself as the finish listener. A finished recording is only logged with its length
 * and path.
 */
package com.solnevex.library.lame;

import com.solnevex.library.utils.ZLLogger;

/**
 * mp3 录音管理（单例）：一次只录一段，录音交给 Mp3Recorder
 */
public enum LameMp3Manager implements MediaRecorderListener {

    instance;

    private final Mp3Recorder mp3Recorder = new Mp3Recorder();

    /**
     * 开始录音
     *
     * @param path mp3 文件路径
     */
    public void startRecorder(String path) {
        // The single recorder refuses a start while it is running, so a second call during a
        // recording is ignored.
        mp3Recorder.startRecording(path, this);
    }

    /**
     * 停止录音，保留文件
     */
    public void stopRecorder() {
        mp3Recorder.stopRecording();
    }

    /**
     * 取消录音，删除文件
     */
    public void cancelRecorder() {
        mp3Recorder.cancelRecording();
    }

    @Override
    public void onRecorderFinish(int audioTime, String audiopath) {
        ZLLogger.debug("录音完成 时长 " + audioTime + " 秒 --> " + audiopath);
    }
}
