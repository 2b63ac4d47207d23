/*
 * A LinearLayout, horizontal by default, that shows either a single waiting message or up to three
 * bus entries inflated from travels_car_name_item. addCarStation sorts the stations with
 * CarComparator and hands each of the first three to addTravelCar with its position, which sizes
 * and fades the entry by that position. Both public fill methods remove all children first, so
 * each call replaces what was shown.
 */
package com.solnevex.travels.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.travels.R;
import com.solnevex.travels.bean.CarStation;
import com.solnevex.travels.utils.CarComparator;

import java.util.Collections;
import java.util.List;

public class TravelsCarLayout extends LinearLayout {
    private Context mContext;

    public TravelsCarLayout(Context context) {
        this(context, null);
    }

    public TravelsCarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelsCarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.mipmap.bus_lin);
        // 10dp padding on left and right, none on top and bottom.
        setPadding(DensityUtils.dp2px(mContext, 10), 0, DensityUtils.dp2px(mContext, 10), 0);
        setGravity(Gravity.CENTER);
    }

    public void cleanCarStation() {
        removeAllViews();
        TextView tv = new TextView(mContext);
        tv.setText("等待发车");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_res_black));
        addView(tv);
    }

    public void addCarStation(List<CarStation> list) {
        removeAllViews();
        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        Collections.sort(list, new CarComparator());
        // Stops at three; an empty list leaves the layout with no children at all, not the waiting
        // text.
        for (int i = 0; i < list.size() && i < 3; i++) {
            addTravelCar(list.get(i), i);
        }
    }

    public void addTravelCar(CarStation carStation, int i) {
        // Inflated without a parent, so the entry's root params come from addView below rather
        // than from the XML.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.travels_car_name_item, null);
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView tv_car_name = rootView.findViewById(R.id.tv_car_name);
        TextView tv_count = rootView.findViewById(R.id.tv_count);
        tvTime.setText("" + carStation.getTime());
        tv_car_name.setText("" + carStation.getCarName());
        // A station of 0 or less is shown as 1, e.g. 0 gives "1" and 4 gives "4".
        tv_count.setText(carStation.getStation() > 0 ? "" + carStation.getStation() : "1");
        View ll_contain = rootView.findViewById(R.id.ll_contain);
        ViewGroup.LayoutParams layoutParams1 = ll_contain.getLayoutParams();

        // Zero width with weight 1 shares the row equally: three entries each take a third of the
        // width, at 90dp height.
        LayoutParams layoutParams = new LayoutParams(0, DensityUtils.dp2px(mContext,90));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.weight = 1;
        // Position sets emphasis: index 0 gets a 66dp square, full opacity and 11sp name text;
        // index 1 gets 56dp, alpha 0.7 and 10sp; index 2 and any later index get 56dp, alpha 0.5
        // and 10sp.
        if (i == 0) {
            // Edits ll_contain's existing params object in place, which is how the new size
            // reaches the view.
            layoutParams1.width = layoutParams1.height = DensityUtils.dp2px(mContext, 66);
            rootView.setAlpha(1f);
            tv_car_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else if (i == 1) {
            layoutParams1.width = layoutParams1.height = DensityUtils.dp2px(mContext, 56);
            rootView.setAlpha(0.7f);
            tv_car_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            layoutParams1.width = layoutParams1.height = DensityUtils.dp2px(mContext, 56);
            rootView.setAlpha(0.5f);
            tv_car_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        addView(rootView, layoutParams);
    }

}
