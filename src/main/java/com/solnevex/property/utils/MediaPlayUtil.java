/*
 * Wraps one MediaPlayer shared by the whole process, so starting a clip anywhere replaces what was
 * playing. play resets the player, loads the source, prepares it synchronously and starts it. stop
 * halts and resets. The completion callback forwards to whichever listener was set last.
 */
package com.solnevex.property.utils;

import android.media.MediaPlayer;

import com.solnevex.library.utils.ZLLogger;

/**
 * 报修录音播放：全局唯一的 MediaPlayer，一次只播放一段录音
 */
public class MediaPlayUtil {

    private static MediaPlayUtil mInstance;

    private MediaPlayer mMediaPlayer;

    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    private MediaPlayUtil() {
        mMediaPlayer = new MediaPlayer();
        // Registered once on the single player; going through mOnCompletionListener lets callers
        // swap listeners without touching the MediaPlayer.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
    }

    /**
     * synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized MediaPlayUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayUtil();
        }
        return mInstance;
    }

    /**
     * 播放结束回调（后设置的替换先设置的）
     */
    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * 播放本地或网络音频，正在播放的先停止
     *
     * @param path 文件路径或地址
     */
    public void play(String path) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // prepare blocks the calling thread until the source is ready, so a network path holds
            // the caller until it loads.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            ZLLogger.error("录音播放失败 --> " + path + " " + e.getMessage());
            // Resetting after a failure returns the player to idle, so the next play call can set
            // a new source.
            mMediaPlayer.reset();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // stop is called only while playing; reset then runs in every case and leaves the player
        // idle.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.reset();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }
}
