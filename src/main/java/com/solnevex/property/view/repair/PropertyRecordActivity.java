/*
 * Shows repair records for the park id stored in shared settings, as a paged list with
 * pull-to-refresh. initData sets the title, registers for events, builds the adapter wrapped in an
 * EmptyWrapper and requests page 1. getDataAll sends the page request, and its callback routes to
 * onSuccess or onError, which update the shared list and stop the refresh and load-more
 * indicators. onRefresh, onLoadMore and the callbacks share currentPage and totalPager, which
 * decide the next page to ask for and when the footer marks the end. Tapping a row opens the
 * detail screen, and a REQUEST_REFRESH event reloads from page 1.
 */
package com.solnevex.property.view.repair;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.bean.PropertyRecordList;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/property_record/record")
public class PropertyRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * reply marks the end at page 1.
     */
    private int totalPager = 1;
    /**
     * One-based page index sent as currentPage. Refresh sets it to 1, load-more increments it, and
     * a failed load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with ModelAdapter. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<PropertyRecordItem> mlist = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * True only for the first getDataAll call from initData; getDataAll then sets it false, so
     * every later request passes show as false.
     */
    private boolean load = true;
    ModelAdapter modelAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_my_property_record);
    }

    @Override
    protected void initData() {
        // An empty or absent title extra falls back to the fixed default title.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            mTitle.setText("物业报修");
        } else {
            mTitle.setText(title);
        }
        // The guard keeps a repeated initData from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bindAdapter must run before initEmptyView, which wraps modelAdapter, and both must run
        // before getDataAll so the response has an adapter to notify.
        bindAdapter();
        initEmptyView();
        getDataAll(load);

        // The presenter is not stored; it receives the order_lin container, the code 21 and the
        // apply list from PersonOrderConfig.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.property.R.id.order_lin), 21, PersonOrderConfig.getApplyList(this));
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // Only the back view is handled; any other id does nothing.
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.property.R.color.background);
        SwipeToLoadLayout.LayoutParams lp = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        // Edits the existing layout params in place, adding a 10dp bottom margin converted to
        // pixels.
        lp.bottomMargin = DensityUtils.dp2px(this, 10);
        /**
         * 获取RecyclerView对象,设置相关属性
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_property_record, mlist);
        // position indexes mlist, the adapter's backing list. process_id and park_id are appended
        // to an empty string to turn them into text extras.
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PropertyRecordActivity.this, PropertyRecordDetailActivity.class);
                PropertyRecordItem item = mlist.get(position);
                intent.putExtra("process_id", item.getProcess_id() + "");
                intent.putExtra("instance_sn", item.getInstance_sn());
                intent.putExtra("park_id", item.getPark_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null list is handled as a failure. On page 1 the old rows are cleared first, so a refresh
     * replaces the list while later pages append. An empty or missing items list shows the empty
     * view. Example: with totalPager 3 and currentPage 2, ten new items are appended after the ten
     * from page 1.
     */
    public void onSuccess(PropertyRecordList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<PropertyRecordItem> items = mlist.getItems();
            if (currentPage == 1) {
                this.mlist.clear();
            }
            if (items != null && items.size() > 0) {
                this.mlist.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified, not modelAdapter, because the wrapper is the RecyclerView's
            // adapter.
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked because this one handler serves both refresh and
            // load-more replies.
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

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load-more steps back, so the next one asks for the same page again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, a load-more at page 2 requests page 3, and one at page 3 marks the
        // footer as ended. If currentPage is above totalPager, the end mark is cleared instead. In
        // either else case, load-more stops at once without sending a request.
        if (currentPage < totalPager) {
            ++currentPage;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the list before adding the new rows, and clearing
        // the end mark lets load-more run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean show) {
        // Page, page size and park id are read when the call is made, so currentPage must already
        // hold the wanted page.
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/WfProcess/GetMineInst");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        // show is passed through as the last argument; only the first load from initData passes
        // true.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a PropertyRecordList, and onSuccess stops the indicators
                // through onError for a null result.
                PropertyRecordList propertyRecordList = JSONObject.parseObject(result.getRepData(), PropertyRecordList.class);
                PropertyRecordActivity.this.onSuccess(propertyRecordList);
            }

            // Both a failed response and onNetConned end in the activity's onError, which stops
            // the indicators and undoes a load-more page step.
            @Override
            public void onError(NetBean error) {
                super.onError(error);
                PropertyRecordActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                PropertyRecordActivity.this.onError();
            }
        }, show);
        // Cleared after every call, so load stays true only until the first request.
        load = false;
    }


    /**
     * Fills each item_property_record row from one PropertyRecordItem: process name, instance
     * code, node name and creation time.
     */
    public class ModelAdapter extends CommonAdapter<PropertyRecordItem> {
        public ModelAdapter(Context context, int layoutId, List<PropertyRecordItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PropertyRecordItem modelListItem, int position) {
            holder.setText(com.solnevex.property.R.id.property_type, modelListItem.getProcess_name());
            holder.setText(com.solnevex.property.R.id.id, modelListItem.getInstance_code());
            holder.setText(com.solnevex.property.R.id.node_name, modelListItem.getNode_name());
            holder.setText(com.solnevex.property.R.id.time, modelListItem.getCreated_time());
        }
    }

    /**
     * Runs on the main thread, so onRefresh can touch views; events with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if (event.getCode() == ZLConstants.REQUEST_REFRESH) {
            onRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
