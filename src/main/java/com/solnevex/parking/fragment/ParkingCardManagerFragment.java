/*
 * Shows a paged list of parking month-card applications for one company, grouped under date
 * headers, and lets the user approve or refuse pending ones. The company id and audit status come
 * from the fragment's bundle and go with every page request, along with the saved park id and the
 * search text. Pull-to-refresh, a submitted search and an OK result from the detail screen all
 * call onRefresh, which restarts at page one. Load-more advances mCurrentPage, and onSuccessData
 * either replaces or appends rows in mParkingCardRecords, the list the adapter renders. After an
 * approve or refuse is posted, the list reloads from page one.
 */
package com.solnevex.parking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.LimitClickListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.HeadRefreshRvLayout;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.solnevex.parking.view.ParkingCardDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkingCardManagerFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.male)
    EditText mEtSearch;
    @BindView(R.id.female)
    HeadRefreshRvLayout mHeadRefreshRvLayout;
    private ParkingCardAdapter mParkingCardAdapter;
    /**
     * Also the adapter's data list, so rows are changed in place and the layout is notified
     * instead of a new list being handed over.
     */
    private List<ParkingCardRecord> mParkingCardRecords = new ArrayList<>();
    /**
     * Total page count from the last successful response. It starts at 1, so a load-more before
     * any response treats the list as a single page.
     */
    private int mTotalPager = 1;
    private int mCurrentPage = 1;
    /**
     * Sent as the filter parameter. It stays empty until the user submits a search from the
     * keyboard, and it is kept across later refreshes and page loads.
     */
    private String mFilter = "";
    private String mCompanyId ;
    /**
     * Audit status sent with every list request, read from the bundle; getInt gives 0 when the key
     * is absent.
     */
    private int auditStatus;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.parking.R.layout.parking_card_manager_home,container,false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        this.mCompanyId = bundle.getString("company_id");
        this.auditStatus = bundle.getInt("audit_status");
    }

    @Override
    protected void initData() {
        // bindAdapter has to run before the first request, and before initWidget, which attaches
        // listeners to the adapter created there.
        bindAdapter();
        getCompanyPageList();
    }

    @Override
    protected void initWidget(View parentView) {
        // Relies on mParkingCardAdapter already existing, which means initData must have run
        // before this method.
        mParkingCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ParkingCardDetailActivity.class);
                // The position indexes mParkingCardRecords directly, which is valid because the
                // adapter renders that same list.
                intent.putExtra("car_monthcard_id",mParkingCardRecords.get(position).getId());
                // The detail screen is started for a result so that onActivityResult can reload
                // the list when it returns.
                startActivityForResult(intent,ZLConstants.REQUEST_REFRESH);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mFilter = v.getText().toString();
                    // A search restarts from page one with the new filter.
                    onRefresh();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void bindAdapter(){
        mParkingCardAdapter = new ParkingCardAdapter(getActivity(),com.solnevex.parking.R.layout.parking_card_manager,mParkingCardRecords);
        mHeadRefreshRvLayout.setRvAdapter(mParkingCardAdapter,"暂无申请记录");
        mHeadRefreshRvLayout.setRvBackGround(com.solnevex.parking.R.color.background);
        mHeadRefreshRvLayout.setOnRefreshListener(this);
        mHeadRefreshRvLayout.setOnLoadMoreListener(this);
    }
    private class ParkingCardAdapter extends CommonAdapter<ParkingCardRecord>{

        private ParkingCardAdapter(Context context, int layoutId, List<ParkingCardRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ParkingCardRecord item, int position) {
            View convertView =holder.getConvertView();
            String time = DateUtil.format(item.getApplyTime(), DateUtil.PATTERN_Z);
            // A header row is shown for the first item and whenever an item's apply date differs
            // from the previous item's. Items sharing a date therefore sit under one header; for
            // example, dates A, A, B give header, no header, header. The tag on the row view
            // records which case applied (1 for the first row, 2 for a new date, 3 for the same
            // date), and the content description carries the formatted date.
            if(position == 0){
                holder.setVisible(com.solnevex.parking.R.id.stick_header,true).setText(com.solnevex.parking.R.id.tv_header, time);
                convertView.setTag(1);
            }
            else if(!isFirstPositionForSection(position)) {
                holder.setVisible(com.solnevex.parking.R.id.stick_header,true).setText(com.solnevex.parking.R.id.tv_header, time);
                convertView.setTag(2);
            }else {
                holder.setVisible(com.solnevex.parking.R.id.stick_header,false);
                convertView.setTag(3);
            }
            convertView.setContentDescription(time);
            holder.setText(com.solnevex.parking.R.id.name, item.getCreateUserName());
            // Both branches set visibility because recycled rows keep the previous item's state.
            // The type marker appears only for month-card type 1, and the activation marker only
            // for activate type 2.
            if (item.getMonthcardType() == 1){
                holder.setVisible(com.solnevex.parking.R.id.tv_type, true);
            }else {
                holder.setVisible(com.solnevex.parking.R.id.tv_type, false);
            }
            if (item.getActivateType() == 2){
                holder.setVisible(com.solnevex.parking.R.id.tv_activate, true);
            }else {
                holder.setVisible(com.solnevex.parking.R.id.tv_activate, false);
            }
            holder.setText(com.solnevex.parking.R.id.car_num,StringUtils.getShowCarName(item.getCarNum()));
            setCardSate(holder,item);
            // Approve sends status 1 with an empty reason for this item's id. LimitClickListener's
            // own onClick runs first through super.
            holder.setOnClickListener(com.solnevex.parking.R.id.agree, new LimitClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    auditingParkingCard(1,"",item.getId());
                }
            });
            holder.setOnClickListener(com.solnevex.parking.R.id.refuse, new LimitClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderEditTipDialog();
                    zlDialog.setTitle("拒绝原因");
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the reason is checked. An empty reason only
                            // shows a toast, and the user has to tap refuse again.
                            zlDialog.dismiss();
                            String reason = zlDialog.getEditText().getText().toString();
                            if (StringUtils.isEmpty(reason)){
                                ToastUtils.longToast("请输入拒绝原因！");
                            }else {
                                // Refusal is sent as status 2 with the entered text as the reason.
                                auditingParkingCard(2,reason,item.getId());
                            }
                        }
                    });
                    zlDialog.show();
                }
            });
        }
        /**
         * Returns true when this item's apply date falls on the same day as the previous item's,
         * as judged by DateUtil.isSameDate. Position 0 has no previous item and returns false.
         */
        private boolean isFirstPositionForSection(int position){
            boolean isSameData = false;
            if(position == 0)
                return isSameData;
            Date nowDate = mParkingCardRecords.get(position).getApplyTime();
            Date forDate = mParkingCardRecords.get(position - 1).getApplyTime();
            return DateUtil.isSameDate(nowDate,forDate);
        }
    }

    /**
     * All three controls are reset first because recycled rows keep the previous item's
     * visibility. Only status 0 shows the approve and refuse buttons and hides the result text.
     * Every other status shows a text label, some labels are shared (2 and 4, 3 and 5, 9 and 10),
     * and unknown values clear the text.
     */
    private void setCardSate(ViewHolder holder,ParkingCardRecord item){
        holder.setVisible(com.solnevex.parking.R.id.agree,false);
        holder.setVisible(com.solnevex.parking.R.id.refuse,false);
        holder.setVisible(com.solnevex.parking.R.id.result,true);
        int auditingResult = item.getAuditStatus();
        switch (auditingResult){
            case 0:
                holder.setVisible(com.solnevex.parking.R.id.agree,true);
                holder.setVisible(com.solnevex.parking.R.id.refuse,true);
                holder.setVisible(com.solnevex.parking.R.id.result,false);
                break;
            case 1:
                holder.setText(com.solnevex.parking.R.id.result,"待物业审核");
                break;
            case 2:
                //拒绝
                holder.setText(com.solnevex.parking.R.id.result,"已拒绝");
                break;
            case 3:
                //已通过
                holder.setText(com.solnevex.parking.R.id.result,"已通过");
                break;
            case 4:
                //拒绝
                holder.setText(com.solnevex.parking.R.id.result,"已拒绝");
                break;
            case 5:
                //已通过
                holder.setText(com.solnevex.parking.R.id.result,"已通过");
                break;
            case 6:
                holder.setText(com.solnevex.parking.R.id.result,"已支付");
                break;
            case 7:
                holder.setText(com.solnevex.parking.R.id.result,"已禁用");
                break;
            case 8:
                holder.setText(com.solnevex.parking.R.id.result,"已生效");
                break;
            case 9:
                holder.setText(com.solnevex.parking.R.id.result,"人工开卡");
                break;
            case 10:
                holder.setText(com.solnevex.parking.R.id.result,"人工开卡");
                break;
            default:
                holder.setText(com.solnevex.parking.R.id.result,"");
        }
    }

    public void onSuccessData(Result<ParkingCardRecord> result) {
        // A null result changes nothing, including the refresh and load-more indicators. On page
        // one the existing rows are cleared before appending, so a refresh replaces the list.
        if (result != null) {
            mTotalPager = result.getTotalPage();
            if (mCurrentPage == 1)
                mParkingCardRecords.clear();
            if (result.getRows() != null && result.getRows().size() > 0) {
                mParkingCardRecords.addAll(result.getRows());
                // The title tip always shows the date of the first row in the whole list, not of
                // the page just loaded.
                String time =  DateUtil.format(mParkingCardRecords.get(0).getApplyTime(),DateUtil.PATTERN_Z);
                mHeadRefreshRvLayout.setTitleTip(time);
            } else {
                // An empty page stops further load-more.
                mHeadRefreshRvLayout.setLoadMoreEnd(true);
            }
            mHeadRefreshRvLayout.setLoadingMore(false);
            mHeadRefreshRvLayout.setRefreshing(false);
            // Reaching the total page count also ends load-more. With a totalPage of 3, for
            // example, the response for page 3 sets this even when it has rows.
            if (mCurrentPage == mTotalPager)
                mHeadRefreshRvLayout.setLoadMoreEnd(true);
            mHeadRefreshRvLayout.notifyDataSetChanged();
        }
    }

    public void onError() {
        mHeadRefreshRvLayout.setLoadingMore(false);
        mHeadRefreshRvLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Clearing the end flag lets paging resume after an earlier load reached the last page.
        mHeadRefreshRvLayout.setLoadMoreEnd(false);
        getCompanyPageList();
    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the check. If it passes the total, it is pulled back; for
        // example, with total 2 and current 2, it goes to 3 and then back to 2. This keeps the
        // page valid for a later load-more or for the error rollback.
        mCurrentPage++;
        if (mCurrentPage <= mTotalPager) {
            getCompanyPageList();
        } else {
            mCurrentPage = mTotalPager;
            mHeadRefreshRvLayout.setLoadingMore(false);
            mHeadRefreshRvLayout.setLoadMoreEnd(true);
        }
    }
    /**
        * @Despreiption 开卡列表
        */
    private void getCompanyPageList() {
        // Every parameter is read when this runs, so mCurrentPage and mFilter must already be set
        // by the caller.
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/getCompanyPageList");
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("parkId",park_id);
        params.put("pageNo",mCurrentPage);
        params.put("pageSize",ZLConstants.PAGESIZE);
        params.put("filter",mFilter);
        params.put("companyId",mCompanyId);
        params.put("auditStatus",auditStatus);
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {

                Result<ParkingCardRecord> data = ZLJson.page(res.getRepData(),ParkingCardRecord.class);
                onSuccessData(data);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Rolling the page back on failure makes the next load-more request the same page
                // again. Page 1 is never decremented.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                ParkingCardManagerFragment.this.onError();
            }
        }, true);
    }
    /**
            * @Despreiption 审核开卡
     */
    private void auditingParkingCard(int status,String reason,Long id) {
        // A status of 1 approves and 2 refuses, and the reason travels as the company remark.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardAudit");
        Map<String,Object> params = new HashMap<String,Object>();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("parkId",parkId);
        params.put("auditStatus",status);
        params.put("companyRemark",reason);
        User user = SharedUtils.getUser(mContext);
        // Without a saved user nothing is sent and no message appears. Otherwise the request
        // carries the acting user's id and name along with the record id.
        if (null != user){
            params.put("companyUserId",user.getUser_id());
            params.put("companyUserName",user.getUser_name());
            params.put("id",id);
            NetHelper.reqPostGateway(mContext,url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("审核完成！");
                        // After a successful audit the list reloads from page one so that the row
                        // shows its new status.
                        onRefresh();
                    }
                },true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen reloads the list. Any other return leaves
        // it as it is.
        if (requestCode == ZLConstants.REQUEST_REFRESH && resultCode == Activity.RESULT_OK){
            onRefresh();
        }
    }
}
