/*
 * Shows the seller's paged message notice list in a RecyclerView with pull-to-refresh and
 * load-more. initData wires the swipe listeners, builds MsgAdapter over mMsgItems and wraps it in
 * an EmptyWrapper that owns the empty view. onResume, onRefresh and onLoadMore each set
 * currentPage and then call getMsgList. getMsgList fetches one page, replaces the rows on page 1
 * or appends them on later pages, and updates the footer, loading flags and empty view. mMsgItems
 * is shared by the adapter and the click handler, so it is only changed in place.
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.seller.bean.SellerMsgItem;
import com.solnevex.seller.bean.SellerMsgItemList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
@Route(path = "/seller_main_msg/main")
public class SellerMsgActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title) TextView    mTitle;
    @BindView(R.id.swipe_load_more_footer) FooterView      mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView      mSwipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private EmptyWrapper   mEmptyWrapper;
    /**
     * Page count from the last response; onLoadMore compares currentPage against it, and it stays
     * 0 until the first response arrives.
     */
    private int            totalPager;
    /**
     * 1-based page index sent as the currentPage query parameter.
     */
    private int            currentPage    = 1;
    private List<SellerMsgItem> mMsgItems      = new ArrayList<>();
    /**
     * Passed as the last argument of NetHelper.reqGet and set back to false after each call;
     * nothing in this class sets it to true.
     */
    private boolean        load           = false;
    private MsgAdapter     mMsgAdapter;
    private View           mEmptyView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_msg_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("消息");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initMsgRv();
        initEmptyView();
    }

    // 2131755239: id of the back button
    @OnClick(2131755239)
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }
    private void initMsgRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // mMsgItems is passed in here and never reassigned, so getMsgList can update rows by
        // changing that list and notifying the wrapper.
        mMsgAdapter = new MsgAdapter(this, com.solnevex.seller.R.layout.seller_msg_item, mMsgItems);
    }
    /**
     * Every return to this screen reloads from page 1.
     */
    @Override protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes getMsgList clear the old rows instead of appending, and
        // re-enabling the footer allows load-more again after an earlier end.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMsgList();
    }

    private void initEmptyView() {
        // 无内容的view
        mEmptyWrapper = new EmptyWrapper<>(mMsgAdapter);
        mEmptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.seller.R.color.white);
        tvEmpty.setText("暂无相关消息");

        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mMsgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mMsgItems directly; msg_param is handed unchanged to
                // ActivityTool.goMsgTarget together with true.
                String msgItem = mMsgItems.get(position).getMsg_param();
                ActivityTool.goMsgTarget(SellerMsgActivity.this, msgItem,true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getMsgList() {
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/page");
        HttpParams reqParams = new HttpParams();
        // Sent as a string, e.g. "2" when the second page is requested; pageSize comes from the
        // shared constant.
        reqParams.put("currentPage", "" + currentPage);
        reqParams.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override public void onSuccess(NetBean result) {
                try {
                    // An empty repData leaves the rows, flags and spinners as they were.
                    if (StringUtils.isNotEmpty(result.getRepData())) {
                        SellerMsgItemList msgItemList = JSONObject.parseObject(result.getRepData(), SellerMsgItemList.class);
                        if(msgItemList!=null){
                            totalPager = msgItemList.getPageCount();
                            // Page 1 replaces all rows; any later page is appended after the rows
                            // already shown.
                            if (currentPage == 1) {
                                mMsgItems.clear();
                            }
                            if (msgItemList.getItems() != null&&msgItemList.getItems().size()>0) {
                                mMsgItems.addAll(msgItemList.getItems());
                                mEmptyView.setVisibility(View.GONE);
                            }else{
                                // A page with no items means nothing more to load, so the footer
                                // is put into its end state.
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                            mEmptyWrapper.notifyDataSetChanged();
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setRefreshing(false);
                            // With pageCount 3, the footer shows its end state once page 3 has
                            // loaded; with pageCount 1 this happens on the first response.
                            if (currentPage == totalPager) {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                        }else{
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, load);
        this.load = false;
    }

    @Override public void onRefresh() {
        currentPage = 1;
        // The spinner is stopped at once; the response handler sets it false again.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMsgList();
        NetHelper.setMsgNoRead(this);
    }

    @Override public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, currentPage becomes 4 and fails the check.
        // It is then set back to 3, and the footer shows its end state without a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getMsgList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
    /**
     * Binds one SellerMsgItem per row: icon, title, text and creation time.
     */
    private class MsgAdapter extends CommonAdapter<SellerMsgItem> {

        private MsgAdapter(Context context, int layoutId, List<SellerMsgItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, SellerMsgItem msgItem, int position) {
            ImageView msgIcon = holder.getView(com.solnevex.seller.R.id.msg_icon);
            // With no type image the bundled notification icon is shown; otherwise a thumbnail URL
            // built with size 100 is loaded through GlideUtils.loadImageViewGray. Both branches
            // set the icon visible for recycled rows.
            if (StringUtils.isEmpty(msgItem.getType_image())){
                msgIcon.setVisibility(View.VISIBLE);
                msgIcon.setImageResource(com.solnevex.seller.R.mipmap.notification);
            }else{
                msgIcon.setVisibility(View.VISIBLE);
                String url = SolneVexConfig.getZLThumbUrl(msgItem.getType_image(), 100);
                GlideUtils.loadImageViewGray(mContext, url, msgIcon);
            }
            holder.setText(com.solnevex.seller.R.id.tv_title, msgItem.getMsg_title());
            TextView tvContent =  holder.getView(com.solnevex.seller.R.id.tv_content);
            tvContent.setText(msgItem.getMsg_text());
            // Reformats created_time from PATTERN_YMD_HMS to PATTERN_YMD_HM.
            String time = DateUtil.formatString(msgItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS,DateUtil.PATTERN_YMD_HM);
            holder.setText(com.solnevex.seller.R.id.tv_time,time);
        }
    }
}
