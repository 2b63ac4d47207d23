/*
 * Shows a paged list of one company's monthly parking cards, plus four card counters for the
 * current park. initData reads the company id from the intent and then sends two independent GET
 * requests: one fills the counters and the other fetches a page of card records. Page results go
 * through onSuccessData into mParkingCards, which the inner adapter reads and the EmptyWrapper
 * displays. Pull-to-refresh resets to page 1, and load-more advances currentPage until it reaches
 * the server's page count. Failures go through onError, which stops the spinners and rolls back a
 * failed load-more page.
 */
package com.solnevex.parking.view;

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
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.CompanyMonthCardState;
import com.solnevex.parking.bean.ParkingCarList;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/parking_company/home")
public class CompanyParkingCardActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Set from the "company_id" intent extra in initData before either request is sent, since both
     * requests include it.
     */
    private String mCompanyId;

    @BindView(R.id.down_load_img)
    TextView mTvAuditNum;
    @BindView(R.id.ll_signup_over)
    TextView mTvEffectiveNum;
    @BindView(R.id.iv_code)
    TextView mTvLoseNum;
    @BindView(R.id.release_tips)
    TextView mTvPayNum;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout swipeToLoadLayout;

    private EmptyWrapper mEmptyWrapper;
    private ParkingCarItemDelegate mAdapter;

    /**
     * Page count reported by the last successful list response; it starts at 1 so the first
     * load-more check has a bound before any reply arrives.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent as "currentPage"; onRefresh resets it to 1, onLoadMore raises it, and
     * onError lowers it again when a load-more fails.
     */
    private int currentPage = 1;


    /**
     * The same list instance is handed to the adapter, so changes made here show once the wrapper
     * is notified.
     */
    private List<ParkingCardRecord> mParkingCards = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.company_parking_card_home);
    }


    @Override
    protected void initData() {
        mTitle.setText("企业月卡");
        // bindAdapter must run before initEmptyView, which wraps mAdapter; in the reverse order
        // the wrapper would wrap null.
        bindAdapter();
        initEmptyView();
        mCompanyId = getIntent().getStringExtra("company_id");
        // The counter request and the list request are independent and may complete in either
        // order.
        getMonthCount();
        getUserPageList();
    }

    @OnClick(com.solnevex.parking.R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter is created here but reaches the RecyclerView only through the EmptyWrapper
        // set up in initEmptyView.
        mAdapter = new ParkingCarItemDelegate(this, com.solnevex.parking.R.layout.company_parking_card_item, mParkingCards);
    }

    private void initEmptyView() {
        // EmptyWrapper shows emptyView when the wrapped adapter has no items, and otherwise passes
        // the rows through.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);

    }

    /**
     * A page-1 result, from a refresh or the first load, replaces the list, while later pages
     * append. For example, with pageCount 3, page 1 clears the list and adds its items, then pages
     * 2 and 3 add theirs. A null result returns without touching the list or the spinners.
     */
    public void onSuccessData(ParkingCarList parkingCarList) {
        if (parkingCarList != null) {
            totalPager = parkingCarList.getPageCount();
            List<ParkingCardRecord> items = parkingCarList.getItems();
            if (currentPage == 1) {
                mParkingCards.clear();
            }
            if (items != null && items.size() > 0) {
                mParkingCards.addAll(items);
            }
            // Notify the wrapper, not mAdapter, because the wrapper is the adapter set on the
            // RecyclerView and it decides between showing rows and showing the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        }

    }

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment made in onLoadMore so the next load-more asks for the same page
            // again; if page 2 fails, currentPage drops back to 1 and the next pull requests page
            // 2.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example with totalPager 3: currentPage 2 becomes 3 and page 3 is fetched; on the next
        // pull 3 equals 3, so the footer is marked as at the end and no request is sent.
        if (currentPage < totalPager) {
            currentPage++;
            getUserPageList();
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is sent on this path, so no callback will stop the spinner; it has to be
            // stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }


    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccessData clear the list before adding the fresh first page.
        currentPage = 1;
        getUserPageList();
    }


    private void getUserPageList() {
        final String url = SolneVexConfig.getApiUrl("/api/CarMonthcard/GetCompanyPageList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        // Sends the current page and the fixed page size, along with the park id from SharedUtils,
        // the company id and fixed filter and audit_status values.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", "");
        params.put("park_id", parkId);
        params.put("audit_status", "-1");
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson into ParkingCarList, which may be null and is
                // passed on either way.
                ParkingCarList parkingCarList = JSONObject.parseObject(result.getRepData(), ParkingCarList.class);
                onSuccessData(parkingCarList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // The qualified call reaches the activity's onError, not the callback's own
                // onError(NetBean) that shares the name.
                CompanyParkingCardActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection failure is handled like a server error: the spinners stop and a
                // failed load-more page is rolled back.
                CompanyParkingCardActivity.this.onError();
            }
        });
    }

    /**
     * Fetches the four counters for the same park and company; only success is handled, so after a
     * failure the counters keep whatever text they already show.
     */
    private void getMonthCount() {
        final String url = SolneVexConfig.getApiUrl("/api/CarMonthcard/GetCarMonthByStatus");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CompanyMonthCardState monthCardState = JSONObject.parseObject(result.getRepData(), CompanyMonthCardState.class);
                if (monthCardState != null) {
                    // Appending "" turns each count into text, so a numeric count is not taken by
                    // TextView.setText(int) as a resource id.
                    mTvEffectiveNum.setText(monthCardState.getEffective_num() + "");
                    mTvLoseNum.setText(monthCardState.getLose_num() + "");
                    mTvAuditNum.setText(monthCardState.getAudit_num() + "");
                    mTvPayNum.setText(monthCardState.getPay_num() + "");
                }


            }
        });
    }

    /**
     * Binds each ParkingCardRecord to a row with plate, name, phone and apply time, then picks a
     * status label from the audit status and, for audit statuses 8 to 10, from the expiry status
     * as well.
     */
    private class ParkingCarItemDelegate extends CommonAdapter<ParkingCardRecord> {


        private ParkingCarItemDelegate(Context context, int layoutId, List<ParkingCardRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, ParkingCardRecord parkingCardRecord, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_car_num, StringUtils.getShowCarName(parkingCardRecord.getCarNum()));
            holder.setText(com.solnevex.parking.R.id.tv_name, parkingCardRecord.getCarName());
            holder.setText(com.solnevex.parking.R.id.tv_tel, parkingCardRecord.getCarTel());
            // By default the time row shows the apply time; audit statuses 8, 9 and 10 overwrite
            // it below with the expiry date.
            holder.setText(com.solnevex.parking.R.id.tv_time, "申请时间：" + DateUtil.format(parkingCardRecord.getApplyTime(), DateUtil.PATTERN_Z));
            int auditStatus = parkingCardRecord.getAuditStatus();
            int status = parkingCardRecord.getCardCodeExpireTimeStatus();
            // Several audit codes share a label: 0 and 1, 2 and 4, and 3 and 5. Codes outside 0 to
            // 10 match no case and set no label.
            switch (auditStatus) {
                case 0:
                case 1:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "审批中");
                    break;
                case 2:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "审批未通过");
                    break;
                case 3:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "待支付");
                    break;
                case 4:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "审批未通过");
                    break;
                case 5:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "待支付");
                    break;
                case 6:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "已支付");
                    break;
                case 7:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "已禁用");
                    break;
                // For code 8 the label comes from the expiry status (0, 1 or 2); any other expiry
                // value sets no label, but the expiry date is still written.
                case 8:
                    if (status == 0) {
                        holder.setText(com.solnevex.parking.R.id.tv_state, "已生效");
                    } else if (status==1) {
                        holder.setText(com.solnevex.parking.R.id.tv_state, "已过期");
                    }else if (status==2){
                        holder.setText(com.solnevex.parking.R.id.tv_state, "月卡已作废");
                    }
                    holder.setText(com.solnevex.parking.R.id.tv_time, "有效期至：" + DateUtil.format(parkingCardRecord.getCardCodeExpireTime(), DateUtil.PATTERN_YMD));
                    break;
                case 9:
                // Codes 9 and 10 follow the code 8 pattern but use a different label for expiry
                // status 0.
                case 10:
                    if (status == 0) {
                        holder.setText(com.solnevex.parking.R.id.tv_state, "人工开卡");
                    } else if (status==1) {
                        holder.setText(com.solnevex.parking.R.id.tv_state, "已过期");
                    }else if (status==2){
                        holder.setText(com.solnevex.parking.R.id.tv_state, "月卡已作废");
                    }
                    holder.setText(com.solnevex.parking.R.id.tv_time, "有效期至：" + DateUtil.format(parkingCardRecord.getCardCodeExpireTime(), DateUtil.PATTERN_YMD));
                    break;

            }
            int cardCodeType = parkingCardRecord.getCardCodeType();
            // card code type 1 shows the type label
            if (cardCodeType == 1) {
                holder.setVisible(com.solnevex.parking.R.id.tv_type, true);
            } else {
                // The explicit hide is needed because row views are reused; without it, a recycled
                // row that once showed the label would keep it.
                holder.setVisible(com.solnevex.parking.R.id.tv_type, false);

            }
        }
    }

}
