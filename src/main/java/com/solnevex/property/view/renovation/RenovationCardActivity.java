/*
 * Shows a pull-to-refresh list of appointments for the stored park. initData binds the adapter,
 * wraps it in an EmptyWrapper with a no-data view, and loads the list; a pull calls onRefresh,
 * which resets to page 1 and loads again. Every reply ends in onSuccessList or onError, and both
 * stop the refresh and load-more indicators. Tapping a row opens OccupationRecordDetailActivity
 * with that row's appointment_id.
 */
package com.solnevex.property.view.renovation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.SalesItem;
import com.solnevex.property.view.occupation.OccupationRecordDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class RenovationCardActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;
    /**
     * Its data is list itself, so changes to list appear once the wrapper is notified.
     */
    ModelAdapter modelAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The adapter actually set on the RecyclerView; it shows emptyView in place of rows while the
     * inner adapter has none.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Holds the rows: replaced when currentPage is 1, appended to otherwise.
     */
    private List<SalesItem> list = new ArrayList<>();
    private int totalPager = 1;
    /**
     * Set back to 1 by onRefresh; onSuccessList clears list only when it is 1.
     */
    private int currentPage = 1;
    /**
     * Starts INVISIBLE and is made visible when a reply carries no rows.
     */
    private View emptyView;
    private String processId;
    private String inst_type;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_renovation_card);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_renovation_card_apply));
        // getStringExtra returns null for either extra the caller did not put.
        processId = getIntent().getStringExtra("process_id");
        inst_type = getIntent().getStringExtra("inst_type");
        // Order matters: bindAdapter creates modelAdapter, initEmptyView wraps it, and
        // mEmptyWrapper must exist before a reply reaches onSuccessList and notifies it.
        bindAdapter();
        initEmptyView();
        // true here and false from onRefresh; the flag is passed straight to NetHelper.reqGet.
        getDataAll(true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The activity itself receives pull events through onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        modelAdapter = new ModelAdapter(this, R.layout.item_renovation_car, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RenovationCardActivity.this, OccupationRecordDetailActivity.class);
                // position indexes list, the adapter's data, and the id is read from that row at
                // tap time.
                intent.putExtra("appointment_id", list.get(position).getAppointment_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        // Inflated with no parent, so the layout params are set by hand to fill the list area.
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);

        // The wrapper, not modelAdapter, is what the RecyclerView displays.
        swipeTarget.setAdapter(mEmptyWrapper);
    }



    public class ModelAdapter extends CommonAdapter<SalesItem> {
        public ModelAdapter(Context context, int layoutId, List<SalesItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SalesItem model, int position) {


        }
    }

    public void onSuccessList(List<SalesItem> saList) {
        // A null list, as from a failed parse, leaves the items untouched but still stops both
        // refresh indicators.
        if (saList != null) {
            // A refresh clears the old rows first so the reply replaces them; later pages append
            // instead.
            if (currentPage == 1) {
                list.clear();
            }
            if (saList != null && saList.size() > 0) {
                list.addAll(saList);
            } else {
                // Example: a refresh returning an empty array clears list and shows the no-data
                // view, which the wrapper displays because it has no rows.
                emptyView.setVisibility(View.VISIBLE);

            }
            // The wrapper is notified because it is the adapter on the RecyclerView.
            mEmptyWrapper.notifyDataSetChanged();
            // Each indicator is stopped only if active, both here and in onError.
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
     * Leaves list and the empty view as they are; only the indicators are stopped.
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
        // Reset before the request so the coming reply replaces the rows instead of appending to
        // them.
        currentPage = 1;
        getDataAll(false);
    }


    //获取预约数据
    private void getDataAll(boolean show) {
        String park_id= SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetAppointments");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's repData text is parsed as a SalesItem array and handed to
                // onSuccessList.
                List<SalesItem> saList = JSONArray.parseArray(result.getRepData(), SalesItem.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean result) {
                // The outer class name is needed: inside this anonymous callback, a bare onError()
                // would resolve to the callback's own onError(NetBean) and fail to compile.
                RenovationCardActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean result) {
                // onNetConned is handled the same as an error: the indicators stop and list is
                // kept.
                RenovationCardActivity.this.onError();
            }
        }, show);

    }
}
