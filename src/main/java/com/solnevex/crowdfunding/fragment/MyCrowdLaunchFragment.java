/*
 * Lists the crowdfunding projects the current user has launched. Pages are fetched from a server
 * endpoint into a RecyclerView inside a pull-to-refresh, load-more layout. initData builds the row
 * adapter and wraps it in an EmptyWrapper, which shows a placeholder when there are no rows, then
 * asks for the first page. The refresh and load-more callbacks move currentPage and call
 * getDataAll again; its response handlers reset or append to crowdItemList and stop the spinners.
 * Tapping a row opens one of two detail screens, chosen by audit status, and an OK result from
 * either one triggers a refresh.
 */
package com.solnevex.crowdfunding.fragment;

import android.app.Activity;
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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.view.CFMyLaunchDetailActivity;
import com.solnevex.crowdfunding.view.CFMyLaunchOnlineDetailActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.CrowdList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的众筹
 */

public class MyCrowdLaunchFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Request code for the detail screens. onActivityResult refreshes only when a result comes
     * back with this code and RESULT_OK.
     */
    public static final int REFRESH = 1;
    @BindView(R.id.relative_title)
    public SwipeToLoadLayout mSwipeLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * The adapter actually set on the RecyclerView. Data changes are announced through it so it
     * can switch between the rows and the empty view.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Page count reported by the server. It starts at 1, so a load-more before the first response
     * lands in the last-page branch of onLoadMore.
     */
    private int totalPager = 1;
    /**
     * One-based page index sent with each request. The response callbacks read it when the reply
     * arrives, not when the request was sent.
     */
    private int currentPage = 1;
    public MyLaunchItemAdapter myLaunchItemAdapter;

    /**
     * Rows in display order. The click handler indexes into this list by position, and getDataAll
     * clears or appends to it in place rather than replacing it.
     */
    public List<CrowdItem> crowdItemList = new ArrayList<>();


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.refresh_layout, null);
    }


    @Override
    protected void initData() {
        // The adapter must exist before initEmptyView wraps it. The wrapper must be set on the
        // list before getDataAll's callbacks notify it.
        bindAdapter();
        initEmptyView();
        getDataAll();
    }

    private void bindAdapter() {
        myLaunchItemAdapter = new MyLaunchItemAdapter(mContext, com.solnevex.crowdfunding.R.layout.crowd_funding_item, crowdItemList);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myLaunchItemAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.crowdfunding.R.layout.no_content_view, null);
        // The view was inflated without a parent, so it is given match-parent params here to fill
        // the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.crowdfunding.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.crowdfunding.R.string.no_crowdfunding));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }


    @Override
    protected void initWidget(View parentView) {
        // The cast requires swipeTarget's params to be SwipeToLoadLayout params. The 10dp bottom
        // margin is set on that same params object.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);
        // This uses myLaunchItemAdapter, so bindAdapter must already have run when the listener is
        // set.
        myLaunchItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    CrowdItem crowdItem = crowdItemList.get(position);
                    Intent intent;
                    // Status 3 and above counts as online and opens the online detail screen; 0 to
                    // 2 open the other one. For example, status 5 opens the online screen.
                    if (crowdItem.getAudit_status() >= 3) {
                        //上线了

                        intent = new Intent(mContext, CFMyLaunchOnlineDetailActivity.class);
                    } else {
                        //未上线
                        intent = new Intent(mContext, CFMyLaunchDetailActivity.class);
                    }
                    // The row is passed as an extra under "crowdItem". Any exception, such as an
                    // out-of-range position, is printed and the tap is ignored.
                    intent.putExtra("crowdItem", crowdItem);
                    startActivityForResult(intent, REFRESH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    public class MyLaunchItemAdapter extends CommonAdapter<CrowdItem> {
        /**
         * Whether the type label is shown. It is read on every bind, so a change shows only on
         * rows bound afterwards.
         */
        private boolean itemTypeVisible = true;
        private int mWidth;


        public MyLaunchItemAdapter(Context context, int layoutId, List<CrowdItem> datas) {
            super(context, layoutId, datas);
            // Full width of the progress bar in pixels: the screen width minus 146dp. For example,
            // a 1080px screen at density 3 gives 1080 - 438 = 642.
            mWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 146);
        }

        @Override
        protected void convert(ViewHolder holder, CrowdItem item, int position) {

            // The image field may hold several comma-separated paths. Only the first is shown, as
            // a 300-size thumbnail loaded in gray. When the split returns nothing, the raw field
            // is used instead.
            List<String> strings = StringUtils.splitByComma(item.getCrowd_img());
            String url;
            if (strings.size() >= 1) {
                url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, (ImageView) holder.getView(com.solnevex.crowdfunding.R.id.item_head));
            } else {
                url = SolneVexConfig.getZLThumbUrl(item.getCrowd_img(), 300);
                GlideUtils.loadImageViewGray(mContext, url, (ImageView) holder.getView(com.solnevex.crowdfunding.R.id.item_head));
            }


            holder.setText(com.solnevex.crowdfunding.R.id.tv_type, item.getCrowd_type_name());
            holder.setVisible(com.solnevex.crowdfunding.R.id.tv_type, itemTypeVisible);
            holder.setText(com.solnevex.crowdfunding.R.id.item_title, item.getCrowd_name());

            List<CrowdLevel> crowd_levelEntitys = item.getCrowd_levelEntitys();
            TextView tvPrice = holder.getView(com.solnevex.crowdfunding.R.id.item_price);
            // The first level's amount is shown as the price, and "-" when the level list is
            // empty. A null list leaves the text untouched here.
            if (crowd_levelEntitys != null) {
                if (crowd_levelEntitys.size() > 0) {
                    String levelAmout = StringUtils.holdDecimal(crowd_levelEntitys.get(0).getLevel_amount());
                    tvPrice.setText(levelAmout);
                } else {
                    tvPrice.setText("-");
                }
            }


            BigDecimal grossAmount = item.getGrossamount();
            BigDecimal targetAmount = item.getTarget_amount();
            // The ratio is computed with decimal precision, so 50/200 gives 0.25 whatever the
            // scale of the amounts. A zero target_amount shows 0%.
            BigDecimal bigDecimal = targetAmount.signum() == 0 ? BigDecimal.ZERO : grossAmount.divide(targetAmount, MathContext.DECIMAL64);
            View percentagLine = holder.getView(com.solnevex.crowdfunding.R.id.percentage_line);
            int width;
            // A ratio of 1 or more fills the parent; below that, the bar gets that share of
            // mWidth. For example, 50 raised of 200 gives 0.25, and with mWidth 642 the bar is
            // (int) 160.5 = 160px.
            if (bigDecimal.compareTo(new BigDecimal(1)) >= 0) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                width = (int) (mWidth * bigDecimal.doubleValue());
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            percentagLine.setLayoutParams(layoutParams);
            // Shows the ratio times 100, passed through holdDecimal, with a percent sign; 0.25
            // becomes 25 before the "%".
            holder.setText(com.solnevex.crowdfunding.R.id.percentage_num, StringUtils.holdDecimal(bigDecimal.multiply(new BigDecimal(100))) + "%");

            // intValue truncates, so only a ratio of at least 1 turns the number blue. A ratio of
            // 0.99 gives 0 and stays light gray.
            if (bigDecimal.intValue() >= 1) {
                holder.setTextColor(com.solnevex.crowdfunding.R.id.percentage_num, mContext.getResources().getColor(com.solnevex.crowdfunding.R.color.blue));
            } else {
                holder.setTextColor(com.solnevex.crowdfunding.R.id.percentage_num, mContext.getResources().getColor(com.solnevex.crowdfunding.R.color.lightgray));
            }
            // Maps audit status codes 0 to 8 to labels. Any other code blanks the label, so a
            // recycled row does not keep an old one.
            switch (item.getAudit_status()) {
                case 0:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "审批中");
                    break;
                case 1:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "审批未通过");
                    break;
                case 2:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "审批通过");
                    break;
                case 3:
                case 4:

                    // Statuses 3 and 4 share this case. When the remaining-time text is exactly
                    // "0天", the ended label is shown instead of the in-progress one.
                    if ("0天".equals(item.getCrowdendtime())) {
                        holder.setText(com.solnevex.crowdfunding.R.id.item_type, "筹资结束");
                    } else {
                        holder.setText(com.solnevex.crowdfunding.R.id.item_type, "筹资中");
                    }
                    break;
                case 5:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "筹资成功");
                    break;
                case 6:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "项目完成");
                    break;
                case 7:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "筹资失败");
                    break;
                case 8:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "已下架");
                    break;
                default:
                    holder.setText(com.solnevex.crowdfunding.R.id.item_type, "");
                    break;
            }
        }

        /**
         * Rows already bound keep their current visibility until they are rebound.
         */
        public void setItemTypeVisible(boolean itemTypeVisible) {
            this.itemTypeVisible = itemTypeVisible;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, pages 1 and 2 fetch the next page, and on page 3 the footer is marked
        // as at the end. If currentPage is past totalPager, for example when the server reports 0
        // pages, the end mark is cleared and the spinner just stops.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll();
        } else if (currentPage == totalPager) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            mSwipeLayout.setLoadingMore(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            mSwipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // Only the page index is reset. The old rows stay visible until the first page's response
        // clears them.
        currentPage = 1;
        getDataAll();
        // Clears any end-of-list mark so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Returns the field itself, not a copy, so callers see and can change the fragment's rows.
     */
    public List<CrowdItem> getDataList() {
        return crowdItemList;
    }

    // 所有
    public void getDataAll() {
        // Each request sends the page index, the fixed page size and the park id read through
        // SharedUtils.
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams httpParams = new HttpParams();
        httpParams.put("currentPage", currentPage);
        httpParams.put("pageSize", ZLConstants.PAGESIZE);
        httpParams.put("park_id", parkId);

        NetHelper.reqGet(getActivity(), SolneVexConfig.getApiUrl("/api/crowd/GetMyReleaseCrowdPageList"), httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {

                    // If parsing yields null, nothing changes. Any exception thrown while handling
                    // the reply is printed and swallowed.
                    CrowdList crowdList = JSONObject.parseObject(result.getRepData(), CrowdList.class);
                    if (crowdList != null) {

                        // The reported page count bounds later load-more calls in onLoadMore.
                        totalPager = crowdList.getPageCount();
                        List<CrowdItem> crowdItems = crowdList.getItems();
                        // Page 1 replaces the rows; any later page is appended.
                        if (currentPage == 1) {
                            crowdItemList.clear();
                        }

                        if (crowdItems != null && crowdItems.size() > 0) {
                            crowdItemList.addAll(crowdItems);
                        }
                        // The wrapper is notified rather than the inner adapter, so it can swap
                        // the empty view in or out.
                        mEmptyWrapper.notifyDataSetChanged();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }

                        if (mSwipeLayout.isLoadingMore()) {
                            mSwipeLayout.setLoadingMore(false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                // A failed load-more keeps the loaded rows and steps back a page. A failed first
                // page empties the whole list and shows the empty view.
                if (currentPage > 1) {
                    currentPage--;
                } else {
                    crowdItemList.clear();
                    mEmptyWrapper.notifyDataSetChanged();
                }
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                if (mSwipeLayout.isLoadingMore()) {
                    mSwipeLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                // Unlike onError, a failure on page 1 keeps the current rows. A later page is
                // stepped back so the next load-more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                if (mSwipeLayout.isLoadingMore()) {
                    mSwipeLayout.setLoadingMore(false);
                }
            }
        }, false);

    }

}
