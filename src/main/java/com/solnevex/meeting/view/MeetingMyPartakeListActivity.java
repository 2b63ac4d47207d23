/*
 * Shows the meetings the current user joined as a paged, pull-to-refresh list and opens a
 * meeting's detail on tap. It follows the same flow as the published list. initData registers for
 * EventBus and makes the first request, and onRefresh and onLoadMore move currentPage before
 * calling getDataAll. The callbacks end in onSuccessList or onErrors, which are the only places
 * that change list, currentPage after a failure, and the indicators. Rows show the status and
 * sign-in count but hide the action bar, and a MessageEvent 15 reloads the list from page 1.
 */
package com.solnevex.meeting.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/meeting_my_partake_list/main")
public class MeetingMyPartakeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.aunband_wechat)
    LinearLayout mBack;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.call_iv)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Page count from the last successful reply; starts at 1 before any data arrives, so an early
     * load-more sets the end footer.
     */
    private int totalPager = 1;
    /**
     * 1-based page for the request; page 1 makes onSuccessList replace the rows rather than
     * append.
     */
    private int currentPage = 1;
    private List<MeetingItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    /**
     * True only for the first getDataAll, where it is passed as show to NetHelper.reqGet.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_my);
    }

    @Override
    protected void initData() {
        super.initData();
        // This screen always uses the meeting_title resource and reads no intent extra for the
        // title.
        mTitle.setText(getResources().getString(com.solnevex.meeting.R.string.meeting_title));
        // Guarded so a repeated initData does not register twice with EventBus; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRv();
        // The order row inside order_lin is built from the partake list settings of
        // PersonOrderConfig.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.meeting.R.id.order_lin), 32, PersonOrderConfig.getPartakeList(mActivity));
        getDataAll(load);
        load = false;
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        }
    }

    private void initRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setBackgroundResource(com.solnevex.meeting.R.color.background);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mModelAdapter = new ModelAdapter(this, com.solnevex.meeting.R.layout.meeting_my_item, list);
        // The wrapper, not ModelAdapter, is set on the RecyclerView so emptyView replaces the rows
        // while list is empty; notifications therefore go to the wrapper.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        View emptyView = View.inflate(this, com.solnevex.meeting.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(com.solnevex.meeting.R.id.empty_tv)).setText("暂无会议记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Same detail route as the published list, plus a "user" extra that the published
                // list does not send.
                ARouter.getInstance().build("/meeting_detail/main")
                        .withString("mMeetingId", list.get(position).getMeeting_id())
                        .withString("user", "user")
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Paging follows the same rule as the published list. currentPage rises before the request
        // and onErrors lowers it if the request fails.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            // Example: pageCount 0 from an empty result leaves currentPage 1 above totalPager, so
            // the end footer stays off; only an exact match sets it.
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            else
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            // No request is made on this path, so the loading state is cleared here instead of in
            // a callback.
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Set before getDataAll because the request reads currentPage when it is built.
        currentPage = 1;
        getDataAll(false);
        // Clears any end marker so load-more works again after the refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void getDataAll(boolean show) {
        String park_id = SharedUtils.getParkId(this);
        // Same query parameters as the published list, sent to GetMyJoinMeetingList.
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMyJoinMeetingList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson parses the reply payload; a null MeetingList skips all of
                // onSuccessList, the indicators included.
                MeetingList mMeetingList = JSONArray.parseObject(result.getRepData(), MeetingList.class);
                onSuccessList(mMeetingList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
    }

    public void onSuccessList(MeetingList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MeetingItem> items = mlist.getItems();
            // Example: a page 1 reply replaces list; a page 2 reply appends, so 10 plus 10 items
            // gives 20 rows.
            if (currentPage == 1)
                list.clear();
            // Null or empty items add nothing; after a page 1 clear this leaves list empty and the
            // empty view shows.
            if (items != null && items.size() > 0)
                list.addAll(items);

            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeToLoadLayout.isRefreshing())
                mSwipeToLoadLayout.setRefreshing(false);
            if (mSwipeToLoadLayout.isLoadingMore())
                mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Stops the indicators and leaves the rows unchanged; a failed load-more steps currentPage
     * back.
     */
    public void onErrors() {
        if (mSwipeToLoadLayout.isRefreshing())
            mSwipeToLoadLayout.setRefreshing(false);
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            // Example: a failed load-more of page 2 returns currentPage to 1, so the next pull
            // requests page 2 again.
            if (currentPage > 1)
                currentPage--;
        }
    }

    /**
     * Binds a MeetingItem to the shared meeting_my_item layout and sets no click actions on its
     * buttons.
     */
    private class ModelAdapter extends CommonAdapter<MeetingItem> {

        private ModelAdapter(Context context, int layoutId, List<MeetingItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final MeetingItem mItem, int position) {
            TextView mTitle = (TextView) holder.getView(com.solnevex.meeting.R.id.title);
            TextView mTypeName = (TextView) holder.getView(com.solnevex.meeting.R.id.type_name);
            TextView mAddr = (TextView) holder.getView(com.solnevex.meeting.R.id.addr);
            TextView mTime = (TextView) holder.getView(com.solnevex.meeting.R.id.time);
            TextView mItemMore = (TextView) holder.getView(com.solnevex.meeting.R.id.item_more);
            TextView mItemQr = (TextView) holder.getView(com.solnevex.meeting.R.id.item_qr);
            TextView mItemSignIn = (TextView) holder.getView(com.solnevex.meeting.R.id.item_sign_in);
            mTitle.setText(mItem.getMeeting_title());
            mAddr.setText("会议地址：" + mItem.getMeeting_addr());
            mTime.setText("会议时间：" + mItem.getMeeting_time());
            // Hidden first because holders are reused; the branch below decides the label's final
            // state.
            mTypeName.setVisibility(View.INVISIBLE);

            // Status 0 marks a cancelled meeting: the label shows 已取消 and the more and QR buttons
            // are removed.
            if (mItem.getMeeting_status() == 0) {
                mTypeName.setVisibility(View.VISIBLE);
                mItemMore.setVisibility(View.GONE);
                mItemQr.setVisibility(View.GONE);
                mTypeName.setText("已取消");
            } else {
                // Label reads signed-in over invited, e.g. "3/10"; it is INVISIBLE while nobody
                // has signed in.
                mTypeName.setText(mItem.getActual_sign_count() + "/" + mItem.getInvite_count());
                if (mItem.getActual_sign_count() == 0)
                    mTypeName.setVisibility(View.INVISIBLE);
                else
                    mTypeName.setVisibility(View.VISIBLE);
            }

            // Participants get no action bar
            LinearLayout mLLBom = (LinearLayout) holder.getView(com.solnevex.meeting.R.id.ll_bom);
            mLLBom.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        // Only code 15 triggers a refresh; other codes are ignored.
        switch (e.getCode()) {
            case 15:
                onRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded to match the conditional registration in initData.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
