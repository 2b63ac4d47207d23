/*
 * Stacks key/value text rows vertically, one row per addOrderView call. Each row is a horizontal
 * LinearLayout holding the key text and then the value text, both 13 sp in the same grey, with a 9
 * px gap below. Rows are only appended; nothing removes them.
 */
package com.solnevex.luncheon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.luncheon.R;

public class OrderStatusView extends LinearLayout{

    private Context mContext;

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // mContext is set after init, which does not use it; addOrderView depends on it, so it
        // must not be called from init.
        mContext = context;
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addOrderView(String key,String value){
        LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // setMargins takes raw pixels, so the 9 px gap is not scaled for screen density.
        layoutParams.setMargins(0,0,0, 9);
        linearLayout.setLayoutParams(layoutParams);
        TextView keyTv = new TextView(mContext);
        keyTv.setText(key);
        keyTv.setTextColor(mContext.getResources().getColor(R.color.light_grey_1));
        keyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        TextView valueTv = new TextView(mContext);
        valueTv.setText(value);
        valueTv.setTextColor(mContext.getResources().getColor(R.color.light_grey_1));
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        linearLayout.addView(keyTv);
        linearLayout.addView(valueTv);
        addView(linearLayout);
    }
}
