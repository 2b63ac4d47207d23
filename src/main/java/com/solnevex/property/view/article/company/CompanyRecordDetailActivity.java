/*
 * Shows a paged list of item release approval records for one park and company, whose ids come
 * from the intent that opened the screen. initData sets up the RecyclerView, its adapter and an
 * empty-view wrapper. Every onResume, pull-to-refresh and load-more goes through getDataAll, and
 * each response lands in onSuccessList or onErrors. currentPage and totalPager are shared across
 * these paths: refresh resets to page 1, load-more moves forward, a failed load-more steps back,
 * and each response decides whether one more page may exist. Tapping a row opens the notice detail
 * screen for that record.
 */
package com.solnevex.property.view.article.company;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.view.article.ArticleNoticeDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品放行记录
 */
@Route(path = "/company/record")
public class CompanyRecordDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Placeholder that mEmptyWrapper shows when a response holds no items.
     */
    private View emptyView;//无数据提示
    /**
     * Wraps modelAdapter and is the adapter actually set on swipeTarget, so data changes are
     * announced on it rather than on modelAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * The same list instance the adapter reads, so adding or clearing here changes the rows once
     * the wrapper is notified.
     */
    private List<ArticleItem> list = new ArrayList<>();
    private String processId;
    ModelAdapter modelAdapter;
    /**
     * Page count guessed from the last response; it is either currentPage or one more than it.
     */
    private int totalPager = 1;
    /**
     * 1-based page number sent with each request; page 1 replaces the list instead of appending to
     * it.
     */
    private int currentPage = 1;
    private String inst_type;
    /**
     * True only until the first request is sent, so only the first onResume passes true as show.
     */
    private boolean load = true;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_company_record_detail);
    }

    @Override
    protected void initData() {
        title.setText("物品放行审批记录");
        processId = getIntent().getStringExtra("process_id");
        inst_type = getIntent().getStringExtra("inst_type");
        // bindAdapter must run first because initEmptyView wraps modelAdapter, which is still null
        // until bindAdapter creates it.
        bindAdapter();
        initEmptyView();

    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, and requests the page currently
        // held in currentPage.
        getDataAll(load);
    }


    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops at the bottom and another page is believed to exist, the
                // footer starts loading as if the user had pulled up. For example, a first page of
                // 10 rows gives totalPager 2, so this fires; a short page makes the two values
                // equal, so it does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1) && (currentPage != totalPager)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        modelAdapter = new ModelAdapter(this, R.layout.item_artivle_company_record, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ArticleItem mList = list.get(position);
                Intent intent = new Intent(CompanyRecordDetailActivity.this, ArticleNoticeDetailActivity.class);
                // The whole record is sent as an extra keyed by the simple class name, so the
                // detail screen must read it with that same key. putExtra accepts it only because
                // ArticleItem is Serializable or Parcelable.
                intent.putExtra(ArticleItem.class.getSimpleName(), mList);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * 初始化空数据
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        // Inflated with no parent, so its layout params are set by hand to fill the list area.
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelAdapter, goes on the RecyclerView so the empty view can stand in
        // for rows.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 成功回调
     *
     * @param saList ArticleList
     */
    public void onSuccessList(ArticleList saList) {
        // A null result is handled like a failed request.
        if (saList != null) {
            List<ArticleItem> items = saList.getItems();
            // Fewer than 10 items marks the last page. On page 2, 7 items give totalPager 2, while
            // 10 items give 3, which allows another load-more.
            totalPager = items.size() < 10 ? currentPage : currentPage + 1;
            // Page 1 comes from the first load or a refresh, so old rows are dropped before new
            // ones are added.
            if (currentPage == 1) {
                list.clear();
            }
            //请求成功，加载数据
            if (saList != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // Any page that comes back empty makes the placeholder visible, not only an empty
                // first page.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both spinners are checked because the response may answer either a refresh or a
            // load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

            // A short page makes the two values equal, so the footer is told no more pages remain.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        } else {
            onErrors();
        }

    }

    /**
     * 失败回调
     */
    public void onErrors() {
        // A failed refresh leaves currentPage at 1 and keeps the old rows until a later success.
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
        // Another page is believed to exist, so the page number moves forward and the next page is
        // fetched with show false.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);

        } else {
            // Equal values mean the last page is already loaded, so the footer shows the end; only
            // a currentPage above totalPager clears that flag.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is sent on this path, so the load-more gesture is ended at once.
            swipeToLoadLayout.setLoadingMore(false);
        }


    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, and totalPager is recomputed from the reply.
        currentPage = 1;
        getDataAll(false);
    }

    public class ModelAdapter extends CommonAdapter<ArticleItem> {

        public ModelAdapter(Context context, int layoutId, List<ArticleItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ArticleItem article, int position) {
            holder.setVisible(R.id.top_lin, false);
            // Each row shows the applicant, release date and request time with fixed prefixes, and
            // the top_lin block is hidden for every row.
            holder.setText(R.id.my_name, "申请人：" + article.getCreated_user_name());
            holder.setText(R.id.pass_date, "放行日期：" + article.getPass_date());
            holder.setText(R.id.my_create_date, "申请时间：" + article.getCreated_time());
            String status = article.getStatus();
            // Status codes "0" to "5" map to fixed labels; any other string leaves the label
            // blank.
            switch (status) {
                case "0":
                    holder.setText(R.id.node_type, "待审核");
                    break;
                case "1":
                    holder.setText(R.id.node_type, "待放行");
                    break;
                case "2":
                    holder.setText(R.id.node_type, "已驳回");
                    break;
                case "3":
                    holder.setText(R.id.node_type, "已放行");
                    break;
                case "4":
                    holder.setText(R.id.node_type, "已过期");
                    break;
                case "5":
                    holder.setText(R.id.node_type, "已禁行");
                    break;
                default:
                    holder.setText(R.id.node_type, "");
                    break;
            }
        }
    }


    /**
     * show is passed to NetHelper with the request. Paging uses currentPage, 10 rows a page, for
     * the park_id and company_id the screen was opened with.
     */
    private void getDataAll(boolean show) {
        // Both ids are read from the intent on each call, so every page is fetched for the same
        // park and company.
        String park_id = getIntent().getStringExtra("park_id");
        String company_id = getIntent().getStringExtra("company_id");
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetCompanyPassports");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", park_id);
        httpParams.put("currentPage", currentPage);
        httpParams.put("pageSize", ZLConstants.PAGESIZE);
        httpParams.put("company_id", company_id);
        // user_name and mobile are sent empty and status is fixed at 9 on every request.
        httpParams.put("user_name", "");
        httpParams.put("mobile", "");
        httpParams.put("status", "9");
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson into an ArticleList before the paging logic
                // runs.
                ArticleList saList = JSONArray.parseObject(result.getRepData(), ArticleList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                onErrors();
            }

            // A connection failure takes the same path as a server error.
            @Override
            public void onNetConned(NetBean error) {
                onErrors();
            }
        }, show);
        // Cleared as soon as the first request is issued, whatever that request's outcome.
        load = false;
    }

}
