/*
 * Shows a home screen with an advert banner and a list of activities, reloaded by pull-to-refresh
 * and gated by a membership check. initData wires the refresh listener, builds the activity
 * adapter over mActionList and starts a refresh. When online, onRefresh reloads the banner and
 * requests the activity page; that request's callbacks fill mActionList, show or hide the section
 * and stop the spinner. onResume clears mIsMember and asks the server again, and limitClick checks
 * that flag through checkIsMember before opening any of the four feature screens. Tapping an
 * activity navigates by route with that item's id.
 */
package com.solnevex.luncheon.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.SolneVexAdvBanner;
import com.solnevex.luncheon.view.CEOFootprintsActivity;
import com.solnevex.luncheon.view.CEOJoinActivity;
import com.solnevex.luncheon.view.CEOOrderLuncheonActivity;
import com.solnevex.luncheon.view.CEOReservationActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CEOHomeFragment extends BaseTitleFragment implements OnRefreshListener {
    @BindView(R.id.rl_tabs)
    SolneVexAdvBanner mBanner;
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.iv_tip)
    RecyclerView mInfoRv;
    @BindView(R.id.pre_time)
    LinearLayout mLlNetWorkAnomaly;
    @BindView(R.id.order_lin)
    RecyclerView mActionRv;

    @BindView(com.solnevex.luncheon.R.id.view_pager)
    LinearLayout mLlAction;

    private List<NewsInfoItem> mInfoList = new ArrayList<>();
    /**
     * Backing list for the activity adapter. actionGetPage replaces its contents and item clicks
     * index into it by adapter position, so every change must be followed by notifyDataSetChanged.
     */
    private List<ActionItem> mActionList = new ArrayList<>();
    private CeoActionAdapter mActionItemAdapter;
    private CeoInfoActionAdapter mInfoItemAdapter;

    private boolean mFirstLoad;
    /**
     * Only a successful membership reply sets this to true, and each onResume resets it to false.
     * Between a resume and the reply, every gated button is blocked, even for members.
     */
    private boolean mIsMember = false;

    public static CEOHomeFragment newInstance() {
        return new CEOHomeFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.ceo_home_content, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment itself receives pull-to-refresh events through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Creates mActionItemAdapter, which initWidget needs when it attaches the item click
        // listener.
        initActionPager();
        autoRefresh();
    }

    private void autoRefresh() {
        // Posting puts the refreshing flag on the view's message queue, so it is applied after the
        // current initialization code returns.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request because the error callback never resets it.
        // Without this, a true value from an earlier check would survive a failed check.
        mIsMember = false;
        isCeoMember();
    }

    private void checkLoadData() {
        if (mFirstLoad) {
            mFirstLoad = false;

        } else {
            if (mBanner.getAdvertisements().size() == 0) {
                setZLBanner();
            }
            if (mActionList.size() == 0) {
                actionGetPage();
            }

        }
    }

    @Override
    protected void initWidget(View view) {
        // Needs mActionItemAdapter to exist already, since initActionPager creates it; a null
        // adapter here throws.
        mActionItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mActionList, the list the adapter was built on, so it matches
                // only while both are in step.
                ActionItem actionItem = mActionList.get(position);
                if (actionItem != null) {
                    // The activity id is passed as text under the key action_id to the detail
                    // route.
                    ARouter.getInstance().build("/action_of/detail").withString("action_id", actionItem.getAction_id() + "").navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    @OnClick({com.solnevex.luncheon.R.id.ll_order, com.solnevex.luncheon.R.id.ll_booking, com.solnevex.luncheon.R.id.ll_foot, com.solnevex.luncheon.R.id.ceo_join, com.solnevex.luncheon.R.id.re_load})
    public void limitClick(View view) {
        super.limitClick(view);
        // Each of the four feature entries opens its screen only when checkIsMember reports not
        // blocked. re_load just reruns onRefresh without any membership check.
        if (view.getId() == com.solnevex.luncheon.R.id.ll_order) {
            //        点餐订餐
            if (!checkIsMember()) {
                startActivity(new Intent(mContext, CEOOrderLuncheonActivity.class));
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.ll_booking) {
            //        场地预约
            if (!checkIsMember()) {
                startActivity(new Intent(mContext, CEOReservationActivity.class));
            }

        } else if (view.getId() == com.solnevex.luncheon.R.id.ll_foot) {
            //        活动足迹
            if (!checkIsMember()) {
                startActivity(new Intent(mContext, CEOFootprintsActivity.class));
            }

        } else if (view.getId() == com.solnevex.luncheon.R.id.ceo_join) {
            //        立即报名
            if (!checkIsMember()) {
                startActivity(new Intent(mContext, CEOJoinActivity.class));
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.re_load) {
            onRefresh();
        }
    }

    /**
     * Blocks by default: a logged-out user is blocked silently, a logged-in non-member is blocked
     * with a toast, and only a logged-in user with mIsMember true gets through. For example,
     * logged in with mIsMember false shows the toast and returns true, so limitClick starts
     * nothing.
     */
    private boolean checkIsMember() {
        boolean blocked = true;
        if (LoginUtils.isLogin(mContext)) {
            if (!mIsMember) {
                ToastUtils.toast("功能只对CEO俱乐部会员提供");
            } else {
                blocked = false;
            }
        }

        return blocked;
    }

    private void initActionPager() {

        // Sets up a vertical list whose adapter is built on mActionList; later changes to that
        // list appear only after notifyDataSetChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActionRv.setLayoutManager(layoutManager);

        mActionItemAdapter = new CeoActionAdapter(mContext, com.solnevex.luncheon.R.layout.item_action_list, mActionList);
        mActionRv.setAdapter(mActionItemAdapter);
    }

    private void initInfoPager() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInfoRv.setLayoutManager(layoutManager);

        mInfoItemAdapter = new CeoInfoActionAdapter(mContext, com.solnevex.luncheon.R.layout.item_info_list, mInfoList);
        mInfoRv.setAdapter(mInfoItemAdapter);
    }


    /**
     * Runs only when a stored user exists; with no user, mIsMember stays false from onResume. The
     * reply is asynchronous: any success marks the user a member, while an error only logs and
     * leaves the flag false.
     */
    public void isCeoMember() {
        if (SharedUtils.getUser(mContext) != null) {
            //        判断是否ceo成员
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/IsCEOMemeber");
            HttpParams params = new HttpParams();
            final String park_id = SharedUtils.getParkId(mContext);
            // The stored park id scopes the membership query.
            params.put("park_id", park_id);
            NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    mIsMember = true;
                }

                @Override
                public void onError(NetBean netBean) {
                    ZLLogger.debug("隐藏非CEO成员的通知");
                }
            });
        }
    }


    private void actionGetPage() {
        // Asks for page 1 with a page size of 1, so the request is for a single activity, scoped
        // by the stored park id.
        String url = SolneVexConfig.getApiUrl("/api/action/GetPage");
        HttpParams params = new HttpParams();
        params.put("filter", "");
        params.put("action_type_id", 0);
        params.put("currentPage", 1);
        params.put("pageSize", 1);
        final String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("action_object", 3);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // Clearing first means the list holds only the latest response, so repeated
                // refreshes never add duplicates.
                mActionList.clear();
                ActionList actionList = JSONObject.parseObject(netBean.getRepData(), ActionList.class);
                List<ActionItem> actionItems = actionList.getItems();
                // A null or empty item list hides both mLlAction and the list, so an empty result
                // leaves no blank section on screen.
                if (actionItems != null && actionItems.size() > 0) {
                    mActionList.addAll(actionItems);
                    mLlAction.setVisibility(View.VISIBLE);
                    mActionRv.setVisibility(View.VISIBLE);
                } else {
                    mLlAction.setVisibility(View.GONE);
                    mActionRv.setVisibility(View.GONE);
                }
                // This must come after the list change so the adapter redraws from the updated
                // mActionList and click positions match the rows.
                mActionItemAdapter.notifyDataSetChanged();
                // Stops the spinner started by autoRefresh or a pull; success is one of the three
                // callbacks that end the refresh.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }

            }

            @Override
            public void onError(NetBean netBean) {
                super.onError(netBean);
                // A failed request also ends the refresh so the spinner does not keep running.
                mSwipeToLoadLayout.setRefreshing(false);

            }

            @Override
            public void onNetConned(NetBean netBean) {
                super.onNetConned(netBean);
                // The onNetConned outcome ends the refresh too, matching the other two callbacks.
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void setZLBanner() {
        String url = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        // The endpoint and position code are set first, and setup runs last once both are in
        // place.
        mBanner.setUrl(url);   //广告图接口
        mBanner.setAdvertCode("ceo_club"); //广告图位置
        mBanner.setup();
    }

    @Override
    public void onRefresh() {
        // Offline, only a toast and the network-anomaly layout appear; the banner and list keep
        // whatever they last showed.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            setZLBanner();
            // The banner and activity requests run independently, and only the activity callbacks
            // stop the spinner.
            actionGetPage();
        } else {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.luncheon.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 描述: 资讯列表
     */
    private class CeoInfoActionAdapter extends CommonAdapter<NewsInfoItem> {

        private CeoInfoActionAdapter(Context context, int layoutId, List<NewsInfoItem> newsInfoItems) {
            super(context, layoutId, newsInfoItems);
        }

        @Override
        protected void convert(ViewHolder holder, NewsInfoItem newsInfoItem, int position) {
            ImageView head = holder.getView(com.solnevex.luncheon.R.id.img);

            String url = SolneVexConfig.getZLThumbUrl("", 100);
            GlideUtils.loadImageRoundIcon(mContext, url, head);
        }
    }

    /**
     * 描述: 活动列表
     */
    private class CeoActionAdapter extends CommonAdapter<ActionItem> {

        private CeoActionAdapter(Context context, int layoutId, List<ActionItem> newsInfoItems) {
            super(context, layoutId, newsInfoItems);
        }

        @Override
        protected void convert(ViewHolder holder, ActionItem actionItem, int position) {
            ImageView imgBg = holder.getView(com.solnevex.luncheon.R.id.img);

            // The item's image is requested as a thumbnail at size 800 and loaded through
            // loadImageViewGray.
            String url = SolneVexConfig.getZLThumbUrl(actionItem.getAction_img(), 800);
            GlideUtils.loadImageViewGray(mContext, url, imgBg);
            holder.setText(com.solnevex.luncheon.R.id.text, actionItem.getAction_title());
            holder.setText(com.solnevex.luncheon.R.id.location, actionItem.getAction_address());

            // The start time goes through DateUtil.formatYear before display.
            String formatYear = DateUtil.formatYear(actionItem.getAction_starttime());
            holder.setText(com.solnevex.luncheon.R.id.time, formatYear);
        }
    }
}
