/*
 * Renders label strings as styled TextView chips inside a FlexboxLayout. Either addLabel overload
 * clears the box and passes each label to getFlexView, which builds and adds one view using the
 * current background, color and size fields. The setters change those fields, so they must be
 * called before addLabel to affect the chips it creates.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solnevex.library.R;

import java.util.List;

public class LabelUtils {

    private Context mContext;

    private int mBackgroundResource=R.drawable.small_background_shape;
    private int mTextColor=R.color.res_text;
    /**
     * Read as scaled pixels, since getFlexView passes it with COMPLEX_UNIT_SP.
     */
    private int mTextSize=10;//sp

    public LabelUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 添加标签
     */
    public void addLabel(FlexboxLayout flexBox, String label) {
        // Clearing first makes each call replace the previous labels rather than append; an empty
        // label leaves the box empty.
        flexBox.removeAllViews();
        if (StringUtils.isNotEmpty(label)) {
            List<String> allLabels = StringUtils.splitByComma(label);
            // 获取数据并刷新界面UI
            for (String str : allLabels) {
                getFlexView(flexBox, str);
            }
        }
    }

    /**
     * 添加标签
     */
    public void addLabel(FlexboxLayout flexBox, List<String> label) {
        flexBox.removeAllViews();
        if (StringUtils.isNotEmpty(label)) {
            // 获取数据并刷新界面UI
            for (String str : label) {
                getFlexView(flexBox, str);
            }
        }
    }


    private void getFlexView(FlexboxLayout flexBox, String str) {
        TextView flexView = new TextView(mContext);
        int padding = DensityUtils.dp2px(mContext, 4);
        flexView.setPadding(padding, padding, padding, padding);
        flexView.setBackgroundResource(mBackgroundResource);
        flexView.setTextColor(ContextCompat.getColor(mContext,mTextColor));
        flexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        flexView.setText(str);
        flexBox.addView(flexView);
        // Read after addView because the parent assigns default layout params during that call;
        // before it they are null.
        ViewGroup.LayoutParams vl = flexView.getLayoutParams();

        if (vl instanceof FlexboxLayout.LayoutParams) {//标签间的距离
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) vl;
            // Right and bottom margins equal to the 4dp padding space the chips apart without a
            // gap before the first chip of a row.
            layoutParams.setMargins(0, 0, padding, padding);
        }

    }

    public void setBackgroundResource(int resource) {
        this.mBackgroundResource = resource;
    }


    /**
     * Takes a color resource id, not a color value; getFlexView resolves it through
     * ContextCompat.getColor when each chip is built.
     */
    public void setTextColor(int resource) {
        this.mTextColor = resource;
    }

    public void setTextSize(int size) {
        this.mTextSize = size;
    }

}
