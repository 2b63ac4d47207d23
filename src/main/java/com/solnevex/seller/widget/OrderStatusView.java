/*
 * Builds a vertical list of label pairs. Each addOrderView call appends one horizontal row holding
 * a left and a right text, both grey at 13sp, so rows appear in call order.
 */
package com.solnevex.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.seller.R;

/**
 * 描述：订单状态结构组件
 */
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
        // init only sets the orientation, so it does not need mContext; addOrderView does use
        // mContext, which is set before any call can reach it.
        init();
        this.mContext = context;
    }

    private void init(){
        setOrientation(VERTICAL);
    }

    public void addOrderView(String left, String right){
        LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(HORIZONTAL);
        // Margins are in pixels, so the 9-pixel gap below each row changes its physical size with
        // screen density.
        params.setMargins(0,0,0,9);
        linearLayout.setLayoutParams(params);
        TextView tvLeft = new TextView(mContext);
        tvLeft.setText(left);
        // Both labels wrap their content and have no weight, so the right text starts directly
        // after the left one.
        tvLeft.setTextColor(mContext.getResources().getColor(R.color.light_grey_1));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        TextView tvRight = new TextView(mContext);
        tvRight.setText(right);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.light_grey_1));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        linearLayout.addView(tvLeft);
        linearLayout.addView(tvRight);
        addView(linearLayout);
    }
}
