/*
 * Shows a paged, pull-to-refresh list of trip routes fetched from the server. Each row shows a
 * route's audit status and lets the user sign up for it or edit it when rejected. Loading starts
 * the first time the fragment becomes visible: getDataAll requests currentPage, and its callback
 * passes the result to onSuccessData or onErrorData, which update the shared list, the page
 * counters and the swipe indicators. The adapter reads that same list through an EmptyWrapper. Row
 * taps and edit buttons open other screens with request code 1, and a return with result code 2
 * refreshes the list, as does a successful sign-up.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the swipe layout and routes its refresh and load-more gestures into one paging state made
 * of currentPage, totalPager and list.
 */
public class MyParticipateFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the last successful response; starting at 1 means that before any data
     * arrives, onLoadMore sees currentPage equal to it and fetches nothing.
     */
    private int totalPager = 1;
    /**
     * 1-based page last requested; onRefresh resets it to 1, onLoadMore raises it before a fetch,
     * and onErrorData lowers it again when that fetch fails.
     */
    private int currentPage = 1;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private MyRouteRaiseAdapter myRouteRaiseAdapter;
    /**
     * The adapter is built on this same instance, so it is cleared and appended to in place rather
     * than replaced.
     */
    private List<MyTripWay> list = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.my_travels_participate_frm, container, false);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast assumes the list is laid out directly inside a SwipeToLoadLayout, whose layout
        // params carry the bottom margin.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10f);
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
        // The first load passes true for showLoading; refresh and load-more pass false, since the
        // swipe layout already shows its own indicator.
        getDataAll(true);
    }

    private void bindAdapter() {
        myRouteRaiseAdapter = new MyRouteRaiseAdapter(mContext, com.solnevex.travels.R.layout.my_travels_route_raise, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myRouteRaiseAdapter);
        emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Kept invisible so nothing shows before the first response; onSuccessData makes it
        // visible when a page comes back without items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(mContext.getResources().getString(com.solnevex.travels.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        //item点击事件
        myRouteRaiseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //获取跳转路线
                if (list.get(position).getAudit_status() == 1) {
                    Intent intent = new Intent(mContext, UpdateCFActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MyTripWay.class.getSimpleName(), list.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mContext, LineRaisingDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MyTripWay.class.getSimpleName(), list.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * A first-page result replaces the list and any later page is appended. For example, with
     * pageCount 3 and currentPage 2, page 2's items follow page 1's. A null parse result skips all
     * of this.
     */
    public void onSuccessData(MyTripWayList tripWayList) {
        if (tripWayList != null) {
            this.totalPager = tripWayList.getPageCount();
            List<MyTripWay> myTripWays = tripWayList.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if ((null != myTripWays) && (myTripWays.size() > 0)) {
                list.addAll(myTripWays);
            } else {
                // The wrapper shows this view only while the list holds no rows, so an empty later
                // page leaves existing rows on screen.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifies the wrapper, not the inner adapter, because the wrapper is what the
            // RecyclerView holds and it decides between rows and the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Only a failed load-more rolls back currentPage, so the next swipe retries the same page. A
     * failed refresh leaves it at 1.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Example: a load-more moved currentPage from 2 to 3, the request failed, and it
            // returns to 2.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, a load-more at page 2 fetches page 3, and the next one marks
        // the footer as ended. If currentPage exceeds totalPager, for example after a response
        // reporting 0 pages, the end marker is cleared instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this branch, so the indicator must be stopped here or it would
            // keep spinning.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccessData clear the list, and clearing the end marker lets the
        // footer load again after the refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Builds a new model on each call and sends currentPage as it stands at call time. The reply's
     * repData is parsed by fastjson into a MyTripWayList.
     */
    public void getDataAll(boolean showLoading) {
        MyTravelsAllFrmModel allFrmModel = new MyTravelsAllFrmModel();
        allFrmModel.getTripWaySignupPageList(getActivity(), currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyTripWayList tripWayList = JSONObject.parseObject(result.getRepData(), MyTripWayList.class);
                onSuccessData(tripWayList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A network-connection failure is treated the same as an error: the swipe
                // indicators are stopped and a failed load-more steps currentPage back.
                super.onNetConned(error);
                onErrorData();
            }
        }, showLoading);
    }

    /**
     * Sends a GET with the route's way_apply_id and the park id stored in shared preferences. On
     * success it shows the confirmation and refreshes, so the row's sign-up state and count
     * update. On error it shows a toast.
     */
    public void addTripWaySignupCreate(MyTripWay item) {
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("way_apply_id", item.getWay_apply_id());
        params.put("park_id", parkId);
        // The confirmation dialog is built before the request but shown only from onSuccess.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog("您已报名成功，感谢支持！", getResources().getString(com.solnevex.travels.R.string.travels_dialog_ok), null);
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                zlDialog.show();
                onRefresh();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast("报名失败");
            }

            // A connection failure shows no message here, and the list is not refreshed.
            @Override
            public void onNetConned(NetBean error) {
            }
        }, false);
    }


    /**
     * Binds one route row: origin, terminal, and a status line with the audit time, plus a button
     * and an enrolment count that depend on the status.
     */
    class MyRouteRaiseAdapter extends CommonAdapter<MyTripWay> {

        public MyRouteRaiseAdapter(Context context, int layoutId, List<MyTripWay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final MyTripWay item, int position) {
            // The formatted audit time is appended to whichever status label the switch below
            // chooses.
            String time = DateUtil.formatYearS(item.getAudit_time());
            viewHolder.setText(com.solnevex.travels.R.id.line_start_name, item.getWay_origin());
            viewHolder.setText(com.solnevex.travels.R.id.line_end_name, item.getWay_terminal());
            // Rows are recycled, so both views, the button's listener and its clickability are
            // reset first. Otherwise a row last bound as status 1 or 2 would keep its button and
            // click action.
            viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, false);
            viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, false);
            viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, null);
            viewHolder.getView(com.solnevex.travels.R.id.already_signup).setClickable(false);
            // Status 0 is under review, 1 is rejected with an edit button, 2 is open for sign-up,
            // 3 and 4 are launched, and 5 is expired. Any other value shows only the route names.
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
                        public void onClick(View view) {
                            update(item);
                        }
                    });
                    break;
                case 2://报名中
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "报名中" + "   " + time);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);//显示报名
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    // is_signup 0 gives an active sign-up button wired to addTripWaySignupCreate;
                    // any other value shows a grey signed-up label, left with no listener by the
                    // reset above.
                    if (item.getIs_signup() == 0) {
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.white));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, com.solnevex.travels.R.drawable.orange_radius_btn);
                        viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addTripWaySignupCreate(item);
                            }
                        });
                    } else {
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    }
                    // The enrolment count comes straight from enroll_num, for example 12 gives
                    // "12人报名".
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, item.getEnroll_num() + "人报名");
                    break;
                // Both launched states show the same grey label, reflecting is_signup == 1, but
                // attach no listener, so the button cannot be pressed.
                case 4:
                case 3:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "线路发起成功" + "   " + time);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);//显示报名
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                    viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                    if (item.getIs_signup() == 1) {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    } else {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");
                    }
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, item.getEnroll_num() + "人报名");
                    break;
                case 5:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "已失效" + "  " + time);
                    break;
            }
        }
    }

    /**
     * Opens the edit screen for a rejected route with the same request code as a row tap, so a
     * result of 2 refreshes the list.
     */
    public void update(MyTripWay item) {
        Intent intent = new Intent(mContext, UpdateCFActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyTripWay.class.getSimpleName(), item);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 2 triggers a refresh; every other result is
        // ignored.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }
}
