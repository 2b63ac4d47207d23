/*
 * A FrameLayout holding a stretchable pager of caller-supplied views, a row of indicator dots, and
 * an extra view shown when the pager is pulled past its right end. Pages and dots work as in the
 * plain banner: updateBanner refills the list the adapter wraps and rebuilds the dots, and
 * onPageSelected moves the selected look. The stretch callbacks drive the pull view. onScrolled
 * switches its tip text and arrow rotation when the pull crosses Distance, onRefresh navigates
 * through ARouter when a right pull reports a distance of at least Distance, and onRelease resets
 * the tip and arrow. lastStatus carries the above-or-below-threshold state between onScrolled
 * calls.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uis.stretch.OnStretchListener;
import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ZLServiceBanner extends FrameLayout implements ViewPager.OnPageChangeListener,OnStretchListener {
    /**
     * Direction codes compared with the direction argument passed to each stretch callback.
     */
    private static final int STRETCH_LEFT = 1;
    private static final int STRETCH_RIGHT = 16;

    private List<View> mViewList=new ArrayList<>();
    private LinearLayout mLlContain;
    private ServiceStretchPager mViewPager;
    private QuickPageAdapter mQuickPageAdapter;
    private View mRootView;
    private LinearLayout.LayoutParams mSelectParams;
    private LinearLayout.LayoutParams mUnselectedParams;
    private int mPosition;
    private int selectRadius=R.drawable.white_shape;
    private int unSelectRadius=R.drawable.gray_shape;
    private View rightView;
    private Context mContext;
    /**
     * 80dp in pixels from the system display density, rounded to the nearest pixel; at density
     * 2.0, 80*2+0.5 = 160.5, which casts to 160.
     */
    static final int Distance = (int) (80 * Resources.getSystem().getDisplayMetrics().density + 0.5);

    public ZLServiceBanner(@NonNull Context context) {
        this(context, null);
    }

    public ZLServiceBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_service_view_pager, this);
        mLlContain = (LinearLayout) mRootView.findViewById(R.id.ll_contain);
        initViewPager();
    }

    private void initViewPager() {
        // The inflated layout must contain a ServiceStretchPager under this id, because the cast
        // and the stretch setup depend on it.
        mViewPager = (ServiceStretchPager) mRootView.findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        mQuickPageAdapter=new QuickPageAdapter(mViewList);
        mViewPager.setAdapter(mQuickPageAdapter);
        mQuickPageAdapter.notifyDataSetChanged();

        int radius = DensityUtils.dp2px(mContext, 12);
        int minRadius = DensityUtils.dp2px(mContext, 5);
        mSelectParams = new LinearLayout.LayoutParams(radius, minRadius);
        mUnselectedParams = new LinearLayout.LayoutParams(minRadius, minRadius);

        mSelectParams.rightMargin=15;
        mSelectParams.leftMargin=15;

        mUnselectedParams.rightMargin=15;
        mUnselectedParams.leftMargin=15;

        // setFillAfter keeps the arrow at its rotated angle once a start animation ends; the end
        // animations rotate it back to its rest angle, so they do not need it.
        animLeftStart.setFillAfter(true);
        animLeftStart.setDuration(300L);

        animLeftEnd.setDuration(300L);

        animRightStart.setFillAfter(true);
        animRightStart.setDuration(300L);

        animRightEnd.setDuration(300L);

        // Inflated without a parent and handed to the pager as the right-side view; no left-side
        // view is supplied.
        rightView = LayoutInflater.from(mContext).inflate(R.layout.item_pager_right, null);
        mViewPager.setRefreshView(null,rightView);

        // Registers this banner for the onScrolled, onRefresh and onRelease callbacks.
        mViewPager.setOnStretchListener(this);
    }

    private void updateBudge(){
        mLlContain.removeAllViews();
        int pagerSize = mViewList.size();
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
        if(viewList !=null&& viewList.size()>0){
            setVisibility(VISIBLE);
            mViewPager.setCurrentItem(0);
            mViewList.clear();
            mViewList.addAll(viewList);
            mQuickPageAdapter.notifyDataSetChanged();
            updateBudge();
        }
    }

    public void setRadiusColor(int selectRadius,int unSelectRadius){
        this.selectRadius=selectRadius;
        this.unSelectRadius=unSelectRadius;
    }

    /**
     * Field initialisers run before the constructor body calls init(), so these animations already
     * exist when initViewPager configures them. The left pair rotates to -180 and back, the right
     * pair to 180 and back, each about the view's centre.
     */
    RotateAnimation animLeftStart = new RotateAnimation(0, -180,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    RotateAnimation animLeftEnd = new RotateAnimation(-180, 0,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    RotateAnimation animRightStart = new RotateAnimation(0, 180,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    RotateAnimation animRightEnd = new RotateAnimation(180, 0,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    // 0正常，1下拉刷新
    int lastStatus = 0;

    @Override
    public void onScrolled(int direction, int distance) {
        // Left pulls only record the state; no view is changed.
        if (STRETCH_LEFT == direction) {
            /**左拉监听*/
            int curStatus = Math.abs(distance) > Distance ? 1 : 0;
            lastStatus = curStatus;
        } else if (STRETCH_RIGHT == direction) {
            /**右拉监听*/
            int curStatus = Math.abs(distance) > Distance ? 1 : 0;
            // The text and arrow change only when the state flips, so the animation is not
            // restarted on every scroll event. Example: with Distance 160, a distance of -170 has
            // absolute value 170 > 160, giving state 1; if the last state was 0, the tip switches
            // to the refresh text and the arrow rotates to 180.
            if (curStatus != lastStatus) {
                TextView tvTips = (TextView) rightView.findViewById(R.id.tv_tips);
                ImageView ivPull = (ImageView) rightView.findViewById(R.id.iv_pull);
                tvTips.setText(getResources().getString(curStatus == 0 ? R.string.gd_pull_normal : R.string.gd_pull_refresh));
                // Dropping back below the threshold after being above it rotates the arrow back;
                // crossing above it rotates the arrow out.
                if (curStatus == 0 && 1 == lastStatus) {
                    ivPull.startAnimation(animRightEnd);
                } else if (1 == curStatus) {
                    ivPull.startAnimation(animRightStart);
                }
            }
            // Recorded on every event so the next call compares against the latest state.
            lastStatus = curStatus;
        }
    }
    @Override
    public void onRefresh(int direction, int distance) {
        if (STRETCH_LEFT == direction) {
            /**左拉监听*/
            if (distance >= Distance) {


            }

        } else if (STRETCH_RIGHT == direction) {
            /**右拉监听*/
            if (distance >= Distance) {
                // Navigates to the fixed route only when a right pull reports a distance of at
                // least Distance.
                ARouter.getInstance().build("/company_company/home").navigation();
            }
        }
    }

    @Override
    public void onRelease(int direction) {
        // Reset so the next pull starts from the below-threshold state.
        lastStatus = 0;
        if (STRETCH_LEFT == direction) {
            /**左拉回弹*/

        } else if (STRETCH_RIGHT == direction) {
            /**右拉回弹*/

            /**重置右拉头布局*/
            TextView tvTips = (TextView) rightView.findViewById(R.id.tv_tips);
            ImageView ivPull = (ImageView) rightView.findViewById(R.id.iv_pull);

            // Clearing the animation drops the fill-after rotation, returning the arrow to its
            // unrotated angle.
            ivPull.clearAnimation();
            tvTips.setText(getResources().getString(R.string.gd_pull_normal));

            /**适配器刷新长度(与实际图片显示无关)*/
            mQuickPageAdapter.notifyDataSetChanged();
        }
    }

}
