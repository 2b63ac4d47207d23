/*
 * Shows the current user's parking month-card applications as a paged list that supports
 * pull-to-refresh and load-more, and lets the user act on each record according to its audit
 * status. initData fetches page 1 through getUserPageList, which posts the page number, park, user
 * and card type to the gateway and passes the parsed page to onSuccessData, or calls onError on
 * failure. Both callbacks update mParkingCardRecords, the same list the adapter was built with,
 * then stop the swipe indicators. Row buttons open the approval-progress dialog, the edit screen
 * or the payment screen; the last two return through onActivityResult, which reloads from page 1.
 */
package com.solnevex.parking.view.my;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyAuthAdmin;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.solnevex.parking.utils.ZLParkingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkApplyCardRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * The swipe container: it drives onRefresh and onLoadMore, and its indicators are stopped by
     * the data and error callbacks.
     */
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private ParkingCardRecordAdapter mParkingCardRecordAdapter;
    private View mEmptyView;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Total page count from the last successful response; it starts at 1 so the first onLoadMore
     * check has a value before any data arrives.
     */
    private int mTotalPager = 1;
    /**
     * 1-based page being requested or last loaded; it goes back to 1 on refresh and steps back
     * after a failed load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Backing list handed to the adapter. It is cleared and appended in place, and the wrapper is
     * then notified.
     */
    private List<ParkingCardRecord> mParkingCardRecords = new ArrayList<>();
    /**
     * Card type from the launching intent, defaulting to 0. It is sent with every page request,
     * picks the companyId rule, and is forwarded to the payment screen.
     */
    private int mMonthCardType;

    @Override
    public void setRootView() {
        setContentView(R.layout.parking_apply_card_record);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.parking_apply_card_record));
        // bindAdapter must run before initEmptyView, because the empty wrapper wraps the adapter
        // created there. The card type is read before the first request because getUserPageList
        // sends it.
        bindAdapter();
        initEmptyView();
        mMonthCardType = getIntent().getIntExtra("month_card_type",0);
        getUserPageList(true);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(R.color.background);
        // The cast assumes the RecyclerView's direct parent is the SwipeToLoadLayout; it adds a
        // 10dp bottom margin.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mSwipeTarget.setLayoutManager(linearLayoutManager);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mParkingCardRecordAdapter = new ParkingCardRecordAdapter(this, R.layout.parking_apply_card_item, mParkingCardRecords);
    }

    private void initEmptyView() {
        // The wrapper, not the raw adapter, is set on the RecyclerView, so all change
        // notifications go through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(mParkingCardRecordAdapter);

        mEmptyView = View.inflate(this, R.layout.no_content_view, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mEmptyView.setLayoutParams(layoutParams);
        // The empty view starts invisible so it does not flash before the first response;
        // onSuccessData and onError make it visible.
        mEmptyView.setVisibility(View.INVISIBLE);

        TextView tvEmpty = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Merges one page of results. Page 1 replaces the list and later pages append to it. An empty
     * or missing row list marks the footer as ended and reveals the empty view. Example: totalPage
     * 3 and mCurrentPage 3 sets load-more end after the rows are added. A null result changes
     * nothing, not even the indicators.
     */
    public void onSuccessData(Result result) {
        if (result != null) {
            mTotalPager = result.getTotalPage();
            if (mCurrentPage == 1) {
                mParkingCardRecords.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mParkingCardRecords.addAll(result.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }

            // Footer end is set only on an exact match, so a page number above the total does not
            // set it here.
            if (mCurrentPage == mTotalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Clears whichever swipe indicator is active and shows the empty view. The list data is left
     * as it was.
     */
    public void onError() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Advances a page only while pages remain. When mCurrentPage equals mTotalPager the footer is
     * marked ended. When it is larger, for example totalPage 0 after an empty first page with
     * mCurrentPage 1, the footer end flag is cleared instead. Either way the loading indicator is
     * stopped, because no request is made.
     */
    @Override
    public void onLoadMore() {
        if (mCurrentPage < mTotalPager) {
            mCurrentPage++;
            getUserPageList(false);
        } else {
            if (mCurrentPage == mTotalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so onSuccessData clears the list before adding rows. The refresh
        // indicator is turned off right after the request is issued, and the footer end flag is
        // cleared so load-more can fire again.
        mCurrentPage = 1;
        getUserPageList(false);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Builds and posts one page request for mCurrentPage. The show flag is forwarded unchanged to
     * NetHelper: initData passes true, while refresh and load-more pass false.
     */
    private void getUserPageList(boolean show) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/GetUserPageList");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("pageNo", mCurrentPage);
        params.put("parkId", parkId);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Always sends auditStatus "0" and the fixed page size from ZLConstants.
        params.put("auditStatus", "0");
        params.put("userId", LoginUtils.getUserId(this));
        params.put("monthcardType",mMonthCardType);
        // Only card type 1 sends the company id stored for the park user, falling back to "0" if
        // none is stored; every other type sends "0".
        if(mMonthCardType==1){
            String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "0");
            params.put("companyId", companyId);
        }else {
            params.put("companyId","0");
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // Parses the gateway payload as a paged Result of ParkingCardRecord, so total
                // pages and rows arrive together.
                Result<ParkingCardRecord> data = ZLJson.page(res.getRepData(), ParkingCardRecord.class);
                onSuccessData(data);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Steps the page back so the next onLoadMore asks for the failed page again.
                // Example: loading page 3 fails, the page goes back to 2, and the next load-more
                // requests 3 again. Page 1 is never decremented.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                ParkApplyCardRecordActivity.this.onError();
            }
        }, show);
    }


    /**
     * 停车申请 记录适配器
     */
    private class ParkingCardRecordAdapter extends CommonAdapter<ParkingCardRecord> {

        /**
         * Binds each ParkingCardRecord into parking_apply_card_item. The data list is the
         * activity's mParkingCardRecords.
         */
        private ParkingCardRecordAdapter(Context context, int layoutId, List<ParkingCardRecord> data) {
            super(context, layoutId, data);
        }

        /**
         * 根据审批状态显示状态文字和操作按钮
         */
        @Override
        protected void convert(ViewHolder holder, final ParkingCardRecord cardRecord, int position) {
            // Plate text goes through StringUtils.getShowCarName, and the apply time is formatted
            // with DateUtil.PATTERN_YMD.
            holder.setText(R.id.car_num, StringUtils.getShowCarName(cardRecord.getCarNum()));
            holder.setText(R.id.park_code_name, cardRecord.getAreaName());
            holder.setText(R.id.tv_time, DateUtil.format(cardRecord.getApplyTime(), DateUtil.PATTERN_YMD));
            TextView tvShowDialog = holder.getView(R.id.show_dialog);
            // Rows are recycled, so the button's enabled state, its visibility and the hidden
            // reason row are reset on every bind before the status switch changes them.
            tvShowDialog.setEnabled(true);
            tvShowDialog.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.ll_reason, false);

            // Expiry sub-status, read only by cases 6, 8, 9 and 10: 0, 1 and 2 each pick a label,
            // and any other value leaves tv_state untouched.
            int status = cardRecord.getCardCodeExpireTimeStatus();

            // auditStatus is final because the click listener below captures it; the same value
            // selects both the labels and the click action.
            final int auditStatus = cardRecord.getAuditStatus();

            switch (auditStatus) {
                case 0:
                case 1:
                    holder.setText(R.id.tv_state, "审批中");
                    tvShowDialog.setText("查看进度");
                    tvShowDialog.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_8));
                    tvShowDialog.setBackgroundResource(R.drawable.gray_big_frame_selector);
                    break;
                // Cases 2 and 4 render identically apart from the reason text: 2 shows the company
                // remark and 4 shows the park remark.
                case 2:
                    holder.setText(R.id.tv_state, "审批未通过");
                    tvShowDialog.setText("修改");
                    tvShowDialog.setTextColor(ContextCompat.getColor(mContext, R.color.new_dark_orange));
                    tvShowDialog.setBackgroundResource(R.drawable.orange_big_frame_selector);
                    holder.setVisible(R.id.ll_reason, true);
                    holder.setText(R.id.tv_reason, cardRecord.getCompanyRemark());
                    break;
                case 4:
                    holder.setText(R.id.tv_state, "审批未通过");
                    tvShowDialog.setText("修改");
                    tvShowDialog.setTextColor(ContextCompat.getColor(mContext, R.color.new_dark_orange));
                    tvShowDialog.setBackgroundResource(R.drawable.orange_big_frame_selector);
                    holder.setVisible(R.id.ll_reason, true);
                    holder.setText(R.id.tv_reason, cardRecord.getParkRemark());
                    break;
                // Statuses 3 and 5 are approved and unpaid; their button leads to the payment
                // screen.
                case 3:
                case 5:
                    holder.setText(R.id.tv_state, "审批通过");
                    tvShowDialog.setText("缴纳费用");
                    tvShowDialog.setTextColor(ContextCompat.getColor(mContext, R.color.new_dark_orange));
                    tvShowDialog.setBackgroundResource(R.drawable.orange_big_frame_selector);
                    break;

                // Cases 6, 7, 8, 9 and 10 hide and disable the button and give it the round_gray
                // background, so these rows have no action.
                case 6:
                    tvShowDialog.setVisibility(View.GONE);
                    tvShowDialog.setEnabled(false);
                    tvShowDialog.setBackgroundResource(R.drawable.round_gray);
                    if (status == 0) {
                        holder.setText(R.id.tv_state, "已生效");
                    } else if (status == 1) {
                        holder.setText(R.id.tv_state, "已过期");
                    } else if (status == 2) {
                        holder.setText(R.id.tv_state, "月卡已作废");
                    }
                    break;
                case 7:
                    holder.setText(R.id.tv_state, "已禁用");
                    tvShowDialog.setVisibility(View.GONE);
                    tvShowDialog.setEnabled(false);
                    tvShowDialog.setBackgroundResource(R.drawable.round_gray);
                    break;
                case 8:
                    tvShowDialog.setVisibility(View.GONE);
                    tvShowDialog.setEnabled(false);
                    tvShowDialog.setBackgroundResource(R.drawable.round_gray);
                    if (status == 0) {
                        holder.setText(R.id.tv_state, "已生效");
                    } else if (status == 1) {
                        holder.setText(R.id.tv_state, "已过期");
                    } else if (status == 2) {
                        holder.setText(R.id.tv_state, "月卡已作废");
                    }
                    break;
                // For 9 and 10, expiry status 0 shows the manual card-opening label instead of the
                // in-effect label used by 6 and 8.
                case 9:
                case 10:
                    if (status == 0) {
                        holder.setText(R.id.tv_state, "人工开卡");
                    } else if (status == 1) {
                        holder.setText(R.id.tv_state, "已过期");
                    } else if (status == 2) {
                        holder.setText(R.id.tv_state, "月卡已作废");
                    }
                    tvShowDialog.setVisibility(View.GONE);
                    tvShowDialog.setEnabled(false);
                    tvShowDialog.setBackgroundResource(R.drawable.round_gray);
                    break;
                // Unknown statuses clear the label and hide the button, but leave it enabled.
                default:
                    holder.setText(R.id.tv_state, "");
                    tvShowDialog.setVisibility(View.GONE);

            }

            // A new listener is set on each bind, so the action always matches the record
            // currently bound. Statuses without a case here, 6 and above, do nothing on click.
            tvShowDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (auditStatus) {
                        case 0:
                        case 1:
                            ParkApplyCardRecordActivity.this.postClick(cardRecord);
                            break;
                        case 2:
                        case 4:
                            ZLLogger.debug("修改");

                            // Opens the application screen with the record as an extra so it can
                            // be edited; a RESULT_OK return reloads the list.
                            Intent intent = new Intent(mActivity, ParkApplyCardActivity.class);
                            intent.putExtra(ParkingCardRecord.class.getSimpleName(), cardRecord);
                            startActivityForResult(intent, ZLConstants.REQUEST_REFRESH);

                            break;
                        case 3:
                        case 5:
                            ZLLogger.debug("缴纳费用");
                            // Opens the renewal screen for this card id with order_status "0" and
                            // this screen's card type; a RESULT_OK return reloads the list.
                            Intent intentF = new Intent(mActivity, ParkCardRenewActivity.class);
                            intentF.putExtra("monthcard_id", cardRecord.getId());
                            intentF.putExtra("order_status", "0");
                            intentF.putExtra("monthCardType", mMonthCardType);
                            startActivityForResult(intentF, ZLConstants.REQUEST_REFRESH);
                            break;
                    }


                }
            });
        }
    }

    /**
     * Null records are ignored; otherwise the approval-progress dialog is shown after the company
     * admin lookup.
     */
    private void postClick(final ParkingCardRecord item) {
        if (item != null) {
            getCompanyAdminUser(item);
        }
    }

    /**
     * Looks up the admins of the record's company, then shows the approval-progress dialog. If the
     * lookup fails, the dialog is still shown, with a null admin list, so the user always sees the
     * record's progress.
     */
    private void getCompanyAdminUser(final ParkingCardRecord item) {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetCompanyAdminUsersByID");


        HttpParams params = new HttpParams();
        // Sends the company id as a long query parameter to the API host, not the gateway used for
        // the list.
        params.put("company_id", item.getCompanyId().longValue());

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyAuthAdmin> companyAuthAdmins = JSONObject.parseArray(result.getRepData(),
                        CompanyAuthAdmin.class);
                ZLParkingDialog zlDialog = new ZLParkingDialog(mActivity);
                zlDialog.buildApprovalProgressDialog(item, companyAuthAdmins);
                zlDialog.show();
            }

            @Override
            public void onError(NetBean error) {
                ZLParkingDialog zlDialog = new ZLParkingDialog(mActivity);
                zlDialog.buildApprovalProgressDialog(item, null);
                zlDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only returns from the edit and payment screens (REQUEST_REFRESH) that report RESULT_OK
        // trigger a reload, and the reload always starts from page 1.
        if (requestCode == ZLConstants.REQUEST_REFRESH && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

}
