/*
 * Keeps a row of text tabs in step with a ViewPager. notifyDataSetChanged builds one TextView per
 * adapter page; updateTabStyles applies the current mode, colours, sizes and background to all of
 * them and is called again by every style setter and on each page selection. A private page
 * listener records the pager's position and scroll offset, which dispatchDraw uses to slide the
 * indicator line between two tabs, and it forwards every event to the optional delegate listener.
 * In modes without weight the row also scrolls to bring the selected tab towards the middle.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs for a ViewPager, one tab per page with the adapter's page title, and a line under
 * the selected tab that follows the pager while it scrolls. Tapping a tab shows its page.
 * <p>
 * IndicatorMode names three choices:
 * <ul>
 * <li>WEIGHT: the tabs share the row's width equally; NOWEIGHT: each tab is as wide as its text
 * plus the left/right padding, and the row scrolls sideways when the tabs do not fit;</li>
 * <li>EXPAND: the line under the selected tab is as wide as the tab; NOEXPAND: as wide as its
 * text;</li>
 * <li>SAME: the selected tab's text has the same size as the others; NOSAME: it is larger.</li>
 * </ul>
 * Styles may be set before or after setViewPager; each setter restyles the tabs at once.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * Each constant fixes the three flags read by updateTabStyles, scrollToTab and
     * indicatorBounds; the combinations not listed here cannot be chosen.
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME(true, false, true),
        MODE_WEIGHT_NOEXPAND_NOSAME(true, false, false),
        MODE_NOWEIGHT_NOEXPAND_SAME(false, false, true),
        MODE_NOWEIGHT_EXPAND_SAME(false, true, true);

        private final boolean weight;
        private final boolean expand;
        private final boolean same;

        IndicatorMode(boolean weight, boolean expand, boolean same) {
            this.weight = weight;
            this.expand = expand;
            this.same = same;
        }
    }

    /**
     * NOSAME 模式下选中文字放大的 sp
     */
    private static final int SELECTED_TEXT_ENLARGE_SP = 2;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One listener object is kept so setViewPager can remove it from a previous pager before
     * adding it to the next.
     */
    private final OnPageChangeListenerImpl mPageListener = new OnPageChangeListenerImpl();
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mDelegateListener;

    private IndicatorMode mIndicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * 选中的标签
     */
    private int mSelectedPosition;
    /**
     * 指示线所在位置及滑动偏移
     */
    private int mCurrentPosition;
    /**
     * From 0 to 1: how far the pager has moved from mCurrentPosition towards the next page.
     */
    private float mCurrentPositionOffset;
    private int mTextColor = Color.parseColor("#999999");
    private int mTextColorSelected = Color.parseColor("#333333");
    /**
     * Only used once mIndicatorColorSet is true, so that 0 counts as a chosen colour.
     */
    private int mIndicatorColor;
    private boolean mIndicatorColorSet;
    private int mTextSizeSp = 15;
    private boolean mSelectedBold;
    private int mTabBackgroundRes;
    private int mTabPaddingLeftRight;
    private final int mIndicatorHeight;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the tab row at least as wide as this view, which the equal weights need.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // 2dp rounded to the nearest pixel: at density 1.5 this is 3px.
        mIndicatorHeight = (int) (2 * density + 0.5f);
        mTabPaddingLeftRight = (int) (12 * density + 0.5f);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Tabs are built at once from the pager's adapter, so the adapter must be set on the pager
     * before this call, or notifyDataSetChanged must be called afterwards.
     */
    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * Listener that also receives the pager's page events (the indicator itself listens to the
     * pager).
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mDelegateListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager adapter's current pages and titles.
     */
    public void notifyDataSetChanged() {
        // Before a pager is attached there is nothing to build from.
        if (mViewPager == null) {
            return;
        }
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        // Selection and indicator start at the pager's current page with no offset, whatever they
        // were before the rebuild.
        mSelectedPosition = mViewPager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentPositionOffset = 0;
        updateTabStyles();
        // Posted because the tabs' positions are known only after the next layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(mSelectedPosition);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page makes the pager report onPageSelected, which restyles the
                // tabs; the click itself changes no style.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        mTabsContainer.addView(tab);
    }

    private void updateTabStyles() {
        int count = mTabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            LinearLayout.LayoutParams params;
            if (mIndicatorMode.weight) {
                // Width 0 with weight 1 splits the row equally among the tabs, whose padding is
                // dropped.
                params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                tab.setPadding(0, 0, 0, 0);
            } else {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                tab.setPadding(mTabPaddingLeftRight, 0, mTabPaddingLeftRight, 0);
            }
            tab.setLayoutParams(params);
            // A resource id of 0 leaves any background the tabs already have in place.
            if (mTabBackgroundRes != 0) {
                tab.setBackgroundResource(mTabBackgroundRes);
            }
            boolean selected = i == mSelectedPosition;
            tab.setTextColor(selected ? mTextColorSelected : mTextColor);
            int size = mTextSizeSp;
            // In modes whose same flag is false the selected tab's text is 2sp larger, for example
            // 17sp with the default 15sp.
            if (selected && !mIndicatorMode.same) {
                size += SELECTED_TEXT_ENLARGE_SP;
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            tab.setTypeface(null, selected && mSelectedBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = mTabsContainer.getChildAt(position);
        // In weight mode every tab fits, so there is nothing to scroll.
        if (tab == null || mIndicatorMode.weight) {
            return;
        }
        // 选中标签尽量居中
        int target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 在标签之后绘制，标签背景不会盖住指示线
        super.dispatchDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // The tab count may have shrunk since the last page event, so a stale position draws no
        // line.
        if (count == 0 || mCurrentPosition >= count) {
            return;
        }
        float[] current = indicatorBounds(mCurrentPosition);
        float left = current[0];
        float right = current[1];
        // Between pages the line's two ends move separately: current 0..100, next 100..260 and
        // offset 0.5 give a line from 50 to 180, so it also changes width on the way.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            float[] next = indicatorBounds(mCurrentPosition + 1);
            left = left + (next[0] - left) * mCurrentPositionOffset;
            right = right + (next[1] - right) * mCurrentPositionOffset;
        }
        // Until a colour is chosen the line has the selected text colour.
        mIndicatorPaint.setColor(mIndicatorColorSet ? mIndicatorColor : mTextColorSelected);
        int height = getHeight();
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private float[] indicatorBounds(int position) {
        TextView tab = (TextView) mTabsContainer.getChildAt(position);
        // The container's left offset is added to move the tab's position into this view's
        // coordinates, where dispatchDraw draws.
        float left = mTabsContainer.getLeft() + tab.getLeft();
        float right = mTabsContainer.getLeft() + tab.getRight();
        if (!mIndicatorMode.expand) {
            // Measured with the tab's current paint, so the selected tab's larger size in modes
            // without same gives a wider line; a tab from 0 to 200 with text 60 wide gives a line
            // from 70 to 130.
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        return new float[]{left, right};
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.mIndicatorMode = indicatorMode;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.mTextColorSelected = textColorSelected;
        updateTabStyles();
    }

    /**
     * Sets the selected text colour and marks the tab at position as the selected one.
     */
    public void setSelectTextColor(int textColorSelected, int position) {
        this.mTextColorSelected = textColorSelected;
        // Moves the selection and the line without touching the pager, so the next page event from
        // the pager replaces them.
        this.mSelectedPosition = position;
        this.mCurrentPosition = position;
        this.mCurrentPositionOffset = 0;
        updateTabStyles();
    }

    /**
     * Colour of the line under the selected tab; 0 (transparent) hides it. Until set, the line
     * has the selected text colour.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        this.mIndicatorColorSet = true;
        invalidate();
    }

    /**
     * @param textSize 文字大小(sp)
     */
    public void setTextSize(int textSize) {
        this.mTextSizeSp = textSize;
        updateTabStyles();
    }

    /**
     * @param bold true 时选中标签文字加粗
     */
    public void setTextStyle(boolean bold) {
        this.mSelectedBold = bold;
        updateTabStyles();
    }

    /**
     * @param resId 每个标签的背景资源
     */
    public void setTabBackground(int resId) {
        this.mTabBackgroundRes = resId;
        updateTabStyles();
    }

    /**
     * @param padding NOWEIGHT 模式下标签左右内边距(px)
     */
    public void setTabPaddingLeftRight(int padding) {
        this.mTabPaddingLeftRight = padding;
        updateTabStyles();
    }

    /**
     * Page events update the indicator first, then go to the delegate with the same arguments.
     */
    private class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports the left one of the two visible pages, so an offset from 0 to 1
            // always moves the line towards position + 1, in both swipe directions.
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            // Selection restyles every tab and, outside weight mode, scrolls the row to the new
            // tab.
            updateTabStyles();
            scrollToTab(position);
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    }
}
