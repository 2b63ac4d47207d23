/*
 * Shows the user's own route-raising requests as a paged list with pull-to-refresh and load-more,
 * and lets the user open one, start a new one, or sign up for an approved one. initData builds an
 * adapter chain: the row adapter is wrapped by an empty-view wrapper, which is wrapped by a footer
 * wrapper set on the RecyclerView. initWidget then attaches click and scroll listeners to that
 * adapter, so it depends on initData having run first. onLoadData, refresh and load-more all call
 * getTripWayApplyPageList, whose reply reaches mHandler, which updates the shared list and
 * totalPager. A successful sign-up, or result code 2 from the detail screen, reloads from page 1.
 */
package com.solnevex.travels.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.MyTripWayList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.travels.view.LaunchCrowdFundingActivity;
import com.solnevex.travels.view.LineRaisingDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的线路发起
 */
public class LineRaisingFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.provided_level)
    TextView mTvRaise;
    /**
     * One-based page to request next. Refresh resets it to 1, and a page-1 reply replaces the list
     * instead of appending to it.
     */
    private int currentPage = 1; //当前页数
    /**
     * Page count taken from the last parsed reply and used as the upper bound in onLoadMore. It
     * stays zero until a reply has been parsed.
     */
    private int totalPager;
    private MyRouteRaiseAdapter myRouteRaiseAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backs the row adapter by reference and is also indexed by item clicks. It is changed only in
     * mHandler, which clears or appends and then notifies the outermost wrapper.
     */
    private List<MyTripWay> list = new ArrayList<>();

    /**
     * Tracks whether mTvRaise is currently shown, so the animation runs only when the scroll
     * direction flips and not on every scroll event.
     */
    private boolean isShow = true;
    
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.travels.R.layout.line_raising,container,false);
    }

    @Override
    @OnClick(R.id.raise_all_chips)
    public void limitClick(View v){
        // Any id other than raise_all_chips falls through the switch and does nothing here.
        super.limitClick(v);
        switch (v.getId()){
            case R.id.raise_all_chips:
                // When the user is not logged in, the method returns and no screen opens.
                if (!LoginUtils.isLogin(mContext))
                    return;
                startActivity(new Intent(mContext, LaunchCrowdFundingActivity.class));
                break;
        }

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The order matters: initEmptyView wraps the adapter made here, and initHeaderAndFooter
        // wraps mEmptyWrapper, so any other order would wrap a null adapter.
        bindAdapter();
        initEmptyView();
        initHeaderAndFooter();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The click position is used directly as an index into list. This is valid because the
        // only extra view is a footer, which comes after the items.
        myRouteRaiseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext,LineRaisingDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(MyTripWay.class.getSimpleName(),(Serializable) list.get(position));
                intent.putExtras(bundle);
                // Request code 1 is the one that onActivityResult checks for.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy hides the button and a negative dy shows it again. A dy of zero,
                // which can arrive on layout passes, is ignored.
                if (dy != 0) {
                    if (dy > 0) {
                        if (isShow) {
                            AnimatorUtil.showOrHideView(mTvRaise, false);
                            isShow = false;
                        }
                    } else {
                        if (!isShow) {
                            AnimatorUtil.showOrHideView(mTvRaise, true);
                            isShow = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onLoadData() {
    	getTripWayApplyPageList();
    }


    private void bindAdapter() {

        myRouteRaiseAdapter = new MyRouteRaiseAdapter(mContext,com.solnevex.travels.R.layout.my_travels_route_raise,list);
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the footer's end state is cleared before page 1 is fetched, so
        // load-more works again after a refresh.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getTripWayApplyPageList();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before it is checked. For example, with totalPager 3, page 2
        // becomes 3 and is requested. Page 3 becomes 4, exceeds the count, is set back to 3, and
        // loading stops with the footer marked as ended.
        currentPage++;
        if (currentPage <= totalPager) {
            getTripWayApplyPageList();
        } else {
            currentPage = totalPager;
            swipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper(myRouteRaiseAdapter);
        // The empty wrapper shows this view in place of rows whenever the row adapter holds zero
        // items.
        View emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView)emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.travels_no_travels_lines));
        mEmptyWrapper.setEmptyView(emptyView);
    }

    private void initHeaderAndFooter(){
        //底部空出16dp的高度
        View foot = new View(mContext);
        // Spacer height of 16dp, converted to pixels for the current screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext,16.0F));
        foot.setLayoutParams(layoutParams);

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        mHeaderAndFooterWrapper.addFootView(foot);
        // Only this outermost wrapper is attached, so data-change notifications must go through
        // mHeaderAndFooterWrapper for the wrappers to recount their items.
        swipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }


    private class MyRouteRaiseAdapter extends CommonAdapter<MyTripWay>{

        private MyRouteRaiseAdapter(Context context, int layoutId, List<MyTripWay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyTripWay item, int position) {
            holder.setText(com.solnevex.travels.R.id.line_start_name, item.getWay_origin());
            holder.setText(com.solnevex.travels.R.id.line_end_name,item.getWay_terminal());
            // Row views are recycled, so the sign-up views and their listener are reset first.
            // Otherwise a row reused from an approved item would keep a visible button and a click
            // listener that signs up for the wrong trip.
            holder.setVisible(com.solnevex.travels.R.id.already_signup, false);
            holder.setVisible(com.solnevex.travels.R.id.sign_up, false);
            holder.setOnClickListener(com.solnevex.travels.R.id.already_signup, null);
            switch (item.getAudit_status()) {
                case 0:
                    holder.setText(com.solnevex.travels.R.id.line_operation_time,"待审核");
                    break;
                case 1:
                    holder.setText(com.solnevex.travels.R.id.line_operation_time,"未通过");
                    break;
                // Status 2 shows the enrolment count, for example enroll_num 5 gives "5人报名". Only
                // when is_signup is 0 is the clickable sign-up button shown.
                case 2:
                    holder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    if (item.getIs_signup() == 0) {
                        holder.setText(com.solnevex.travels.R.id.line_operation_time,"报名中");
                        holder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                        holder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A sign-up request is sent only when the login check passes.
                                if (LoginUtils.isLogin(mContext)) {
                                    addTripWaySignupCreate(item);
                                }
                            }
                        });
                    }else{
                        holder.setText(com.solnevex.travels.R.id.line_operation_time,"已报名");
                    }
                    holder.setText(com.solnevex.travels.R.id.sign_up,item.getEnroll_num() + "人报名");
                    break;
                case 3:
                    holder.setText(com.solnevex.travels.R.id.line_operation_time,"发起成功");
                    // Redundant with the reset above, but it keeps the count hidden for completed
                    // requests even if that reset changes.
                    holder.setVisible(com.solnevex.travels.R.id.sign_up, false);
                    break;
                case 4:
                    holder.setText(com.solnevex.travels.R.id.line_operation_time,"已处理");
                    break;
                case 5:
                    holder.setText(com.solnevex.travels.R.id.line_operation_time,"已失效");
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETTRIPWAYAPPLYPAGELIST:
                    String result = (String) msg.obj;
                    // msg.obj holds the raw JSON string, which fastjson maps onto MyTripWayList. A
                    // null result skips every list and spinner update.
                    MyTripWayList myTripWayLists = JSONObject.parseObject(result,MyTripWayList.class);
                    if (myTripWayLists != null) {
                        totalPager = myTripWayLists.getPageCount();
                        List<MyTripWay> myTripWays = myTripWayLists.getItems();
                        // Clearing only on page 1 makes a refresh replace the rows, while later
                        // pages append to them.
                        if (currentPage == 1) {
                            list.clear();
                        }
                        // A null or empty items array leaves the list as it is. After a page-1
                        // clear, that empty list shows the empty view.
                        if (myTripWays != null && myTripWays.size() > 0) {
                            list.addAll(myTripWays);
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                        // Both spinners are checked because the same reply can end either a
                        // refresh or a load-more.
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 我的行程发起
     */
    private void getTripWayApplyPageList(){
        // Sends the page number, the page size, the park id from shared preferences and an empty
        // filter. The reply is posted to mHandler with what set to GETTRIPWAYAPPLYPAGELIST.
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayApplyPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("filter","");
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETTRIPWAYAPPLYPAGELIST);
    }

    public void addTripWaySignupCreate(MyTripWay item){
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("way_apply_id",item.getWay_apply_id());
        params.put("park_id",parkId);
       // The confirmation dialog is built before the request but is shown only from onSuccess.
       final ZLBaseDialog zlDialog =  new ZLBaseDialog(mContext).builderSelectTipDialog("您已报名成功，感谢支持！", getResources().getString(com.solnevex.travels.R.string.travels_dialog_ok), null);
        NetHelper.reqGet(mContext,SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                zlDialog.show();
                // Reloads from page 1 so the row picks up its new sign-up state and count.
                onRefresh();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast("报名失败");
            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, false);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of 2 for request 1 triggers a reload. Every other combination is just
        // logged.
        if(requestCode == 1 && resultCode == 2){
            ZLLogger.msg("" + resultCode);
            onRefresh();
        }else{
            ZLLogger.msg("" + resultCode);
        }
    }
}
