/*
 * Shows how much space the app's cached files use and clears them when the user confirms. It also
 * saves a per-user auto-play switch. initData builds three folder lists: logs, images and video,
 * and audio. It then starts a background scan that sums the folder sizes. Worker threads never
 * touch views. They post numbered messages to a handler, which updates the labels and the
 * confirmation dialog on the thread that created the activity. Clearing happens on another worker
 * thread, which deletes the listed folders and clears Glide's caches and the stored media list.
 */
package com.solnevex.person.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMediaList;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.GlideCacheUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.person.utils.ZLPersonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络设置
 * 网络清理
 */

public class NetCacheActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.phone)
    SwitchButton mAutoPlay;
    @BindView(R.id.created_time_layout)
    TextView mAllCache;
    @BindView(R.id.created_time)
    TextView mImgVideoCache;
    @BindView(R.id.enterprise_layout)
    TextView mAudioCache;

    /**
     * Message codes shared by the worker threads and the handler. Their values must stay distinct,
     * because the handler switches on them.
     */
    public final int SCAN_START_COUNT = 1;
    public final int SCAN_END_COUNT = 2;
    public final int DELETE_START_ALL = 3;
    public final int DELETE_END_ALL = 4;
    /**
     * Created on the first clean-cache tap and reused on later taps.
     */
    private ZLPersonDialog dialog;

    /**
     * mOther is counted in the total but has no label of its own.
     */
    private List<File> mOther = new ArrayList<>();
    private List<File> mImgVideo = new ArrayList<>();
    private List<File> mAudio = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_START_COUNT:
                    // Labels show "-" while a scan runs, so old sizes are not shown during the
                    // scan.
                    mImgVideoCache.setText("-");
                    mAudioCache.setText("-");
                    mAllCache.setText("-");
                    break;
                case SCAN_END_COUNT:
                    // These keys must match the ones countListAsyncTask puts in the bundle. A
                    // wrong key gives null, and the label ends up blank.
                    String countAll = msg.getData().getString("countAll");
                    String countImgVideo = msg.getData().getString("countImgVideo");
                    String countAudio = msg.getData().getString("countAudio");
                    mImgVideoCache.setText(countImgVideo);
                    mAudioCache.setText(countAudio);
                    mAllCache.setText(countAll);
                    break;
                case DELETE_START_ALL:
                    // dialog is already set, because limitClick creates it before posting this
                    // code.
                    dialog.show();
                    break;
                case DELETE_END_ALL:
                    // Labels are set to a fixed zero text rather than rescanned after deletion.
                    mImgVideoCache.setText("0.0Byte");
                    mAudioCache.setText("0.0Byte");
                    mAllCache.setText("0.0Byte");
                    ToastUtils.toast("清除缓存成功!");
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.net_cache);
    }

    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText(getResources().getString(com.solnevex.person.R.string.net_cache));

        // Only the log folder goes into the list counted for the total alone.
        mOther.add(new File(SDCardUtils.getSDCardPath() + "ZLLog"));

        // Glide's default disk cache folder inside the app cache directory. It is counted with the
        // images here, and delAll also clears it through Glide.
        mImgVideo.add(new File(getCacheDir() + "/image_manager_disk_cache"));
        mImgVideo.add(SDCardUtils.PHOTOPATH);
        mImgVideo.add(SDCardUtils.PROPERTY_PIC);
        mImgVideo.add(SDCardUtils.PROPERTY_VIDEO);
        mImgVideo.add(SDCardUtils.QRCODEPATH);


        mAudio.add(SDCardUtils.PROPERTY_VOICE);

        // Read per user, with false when nothing is stored yet.
        boolean autoPlay = (boolean) SharedUtils.getWithUser(this, "auto_play", false);

        mAutoPlay.setChecked(autoPlay);
        // The listener is added after setChecked, so setting the saved state does not write it
        // back again.
        mAutoPlay.setOnCheckedChangeListener(this);

        countListAsyncTask();
    }


    /**
     * Sends SCAN_START_COUNT first, then scans the three lists on a new thread and posts the
     * formatted sizes. The total adds all three raw byte counts before formatting. For example,
     * 100 + 200 + 50 bytes gives the total for 350 bytes.
     */
    public void countListAsyncTask() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(SCAN_START_COUNT);

                long countOther = countList(mOther);
                long countImgVideo = countList(mImgVideo);
                long countAudio = countList(mAudio);

                Message message = new Message();
                message.what = SCAN_END_COUNT;
                Bundle bundle = new Bundle();
                bundle.putString("countAll", SDCardUtils.getFormatSize(countOther + countImgVideo + countAudio));
                bundle.putString("countImgVideo", SDCardUtils.getFormatSize(countImgVideo));
                bundle.putString("countAudio", SDCardUtils.getFormatSize(countAudio));

                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Deletes every listed folder's files, clears Glide's disk and memory caches, and removes the
     * stored entry keyed by MultiMediaList's simple class name, all off the UI thread.
     */
    public void delAll() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                //删除所有文件夹下的文件
                SDCardUtils.deleteListFolderFile(mOther);
                //删除所有文件夹下的文件
                SDCardUtils.deleteListFolderFile(mImgVideo);
                //删除音频文件
                SDCardUtils.deleteListFolderFile(mAudio);
                //删除缓存信息
                GlideCacheUtils.getInstance().clearImageDiskCache(NetCacheActivity.this);

                //清除内存中关于Glide的缓存
                GlideCacheUtils.getInstance().clearImageMemoryCache(NetCacheActivity.this);

                //清除语音多媒体信息
                SharedUtils.remove(NetCacheActivity.this, MultiMediaList.class.getSimpleName());

                // Completion is posted before the two save folders below are removed, so the
                // labels show zero while those deletions are still running.
                handler.sendEmptyMessage(DELETE_END_ALL);

                SDCardUtils.deleteDir(SDCardUtils.getSaveFolder("JCamera"));
                SDCardUtils.deleteDir(SDCardUtils.getSaveFolder("Boohee"));
            }
        }).start();
    }

    /**
     * Adds up getFolderSize over every entry. An empty list returns 0, and two folders of 1024 and
     * 2048 bytes return 3072. In debug builds each folder's size is also logged.
     */
    public long countList(List<File> files) {
        long all = 0;
        for (File file : files) {
            long folderSize = SDCardUtils.getFolderSize(file);
            all += folderSize;

            if (ZLConfig.isDebug) {
                String str = SDCardUtils.getFormatSize(folderSize);
                ZLLogger.debug("Cache -- (Scan)：" + file.getAbsolutePath() + " -- > " + str);
            }

        }
        return all;
    }


    @Override
    @OnClick({com.solnevex.person.R.id.back, com.solnevex.person.R.id.clean_cache})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.person.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.person.R.id.clean_cache) {
            // The confirm action asks for SD-card permission and starts delAll only if it is
            // granted.
            if (dialog == null) {
                dialog = new ZLPersonDialog(this).builderExitLogin();
                dialog.setConfirm(getResources().getString(com.solnevex.person.R.string.comfirm_clean_cache), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
                            @Override
                            public void onSuccess() {
                                delAll();
                            }
                        });

                    }
                });
            }
            // Showing the dialog is posted as a message, so it happens on the handler's thread on
            // each clean-cache tap.
            handler.sendEmptyMessage(DELETE_START_ALL);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean auto) {
        //保存开关状态
        SharedUtils.putWithUser(this, "auto_play", auto);
    }
}
