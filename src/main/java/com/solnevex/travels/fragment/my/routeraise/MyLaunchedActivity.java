/*
 * Shows a paged, pull-to-refresh list of the routes the user has published, fetched through
 * MyTravelsAllFrmModel and drawn by an inner CommonAdapter wrapped in an EmptyWrapper. The fields
 * currentPage, totalPager and list carry state between onRefresh/onLoadMore, the network callback
 * and onSuccessData/onErrorData. A refresh resets the page to 1 so the next success replaces the
 * list, while load-more appends to it. Each row's label and button depend on the item's audit
 * status, and tapping opens an edit or detail screen with request code 1; a result code 2 from
 * that screen, or a successful sign-up GET, triggers a refresh.
 */
package com.solnevex.travels.fragment.my.routeraise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

@Route(path = "/my_launched/detail")
public class MyLaunchedActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * Page to request next; starts at 1, is incremented before a load-more request and rolled back
     * in onErrorData if that request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response; it is zero until one arrives, so a load-more
     * before then only stops the footer.
     */
    private int totalPager;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned; click
     * handlers index into it by adapter position.
     */
    private List<MyTripWay> list = new ArrayList<>();
    private MyRouteRaiseAdapter myRouteRaiseAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Placeholder that mEmptyWrapper uses when list is empty; kept invisible until a response with
     * no items arrives.
     */
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_route_raise);
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        title.setText("我发布的线路");
        // The adapter and listeners must be in place before the first request, because
        // onSuccessData notifies mEmptyWrapper and touches emptyView.
        initEmptyView();
        // true is forwarded to the model as isShow, whereas refresh and load-more pass false.
        getDataAll(true);
        // 14, the order_lin container and the publish list config are handed to
        // PersonOrderPresenter as they are.
        new PersonOrderPresenter(this, (LinearLayout) this.findViewById(R.id.order_lin),
                14, PersonOrderConfig.getPublishList(mActivity));
    }

    private void initEmptyView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(R.color.background);
        //动态设置间距
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
        //下拉刷新上拉加载
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myRouteRaiseAdapter = new MyRouteRaiseAdapter(this, R.layout.my_travels_route_raise, list);
        // The wrapper, not the inner adapter, is set on the RecyclerView, so all data changes are
        // notified through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(myRouteRaiseAdapter);
        emptyView = View.inflate(MyLaunchedActivity.this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // INVISIBLE keeps the view laid out at full size while hiding it until onSuccessData
        // receives an empty page.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        //单击
        myRouteRaiseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items with audit status 1 open UpdateCFActivity, all others open
                // LineRaisingDetailActivity; both pass the item under its simple class name and
                // use request code 1, which onActivityResult checks.
                if (list.get(position).getAudit_status() == 1) {
                    Intent intent = new Intent(MyLaunchedActivity.this, UpdateCFActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MyTripWay.class.getSimpleName(), list.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(MyLaunchedActivity.this, LineRaisingDetailActivity.class);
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
     * Handles one parsed page: stores the page count, clears list only when currentPage is 1, then
     * appends the items. A null response changes nothing.
     */
    public void onSuccessData(MyTripWayList myTripWay) {
        if (myTripWay != null) {
            totalPager = myTripWay.getPageCount();
            List<MyTripWay> myTripWays = myTripWay.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (myTripWays != null && myTripWays.size() > 0) {
                list.addAll(myTripWays);
            } else {
                // Only an empty or missing item list reaches here; EmptyWrapper decides when the
                // placeholder is actually displayed.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both spinners are checked because this method serves the first load, refresh and
            // load-more alike.
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Shared by error and connection-failure callbacks. A failed load-more undoes the increment
     * from onLoadMore, e.g. page 2 fails so currentPage returns to 1 and page 2 is asked for again
     * on the next pull; a failed refresh leaves currentPage at 1.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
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
        // Resetting to 1 makes onSuccessData clear the list; the footer's end state is cleared so
        // load-more works again after reaching the last page.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Requests currentPage, so callers set it first, and parses repData into MyTripWayList; both
     * failure callbacks run the base handling and then onErrorData.
     */
    public void getDataAll(boolean isShow) {
        new MyTravelsAllFrmModel().getRouteRaiseDataAll(this, currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                final MyTripWayList myTripWay = JSONObject.parseObject(result.getRepData(), MyTripWayList.class);
                onSuccessData(myTripWay);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrorData();
            }
        }, isShow);
    }

    /**
     * 我发布的线路报名按钮
     */
    public void addTripWaySignupCreate(MyTripWay myTripWay) {
        // The item's way_apply_id and the stored park id are sent as query parameters of a GET to
        // the sign-up endpoint.
        String parkId = SharedUtils.getParkId(this);
        HttpParams httpParams = new HttpParams();
        httpParams.put("way_apply_id", myTripWay.getWay_apply_id());
        httpParams.put("park_id", parkId);
        //弹出窗
        final ZLBaseDialog zlDialog = new ZLBaseDialog(MyLaunchedActivity.this).builderSelectTipDialog("您已报名成功，感谢支持！", getResources().getString(R.string.travels_dialog_ok), null);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                zlDialog.show();
                // Reloads from page 1 so the row shows its new sign-up state and count.
                onRefresh();

            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast("报名失败");
            }

            // Connection failures are left silent here, with no toast and no refresh.
            @Override
            public void onNetConned(NetBean error) {
            }
        }, false);
    }

    /**
     * Binds each MyTripWay to a row; rows are recycled, so the already_signup and sign_up views
     * are reset first and then set up per audit status.
     */
    class MyRouteRaiseAdapter extends CommonAdapter<MyTripWay> {
        public MyRouteRaiseAdapter(Context context, int layoutId, List<MyTripWay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyTripWay myTripWay, int position) {
            // The formatted audit time is appended after each status label.
            String line_operation_time = DateUtil.formatYearS(myTripWay.getAudit_time());
            holder.setText(R.id.line_start_name, myTripWay.getWay_origin());
            holder.setText(R.id.line_end_name, myTripWay.getWay_terminal());
            holder.setVisible(R.id.already_signup, false);
            holder.setVisible(R.id.sign_up, false);
            holder.setOnClickListener(R.id.already_signup, null);
            // Setting a click listener later makes the view clickable again, so clickability ends
            // up following whether a case attaches a listener.
            holder.getView(R.id.already_signup).setClickable(false);
            // Statuses 0 and 5 show only a label, 1 adds an edit button, 2 shows a sign-up button
            // or a signed-up label, and 3 and 4 share passive labels.
            switch (myTripWay.getAudit_status()) {
                case 0:
                    holder.setText(R.id.line_operation_time, "审批中" + "   " + line_operation_time);
                    break;
                case 1:
                    holder.setVisible(R.id.sign_up, true);
                    holder.setTextColor(R.id.already_signup, getResources().getColor(R.color.white));
                    holder.setText(R.id.line_operation_time, "审批失败" + "   " + line_operation_time);
                    holder.setVisible(R.id.already_signup, true);
                    holder.setText(R.id.already_signup, "修改");
                    holder.setBackgroundRes(R.id.already_signup, R.drawable.orange_radius_btn);
                    holder.setOnClickListener(R.id.already_signup, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //修改
                            update(myTripWay);
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.line_operation_time, "报名中" + "   " + line_operation_time);
                    holder.setVisible(R.id.already_signup, true);
                    holder.setVisible(R.id.sign_up, true);
                    // is_signup 0 gives a clickable orange button that calls
                    // addTripWaySignupCreate; any other value shows a plain label with no
                    // listener, since the reset above removed it.
                    if (myTripWay.getIs_signup() == 0) {
                        holder.setTextColor(R.id.already_signup, getResources().getColor(R.color.white));
                        holder.setText(R.id.already_signup, "报名");
                        holder.setBackgroundRes(R.id.already_signup, R.drawable.orange_radius_btn);
                        holder.setOnClickListener(R.id.already_signup, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //报名按钮
                                addTripWaySignupCreate(myTripWay);
                            }
                        });
                    } else {
                        // Resource id 0 removes the orange background a recycled holder may still
                        // carry.
                        holder.setBackgroundRes(R.id.already_signup, 0);
                        holder.setTextColor(R.id.already_signup, getResources().getColor(R.color.light_black));
                        holder.setText(R.id.already_signup, "已报名");
                    }
                    holder.setText(R.id.sign_up, myTripWay.getEnroll_num() + "人报名");
                    break;
                case 3:
                case 4:
                    holder.setText(R.id.line_operation_time, "线路发起成功" + "   " + line_operation_time);
                    holder.setVisible(R.id.already_signup, true);
                    holder.setVisible(R.id.sign_up, true);
                    holder.setBackgroundRes(R.id.already_signup, 0);
                    holder.setTextColor(R.id.already_signup, getResources().getColor(R.color.light_black));
                    // Both texts are passive here; no listener is set, so the view stays
                    // non-clickable from the reset.
                    if (myTripWay.getIs_signup() == 1) {
                        holder.setText(R.id.already_signup, "已报名");
                    } else {
                        holder.setText(R.id.already_signup, "报名");
                    }
                    holder.setText(R.id.sign_up, myTripWay.getEnroll_num() + "人报名");
                    break;
                case 5:
                    holder.setText(R.id.line_operation_time, "已失效" + "  " + line_operation_time);
                    break;
            }
        }
    }

    /**
     * 修改
     */
    public void update(MyTripWay myTripWay) {
        // Same navigation as tapping a failed-review row, with request code 1 so the result is
        // checked in onActivityResult.
        Intent intent = new Intent(this, UpdateCFActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyTripWay.class.getSimpleName(), myTripWay);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 2 for request code 1 reloads; any other result, including a cancel,
        // leaves the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            //刷新
            onRefresh();
        }
    }

}
