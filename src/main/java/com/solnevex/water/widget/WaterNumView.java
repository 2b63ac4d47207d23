/*
 * Builds a row of eight digit cells, each a TextView starting at "0", inside a horizontal
 * container with 15dp side margins, plus a 20dp colored strip pinned to the bottom. init creates
 * every cell once from the constructors, and setNumText then rewrites their text in place, so it
 * depends on the cells existing.
 */
package com.solnevex.water.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.water.R;

public class WaterNumView extends RelativeLayout {
    private Context mContext;
    private LinearLayout mContain;
    private static final int MAXCOUNT = 8;

    public WaterNumView(Context context) {
        this(context, null);
    }

    public WaterNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mContain = new LinearLayout(mContext);
        mContain.setOrientation(LinearLayout.HORIZONTAL);

        View view = new View(mContext);
        int height = getHeight();
        int dpheight = DensityUtils.dp2px(mContext, 20f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpheight);
        view.setBackgroundResource(R.color.electri_white);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(params);


        RelativeLayout.LayoutParams conParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int leftMargin = DensityUtils.dp2px(mContext, 15f);
        conParams.setMargins(leftMargin, 0, leftMargin, 0);
        mContain.setLayoutParams(conParams);
        mContain.setGravity(Gravity.CENTER);
        // The strip is added after the container, so where the two overlap the strip is drawn over
        // the cells.
        addView(mContain);
        addView(view);

        addNumView();
    }


    private void addNumView() {
        for (int i = 0; i < MAXCOUNT; i++) {
            TextView numText = new TextView(mContext);
            // 最后两位使用蓝色背景
            if (i == 6 || i == 7) {
                numText.setBackgroundResource(R.drawable.blue_shape);
            } else {
                numText.setBackgroundResource(R.drawable.black_shape);
            }
            numText.setText("0");
            numText.setGravity(Gravity.CENTER);
            numText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            numText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            // Zero width with weight 1 gives each of the eight cells an equal share of the
            // container width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            // Margins and padding are raw pixels, not dp, so the gaps shrink visually on denser
            // screens.
            params.setMargins(6, 0, 6, 0);
            numText.setPadding(6, 0, 6, 0);
            numText.setLayoutParams(params);
            mContain.addView(numText);
        }


    }

    public void setNumText(String newString) {
        // The check counts dots, so "1234567.8" has nine characters and is ignored even though it
        // has eight digits; any rejected string leaves the display unchanged, and a null string
        // throws at length().
        if (newString.length() <= mContain.getChildCount()) {
            String digits = newString.replace(".", "");

            // 右对齐：数字填充在最后几位
            int leftCount = mContain.getChildCount() - digits.length();

            for (int i = 0; i < leftCount; i++) {
                ((TextView) mContain.getChildAt(i)).setText("0");
            }

            // Each remaining character fills one cell as is, so non-digit characters other than
            // dots are shown unchanged.
            for (int i = 0; i < digits.length(); i++) {
                TextView textView = (TextView) mContain.getChildAt(i + leftCount);
                textView.setText(String.valueOf(digits.charAt(i)));
            }

        }
    }


}
