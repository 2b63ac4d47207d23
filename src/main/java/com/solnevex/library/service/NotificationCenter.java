/*
 * Posts system notifications for pushed messages and for an app update download. It uses two
 * channels named after the app title: a default one, and a "_商家" one with lights and vibration
 * off. Both channels have their sound turned off. A process-wide singleton from getInstance
 * creates both channels on API 26+ and starts MediaPlayUtil once. The two show methods parse the
 * push JSON into a UMessage and attach click and dismiss broadcasts to NotificationBroadcast that
 * carry the raw JSON. They then apply the user's preview setting, post under a random id and set
 * the launcher badge. showUpdateMsg must run before setUpdateProgress, because it builds the
 * shared builder that progress updates re-post under id 1000.
 */
package com.solnevex.library.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.BadgeUtil;
import com.solnevex.library.utils.MediaPlayUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知
 */
public class NotificationCenter {

    /**
     * Builder for the update notification. It stays null until showUpdateMsg runs, and
     * setUpdateProgress checks for that.
     */
    private Notification.Builder mBuilder;
    private static NotificationCenter notification;

    /**
     * Channel ids also serve as the visible channel names. They are read once, when the class is
     * initialized, so a later change to the app title does not rename them.
     */
    private static String PRIMARY_CHANNEL = ZLConfig.getAppTitle();
    private static String PRIMARY_CHANNEL_NO_SOUND = ZLConfig.getAppTitle() + "_商家";

    private NotificationManager notificationManager;
    private Context mContext;

    /**
     * The first caller's context is kept for the life of the instance, and later calls ignore
     * their argument.
     */
    public static NotificationCenter getInstance(Context context) {
        if (notification == null) {
            notification = new NotificationCenter(context);
        }
        return notification;
    }


    @SuppressLint("WrongConstant")
    private NotificationCenter(Context context) {
        this.mContext = context;
        // The literal "notification" is the value of Context.NOTIFICATION_SERVICE. The lint
        // warning is suppressed because a plain string is passed.
        notificationManager = (NotificationManager) context.getSystemService("notification");


        //创建消息队列
        createDefaultChannel();
        // Channels must exist before builders post to them on API 26+. Creating a channel whose id
        // already exists leaves its sound and vibration settings unchanged.
        createNoSoundChannel();

        //初始化语音
        MediaPlayUtil.init(mContext);
    }


    /**
     * 普通消息队列
     */
    @TargetApi(Build.VERSION_CODES.O)
    private Notification.Builder getDefaultBuilder() {
        Notification.Builder builder;
        // On API 26+ the channel's settings govern sound and vibration, and the builder's own
        // defaults matter only on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification
                    .Builder(mContext, PRIMARY_CHANNEL)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(mContext);
        }
        return builder;
    }

    /**
     * 无声音消息队列
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.O)
    private Notification.Builder getNoSoundBuilder() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification
                    .Builder(mContext, PRIMARY_CHANNEL_NO_SOUND)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(mContext);
        }
        return builder;
    }


    /**
     * 普通消息队列
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(PRIMARY_CHANNEL, PRIMARY_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is silent, so the default notification's audible cue comes from
            // SystemTool.defaultMediaPlayer after posting.
            mChannel.setSound(null, null);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 创建一个静默通道
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNoSoundChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(PRIMARY_CHANNEL_NO_SOUND, PRIMARY_CHANNEL_NO_SOUND, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * 展示通知栏 => 正常音乐流程
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showNotification(JSONObject msg) throws JSONException {

        UMessage message = new UMessage(msg);

        //随机用于标识不同的消息提醒
        int mId = new Random(System.nanoTime()).nextInt();

        //获取默认通道
        Notification.Builder builder = getDefaultBuilder();

        //点击处理
        PendingIntent clickPendingIntent = getClickPendingIntent(mContext, msg.toString());

        //移除处理
        PendingIntent dismissPendingIntent = getDismissPendingIntent(mContext, msg.toString());

        //初始化基本信息
        builder
                .setSmallIcon(ZLConfig.getNoticeIcon())
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setContentIntent(clickPendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setTicker(ZLConfig.getAppTitle())//设置通知栏提示语
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(PRIMARY_CHANNEL);

        //预览设置
        getNotificationPreview(builder, message.text);
        //发起
        Notification notification = builder.build();

        //发出通知
        notificationManager.notify(mId, notification);

        //播放默认提示音
        SystemTool.defaultMediaPlayer(mContext);

        //设置角标
        String badge = "0";
        // The "badge" extra is parsed as an int. For example, {"badge":"5"} shows 5, and a missing
        // extra gives 0. A non-numeric value makes parseInt throw a NumberFormatException out of
        // this method.
        if (message.extra != null && message.extra.get("badge") != null)
            badge = message.extra.get("badge");
        BadgeUtil.setBadgeCount(mContext, Integer.parseInt(badge), notification);

    }

    /**
     * 商家通知
     *
     * @param msg
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showShopNotification(JSONObject msg) throws JSONException {

        UMessage message = new UMessage(msg);

        //随机用于标识不同的消息提醒
        int mId = new Random(System.nanoTime()).nextInt();

        //获取静默通道
        Notification.Builder builder = getNoSoundBuilder();

        //点击处理
        PendingIntent clickPendingIntent = getClickPendingIntent(mContext, msg.toString());

        //移除处理
        PendingIntent dismissPendingIntent = getDismissPendingIntent(mContext, msg.toString());

        //是否播放了自定义声音
        boolean flag = false;

        //如果有自定义声音
        if (!StringUtils.isEmpty(message.sound) && !"default".equals(message.sound)) {
            flag = true;
            MediaPlayUtil.playSound(message.sound, mContext.getAssets());
        }

        builder
                .setSmallIcon(ZLConfig.getNoticeIcon())
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setContentIntent(clickPendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setTicker(ZLConfig.getAppTitle()+"商家")//设置通知栏提示语
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(PRIMARY_CHANNEL_NO_SOUND);

        //预览设置
        getNotificationPreview(builder, message.text);

        //设置voice
        if (flag) {
            builder.setSound(null);
            builder.setVibrate(null);
        }

        //发起
        Notification notification = builder.build();
        //发出通知
        notificationManager.notify(mId, notification);

        //设置角标
        String badge = "0";
        if (message.extra != null && message.extra.get("badge") != null)
            badge = message.extra.get("badge");
        BadgeUtil.setBadgeCount(mContext, Integer.parseInt(badge), notification);
    }

    /**
     * 展示更新提示
     */
    public void showUpdateMsg() {

        mBuilder = getNoSoundBuilder();

        mBuilder.setSmallIcon(ZLConfig.getNoticeIcon())
                .setContentTitle(ZLConfig.getAppTitle()+"升级")
                .setContentText("下载中，请稍等")
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setOngoing(true);


        mBuilder.setSound(null);
        mBuilder.setVibrate(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mBuilder.setChannelId(PRIMARY_CHANNEL_NO_SOUND);

        Notification notification = mBuilder.build();
        // The fixed id 1000 makes each later progress update replace this notification instead of
        // adding new ones.
        notificationManager.notify(1000, notification);
    }


    /**
     * 设置进度
     *
     * @param progress
     */
    public void setUpdateProgress(int progress) {
        if (mBuilder != null) {
            // The maximum is 100, so progress is a percentage. For example, 45 fills the bar to
            // 45% and keeps the title and text from showUpdateMsg.
            mBuilder.setProgress(100, progress, false);
            notificationManager.notify(1000, mBuilder.build());
        }
    }

    /**
     * 移除更新进度条
     */
    public void removeUpdateProgress() {
        // Only the notification is removed and mBuilder stays set, so a later setUpdateProgress
        // call would post it again.
        notificationManager.cancel(1000);
    }


    /**
     * 设置声音震动
     *
     * @param builder
     */
    private void setNotificationVoiceShake(Notification.Builder builder) {
        //获取声音是否设置。若不设置，则没有声音
        boolean voice = (boolean) SharedUtils.getWithUser(mContext, "voice", true);

        //获取震动是否设置。若不设置，则没有震动
        boolean shake = (boolean) SharedUtils.getWithUser(mContext, "shake", true);
        // The four conditions exclude each other, so exactly one setDefaults runs. Lights are on
        // in every case, and both preferences default to true when unset.
        if (voice && shake) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        if (voice && !shake) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        }
        if (!voice && shake) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        }
        if (!voice && !shake) {
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
        }
    }


    /**
     * 根据用户设置，获得通知栏预览
     *
     * @param builder
     * @param contentText
     */
    private void getNotificationPreview(Notification.Builder builder, String contentText) {
        //获取预览是否显示。默认显示。用户选择是否显示
        boolean display = (boolean) SharedUtils.getWithUser(mContext, "display", true);

        //显示预览
        if (display) {
            builder.setContentText(contentText);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
        } else { //不显示预览
            //设置文字内容
            builder.setContentText("您有一条新消息");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PRIVATE);
            }
        }
    }

    /**
     * 通知栏点击处理
     *
     * @param context
     * @return
     */
    private PendingIntent getClickPendingIntent(Context context, String content) {
        Intent clickIntent = new Intent();
        clickIntent.setClass(context, NotificationBroadcast.class);
        clickIntent.putExtra("MSG", content);
        clickIntent.putExtra("ACTION", NotificationBroadcast.ACTION_CLICK);
        //相同请求编码的Intent相当于同一marking
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return clickPendingIntent;
    }

    /**
     * 通知栏dismiss处理
     *
     * @param context
     * @return
     */
    private PendingIntent getDismissPendingIntent(Context context, String content) {
        Intent deleteIntent = new Intent();
        deleteIntent.setClass(context, NotificationBroadcast.class);
        deleteIntent.putExtra("MSG", content);
        deleteIntent.putExtra("ACTION", NotificationBroadcast.ACTION_DISMISS);
        //System.currentTimeMillis()+1 与上面clickIntent不同的
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return deletePendingIntent;
    }



    public void cancelAllMsg() {
        // This removes every notification posted by the app, including the update progress under
        // id 1000.
        notificationManager.cancelAll();
    }

}
