/*
 * Lists the current park's visit invitations page by page and lets the user share one of them.
 * getDataAll requests the page held in currentPage. onSuccessList merges that page into list,
 * replacing the rows on page 1 and appending on later pages, and the EmptyWrapper around
 * ModelCommonAdapter redraws from that same list. onRefresh, onLoadMore and onDataError move
 * currentPage and stop the SwipeToLoadLayout spinners. Tapping a row starts a chain that shares
 * mVisitInvite: the detail request stores it, showShareDialog shows it, the dialog button calls
 * createShortUrl, and the returned link goes to shareMsg.
 */
package com.solnevex.door.view;

import android.content.Context;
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
import com.solnevex.door.bean.VisitInvite;
import com.solnevex.door.bean.VisitInviteList;
import com.solnevex.door.utils.ZLDoorDialog;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：访客记录界面
 */
public class VisitorRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Renders the rows, but mEmptyWrapper wraps it and is the adapter actually set on the
     * RecyclerView, so data changes are announced on the wrapper.
     */
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//内容
    @BindView(R.id.tv_options)
    public SwipeToLoadLayout swipeToLoadLayout;//刷新加载控件
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;//头部刷新样式
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;//尾部加载样式

    /**
     * Page count from the last successful response. onLoadMore compares it with currentPage, and
     * its starting value of 1 keeps an early load-more from advancing.
     */
    private int totalPager = 1;
    /**
     * 1-based number of the most recent page request; page 1 means the response replaces list
     * instead of extending it.
     */
    private int currentPage = 1;
    /**
     * ModelCommonAdapter holds this list by reference, so it is only cleared and filled in place,
     * never reassigned.
     */
    private List<VisitInvite> list = new ArrayList<>();
    private View emptyView;
    /**
     * True only until the first getDataAll call, so only the first onResume passes true as the
     * show flag.
     */
    private boolean load = true;
    /**
     * Invite from the last detail request; the dialog, short-link and share steps all read it and
     * do nothing while it is null.
     */
    private VisitInvite mVisitInvite;

    @Override
    public void setRootView() {
        setContentView(R.layout.door_visitor_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("邀请记录");

        // The adapter must exist before initEmptyView wraps it, so this call order matters.
        bindAdapter();
        initEmptyView();
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from page 1, so the response replaces the rows.
        currentPage = 1;
        // Clears any end-of-list state the footer kept from an earlier visit, since paging
        // restarts.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getDataAll(load);
    }

    /**
     * @Description:绑定适配器
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not attached here; initEmptyView wraps it and sets the wrapper on
        // swipeTarget.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.door_visitor_record_item, list);
    }

    /**
     * @Description:初始化空白页
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_record));

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the invite id is taken from the row; full details are fetched again before
                // sharing.
                VisitInvite visitInvite = list.get(position);
                getVisitInviteDetail(visitInvite.getVisitor_invite_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 数据适配器
     */
    private class ModelCommonAdapter extends CommonAdapter<VisitInvite> {

        private ModelCommonAdapter(Context context, int layoutId, List<VisitInvite> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, VisitInvite item, int position) {
            holder.setText(R.id.tv_name, item.getVisit_goal());
            holder.setText(R.id.tv_time, String.format("%s创建", item.getVisit_time()));
            // Colour is reset on every bind because holders are reused. The status code then picks
            // the label: 0 active, 1 cancelled, 2 expired.
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mActivity, R.color.gray));
            if (item.getInvite_status() == 0) {
                holder.setText(R.id.tv_state, "生效中");
            } else if (item.getInvite_status() == 1) {
                holder.setText(R.id.tv_state, "已取消");
            } else if (item.getInvite_status() == 2) {
                holder.setText(R.id.tv_state, "已过期");
            }
        }
    }

    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/GetVisitInviteList");
        final HttpParams params = new HttpParams();
        params.put("parkId", SharedUtils.getParkId(this));
        // Page number is sent as a string, and the page size comes from a shared constant.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A pull-to-refresh spinner is stopped here on success, while a load-more spinner
                // is stopped in onSuccessList.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // repData is parsed as one page object that holds the page count and the items.
                VisitInviteList dataList = JSONObject.parseObject(result.getRepData(),
                        VisitInviteList.class);
                onSuccessList(dataList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks share one recovery path, so any running spinner stops and
                // a failed page can be retried.
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }

        }, show);
        // Cleared right after the request is issued, whatever its outcome.
        load = false;
    }

    public void onSuccessList(VisitInviteList mlist) {
        if (null != mlist) {
            // Example: a pageCount of 3 lets onLoadMore advance currentPage up to 3.
            totalPager = mlist.getPageCount();
            List<VisitInvite> items = mlist.getItems();
            // Page 1 replaces the rows, so a refresh that returns fewer items drops the old ones;
            // later pages append.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // The empty view is shown when a page brings no items; the wrapper displays it
                // only while the list has no rows.
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified rather than the inner adapter, so it can switch between the
            // empty view and the rows.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load-more undoes its page advance. If page 3 fails, currentPage goes back
            // to 2 and the next pull asks for page 3 again. A failed refresh leaves currentPage at
            // 1.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, this requests page 3. At currentPage 3 the else
        // branch marks the footer as ended. If totalPager is 0, currentPage 1 exceeds it and the
        // footer is left not ended.
        if (currentPage < totalPager) {
            currentPage = currentPage + 1;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this branch, so the spinner has to be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so that onSuccessList replaces the rows.
        currentPage = 1;
        getDataAll(false);
        // Resets the end marker so paging can continue after the refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getVisitInviteDetail(String id) {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/GetVisitInviteDetail");
        final HttpParams params = new HttpParams();
        // The detail is requested by id. On success the parsed invite replaces mVisitInvite and
        // the share dialog opens at once.
        params.put("visitor_invite_id", id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mVisitInvite = JSONObject.parseObject(result.getRepData(), VisitInvite.class);
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        if (mVisitInvite != null) {
            final ZLDoorDialog dialog = new ZLDoorDialog(this);
            // The button dismisses the dialog and then starts the short-link request for the same
            // invite.
            dialog.builderShareDialog(mVisitInvite,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    createShortUrl();
                }
            });
            dialog.show();
        }
    }

    private void createShortUrl() {
        if (mVisitInvite != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-iot/api/shortUrl/createShortUrl");
            Map<String, Object> params = new HashMap<>();

            String park_id = SharedUtils.getParkId(this);
            // The target is the invitation page path built from the park id and the invite id. For
            // example, park P and invite 7 give a path ending in /Visitor/visitorInvitation/P/7,
            // which is sent to the gateway to shorten.
            String orgUrl = SolneVexConfig.getWeiXinUrl("/three.html#/Visitor/visitorInvitation/" + park_id + "/" + mVisitInvite.getVisitor_invite_id());
            params.put("url", orgUrl);
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(final NetBean result) {
                    // repData is the short URL itself and is passed straight to shareMsg.
                    shareMsg(result.getRepData());
                }
            });
        }
    }

    private void shareMsg(String url) {
        if (mVisitInvite != null) {
            //邀请成功分享消息
            UMShareUtils shareUtils = new UMShareUtils(this);
            User user = SharedUtils.getUser(this);
            // Without a user name the share text is the greeting alone; otherwise the name comes
            // first, followed by two spaces.
            if (StringUtils.isEmpty(user.getUser_name())) {
                shareUtils.setUMWebIconRes("邀请函", "期待您的到来！", R.mipmap.invitation_share, url);
            } else {
                shareUtils.setUMWebIconRes("邀请函", user.getUser_name() + "  期待您的到来！", R.mipmap.invitation_share, url);
            }
            String smsContent = "您好，%s邀请您于%s到访，可点击使用以下二维码链接，通行%s楼宇门禁：%s";
            // Placeholders are filled in order: company name, visit time, visit address, then the
            // short URL.
            String sms = String.format(smsContent, mVisitInvite.getCompany_name(), mVisitInvite.getVisit_time(),
                    mVisitInvite.getVisit_address(), url);
            shareUtils.openShareBoardAndSMS(sms);
        }
    }
}
