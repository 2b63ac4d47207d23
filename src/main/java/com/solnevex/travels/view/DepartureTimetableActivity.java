/*
 * Shows one route's departure timetable as a list of time bands, each of which expands into a
 * six-column grid of departure times; the route comes from the wayId and wayName extras. initData
 * builds the list and fetches the bands once, and mHandler appends the parsed bands to
 * mTripWayTimes. For each band, TimeAdapter expands start, end and interval into a list of times
 * and sizes the row from the number of grid rows. The open or closed state is kept on the band
 * itself. Tapping a band's header flips that state, and setItemHeight animates the height between
 * mStartDim and the computed height.
 */
package com.solnevex.travels.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.travels.bean.TripWayTimes;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发车时刻表
 */

public class DepartureTimetableActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.black_back)
    TextView mLineName;
    @BindView(R.id.rl_publish_time)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_denial_reason)
    ImageView wayNames;
    /**
     * Collapsed row height in pixels (68 dp), set in initData; the same 68 dp is the header part
     * of the expanded height.
     */
    private int mStartDim;
    /**
     * Height in dp of one grid row of times.
     */
    private int lineHeight = 41;
    private List<TripWayTimes> mTripWayTimes = new ArrayList<>();
    private CommonAdapter<TripWayTimes> mCommonAdapter;
    private int mWayId;

    @Override
    public void setRootView() {
        setContentView(R.layout.departure_timetable);

    }

    @Override
    protected void initData() {
        mTitle.setText("发车时刻表");
        Intent intent = getIntent();
        // A missing wayId gives 0, which is still sent as way_id.
        mWayId = intent.getIntExtra("wayId", 0);
        String wayName = intent.getStringExtra("wayName");
        mLineName.setText(wayName);
        wayNames.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mStartDim = DensityUtils.dp2px(this, 68);
        mCommonAdapter = new TimeAdapter(this, R.layout.departure_timetable_item, mTripWayTimes);
        mRecyclerView.setAdapter(mCommonAdapter);
        tripWayTimeToList();

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Each reply appends to the list, so the list is filled only from the single request made in
     * initData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // departure times loaded
                case ZLConstants.TRIPWAYTIMETOLIST:
                    String obj = (String) msg.obj;
                    List<TripWayTimes> tripWayTimes = JSONObject.parseArray(obj, TripWayTimes.class);
                    if (tripWayTimes != null && tripWayTimes.size() > 0) {
                        mTripWayTimes.addAll(tripWayTimes);
                    }
                    mCommonAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };


    private class TimeAdapter extends CommonAdapter<TripWayTimes> {

        private TimeAdapter(Context context, int layoutId, List<TripWayTimes> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, final TripWayTimes tripWayTimes, final int position) {
            final LinearLayout llLine = holder.getView(R.id.ll_line);
            RelativeLayout llTop = holder.getView(R.id.ll_line_top);
            final ImageView ivPullDown = holder.getView(R.id.pull_down);
            RecyclerView rvTime = holder.getView(R.id.rv_time);
            final TripWayTimes wayTimes = mTripWayTimes.get(position);
            int intervalTime = wayTimes.getInterval_time();
            // Bands with an interval of 10 minutes or less show the peak marker.
            if (intervalTime <= 10) {
                holder.setVisible(R.id.peak, true);

            } else {
                holder.setVisible(R.id.peak, false);

            }
            // Times are kept in seconds: the step is minutes times 60, and each value is
            // multiplied by 1000 before formatting.
            long startTime = DateUtil.parseTimeForMinute(wayTimes.getStart_time());
            long endTime = DateUtil.parseTimeForMinute(wayTimes.getEnd_time());
            long step = wayTimes.getInterval_time() * 60;
            final List<Long> times = new ArrayList<>();
            // Example: 07:00 to 08:00 every 15 minutes gives 07:00, 07:15, 07:30, 07:45 and 08:00;
            // the end time is included when it falls on a step.
            for (long l = startTime; l <= endTime; l += step) {
                times.add(l);
            }
            holder.setText(R.id.line_name, wayTimes.getStart_time() + "-" + wayTimes.getEnd_time());
            rvTime.setLayoutManager(new GridLayoutManager(DepartureTimetableActivity.this, 6));
            // A new grid adapter is built each time the band row is bound.
            CommonAdapter<Long> adapter = new CommonAdapter<Long>(DepartureTimetableActivity.this, R.layout.timetable_item, times) {
                @Override
                protected void convert(ViewHolder holder, Long time, int position) {
                    String timeText = DateUtil.formatTimeForMin(time * 1000);
                    holder.setText(R.id.time, timeText);
                }
            };
            rvTime.setAdapter(adapter);
            //计算行数
            double rows = Math.ceil(times.size() / 6.0);
            //总行数*高度+内边距+title高度
            int height = (int) (lineHeight * rows + 20 + 68);
            // Example: 5 times give ceil(5/6) = 1 row, so the height is 41*1 + 20 + 68 = 129 dp,
            // converted to pixels here.
            final int endDim = DensityUtils.dp2px(mActivity, height);
            // The state is read from the band so a recycled row shows the right height and arrow
            // angle.
            llLine.getLayoutParams().height = tripWayTimes.isShow() ? endDim : mStartDim;
            llLine.requestLayout();
            ivPullDown.setRotation(tripWayTimes.isShow() ? 180 : 0);
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first so setItemHeight animates toward the new state.
                    tripWayTimes.setShow(!tripWayTimes.isShow());
                    setItemHeight(tripWayTimes.isShow(), llLine, ivPullDown, endDim);
                }
            });

        }
    }

    private void setItemHeight(boolean isShow, LinearLayout mLlLine, ImageView pullDown, int end) {
        // Expanding animates the height from mStartDim to end over 300 ms and turns the arrow from
        // 0 to 180 degrees in 200 ms; collapsing does the reverse.
        if (isShow) {
            AnimatorUtil.animHeightToView(mLlLine, mStartDim, end, true, 300);
            //旋转箭头
            ObjectAnimator.ofFloat(pullDown, "rotation", 0, 180).setDuration(200).start();
        } else {
            AnimatorUtil.animHeightToView(mLlLine, end, mStartDim, true, 300);
            //旋转箭头
            ObjectAnimator.ofFloat(pullDown, "rotation", 180, 0).setDuration(200).start();
        }

    }

    private void tripWayTimeToList() {
        // Requests the bands for mWayId in the current park; the reply reaches mHandler tagged
        // TRIPWAYTIMETOLIST.
        String url = SolneVexConfig.getApiUrl("/api/Trip/TripWayTimeToList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", mWayId + "");
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.TRIPWAYTIMETOLIST);
    }
}
