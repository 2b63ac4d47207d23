/*
 * Shows a paged list of visitor invitations for the park stored in shared settings. onResume and
 * pull-to-refresh reset to page 1, load-more advances the page, and each of them calls getDataAll.
 * getDataAll fetches one page, and the result goes to onSuccessList, which replaces or extends the
 * shared list, or to onDataError, which stops the spinners and rolls back a failed load-more.
 * RecyclerView shows the adapter through an EmptyWrapper, so bindAdapter must run before
 * initEmptyView wraps the adapter. Rows group by visit time, a tap opens the detail screen, and a
 * row button routes to parking payment by plate number.
 */
package com.solnevex.door.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.VisitInvite;
import com.solnevex.door.bean.VisitInviteList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitorListActivity extends BaseActivity  implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_options)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any data
     * arrives only ends the footer.
     */
    private int totalPager = 1;
    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int currentPage = 1;
    /**
     * The adapter is given this same list, so clear and addAll here change what it shows once the
     * wrapper is notified.
     */
    private List<VisitInvite> list = new ArrayList<>();
    /**
     * This wrapper, not the adapter, is set on the RecyclerView, so data-change notifications go
     * through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    private View emptyView;
    /**
     * Passed as getDataAll's show flag. getDataAll clears it after sending the request, so only
     * the first load gets the loading indicator.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_visitor_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客邀请");
        bindAdapter();
        initEmptyView();
    }

    @OnClick({R.id.back, R.id.apply_visitor})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        int i = view.getId();
        if (i == com.solnevex.door.R.id.back) {
            finish();

        }
        if (i == com.solnevex.door.R.id.apply_visitor) {
            Intent intent = new Intent(this, VisitorApplyActivity.class);
            // The list refreshes itself on return through onResume, so the request code does not
            // drive the reload.
            startActivityForResult(intent, 111);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from VisitorApplyActivity. It
        // reloads from page 1.
        currentPage = 1;
        // Paging restarts, so any earlier "no more data" footer state is cleared.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getDataAll(load);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Created here but attached to the RecyclerView only in initEmptyView, inside the wrapper.
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.door.R.layout.door_visitor_list_item, list);
    }

    private class ModelCommonAdapter extends CommonAdapter<VisitInvite> {

        private ModelCommonAdapter(Context context, int layoutId, List<VisitInvite> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final VisitInvite item, int position) {

            // A date header row shows only where the visit time changes. For times A, A, B the
            // headers appear on rows 0 and 2 and are hidden on row 1. mDatas is the activity's
            // list, so the previous row is read from the same data.
            if (position == 0) {
                //第一条数据
                holder.setVisible(com.solnevex.door.R.id.date_str_lin, true).setText(com.solnevex.door.R.id.date_str, item.getVisit_time());
            } else {
                if (!TextUtils.equals(item.getVisit_time(), mDatas.get(holder.getAdapterPosition() - 1).getVisit_time())) {
                    //当前这条数据的时间和上面的不一样，则显示
                    holder.setVisible(com.solnevex.door.R.id.date_str_lin, true).setText(com.solnevex.door.R.id.date_str, item.getVisit_time());
                } else {
                    //相同，则隐藏
                    holder.setVisible(com.solnevex.door.R.id.date_str_lin, false);
                }
            }

            LinearLayout mLLbom = holder.getView(com.solnevex.door.R.id.ll_bom);
            final TextView mTitle = holder.getView(com.solnevex.door.R.id.title);
            final TextView mContent = holder.getView(com.solnevex.door.R.id.content);
            TextView mTypeName = holder.getView(com.solnevex.door.R.id.type_name);
            TextView mItenLogistics = holder.getView(com.solnevex.door.R.id.item_show_logistics);
            mTitle.setText(item.getVisit_goal());
            // With no plate number the content text becomes INVISIBLE, keeping its space, while
            // the bottom bar below becomes GONE.
            if(!StringUtils.isEmpty(item.getPlate_number()))
            {
                mContent.setVisibility(View.VISIBLE);
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(item.getPlate_number());
            } else  {
                mContent.setVisibility(View.INVISIBLE);
            }
            // Status 0, 1 and 2 map to valid, cancelled and expired labels. Any other value leaves
            // the label text unchanged.
            if(item.getInvite_status() == 0) {
                mTypeName.setText("有效");
            } else if(item.getInvite_status() == 1) {
                mTypeName.setText("已取消");
            } else if(item.getInvite_status() == 2) {
                mTypeName.setText("已过期");
            }
            mItenLogistics.setText("代客缴费");
            if (!StringUtils.isEmpty(item.getPlate_number())) {
                mLLbom.setVisibility(View.VISIBLE);
            } else {
                mLLbom.setVisibility(View.GONE);
            }

            // The listener is set on every bind, so a reused row always routes with the plate
            // number of the item it now shows.
            mItenLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the ARouter path for parking payment and passes the plate number as a
                    // string extra.
                    ARouter.getInstance().build("/parking_pay/qr")
                            .withString("plate_number",item.getPlate_number())
                            .navigation();

                }
            });

        }


    }

    private void initEmptyView() {
        // The wrapper shows emptyView in place of rows while the wrapped adapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, com.solnevex.door.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.door.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.door.R.string.no_record));
        //空数据展示
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // position indexes list directly. The detail screen receives the invite id and the whole
        // item, keyed by the VisitInvite class's simple name.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(mActivity, VisitorDetailActivity.class);
                intent.putExtra("id", list.get(position).getVisitor_invite_id());
                intent.putExtra(VisitInvite.class.getSimpleName(), (Serializable) list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(boolean show) {
        // Query parameters are the park id from shared settings, the current page as a string and
        // the fixed page size.
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/GetVisitInviteList");
        HttpParams params = new HttpParams();
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The refresh spinner is stopped before parsing, so it stops even if the parsed
                // result is null.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // repData is parsed with fastjson into a VisitInviteList with page count and
                // items.
                VisitInviteList dataList = JSONObject.parseObject(result.getRepData(), VisitInviteList.class);
                onSuccessList(dataList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both the error callback and onNetConned end in onDataError, so spinners stop and
                // the page is restored either way.
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }
        }, show);
        // Cleared as soon as the request is issued, not when it completes.
        load = false;

    }

    public void onSuccessList(VisitInviteList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<VisitInvite> items = mlist.getItems();
            // Page 1 replaces the list and later pages append to it. For example, 10 items on page
            // 1 and 4 on page 2 give 14 rows.
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // A page with no items shows the empty view, and the list keeps whatever it
                // already held.
                emptyView.setVisibility(View.VISIBLE);

            }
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
            // A failed load-more of page 3 puts currentPage back to 2, so the next load-more asks
            // for page 3 again. A failed refresh leaves the page at 1.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, currentPage 2 becomes 3 and a fetch starts. At 3 the footer is marked
        // ended. If currentPage is above totalPager, for example when pageCount is 0, the end mark
        // is cleared instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 without the loading dialog, since the pull gesture already shows
        // its own spinner.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

}
