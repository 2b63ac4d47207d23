/*
 * Clears Glide's image caches through a lazily created single instance. Each clear is moved onto
 * the thread Glide accepts for it. Disk clearing goes to a new background thread when called on
 * the main thread, and memory clearing is posted to the main looper when called from any other
 * thread. Both methods keep only the application context, so the work they start holds no
 * Activity.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Glide 缓存清理
 * 磁盘缓存只能在子线程清理，内存缓存只能在主线程清理；两个方法从任何线程调用都可以
 */
public class GlideCacheUtils {

    private static volatile GlideCacheUtils instance;

    private GlideCacheUtils() {
    }

    public static GlideCacheUtils getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads once it is assigned, and the second null check stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (GlideCacheUtils.class) {
                if (instance == null) {
                    instance = new GlideCacheUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearImageDiskCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * 清除图片内存缓存
     */
    public void clearImageMemoryCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearMemory();
                }
            });
        }
    }
}
