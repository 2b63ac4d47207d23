/*
 * Shows one topic category's posts as a paged, pull-to-refresh list with a 154dp image header. The
 * header fades the title bar from transparent to opaque white as it scrolls away. Each page
 * request sends currentPage, and mHandler receives the JSON reply. Page 1 replaces mTopicList and
 * later pages append to it, while totalPager limits load-more. The RecyclerView's adapter is
 * mHeaderAndFooterWrapper, which wraps an EmptyWrapper around TopicListAdapter over mTopicList.
 * Opening a post and returning with the refresh result code reloads page 1. The publish button
 * passes the category name and id on to PublishTopicActivity.
 */
package com.solnevex.topic.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.bean.Topic;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.adapter.TopicListAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页
 */
public class TopicDetailActivity extends FullScreenBaseActivity implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.transaction_order_number)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.order_details_id)
    ImageView mBackIv;
    @BindView(R.id.order_pay_type)
    TextView mMore;
    @BindView(R.id.order_details_invoice)
    RelativeLayout mRlTitle;
    @BindView(R.id.order_deliver_date_time)
    View mLine;

    /**
     * This is the category being shown, read from the "category" extra. Without it initData skips
     * list setup and sends no request.
     */
    private TopicCategory mCategory;
    private TopicListAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Pages are numbered from 1. totalPager holds the page count from the last reply and is 0
     * until one arrives.
     */
    private int currentPage = 1;
    private int totalPager;

    private List<TopicItem> mTopicList = new ArrayList<>();
    /**
     * This is the scroll distance over which the title bar fades fully in. It is the divisor in
     * the onScrolled alpha calculation.
     */
    private int mHeadHeight;

    /**
     * The handler is bound to the main thread's looper, so list updates and view changes made in
     * handleMessage run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 话题分页数据返回
                case ZLConstants.GETTOPICPAGE:
                    // msg.obj is the raw response body delivered by NetHelper for the GETTOPICPAGE
                    // request.
                    String done = (String) msg.obj;
                    if (StringUtils.isNotEmpty(done)) {
                        Topic topic = JSONObject.parseObject(done, Topic.class);
                        if (topic != null) {
                            totalPager = topic.getPageCount();
                            // A reply for page 1, from first load, pull-to-refresh or return from
                            // a post, replaces the list. Later pages append.
                            if (currentPage == 1) {
                                mTopicList.clear();
                            }
                            if (topic.getItems() != null && topic.getItems().size() > 0) {
                                mTopicList.addAll(topic.getItems());
                            } else {
                                // An empty page marks the footer as at the end, so no more
                                // load-more is offered.
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                            // The outermost wrapper is notified so header, empty view and rows all
                            // update together.
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            // When the last page has arrived, load-more is turned off. For
                            // example, with pageCount 3, the reply for page 3 sets the end state.
                            if (currentPage == totalPager) {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.topic.R.layout.topic_list_detail);
    }

    @OnClick({R.id.topic_back_iv, R.id.topic_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.topic.R.id.topic_back_iv) {
            finish();
        } else if (v.getId() == com.solnevex.topic.R.id.topic_more) {
            // Publishing is offered only to logged-in users. Otherwise the click does nothing
            // here.
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, PublishTopicActivity.class);
                // 传递话题名字
                intent.putExtra("title", mCategory.getInfo_type());
                // 传递 话题id
                intent.putExtra("Info_type", mCategory.getInfo_id());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initData() {
        ZLStatusBarUtil.StatusBarLightMode(this, true);
        // The title bar is sized before content loads so it covers the status bar from the start.
        setTitleHeight();
        Intent intent = getIntent();
        if (intent != null) {
            mCategory = (TopicCategory) intent.getSerializableExtra("category");
        }
        if (mCategory != null) {
            mTitle.setText(mCategory.getInfo_type());
            mMore.setText(getResources().getString(com.solnevex.topic.R.string.release_topic));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The adapter is built over mTopicList, which mHandler clears and refills. It is then
            // wrapped twice: empty view first, then header.
            mAdapter = new TopicListAdapter(this, com.solnevex.topic.R.layout.topic_list_item, mTopicList, false);
            // initEmptyView must run before initHeadView, because the header wrapper wraps
            // mEmptyWrapper.
            initEmptyView();
            initHeadView();
            mSwipeToLoadLayout.setOnRefreshListener(this);
            mSwipeToLoadLayout.setOnLoadMoreListener(this);
            // The first page is requested only after listeners and wrappers exist, so the reply
            // has mHeaderAndFooterWrapper to notify.
            getTopicPage();
        }
    }

    private void setTitleHeight() {
        //获取statusbar 高度；
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44.0F);
        ViewGroup.LayoutParams topParams = mRlTitle.getLayoutParams();
        // The bar's height becomes the status bar height plus 44dp, so it extends under the status
        // bar of this full-screen page. The existing params object is changed in place.
        topParams.height = statusBarHeight + topHeight;
        mHeadHeight = DensityUtils.dp2px(this, 154 - statusBarHeight);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.topic.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.topic.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.topic.R.string.no_topic));
        mEmptyWrapper.setEmptyView(emptyView);
    }

    private void initHeadView() {
        View head = View.inflate(this, com.solnevex.topic.R.layout.topic_detail_head, null);
        ImageView mImgBg = head.findViewById(com.solnevex.topic.R.id.img_bg);
        // The header background image is requested with 800 passed to getZLThumbUrl.
        String url = SolneVexConfig.getZLThumbUrl(mCategory.getInfo_Url(), 800);
        GlideUtils.loadImageViewGray(this, url, mImgBg);
        TextView mTitleName = head.findViewById(com.solnevex.topic.R.id.title_name);
        mTitleName.setText(mCategory.getInfo_type());
        TextView browseVolume = head.findViewById(com.solnevex.topic.R.id.browse_volume);
        TextView participantsNum = head.findViewById(com.solnevex.topic.R.id.participants_num);
        browseVolume.setText("" + mCategory.getPage_views());
        participantsNum.setText("" + mCategory.getTopic_count());
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        int height = DensityUtils.dp2px(this, 154.0F);
        // The header is fixed at 154dp tall and full width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        head.setLayoutParams(layoutParams);
        mHeaderAndFooterWrapper.addHeaderView(head);
        // The header takes position 0, so list positions in the RecyclerView are shifted by the
        // header count.
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the scroll listener added in initWidget when the activity is destroyed.
        mRecyclerView.clearOnScrollListeners();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The fade runs only while the header is the first visible item. Once it scrolls
                // fully off, alpha keeps its last value.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    linearManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    //取RecyclerView当前第一个可见的子view
                    View head = mRecyclerView.getChildAt(0);
                    if (head != null && firstItemPosition == 0) {
                        //按头部滚出的比例计算标题栏透明度
                        float scroll = Math.abs(head.getTop()) / (float) mHeadHeight;
                        if (scroll > 1) {
                            scroll = 1f;
                        }
                        int alpha = (int) (0xff * scroll);
                        setAlpha(alpha);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(TopicDetailActivity.this, TopicItemDetailActivity.class);
                // Clicked positions include the header row. With one header, position 1 maps to
                // mTopicList index 0.
                intent.putExtra("topic", (Serializable) mTopicList.get(position - mHeaderAndFooterWrapper
                        .getHeadersCount()));
                // The result is checked in onActivityResult to decide whether to reload the list.
                startActivityForResult(intent, ZLConstants.REQUEST_REFRESHTOPICLIST);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setAlpha(int alpha) {
        if (mTitle != null) {
            // At alpha 0 the bar and title are fully transparent and the "more" text is white. At
            // 255 the bar is opaque white and both texts are black.
            mRlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            mTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
            mMore.setTextColor(Color.argb(255, 255 - alpha, 255 - alpha, 255 - alpha));
        }
        if (mBackIv != null) {
            // The back icon switches to its black version only at full opacity. Any lower alpha
            // keeps the white icon over the header image.
            if (alpha == 255) {
                mBackIv.setImageResource(com.solnevex.topic.R.drawable.black_back_selector);
            } else {
                mBackIv.setImageResource(com.solnevex.topic.R.drawable.white_back_selector);
            }
        }
        if (mLine != null) {
            mLine.setBackgroundColor(Color.argb(alpha, 235, 235, 235));
        }
    }

    private void getTopicPage() {
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetPage");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("Info_type", mCategory.getInfo_id());
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        // The reply is posted to mHandler with what set to GETTOPICPAGE, and handleMessage parses
        // it.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETTOPICPAGE);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The end-of-list flag is cleared because refreshed data may have more pages again.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getTopicPage();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the bound check. For example, with totalPager 3 and
        // currentPage 3, it becomes 4, is reset to 3, and loading stops with the end footer shown.
        currentPage++;
        if (currentPage <= totalPager) {
            getTopicPage();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a post detail with the refresh result code reloads. It restarts from
        // page 1, the same as a pull-to-refresh.
        if (requestCode == ZLConstants.REQUEST_REFRESHTOPICLIST && resultCode == ZLConstants.RESULT_REFRESHTOPICLIST) {
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getTopicPage();
        }
    }
}
