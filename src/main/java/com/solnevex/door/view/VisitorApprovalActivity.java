/*
 * Lists visitor applications for the current park and company in a paged, pull-to-refresh list,
 * and lets the user approve or refuse each one. Pages come from a GET request in getAll. Page 1
 * replaces the list and later pages append to it. The fields currentPage and totalPager are shared
 * by the refresh, load-more and error paths, and onDataError steps the page back after a failure.
 * Tapping a row opens a dialog whose choices post an audit result through companyApproval, after
 * which the list reloads from page 1. It also reloads when the detail screen returns result code
 * 0x42.
 */
package com.solnevex.door.view;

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
import com.solnevex.door.bean.VisitorItem;
import com.solnevex.door.bean.VisitorList;
import com.solnevex.door.utils.ZLDoorDialog;
import com.solnevex.door.view.company.VisitorCompanyDetailActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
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

/**
 * Registered as both refresh and load-more listener of the swipe layout in initRecyclerView, so a
 * pull-down calls onRefresh and a pull-up calls onLoadMore.
 */
public class VisitorApprovalActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView           mTvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView       mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView         mSwipeLoadMoreFooter;
    @BindView(R.id.tv_options)
    SwipeToLoadLayout  mSwipeToLoadLayout;

    private              VisitorApprovalAdapter     mAdapter;
    /**
     * Backing list shared by the adapter and the click handlers; it is changed in place with clear
     * and addAll so the adapter keeps the same instance, and click positions index straight into
     * it.
     */
    private              List<VisitorItem>          mVisitorItems = new ArrayList<>();
    private              EmptyWrapper               mEmptyWrapper;
    /**
     * Shown when a request fails or returns no items and hidden when a page brings items; its
     * visibility is set by hand in getAll's callbacks.
     */
    private              View                       emptyView;

    /**
     * 1-based page number sent as pageIndex; totalPager holds the pageCount of the last successful
     * response and starts at 1, so a load-more before any response stops at once.
     */
    private int currentPage = 1;
    private int totalPager  = 1;
    /**
     * True only for the first request in initData, where it is passed as the last argument of
     * NetHelper.reqGet; refresh and load-more always pass false.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.door_visitor_approval);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("访客审核");
        initRecyclerView();
        getAll(load);
        load = false;
    }

    private void initRecyclerView() {
        //设置背景
        mSwipeTarget.setBackgroundResource(R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mAdapter = new VisitorApprovalAdapter(this, R.layout.door_visitor_record_item, mVisitorItems);
        // The RecyclerView gets the wrapper, not mAdapter, so data changes must be announced on
        // mEmptyWrapper as getAll does.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        // Starts hidden so the list does not show as empty before the first response arrives.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无访客申请!");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, VisitorCompanyDetailActivity.class);
                // position indexes mVisitorItems directly; the result comes back to
                // onActivityResult under request code 0x42.
                intent.putExtra("visitor_apply_id", mVisitorItems.get(position).getVisitor_apply_id());
                startActivityForResult(intent, 0x42);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The spinner is stopped before the request rather than in its callback, and the
        // end-of-list state is cleared so load-more works again after a refresh.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the step gives 4, which exceeds 3, so the
        // page is set back to 3, no request is sent and the footer shows the end.
        currentPage++;
        mSwipeToLoadLayout.setLoadingMore(false);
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
        // currentPage is sent as text; the other parameters are a fixed audit_status value and the
        // stored park and company ids.
        reqParams.put("pageIndex", currentPage + "");
        reqParams.put("pageSize", ZLConstants.PAGESIZE);
        reqParams.put("audit_status", -1);
        reqParams.put("park_id", SharedUtils.getParkId(mActivity));
        reqParams.put("company_id", SharedUtils.getCompanyId(mActivity));
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result leaves the list, the indicators and the page count
                // untouched.
                VisitorList visitorList = JSONObject.parseObject(result.getRepData(), VisitorList.class);
                if (visitorList != null) {
                    totalPager = visitorList.getPageCount();
                    // Page 1 replaces the list so a refresh drops stale rows; later pages are
                    // appended.
                    if (currentPage == 1) {
                        mVisitorItems.clear();
                    }
                    if (visitorList.getItems() != null && visitorList.getItems().size() > 0) {
                        mVisitorItems.addAll(visitorList.getItems());
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // An empty page marks the end of the list and shows the empty view.
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // The notification goes to the wrapper because it is the adapter attached to
                    // the RecyclerView.
                    mEmptyWrapper.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    // Example: with pageCount 2 and currentPage 2, the footer shows the end as
                    // soon as the last page arrives.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure the list is kept as it was; the empty view and the indicators change,
                // and a failed later page is stepped back.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // Handled like onError: the empty view is shown, the indicators are stopped and
                // the page is stepped back.
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }

    /**
     * Stops whichever indicator is active, so the layout is not left spinning after a failed
     * request. A failed later page is stepped back.
     */
    public void onDataError() {
        // Example: if loading page 3 fails, currentPage returns to 2, so the next pull-up requests
        // page 3 again; page 1 is never stepped below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Binds each VisitorItem to a row of door_visitor_record_item and sends row taps to
     * showApprovalDialog.
     */
    private class VisitorApprovalAdapter extends CommonAdapter<VisitorItem> {

        private VisitorApprovalAdapter(Context context, int layoutId, List<VisitorItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final VisitorItem item, int position) {
            holder.setText(R.id.tv_name, "【" + item.getVisit_goal() + "】" + item.getVisitor_user_tel());
            holder.setText(R.id.tv_time, String.format("%s创建", item.getApply_time()));
            final View convertView = holder.getConvertView();

            //设置字体灰色
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mActivity, R.color.light_black));
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mActivity, R.color.light_black));
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mActivity, R.color.text_hint_gray));
            // The gray text and white background are set again on every bind because rows are
            // recycled; without them a row that once showed a pending item would keep the red
            // styling.
            convertView.setBackgroundResource(R.drawable.white_shape_selector);

            // audit_status 0 is shown as pending in red, 1 as reviewed, and any other value as
            // expired.
            if (item.getAudit_status() == 0) {
                holder.setText(R.id.tv_state, "待审核");
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mActivity, R.color.apex_red));
                holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mActivity, R.color.apex_red));
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mActivity, R.color.apex_red));
                convertView.setBackgroundResource(R.drawable.apex_red_shape_selector);
            } else if (item.getAudit_status() == 1) {
                holder.setText(R.id.tv_state, "已审核");
            } else {
                holder.setText(R.id.tv_state, "已过期");
            }

            // A new listener is set on each bind and captures this row's item, so the dialog acts
            // on the item currently shown.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showApprovalDialog(item);
                }
            });
        }
    }

    /**
     * Of the two listeners given to builderApprovalDialog, the first opens a reason dialog and
     * refuses with status 4, and the second approves with status 1 and an empty reason; each
     * dismisses this dialog first.
     */
    private void showApprovalDialog(final VisitorItem item) {
        final ZLDoorDialog dialog = new ZLDoorDialog(VisitorApprovalActivity.this);
        dialog.builderApprovalDialog(item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderEditTipDialog("请输入拒绝原因");
                zlDialog.setTitle("拒绝原因");
                zlDialog.setConfirm("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reason = zlDialog.getEditText().getText().toString();
                        // The reason dialog stays open on invalid input: an empty text or one
                        // longer than 50 characters only shows a toast.
                        if (StringUtils.isEmpty(reason)) {
                            ToastUtils.toast("内容不能为空");
                        } else if (reason.length() > 50) {
                            ToastUtils.toast("拒绝原因不能超过 50 个字");
                        } else {
                            zlDialog.dismiss();
                            companyApproval(item.getVisitor_apply_id(), 4, reason);
                        }
                    }
                });
                zlDialog.show();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                companyApproval(item.getVisitor_apply_id(), 1, "");
            }
        });

        dialog.show();
    }

    /**
     * Posts the audit result for one application to the gateway; on success it shows a toast by
     * status (1 approved, anything else refused) and reloads from page 1 through onRefresh.
     */
    private void companyApproval(String visitor_apply_id, final int status, String reason) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/visitorApply/companyApproval");
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("applyId", visitor_apply_id);
        // An empty reason, as sent on approval, leaves auditRemark out of the request.
        if (StringUtils.isNotEmpty(reason)) {
            reqParams.put("auditRemark", reason);
        }
        reqParams.put("auditStatus", status);
        NetHelper.reqPostGateway(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (1 == status) {
                    ToastUtils.toast("已通过");
                } else {
                    ToastUtils.toast("已拒绝");
                }
                onRefresh();
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 0x42; any other result leaves the list
        // as it is.
        if (requestCode == 0x42 && resultCode == 0x42) {
            onRefresh();
        }
    }
}
