/*
 * Lists relief records for a company page by page, filtered by the search text, with
 * pull-to-refresh and load-more. getCarCompanyOrder is the single loader. It posts currentPage,
 * page size, park, company, limit id and filter text. On success it replaces the rows (page 1) or
 * appends them, and updates totalPager and the footer's end state. Refresh, search and a RESULT_OK
 * return from the add screen all reset currentPage to 1 before loading; load-more raises it only
 * while it is below totalPager. The adapter is wrapped in EmptyWrapper so a placeholder can show
 * when there are no rows.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.adapter.ReliefListAdapter;
import com.solnevex.parking.bean.ReliefItem;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReliefSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.update_img_next)
    EditText mSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_wx)
    LinearLayout mLlExport;
    private EmptyWrapper mEmptyWrapper;
    private ReliefListAdapter mAdapter;
    /**
     * Starts at 1, so before any reply arrives load-more treats page 1 as the last page.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent as pageNo. onLoadMore raises it, and the error callbacks lower it
     * again when that page fails.
     */
    private int currentPage = 1;
    private String mCompanyId;

    private View mEmptyView;
    private List<ReliefItem> mReliefItems = new ArrayList<>();
    private String mLimitId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_search);
    }

    @OnClick({R.id.back, R.id.more, R.id.ll_export})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.parking.R.id.back) {
            finish();
        } else if (id == com.solnevex.parking.R.id.more) {
            // More opens the export screen with company and limit id. The export control opens the
            // add screen for a result, so onActivityResult can refresh afterwards.
            Intent intent = new Intent(this, ReliefExportActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("limitId", mLimitId);
            startActivity(intent);
        } else if (id == com.solnevex.parking.R.id.ll_export) {
            Intent intent1 = new Intent(this, ReliefAddSearchActivity.class);
            String name = getIntent().getStringExtra("company_name");
            intent1.putExtra("company_id", mCompanyId);
            intent1.putExtra("company_name", name);
            intent1.putExtra("limitId", mLimitId);
            startActivityForResult(intent1,ZLConstants.REQUEST_REFRESH);
        }
    }

    @Override
    protected void initData() {
        // Order matters here: initRv creates mAdapter, which initEmptyView then wraps. The intent
        // extras are read before getCarCompanyOrder because that request sends them.
        mTitle.setText("减免停车费");
        mMore.setText("导出记录");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.parking.R.color.light_black_text_selector));
        mMore.setVisibility(View.VISIBLE);
        initRv();
        initEmptyView();
        mCompanyId = getIntent().getStringExtra("company_id");
        mLimitId = getIntent().getStringExtra("limitId");
        getCarCompanyOrder();
    }


    @Override
    protected void initWidget() {
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                // Accepts either the IME search action or an Enter key. The event can be null for
                // IME actions, so it is null-checked before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    res = true;
                    KeyBoardUtils.closeKeybord(mSearch, mActivity);
                    // A search always restarts at page 1, so the success handler clears the old
                    // rows instead of appending to them.
                    currentPage = 1;
                     getCarCompanyOrder();
                }
                return res;
            }
        });
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether mLlExport was last shown, so the animation runs only when the
            // scroll direction changes. It starts false, so a first positive scroll does not
            // animate.
            private boolean isShow = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero dy changes nothing. A positive dy hides the export container, and a
                // negative dy shows it.
                if (dy == 0) {
                } else if (dy > 0) {
                    //下滑
                    if (isShow) {
                        AnimatorUtil.showOrHideView(mLlExport, false);
                        isShow = false;
                    }
                } else if (dy < 0) {
                    //上滑
                    if (!isShow) {
                        AnimatorUtil.showOrHideView(mLlExport, true);
                        isShow = true;
                    }
                }
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not attached here; initEmptyView attaches it through the EmptyWrapper.
        mAdapter = new ReliefListAdapter(this, com.solnevex.parking.R.layout.relief_list_item, mReliefItems);
    }

    /**
     * 处理没有数据的情况
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Starts invisible so the placeholder does not appear before the first reply decides
        // between rows and empty.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tv = (TextView) mEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tv.setText("暂无数据");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. At page 3 no request
        // is sent and the footer is marked as ended.
        if (currentPage < totalPager) {

            currentPage++;
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            getCarCompanyOrder();

        } else {
            // If currentPage is above totalPager, the footer is not marked as ended. For example,
            // an empty reply can set totalPager to 0 while currentPage is 1.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getCarCompanyOrder();
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 获取收费数据
     */
    private void getCarCompanyOrder() {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/getParkCompanyOrderUserPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("year", "");
        params.put("month", "");
        // The filter is read from the search box at call time, including on refresh and load-more,
        // so paging stays within the current search.
        params.put("filter", mSearch.getText().toString());
        params.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only page 1 clears the list; later pages are appended to the rows already shown.
                if (currentPage == 1) {
                    mReliefItems.clear();
                }
                // A null page result leaves the rows, indicators and totalPager as they were.
                Result<ReliefItem> items = ZLJson.page(result.getRepData(), ReliefItem.class);
                if (items != null) {
                    totalPager = items.getTotalPage();
                    if (items.getRows() != null && items.getRows().size() > 0) {
                        mReliefItems.addAll(items.getRows());
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        // An empty page shows the placeholder even when rows from earlier pages
                        // remain in the list.
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // Marks the footer as ended when the page just loaded is the last. For
                    // example, totalPager 1 after the first load stops further paging.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    }
                    // The wrapper is notified rather than mAdapter, because the wrapper is what
                    // the recycler view holds.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(NetBean result) {
                super.onError(result);
                // On failure the empty view is shown, while rows from earlier loads remain in the
                // list. A failed load-more page is stepped back so it is asked for again.
                if (currentPage > 1) {
                    currentPage--;
                }
                mEmptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetConned(NetBean result) {
                super.onNetConned(result);
                // Applies the same page rollback and placeholder as onError.
                if (currentPage > 1) {
                    currentPage--;
                }
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the add screen returns RESULT_OK for REQUEST_REFRESH; other returns
        // leave the list untouched.
        if (requestCode==ZLConstants.REQUEST_REFRESH&&resultCode==RESULT_OK){
            onRefresh();
        }
    }
}
