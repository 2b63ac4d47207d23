/*
 * Shows the park's appointment records in a pull-to-refresh list and opens a detail screen for a
 * tapped row. initData reads process_id and inst_type from the Intent, builds the adapter, wraps
 * it with the empty-view wrapper and then loads, in that order, because initEmptyView wraps the
 * modelAdapter created by bindAdapter. getDataAll fetches GetAppointments for the stored park id
 * and sends results to onSuccessList and failures to onError. The list field is shared: the
 * adapter renders it, onSuccessList refills it and the click handler reads it by position.
 */
package com.solnevex.property.view.occupation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/*
 *占位记录页
 */
public class OccupationRecordActivity extends BaseActivity implements OnRefreshListener{
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;

    private View emptyView;
    private EmptyWrapper mEmptyWrapper;

    /**
     * The adapter keeps this same list instance, so it is only changed in place with clear and
     * addAll and never reassigned.
     */
    private List<SalesItem> list = new ArrayList<>();
    private int totalPager = 1;
    /**
     * Nothing here moves currentPage off 1, so every non-null response replaces the rows instead
     * of appending to them.
     */
    private int currentPage = 1;
    ModelAdapter modelAdapter;
    private String processId;
    private String inst_type;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_occupation_record);
    }

    @Override
    protected void initData() {
        title.setText(getString(com.solnevex.property.R.string.property_my_property_record));
        // Either extra is null when the starting Intent did not supply it.
        processId = getIntent().getStringExtra("process_id");
        inst_type = getIntent().getStringExtra("inst_type");
        //初始化
        bindAdapter();
        initEmptyView();
        // The first load passes true for showProgress, while pull-to-refresh passes false.
        getDataAll(true); //获取数据

    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    /**
     * 配置RecyclerView
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_occupation_record, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(OccupationRecordActivity.this, OccupationRecordDetailActivity.class);
                // position indexes the shared list directly, which holds because the adapter
                // renders that list in the same order.
                intent.putExtra("appointment_id",list.get(position).getAppointment_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 空数据时候
     */
    private void initEmptyView() {
        // The wrapper, not modelAdapter, is what the RecyclerView uses and what onSuccessList
        // notifies.
        mEmptyWrapper = new EmptyWrapper<CommonAdapter>(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view starts invisible and becomes visible only when onSuccessList receives a
        // response with no rows.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null list leaves the rows and the empty view unchanged and stops the swipe indicators.
     */
    public void onSuccessList(List<SalesItem> saList) {


        if (saList != null) {
            // On page 1 the old rows are cleared first. For example, 3 shown rows followed by a
            // refresh returning 2 leaves 2 rows.
            if (currentPage == 1) {
                list.clear();
            }
            if (saList != null && saList.size() > 0) {
                list.addAll(saList);
            }
            else{
                // An empty response on page 1 leaves the list cleared, so the wrapper falls back
                // to the empty view, now made visible.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();

            // Both indicators are checked because the request may have been started by either a
            // refresh or a load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onError();
        }
    }

    /**
     * Stops the swipe indicators only, so rows from the last successful load stay on screen.
     */
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the current rows.
        currentPage = 1;
        getDataAll(false);

    }

    /**
     * Sends only park_id with no page parameter, so each call asks for the park's whole
     * appointment list.
     */
    private void getDataAll(boolean showProgress) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetAppointments");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id",park_id);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<SalesItem>  saList = JSONArray.parseArray(result.getRepData(), SalesItem.class);
                // The parsed list may be null, and onSuccessList then treats the response as an
                // error.
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                OccupationRecordActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                OccupationRecordActivity.this.onError();
            }
        }, showProgress);
    }

    /**
     * Fills one item_occupation_record row per SalesItem. The applicant and contact are joined by
     * a space, and the room name is shown as it arrives.
     */
    public class ModelAdapter extends CommonAdapter<SalesItem> {


        public ModelAdapter(Context context, int layoutId, List<SalesItem> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, final SalesItem item,final int position) {

            holder.setText(com.solnevex.property.R.id.created_user_name, item.getApply_user()+" "+item.getContact());
            holder.setText(com.solnevex.property.R.id.create_time, item.getApply_time());
            StringBuffer buffer = new StringBuffer();
            String roomName = item.getRoom_name();
            List<String> strList = StringUtils.splitByComma(roomName, "\\|");
            if(strList.size()>0){
                for(String str:strList) {
                    buffer.append(str).append("\n");
                }
            }
            else {
                buffer.append(roomName);
            }
            holder.setText(com.solnevex.property.R.id.occupation_txt,item.getRoom_name());
            // Status codes map to labels: 0 pending, 1 in progress, 2 accepted, 9 closed. Any
            // other value sets no text, so the label keeps whatever the row view already holds.
            switch (item.getStatus()){
                case 0:
                    holder.setText(com.solnevex.property.R.id.reservation_status, "待处理");
                    break;
                case 1:
                    holder.setText(com.solnevex.property.R.id.reservation_status, "受理中");
                    break;
                case 2:
                    holder.setText(com.solnevex.property.R.id.reservation_status, "已受理");
                    break;
                case 9:
                    holder.setText(com.solnevex.property.R.id.reservation_status, "已关闭");
                    break;
            }

        }
    }
}
