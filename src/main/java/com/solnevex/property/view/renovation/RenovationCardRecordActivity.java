/*
 * Lists the user's renovation and construction pass applications page by page, with
 * pull-to-refresh and load-more, and opens the detail screen for a tapped item. getDataAll
 * requests the page held in currentPage. Its callback stores the server's page count in totalPager
 * and passes the parsed page to onSuccessList, which fills mCardRecords, the list the adapter
 * draws from; failures go to onError. onRefresh resets to page 1, and onLoadMore advances only
 * while pages remain. bindAdapter must run before initEmptyView, which wraps the adapter, and both
 * must run before the first request.
 */
package com.solnevex.property.view.renovation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.RenovationCardRecord;
import com.solnevex.library.bean.RenovationRecordList;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/property/renovationcard/record")
public class RenovationCardRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.action_comment_txt_detail)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeRefreshFooter;

    /**
     * Draws its rows from mCardRecords, so the activity changes that list in place and then
     * notifies the wrapper.
     */
    private ModelAdapter modelAdapter;
    private List<RenovationCardRecord> mCardRecords = new ArrayList<>();

    private View emptyView;
    /**
     * Wraps modelAdapter and is the adapter actually set on the RecyclerView, so change
     * notifications go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    //初始化起始不可知
    private int totalPager = 1;
    /**
     * One-based page number, sent as currentPage in each request.
     */
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_renovation_card_record);
    }

    @Override
    protected void initData() {
        //获取从列表传来的title，若为空则使用部分资源文件里面存储的；
        String title = getIntent().getStringExtra("title");
        // A title passed by the caller is used; an empty or absent one falls back to the string
        // resource.
        if (StringUtils.isEmpty(title)) {
            mTitle.setText(getResources().getString(com.solnevex.property.R.string.property_renovation_card_record));
        } else {
            mTitle.setText(title);
        }

        // Without a login the screen closes before any list setup or request is made.
        if (!LoginUtils.isLogin(this)) {
            finish();
        } else {
            bindAdapter();
            initEmptyView();
            getDataAll(true);
            // Fills the order_lin layout through a presenter given the apply list from
            // PersonOrderConfig.
            new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.property.R.id.order_lin), 22, PersonOrderConfig.getApplyList(mActivity));

        }
    }

    @OnClick({com.solnevex.property.R.id.back})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        // The cast assumes swipeTarget sits directly inside the SwipeToLoadLayout and throws
        // ClassCastException otherwise. The list then gets a 10 dp bottom margin.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10.0F);
        swipeTarget.setBackgroundResource(com.solnevex.property.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // This activity receives both pull gestures and turns each into a request.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);


        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_renovation_record_car, mCardRecords);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RenovationCardRecordActivity.this, RenovationCardDetailActivity.class);
                // The record is passed under its class's simple name, the key the detail screen
                // reads. position indexes mCardRecords directly.
                intent.putExtra(RenovationCardRecord.class.getSimpleName(), (Serializable) mCardRecords.get(position));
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
        mEmptyWrapper = new EmptyWrapper(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view starts hidden so it does not flash before the first response.
        // onSuccessList reveals it when a page comes back with no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * @param list 当前集合
     */
    public void onSuccessList(RenovationRecordList list) {
        //第一页时先清空，当页没数据就显示空视图
        if (list != null) {
            // Page 1 replaces the list, which is what makes a refresh drop the old rows; later
            // pages append to it.
            if (currentPage == 1) {
                mCardRecords.clear();
            }
            if (list.getItems().size() > 0) {
                mCardRecords.addAll(list.getItems());
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified rather than modelAdapter, because the wrapper is what the
            // RecyclerView observes.
            mEmptyWrapper.notifyDataSetChanged();
            //swipeToRefresh
            if (swipeToLoadLayout.isRefreshing()) {
                // Whichever indicator started this request is stopped. A null page goes to onError
                // instead, which stops the indicators the same way.
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        } else {
            // A null page is handled as a failure.
            onError();
        }
    }

    //结束刷新和加载状态
    public void onError() {
        //swipeToRefresh
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Example: load-more raised currentPage from 2 to 3 and the request failed, so it drops
        // back to 2 and the next pull asks for page 3 again. A failed refresh leaves currentPage
        // at 1.
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load-more steps back, so the next one asks for the same page again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新，从第一页重新加载
        currentPage = 1;
        // Passes false for showLoading; only the first load, from initData, passes true.
        getDataAll(false);
    }

    @Override
    public void onLoadMore() {
        // Fetches only while pages remain. For example, with totalPager 3, pages 2 and 3 are
        // requested, and a further pull at page 3 marks the footer as ended. If the server reports
        // 0 pages, currentPage 1 is greater than that, so the footer is set as not ended instead.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            //没有更多数据
            if (currentPage == totalPager) {
                mSwipeRefreshFooter.setLoadMoreEnd(true);
            } else {
                mSwipeRefreshFooter.setLoadMoreEnd(false);
            }
            // The load-more indicator is stopped here because no request will come back to stop
            // it.
            swipeToLoadLayout.setLoadingMore(false);
        }


    }

    private void getDataAll(boolean showLoading) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/VisitorConstructionApply/GetPagingConstructionData");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // Page size is a shared constant. currentPage is read at call time, so callers set it
        // before calling.
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("currentPage", currentPage);
        params.put("audit_stconstruction_typeatus", "2");
        params.put("filter", "");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response's repData is parsed into a page object. totalPager is updated
                // before onSuccessList so that the next load-more check sees the new count.
                RenovationRecordList renovationRecordList = JSONArray.parseObject(result.getRepData(), RenovationRecordList.class);
                if (renovationRecordList != null) {
                    totalPager = renovationRecordList.getPageCount();
                }
                onSuccessList(renovationRecordList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                RenovationCardRecordActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // onNetConned is routed to the same onError as a failed request, which only ends
                // the indicators.
                RenovationCardRecordActivity.this.onError();
            }
        }, showLoading);
    }

    //列表展示ClickAdapter
    public class ModelAdapter extends CommonAdapter<RenovationCardRecord> {

        public ModelAdapter(Context context, int layoutId, List<RenovationCardRecord> carRecords) {
            super(context, layoutId, carRecords);
        }

        /**
         * Fills one row. Type 0 is labelled a renovation pass and any other type a construction
         * pass. Audit status 0 to 4 gets a label, with 2 shown as not passed where the detail
         * screen says rejected, and other values set no status text.
         */
        @Override
        protected void convert(ViewHolder holder, RenovationCardRecord cardRecord, int position) {
            if (cardRecord.getConstruction_type() == 0) {
                holder.setText(com.solnevex.property.R.id.record_type, "装修出入证");
            } else {
                holder.setText(com.solnevex.property.R.id.record_type, "施工出入证");
            }
            int auditStatus = cardRecord.getAudit_status();
            if (auditStatus == 0) {
                holder.setText(com.solnevex.property.R.id.audit_status, "待审核");
            } else if (auditStatus == 1) {
                holder.setText(com.solnevex.property.R.id.audit_status, "已审核");
            } else if (auditStatus == 2) {
                holder.setText(com.solnevex.property.R.id.audit_status, "未通过");
            } else if (auditStatus == 3) {
                holder.setText(com.solnevex.property.R.id.audit_status, "已发放");
            } else if (auditStatus == 4) {
                holder.setText(com.solnevex.property.R.id.audit_status, "已回收");
            }
            holder.setText(com.solnevex.property.R.id.record_name, cardRecord.getUser_name());
            holder.setText(com.solnevex.property.R.id.my_create_date, cardRecord.getApply_time());
        }
    }

}
