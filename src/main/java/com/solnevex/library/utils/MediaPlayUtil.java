/*
 * Plays short notification sounds from the app's assets on one shared MediaPlayer. init must run
 * first: it creates the player and installs a prepared listener that starts playback. playSound
 * then resets the player, points it at the asset and prepares it asynchronously, so the sound
 * actually begins later, in the listener.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 推送消息的自定义提示音：播放 assets 中与消息 sound 同名的音频
 */
public class MediaPlayUtil {

    private static MediaPlayer mMediaPlayer;

    /**
     * 初始化播放器，由 NotificationCenter 创建时调用
     */
    public static void init(Context context) {
        // Only the first call creates the player; later calls keep the existing player and its
        // listener.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
    }

    /**
     * 播放 assets 中的提示音，正在播放的会被打断
     *
     * @param sound  assets 中的文件名
     * @param assets 应用的 AssetManager
     */
    public static void playSound(String sound, AssetManager assets) {
        if (mMediaPlayer == null) {
            ZLLogger.error("MediaPlayUtil 未初始化");
            return;
        }
        try {
            // openFd throws for an asset stored compressed. That and any other IOException is
            // logged, and since reset has not run yet, a sound already playing continues.
            AssetFileDescriptor afd = assets.openFd(sound);
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            ZLLogger.error("提示音播放失败 --> " + sound + " " + e.getMessage());
        }
    }
}
