/*
 * Shows a daily consumption history for one meter and lets the user switch meters from a dropdown
 * list. initData labels the screen and reads the starting meter id. It then fills the dropdown
 * from the cached "elect_list" object, sets up the history list behind an EmptyWrapper and
 * requests 90 days of data. Choosing a meter changes mMeterId and the label, toggles the dropdown
 * and requests again. mHandler refills mHistoryLists in place and refreshes the wrapper.
 */
package com.solnevex.electric.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.electric.bean.ElectHisBean;
import com.solnevex.electric.bean.ElectHistoryList;
import com.solnevex.electric.bean.ElectHomeBean;
import com.solnevex.electric.bean.ElectHomeItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ElectricityHistoryDataActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_review)
    TextView mTvElect;
    @BindView(com.solnevex.electric.R.id.iv_play)
    ImageView mPullDown;
    @BindView(R.id.tv_review)
    RecyclerView mRvHistoryData;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.select_more)
    LinearLayout mLlEleContain;
    private ElectAdapter mElectAdapter;
    private HistoryAdapter mHistoryAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The same list instance backs ElectAdapter, so a click position indexes straight into it.
     */
    private List<ElectHomeItem> mElectItems = new ArrayList<>();
    /**
     * Shared by reference with HistoryAdapter, so mHandler changes it in place instead of
     * replacing it.
     */
    private List<ElectHistoryList> mHistoryLists = new ArrayList<>();
    private String mMeterId;
    /**
     * True while the dropdown is expanded. It starts collapsed and is flipped only by
     * showMoreElect.
     */
    private boolean isShow = false;
    /**
     * Expanded dropdown height in pixels: 300dp, which is 900px at density 3.
     */
    private int mEndDim;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.electric_view_data);
    }

    @Override
    protected void initData() {
        mTitle.setText("历史数据报表");
        mMeterId = getIntent().getStringExtra("meter_id");
        // initHistoryDataRv must run before initEmptyView, because the wrapper wraps
        // mHistoryAdapter, which is still null until then.
        initElectRv();
        initHistoryDataRv();
        initEmptyView();
        getElectConsumption();
    }

    @Override
    protected void initWidget() {
        // Needs mElectAdapter, which only initElectRv creates.
        mElectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mMeterId = mElectItems.get(position).getMeter_id();
                mTvElect.setText(mElectItems.get(position).getRooms_details_name());
                // showMoreElect toggles, so this closes the dropdown that was open for the pick
                // before the new meter's data is requested.
                showMoreElect();
                getElectConsumption();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPMS_AMMETER_ELECTRICITY_CONSUMPTION:
                    String json = (String) msg.obj;
                    ElectHisBean electHisBean = JSONObject.parseObject(json, ElectHisBean.class);
                    // The list is cleared even when the reply parses to null, so the previous
                    // meter's rows never stay on screen and the empty view can show.
                    mHistoryLists.clear();
                    if (electHisBean != null) {
                        mHistoryLists.addAll(electHisBean.getList_daydata());
                    }
                    // Notifies the wrapper rather than the inner adapter, because the wrapper
                    // decides between the rows and the empty view.
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
            }
        }
    };

    private void initElectRv() {
        mEndDim = DensityUtils.dp2px(this, 300);
        // The meter list comes from a cached object, and the dropdown stays empty when it is
        // missing or has no meters.
        ElectHomeBean electHomeBean = (ElectHomeBean) SharedUtils.getObjectFromSP(this, "elect_list");
        if (electHomeBean != null && electHomeBean.getRooms_ammeter_list().size() > 0) {
            mElectItems.addAll(electHomeBean.getRooms_ammeter_list());
            //设置初始显示名字
            for (int i = 0; i < electHomeBean.getRooms_ammeter_list().size(); i++) {
                String meterId = electHomeBean.getRooms_ammeter_list().get(i).getMeter_id();
                if (mMeterId.equals(meterId)) {
                    mTvElect.setText(mElectItems.get(i).getRooms_details_name());
                    break;
                }
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mElectAdapter = new ElectAdapter(this, com.solnevex.electric.R.layout.line_item, mElectItems);
        mSwipeTarget.setAdapter(mElectAdapter);
    }

    private void initHistoryDataRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHistoryData.addItemDecoration(new ZLDividerItemDecoration(this));
        mRvHistoryData.setLayoutManager(manager);
        // Not attached here: initEmptyView sets the wrapped version as the RecyclerView's adapter.
        mHistoryAdapter = new HistoryAdapter(this, com.solnevex.electric.R.layout.electric_history_item, mHistoryLists);
    }

    private void initEmptyView() {
        // EmptyWrapper shows emptyView in place of the rows whenever mHistoryAdapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(mHistoryAdapter);
        View emptyView = View.inflate(this, com.solnevex.electric.R.layout.no_content_view, null);
        // MATCH_PARENT lets the no-data message fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.electric.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.electric.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mRvHistoryData.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.ll_electricity, R.id.back})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.electric.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.electric.R.id.ll_electricity) {
            // With no cached meters a toast is shown instead of opening an empty dropdown.
            if (mElectItems.size() <= 0) {
                ToastUtils.toast("您暂无电表！");
            } else {
                showMoreElect();
            }
        }
    }

    /**
     * Opening grows mLlEleContain from 0 to mEndDim over 300 ms and turns the arrow from 0 to 180
     * degrees over 200 ms. Closing plays both in reverse.
     */
    public void showMoreElect() {
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(mLlEleContain, 0, mEndDim, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 0, 180).setDuration(200).start();
        } else {
            AnimatorUtil.animHeightToView(mLlEleContain, mEndDim, 0, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 180, 0).setDuration(200).start();
        }
    }

    private class ElectAdapter extends CommonAdapter<ElectHomeItem> {
        private ElectAdapter(Context context, int layoutId, List<ElectHomeItem> electHomeItems) {
            super(context, layoutId, electHomeItems);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ElectHomeItem item, int position) {
            viewHolder.setText(com.solnevex.electric.R.id.line_name, item.getRooms_details_name());
        }
    }

    private class HistoryAdapter extends CommonAdapter<ElectHistoryList> {

        private HistoryAdapter(Context context, int layoutId, List<ElectHistoryList> electHomeItems) {
            super(context, layoutId, electHomeItems);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ElectHistoryList item, int position) {
            // The read time goes through DateUtil.formatYearS, and getCha is shown through string
            // concatenation.
            String time = DateUtil.formatYearS(item.getRead_time());
            viewHolder.setText(com.solnevex.electric.R.id.tv_time, time);
            viewHolder.setText(com.solnevex.electric.R.id.tv_count, item.getCha() + "");
        }
    }

    private void getElectConsumption() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time");
        HttpParams params = new HttpParams();
        params.put("meter_id", mMeterId);
        // Asks for the last 90 days for the current mMeterId, so it must be called after mMeterId
        // is updated.
        params.put("days", 90);
        params.put("orderby", 0);
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETPMS_AMMETER_ELECTRICITY_CONSUMPTION, false);
    }
}
