/*
 * Shows a home screen of activities: a vertical list of up to three action items with a fixed
 * header, plus a footer holding an advert banner and a horizontal strip of up to six reviews. A
 * pull-to-refresh or a reload click runs onRefresh. When online, it starts the advert request and
 * the action request side by side, and the review request starts only after the action request
 * succeeds. The two flags emptyAction and emptyReview, set by those callbacks, decide whether the
 * shared "暂无活动" view shows. initData must build the adapters and wrappers in a fixed order, and
 * initWidget attaches click and scroll listeners to the adapters that initData creates.
 */
package com.solnevex.action.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.adapter.ActionItemAdapter;
import com.solnevex.action.adapter.ActionReviewItemAdapter;
import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.action.bean.ActionReview;
import com.solnevex.action.bean.ActionReviewList;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.action.view.ActionHomeActivity;
import com.solnevex.action.view.ActionReviewHomeActivity;
import com.solnevex.action.view.TemplatePreviewActivity;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLBaseBanner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 活动选
 */
@Route(path = "/action_fragment/home")
public class ActionHomeFragment extends BaseTitleFragment implements OnRefreshListener {

    //srl
    @BindView(R.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSelectionRv;

    @BindView(R.id.rg_payment)
    LinearLayout mLlNetWorkAnomaly;
    @BindView(R.id.tv_position)
    LinearLayout mLlAddAction;

    /**
     * Refilled in place with clear and addAll, never reassigned, so the list handed to mAdapter in
     * initSelectionRv stays the one being updated.
     */
    private List<ActionItem> mActionList = new ArrayList<>();

    private ActionItemAdapter mAdapter;
    /**
     * mAdapter is wrapped by mEmptyWrapper, which is wrapped by mHeaderAndFooterWrapper; only the
     * outermost wrapper is set on mSelectionRv, so change notifications go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * Shared with mReviewAdapter in the same way as mActionList; it is cleared and refilled on
     * each successful review response.
     */
    private List<ActionReview> mReviewList = new ArrayList<>();
    private ActionReviewItemAdapter mReviewAdapter;
    private RecyclerView mReviewRv;

    private ZLBaseBanner mBanner;

    //新增按钮是否显示
    private boolean isShow = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.action.R.layout.action_main_home, container, false);
    }

    /**
     * Dispatches by view id; the header and footer text views are registered with this fragment in
     * initHeaderAndFooter, and limitClick has the matching branches for their ids.
     */
    @Override
    @OnClick({R.id.re_load, R.id.ll_add_action})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.action.R.id.tv_action_selection) {
            startActivity(new Intent(mContext, ActionHomeActivity.class));
        } else if (id == com.solnevex.action.R.id.tv_wonderful_review) {
            startActivity(new Intent(mContext, ActionReviewHomeActivity.class));
        } else if (id == com.solnevex.action.R.id.re_load) {
            onRefresh();
        } else if (id == com.solnevex.action.R.id.ll_add_action) {
            // The template screen opens only when LoginUtils.isLogin returns true; otherwise the
            // click does nothing here.
            if (LoginUtils.isLogin(mContext)) {
                toTemplate();
            }
        }
    }

    /**
     * Passes a default template (scene id -1, fixed name and remark) as a Serializable keyed by
     * the class's simple name, so the receiving activity must read it with that same key.
     */
    private void toTemplate() {
        Intent intent = new Intent(mContext, TemplatePreviewActivity.class);
        Bundle bundle = new Bundle();
        ActionMotifTemplate actionMotifTemplate = new ActionMotifTemplate();
        actionMotifTemplate.setSceneid_bigint(-1);
        actionMotifTemplate.setTemplate_name("常规模板");
        actionMotifTemplate.setTemplate_remark("常规模板");
        bundle.putSerializable(ActionMotifTemplate.class.getSimpleName(), actionMotifTemplate);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void initData() {

        //1.活动精选
        initSelectionRv();

        // 无数据view
        initEmptyView();

        //新增底部Wrapper mEmptyWrapper
        initHeaderAndFooter();

        //回顾精彩View
        initReviewRv();

        // initData never calls onRefresh itself, so the first load relies on the refresh that
        // autoRefresh starts; the shimmer placeholder stays until one of the request callbacks or
        // the offline branch hides it.
        autoRefresh();
        mSelectionRv.showShimmerAdapter();
    }

    private void autoRefresh() {
        // Posted to the layout's message queue, so the refreshing state is set after the current
        // initialization pass rather than during it.
        mSwipeToLoadLayout.post(new Runnable() {

            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }


    @Override
    protected void initWidget(View parentView) {


        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                //减去头布局的数量
                int position_ = position - mHeaderAndFooterWrapper.getHeadersCount();
                if (position_ >= 0 && position_ < mActionList.size()) {
                    Intent intent = new Intent(mContext, ActionDetailActivity.class);
                    // The id is concatenated with "" so the extra is sent as a String.
                    intent.putExtra("action_id", mActionList.get(position_).getAction_id() + "");
                    intent.putExtra("actionState", mActionList.get(position_).getAction_stateStr());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mReviewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                try {
                    // mReviewAdapter is not wrapped, so the position is used directly; any
                    // exception, such as an out-of-range index, is caught and only printed.
                    ActionReview actionReview = mReviewList.get(position);
                    String actionReviewId = actionReview.getActionId();
                    String url = SolneVexConfig.getActionReviewUrl(actionReviewId, actionReview.getParkId());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "回顾详情");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mSelectionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 is ignored; a positive dy hides the add button and a negative one
                // shows it, and isShow makes each animation run once per change of direction
                // rather than on every scroll event.
                if (dy != 0) {
                    if (dy > 0) {// 手指向上滑動
                        if (isShow) {
                            AnimatorUtil.showOrHideView(mLlAddAction, false);
                            isShow = false;
                        }

                    } else {// 手指向下滑動
                        if (!isShow) {
                            AnimatorUtil.showOrHideView(mLlAddAction, true);
                            isShow = true;
                        }
                    }
                }
            }
        });


    }

    private void initSelectionRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSelectionRv.setLayoutManager(manager);
        // Created here but attached to the RecyclerView only through the wrappers, so
        // initEmptyView must run after this to wrap it.
        mAdapter = new ActionItemAdapter(mContext, com.solnevex.action.R.layout.action_home_item, mActionList);
    }

    private View mEmptyView;

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        // Inflated with no parent, so its layout params have to be set explicitly below.
        mEmptyView = View.inflate(mContext, com.solnevex.action.R.layout.no_content_view, null);
        // Starts invisible so that "暂无活动" is not shown before the first load. It becomes
        // visible when both lists come back empty, or when the actions are empty and the review
        // request fails.
        mEmptyView.setVisibility(View.INVISIBLE);
        final TextView tvContent = (TextView) mEmptyView.findViewById(com.solnevex.action.R.id.empty_tv);
        tvContent.setText("暂无活动");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyWrapper.setEmptyView(mEmptyView);
    }

    private LinearLayout mLlWonderful;

    private void initHeaderAndFooter() {
        // The header gets a fixed height of 51dp, converted to pixels with DensityUtils.
        View head = View.inflate(mContext, com.solnevex.action.R.layout.action_main_home_head, null);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 51.0F));
        head.setLayoutParams(headParams);
        View foot = View.inflate(mContext, com.solnevex.action.R.layout.action_main_home_foot, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        foot.setLayoutParams(params);
        head.findViewById(com.solnevex.action.R.id.tv_action_selection).setOnClickListener(this);
        foot.findViewById(com.solnevex.action.R.id.tv_wonderful_review).setOnClickListener(this);
        //轮播图
        mBanner = (ZLBaseBanner) foot.findViewById(com.solnevex.action.R.id.banner);

        //精彩回顾
        mLlWonderful = (LinearLayout) foot.findViewById(com.solnevex.action.R.id.ll_wonderful_review);
        // The review RecyclerView lives inside the footer, so initReviewRv can run only after this
        // lookup.
        mReviewRv = (RecyclerView) foot.findViewById(com.solnevex.action.R.id.wonderful_review_rv);

        //添加头布局和脚布局
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        mHeaderAndFooterWrapper.addHeaderView(head);
        mHeaderAndFooterWrapper.addFootView(foot);

        mSelectionRv.setAdapter(mHeaderAndFooterWrapper);
    }

    private void initReviewRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReviewRv.setLayoutManager(manager);
        mReviewAdapter = new ActionReviewItemAdapter(mContext, com.solnevex.action.R.layout.action_review_item, mReviewList);
        mReviewRv.setAdapter(mReviewAdapter);
    }

    /**
     * Both flags are read together once the review request succeeds, and content counts as empty
     * only when neither list has items. If the review request fails, emptyAction alone decides.
     */
    private boolean emptyAction;
    private boolean emptyReview;

    /**
     * Requests page 1 with three items for the stored park. On success it replaces the list,
     * records emptyAction and chains to the review request, which later ends the refresh. On
     * either failure callback it only stops the spinner and shimmer and leaves the empty view as
     * it was.
     */
    private void getActionGetPage() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetPage");
        HttpParams params = new HttpParams();
        params.put("filter", "", new boolean[0]);
        params.put("action_type_id", 0, new boolean[0]);
        params.put("currentPage", 1, new boolean[0]);
        params.put("pageSize", 3, new boolean[0]);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId, new boolean[0]);
        User user = SharedUtils.getUser(mContext);
        // User_id is sent only when a user is stored.
        if (user != null) params.put("User_id", user.getUser_id(), new boolean[0]);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mActionList.clear();
                ActionList list = JSONObject.parseObject(result.getRepData(), ActionList.class);
                List<ActionItem> items = list.getItems();
                if (items != null && items.size() > 0) {
                    mActionList.addAll(items);
                }
                // Notifying the outermost wrapper refreshes the header, items, empty view and
                // footer positions together.
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                emptyAction = mActionList.size() <= 0;

                // Chained here rather than started in onRefresh, so emptyAction is already current
                // when the review callback reads it.
                getActionReviewPageList();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                mSelectionRv.hideShimmerAdapter();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
                mSelectionRv.hideShimmerAdapter();
            }
        });
    }

    /**
     * Requests page 1 with six reviews for the stored park; unlike the action request, it sends no
     * user id.
     */
    private void getActionReviewPageList() {
        String server_address = SolneVexConfig.getApiUrl("/api/action/GetActionReviewPageList");
        HttpParams params = new HttpParams();
        params.put("filter", "", new boolean[0]);
        params.put("currentPage", 1, new boolean[0]);
        params.put("pageSize", 6, new boolean[0]);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId, new boolean[0]);

        NetHelper.reqGet(mContext, server_address, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ActionReviewList reviewList = JSONObject.parseObject(result.getRepData(), ActionReviewList.class);
                List<ActionReview> items = reviewList.getItems();
                mReviewList.clear();
                if (items != null && items.size() > 0) {
                    mReviewList.addAll(items);
                }

                // An empty review page hides the whole wonderful-review section of the footer, not
                // just the list.
                if (mReviewList.size() > 0) {
                    emptyReview = false;
                    mReviewRv.setVisibility(View.VISIBLE);
                    mLlWonderful.setVisibility(View.VISIBLE);
                } else {
                    mReviewRv.setVisibility(View.GONE);
                    mLlWonderful.setVisibility(View.GONE);
                    emptyReview = true;
                }

                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // The empty message shows only when both lists are empty: e.g. no actions and two
                // reviews leaves it hidden, while no actions and no reviews shows it.
                if (emptyAction && emptyReview) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                mSelectionRv.hideShimmerAdapter();

            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Without review data, the empty view falls back to the action result alone.
                mEmptyView.setVisibility(emptyAction ? View.VISIBLE : View.GONE);
                mSelectionRv.hideShimmerAdapter();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
                mEmptyView.setVisibility(emptyAction ? View.VISIBLE : View.GONE);
                mSelectionRv.hideShimmerAdapter();
            }
        });
    }

    /**
     * 获取 广告 数据
     */
    private void getAdvTypeList() {
        // Runs independently of the action and review requests; only success is handled, so a
        // failed advert request leaves the banner as it was. The advert_code is fixed.
        String server_address = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId, new boolean[0]);
        params.put("advert_code", "lifebanneradvert", new boolean[0]);

        NetHelper.reqGet(mContext, server_address, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                getAdvList(result.getRepData());
            }
        });
    }


    /**
     * 赋新值
     */
    private void getAdvList(String msg) {
        // Builds one view per advert; the banner is updated only for a non-empty array, so an
        // empty or null response keeps the previous banner views.
        List<View> viewList = new ArrayList<>();
        List<Advertisement> advertisements = JSONObject.parseArray(msg, Advertisement.class);

        if (advertisements != null && advertisements.size() > 0) {

            for (Advertisement advertisement : advertisements) {
                View view = getAdvertiseView(advertisement);
                viewList.add(view);
            }

            mBanner.updateBanner(viewList);
        }
    }

    /**
     * advert_file holds JSON that is parsed into an AdvertFile whose url is loaded into iv_icon;
     * an advert with an empty advert_file still yields a view, but with no image and no layout
     * params set.
     */
    private View getAdvertiseView(Advertisement advertisement) {
        View view = LayoutInflater.from(mContext).inflate(com.solnevex.action.R.layout.action_live_pic, null);
        String advert_file = advertisement.getAdvert_file();
        if (!StringUtils.isEmpty(advert_file)) {
            AdvertFile advertFile = JSONObject.parseObject(advert_file, AdvertFile.class);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            ImageView ivHead = (ImageView) view.findViewById(com.solnevex.action.R.id.iv_icon);
            GlideUtils.loadImageRoundGray(mContext, advertFile.getUrl(), ivHead);
        }

        return view;
    }

    /*===================下拉刷新=================*/

    @Override
    public void onRefresh() {
        // Offline, no request is made: a toast shows, the network-anomaly bar with its reload
        // button appears, and the spinner and shimmer stop. Online, the bar is hidden right away,
        // before any result arrives.
        if (NetUtils.isNetworkConnected(mContext)) {

            getAdvTypeList();
            getActionGetPage();
            mLlNetWorkAnomaly.setVisibility(View.GONE);
        } else {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.action.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSelectionRv.hideShimmerAdapter();
        }
    }

}
