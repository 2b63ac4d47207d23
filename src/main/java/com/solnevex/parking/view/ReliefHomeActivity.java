/*
 * Shows a company's parking-fee relief summary: a header with the remaining quota or balance, and
 * below it one row per month with the amount relieved and the number of uses. initData builds a
 * nested adapter chain (item adapter inside an empty-view wrapper inside a header/footer wrapper),
 * reads the company id and name from the intent, and calls getTotalAmount. That request stores the
 * limit id, fills the header and only then calls getReliefList, which needs that id and replaces
 * the monthly rows. Pull-to-refresh and a successful return from either add screen rerun the same
 * chain, and the limit id is passed to every screen opened from here.
 */
package com.solnevex.parking.view;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.parking.bean.ReliefListItem;
import com.solnevex.parking.bean.ReliefTop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers this screen with ARouter under this path, so it can be opened by route as well as by
 * class.
 */
@Route(path = "/parking_relief/home")
public class ReliefHomeActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.ll_qr)
    LinearLayout mLlQr;
    @BindView(R.id.ll_export)
    LinearLayout mLlExport;

    /**
     * Innermost adapter; it draws the monthly rows from mReliefListItems and receives the item
     * clicks.
     */
    private ReliefHomeAdapter mAdapter;
    /**
     * Wraps mAdapter and shows the empty view when the list has no rows.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Outermost adapter, the one set on the RecyclerView; it adds one header and one footer around
     * mEmptyWrapper, so its positions are shifted by the header count and it is the one notified
     * after new data.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    private TextView mTvTop;
    private TextView mTvTotalPrice;
    /**
     * The adapter holds this same list instance, so getReliefList must clear and refill it in
     * place rather than assign a new list.
     */
    private List<ReliefListItem> mReliefListItems = new ArrayList<>();
    private String mCompanyId;
    private String mCompanyName;
    /**
     * Set only by getTotalAmount; until that succeeds it is null, getReliefList does nothing and
     * screens opened from here receive a null "limitId".
     */
    private String mLimitId;
    /**
     * Whether the two floating buttons were last animated into view; it starts false, so the first
     * change can only come from an upward scroll.
     */
    private boolean isShow;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("减免停车费");
        mMore.setText("导出记录");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.parking.R.color.light_black_text_selector));
        mMore.setVisibility(View.VISIBLE);
        // These three calls must run in this order: each wrapper wraps the adapter built by the
        // previous call, and initHeaderAndFooter installs the outermost one on the RecyclerView.
        initRv();
        initEmptyView();
        initHeaderAndFooter();
        // Read before getTotalAmount, which sends mCompanyId in its request body.
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        getTotalAmount();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The wrapper reports positions that include the header row, so subtracting the
                // header count (one here) maps position 1 to index 0 of mReliefListItems.
                if (mHeaderAndFooterWrapper != null) {
                    position = position - mHeaderAndFooterWrapper.getHeadersCount();
                }
                Intent intent = new Intent(mActivity, ReliefListActivity.class);
                intent.putExtra("company_id", mCompanyId);
                intent.putExtra("limitId", mLimitId);
                // The cast requires ReliefListItem to be Serializable; the chosen row travels
                // whole to the detail list screen.
                intent.putExtra("relief", (Serializable) mReliefListItems.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Purely horizontal movement leaves the buttons as they are.
                if (dy == 0) {
                    return;
                }
                // Scrolling down hides both buttons and scrolling up shows them; isShow makes each
                // animation run once per change of direction instead of on every scroll event.
                if (dy > 0) {
                    if (isShow) {
                        AnimatorUtil.showOrHideView(mLlQr, false);
                        AnimatorUtil.showOrHideView(mLlExport, false);
                        isShow = false;
                    }
                } else {
                    if (!isShow) {
                        AnimatorUtil.showOrHideView(mLlQr, true);
                        AnimatorUtil.showOrHideView(mLlExport, true);
                        isShow = true;
                    }
                }
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mAdapter = new ReliefHomeAdapter(this, com.solnevex.parking.R.layout.relief_home_item, mReliefListItems);
    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        // The empty view takes the screen height minus the status bar and minus dp2px(256); for
        // example 1920 px less a 60 px status bar less 768 px (if dp2px gives 768) leaves 1092 px.
        int emptyHeight = DensityUtils.getScreenHeight(this) - DensityUtils.getStatusBarHeight(this) - DensityUtils.dp2px(this, 256);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight));
        ((TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv)).setText("暂无数据");
        mEmptyWrapper.setEmptyView(emptyView);
    }

    private void initHeaderAndFooter() {
        LinearLayout headView = (LinearLayout) View.inflate(this, com.solnevex.parking.R.layout.relief_home_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvTop = (TextView) headView.findViewById(com.solnevex.parking.R.id.tv_top);
        mTvTotalPrice = (TextView) headView.findViewById(com.solnevex.parking.R.id.tv_total_price);
        // The header's search view registers the activity as its click listener; limitClick has a
        // branch for its id, tv_search.
        headView.findViewById(com.solnevex.parking.R.id.tv_search).setOnClickListener(this);
        // Installed on the RecyclerView in place of mAdapter, so notifications for new rows must
        // go to this outer wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        mHeaderAndFooterWrapper.addHeaderView(headView);
        // 加入空白的footer
        View emptyFooterView = new View(this);
        emptyFooterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 56)));
        mHeaderAndFooterWrapper.addFootView(emptyFooterView);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        getTotalAmount();
    }

    @Override
    @OnClick({com.solnevex.parking.R.id.back, com.solnevex.parking.R.id.more, com.solnevex.parking.R.id.ll_qr, com.solnevex.parking.R.id.ll_export})
    public void limitClick(View view) {
        // The base class handling runs first, before this screen's own branches.
        super.limitClick(view);
        int vid = view.getId();
        if (vid == com.solnevex.parking.R.id.back) {
            finish();
        } else if (vid == com.solnevex.parking.R.id.more) {
            // 导出记录
            Intent intent = new Intent(this, ReliefExportActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("limitId", mLimitId);
            startActivity(intent);
        } else if (vid == com.solnevex.parking.R.id.ll_export) {
            // 手动添加
            Intent intent = new Intent(this, ReliefAddSearchActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_name", mCompanyName);
            intent.putExtra("limitId", mLimitId);
            // Both add screens are started for a result; onActivityResult refreshes only when they
            // return RESULT_OK under REQUEST_REFRESH.
            startActivityForResult(intent, ZLConstants.REQUEST_REFRESH);
        } else if (vid == com.solnevex.parking.R.id.ll_qr) {
            // 二维码添加
            Intent intent = new Intent(this, ReliefQrActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_name", mCompanyName);
            intent.putExtra("limitId", mLimitId);
            startActivityForResult(intent, ZLConstants.REQUEST_REFRESH);
        } else if (vid == com.solnevex.parking.R.id.tv_search) {
            Intent intent = new Intent(this, ReliefSearchActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("limitId", mLimitId);
            intent.putExtra("company_name", mCompanyName);
            startActivity(intent);
        }
    }

    private void getReliefList() {
        // Without a limit id the list request is skipped, so this must run only after
        // getTotalAmount has stored mLimitId.
        if (StringUtils.isEmpty(mLimitId)) {
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth");
        Map<String, Object> map = new HashMap<String, Object>();
        String park_id = SharedUtils.getParkId(this);
        map.put("parkId", park_id);
        map.put("companyId", mCompanyId);
        map.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The old rows are dropped before parsing, so a refresh replaces the list rather
                // than appending to it. The wrapper is notified whatever parsing yields; an empty
                // or null list shows the empty view.
                mReliefListItems.clear();
                // Both a null result and an empty array leave the list cleared.
                List<ReliefListItem> reliefListItems = JSONObject.parseArray(result.getRepData(), ReliefListItem.class);
                if (reliefListItems != null) {
                    if (reliefListItems.size() > 0) {
                        mReliefListItems.addAll(reliefListItems);
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        }, false);
    }

    /**
     * Loads the company's limit for the park id read from SharedUtils; only onSuccess is
     * overridden, so the list is loaded only after this request succeeds.
     */
    private void getTotalAmount() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/getParkCarCompanyLimitById");
        Map<String, Object> map = new HashMap<String, Object>();
        String park_id = SharedUtils.getParkId(this);
        map.put("parkId", park_id);
        map.put("companyId", mCompanyId);
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                ReliefTop reliefTop = JSONObject.parseObject(result.getRepData(), ReliefTop.class);
                // A null body leaves the header, the limit id and the list unchanged.
                if (reliefTop == null) {
                    return;
                }
                // Stored before the type check, so the id is kept even when the dialog below
                // closes the screen.
                mLimitId = reliefTop.getId();
                // Type 1 is a quota: the header shows what is left, for example an authorized
                // amount of 500 with 120 used gives "¥380".
                if (reliefTop.getLimitType() == 1) {
                    mTvTop.setText("本月剩余额度");
                    mTvTotalPrice.setText("¥" + reliefTop.getAuthorizedAmount().subtract(reliefTop.getUseSubtractMoney()));
                } else if (reliefTop.getLimitType() == 2) {
                    mTvTop.setText("企业余额");
                    mTvTotalPrice.setText("¥" + reliefTop.getUseSubtractMoney());
                } else {
                    // Any other type shows a tip dialog whose confirm button finishes the
                    // activity; the return below keeps the list from loading.
                    ZLBaseDialog dialog = new ZLBaseDialog(mActivity);
                    dialog.builderTipDialog();
                    dialog.setTitle("该授权企业停车减免未启用");
                    dialog.show();
                    dialog.setConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    return;
                }
                getReliefList();
            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZLConstants.REQUEST_REFRESH && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Binds one month's summary to a row of the list owned by this activity.
     */
    private class ReliefHomeAdapter extends CommonAdapter<ReliefListItem> {

        private ReliefHomeAdapter(Context context, int layoutId, List<ReliefListItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ReliefListItem reliefListItem, int position) {
            // The price goes through StringUtils.holdDecimal, the date reads as year 年 month 月,
            // and the count carries the 次 suffix.
            holder.setText(com.solnevex.parking.R.id.tv_price, "¥" + StringUtils.holdDecimal(reliefListItem.getUseSubtractMoney()));
            holder.setText(com.solnevex.parking.R.id.tv_time, reliefListItem.getYear() + "年" + reliefListItem.getMonth() + "月");
            holder.setText(com.solnevex.parking.R.id.tv_count, reliefListItem.getNum() + "次");
        }
    }
}
