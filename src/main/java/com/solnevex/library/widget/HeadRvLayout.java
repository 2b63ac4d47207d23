/*
 * Shows a vertical list with a floating section header, without a swipe layout. init inflates the
 * layout and caches the list, the sticky header and its title. setRvAdapter then installs a
 * vertical layout manager, an empty-view wrapper and the scroll listener that retitles and offsets
 * the header from the rows under it. notifyDataSetChanged depends on that wrapper, so setRvAdapter
 * has to run first. onPrepare hides the header only when a HeaderView has been given this object
 * through setOnPrepare; this class does not do that itself.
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

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

public class HeadRvLayout extends FrameLayout implements HeaderView.OnPrepare {

    /**
     * 表示当前view是否悬浮着子view
     */
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * Row tag values the scroll listener compares against; FIRST_STICKY_VIEW has no branch, so
     * such rows leave the header offset unchanged.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private FrameLayout mStickHeader;
    private TextView mTvHeader;
    private RecyclerView mSwipeTarget;
    private Context mContext;
    private EmptyWrapper mEmptyWrapper;

    public HeadRvLayout(Context context) {
        this(context, null);
    }

    public HeadRvLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRvLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = inflate(mContext, R.layout.head_recyclerview, this);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mTvHeader = (TextView) view.findViewById(R.id.tv_header);
        mStickHeader = (FrameLayout) view.findViewById(R.id.stick_header);
    }

    private void initRecyclerView(CommonAdapter adapter, String noContentViewTip) {
        /*---初始化位置---*/
        setOnScrollListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        initEmptyView(adapter,noContentViewTip);
    }

    private void initEmptyView(CommonAdapter adapter,String noContentViewTip){
        mEmptyWrapper = new EmptyWrapper(adapter);
        View emptyView = android.view.View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        // An empty tip, as passed by the one-argument setRvAdapter, shows the no_data string
        // instead.
        if (StringUtils.isEmpty(noContentViewTip)){
            textView.setText(getResources().getString(R.string.no_data));
        }else{
            textView.setText(noContentViewTip);
        }
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    private void setOnScrollListener() {
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mStickHeader.setVisibility(VISIBLE);
                /*获取顶部的第一个view*/
                View stickyInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                /*位移处理*/
                View transInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, mStickHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int tag = (int) transInfoView.getTag();
                    // This is negative while that row is inside the header band. With a 40 px
                    // header and the row top at 30, the header shifts up 10 px; a top of 0 or less
                    // resets the offset.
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
        // On the next scroll, any row under the top probe that has a content description
        // overwrites this text.
        mTvHeader.setText(titleTip);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPrepare() {
        mStickHeader.setVisibility(GONE);
    }


    public void setRvAdapter(CommonAdapter adapter) {
        initRecyclerView(adapter,"");
    }

    public void setRvAdapter(CommonAdapter adapter, String noContentViewTip) {
        initRecyclerView(adapter,noContentViewTip);
    }

    /**
     * Requires setRvAdapter first, since mEmptyWrapper is null until then.
     */
    public void notifyDataSetChanged() {
        mEmptyWrapper.notifyDataSetChanged();
    }
}
