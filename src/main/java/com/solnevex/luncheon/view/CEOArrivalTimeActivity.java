/*
 * Lists the shop's business dates, each with a three-column grid of arrival times, and returns the
 * picked date and time to the caller. initData sets up the outer list and its empty view, then
 * requests the list from the server. The response is appended to mArrivalTimes, the list the outer
 * adapter reads, and the wrapper is notified so the view redraws. Each bound date row builds its
 * own grid adapter. Tapping a time ends the activity with result code 66 and a "result" extra
 * holding the date and time joined by a space.
 */
package com.solnevex.luncheon.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.luncheon.bean.ArrivalTime;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class CEOArrivalTimeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.personal_layout)
    RecyclerView mRvDate;

    private DataAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * DataAdapter renders this list, and the time click listener reads a row's business date from
     * it by index.
     */
    private List<ArrivalTime> mArrivalTimes = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_arrival_date);
    }

    /**
     * Only the back view finishes the activity here; a tap on back_text only reaches
     * super.limitClick.
     */
    @Override
    @OnClick({R.id.back_text, R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.luncheon.R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("到店时间");
        // initRv must run first because initEmptyView wraps mAdapter, which stays null until
        // initRv creates it.
        initRv();
        initEmptyView();

        getBusinessTimeList();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDate.setLayoutManager(manager);
        mAdapter = new DataAdapter(this, com.solnevex.luncheon.R.layout.luncheon_arrival_date_item, mArrivalTimes);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View inflate = View.inflate(this, com.solnevex.luncheon.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(params);
        // EmptyWrapper shows this view while the wrapped adapter has no items: before the server
        // responds, or if the response holds no dates.
        mEmptyWrapper.setEmptyView(inflate);
        mRvDate.setAdapter(mEmptyWrapper);
    }

    private class DataAdapter extends CommonAdapter<ArrivalTime> {
        private DataAdapter(Context context, int layoutId, List<ArrivalTime> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ArrivalTime item, int position) {
            holder.setText(com.solnevex.luncheon.R.id.tv_title, item.getBusinessDate());
            // The label depends only on the row index, so row 0 always reads today and row 1
            // tomorrow, whatever business date they hold.
            if (position == 0) {
                holder.setText(com.solnevex.luncheon.R.id.tv_time, "今天");
            } else if (position == 1) {
                holder.setText(com.solnevex.luncheon.R.id.tv_time, "明天");
            } else {
                holder.setText(com.solnevex.luncheon.R.id.tv_time, "");
            }
            // Every bind builds a fresh layout manager and adapter for the nested grid instead of
            // reusing the recycled holder's.
            RecyclerView rvTime = holder.getView(com.solnevex.luncheon.R.id.rv_time);
            initItemRv(rvTime, item.getTimePointList(), position);
        }
    }


    /**
     * position is the outer date row index, captured so the click handler can look up that row's
     * date.
     */
    private void initItemRv(RecyclerView rv, final List<String> list, final int position) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        final TimeAdapter adapter = new TimeAdapter(this, com.solnevex.luncheon.R.layout.luncheon_arrival_time_item, list);
        rv.setAdapter(adapter);

        // Replaces the adapter set just above with an EmptyWrapper around it; the click listener
        // still goes on the inner TimeAdapter, which receives the item clicks.
        initEmptyView(rv, adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                ArrivalTime arrivalTime = mArrivalTimes.get(position);
                // Business date D and time point T produce "D T".
                String result = arrivalTime.getBusinessDate() + " " + list.get(pos);
                Intent intent = new Intent();
                intent.putExtra("result", result);
                // Callers must check for result code 66, not RESULT_OK, to read the "result"
                // extra.
                setResult(66, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private class TimeAdapter extends CommonAdapter<String> {
        private TimeAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            holder.setText(com.solnevex.luncheon.R.id.tv_time, item);
        }
    }

    /**
     * A date with no time points shows the out-of-hours message in its grid instead of an empty
     * area.
     */
    private void initEmptyView(RecyclerView rv, TimeAdapter adapter) {
        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
        TextView textView = new TextView(this);
        textView.setText("不在营业时间段");
        textView.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.home_gray));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        emptyWrapper.setEmptyView(textView);
        rv.setAdapter(emptyWrapper);
    }

    /**
     * 获取营业时间列表
     */
    private void getBusinessTimeList() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetBusinessTimeList");

        HttpParams params = new HttpParams();
        // The park id from SharedUtils selects which park's business times the server returns.
        params.put("parkId", SharedUtils.getParkId(this));

        NetHelper.reqGet(this, url, params, new HttpCallback(){
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of ArrivalTime. A null or empty result leaves
                // the list, and so the empty view, unchanged.
                List<ArrivalTime> arrivalTimes = JSONObject.parseArray(result.getRepData(), ArrivalTime.class);
                if (null != arrivalTimes && arrivalTimes.size() > 0) {
                    mArrivalTimes.addAll(arrivalTimes);
                    // The wrapper is notified rather than mAdapter because it is the adapter
                    // attached to the RecyclerView and decides between showing the list and the
                    // empty view.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        });
    }
}
