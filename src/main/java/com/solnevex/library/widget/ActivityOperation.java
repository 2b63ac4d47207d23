/*
 * A horizontal LinearLayout that grows a row of small bordered text buttons, one per addItem call,
 * each wired to the click listener the caller passes in.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

public class ActivityOperation extends LinearLayout {

    private Context mContext;

    public ActivityOperation(Context context) {
        this(context,null);

    }

    public ActivityOperation(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ActivityOperation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Each call appends one TextView to the end of the row, and nothing here removes them, so
     * calling twice with the same name gives two buttons. The 12dp value is used both as
     * horizontal padding and as the left margin, so even the first item is inset 12dp from the
     * row's left edge. The height is fixed at 28dp while the width wraps the text.
     */
    public void addItem(String name, View.OnClickListener listener) {
        TextView textView = new TextView(mContext);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setBackgroundResource(R.drawable.gray_big_frame_selector);
        int paddig=DensityUtils.dp2px(mContext,12);
        int height=DensityUtils.dp2px(mContext,28);
        textView.setPadding(paddig,0,paddig,0);
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,height);
        layoutParams.leftMargin=paddig;
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(listener);
        addView(textView);
    }
}
