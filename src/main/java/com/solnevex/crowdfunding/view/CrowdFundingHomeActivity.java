/*
 * Shows the crowdfunding home screen: a swipe-to-refresh, load-more list of crowdfunding items
 * under a header whose banner pages through pinned items. Network replies arrive as messages on
 * mHandler: GETSTICKYMODELLIST fills the banner, GETPAGELIST fills or extends mCrowdItems, and
 * ERROR stops the spinners. currentPage and totalPager form the paging state shared by onRefresh,
 * onLoadMore, onActivityResult and the handler. initData must build the adapter chain (list
 * adapter, then empty wrapper, then header wrapper) before it makes the first onRefresh call,
 * because that call touches views created by initHeaderAndFooter.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.solnevex.crowdfunding.adapter.CrowFundingListAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLViewBanner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/crowdfunding/home")
public class CrowdFundingHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.edit_name_tip)
  LinearLayout mNoContentView;
  @BindView(R.id.forbidden_user_name)
  TextView mEmptyTv;
  @BindView(R.id.swipe_target)
  RecyclerView mRecyclerView;
  @BindView(R.id.relative_title)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.swipe_load_more_footer)
  FooterView mSwipeLoadMoreFooter;
  @BindView(com.solnevex.crowdfunding.R.id.bottom_toolbar)
  TextView mMore;
  private TextView mTvCurrent;
  private TextView mTvTotal;
  private ZLViewBanner mZlViewBanner;

  /**
   * Innermost adapter; it is wrapped by mEmptyWrapper, which is wrapped by
   * mHeaderAndFooterWrapper, and only the outermost one is set on the RecyclerView.
   */
  private CrowFundingListAdapter mAdapter;
  private EmptyWrapper mEmptyWrapper;
  private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
  private LinearLayout mLlTop;
  /**
   * Page count from the latest GETPAGELIST reply; it stays 0 until the first reply arrives.
   */
  private int totalPager;
  /**
   * The list handed to the adapter at construction; the page handler clears and appends to it and
   * then notifies the outer wrapper.
   */
  private List<CrowdItem> mCrowdItems = new ArrayList<>();
  /**
   * One-based page index sent as currentPage in getPageList.
   */
  private int currentPage = 1;
  private boolean mIsNetworkEnabled = true;

  @Override
  public void setRootView() {
    setContentView(com.solnevex.crowdfunding.R.layout.crowd_funding_home);
  }

  @Override
  protected void initData() {
    // The title comes from saved module settings under "groupon", falling back to the crowdfunding
    // string resource; the more button reuses it inside its label.
    String title = SharedUtils.getModelTitle(this,
        "groupon", getResources().getString(com.solnevex.crowdfunding.R.string.crowdfunding));
    mTitle.setText(title);
    mMore.setText(String.format("了解%s", title));
    mEmptyTv.setText(getResources().getString(com.solnevex.crowdfunding.R.string.no_crowdfunding));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);

    mAdapter = new CrowFundingListAdapter(this, com.solnevex.crowdfunding.R.layout.crowd_funding_item, mCrowdItems);
    // Order matters: initHeaderAndFooter wraps mEmptyWrapper, so the empty view must exist first,
    // and onRefresh writes to mTvCurrent, which is created in initHeaderAndFooter.
    initEmptyView();
    initHeaderAndFooter();
    onRefresh();
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
  }

  @Override
  protected void initWidget() {
    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        try {
          Intent intent = new Intent(CrowdFundingHomeActivity.this, CrowdFundingDetailActivity.class);
          // Adapter positions count the header row, so the header count is subtracted to index
          // mCrowdItems; with one header, position 1 maps to item 0. Any exception here, such as
          // an index out of range, is printed and the click is ignored.
          intent.putExtra("crowd_id", mCrowdItems.get(position - mHeaderAndFooterWrapper.getHeadersCount()).getCrowd_id());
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
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {

      switch (msg.what) {
        case ZLConstants.GETSTICKYMODELLIST:
          try {
            String crowdList = (String) msg.obj;
            // A null or empty array hides both the top bar and the banner; a non-empty one
            // rebuilds the banner pages and shows them.
            List<CrowdItem> crowdItems = JSONObject.parseArray(crowdList, CrowdItem.class);
            if (crowdItems != null && crowdItems.size() > 0) {
              addCrowHeadView(crowdItems);
              mLlTop.setVisibility(View.VISIBLE);
              mZlViewBanner.setVisibility(View.VISIBLE);
            } else {
              mLlTop.setVisibility(View.GONE);
              mZlViewBanner.setVisibility(View.GONE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case ZLConstants.GETPAGELIST:
          try {
            String crowdLists = (String) msg.obj;
            if (StringUtils.isNotEmpty(crowdLists)) {
              CrowdList crowdList = JSONObject.parseObject(crowdLists, CrowdList.class);
              if (crowdList != null) {
                // The page count is refreshed on every reply, so load-more limits follow the
                // server's latest figure.
                totalPager = crowdList.getPageCount();

                // Page 1 means a refresh, so old rows are dropped before the reply is appended;
                // later pages only append.
                if (currentPage == 1) {
                  mCrowdItems.clear();
                }
                if (crowdList.getItems() != null && crowdList.getItems().size() > 0) {
                  mCrowdItems.addAll(crowdList.getItems());
                  mNoContentView.setVisibility(View.GONE);
                } else {
                  // An empty page marks the footer as finished and shows the no-content view, even
                  // on a later page.
                  mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                  mNoContentView.setVisibility(View.VISIBLE);
                }
                // The outermost wrapper is notified so that header and empty-view positions are
                // recomputed together with the rows.
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                // Marks the end when the last page has loaded; for example, with pageCount 3, the
                // reply for currentPage 3 stops further load-more.
                if (currentPage == totalPager) {
                  mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case ZLConstants.ERROR:
          // On failure both spinners stop, so neither gesture stays stuck, and the no-content view
          // is shown whatever rows are already listed.
          mSwipeToLoadLayout.setRefreshing(false);
          mSwipeToLoadLayout.setLoadingMore(false);
          mNoContentView.setVisibility(View.VISIBLE);
          break;
        default:
      }
    }
  };


  private void initEmptyView() {
    // Wraps the list adapter so that the empty view is shown when it has no rows.
    mEmptyWrapper = new EmptyWrapper(mAdapter);
    View emptyView = View.inflate(this, com.solnevex.crowdfunding.R.layout.no_content_view, null);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    emptyView.setLayoutParams(params);
    TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.crowdfunding.R.id.empty_tv);
    tvEmpty.setText(getResources().getString(com.solnevex.crowdfunding.R.string.no_crowdfunding));
    mEmptyWrapper.setEmptyView(emptyView);
  }


  /**
   * 初始化Header及Footer
   */
  private void initHeaderAndFooter() {
    View view = View.inflate(this, com.solnevex.crowdfunding.R.layout.crowdfunding_head, null);
    mLlTop = (LinearLayout) view.findViewById(com.solnevex.crowdfunding.R.id.ll_top);
    mZlViewBanner = (ZLViewBanner) view.findViewById(com.solnevex.crowdfunding.R.id.view_banner);
    mTvCurrent = (TextView) view.findViewById(com.solnevex.crowdfunding.R.id.tv_current);
    mTvTotal = (TextView) view.findViewById(com.solnevex.crowdfunding.R.id.tv_total);
    // Gives the banner a fixed height of 236 dp, converted to pixels for this device.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 236.0F));
    mZlViewBanner.setLayoutParams(params);
    mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
    mHeaderAndFooterWrapper.addHeaderView(view);
    mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
  }


  /**
   * 获取置顶轮播列表
   */
  private void getStickyModelList() {
    String url = SolneVexConfig.getApiUrl("/api/crowd/GetStickyModelList");
    HttpParams params = new HttpParams();
    String park_id = SharedUtils.getParkId(this);
    params.put("park_id", park_id);
    // The reply arrives on mHandler under GETSTICKYMODELLIST.
    NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETSTICKYMODELLIST);
  }


  /**
   * 分页列表
   */
  private void getPageList() {
    String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageList");
    HttpParams params = new HttpParams();
    // Requests the page in currentPage with a fixed page size, an empty filter and status -1 for
    // the current park; the reply arrives on mHandler under GETPAGELIST.
    params.put("currentPage", currentPage);
    params.put("pageSize", ZLConstants.PAGESIZE);
    params.put("filter", "");
    String park_id = SharedUtils.getParkId(this);
    params.put("park_id", park_id);
    params.put("status", -1);
    NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETPAGELIST);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 10 with result 11 triggers a reload, and it reloads page 1 of the list
    // without refetching the banner.
    if (requestCode == 10 && resultCode == 11) {
      currentPage = 1;
      mSwipeLoadMoreFooter.setLoadMoreEnd(false);
      getPageList();
    }
  }

  @Override
  public void onRefresh() {
    // Resets the banner counter to the first page before the banner is rebuilt.
    mTvCurrent.setText("1");
    if (mIsNetworkEnabled) {
      currentPage = 1;
      // The end flag is cleared so that load-more works again after a refresh; the GETPAGELIST
      // handling may set it again.
      mSwipeLoadMoreFooter.setLoadMoreEnd(false);
      getPageList();
      getStickyModelList();
    } else {
      ToastUtils.toast("网络不可用");
      mSwipeToLoadLayout.setRefreshing(false);
    }
  }

  @Override
  public void onLoadMore() {
    if (mIsNetworkEnabled) {
      // The page is advanced before the check; once it passes totalPager it is set back to
      // totalPager and the footer is marked done. For example, with totalPager 2 and currentPage
      // 2, it becomes 3, fails the check and returns to 2.
      currentPage++;
      if (currentPage <= totalPager) {
        getPageList();
      } else {
        currentPage = totalPager;
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
      }
    } else {
      ToastUtils.toast("网络不可用");
    }
  }

  @OnClick({R.id.back, R.id.more})
  @Override
  public void limitClick(View view) {
    // The base handling runs first, then the view id picks the action: back closes the screen, and
    // more opens the agreement page for the "understand_polymer" key in a web view.
    super.limitClick(view);
    if (view.getId() == com.solnevex.crowdfunding.R.id.back) {
      finish();
    } else if (view.getId() == com.solnevex.crowdfunding.R.id.more) {
      String url = SolneVexConfig.getAgreementUrl("understand_polymer");
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", "了解聚好物");
      startActivity(intent);
    }
  }


  /**
   * 添加自定义View
   */
  private void addCrowHeadView(List<CrowdItem> crowdItems) {
    // The total count label shows the number of pinned items; mTvCurrent shows the one-based index
    // of the page in view.
    mTvTotal.setText("" + crowdItems.size());
    List<View> viewList = new ArrayList<>();
    for (int i = 0; i < crowdItems.size(); i++) {
      final CrowdItem crowdItem = crowdItems.get(i);
      View view = LayoutInflater.from(CrowdFundingHomeActivity.this).inflate(com.solnevex.crowdfunding.R.layout.crowfunding_head_img, null);
      viewList.add(view);
      ImageView iv_icon = (ImageView) view.findViewById(com.solnevex.crowdfunding.R.id.iv_icon);
      TextView tv_title = (TextView) view.findViewById(com.solnevex.crowdfunding.R.id.tv_title);
      tv_title.setText(crowdItem.getCrowd_name());
      // Only the first comma-separated image is used, as an 800-size thumbnail; an item with no
      // images keeps the inflated view's default image.
      List<String> strings = StringUtils.splitByComma(crowdItem.getCrowd_img());
      if (strings.size() > 0) {
        String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 800);
        GlideUtils.loadImageRoundGray(this, url, iv_icon);
      }
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(CrowdFundingHomeActivity.this.mActivity,
              CrowdFundingDetailActivity.class);
          // Each banner page opens the detail screen for its own item through the final crowdItem
          // it captured.
          intent.putExtra("crowd_id", crowdItem.getCrowd_id());
          startActivity(intent);
        }
      });
    }
    mZlViewBanner.start(viewList);
    mZlViewBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int i) {
        // Banner pages are zero-based, so page 0 is shown as "1".
        mTvCurrent.setText("" + (i + 1));
      }
    });
  }
}
