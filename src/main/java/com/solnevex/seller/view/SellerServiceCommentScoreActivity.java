/*
 * Shows a supplier's service score: a headline rating with a tier icon and a paged list of score
 * changes grouped under year-month headers. onResume and the swipe layout's refresh and load-more
 * callbacks all go through getDataAll, which builds the request from the launch intent or from
 * stored preferences and hands the reply to onSuccessList or onDataError. currentPage, totalPager,
 * list and mSellerDateGroups form the shared paging state: each page is merged into the month
 * groups and the flat list is rebuilt from them. The RecyclerView shows the adapter through an
 * EmptyWrapper, so changes are announced through that wrapper.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerCommentScore;
import com.solnevex.seller.bean.SellerCommentScoreList;
import com.solnevex.seller.bean.SellerDateGroup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/seller_company_score/home")
public class SellerServiceCommentScoreActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.del)
    ImageView levelImg;
    @BindView(R.id.return_content)
    TextView levelName;
    @BindView(R.id.add_gear)
    TextView level;
    /**
     * Taken from each response's page count; onLoadMore compares currentPage against it to decide
     * whether another page exists.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Flat backing list shared with the adapter; it is rebuilt from mSellerDateGroups on each
     * successful non-empty page rather than appended to.
     */
    private List<SellerCommentScore> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    private SellerCommentScore mSellerCommentScore;
    /**
     * True only until the first getDataAll call, so only that first request passes true as the
     * show argument to NetHelper.reqGet.
     */
    private boolean load = true;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_service_comment_score);
    }

    @Override
    protected void initData() {
        // bindAdapter must run before initEmptyView, because the wrapper is built around the
        // adapter that bindAdapter creates.
        title.setText("服务评分");
        more.setVisibility(View.VISIBLE);
        bindAdapter();
        initEmptyView();
        levelName.setText("综合实力评分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches from page 1, so earlier pages are rebuilt rather than appended.
        currentPage = 1;
        getDataAll(load);
    }

    /**
     * Both back and more route here; back closes the screen and more opens a one-button rules
     * dialog.
     */
    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            String content = "1. 服务评分初始为100分，换算后显示在APP客户端初始分为5分。\n\n" +
                    "2. 园区根据服务商实际服务情况进行加减分，主要参考依据为用户投诉、服务完成情况。\n\n" +
                    "3. 对服务评分过低的服务商园区将采用约谈、整改、清退等措施，请服务商注意提升服务质量。";
            dialogMsg = new ZLBaseDialog(this)
                    .builderSelectSlideTipDialog("评分规则", content, "确定", new OnClickDoubleEvent() {
                        @Override
                        public void singleClick(View v) {
                            dialogMsg.dismiss();
                        }
                    });
            dialogMsg.show();
        }
    }

    /**
     * Kept as a field so the dialog's own click handler can reach it and dismiss it.
     */
    ZLBaseDialog dialogMsg;

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_service_comment_score_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView gets the wrapper, not the adapter, so list changes must be announced
        // through mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 显示列表
     */
    public void getDataAll(boolean show) {
        // Both stored role objects are read on every call, though they are used only when the
        // launch intent carries no MsgToBean.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList park = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierScoreLogList");
        HttpParams params = new HttpParams();
        // currentPage starts at 1 and is sent as text along with the shared page size.
        params.put("currentPage", currentPage + "", new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        // A MsgToBean in the launch intent selects the park and company; otherwise they come from
        // the saved role objects.
        if (mMsgToBean != null) {
            String mParkId = mMsgToBean.getPark_id();
            String mCompanyId = mMsgToBean.getCompany_id() + "";
            params.put("park_id", mParkId, new boolean[0]);
            params.put("company_id", mCompanyId, new boolean[0]);
        } else {
            params.put("park_id", park.getPark_id() + "", new boolean[0]);
            params.put("company_id", parkEntRoleList.getCompany_id() + "", new boolean[0]);
        }
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                String levelStr = jsonObject.getString("level");
                // Tiers split at 4 and 4.5: for example 4.2 fails the first test, passes the
                // second and shows the middle icon, while exactly 4.5 falls through to the high
                // tier.
                double levelValue = Double.parseDouble(levelStr);
                if (levelValue < 4) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(R.mipmap.seller_service_low_click);
                } else if (levelValue >= 4 && levelValue < 4.5) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(R.mipmap.seller_service_in_click);
                } else if (levelValue >= 4.5) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(R.mipmap.seller_service_high_click);
                }
                // The list arrives as a nested JSON string inside repData and is parsed a second
                // time into the page wrapper.
                String listStr = jsonObject.getString("list");
                SellerCommentScoreList dataList = JSONObject.parseObject(listStr, SellerCommentScoreList.class);
                onSuccessList(dataList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }
        }, show);
        // Cleared right after the request is issued, not when it completes.
        load = false;
    }

    /**
     * 成功返回
     */
    public void onSuccessList(SellerCommentScoreList mlist) {

        // A null page leaves the list, the groups and the swipe indicators unchanged.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerCommentScore> items = mlist.getItems();
            // Page 1 drops all earlier groups, so a refresh or resume starts grouping anew; later
            // pages keep the groups and add to them.
            if (currentPage == 1) {
                list.clear();
                mSellerDateGroups.clear();
            }
            if (items != null && items.size() > 0) {
                // 按年月分组后重建列表
                list.clear();
                for (int i = 0; i < items.size(); i++) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(DateUtil.parse(items.get(i).getCreated_time(), DateUtil.PATTERN_YMD_HMS));
                    int mYear = c.get(Calendar.YEAR); // 获取年份
                    int mMonth = c.get(Calendar.MONTH) + 1;// 获取月份
                    // The key is the year plus the month made 1-based, since Calendar.MONTH counts
                    // from 0.
                    String dateTile = mYear + "年" + mMonth + "月";
                    boolean flag = false;
                    // An item whose key matches an existing group joins it; otherwise a new group
                    // is appended. Groups therefore keep the order in which months first appear:
                    // two items from one month followed by one from the month before give two
                    // groups of 2 and 1.
                    for (int j = 0; j < mSellerDateGroups.size(); j++) {
                        if (dateTile.equals(mSellerDateGroups.get(j).getDataTile())) {
                            mSellerDateGroups.get(j).addCommentScore(items.get(i));
                            flag = true;
                        }
                    }
                    if (!flag) {
                        SellerDateGroup sellerDateGroup = new SellerDateGroup();
                        sellerDateGroup.setDataTile(dateTile);
                        sellerDateGroup.addCommentScore(items.get(i));
                        mSellerDateGroups.add(sellerDateGroup);
                    }
                }
                // Each group's first item is marked open and carries the header text, so the
                // adapter draws one month header above it; every group has at least one item
                // because it is created with one.
                for (SellerDateGroup sellerDateGroup : mSellerDateGroups) {
                    sellerDateGroup.getScoreList().get(0).setOpen(true);
                    sellerDateGroup.getScoreList().get(0).setDateTile(sellerDateGroup.getDataTile());
                    list.addAll(sellerDateGroup.getScoreList());
                }
            } else {
                // An empty page shows the no-data view and leaves list untouched, so on a later
                // page the earlier items stay in place.
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified and any running refresh or load-more animation is stopped.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        }
    }

    /**
     * A failed load more steps currentPage back so the next pull asks for the same page again: a
     * failure on page 3 leaves currentPage at 2, and the next onLoadMore requests 3.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, pages 1 and 2 lead to a request for the next page; at page 3 no
        // request is made, the footer is marked as at the end and the spinner is stopped.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // When currentPage exceeds totalPager, the end marker is cleared instead of set.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before fetching makes onSuccessList clear the groups; the end marker
        // is cleared because more pages may exist again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Month groups accumulated across the pages loaded since the last page-1 response.
     */
    List<SellerDateGroup> mSellerDateGroups = new ArrayList<>();

    class ModelCommonAdapter extends CommonAdapter<SellerCommentScore> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerCommentScore> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerCommentScore item, int position) {
            // Only items marked open show the month header row; the others hide it with GONE so it
            // takes no space, and since both branches set visibility a recycled holder never keeps
            // a stale header.
            TextView date_str = (TextView) holder.getView(R.id.date_str);
            LinearLayout date_str_lin = (LinearLayout) holder.getView(R.id.date_str_lin);
            if (item.isOpen()) {
                date_str.setText("" + item.getDateTile());
                date_str_lin.setVisibility(View.VISIBLE);
            } else {
                date_str_lin.setVisibility(View.GONE);
            }
            int score = item.getScore();
            // Positive scores get a plus sign in light black; zero and negative values print as
            // they are in orange. For example, 3 shows as +3, -2 as -2 and 0 as 0.
            if (score > 0) {
                holder.setText(R.id.score, "+" + score);
                holder.setTextColor(R.id.score, getResources().getColor(R.color.light_black));
            } else {
                holder.setText(R.id.score, score + "");
                holder.setTextColor(R.id.score, getResources().getColor(R.color.drak_orange));
            }
            holder.setText(R.id.name, item.getScore_desc() + "");
            holder.setText(R.id.date, item.getCreated_time());
        }
    }
}
