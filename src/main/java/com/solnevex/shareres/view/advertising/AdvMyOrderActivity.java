/*
 * Shows the user's advertising orders for the stored park as a paged list with pull-to-refresh and
 * load-more. getAdvData posts the page number, a page size of 10 and the park id to the gateway.
 * Its callback fills mOrderRespList, which is the same list the adapter renders, and then redraws
 * through the empty-view wrapper. currentPage and totalPager are shared by refresh, load-more, the
 * callback and onActivityResult to decide what to fetch and when the footer shows the end. Tapping
 * a row opens the order detail with request code 66, and a successful return reloads from page 1.
 */
package com.solnevex.shareres.view.advertising;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkAdvertOrderResp;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/advertising_order/home")
public class AdvMyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Row adapter built in iniRv over mOrderRespList; it is wrapped by mEmptyWrapper, which is the
     * adapter the RecyclerView actually uses.
     */
    private AdAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list shared with mAdapter by reference, so changes made here show once mEmptyWrapper
     * is notified.
     */
    private List<ParkAdvertOrderResp> mOrderRespList = new ArrayList<>();
    /**
     * Page count from the last successful response; it starts at 1, so a load-more before any
     * reply fetches nothing and marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page last requested, sent as pageNo.
     */
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.adv_my_order);
    }

    @Override
    protected void initData() {
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.shareres.R.id.order_lin), 7, PersonOrderConfig.getOrderList(this));
        // iniRv must run before initEmptyView, because initEmptyView wraps the mAdapter that iniRv
        // creates.
        iniRv();
        initEmptyView();
        getAdvData(true);
    }

    @Override
    protected void initWidget() {
        // Uses mAdapter, so this depends on iniRv having already run; otherwise mAdapter is null
        // here.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mOrderRespList directly because the adapter renders that same
                // list; request code 66 is matched again in onActivityResult.
                ParkAdvertOrderResp parkAdvertOrderResp = mOrderRespList
                        .get(position);
                //跳转详情，传订单id
                ARouter.getInstance().build("/adv_order_detail/home").withString("id", parkAdvertOrderResp.getId()).navigation(mActivity, 66);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.shareres.R.id.back) {
            finish();
        }
    }

    private void iniRv() {
        //初始化Rv
        mSwipeTarget.setBackgroundResource(com.solnevex.shareres.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mAdapter = new AdAdapter(this, com.solnevex.shareres.R.layout.my_adv_item, mOrderRespList);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        //初始化空白页面视图
        mEmptyWrapper = new EmptyWrapper<>(
                mAdapter);//包装Rv的adapter，使其支持空白页
        View emptyView = View.inflate(this, com.solnevex.shareres.R.layout.no_content_view, null);//初始化一个空白页面
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so the callback clears the list before adding rows.
        currentPage = 1;
        getAdvData(false);
    }

    @Override
    public void onLoadMore() {
        // Example: totalPager 3 and currentPage 2 fetches page 3; with currentPage 3 nothing is
        // fetched.
        if (currentPage < totalPager) {
            currentPage++;
            getAdvData(false);
        } else {
            // Reached when currentPage equals totalPager or exceeds it, e.g. after a response with
            // totalPage 0; only the equal case marks the footer as ended.
            if (currentPage == totalPager) {

                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);     //结束加载
        }
    }

    /**
     * need is forwarded unchanged to NetHelper.reqPostGateway; the initial load and the reload
     * after the detail screen pass true, while refresh and load-more pass false.
     */
    public void getAdvData(boolean need) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", 10);
        params.put("parkId", SharedUtils.getParkId(this));
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage");
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Indicators stop before any parsing, so even an empty reply ends the spinner.
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);  //结束刷新
                if (mSwipeToLoadLayout.isLoadingMore())
                    mSwipeToLoadLayout.setLoadingMore(false);     //结束加载

                // An empty payload leaves the list, totalPager and currentPage unchanged.
                if (StringUtils.isEmpty(result.getRepData())) {
                    return;
                }
                Result<ParkAdvertOrderResp> respResult = ZLJson.page(result.getRepData(), ParkAdvertOrderResp.class);
                if (respResult != null) {
                    totalPager = respResult.getTotalPage();
                    // Page 1 replaces the list and later pages append; e.g. refreshing 10 old rows
                    // with 4 new rows leaves 4.
                    if (currentPage == 1) {
                        mOrderRespList.clear();
                    }
                    if (StringUtils.isNotEmpty(respResult.getRows())) {
                        mOrderRespList.addAll(respResult.getRows());
                    }
                    // Example: totalPage 3 with page 3 just loaded marks the footer as ended;
                    // nothing here resets it on other pages.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                    // Notifies the wrapper, not mAdapter, because the wrapper is attached to the
                    // RecyclerView and chooses between the rows and the empty view.
                    mEmptyWrapper.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Errors go through the same indicator cleanup as connection failures.
                onNetConned(error);
            }

            // A failed refresh or load-more stops its indicator; a failed page is asked for again
            // on the next load-more.
            @Override
            public void onNetConned(NetBean error) {
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    currentPage--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, need);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code from the row click; only a RESULT_OK return triggers a reload
        // from page 1 with need set to true.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            currentPage = 1;
            getAdvData(true);
        }
    }

    /**
     * Binds one order to a my_adv_item row and holds no state beyond the list passed in.
     */
    private class AdAdapter extends CommonAdapter<ParkAdvertOrderResp> {

        private AdAdapter(Context context, int layoutId,
                          List<ParkAdvertOrderResp> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ParkAdvertOrderResp advResp, int position) {
            int orderStatus = advResp.getOrderStatus();
            // Status codes 1 to 5 each get a fixed label; any other value clears the text, so a
            // recycled row never keeps an old label.
            switch (orderStatus) {
                case 1:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "待审批");
                    break;
                case 2:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "已同意");
                    break;
                case 3:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "已拒绝");
                    break;
                case 4:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "已取消");
                    break;
                case 5:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "已过期");
                    break;
                default:
                    holder.setText(com.solnevex.shareres.R.id.tv_state, "");
                    break;
            }

            holder.setText(com.solnevex.shareres.R.id.tv_order, advResp.getAdvertOrder());
            // Appending an empty string turns the numeric count into text for setText.
            holder.setText(com.solnevex.shareres.R.id.tv_count, advResp.getOrderNum() + "");
            holder.setText(com.solnevex.shareres.R.id.tv_content, advResp.getContact());
            holder.setText(com.solnevex.shareres.R.id.tv_date, advResp.getCreateTime());
            // The total is formatted by StringUtils.formatDecimal and then prefixed with the yuan
            // sign.
            holder.setText(com.solnevex.shareres.R.id.tv_price, String.format("¥%s", StringUtils.formatDecimal(advResp.getTotalMoney())));
        }
    }
}
