/*
 * Builds a vertical list of rows, each inflated from the item_view layout with a title, content,
 * optional extra text and a divider line. The setters only store text sizes and color resource
 * ids, and addItemView reads them when it inflates a row, so they affect rows added after the call
 * and leave existing rows unchanged. A value of 0 keeps the layout's own styling. Every overload
 * funnels into the five-argument addItemView, which appends the row and returns it.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;

public class ItemView extends LinearLayout {

    private Context mContext;

    /**
     * Passed to TextView.setTextSize(float), so it is read in sp; 0 skips the call.
     */
    private float mTitleSize = 0;// 默认为0

    private float mContentSize = 0;

    private float mMoreContentSize = 0;

    /**
     * These are color resource ids, not color ints; each is resolved with ContextCompat.getColor
     * on every row added.
     */
    private int mTitleColorRes = 0;// 默认为0

    private int mContentColorRes = 0;// 默认为0

    private int mMoreContentRes = 0;// 默认为0

    public void setTitleSize(float titleSize) {
        this.mTitleSize = titleSize;
    }

    public void setContentSize(float contentSize) {
        this.mContentSize = contentSize;
    }


    public void setMoreContentSize(float moreContentSize) {
        this.mMoreContentSize = moreContentSize;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.mTitleColorRes = titleColorRes;
    }

    public void setContentColorRes(int contentColorRes) {
        this.mContentColorRes = contentColorRes;
    }

    public void setMoreContentRes(int moreContentRes) {
        this.mMoreContentRes = moreContentRes;
    }

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addItemView(String title, String content) {
        addItemView(title, content, "", false);
    }

    public void addItemView(String title, String content, boolean isLast) {
        addItemView(title, content, "", isLast);
    }

    public void addItemView(String title, String content, String moreContent) {
        addItemView(title, content, moreContent, -1, false);
    }

    public View addItemView(String title, String content, String moreContent, boolean isLast) {
        return addItemView(title, content, moreContent, -1, isLast);
    }

    /**
     * moreContentColor is a color int, not a resource id; -1, which as an ARGB int is opaque
     * white, means no per-row color.
     */
    public View addItemView(String title, String content, String moreContent, int moreContentColor, boolean isLast) {
        // With a null root the row is not attached here; addView later gives it LinearLayout's
        // default params, which are full width and wrap-content height for a vertical layout.
        View viewAdd = inflate(mContext, R.layout.item_view, null);
        TextView tvTitle = (TextView) viewAdd.findViewById(R.id.title);
        TextView tvContent = (TextView) viewAdd.findViewById(R.id.content);
        TextView tvMoreContent = (TextView) viewAdd.findViewById(R.id.more_content);

        if (mTitleSize != 0) {
            tvTitle.setTextSize(mTitleSize);
        }
        if (mContentSize != 0) {
            tvContent.setTextSize(mContentSize);
        }
        if (mMoreContentSize != 0) {
            tvMoreContent.setTextSize(mMoreContentSize);
        }
        if(mTitleColorRes != 0){
            tvTitle.setTextColor(ContextCompat.getColor(mContext, mTitleColorRes));
        }
        if(mContentColorRes != 0){
            tvContent.setTextColor(ContextCompat.getColor(mContext, mContentColorRes));
        }
        // A per-row moreContentColor, set further down, overrides this shared color.
        if(mMoreContentRes != 0){
            tvMoreContent.setTextColor(ContextCompat.getColor(mContext, mMoreContentRes));
        }

        // Hiding the divider means the final row has no trailing separator line.
        if (isLast) {
            View line = viewAdd.findViewById(R.id.line);
            line.setVisibility(GONE);
        }

        tvTitle.setText(title);
        tvContent.setText(content);

        // The extra text is shown only when it is non-empty; otherwise the view keeps the
        // visibility the layout declares.
        if (StringUtils.isNotEmpty(moreContent)) {
            tvMoreContent.setVisibility(VISIBLE);
            tvMoreContent.setText(moreContent);
            if (moreContentColor != -1) {
                tvMoreContent.setTextColor(moreContentColor);
            }
        }

        // The row is returned so callers can change it further; the void overloads drop it.
        addView(viewAdd);
        return viewAdd;
    }

}
