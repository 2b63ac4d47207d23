/*
 * Shows the user's launched route requests as a paged, pull-to-refresh list, with per-row actions
 * that depend on each request's audit status. Pages are fetched through MyTravelsAllFrmModel, and
 * the JSON is parsed into MyTripWayList. onSuccessData or onErrorData then updates the shared
 * list, currentPage and totalPager, and stops the swipe indicators. Rows can open the detail
 * screen, open the edit screen or send a sign-up request. A sign-up success, or a result code of 2
 * from a started screen, triggers onRefresh, which reloads from page 1.
 */
package com.solnevex.travels.fragment.my.routeraise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.MyTripWayList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.model.MyTravelsAllFrmModel;
import com.solnevex.travels.view.LineRaisingDetailActivity;
import com.solnevex.travels.view.UpdateCFActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so all paging state lives in the fields below.
 */
public class MyLaunchedFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    private EmptyWrapper mEmptyWrapper;
    /**
     * Page count reported by the last successful response; onLoadMore compares currentPage against
     * it.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private MyRouteRaiseAdapter myRouteRaiseAdapter;
    private View emptyView;

    /**
     * Backing list for the adapter, shared by reference, so changes here are what the adapter
     * shows. Item clicks also read from it by position.
     */
    private List<MyTripWay> list = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.travels.R.layout.my_travels_launched_frm, container, false);
    }

    @Override
    protected void initWidget(View parentView) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        // Converts 10dp to pixels so the bottom gap scales with screen density.
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10.0F);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before initEmptyView wraps it in the EmptyWrapper.
        bindAdapter();
        initEmptyView();

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first fetch happens here rather than in initData, and is the only call that passes
        // true for isFirst.
        getDataAll(true);
    }

    private void bindAdapter() {
        myRouteRaiseAdapter
                = new MyRouteRaiseAdapter(
                mContext, com.solnevex.travels.R.layout.my_travels_route_raise, list);

    }

    private void initEmptyView() {
        // The wrapper shows emptyView instead of rows while the inner adapter has no items, so the
        // RecyclerView gets the wrapper, not the inner adapter.
        mEmptyWrapper = new EmptyWrapper(myRouteRaiseAdapter);

        emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        // Kept invisible until a response arrives with no items, so the placeholder doesn't flash
        // before the first load finishes.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(mContext.getResources().getString(com.solnevex.travels.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        myRouteRaiseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, LineRaisingDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the shared list directly, so the clicked MyTripWay is passed to
                // the detail screen under its simple class name as the key.
                bundle.putSerializable(MyTripWay.class.getSimpleName(), (Serializable) list.get(position));
                intent.putExtras(bundle);
                // Request code 1 is also used by update; onActivityResult refreshes for either
                // screen when it returns result code 2.
                startActivityForResult(intent, 1);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * A null result leaves the list, the empty view and both swipe indicators untouched.
     */
    public void onSuccessData(MyTripWayList myTripWayList) {
        if (myTripWayList != null) {
            totalPager = myTripWayList.getPageCount();
            List<MyTripWay> myTripWays = myTripWayList.getItems();
            // A page-1 response (initial load or refresh) replaces the list; later pages are
            // appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (myTripWays != null && myTripWays.size() > 0) {
                list.addAll(myTripWays);
            } else {
                emptyView.setVisibility(View.VISIBLE);

            }
            // The wrapper is notified, not the inner adapter, so it can switch between emptyView
            // and the rows.
            mEmptyWrapper.notifyDataSetChanged();
            // Each indicator is stopped only if it is running, so one handler serves the first
            // load, a refresh and a load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }


    }

    /**
     * On error or no connection, the indicators are stopped and the list is kept. A failed
     * load-more steps the page counter back so the same page is requested again.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // Requests the next page only while pages remain. For example, with totalPager 3,
        // currentPage goes from 1 to 2 and page 2 is fetched.
        if (currentPage < totalPager) {

            currentPage = ++currentPage;
            getDataAll(false);
        } else {

            // At the last page, the footer is marked as ended. If currentPage is already past
            // totalPager (for example, a reported count of 0 with currentPage 1), the end flag is
            // cleared instead.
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
        // Resetting to page 1 makes onSuccessData clear the list before adding results. Clearing
        // the footer's end flag lets load-more work again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void getDataAll(boolean isFirst) {
        MyTravelsAllFrmModel model = new MyTravelsAllFrmModel();
        model.getRouteRaiseDataAll(getActivity(), currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // repData is parsed as a JSON string into MyTripWayList.
                MyTripWayList myTripWayList = JSONObject.parseObject(netBean.getRepData(), MyTripWayList.class);
                onSuccessData(myTripWayList);

            }

            @Override
            public void onError(NetBean netBean) {
                super.onError(netBean);
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean netBean) {
                super.onNetConned(netBean);
                // The no-connection path takes the same route as an error, so indicators stop and
                // a pending load-more page is rolled back.
                onErrorData();
            }
        }, isFirst);
    }

    /**
     * Declared as an inner class so bound rows can call update and addTripWaySignupCreate and
     * reach the fragment's resources.
     */
    class MyRouteRaiseAdapter extends CommonAdapter<MyTripWay> {

        public MyRouteRaiseAdapter(Context context, int layoutId, List<MyTripWay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, MyTripWay item, int position) {
            // The formatted audit time is appended to every status label below.
            String time = DateUtil.formatYearS(item.getAudit_time());

            viewHolder.setText(com.solnevex.travels.R.id.line_start_name, item.getWay_origin());
            viewHolder.setText(com.solnevex.travels.R.id.line_end_name, item.getWay_terminal());
            // Rows are recycled, so both buttons are hidden and their listener is cleared before
            // each bind. Without this, a reused row would keep another status's button and click
            // action.
            viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, false);
            viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, false);
            viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, null);
            // setOnClickListener(null) still marks the view clickable, so clickability is switched
            // off explicitly afterward.
            viewHolder.getView(com.solnevex.travels.R.id.already_signup).setClickable(false);
            // Status 0 and status 5 show only the status text with both buttons hidden. Status 1
            // offers an edit button wired to update. Status 2 offers sign-up. Statuses 3 and 4
            // share one display.
            switch (item.getAudit_status()) {
                case 0:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "审批中" + "   " + time);
                    break;
                case 1://审批失败
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.white));
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "审批失败" + "   " + time);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setText(com.solnevex.travels.R.id.already_signup, "修改");
                    viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, com.solnevex.travels.R.drawable.orange_radius_btn);
                    viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            update(item);
                        }
                    });
                    break;
                case 2:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "报名中" + "   " + time);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    // An is_signup value of 0 gets an active orange button that sends the sign-up
                    // request. Any other value shows a plain label with no background and no
                    // listener.
                    if (item.getIs_signup() == 0) {
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup,
                                getResources().getColor(com.solnevex.travels.R.color.white));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, com.solnevex.travels.R.drawable.orange_radius_btn);
                        viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addTripWaySignupCreate(item);
                            }
                        });
                    } else {
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    }
                    // The enroll count is shown next to the action button for statuses 2 through
                    // 4.
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, item.getEnroll_num() + "人报名");
                    break;
                case 3:
                case 4:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "线路发起成功" + "   " + time);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    // For statuses 3 and 4, the button is styled as plain text and never gets a
                    // listener, so it stays unclickable from the reset above whatever is_signup
                    // is.
                    viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                    viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                    if (item.getIs_signup() == 1) {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    } else {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");

                    }
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, item.getEnroll_num() + "人报名");
                    break;
                case 5: //已失效
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "已失效" + "  " + time);
                    break;
            }
        }
    }

    public void addTripWaySignupCreate(MyTripWay item) {
        // The park id is read from shared storage and sent with the route request id as query
        // parameters of a GET request.
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams httpParams = new HttpParams();
        httpParams.put("way_apply_id", item.getWay_apply_id());
        httpParams.put("park_id", parkId);
        // The confirmation dialog is built up front but only shown once the request succeeds.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog("您已报名成功，感谢支持！"
                , getResources().getString(com.solnevex.travels.R.string.travels_dialog_ok), null);

        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {

                zlDialog.show();
                // Reloads from page 1 so the row picks up its new sign-up state and enroll count.
                onRefresh();
            }

            @Override
            public void onError(NetBean netBean) {
                ToastUtils.toast("报名失败");
            }

            // Left empty, so a connection failure here gives the user no toast and leaves the list
            // unchanged.
            @Override
            public void onNetConned(NetBean netBean) {

            }
        }, false);
    }

    public void update(MyTripWay item) {
        Intent intent = new Intent(mContext, UpdateCFActivity.class);
        Bundle bundle = new Bundle();
        // The item is handed to the edit screen under the same key the detail screen uses.
        bundle.putSerializable(MyTripWay.class.getSimpleName(), item);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 2 triggers a reload. Other results, including a
        // cancel, leave the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }
}
