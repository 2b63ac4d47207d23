/*
 * A ViewPager with a 10dp page margin set at construction that shows whatever views are passed to
 * start(); each call binds a new QuickPageAdapter over that list.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.solnevex.library.utils.DensityUtils;

import java.util.List;

public class ZLViewBanner   extends ViewPager{

    private Context mContext;

    public ZLViewBanner(@NonNull Context context) {
        this(context,null);
    }

    public ZLViewBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }

    private void init() {
        initBanner();
    }

    private void initBanner() {
        int margin= DensityUtils.dp2px(mContext,10);
        setPageMargin(margin);
        bindViewPage();
    }

    private void bindViewPage() {

    }

    /**
     * Each call replaces any pages bound by an earlier call with a fresh adapter.
     */
    public void start(List<View> viewList){

        QuickPageAdapter quickPageAdapter=new QuickPageAdapter(viewList);
        setAdapter(quickPageAdapter);
    }
}
