/*
 * Shows records fetched from the GetMyPassportsApply API as a paged list with pull-to-refresh and
 * load-more. getDataAll requests one page for the stored park id. Its callback hands the parsed
 * page to onSuccessList or routes failures to onErrors, and both stop whichever spinner is
 * running. currentPage and totalPager are shared by these methods: onRefresh resets to page 1,
 * onLoadMore advances only while totalPager allows, and each response recomputes the limit. A
 * REQUEST_REFRESH event on EventBus also triggers a refresh, and tapping a row opens the detail
 * screen.
 */
package com.solnevex.property.view.article;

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
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleList;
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

@Route(path = "/person/record")
public class ArtivleRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;//下拉刷新headerView
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;//上拉加载FooterView
    ModelAdapter modelAdapter;
    private List<ArticleItem> list = new ArrayList<>();

    private View emptyView;

    private EmptyWrapper mEmptyWrapper;

    private int userType;

    /**
     * 总页数
     */
    private int totalPager = 1;

    /**
     * 当前页
     */
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_artivle_record);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            mTitle.setText(getResources().getString(com.solnevex.property.R.string.property_artivle_record));
        } else {
            mTitle.setText(title);
        }
        userType = getIntent().getIntExtra("user_type", 0);
        // EventBus throws when an already registered subscriber registers again, so registration
        // happens only when it has not yet been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bindAdapter creates modelAdapter, which initEmptyView then wraps, so this order is
        // required.
        bindAdapter();
        initEmptyView();
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.property.R.id.order_lin), 20, PersonOrderConfig.getApplyList(mActivity));
        // load is still true here from its initializer, so the first request passes true;
        // getDataAll then sets it to false.
        getDataAll(load);
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(com.solnevex.property.R.color.background);
        //设置底部间距
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        // The cast assumes the list's layout params come from a SwipeToLoadLayout; 10 dp is
        // converted to pixels for the screen density.
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The activity itself handles both gestures, through onRefresh and onLoadMore below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_artivle_record, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes list, the same list instance the adapter renders, so each
                // tapped row maps to its item.
                ArticleItem item = list.get(position);
                Intent intent = new Intent(ArtivleRecordActivity.this, ArticleNoticeDetailActivity.class);
                intent.putExtra(ArticleItem.class.getSimpleName(), item);
                intent.putExtra("user_type", 1);
                // Launched with the REQUEST_REFRESH request code, the same code the event handler
                // below reacts to.
                startActivityForResult(intent, ZLConstants.REQUEST_REFRESH);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden at first so no empty message shows before the first response; onSuccessList makes
        // it visible when a page comes back with no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }


    /**
     * Page 1 clears the list, so a refresh replaces the rows and later pages append. A null result
     * is handled like a failed request.
     */
    public void onSuccessList(ArticleList saList) {
        if (saList != null) {
            List<ArticleItem> items = saList.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            // A full page of 10 means another page may follow; a shorter page is the last one.
            totalPager = items.size() < 10 ? currentPage : currentPage + 1;
            if (saList != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifies the wrapper, because it is the adapter the RecyclerView holds.
            mEmptyWrapper.notifyDataSetChanged();

            // Both checks are needed because this one handler serves both refresh and load-more
            // responses.
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        } else {
            onErrors();
        }

    }

    /**
     * A failed request stops the spinners and keeps the list. A failed load-more steps currentPage
     * back, so the next load-more asks for the same page again.
     */
    public void onErrors() {

        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed refresh leaves currentPage at 1, as onRefresh set it.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 returned ten items, currentPage 1 is below totalPager 2, so page 2
        // is requested.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {

            // With no further page, the footer is told the list has ended only when the two values
            // are equal.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }

            // No request is sent in this branch, so the spinner is stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the response clears the list and totalPager is recomputed from that
        // page.
        currentPage = 1;
        getDataAll(false);
    }

    /**
     * True only until the first getDataAll call, which is the call initData makes.
     */
    private boolean load = true;

    private void getDataAll(boolean isFirstLoad) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetMyPassportsApply");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // The page sent is currentPage as the caller left it, so callers set it before calling.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into an ArticleList; a null parse result reaches onSuccessList
                // and is handled there as a failure.
                ArticleList saList = JSONArray.parseObject(result.getRepData(), ArticleList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrors();
            }
        }, isFirstLoad);
        load = false;
    }


    /**
     * Delivered on the main thread, where onRefresh's request and the later view updates run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Events carrying any other code are ignored.
        if (event.getCode() == ZLConstants.REQUEST_REFRESH) {
            onRefresh();
        }
    }


    /**
     * Binds each ArticleItem to one row, showing the id and the date as labeled text and the
     * status as a label.
     */
    public class ModelAdapter extends CommonAdapter<ArticleItem> {

        public ModelAdapter(Context context, int layoutId, List<ArticleItem> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, ArticleItem item, int position) {
            holder.setText(com.solnevex.property.R.id.my_name, "单号：" + item.getPass_id());
            holder.setText(com.solnevex.property.R.id.my_create_date, "放行日期：" + item.getPass_date());
            // Status codes "0" to "5" each map to one label; any other code sets nothing, so
            // node_type keeps whatever text the holder already had.
            switch (item.getStatus()) {
                case "0":
                    holder.setText(com.solnevex.property.R.id.node_type, "待审核");
                    break;
                case "1":
                    holder.setText(com.solnevex.property.R.id.node_type, "待放行");
                    break;
                case "2":
                    holder.setText(com.solnevex.property.R.id.node_type, "已驳回");
                    break;
                case "3":
                    holder.setText(com.solnevex.property.R.id.node_type, "已放行");
                    break;
                case "4":
                    holder.setText(com.solnevex.property.R.id.node_type, "已过期");
                    break;
                case "5":
                    holder.setText(com.solnevex.property.R.id.node_type, "已禁行");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initData so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
