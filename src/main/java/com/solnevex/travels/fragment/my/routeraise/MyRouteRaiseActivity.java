/*
 * Shows a paged list of the user's route entries loaded through MyTravelsAllFrmModel, and draws
 * each row according to that entry's audit status. initData sets up the list and fetches page 1.
 * Pull-to-refresh resets currentPage to 1, and load-more advances it until totalPager; both go
 * through getDataAll, whose callback passes the parsed page to onSuccessData or onErrorData. The
 * list field is shared with the adapter, so it is changed in place and the EmptyWrapper is then
 * notified. Row taps and the 修改 button open another screen with request code 1; a result code of
 * 2, like a successful sign-up, reloads the list from page 1.
 */
package com.solnevex.travels.fragment.my.routeraise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.MyTripWayList;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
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
 * 我的——我参与的线路
 */
@Route(path = "/my_routeraise/detail")
public class MyRouteRaiseActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Starts invisible and is made visible only once a returned page has no items; the
     * EmptyWrapper decides when it is actually shown.
     */
    private View emptyView;
    //总页数
    private int totalPager;
    //当前页码
    private int currentPage = 1;
    /**
     * The same list object is handed to the adapter, so it is only ever cleared and appended to;
     * the item click handler also indexes into it by adapter position.
     */
    private List<MyTripWay> list = new ArrayList<>();
    private MyRouteRaiseAdapter myRouteRaiseAdapter;
    /**
     * The RecyclerView holds this wrapper rather than the inner adapter, so change notifications
     * go to the wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.activity_my_route_raise);
    }
    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        // The back view is bound in the binding class with a debouncing listener, and a click on
        // it closes this screen.
        super.limitClick(v);
        if (v.getId() == com.solnevex.travels.R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        title.setText("我参与的线路");
        // This must run before getDataAll, because the response handler uses emptyView,
        // mEmptyWrapper and the swipe listeners that are set up here.
        initEmptyView();
        // Only this first load passes true to show a loading dialog; refresh and load-more pass
        // false.
        getDataAll(true);
        //订单管理
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.travels.R.id.order_lin), 31, PersonOrderConfig.getPartakeList(mActivity));
    }

    private void initEmptyView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast assumes the RecyclerView's direct parent is the SwipeToLoadLayout; the 10dp
        // bottom margin is set on those params.
        SwipeToLoadLayout.LayoutParams mParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        mParams.bottomMargin = DensityUtils.dp2px(this, 10);
        // This activity acts as both the refresh listener and the load-more listener.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myRouteRaiseAdapter = new MyRouteRaiseAdapter(this, com.solnevex.travels.R.layout.my_travels_route_raise, list);
        mEmptyWrapper = new EmptyWrapper<>(myRouteRaiseAdapter);
        // The view is inflated with no parent, so its match-parent layout params are set
        // explicitly below.
        emptyView = View.inflate(this, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        myRouteRaiseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            //条目点击事件
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Status 1 is the 审批失败 case in the adapter, so it opens the edit screen, the same
                // as the row's 修改 button. Every other status opens the detail screen. Both use
                // request code 1, which onActivityResult checks.
                if (list.get(position).getAudit_status() == 1) {
                    Intent mIntent = new Intent(MyRouteRaiseActivity.this, UpdateCFActivity.class);
                    Bundle mBundle = new Bundle();
                    // The entry travels as a Serializable extra keyed by its simple class name,
                    // "MyTripWay".
                    mBundle.putSerializable(MyTripWay.class.getSimpleName(), list.get(position));
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, 1);
                } else {
                    Intent mIntent = new Intent(MyRouteRaiseActivity.this, LineRaisingDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(MyTripWay.class.getSimpleName(), list.get(position));
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, 1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Merges one page into the list. Page 1 replaces the contents; later pages are appended. For
     * example, with currentPage 2 and 10 items returned, a list of 10 grows to 20. totalPager is
     * overwritten from every response, and a null result is ignored.
     */
    public void onSuccessData(MyTripWayList myTripWayList) {
        if (myTripWayList != null) {
            totalPager = myTripWayList.getPageCount();
            List<MyTripWay> myTripWays = myTripWayList.getItems();
            // The list is cleared only when the response arrives, so the old rows stay on screen
            // while a refresh is loading.
            if (currentPage == 1) {
                list.clear();
            }
            if (myTripWays != null && myTripWays.size() > 0) {
                list.addAll(myTripWays);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            this.mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever indicator started this request; the first load from initData started
            // neither.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Failure stops the indicators. The list and totalPager stay as they were; a failed load-more
     * steps currentPage back so the same page is requested again.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. The page number is
        // raised before the request, and onErrorData lowers it again if the request fails.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // No request is made here, so the indicator is stopped directly. At the last page the
            // footer is marked as ended; when currentPage is past totalPager (for example,
            // totalPager is 0 after an empty response), it is not.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The page is reset before the request, so getDataAll asks for page 1 and onSuccessData
        // clears the list.
        currentPage = 1;
        getDataAll(false);
        // Clears the end-of-list state set by onLoadMore so that loading more works again after
        // the refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The request reads currentPage when it is sent, so callers set the page number first. A new
     * model object is created for each request.
     */
    public void getDataAll(boolean isShowDialog) {
        MyTravelsAllFrmModel myTravelsAllFrmModel = new MyTravelsAllFrmModel();
        myTravelsAllFrmModel.getTripWaySignupPageList(this, currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response's repData string is parsed with fastjson into a page object.
                MyTripWayList myTripWayList = JSONObject.parseObject(result.getRepData(), MyTripWayList.class);
                onSuccessData(myTripWayList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection failure is handled like an error response, so the spinning
                // indicators still stop.
                super.onNetConned(error);
                onErrorData();
            }
        }, isShowDialog);
    }


    /**
     * 立即报名
     */
    public void addTripWaySignupCreate(MyTripWay myTripWay) {
        // Sends a sign-up GET request with the entry's way_apply_id and the park id from shared
        // preferences. The success dialog is built before the request, then shown on success, and
        // the list is reloaded from page 1 so the row can show its new state. On an error only a
        // toast is shown, and a connection failure does nothing.
        String parkId = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("way_apply_id", myTripWay.getWay_apply_id());
        params.put("park_id", parkId);
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog("您已报名成功，感谢支持！", getResources().getString(com.solnevex.travels.R.string.travels_dialog_ok), null);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                zlDialog.show();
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

    /**
     * Binds each MyTripWay into a my_travels_route_raise row, and uses the activity's update and
     * addTripWaySignupCreate methods for the row buttons.
     */
    class MyRouteRaiseAdapter extends CommonAdapter<MyTripWay> {
        public MyRouteRaiseAdapter(Context context, int layoutId, List<MyTripWay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final MyTripWay myTripWay, int position) {
            // The audit time is formatted once and reused in each status line below.
            String auditTime = DateUtil.formatYearS(myTripWay.getAudit_time());
            viewHolder.setText(com.solnevex.travels.R.id.line_start_name, myTripWay.getWay_origin());
            viewHolder.setText(com.solnevex.travels.R.id.line_end_name, myTripWay.getWay_terminal());
            // Rows are recycled, so both buttons are hidden and the button's click listener is
            // cleared before the switch; otherwise a reused row could keep an earlier row's
            // sign-up click.
            viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, false);
            viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, false);
            viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, null);
            viewHolder.getView(com.solnevex.travels.R.id.already_signup).setClickable(false);
            switch (myTripWay.getAudit_status()) {
                // Status 0 only shows the pending text and time, with both buttons left hidden.
                case 0:
                    //待审批
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "审批中" + "   " + auditTime);
                    break;
                // Status 1 shows an orange 修改 button that opens the edit screen through update.
                case 1:
                    //审批失败
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.white));
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "审批失败" + "   " + auditTime);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setText(com.solnevex.travels.R.id.already_signup, "修改");
                    viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, com.solnevex.travels.R.drawable.orange_radius_btn);
                    viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            update(myTripWay);
                        }
                    });

                    break;
                // Status 2 shows the enrolment count. If is_signup is 0, an orange 报名 button calls
                // addTripWaySignupCreate; otherwise the button shows 已报名 with no background and,
                // since its listener was cleared above, does nothing when tapped.
                case 2:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "报名中" + "   " + auditTime);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    if (myTripWay.getIs_signup() == 0) {
                        //0 未报名
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.white));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, com.solnevex.travels.R.drawable.orange_radius_btn);
                        viewHolder.setOnClickListener(com.solnevex.travels.R.id.already_signup, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addTripWaySignupCreate(myTripWay);
                            }
                        });
                    } else {
                        //1 已报名
                        viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                        viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    }
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, myTripWay.getEnroll_num() + "人报名");


                    break;
                // Statuses 3 and 4 share one layout. The button is only a label here, showing 已报名
                // when is_signup is 1 and 报名 otherwise, and it gets no click listener.
                case 3:
                case 4:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "线路发起成功" + "   " + auditTime);
                    viewHolder.setVisible(com.solnevex.travels.R.id.already_signup, true);
                    viewHolder.setVisible(com.solnevex.travels.R.id.sign_up, true);
                    viewHolder.setBackgroundRes(com.solnevex.travels.R.id.already_signup, 0);
                    viewHolder.setTextColor(com.solnevex.travels.R.id.already_signup, getResources().getColor(com.solnevex.travels.R.color.light_black));
                    //0 未报名  1 已报名
                    if (myTripWay.getIs_signup() == 1) {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "已报名");
                    } else {
                        viewHolder.setText(com.solnevex.travels.R.id.already_signup, "报名");
                    }
                    viewHolder.setText(com.solnevex.travels.R.id.sign_up, myTripWay.getEnroll_num() + "人报名");
                    break;
                // Status 5 only shows the expired text. A status outside 0 to 5 matches no case
                // and leaves both buttons hidden.
                case 5:
                    viewHolder.setText(com.solnevex.travels.R.id.line_operation_time, "已失效" + "  " + auditTime);
                    break;
            }
        }
    }

    /**
     * Opens the edit screen for one entry with request code 1, the same as tapping a row whose
     * status is 1.
     */
    public void update(MyTripWay myTripWay) {
        Intent mIntent = new Intent(this, UpdateCFActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(MyTripWay.class.getSimpleName(), myTripWay);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 coming back with result code 2 reloads the list; any other result
        // leaves it unchanged.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }
}
