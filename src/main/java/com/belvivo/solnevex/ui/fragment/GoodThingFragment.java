/*
 * Shows two lists of crowdfunding items fetched from the same page-list endpoint: status 0 items
 * go in a nested list inside a header, and status 1 items form the main list. The main
 * RecyclerView's adapter is a header wrapper around an empty-view wrapper around the item adapter.
 * Because of this the header scrolls with the rows, and a placeholder replaces the rows when the
 * main list is empty. The automatic refresh on start, pulling down and the reload button all end
 * in onRefresh, which checks connectivity and starts both requests. Each success callback replaces
 * its list in place and notifies its adapter.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.view.CrowdFundingDetailActivity;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.CrowdList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 好东西
 */

public class GoodThingFragment extends BaseTitleFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.ll_network_anomaly)
    LinearLayout mLlNetWorkAnomaly;
    /**
     * Backs the main list (status 1). getPastPageList fills it in place, and both mPastAdapter and
     * the item click handler read it.
     */
    private List<CrowdItem> mPastReviewItems = new ArrayList<>();
    /**
     * Backs the nested list inside the header (status 0). Whether it is empty decides if the
     * header shows mLlLatest or mTvPast.
     */
    private List<CrowdItem> mLatestItems = new ArrayList<>();
    private boolean mFirstLoad;
    private GoodThingAdapter mPastAdapter;
    /**
     * Sits between mPastAdapter and mHeaderAndFooterWrapper, so the no-content view replaces the
     * rows when mPastReviewItems is empty.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Header section holding the nested list; it is hidden when the status 0 request returns no
     * items.
     */
    private LinearLayout mLlLatest;
    private TextView mTvLatest;
    /**
     * Shown in place of mLlLatest when no status 0 items come back. A tap on it opens the same
     * page as mTvLatest.
     */
    private View mTvPast;
    private RecyclerView mLatestOnlineRv;
    private GoodThingAdapter mLatestAdapter;

    public static GoodThingFragment newInstance() {

        return new GoodThingFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.layout_good_thing, container, false);
    }

    /**
     * Order matters. initPastReviewRv creates mPastAdapter, which initEmptyView wraps.
     * initHeaderAndFooter wraps mEmptyWrapper and finds mLatestOnlineRv, which initLatestRv then
     * configures. The shimmer placeholder stays until the latest list answers or a refresh finds
     * no network.
     */
    @Override
    protected void initData() {
        initPastReviewRv();
        initEmptyView();
        initHeaderAndFooter();
        initLatestRv();
        mSwipeTarget.showShimmerAdapter();
        autoRefresh();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // Posted so the state change runs once the layout is attached; the loading itself happens
        // in onRefresh, the listener registered in initPastReviewRv.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void checkLoadData() {
        if (mFirstLoad) {
            mFirstLoad = false;
        } else {
            if (mLatestItems.size() == 0) {
                getLatestPageList();
            }
            if (mPastReviewItems.size() == 0) {
                getPastPageList();
            }
        }
    }

    /**
     * The switch covers re_load, bound by the annotation, and the two header texts that
     * initHeaderAndFooter registers with the fragment as listener. Both texts open the same
     * agreement page in a web view.
     */
    @Override
    @OnClick(R.id.re_load)
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.latest_online_know:
            case R.id.tv_past_review:
                String url = SolneVexConfig.getAgreementUrl("understand_polymer");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "了解聚好物");
                startActivity(intent);
                break;
            // Retry from the network-anomaly panel reruns the whole refresh, including the
            // connectivity check.
            case R.id.re_load:
                onRefresh();
                break;
        }
    }

    private void initLatestRv() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLatestOnlineRv.setLayoutManager(manager);

        // Not wrapped, so positions reported by this adapter index mLatestItems directly.
        mLatestAdapter = new GoodThingAdapter(mContext, R.layout.good_thing_item, mLatestItems);

        mLatestOnlineRv.setAdapter(mLatestAdapter);
    }

    private void initPastReviewRv() {

        // Registered before any adapter exists, so the automatic refresh posted at the end of
        // initData has a listener to reach.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        // Only created here. initEmptyView wraps it, and it is the wrapper chain, not this
        // adapter, that is set on mSwipeTarget.
        mPastAdapter = new GoodThingAdapter(mContext, R.layout.good_thing_item, mPastReviewItems);
    }

    private void initEmptyView() {

        mEmptyWrapper = new EmptyWrapper(mPastAdapter);
        // MATCH_PARENT on both axes makes the placeholder fill the list area instead of shrinking
        // to its content.
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        mEmptyWrapper.setEmptyView(emptyView);
    }

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * Builds the header that scrolls above the main list, holding the status 0 section, its nested
     * RecyclerView and the two texts. It must run after initEmptyView, because it wraps
     * mEmptyWrapper, and before initLatestRv, which needs mLatestOnlineRv.
     */
    private void initHeaderAndFooter() {

        View head = View.inflate(mContext, R.layout.layout_good_thing_head, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(layoutParams);

        mLlLatest = (LinearLayout) head.findViewById(R.id.ll_latest_online);
        mTvLatest = (TextView) head.findViewById(R.id.latest_online_know);
        mTvPast = head.findViewById(R.id.tv_past_review);
        mTvLatest.setOnClickListener(this);
        mTvPast.setOnClickListener(this);

        mLatestOnlineRv = (RecyclerView) head.findViewById(R.id.latest_online_rv);

        // Outermost adapter. Changes to mPastReviewItems are notified through this one because it
        // is what mSwipeTarget holds.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);

        mHeaderAndFooterWrapper.addHeaderView(head);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    protected void initWidget(View root) {

        mPastAdapter.setOnItemClickListener(new MultiItemTypeAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int
                    position) {

                try {
                    // The position counts the header row, so it is shifted back: with one header,
                    // tapping position 1 opens mPastReviewItems item 0. An index outside the list
                    // is caught, and nothing opens.
                    int position1 = position - mHeaderAndFooterWrapper.getHeadersCount();
                    Intent intent = new Intent(mContext, CrowdFundingDetailActivity.class);
                    intent.putExtra("crowd_id", mPastReviewItems.get(position1).getCrowd_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                return false;
            }
        });

        mLatestAdapter.setOnItemClickListener(new MultiItemTypeAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int
                    position) {

                try {
                    Intent intent = new Intent(mContext, CrowdFundingDetailActivity.class);
                    intent.putExtra("crowd_id", mLatestItems.get(position).getCrowd_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a connection neither request is sent. The spinner and shimmer are therefore
        // stopped here, since no success callback will do it, and the anomaly panel offers
        // re_load.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            getLatestPageList();
            getPastPageList();
        } else {
            ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeTarget.hideShimmerAdapter();
        }
    }

    private void getPastPageList() {

        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageList");
        HttpParams params = new HttpParams();
        // Asks for the first page of up to 100 items; items beyond that are not loaded.
        params.put("currentPage", 1);
        params.put("pageSize", 100);
        params.put("filter", "");
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        // Status 1 selects this list; getLatestPageList sends the same query with status 0.
        params.put("status", 1);

        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                CrowdList crowdList = JSONObject.parseObject(result.getRepData(), CrowdList.class);
                // Cleared before adding, so a repeat refresh replaces the items rather than
                // appending. A null result or missing items leaves the list empty, and the empty
                // view shows.
                mPastReviewItems.clear();
                if (crowdList != null && crowdList.getItems() != null) {
                    mPastReviewItems.addAll(crowdList.getItems());
                }

                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        });
    }

    private void getLatestPageList() {

        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", 100);
        params.put("filter", "");
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("status", 0);

        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                CrowdList crowdList = JSONObject.parseObject(result.getRepData(), CrowdList.class);
                mLatestItems.clear();
                // A non-empty result shows the latest section and hides mTvPast; an empty or
                // missing result does the reverse.
                if (crowdList != null && crowdList.getItems() != null && crowdList.getItems().size() > 0) {
                    mLatestItems.addAll(crowdList.getItems());
                    mLlLatest.setVisibility(View.VISIBLE);
                    mTvPast.setVisibility(View.GONE);
                } else {
                    mLlLatest.setVisibility(View.GONE);
                    mTvPast.setVisibility(View.VISIBLE);
                }
                mLatestAdapter.notifyDataSetChanged();

                // Only this request ends the refresh and hides the shimmer, so the main list may
                // still be loading when the spinner stops.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                //取消骨架图
                mSwipeTarget.hideShimmerAdapter();
            }

            // Both failure paths stop the spinner. The shimmer is hidden only on success here or
            // by the no-network branch of onRefresh.
            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds one CrowdItem per row for both lists. The fragment's list is passed in, and the
     * callbacks later change it in place and then only notify.
     */
    private class GoodThingAdapter extends CommonAdapter<CrowdItem> {

        private int mWidth;

        private GoodThingAdapter(Context context, int layoutId, List<CrowdItem> datas) {
            super(context, layoutId, datas);
            // Pixel width of a full progress bar: the screen width less 70dp. Ratios below 1 scale
            // this value.
            mWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 70);
        }

        @Override
        protected void convert(ViewHolder holder, CrowdItem crowdItem, int position) {

            // Only the first comma-separated image is shown, requested as an 800 thumbnail. With
            // no images, the image view is left as it was.
            List<String> imgUrls = StringUtils.splitByComma(crowdItem.getCrowd_img());
            ImageView image = (ImageView) holder.getView(R.id.item_head);

            if (imgUrls.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(imgUrls.get(0), 800);
                GlideUtils.loadImageRoundGray(mContext, url, image);
            }
            holder.setText(R.id.item_title, crowdItem.getCrowd_name());
            holder.setText(R.id.item_type, crowdItem.getCrowd_type_name());

            List<CrowdLevel> crowdLevels = crowdItem.getCrowd_levelEntitys();
            // A null level list leaves the price view untouched, and an empty one shows a dash.
            // Otherwise the first level's amount is shown.
            if (crowdLevels != null) {
                TextView tvPrice = holder.getView(R.id.item_price);
                if (crowdLevels.size() > 0) {
                    String moneyInfo = StringUtils.holdDecimal(crowdLevels.get(0).getLevel_amount());
                    tvPrice.setText(moneyInfo);
                } else {
                    tvPrice.setText("-");
                }
            }

            // Totals above 10000 are divided by 10000 to five places and shown with the
            // million_yuan string; for example, 25000 becomes 2.50000 before holdDecimal formats
            // it. Exactly 10000 takes the else branch and is shown with the yuan string.
            if (crowdItem.getGrossamount().compareTo(new BigDecimal(10000)) > 0) {
                BigDecimal amounts = crowdItem.getGrossamount().divide(new BigDecimal(10000), 5, BigDecimal.ROUND_HALF_DOWN);
                String decimal = StringUtils.holdDecimal(amounts);
                holder.setText(R.id.target_amount, decimal + mContext.getString(R.string.million_yuan));
            } else {
                holder.setText(R.id.target_amount, StringUtils.holdDecimal(crowdItem.getGrossamount()) +
                        mContext.getString(R.string.yuan));
            }

            holder.setText(R.id.item_time, crowdItem.getCrowdendtime());
            holder.setText(R.id.item_person, crowdItem.getCount() + mContext.getString(R.string.ren));


            //百分比
            BigDecimal grossAmount = crowdItem.getGrossamount();
            BigDecimal targetAmount = crowdItem.getTarget_amount();
            BigDecimal percentAmount = new BigDecimal(0);
            //防止除以0
            if (new BigDecimal(0).compareTo(targetAmount) != 0) {
                // Ratio of the raised amount to the target, to five places; for example, 300 of
                // 1200 gives 0.25000. A zero target keeps the ratio at 0, so the bar stays empty.
                percentAmount = grossAmount.divide(targetAmount, 5, BigDecimal.ROUND_HALF_DOWN);
            }

            View percentAgLine = holder.getView(R.id.percentage_line);
            int width;
            // At or above 1 the bar fills its parent. Below 1 its width is mWidth times the ratio;
            // for example, 0.25 of a 1000px mWidth gives 250px.
            if (percentAmount.compareTo(new BigDecimal(1)) >= 0) {
                width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                width = (int) (mWidth * percentAmount.doubleValue());
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            percentAgLine.setLayoutParams(layoutParams);

            // Shows the ratio as a percentage; for example, 0.25000 times 100 gives 25.00000
            // before holdDecimal formats it.
            holder.setText(R.id.percentage_num, StringUtils.holdDecimal(percentAmount.multiply(new BigDecimal(100))) + "%");


            // intValue truncates, so only ratios of 1 or more (100% reached) turn blue. A ratio of
            // 0.99999 truncates to 0 and stays gray.
            if (percentAmount.intValue() >= 1) {
                holder.setTextColor(R.id.percentage_num, mContext.getResources().getColor(R.color.blue));
            } else {
                holder.setTextColor(R.id.percentage_num, mContext.getResources().getColor(R.color.lightgray));
            }

        }
    }
}
