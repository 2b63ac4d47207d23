/*
 * Shows a number as a row of eight digit boxes over a 20dp band aligned to the bottom. init builds
 * a horizontal container with 15dp side margins and fills it with eight equal-width TextViews that
 * start at "0", the last two on an orange background and the rest on black. setNumText then writes
 * characters into these boxes aligned to the right.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

public class ElectricityNumView extends RelativeLayout{
    /**
     * Number of boxes built; setNumText works from the container's child count, which equals this
     * after init.
     */
    private static final int MAXCOUNT=8;
    private Context mContext;
    private LinearLayout mContain;

    public ElectricityNumView(Context context) {
        this(context,null);
    }

    public ElectricityNumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public ElectricityNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mContain =new LinearLayout(mContext);
        mContain.setOrientation(LinearLayout.HORIZONTAL);
        View lineView=new View(mContext);
        int height = getHeight();
        int dp = DensityUtils.dp2px(mContext, 20);
        LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dp);
        lineView.setBackgroundResource(R.color.electri_white);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineView.setLayoutParams(layoutParams);

        LayoutParams con_layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int left = DensityUtils.dp2px(mContext, 15);
        con_layoutParams.setMargins(left,0,left,0);
        mContain.setLayoutParams(con_layoutParams);
        mContain.setGravity(Gravity.CENTER);
        // The container is added before the band, so in this RelativeLayout the band is drawn over
        // the container's lower 20dp.
        addView(mContain);
        addView(lineView);
        addNumView();
    }

    private void addNumView(){
        for (int i=0;i<MAXCOUNT;i++){
            TextView textView=new TextView(mContext);
            // Boxes 6 and 7 are the two rightmost; with setNumText's right alignment they hold the
            // last two characters, such as the decimals of "1234.56".
            if(i==6||i==7){
                textView.setBackgroundResource(R.drawable.orange_shape);
            }else{
                textView.setBackgroundResource(R.drawable.black_shape);
            }

            textView.setText("0");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
            // Zero width with weight 1 splits the row evenly among the boxes; the 6 used for
            // margins and padding is in raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
            layoutParams.setMargins(6,0,6,0);
            textView.setPadding(6,0,6,0);
            textView.setLayoutParams(layoutParams);
            mContain.addView(textView);
        }
    }

    /**
     * The length check runs before dots are removed, and longer input is ignored. Digits fill from
     * the right, e.g. "1234.56" gives "123456" in boxes 2–7, and boxes 0–1 are set to "0".
     */
    public void setNumText(String text){
        // The check counts the dots too, so "12345678.9" has 10 characters and is ignored, leaving
        // the previous digits shown; a null text throws here. Every dot is removed, not only the
        // first.
        if(text.length()<=mContain.getChildCount()){
            String msg = text.replace(".", "");
            int dif=mContain.getChildCount()-msg.length();
            for (int i=0;i<dif;i++){
                ((TextView) mContain.getChildAt(i)).setText("0");
            }
            // Each remaining character is placed as is, so a non-digit character shows up in its
            // box too.
            for (int i=0;i<msg.length();i++){
                TextView childAt = (TextView) mContain.getChildAt(i+dif);
                childAt.setText(String.valueOf(msg.charAt(i)));
            }
        }
    }
}
