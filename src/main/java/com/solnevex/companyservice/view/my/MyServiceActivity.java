/*
 * Shows the supplier's service orders for the current park and company as a paged list with
 * pull-to-refresh and load-more, and lets the user move each order on by status. getDataAll
 * fetches one page, and onSuccessList or onErrors handles the reply. onResume, onRefresh,
 * onLoadMore and onActivityResult all start fetches, and currentPage and totalPager carry the
 * paging state between them. Each row's buttons call clickLeft or clickRight, which either post a
 * status change and reload from page one or open another screen. initData must run bindAdapter
 * before initEmptyView, because the EmptyWrapper wraps the adapter that bindAdapter creates.
 */
package com.solnevex.companyservice.view.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyServiceItem;
import com.solnevex.companyservice.bean.MyServiceList;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.companyservice.view.MyServiceOrderDetailActivity;
import com.solnevex.companyservice.view.ProgressFeedbackActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my_company_service/home")
public class MyServiceActivity extends BaseActivity implements
        OnRefreshListener, OnLoadMoreListener {

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Page count from the last response, which onLoadMore compares against currentPage. It starts
     * at 1, so a load-more before the first response only shows the end marker.
     */
    private int totalPager = 1;
    /**
     * 1-based page index sent as currentPage. Every full reload resets it to 1, and onErrors steps
     * it back when a load-more fails.
     */
    private int currentPage = 1;

    /**
     * The same list instance is handed to the adapter, so rows change by mutating it and notifying
     * mEmptyWrapper. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<MyServiceItem> list = new ArrayList<>();
    MyToAllAdapter myToAllAdapter;

    /**
     * True only until the first getDataAll call, so only the first fetch, from the first onResume,
     * passes true as NetHelper's last argument.
     */
    private boolean load = true;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.select_more)
    ImageView mIvMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_my_service);
    }

    @Override
    protected void initData() {

        mTitle.setText("企业服务");
        // bindAdapter creates myToAllAdapter, which initEmptyView then wraps. Swapping these two
        // calls would wrap null.
        bindAdapter();
        initEmptyView();

    }


    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        // Only the back button ends the screen. A tap on the more icon goes through
        // super.limitClick and nothing else.
        if (v.getId() == com.solnevex.company.service.R.id.back) {//返回

            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.iv_more) {
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from the first page
        // after any other screen closes.
        currentPage = 1;
        getDataAll(load);
        // Clears any end-of-list marker left by an earlier load-more that reached the last page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Built over the shared list, so later changes made in onSuccessList show up without a new
        // adapter.
        myToAllAdapter = new MyToAllAdapter(this, com.solnevex.company.service.R.layout.item_my_service, list);

        //点击跳转到订单详情
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(MyServiceActivity.this, MyServiceOrderDetailActivity.class);
                // position indexes list directly. The detail screen receives both the order id and
                // the whole item, and request code 1 makes onActivityResult reload page one when
                // that screen closes.
                intent.putExtra("orderNo", list.get(position).getOrder_guid());
                intent.putExtra(MyServiceItem.class.getSimpleName(), list.get(position));
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToAllAdapter);
        // The wrapper shows this view in place of rows when the adapter is empty. It starts
        // invisible, and onSuccessList makes it visible when a page comes back with no items.
        emptyView = View.inflate(this, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }


    /**
     * Binds one order row: buyer name, time and service name, then the status image and the bottom
     * action bar. The bar's two buttons change meaning with order_status and with whether
     * order_amount is a number.
     */
    public class MyToAllAdapter extends CommonAdapter<MyServiceItem> {

        public MyToAllAdapter(Context context, int layoutId, List<MyServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyServiceItem item, int position) {
            holder.setText(com.solnevex.company.service.R.id.name, item.getBuyer_company_name());
            holder.setText(com.solnevex.company.service.R.id.time, item.getCreated_time());
            holder.setText(com.solnevex.company.service.R.id.text, item.getService_name());
            LinearLayout bottomLin = holder.getView(com.solnevex.company.service.R.id.bottom);
            TextView myLogistics = holder.getView(com.solnevex.company.service.R.id.my_logistics);
            TextView myPayment = holder.getView(com.solnevex.company.service.R.id.my_payment);
            // Rows are recycled, so the bar, both buttons, their backgrounds and the image are
            // reset first; otherwise a row would keep the buttons of the order previously bound to
            // it. With a numeric amount, statuses outside 0 to 4 keep this reset state: bar
            // visible, no buttons and no image.
            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);
            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_logistics, com.solnevex.company.service.R.drawable.gray_frame_selector);
            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_payment, com.solnevex.company.service.R.drawable.blue_shape_selector);

            holder.setImageResource(com.solnevex.company.service.R.id.img, 0);

            switch (item.getOrder_status()) {
                //待支付
                case 0:
                    bottomLin.setVisibility(View.GONE);
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                    break;
                //待受理
                case 1:
                    bottomLin.setVisibility(View.VISIBLE);
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_acceptance);
                    myPayment.setText("受理");
                    myLogistics.setText("拒绝");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                //受理中
                case 2:
                    bottomLin.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.GONE);
                    // An is_progress_finished value of 0 makes the right button lead to progress
                    // feedback, and any other value offers finishing the service. clickRight makes
                    // the same test.
                    if (item.getIs_progress_finished()==0) {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("进度反馈");
                    } else {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("完成服务");
                    }
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_admissible);
                    break;

                //已完成
                case 3:
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_completed);
                    bottomLin.setVisibility(View.GONE);
                    break;

                //已取消
                case 4:
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_cancelled);
                    bottomLin.setVisibility(View.GONE);
                    break;

            }

            // A non-numeric amount is shown as it is and the bar is hidden, then reopened per
            // status. Only this branch gives status 0 a right button (confirm receipt), which
            // clickRight turns into reqPayOfflineOrder. Statuses 3 and 4 keep the bar hidden in
            // both branches.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                holder.setText(com.solnevex.company.service.R.id.amount, item.getOrder_amount());
                bottomLin.setVisibility(View.GONE);
                switch (item.getOrder_status()) {
                    //待支付
                    case 0:
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("确认收款");
                        break;
                    //待受理
                    case 1:
                        bottomLin.setVisibility(View.VISIBLE);
                        myPayment.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.VISIBLE);
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_acceptance);
                        myPayment.setText("受理");
                        myLogistics.setText("拒绝");
                        break;
                    //受理中
                    case 2:
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        if (item.getIs_progress_finished()==0) {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("进度反馈");
                        } else {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("完成服务");
                        }
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_admissible);
                        break;
                }
            } else {
                // Numeric amounts are shown as the ¥ sign followed by the text hold2Decimal
                // returns.
                holder.setText(com.solnevex.company.service.R.id.amount, "\u00a5" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }

            // New listeners are set on every bind, so a tap acts on the item now shown in this row
            // and not on one bound to it earlier.
            myLogistics.setOnClickListener(null);
            myPayment.setOnClickListener(null);
            myLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLeft(item);
                }
            });
            myPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRight(item);
                }
            });
        }
    }

    /**
     * The left button acts only for status 1, where it is labelled reject. It asks the server to
     * set status 4, the code the list shows as cancelled, and reloads page one on success. Other
     * statuses do nothing, matching rows where convert hides this button.
     */
    public void clickLeft(MyServiceItem item) {

        switch (item.getOrder_status()) {

            //待受理
            case 1:
                NetRequest.reqUpdateOrderStatus(this, item.getOrder_guid(), 4, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已拒绝该订单");
                        MyServiceActivity.this.onRefresh();
                    }
                });
                break;

        }


    }

    /**
     * Right-button action by status, matching the labels convert sets. Status 0 confirms offline
     * payment and status 1 moves the order to 2. Status 2 either opens progress feedback with
     * request code 1, so onActivityResult reloads, or sets status 3. Server calls reload page one
     * only on success; failures get only HttpCallback's default handling.
     */
    public void clickRight(MyServiceItem item) {

        switch (item.getOrder_status()) {

            //待支付
            case 0:
                // Appending "" turns the order id into a String, whatever its declared type.
                NetRequest.reqPayOfflineOrder(this, item.getOrder_guid() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("确定收款成功");
                        MyServiceActivity.this.onRefresh();
                    }
                });
                break;

            //待受理
            case 1:
                NetRequest.reqUpdateOrderStatus(this, item.getOrder_guid(), 2, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已受理该订单");
                        MyServiceActivity.this.onRefresh();
                    }
                });
                break;

            //受理中
            case 2:
                if (item.getIs_progress_finished()==0) {
                    Intent intent = new Intent(MyServiceActivity.this, ProgressFeedbackActivity.class);
                    intent.putExtra(MyServiceItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                } else {
                    NetRequest.reqUpdateOrderStatus(this, item.getOrder_guid(), 3, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已完成该服务");
                            MyServiceActivity.this.onRefresh();
                        }
                    });
                }
                break;

        }
    }

    /**
     * 成功返回刷新列表
     */
    public void onSuccessList(MyServiceList mlist) {
        // A null result changes nothing, not even the refresh or load-more indicators. Page 1
        // replaces the rows and later pages append; for example, with a page size of 10, pages 1
        // and 2 give up to 20 rows.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MyServiceItem> items = mlist.getItems();

            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {


                // Any page with no items makes the empty view visible, whether it is the first
                // page or a later one.
                emptyView.setVisibility(View.VISIBLE);
            }

            // Notifies the wrapper rather than myToAllAdapter, so the wrapper can switch between
            // the empty view and rows.
            mEmptyWrapper.notifyDataSetChanged();

            // Stops whichever indicator started this request. Both checks are needed because
            // refresh and load-more end in this same method.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }

    /**
     * 加载失败
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment from onLoadMore so the failed page is asked for again next
            // time. For example, if loading page 3 fails, currentPage goes back to 2.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // Example with totalPager 3: from page 2 this fetches page 3, and at page 3 it shows the
        // end marker. If currentPage is above totalPager, as when a response reports 0 pages, this
        // only stops the spinner.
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

    /**
     * 加载刷新
     */
    @Override
    public void onRefresh() {

        // Also called after each successful row action. Going back to page 1 makes onSuccessList
        // replace the old rows, and clearing the end marker lets load-more work again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * 获取供应商订单列表
     */
    private void getDataAll(boolean isLoad) {

        // The query holds the park id from shared settings, the 1-based page, the fixed page size,
        // and the company id stored for the park user, or an empty string if none is stored.
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierOrderList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        params.put("company_id", companyId);

        NetHelper.reqGet(this,url,params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // repData is parsed into a MyServiceList through fastjson's static parseObject,
                // reached here through JSONArray.
                MyServiceList saList = JSONArray.parseObject(result.getRepData(), MyServiceList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                // Both error paths run the default handling first, then onErrors, which stops the
                // indicators and rolls back a failed load-more.
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        },isLoad);

        // Cleared after the first request, so every later call from onResume passes false.
        load = false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Refetches page 1 whatever the request or result code, including when the user backs
        // out.
        currentPage = 1;
        getDataAll(false);
    }
}
