/*
 * Shows a paged list of visitor applications for the stored park and company, filtered by audit
 * status, and lets the user approve or reject pending ones. The first load, pull-to-refresh and
 * load-more all go through getAll, which fetches the page held in currentPage. On success it
 * replaces the list for page 1 or appends to it for later pages, then refreshes the wrapped
 * adapter. Failures roll the page number back through onDataError. Approving or rejecting posts to
 * a separate gateway endpoint and then reloads from page 1, as does returning from the detail
 * screen with the matching result code.
 */
package com.solnevex.door.frm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.VisitorItem;
import com.solnevex.door.bean.VisitorList;
import com.solnevex.door.view.company.VisitorCompanyDetailActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    //审核状态筛选，作为 audit_status 传给接口，默认 -1
    private int type;
    /**
     * Inner adapter over mVisitorItems; the RecyclerView displays it through mEmptyWrapper, not
     * directly.
     */
    private ReadilyPhotoAdapter mPhotoAdapter;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.tv_options)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Shared backing list: the adapter reads it in place, getAll clears it on page 1 and appends
     * later pages, and the item click indexes it by position.
     */
    private List<VisitorItem> mVisitorItems = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * currentPage is the 1-based page last requested; totalPager is the page count from the last
     * successful response and caps load-more.
     */
    private int currentPage = 1;
    private int totalPager = 1;
    /**
     * True only until the first onLoadData, so only that first fetch passes true as the show flag
     * to NetHelper.reqGet.
     */
    private boolean load = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.door.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // With a bundle lacking the key, type becomes -1; with a null bundle it keeps its
            // field default of 0.
            type = bundle.getInt("type", -1);
        }
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Always restarts from page 1, so the response replaces the list instead of appending.
        currentPage = 1;
        getAll(load);
        load = false;
    }

    private void initRecyclerView() {
        mSwipeTarget.setBackgroundResource(com.solnevex.door.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mPhotoAdapter = new ReadilyPhotoAdapter(mContext, com.solnevex.door.R.layout.item_frm_visitor_main, mVisitorItems);
        // The empty view reaches the screen only through this wrapper; it starts GONE and getAll
        // switches its visibility from each response.
        mEmptyWrapper = new EmptyWrapper(mPhotoAdapter);
        emptyView = View.inflate(mContext, com.solnevex.door.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);
        TextView empty_tv = (TextView) emptyView.findViewById(com.solnevex.door.R.id.empty_tv);
        empty_tv.setText("暂无访客申请!");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        // The fragment is both refresh and load-more listener, so the swipe gestures call
        // onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View v) {
        super.initWidget(v);
        // mPhotoAdapter is created in initRecyclerView, so that must have run first or this call
        // throws NullPointerException.
        mPhotoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), VisitorCompanyDetailActivity.class);
                // The listener is set on the inner adapter, so position indexes mVisitorItems
                // directly.
                intent.putExtra("visitor_apply_id", mVisitorItems.get(position).getVisitor_apply_id());
                // The same 0x42 is checked in onActivityResult, where a result code of 0x42
                // reloads the list.
                startActivityForResult(intent, 0x42);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The refresh indicator is cleared at once rather than when the response arrives, and the
        // end-of-list footer is reset because paging starts over.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        mSwipeToLoadLayout.setLoadingMore(false);
        // Example: with totalPager 3 and currentPage 3, the increment gives 4, which exceeds 3, so
        // no request is sent; the page is set back to 3 and the footer shows the end.
        if (currentPage <= totalPager) {
            getAll(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/Visitor/GetVisitorApplyPageList");
        HttpParams reqParams = new HttpParams();
        // pageIndex is sent as a string; the other fields come from the page size constant, the
        // type filter, and the park and company ids stored in SharedUtils.
        reqParams.put("pageIndex", currentPage + "");
        reqParams.put("pageSize", ZLConstants.PAGESIZE);
        reqParams.put("audit_status", type);
        reqParams.put("park_id", SharedUtils.getParkId(getActivity()));
        reqParams.put("company_id", SharedUtils.getCompanyId(getActivity()));
        NetHelper.reqGet(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    VisitorList visitorList = JSONObject.parseObject(result.getRepData(), VisitorList.class);
                    if (visitorList != null) {
                        // The page count is stored on every success so the next onLoadMore
                        // compares against the latest total.
                        totalPager = visitorList.getPageCount();
                        // Page 1 replaces the list, so a refresh never duplicates items; later
                        // pages append.
                        if (currentPage == 1) {
                            mVisitorItems.clear();
                        }
                        if (visitorList.getItems() != null && visitorList.getItems().size() > 0) {
                            mVisitorItems.addAll(visitorList.getItems());
                            emptyView.setVisibility(View.GONE);
                        } else {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        // Both indicators are cleared after the adapter update, whichever gesture
                        // started the request.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Example: a single-page result has pageCount 1, so page 1 marks the end
                        // at once; a pageCount of 0 never equals currentPage, so then only the
                        // empty branch above marks the end.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }

                    }
                } catch (Exception e) {
                    // A parse or UI exception is printed and swallowed, and currentPage is not
                    // rolled back here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both the error and the connection callback show the empty view and roll back
                // paging through onDataError.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }

    /**
     * Each indicator is reset only if it is active. A failed later page is stepped back.
     */
    public void onDataError() {
        if (currentPage > 1) {
            // Example: a failed page 3 leaves currentPage at 2, so the next onLoadMore asks for
            // page 3 again.
            currentPage--;
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /*企业审批访客申请 auditStatus:1 通过 4 拒绝*/
    private void companyApproval(String applyId, final int auditStatus, String reason) {
        // Unlike the paged GET in getAll, this posts a map body to the gateway URL through
        // reqPostGateway.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/visitorApply/companyApproval");
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("applyId", applyId);
        // auditRemark is sent only for a non-empty reason, so approvals, which pass "", carry no
        // remark.
        if (StringUtils.isNotEmpty(reason))
            reqParams.put("auditRemark", reason);
        reqParams.put("auditStatus", auditStatus);
        NetHelper.reqPostGateway(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // auditStatus is final so this callback can read it; any value other than 1 is
                // toasted as a rejection.
                if (1 == auditStatus) {
                    ToastUtils.toast("已通过");
                } else {
                    ToastUtils.toast("已拒绝");
                }
                // Reloads from page 1 so the changed application shows its new status.
                onRefresh();
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 0x42; any other request or result code leaves the list as it is.
        if(requestCode==0x42&&resultCode==0x42){
            onRefresh();
        }
    }

    private class ReadilyPhotoAdapter extends CommonAdapter<VisitorItem> {
        private ReadilyPhotoAdapter(Context context, int layoutId, List<VisitorItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final VisitorItem visitorItem, int position) {
            holder.setText(com.solnevex.door.R.id.work_name, visitorItem.getVisitor_user_name());
            holder.setText(com.solnevex.door.R.id.visitor_addr, "访问地址：" + visitorItem.getBuilding_name());
            holder.setText(com.solnevex.door.R.id.user_tel, "" + visitorItem.getVisitor_user_tel());
            holder.setOnClickListener(com.solnevex.door.R.id.user_tel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the phone number passes it to PermissionUtils.requestCall with the
                    // hosting activity.
                    PermissionUtils.requestCall(getActivity(), visitorItem.getVisitor_user_tel());
                }
            });
            // Sets the bare apply time; the pending case below overwrites it with a labelled
            // version.
            holder.setText(com.solnevex.door.R.id.time, visitorItem.getApply_time());
            // Rows are reused, so the action row, address and phone are hidden on every bind and
            // only the pending case shows them again.
            holder.getView(com.solnevex.door.R.id.bottom_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.door.R.id.visitor_addr).setVisibility(View.GONE);
            holder.getView(com.solnevex.door.R.id.user_tel).setVisibility(View.GONE);
            // Status 0 gets an empty status label plus the action row, address and phone; statuses
            // 1 to 5 only set label text and color, and any other value leaves the status view as
            // it was last set.
            switch (visitorItem.getAudit_status()) {
                case 0:
                    holder.setText(com.solnevex.door.R.id.time, "申请时间：" + visitorItem.getApply_time());
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.park_first_gray));
                    holder.setText(com.solnevex.door.R.id.status, "");
                    holder.getView(com.solnevex.door.R.id.bottom_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.door.R.id.visitor_addr).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.door.R.id.user_tel).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.travel_blue));
                    holder.setText(com.solnevex.door.R.id.status, "有效");
                    break;
                case 2:
                    holder.setText(com.solnevex.door.R.id.status, "禁用");
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.company_orange));
                    break;
                case 3:
                    holder.setText(com.solnevex.door.R.id.status, "过期");
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.park_first_gray));
                    break;
                case 4:
                    holder.setText(com.solnevex.door.R.id.status, "已拒绝");
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.order_confirm));
                    break;
                case 5:
                    holder.setText(com.solnevex.door.R.id.status, "审核失效");
                    holder.setTextColor(com.solnevex.door.R.id.status, ContextCompat.getColor(getActivity(), com.solnevex.door.R.color.park_first_gray));
                    break;
            }
            holder.setOnClickListener(com.solnevex.door.R.id.order_orange, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Approval sends status 1 with an empty reason.
                    companyApproval(visitorItem.getVisitor_apply_id(), 1, "");
                }
            });
            holder.setOnClickListener(com.solnevex.door.R.id.order_gray, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejection first asks for a reason in an edit dialog, whose confirm handler
                    // checks it.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderEditTipDialog("请输入拒绝原因");
                    zlDialog.setTitle("拒绝原因");
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String reason = zlDialog.getEditText().getText().toString();
                            // The dialog stays open on an empty or over-long reason; it is
                            // dismissed and status 4 sent only for a reason of 1 to 50 characters.
                            if (reason == null || "".equals(reason)) {
                                ToastUtils.toast("内容不能为空");
                            } else {
                                if (reason.length() > 50) {
                                    ToastUtils.toast("拒绝原因不能超过 50 个字");
                                    return;
                                }
                                zlDialog.dismiss();
                                companyApproval(visitorItem.getVisitor_apply_id(), 4, reason);
                            }
                        }
                    });
                    zlDialog.show();
                }
            });
        }
    }
}
