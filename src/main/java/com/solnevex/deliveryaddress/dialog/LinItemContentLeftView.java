/*
 * A vertical list of labelled rows, where each addItemView call inflates one row and appends it at
 * the bottom. A row has a title, content, optional extra text, a divider and an optional arrow.
 * Every overload passes its values on to the eight-argument addItemView, filling in defaults. The
 * size and colour setters affect only rows added after they are called, and a value of 0 keeps the
 * layout's own style.
 */
package com.solnevex.deliveryaddress.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.deliveryaddress.R;
import com.solnevex.library.utils.StringUtils;

public class LinItemContentLeftView extends LinearLayout {

    private Context mContext;
    /**
     * 0 is the "not set" value for these sizes and colour resources.
     */
    private float mTitleSize = 0;
    private float mContentSize = 0;

    private int mTitleColorRes = 0;
    private int mContentColorRes = 0;

    public void setTitleSize(float titleSize) {
        mTitleSize = titleSize;
    }

    public void setContentSize(float contentSize) {
        mContentSize = contentSize;
    }

    public void setTitleColorRes(int titleColorRes) {
        mTitleColorRes = titleColorRes;
    }

    public void setContentColorRes(int contentColorRes) {
        mContentColorRes = contentColorRes;
    }

    public LinItemContentLeftView(Context context) {
        this(context, null);
    }

    public LinItemContentLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinItemContentLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addItemView(String title, String content) {
        // Goes through the four-argument overload with empty extra text, so the divider shows and
        // the arrow stays hidden.
        addItemView(title, content, "", false);
    }

    public void addItemView(String title, String content, boolean transLine) {
        addItemView(title, content, "", transLine);

    }

    public void addItemView(String title, String content, boolean transLine, boolean isOpened, View.OnClickListener onClickListener) {
        // An opened row shows the arrow, and only then is onClickListener attached to the whole
        // row.
        addItemView(title, content, "", -1, transLine, false, isOpened, onClickListener);
    }

    public void addItemView(String title, String content, String moreContent) {
        // A moreContentColorRes of -1 keeps the extra text's layout colour.
        addItemView(title, content, moreContent, -1, false, false,false,null);
    }
    public void addItemViewTel(String title, String content, String moreContent,boolean isTel) {
        // isTel forces the extra text visible and blue.
        addItemView(title, content, moreContent, -1, false, isTel,false,null);
    }

    public void addItemView(String title, String content, String moreContent, boolean transLine) {
        addItemView(title, content, moreContent, -1, transLine, false, false, null);
    }

    public void addItemView(String title, String content, String moreContent, int moreContentColorRes, boolean transLine, boolean isTel, boolean isOpened, View.OnClickListener onClickListener) {
        // With no parent, the row loses its layout's root params; addView then gives it a vertical
        // LinearLayout's defaults, full width and wrapped height.
        View rootView = inflate(mContext, R.layout.item_lin_content_left_view, null);
        TextView titleTv = (TextView) rootView.findViewById(R.id.title);
        TextView contentTv = (TextView) rootView.findViewById(R.id.content);
        TextView moreContentTv = (TextView) rootView.findViewById(R.id.more_content);
        if (mTitleSize != 0) {
            titleTv.setTextSize(mTitleSize);
        }
        if (mTitleColorRes != 0) {
            titleTv.setTextColor(ContextCompat.getColor(mContext, mTitleColorRes));
        }
        if (mContentSize != 0) {
            contentTv.setTextSize(mContentSize);
        }
        if (mContentColorRes != 0) {
            contentTv.setTextColor(ContextCompat.getColor(mContext, mContentColorRes));
        }
        // transLine true hides the row's divider; false shows it.
        if (transLine) {
            rootView.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        if (isOpened){
            rootView.findViewById(R.id.iv_next).setVisibility(View.VISIBLE);
            if (onClickListener != null){
                rootView.findViewById(R.id.item_view).setOnClickListener(onClickListener);
            }
        }else {
            rootView.findViewById(R.id.iv_next).setVisibility(View.GONE);
        }
        titleTv.setText(title);
        contentTv.setText(content);
        // Empty extra text leaves its view at the layout's own visibility and skips the colour.
        if (StringUtils.isNotEmpty(moreContent)) {
            moreContentTv.setVisibility(View.VISIBLE);
            moreContentTv.setText(moreContent);
            if (moreContentColorRes != -1) {
                moreContentTv.setTextColor(moreContentColorRes);
            }
        }
        // Runs even when moreContent is empty, so a tel row always shows its extra text view, even
        // if it is empty.
        if (isTel){
            moreContentTv.setVisibility(View.VISIBLE);
            moreContentTv.setText(moreContent);
            moreContentTv.setTextColor(ContextCompat.getColor(mContext,R.color.blue));
            moreContentTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Each call adds a new row and never replaces earlier ones, so calling it twice with the
        // same data shows two identical rows.
        addView(rootView);
    }
}
