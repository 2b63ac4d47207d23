/*
 * Loads one repair order once the view is built and fills the text fields and a three-column file
 * grid from it. initBundle stores instance_sn and park_id. initWidget finds the views and attaches
 * the adapter to mFiles, and only then starts the request, so the response can refill mFiles and
 * notify the adapter. Voice clips play through the process-wide MediaPlayUtil, which is fetched on
 * the first tap and stopped in onPause.
 */
package com.solnevex.property.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.property.R;
import com.solnevex.property.utils.MediaPlayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：物业工单详情（工单详情页签）
 * <p>
 * Shows the repair order of the work-flow instance given by instance_sn and park_id, as read
 * from /api/pms_workflow/GetRepair: reporter, company, place, time, content and the attached
 * files (file_path, file_type: 1 picture, 2 voice clip, 3 video). A picture opens the viewer, a
 * voice clip plays or stops on tap, a video plays in the viewer.
 */
public class PropertyRecordDetailFragment extends BaseFragment {

    private TextView mApplyUserName;
    private TextView mApplyUserMobile;
    private TextView mCompanyName;
    private TextView mRoomName;
    private TextView mCreatedTime;
    private TextView mRepairContent;
    private LinearLayout mLlFiles;
    private RecyclerView mFilesRv;

    /**
     * Both stay null if the bundle lacks them; getRepair sends whatever is stored here.
     */
    private String mInstanceSn;
    private String mParkId;
    /**
     * showRepair clears and refills this list in place and then notifies the adapter; the list
     * object itself is never replaced.
     */
    private List<JSONObject> mFiles = new ArrayList<>();
    private CommonAdapter<JSONObject> mFileAdapter;
    /**
     * Null until the first voice tap, which is why onPause checks for null before using it.
     */
    private MediaPlayUtil mPlayUtil;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_property_record_detail, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mInstanceSn = bundle.getString("instance_sn");
            mParkId = bundle.getString("park_id");
        }
    }

    @Override
    protected void initWidget(View contentView) {
        super.initWidget(contentView);
        mApplyUserName = (TextView) contentView.findViewById(R.id.apply_user_name);
        mApplyUserMobile = (TextView) contentView.findViewById(R.id.apply_user_mobile);
        mCompanyName = (TextView) contentView.findViewById(R.id.company_name);
        mRoomName = (TextView) contentView.findViewById(R.id.room_name);
        mCreatedTime = (TextView) contentView.findViewById(R.id.created_time);
        mRepairContent = (TextView) contentView.findViewById(R.id.repair_content);
        mLlFiles = (LinearLayout) contentView.findViewById(R.id.ll_files);
        mFilesRv = (RecyclerView) contentView.findViewById(R.id.files_rv);
        // The adapter must exist before getRepair, since showRepair calls
        // mFileAdapter.notifyDataSetChanged when the response arrives.
        bindFileAdapter();
        getRepair();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a clip that is still playing when the fragment pauses; the shared player would
        // otherwise keep sounding.
        if (mPlayUtil != null && mPlayUtil.isPlaying()) {
            mPlayUtil.stop();
        }
    }

    private void bindFileAdapter() {
        // Three files per row, with nested scrolling turned off on the grid.
        mFilesRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilesRv.setNestedScrollingEnabled(false);
        mFileAdapter = new CommonAdapter<JSONObject>(mContext, R.layout.item_property_record_file, mFiles) {
            @Override
            protected void convert(ViewHolder holder, final JSONObject file, int position) {
                ImageView fileImg = holder.getView(R.id.file_img);
                final ImageView filePlay = holder.getView(R.id.file_play);
                final String path = file.getString("file_path");
                if (file.getIntValue("file_type") == 2) {
                    // 录音：点击播放，再次点击停止
                    fileImg.setImageResource(R.drawable.blue_unable_pre_shape);
                    filePlay.setVisibility(View.VISIBLE);
                    filePlay.setImageResource(R.mipmap.start_play);
                    filePlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playVoice(path, filePlay);
                        }
                    });
                    // Rows are recycled, so this removes a thumbnail listener left over from an
                    // earlier picture or video row.
                    fileImg.setOnClickListener(null);
                } else if (file.getIntValue("file_type") == 3) {
                    // 视频：点击在预览页播放（类型 3）
                    fileImg.setImageResource(R.drawable.blue_unable_pre_shape);
                    filePlay.setVisibility(View.VISIBLE);
                    filePlay.setImageResource(R.mipmap.start_play);
                    // One listener serves both the play icon and the thumbnail, and it opens the
                    // viewer with a single item of type 3.
                    View.OnClickListener videoListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MultiMedia video = new MultiMedia();
                            video.setType(3);
                            video.setUrl(path);
                            List<MultiMedia> videos = new ArrayList<>();
                            videos.add(video);
                            PicController picController = new PicController(mContext);
                            picController.addMultiMediaList(videos);
                            picController.start();
                        }
                    };
                    filePlay.setOnClickListener(videoListener);
                    fileImg.setOnClickListener(videoListener);
                } else {
                    // Hides the play icon that a recycled voice or video row may have left
                    // visible.
                    filePlay.setVisibility(View.GONE);
                    GlideUtils.loadImageViewGray(mContext, path, fileImg);
                    fileImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PicController picController = new PicController(mContext);
                            picController.addImageUrl(path);
                            // Only one URL is added, so index 0 is the picture that was tapped.
                            picController.setPosition(0);
                            picController.start();
                        }
                    });
                }
            }
        };
        mFilesRv.setAdapter(mFileAdapter);
    }

    /**
     * Toggles the shared player: if anything is playing it stops it and resets this row's icon,
     * and otherwise it plays path. Because the player is shared, a tap on any row while some clip
     * plays only stops that clip, and a second tap is needed to start the new one.
     */
    private void playVoice(String path, final ImageView filePlay) {
        if (mPlayUtil == null) {
            mPlayUtil = MediaPlayUtil.getInstance();
        }
        if (mPlayUtil.isPlaying()) {
            mPlayUtil.stop();
            filePlay.setImageResource(R.mipmap.start_play);
        } else {
            // Set before play so this row's icon resets when the clip ends; it replaces the
            // listener of any earlier row.
            mPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    filePlay.setImageResource(R.mipmap.start_play);
                }
            });
            mPlayUtil.play(path);
            // play logs and resets on failure instead of throwing, so the icon switches to stop
            // only if playback actually started.
            if (mPlayUtil.isPlaying()) {
                filePlay.setImageResource(R.mipmap.stop_play);
            }
        }
    }

    /**
     * 获取报修单
     */
    private void getRepair() {
        // Sends the stored instance_sn and park_id; only onSuccess is overridden here.
        String url = SolneVexConfig.getApiUrl("/api/pms_workflow/GetRepair");
        HttpParams params = new HttpParams();
        params.put("instance_sn", mInstanceSn);
        params.put("park_id", mParkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject repair = JSONObject.parseObject(result.getRepData());
                // parseObject yields null for empty data, and in that case the screen keeps its
                // empty views.
                if (repair != null) {
                    showRepair(repair);
                }
            }
        });
    }

    private void showRepair(JSONObject repair) {
        mApplyUserName.setText(repair.getString("apply_user_name"));
        mApplyUserMobile.setText(repair.getString("apply_user_mobile"));
        mCompanyName.setText(repair.getString("company_name"));
        mRoomName.setText(repair.getString("room_name"));
        mCreatedTime.setText(repair.getString("created_time"));
        mRepairContent.setText(repair.getString("repair_content"));
        // Clearing first keeps a repeated load from duplicating entries.
        mFiles.clear();
        JSONArray files = repair.getJSONArray("files");
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                JSONObject file = files.getJSONObject(i);
                // Null array elements are skipped, so convert never receives a null file.
                if (file != null) {
                    mFiles.add(file);
                }
            }
        }
        // The whole files section hides when no file is left: a missing files array or one holding
        // only null gives size 0 and GONE.
        mLlFiles.setVisibility(mFiles.size() > 0 ? View.VISIBLE : View.GONE);
        mFileAdapter.notifyDataSetChanged();
    }
}
