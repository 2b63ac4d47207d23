/*
 * A FrameLayout that inflates a layout holding a ViewPager and a container row. It shows page
 * views supplied by the caller and keeps a row of indicator dots in step with the current page.
 * The pager's adapter wraps mViewList itself, so updateBanner refills that list and notifies the
 * adapter instead of creating a new one, then rebuilds the dots with the first one selected. On
 * each page change, onPageSelected moves the selected look from the remembered index to the new
 * one.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ZLBaseBanner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Shared with the adapter, so it is changed in place and always followed by
     * notifyDataSetChanged.
     */
    private List<View> mViewList=new ArrayList<>();
    private LinearLayout mLlContain;
    private ViewPager mViewPager;
    private QuickPageAdapter mQuickPageAdapter;
    private View mRootView;
    private LinearLayout.LayoutParams mSelectParams;
    private LinearLayout.LayoutParams mUnselectedParams;
    /**
     * Index of the dot currently drawn as selected; it starts at 0 to match the first dot, which
     * updateBudge marks as selected.
     */
    private int mPosition;
    /**
     * Drawable resource ids for the selected and unselected dots, replaceable through
     * setRadiusColor.
     */
    private int selectRadius=R.drawable.white_shape;
    private int unSelectRadius=R.drawable.gray_shape;
    private Context mContext;

    public ZLBaseBanner(@NonNull Context context) {
        this(context, null);
    }

    public ZLBaseBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_view_pager, this);
        mLlContain = (LinearLayout) mRootView.findViewById(R.id.ll_contain);
        initViewPager();
    }

    private void initViewPager() {
        mViewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        mQuickPageAdapter=new QuickPageAdapter(mViewList);
        mViewPager.setAdapter(mQuickPageAdapter);
        mQuickPageAdapter.notifyDataSetChanged();

        int radius = DensityUtils.dp2px(mContext, 12);
        int minRadius = DensityUtils.dp2px(mContext, 5);
        // The selected dot is wider, 12dp by 5dp, while an unselected dot is a 5dp square.
        mSelectParams = new LinearLayout.LayoutParams(radius, minRadius);
        mUnselectedParams = new LinearLayout.LayoutParams(minRadius, minRadius);

        // These margins are raw pixels and are not converted from dp.
        mSelectParams.rightMargin=15;
        mSelectParams.leftMargin=15;

        mUnselectedParams.rightMargin=15;
        mUnselectedParams.leftMargin=15;
    }

    private void updateBudge(){
        mLlContain.removeAllViews();
        int pagerSize = mViewList.size();
        // A single page gets no dots; with more than one page there is one dot per page.
        if(pagerSize>1){
            for (int i = 0; i < pagerSize; i++) {
                View budge = new View(mContext);
                LinearLayout.LayoutParams layoutParams;
                if(i==0){
                    budge.setBackgroundResource(selectRadius);
                    layoutParams=mSelectParams;
                }else {
                    budge.setBackgroundResource(unSelectRadius);
                    layoutParams=mUnselectedParams;
                }
                mLlContain.addView(budge,layoutParams);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // mPosition is updated last so the next call can reset this dot back to the unselected
        // look.
        View prView = mLlContain.getChildAt(mPosition);
        prView.setBackgroundResource(unSelectRadius);
        prView.setLayoutParams(mUnselectedParams);

        View childAt = mLlContain.getChildAt(position);
        childAt.setBackgroundResource(selectRadius);
        childAt.setLayoutParams(mSelectParams);
        mPosition=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void updateBanner(List<View> viewList){
        // A null or empty list leaves the current pages and visibility untouched.
        if(viewList !=null&& viewList.size()>0){
            setVisibility(VISIBLE);
            // Returns to the first page so the pager matches the first dot, which updateBudge
            // marks as selected.
            mViewPager.setCurrentItem(0);
            mViewList.clear();
            mViewList.addAll(viewList);
            mQuickPageAdapter.notifyDataSetChanged();
            updateBudge();
        }
    }

    /**
     * New drawables apply to dots created by later updateBanner calls and to dots re-styled in
     * onPageSelected; existing dots keep theirs until then.
     */
    public void setRadiusColor(int selectRadius,int unSelectRadius){
        this.selectRadius=selectRadius;
        this.unSelectRadius=unSelectRadius;
    }

}
