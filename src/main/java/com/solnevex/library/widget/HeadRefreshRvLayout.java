/*
 * Combines pull-to-refresh, load-more and a floating section header above a vertical RecyclerView.
 * init inflates the layout and keeps the SwipeToLoadLayout, its HeaderView and FooterView, the
 * list and the sticky header. setRvAdapter must run before notifyDataSetChanged: it creates the
 * empty-view wrapper, installs the layout manager and adds the scroll listener that retitles and
 * shifts the sticky header. It also registers this object with the HeaderView, so a
 * pull-to-refresh hides the sticky header until the next scroll. The other public methods forward
 * refresh and load-more state to the swipe layout or the footer.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

public class HeadRefreshRvLayout extends FrameLayout implements HeaderView.OnPrepare {

    /**
     * 表示当前view是否悬浮着子view
     */
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * These are compared with the rows' Integer tags in the scroll listener. Only HAS_STICKY_VIEW
     * and NONE_STICKY_VIEW change the header offset; a FIRST_STICKY_VIEW row leaves it as it is.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private FrameLayout mStickHeader;
    private TextView mTvHeader;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private HeaderView mSwipeRefreshHeader;
    private RecyclerView mSwipeTarget;
    private FooterView mSwipeLoadMoreFooter;
    private Context mContext;
    private EmptyWrapper mEmptyWrapper;

    public HeadRefreshRvLayout(Context context) {
        this(context, null);
    }

    public HeadRefreshRvLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshRvLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated children directly, so the returned view is
        // this layout itself.
        View view = inflate(mContext, R.layout.head_refresh_recyclerview, this);
        mSwipeRefreshHeader = (HeaderView) view.findViewById(R.id.swipe_refresh_header);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mSwipeLoadMoreFooter = (FooterView) view.findViewById(R.id.swipe_load_more_footer);
        mSwipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mTvHeader = (TextView) view.findViewById(R.id.tv_header);
        mStickHeader = (FrameLayout) view.findViewById(R.id.stick_header);
    }

    private void initRecyclerView(CommonAdapter adapter, String noContentViewTip) {
        /*---初始化位置---*/
        mSwipeRefreshHeader.setOnPrepare(this);
        // Each setRvAdapter call adds one more scroll listener to the list.
        setOnScrollListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        initEmptyView(adapter, noContentViewTip);
    }

    private void initEmptyView(CommonAdapter adapter, String noContentViewTip) {
        mEmptyWrapper = new EmptyWrapper(adapter);
        View emptyView = android.view.View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        // The one-argument setRvAdapter passes an empty tip, which falls back to the no_data
        // string.
        if (StringUtils.isEmpty(noContentViewTip)) {
            textView.setText(getResources().getString(R.string.no_data));
        } else {
            textView.setText(noContentViewTip);
        }
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not the caller's adapter, becomes the list's adapter, and
        // notifyDataSetChanged below notifies that wrapper.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    private void setOnScrollListener() {
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the header again after onPrepare hid it during a pull.
                mStickHeader.setVisibility(VISIBLE);
                /*获取顶部的第一个view*/
                View stickyInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                /*位移处理*/
                View transInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, mStickHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag must be an Integer; any other type throws ClassCastException on the
                    // cast.
                    int tag = (int) transInfoView.getTag();
                    // Example with a 40 px header: a HAS_STICKY_VIEW row whose top is at 25 gives
                    // -15, so the header moves up 15 px and appears pushed by that row. Once the
                    // row's top reaches 0 or less, the offset resets to 0.
                    int dealtY = transInfoView.getTop() - mStickHeader.getMeasuredHeight();
                    if (tag == HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            mStickHeader.setTranslationY(dealtY);
                        } else {
                            mStickHeader.setTranslationY(0);
                        }
                    } else if (tag == NONE_STICKY_VIEW) {
                        mStickHeader.setTranslationY(0);
                    }
                }
            }
        });
    }

    /**
     * 设置头部的文字
     */
    public void setTitleTip(String titleTip) {
        mTvHeader.setText(titleTip);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPrepare() {
        // HeaderView.onPrepare calls this when a pull-to-refresh starts, so the floating header is
        // hidden while the refresh header is pulled out.
        mStickHeader.setVisibility(GONE);
    }


    public void setOnRefreshListener(OnRefreshListener listener) {
        mSwipeToLoadLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mSwipeToLoadLayout.setOnLoadMoreListener(listener);
    }

    public void setRvAdapter(CommonAdapter adapter) {
        initRecyclerView(adapter, "");
    }

    public void setRvAdapter(CommonAdapter adapter, String noContentViewTip) {
        initRecyclerView(adapter, noContentViewTip);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeToLoadLayout.setRefreshing(refreshing);
    }

    public void setLoadMoreEnd(boolean isEnd) {
        // Only sets the footer's flag; the footer shows its all-loaded text on its next callback.
        mSwipeLoadMoreFooter.setLoadMoreEnd(isEnd);
    }

    public void setLoadingMore(boolean loadingMore) {
        mSwipeToLoadLayout.setLoadingMore(loadingMore);
    }

    public void notifyDataSetChanged() {
        // Throws if setRvAdapter has not run yet, because mEmptyWrapper is only created there.
        mEmptyWrapper.notifyDataSetChanged();
    }

    public void setRvBackGround(int resId) {
        mSwipeTarget.setBackgroundResource(resId);
    }
}
