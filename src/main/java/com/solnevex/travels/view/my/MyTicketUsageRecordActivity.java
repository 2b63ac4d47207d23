/*
 * Lists the user's ticket usage records in a paged, pull-to-refresh list. initData builds the
 * adapter, wraps it in an EmptyWrapper and loads page 1; refresh and load-more re-enter
 * getDataAll, whose callback ends in onSuccessData or onErrorData. currentPage and totalPager are
 * the shared paging state: onLoadMore raises currentPage before requesting and onErrorData lowers
 * it when a load-more fails. Each row shows the create time or, for a non-zero status, the update
 * time with a refund marker.
 */
package com.solnevex.travels.view.my;

import android.content.Context;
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
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.bean.MyUseRecord;
import com.solnevex.travels.bean.MyUseRecordList;
import com.solnevex.travels.model.MyTravelsAllFrmModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/travel_usage_record/detail")
public class MyTicketUsageRecordActivity extends BaseFragmentActivity implements
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//内容视图

    /**
     * Its isRefreshing and isLoadingMore states tell onSuccessData and onErrorData which spinner
     * to stop.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    /**
     * setLoadMoreEnd marks that the last page has been reached; onRefresh clears the mark.
     */
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Starts INVISIBLE and is made visible by onSuccessData when a response carries no items.
     */
    private View emptyView;//空视图

    /**
     * Page count from the last successful response; starting at 1 means a load-more before any
     * response only sets the end mark.
     */
    private int totalPager = 1;//总页数

    /**
     * 1-based page sent with the next request: reset by refresh, raised by onLoadMore, lowered
     * after a failed load-more.
     */
    private int currentPage = 1;//当前页数

    private MyUseRecordAdapter myUseRecordAdapter;

    /**
     * The adapter is built on this same instance, so changes here show once the wrapper is
     * notified.
     */
    private List<MyUseRecord> list = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;


    @Override
    public void setRootView() {
        // Uses the ticket screen's layout, so the same title, list and swipe ids are bound here.
        setContentView(com.solnevex.travels.R.layout.activity_my_ticket);
    }

    @Override
    protected void initData() {
        mTitle.setText("使用记录");
        bindAdapter();
        initEmptyView();
        // Only this first load shows a progress indicator; refresh and load-more pass false.
        getDataAll(true);
    }
    //初始化适配器
    private void bindAdapter() {
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast requires the RecyclerView's parent to be a SwipeToLoadLayout; the 10 dp margin
        // is converted to pixels.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Row layout my_travels_use_record is filled by convert for each MyUseRecord in list.
        myUseRecordAdapter = new MyUseRecordAdapter(this, com.solnevex.travels.R.layout.my_travels_use_record, list);
    }

    //空视图
    private void initEmptyView() {
        // bindAdapter must run before this, since the wrapper needs myUseRecordAdapter to exist.
        mEmptyWrapper = new EmptyWrapper(myUseRecordAdapter);
        emptyView = View.inflate(this, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Kept invisible so the empty message does not appear while the first request is pending.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tv = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tv.setText("暂无使用记录");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        // The base class handling runs first; back is the only id this screen acts on.
        super.limitClick(view);
        if (view.getId() == com.solnevex.travels.R.id.back) {
            finish();
        }
    }

    class MyUseRecordAdapter extends CommonAdapter<MyUseRecord> {

        public MyUseRecordAdapter(Context context, int layoutId, List<MyUseRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final MyUseRecord item, int position) {
            // Status 0 hides the refund marker and shows create_time; any other status shows the
            // marker and update_time in the same view.
            if (item.getStatus() == 0) {
                viewHolder.setVisible(com.solnevex.travels.R.id.refund_ticket, false);
                viewHolder.setText(com.solnevex.travels.R.id.create_time, item.getCreate_time());
            } else {
                viewHolder.setVisible(com.solnevex.travels.R.id.refund_ticket, true);
                viewHolder.setText(com.solnevex.travels.R.id.create_time, item.getUpdate_time());
            }
            viewHolder.setText(com.solnevex.travels.R.id.way_name, item.getWay_name() + "次票");
            // Concatenating with an empty string turns the count into text before setText.
            viewHolder.setText(com.solnevex.travels.R.id.way_price_num, "" + item.getWay_price_num());
        }
    }

    /**
     * Example: with currentPage 1 the list is cleared and replaced; with currentPage 2 items are
     * appended after page 1. A null parse result returns before list or spinners are touched.
     */
    public void onSuccessData(MyUseRecordList myUseRecordList) {
        if (myUseRecordList == null) {
            return;
        }
        //分页信息
        totalPager = myUseRecordList.getPageCount();
        List<MyUseRecord> items = myUseRecordList.getItems();
        if (currentPage == 1) {
            list.clear();
        }
        // A null or empty item list adds nothing and shows the empty view.
        if (items != null && items.size() > 0) {
            list.addAll(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mEmptyWrapper.notifyDataSetChanged();

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //请求失败调用
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Example: onLoadMore raised currentPage from 2 to 3 and the request failed; it drops back
        // to 2 so the next load-more retries page 3.
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: currentPage 1, totalPager 2 requests page 2; currentPage 2, totalPager 2 sets
        // the end mark; a currentPage above a shrunken totalPager clears it. Both end cases stop
        // the spinner here because no request runs.
        if (currentPage < totalPager) {
            currentPage++;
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
        // Reset before the request so page 1 is fetched and old rows are cleared.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The request uses whatever currentPage holds when called, so callers set it first.
     */
    public void getDataAll(boolean showProgress) {
        String parkId = SharedUtils.getParkId(this);
        MyTravelsAllFrmModel allFrmModel = new MyTravelsAllFrmModel();
        allFrmModel.getUseRecordDataAll(this, currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into MyUseRecordList; onNetConned is handled the same way as
                // onError.
                MyUseRecordList object = JSONObject.parseObject(result.getRepData(), MyUseRecordList.class);
                onSuccessData(object);
            }

            @Override
            public void onError(NetBean error) {
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorData();
            }
        }, showProgress);
    }
}
