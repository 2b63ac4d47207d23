/*
 * Shows a paged list of service teams with pull-to-refresh and load-more. initData sets up the
 * RecyclerView and TeamAdapter, wraps the adapter in an EmptyWrapper so an empty view can show,
 * and loads page 1. getDataAll posts currentPage, page size, park id and status to the gateway. A
 * response goes to onSuccessList, which updates totalPager, replaces or extends mTeamList and
 * stops the indicators. An error or a connection callback goes to onErrors, which stops the
 * indicators and rolls back a failed load-more page.
 */
package com.solnevex.companyservice.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.TeamAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.ServiceTeam;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务团队列表
 */
@Route(path = "/service_team/home")
public class ServiceTeamActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Updated from every successful response. It starts at 1 so the first load-more check works
     * before any response arrives.
     */
    private int totalPager = 1;
    /**
     * One-based number of the page last requested. onLoadMore raises it, onRefresh resets it, and
     * onErrors lowers it after a failed load-more.
     */
    private int currentPage = 1;
    private List<ServiceTeam> mTeamList = new ArrayList<>();
    private TeamAdapter mTeamAdapter;
    private View emptyView;
    /**
     * This wrapper, not mTeamAdapter, is the adapter attached to the RecyclerView, so change
     * notifications go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_level)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.layout_service_team);

    }

    @Override
    protected void initData() {
        mTitle.setText("服务团队");
        bindAdapter();
        initEmptyView();
        // Only the first load passes true as isLoading. Refresh and load-more pass false because
        // their own indicators are already showing.
        getDataAll(true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is built over mTeamList, which onSuccessList mutates before notifying the
        // wrapper.
        mTeamAdapter = new TeamAdapter(this, com.solnevex.company.service.R.layout.team_home_item, mTeamList);
    }

    private void initEmptyView() {
        // This needs mTeamAdapter, so bindAdapter must run first, as initData does.
        mEmptyWrapper = new EmptyWrapper(mTeamAdapter);
        emptyView = View.inflate(this, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null result leaves the list and both indicators unchanged.
     */
    public void onSuccessList(Result<ServiceTeam> result) {
        if (result != null) {
            totalPager = result.getTotalPage();
            List<ServiceTeam> repData = result.getRows();
            // On page 1 the list is cleared before appending, so a refresh replaces the rows
            // instead of adding duplicates.
            if (currentPage == 1) {
                mTeamList.clear();
            }
            if (repData != null && repData.size() > 0) {
                mTeamList.addAll(repData);
            } else {
                // A page with no rows marks the empty view visible.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onErrors() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            // A failed load-more steps the page back so the next attempt asks for the same page.
            // For example, if page 2 fails, currentPage returns to 1 and the next load-more
            // requests page 2 again. A failed refresh keeps page 1.
            currentPage -= 1;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, page 3 is requested. At currentPage 3 the footer is
        // marked as ended. If currentPage is greater than totalPager, the footer is marked as not
        // ended. In both of those cases the load-more spinner stops without a request.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 and clears the footer's ended state so load-more
        // works again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean isLoading) {
        String getInformationDataUrl = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        // Status is always sent as 0.
        params.put("status", 0);
        NetHelper.reqPostGateway(this, getInformationDataUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean data) {
                // ZLJson.page parses the response into a Result that carries the rows and the
                // total page count.
                Result<ServiceTeam> teamList = ZLJson.page(data.getRepData(), ServiceTeam.class);
                onSuccessList(teamList);
            }

            @Override
            public void onError(NetBean data) {
                super.onError(data);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean data) {
                super.onNetConned(data);
                onErrors();
            }
        }, isLoading);

    }


}
