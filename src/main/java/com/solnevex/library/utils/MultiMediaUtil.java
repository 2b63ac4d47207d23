/*
 * Keeps a list of media items in SharedUtils storage under MultiMediaList's simple class name,
 * builds MultiMedia entries from file paths and posts them on EventBus. The put overloads read the
 * stored list, append and write it back; putAll replaces it, del removes it and getList reads it.
 * deleteSoundFileUnSend removes a recording file and reports the outcome as a code.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.solnevex.library.bean.ApplyPropertyEvent;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.MultiMediaList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultiMediaUtil {

    /**
     * A missing stored list starts as an empty MultiMediaList, so the first put creates it; items
     * are appended, so repeating a put stores duplicates.
     */
    public static void put(Context context, List<MultiMedia> lists) {
        MultiMediaList mMultiMediaList = (MultiMediaList) SharedUtils.getObjectFromSP(context, MultiMediaList.class.getSimpleName());
        if (mMultiMediaList == null) mMultiMediaList = new MultiMediaList();
        mMultiMediaList.addAll(lists);

        SharedUtils.putObjectToSP(context, mMultiMediaList, MultiMediaList.class.getSimpleName());
    }

    public static void put(Context context, MultiMedia mMultiMedia) {
        MultiMediaList mMultiMediaList = (MultiMediaList) SharedUtils.getObjectFromSP(context, MultiMediaList.class.getSimpleName());
        if (mMultiMediaList == null) mMultiMediaList = new MultiMediaList();

        mMultiMediaList.add(mMultiMedia);

        SharedUtils.putObjectToSP(context, mMultiMediaList, MultiMediaList.class.getSimpleName());
    }

    public static void del(Context context) {
        SharedUtils.remove(context, MultiMediaList.class.getSimpleName());
    }

    public static void putAll(Context context, List<MultiMedia> list) {
        // Removing the key first makes the stored list exactly the given one, not a merge.
        del(context);
        MultiMediaList m = new MultiMediaList();
        m.setList(list);
        SharedUtils.putObjectToSP(context, m, MultiMediaList.class.getSimpleName());
    }

    public static List<MultiMedia> getList(Context context) {
        MultiMediaList mMultiMediaList = (MultiMediaList) SharedUtils.getObjectFromSP(context, MultiMediaList.class.getSimpleName());
        if (mMultiMediaList == null) mMultiMediaList = new MultiMediaList();
        // Never returns null: callers get an empty list when nothing is stored or the stored
        // object has no list.
        if (mMultiMediaList.getList() == null) return new ArrayList<>();
        return mMultiMediaList.getList();
    }

    /**
     * @param content 文件名称
     * @param url     文件路径
     * @param type    0相册 1录像
     */
    public static MultiMedia getMultiMedia(Context context, String content, String url, int type) {
        MultiMedia m = new MultiMedia();
        m.setIndex(0);
        m.setType(type);
        m.setName(content);
        m.setStatus(false);
        m.setUrl(url);

        // Duration, in milliseconds, is read for every type except 1; if MediaPlayer.create cannot
        // open the file it returns null and time keeps its default. The player is released at once
        // since it serves only getDuration.
        if (m.getType() != 1) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.fromFile(new File(url)));
            if (mediaPlayer != null) {
                int time = mediaPlayer.getDuration();//时长
                m.setTime(time);
                mediaPlayer.release();
            }
        }
        return m;
    }

    public static void sendData(MultiMedia m) {
        // The event carries the item's type alongside the item itself.
        ApplyPropertyEvent event = new ApplyPropertyEvent(m.getType(), m);
        EventBus.getDefault().post(event);
    }


    /**
     * 根据录音时音频路径删除此音频文件 1--成功删除，-1-失败，0-未删除
     */
    public static int deleteSoundFileUnSend(String mSoundData) {
        int flag = -1;
        // An empty path returns -1 without touching disk; a null path passes this check but makes
        // new File throw, which the catch turns into -1. A missing file gives 0, an existing one 1
        // after deletion and a debug listing of its folder.
        if (!"".equals(mSoundData)) {
            try {
                File file = new File(mSoundData);
                if (file.exists()) {
                    File sounds = new File(file.getParent());
                    ZLLogger.debug("该文件存在并删除 -- " + file.getName() + " --" + file.getParent());
                    file.delete(); // 删除单个文件
                    String[] str = sounds.list();
                    for (String s : str) {
                        ZLLogger.debug(s);
                    }
                    flag = 1;
                } else {
                    ZLLogger.debug("该文件不存在");
                    flag = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = -1;
            }
        }
        return flag;
    }
}
