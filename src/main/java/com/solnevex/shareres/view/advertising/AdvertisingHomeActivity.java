/*
 * Lists a park's advertising slot types in a paged, pull-to-refresh list and shows a summary bar
 * for the slots already selected. initData sets up the RecyclerView and its adapter wrapped in an
 * EmptyWrapper, then loads page 1. onRefresh and onLoadMore reset or advance currentPage and call
 * the same fetch, whose callback replaces or appends rows in mTypeList, the list the adapter
 * reads. onResume rereads the selected slots from per-park-user shared storage into mAdvertList,
 * which drives the badge, the total and the confirm button. Tapping a row opens the detail screen
 * with that row's id.
 */
package com.solnevex.shareres.view.advertising;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;
import com.solnevex.shareres.bean.ParkAdvertTypeResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 园区广告位列表
 *
 */

@Route(path = "/advertising/home")
public class AdvertisingHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.iv_code)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.sign_num)
    TextView mTvTotal;
    @BindView(R.id.iv_state)
    TextView mTvConfirm;
    @BindView(R.id.template_draft_txt)
    TextView mTvBadge;

    private EmptyWrapper mEmptyWrapper;
    private AdAdapter mAdapter;
    private List<ParkAdvertTypeResp> mTypeList = new ArrayList<>();
    /**
     * Replaced, not merged, on every resume with whatever the shared storage currently holds.
     */
    private List<ParkAdvertTypeInfoResp> mAdvertList;           //选中的广告位

    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response finds currentPage equal to it and marks the footer ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.advertising_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("园区广告位");
        iniRv();
        initEmptyView();
        getParkAdvertTypePage(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so selection changes made on other screens show up when the user
        // returns here.
        initCheckList();
    }

    /**
     * 刷新已选广告位数量及合计金额
     */
    private void initCheckList() {
        //从sp里获取已选的广告位
        mAdvertList = (List<ParkAdvertTypeInfoResp>) SharedUtils.getObjectWithParkUser(this, "advertList");
        // The total is each selected slot's getTotalPrice plus getInstallationPrice. For example,
        // slots (100, 20) and (50, null) give a total of 120 while the badge shows 2: a slot with
        // either price null is skipped in the sum but still counted by size().
        if (StringUtils.isNotEmpty(mAdvertList)) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(com.solnevex.shareres.R.drawable.blue_selector);
            BigDecimal total = new BigDecimal(0.0);
            for (ParkAdvertTypeInfoResp resp : mAdvertList) {
                if (resp.getTotalPrice()==null||resp.getInstallationPrice()==null){
                    continue;
                }
                BigDecimal price = resp.getTotalPrice().add(resp.getInstallationPrice());
                total = total.add(price);
            }
            mTvBadge.setVisibility(View.VISIBLE);
            mTvBadge.setText(String.format("%d", mAdvertList.size()));
            mTvTotal.setText(String.format("¥%s", StringUtils.formatDecimal(total)));
        } else {
            // With nothing selected, the confirm button is disabled and greyed, the badge is
            // hidden and the total is reset to ¥0.
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundResource(com.solnevex.shareres.R.color.gray);
            mTvBadge.setVisibility(View.GONE);
            mTvTotal.setText("¥0");
        }
    }

    @Override
    protected void initWidget() {
        // Relies on mAdapter having been created by iniRv. The bounds check discards any position
        // outside mTypeList.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position >= 0 && position < mTypeList.size()) {
                    Intent intent = new Intent(mActivity, AdvertisingDetailActivity.class);
                    // The detail screen receives only the type id, under "id".
                    intent.putExtra("id", mTypeList.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @OnClick({R.id.back, R.id.iv_order, R.id.tv_confirm})
    @Override
    public void limitClick(View v) {
        // Runs the base handler first, then dispatches on the clicked view's id.
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.shareres.R.id.back) {
            finish();
        } else if (id == com.solnevex.shareres.R.id.iv_order) {
            startActivity(new Intent(this, AdvChecklistActivity.class));
        } else if (id == com.solnevex.shareres.R.id.tv_confirm) {
            // Confirm only proceeds for a logged-in user. With an empty selection it shows a toast
            // instead of opening the order screen.
            if (LoginUtils.isLogin(this)) {
                if (mAdvertList.size()>0) {
                    Intent intent = new Intent(this, AdvConfirmOrderActivity.class);
                    // The whole selected list goes to the order screen as a Serializable extra
                    // under "respList".
                    intent.putExtra("respList", (Serializable) mAdvertList);
                    startActivity(intent);
                }else {
                    ToastUtils.toast("您还没有选广告位噢");
                }
            }
        }
    }


    private void iniRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // The adapter reads mTypeList directly, so the fetch callback must update this same list
        // object rather than assign a new one.
        mAdapter = new AdAdapter(this, com.solnevex.shareres.R.layout.advertising_item, mTypeList);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        // The wrapper, not mAdapter, becomes the RecyclerView's adapter and shows the full-size
        // empty view while mTypeList is empty. That is why the fetch callback notifies
        // mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.shareres.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes the callback clear the list before adding rows,
        // and reopens load-more with setLoadMoreEnd(false).
        currentPage = 1;
        getParkAdvertTypePage(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    /**
     * show is passed straight to reqPostGateway. The initial load passes true; refresh and
     * load-more pass false.
     */
    private void getParkAdvertTypePage(final boolean show) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Filters to the current park, with the page size taken from ZLConstants.PAGESIZE.
        params.put("eq_parkId", SharedUtils.getParkId(this));

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both spinners are stopped before the data is checked, so they stop even when the
                // response data is empty or does not parse.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                // Empty repData or a null page result leaves mTypeList and totalPager unchanged.
                if (!StringUtils.isEmpty(result.getRepData())) {
                    Result<ParkAdvertTypeResp> respResult = ZLJson.page(result.getRepData(), ParkAdvertTypeResp.class);
                    if (respResult != null) {
                        totalPager = respResult.getTotalPage();
                        if (currentPage == 1) {
                            mTypeList.clear();
                        }
                        if (StringUtils.isNotEmpty(respResult.getRows())) {
                            mTypeList.addAll(respResult.getRows());
                        }
                        // For example, with totalPager 3 the footer is marked ended once page 3
                        // arrives. With totalPager 0 (no rows) page 1 never equals it, so the
                        // footer is not marked ended here.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }
            }
        }, show);

    }


    @Override
    public void onLoadMore() {
        // For example, with totalPager 3 and currentPage 2, the page becomes 3 and is fetched. At
        // currentPage 3 no request is made: the footer is marked ended and the spinner stopped.
        if (currentPage < totalPager) {
            currentPage++;
            getParkAdvertTypePage(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached when currentPage exceeds totalPager, such as totalPager 0 after an empty
                // result.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Fills each advertising_item row with the type's name, count, area, price per price unit per
     * piece, and installation fee per piece.
     */
    private class AdAdapter extends CommonAdapter<ParkAdvertTypeResp> {

        private AdAdapter(Context context, int layoutId, List<ParkAdvertTypeResp> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ParkAdvertTypeResp item, int position) {
            holder.setText(com.solnevex.shareres.R.id.tv_name, item.getAdvertTypeName());
            holder.setText(com.solnevex.shareres.R.id.tv_count, item.getAdvertTypeNum());
            holder.setText(com.solnevex.shareres.R.id.tv_area, item.getAreaName());
            // %s renders a null price or description as the text "null" rather than failing.
            holder.setText(com.solnevex.shareres.R.id.tv_price, String.format("%s元/%s/块", item.getAdvertPrice(), item.getPriceTypeDesc()));
            holder.setText(com.solnevex.shareres.R.id.tv_fee, String.format("%s元/块", item.getInstallationPrice()));
        }
    }

}
