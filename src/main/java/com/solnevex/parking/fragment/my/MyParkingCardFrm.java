/*
 * Shows the signed-in user's parking month cards as a paged list that supports pull-to-refresh and
 * load-more, and gives each card an action button chosen by its audit status. initBundle reads the
 * card type and the stop flag, and initData builds the adapter and its empty-view wrapper. The
 * first time the page becomes visible, page 1 is requested. getUserPageList posts the query and
 * hands the parsed page to onSuccessData, which merges it into mParkingCards using the shared
 * currentPage and totalPager counters. Child screens are started with REQUEST_REFRESH, so an OK
 * result from any of them reloads the list from page 1.
 */
package com.solnevex.parking.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.base.ViewPagerFragment;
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
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.solnevex.parking.utils.ZLParkingDialog;
import com.solnevex.parking.view.my.ParkAddCardActivity;
import com.solnevex.parking.view.my.ParkApplyCardActivity;
import com.solnevex.parking.view.my.ParkCardRenewActivity;
import com.solnevex.parking.view.my.ParkStopCardActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车卡
 */
public class MyParkingCardFrm extends ViewPagerFragment
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Receives the adapter from initEmptyView and the scroll listener from initWidget; the
     * delegates render one row per ParkingCardRecord.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Footer whose end-of-list state is set by onSuccessData and onLoadMore once no further pages
     * remain.
     */
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Swipe container that calls back this fragment's onRefresh and onLoadMore; its spinners are
     * stopped in the request callback and in onError.
     */
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Floating button that the scroll listener slides out and back in.
     */
    @BindView(R.id.add_card)
    TextView mApplyCard;

    /**
     * Holds mParkingCards directly, so changes to that list appear only after the wrapper is
     * notified.
     */
    private MultiItemTypeAdapter mAdapter;
    /**
     * Sits between mAdapter and the RecyclerView and shows the no-data view whenever the list is
     * empty.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Page count from the most recent response; onLoadMore only requests another page while
     * currentPage is below it.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent as pageNo; a value of 1 makes onSuccessData replace the list
     * instead of appending to it.
     */
    private int currentPage = 1;

    /**
     * Backing list shared with mAdapter; it is cleared whenever page 1 arrives and extended for
     * every later page.
     */
    private List<ParkingCardRecord> mParkingCards = new ArrayList<>();
    /**
     * Records whether the button is currently shown, so the animation runs only when the scroll
     * direction changes and not on every scroll event.
     */
    private boolean isShow = true;       //动画显示隐藏
    /**
     * Stays -1 when no bundle is given; it is sent as monthcardType, a value of 1 enables delete,
     * and any non-zero value adds companyId to the query.
     */
    private int mMonthCardType = -1;    //月卡类型
    /**
     * When set, cards that are in force get a stop button.
     */
    private boolean showStop;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with no parent, so the root's XML layout params are not applied at this point.
        return inflater.inflate(com.solnevex.parking.R.layout.parking_card_home,null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // If the bundle exists but lacks the key, getInt returns 0, not -1, so the query then
            // omits companyId.
            mMonthCardType = bundle.getInt("month_card_type");
            showStop = bundle.getBoolean("showStop");
        }
    }

    @Override
    protected void initData() {
        // Must come before initEmptyView, because the wrapper wraps mAdapter and would otherwise
        // wrap null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // Positive dy means the content moved up, which hides the button; negative dy shows it;
        // zero leaves it as it is.
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 向上滚动时隐藏按钮
                    if (isShow) {
                        AnimatorUtil.showOrHideView(mApplyCard, false);
                        isShow = false;
                    }
                } else if (dy < 0) {
                    // 向下滚动时显示按钮
                    if (!isShow) {
                        AnimatorUtil.showOrHideView(mApplyCard, true);
                        isShow = true;
                    }
                }
            }
        });
    }

    @Override
    @OnClick(R.id.apply_card)
    public void limitClick(View view) {
        // The base click handling runs first; only the apply button is handled here.
        super.limitClick(view);
        if(view.getId() ==com.solnevex.parking.R.id.apply_card){
            //跳转申请月卡
            Intent intent = new Intent(getActivity(), ParkApplyCardActivity.class);
            // Passes on the card type this page was opened with, so the application screen is for
            // the same type.
            intent.putExtra("month_card_type",mMonthCardType);
            // Requested with REQUEST_REFRESH so that a successful application reloads this list in
            // onActivityResult.
            startActivityForResult(intent,ZLConstants.REQUEST_REFRESH);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Only the first load shows the blocking loading indicator; refresh and load-more pass
        // false because the swipe layout shows its own spinner.
        getUserPageList(true);
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams =
                (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        // Converts 10 dp to pixels for the current screen density before using it as the bottom
        // gap.
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext,10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Both delegates get the same list; one of them matches each item by testing isAdd, and
        // their tests are opposite, so every item matches one.
        mAdapter = new MultiItemTypeAdapter<>(mContext, mParkingCards);
        mAdapter.addItemViewDelegate(new ParkingCarItemDelegate());
        mAdapter.addItemViewDelegate(new ParkingCarAddDelegate());
    }

    private void initEmptyView() {
        // The wrapper is what the RecyclerView gets, so notifications must go through
        // mEmptyWrapper, as onSuccessData does.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        // MATCH_PARENT on both sides lets the empty message fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Asks the server whether this card may be stopped, and opens the stop screen with the card
     * details only when that call succeeds.
     */
    private void addParkMonthCardStopCheck(final ParkingCardRecord parkingCard) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardStop/addParkMonthCardStopCheck");
        Map<String, Object> params = new HashMap<>();
        params.put("id", parkingCard.getId());
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Intent intent = new Intent(mContext, ParkStopCardActivity.class);
                // Formats the plate number with the same helper the list rows use, so the stop
                // screen shows it the same way.
                String carName = StringUtils.getShowCarName(parkingCard.getCarNum());
                intent.putExtra("cardId", parkingCard.getId());
                intent.putExtra("areaId", parkingCard.getAreaId());
                intent.putExtra("carName", carName);
                intent.putExtra("areaName", parkingCard.getAreaName());
                intent.putExtra("expireDate", parkingCard.getCardCodeExpireTime()); //到期时间
                intent.putExtra("startDate",parkingCard.getBeginTime());//开始时间
                // Requested with REQUEST_REFRESH, so a completed stop reloads the list.
                startActivityForResult(intent,ZLConstants.REQUEST_REFRESH);
            }
        });
    }

    /**
     * Deletes the card on the server and, on success, shows a toast and reloads from page 1 so the
     * removed card disappears.
     */
    private void deleteParkMonthCard(ParkingCardRecord parkingCard) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/deleteParkMonthCard");
        Map<String, Object> params = new HashMap<>();
        params.put("id", parkingCard.getId());
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("删除成功！");
                onRefresh();
            }
        });
    }

    /**
     * Merges one parsed page into the list. With totalPage 3, page 1 clears the list and then adds
     * its rows, page 2 appends, and page 3 appends and marks the footer as ended. A page with no
     * rows also marks the end. A null result changes nothing, and the spinners were already
     * stopped by the caller.
     */
    public void onSuccessData(Result<ParkingCardRecord> result) {
        if(result != null ){
            totalPager = result.getTotalPage();
            if (currentPage == 1) {
                mParkingCards.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mParkingCards.addAll(result.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Any page equal to the total, even page 1 when the total is 1, marks the footer as
            // ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }

            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Clears whichever spinner is running and leaves the list already shown unchanged.
     */
    public void onError() {
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page only while pages remain. Otherwise it stops the spinner at once:
        // equal counters mark the footer as ended, and currentPage above totalPager, for example 1
        // over a total of 0, leaves it not ended.
        if (currentPage < totalPager) {
            currentPage++;
            getUserPageList(false);
        }else{
            if(currentPage == totalPager){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }else{
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessData clear the list before adding the new rows; the
        // loading dialog is off because the swipe spinner is already visible.
        currentPage = 1;
        getUserPageList(false);
    }

    //审批列表
    private void postClick(ParkingCardRecord item) {
        // Null cards are ignored; otherwise the company admins are looked up before the approval
        // dialog is shown.
        if (item != null) {
            getCompanyAdminUser(item);
        }
    }

    /**
     * 获取公司管理员
     */
    private void getCompanyAdminUser(final ParkingCardRecord item) {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetCompanyAdminUsersByID");
        HttpParams params = new HttpParams();
        // Converts the card's company id to a primitive long for the query.
        params.put("company_id", item.getCompanyId().longValue());
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses the response data as an array of admin records for the dialog.
                List<CompanyAuthAdmin> companyAuthAdmins = JSONObject.parseArray(result.getRepData(),CompanyAuthAdmin.class);
                // The fragment may have been detached by the time the response arrives, so the
                // dialog is built only while an activity exists.
                if(getActivity() != null){
                    ZLParkingDialog zlDialog = new ZLParkingDialog(getActivity());
                    zlDialog.buildApprovalProgressDialog(item,companyAuthAdmins);
                    zlDialog.show();
                }
            }

            @Override
            public void onError(NetBean error) {
                if(getActivity() != null){
                    ZLParkingDialog zlDialog = new ZLParkingDialog(getActivity());
                    // On failure the approval-progress dialog is still shown, just with no admin
                    // list.
                    zlDialog.buildApprovalProgressDialog(item,null);
                    zlDialog.show();
                }
            }
        });
    }

    /**
     * 停车月卡分页查询
     */
    private void getUserPageList(boolean showLoading) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/GetUserPageList");
        Map<String, Object> params = new HashMap<>();
        // The page number and fixed page size, together with the pageNo and totalPage bookkeeping,
        // drive the paging.
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Sent as the string "1" on every request, whatever the card type.
        params.put("auditStatus", "1");
        params.put("userId", LoginUtils.getUserId(getActivity()));
        params.put("monthcardType", mMonthCardType);
        if(mMonthCardType != 0){
            // Reads the stored company id with "0" as the default, and casts it to String, which
            // assumes the value was stored as a String.
            String companyId = (String) SharedUtils.getWithParkUser(mContext,"park_company_id","0");
            params.put("companyId", companyId);
        }
        params.put("parkId", SharedUtils.getParkId(mContext));
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // Stops whichever spinner started this request before parsing, so it stops even
                // when the parsed page is null.
                if(swipeToLoadLayout.isRefreshing()){
                    swipeToLoadLayout.setRefreshing(false);
                }
                if(swipeToLoadLayout.isLoadingMore()){
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Parses the paged response into rows plus totalPage for onSuccessData.
                Result<ParkingCardRecord> data = ZLJson.page(res.getRepData(), ParkingCardRecord.class);
                onSuccessData(data);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Rolls back the page that failed, so the next load-more asks for it again: if
                // page 2 fails, currentPage returns to 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Qualified because the callback's own onError method name hides the fragment's
                // onError inside this anonymous class.
                MyParkingCardFrm.this.onError();
            }
        }, showLoading);
    }

    /**
     * 添加月卡
     */
    private class ParkingCarAddDelegate implements ItemViewDelegate<ParkingCardRecord> {

        @Override
        public int getItemViewLayoutId() {
            // Layout for the add-card entry row.
            return com.solnevex.parking.R.layout.parking_card_add;
        }

        @Override
        public boolean isForViewType(ParkingCardRecord item, int position) {
            // Only items flagged as add entries use this delegate.
            return item.isAdd();
        }

        @Override
        public void convert(ViewHolder holder, ParkingCardRecord item, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started with plain startActivity, so returning from the add screen does not
                    // reload the list on its own.
                    startActivity(new Intent(getActivity(), ParkAddCardActivity.class));

                }
            });
        }
    }

    /**
     * item 展示
     */
    private class ParkingCarItemDelegate implements ItemViewDelegate<ParkingCardRecord> {

        @Override
        public int getItemViewLayoutId() {
            // Layout for a normal card row.
            return com.solnevex.parking.R.layout.parking_card_item;
        }

        @Override
        public boolean isForViewType(ParkingCardRecord item, int position) {
            // The opposite of the add delegate's test, so every item that is not an add entry uses
            // this row.
            return !item.isAdd();
        }


        @Override
        public void convert(ViewHolder holder, final ParkingCardRecord parkingCard, int position) {

            // The delete button is shown only for card type 1; for other types it is hidden and
            // its listener is removed.
            if (mMonthCardType == 1) {
                //显示删除按钮
                holder.setVisible(com.solnevex.parking.R.id.tv_del,true);
            }else {
                holder.setVisible(com.solnevex.parking.R.id.tv_del, false);
                holder.setOnClickListener(com.solnevex.parking.R.id.tv_del, null);
            }

            holder.setText(com.solnevex.parking.R.id.tv_name, StringUtils.getShowCarName(parkingCard.getCarNum()));
            holder.setText(com.solnevex.parking.R.id.tv_parking_name, parkingCard.getAreaName());
            // The apply time shown by default; statuses 6, 8, 9 and 10 replace it below with the
            // expiry date.
            holder.setText(com.solnevex.parking.R.id.tv_time, "申请时间：" + DateUtil.format(parkingCard.getApplyTime(),DateUtil.PATTERN_YMD_HMS));

            final TextView tvRenewals = holder.getView(com.solnevex.parking.R.id.tv_renewals);
            // Rows are recycled, so the button, tip, reason and stop views are reset on every
            // bind; otherwise a row would keep the state of the card shown in it before.
            tvRenewals.setEnabled(true);
            tvRenewals.setVisibility(View.VISIBLE);

            holder.setVisible(com.solnevex.parking.R.id.tv_card_tip,false);
            holder.setVisible(com.solnevex.parking.R.id.ll_reason,false);
            holder.setVisible(com.solnevex.parking.R.id.tv_stop,false);
            final int auditStatus = parkingCard.getAuditStatus();
            final int status = parkingCard.getCardCodeExpireTimeStatus();
            // Maps the audit status to the state label and the button: 0 and 1 under review, 2 and
            // 4 rejected, 3 and 5 awaiting payment, 6, 8, 9 and 10 issued, 7 disabled, and 11 stop
            // in effect.
            switch (auditStatus) {
                case 0:
                case 1://待审批
                    holder.setText(com.solnevex.parking.R.id.tv_state, "审批中");
                    tvRenewals.setText("查看进度");
                    tvRenewals.setTextColor(ContextCompat.getColor(mContext,com.solnevex.parking.R.color.text_gray_8));  //灰色
                    tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.gray_big_frame_selector);
                    break;
                case 2://审批拒绝
                case 4:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "审批未通过");
                    tvRenewals.setText("修改");
                    tvRenewals.setTextColor(ContextCompat.getColor(mContext,com.solnevex.parking.R.color.new_dark_orange));  //橘色
                    tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.orange_big_frame_selector);
                    //拒绝理由
                    holder.setVisible(com.solnevex.parking.R.id.ll_reason,true);
                    // Set and then overwritten just below: status 2 shows the company remark and
                    // status 4 shows the park remark.
                    holder.setText(com.solnevex.parking.R.id.tv_reason,parkingCard.getParkRemark());
                    if(auditStatus == 2){
                        holder.setText(com.solnevex.parking.R.id.tv_reason,parkingCard.getCompanyRemark());
                    }else{
                        holder.setText(com.solnevex.parking.R.id.tv_reason,parkingCard.getParkRemark());
                    }
                    break;
                case 3://待支付
                case 5:
                    holder.setText(com.solnevex.parking.R.id.tv_state, "待支付");
                    tvRenewals.setText("缴纳费用");
                    tvRenewals.setTextColor(ContextCompat.getColor(mContext,com.solnevex.parking.R.color.new_dark_orange));  //橘色
                    tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.orange_big_frame_selector);
                    break;
                case 6://已生效
                case 8:
                case 9:
                case 10:
                    tvRenewals.setText("续费");
                    tvRenewals.setTextColor(ContextCompat.getColor(mContext,com.solnevex.parking.R.color.new_dark_orange));  //橘色
                    tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.orange_big_frame_selector);
                    holder.setText(com.solnevex.parking.R.id.tv_time, "有效期至：" +
                            DateUtil.format(parkingCard.getCardCodeExpireTime(),DateUtil.PATTERN_YMD));
                    // For issued cards, status holds the expiry state: with status 0, audit 6 or 8
                    // reads as in force and audit 9 or 10 reads as opened manually, and both get a
                    // stop button when showStop is set. Status 1 adds a renew tip and status 2
                    // marks the card void.
                    if((auditStatus == 6 || auditStatus == 8) && status == 0){
                        holder.setText(com.solnevex.parking.R.id.tv_state,"已生效");
                        if(showStop){
                            holder.setVisible(com.solnevex.parking.R.id.tv_stop,true);
                        }
                    } else if (status ==0) {
                        holder.setText(com.solnevex.parking.R.id.tv_state, "人工开卡");
                        if(showStop){
                            holder.setVisible(com.solnevex.parking.R.id.tv_stop,true);
                        }
                    } else if(status == 1){
                        holder.setText(com.solnevex.parking.R.id.tv_state, "已过期");
                        holder.setText(com.solnevex.parking.R.id.tv_card_tip, "请及时续费");
                        holder.setVisible(com.solnevex.parking.R.id.tv_card_tip,true);
                    }else if(status == 2){
                        // A void card's button is relabelled for reapplication, and the click
                        // handler below checks the same status 2.
                        tvRenewals.setText("重新办理");
                        holder.setText(com.solnevex.parking.R.id.tv_state, "月卡已作废");
                        holder.setText(com.solnevex.parking.R.id.tv_card_tip, "请重新办理停车月卡");
                        holder.setVisible(com.solnevex.parking.R.id.tv_card_tip,true);
                    }
                    break;
                case 7://禁用
                    holder.setText(com.solnevex.parking.R.id.tv_state, "已禁用");
                    // The button is hidden and disabled for disabled cards, and the click handler
                    // has no branch for status 7.
                    tvRenewals.setVisibility(View.GONE);
                    tvRenewals.setEnabled(false);
                    tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.round_gray);
                    break;
                case 11://报停生效中
                    holder.setText(com.solnevex.parking.R.id.tv_state, "报停生效中");
                    tvRenewals.setVisibility(View.GONE);
                    break;
                default:
                    // Unknown statuses hide the button, and no click branch matches them.
                    tvRenewals.setVisibility(View.GONE);
                    break;
            }

            // The branches use the auditStatus and status captured at this bind, so they match the
            // labels set above.
            tvRenewals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(auditStatus == 0 || auditStatus == 1){//查看审批进度
                        postClick(parkingCard);
                    }else if(auditStatus == 2 || auditStatus == 4){//审批拒绝才能修改
                        ZLLogger.debug("修改");
                        Intent intent = new Intent(mContext, ParkApplyCardActivity.class);
                        // The whole record is passed under its simple class name as the key, so
                        // the application screen opens pre-filled for editing.
                        intent.putExtra(ParkingCardRecord.class.getSimpleName(),parkingCard);
                        startActivityForResult(intent,ZLConstants.REQUEST_REFRESH);
                    }else if(auditStatus == 3 || auditStatus == 5){// 待支付
                        ZLLogger.debug("缴纳费用");
                        Intent intentF = new Intent(mContext, ParkCardRenewActivity.class);
                        intentF.putExtra("monthcard_id",parkingCard.getId());
                        // The order status "0" marks a first payment, unlike the "1" that the
                        // renewal branch below sends to the same screen.
                        intentF.putExtra("order_status","0");
                        intentF.putExtra("month_card_type",mMonthCardType);
                        startActivityForResult(intentF,ZLConstants.REQUEST_REFRESH);
                    }else if(auditStatus == 6
                            || auditStatus == 8
                            || auditStatus == 9
                            || auditStatus == 10){
                        if(status == 2){
                            Intent intentR = new Intent(mContext, ParkApplyCardActivity.class);
                            intentR.putExtra(ParkingCardRecord.class.getSimpleName(),parkingCard);
                            // The "old" flag marks this as a new application for a void card.
                            intentR.putExtra("old", true);
                            startActivityForResult(intentR,ZLConstants.REQUEST_REFRESH);
                        }else{
                            Intent intentP = new Intent(getActivity(), ParkCardRenewActivity.class);
                            intentP.putExtra("monthcard_id", parkingCard.getId());
                            // The order status "1" marks a renewal of an existing card.
                            intentP.putExtra("order_status","1");
                            intentP.putExtra("month_card_type",mMonthCardType);
                            startActivityForResult(intentP,ZLConstants.REQUEST_REFRESH);
                        }
                    }
                }
            });

            // Attached on every bind, but tv_stop is visible only in the in-force branches above.
            holder.setOnClickListener(com.solnevex.parking.R.id.tv_stop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addParkMonthCardStopCheck(parkingCard);
                }
            });

            // This listener is attached for every card type, so a tap on the button goes through
            // here.
            holder.setOnClickListener(com.solnevex.parking.R.id.tv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes through a confirmation dialog, and deleteParkMonthCard runs
                    // only after the confirm button is pressed.
                    final ZLBaseDialog dialog = new ZLBaseDialog(getActivity());
                    dialog.builderSelectTipDialog();
                    dialog.setTitle("删除月卡视为完全注销，是否继续？");
                    dialog.setConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request is sent.
                            dialog.dismiss();
                            deleteParkMonthCard(parkingCard);
                        }
                    });
                    dialog.show();
                }
            });

        }
    }
    //申请或者续费返回刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared REQUEST_REFRESH code with an OK result reloads the list; a cancelled
        // child screen leaves the list as it is.
        if(requestCode == ZLConstants.REQUEST_REFRESH && resultCode == Activity.RESULT_OK){
            onRefresh();//刷新
        }
    }
}
