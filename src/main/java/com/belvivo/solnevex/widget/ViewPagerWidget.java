/*
 * Shows a list of CompanyMode entries as pages of up to eight in a fragment ViewPager, with a row
 * of dot indicators. initSetup(FragmentManager) must run first: it inflates the layout into this
 * widget and creates the pager and adapter. setupData then copies the list, resizes the widget,
 * has the adapter rebuild one ServiceItemFragment per page, and redraws the dots. Page changes
 * move the dark dot and show the edit text only on the last page. Tapping that text opens
 * "/service/home".
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.fragment.ServiceItemFragment;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ViewPagerWidget
 */
public class ViewPagerWidget extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Page capacity; getPagerSize and getListData both slice the list by this count.
     */
    private final static int MAXITEMCOUNT = 8;
    private Context mContext;
    /**
     * Inflating with this widget as root returns the widget itself, so this refers to this view.
     */
    private View mRootView;
    private ViewPager mViewPager;
    private FPagerAdapter mAdapter;
    private LinearLayout mLlContain;
    private FragmentManager mFragmentManager;
    /**
     * Index of the currently highlighted dot, kept in step with the selected page.
     */
    private int mPosition;
    private List<CompanyMode> mCompanyModes;
    private TextView mTvEdit;

    /**
     * Only stores state; no views exist until initSetup is called.
     */
    public ViewPagerWidget(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCompanyModes = new ArrayList<>();
        mContext = context;
    }

    public ViewPagerWidget(Context context) {
        this(context, null);
    }

    public ViewPagerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must precede setupData, because mViewPager, mAdapter and the dots container are created
     * here.
     */
    public void initSetup(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_view_pager, this);
        mLlContain = (LinearLayout) mRootView.findViewById(R.id.ll_contain);
        mTvEdit = (TextView) mRootView.findViewById(R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        initViewPager();
    }

    public void setupData(List<CompanyMode> companyModes) {
        // Resets the page and dot index before the data and dots are rebuilt.
        mPosition = 0;
        mViewPager.setCurrentItem(0);
        mCompanyModes.clear();
        // An empty list hides the widget and leaves the adapter and dots untouched.
        if (companyModes.size() > 0) {
            setVisibility(VISIBLE);
            mCompanyModes.addAll(companyModes);
            initWidget();
        } else {
            setVisibility(GONE);
        }
    }

    private void initWidget() {
        // 188 dp normally, halved when there are four or fewer entries; for example 3 entries give
        // 94 dp.
        int viewHeight = DensityUtils.dp2px(mContext, 188);
        if (mCompanyModes.size() <= 4) {
            viewHeight /= 2;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                viewHeight);
        mRootView.setLayoutParams(layoutParams);
        // Fragments are rebuilt before the dots, and both use the same getPagerSize count.
        mAdapter.updateData();
        initBudge();
    }

    private void initViewPager() {
        mViewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        mAdapter = new FPagerAdapter(mFragmentManager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Keeps its own fragment list and replaces it wholesale on each update.
     */
    private class FPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragmentList;
        private FragmentManager mFragmentManager;

        private FPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
            mFragmentList = new ArrayList<>();
        }

        /**
         * Creates one fragment per page, each built from that page's slice of up to eight entries.
         */
        private void updateData() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < getPagerSize(); i++) {
                fragments.add(ServiceItemFragment.newInstance(getListData(i)));
            }
            setFragments(fragments);
        }

        /**
         * Old fragments are removed and the removal executed at once, before the list is swapped.
         * If the removal throws, the exception is only printed and the new list is still swapped
         * in, so the pages match the dots.
         */
        private void setFragments(ArrayList<Fragment> mFragmentList) {
            try {
                if (this.mFragmentList != null) {
                    FragmentTransaction ft = mFragmentManager.beginTransaction();
                    for (Fragment f : this.mFragmentList) {
                        ft.remove(f);
                    }
                    // commitAllowingStateLoss lets the removal commit even after the host's state
                    // has been saved.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mFragmentList = mFragmentList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-add every page after notifyDataSetChanged,
            // so the replaced fragments are shown.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    /**
     * Draws one dot per page, but only when there are at least two pages. The first dot starts
     * dark to match page 0.
     */
    private void initBudge() {
        mLlContain.removeAllViews();
        int pagerSize = getPagerSize();
        if (pagerSize > 1) {
            int width = DensityUtils.dp2px(mContext, 4);
            for (int i = 0; i < pagerSize; i++) {
                View view = new View(mContext);
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.gray_radius);
                } else {
                    view.setBackgroundResource(R.drawable.light_gray_radius);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                // The dot size is converted from dp, but these 15-unit margins are raw pixels.
                params.setMargins(15, 0, 15, 0);
                params.gravity = Gravity.CENTER;
                mLlContain.addView(view, params);
            }
        }
    }

    /**
     * Ceiling division: 17 entries give 17 / 8 = 2 plus 1 for the remainder 1, so 3 pages; 0
     * entries give 0.
     */
    private int getPagerSize() {
        int i = mCompanyModes.size() % MAXITEMCOUNT;
        int num = mCompanyModes.size() / MAXITEMCOUNT;
        if (i > 0) {
            num++;
        }
        return num;
    }

    private List<CompanyMode> getListData(int current) {
        List<CompanyMode> companyModes = new ArrayList<>();
        // Copies indexes from current * 8 up to the next multiple of 8 or the list end. For page 2
        // of 17 entries this is index 16 only.
        for (int i = current * MAXITEMCOUNT; i < (current + 1) * MAXITEMCOUNT && i < mCompanyModes.size(); i++) {
            companyModes.add(mCompanyModes.get(i));
        }
        return companyModes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects one dot per page; initBudge adds dots only when there are two or more pages.
        mLlContain.getChildAt(mPosition).setBackgroundResource(R.drawable.light_gray_radius);
        mLlContain.getChildAt(position).setBackgroundResource(R.drawable.gray_radius);
        mPosition = position;
        // The edit text appears only on the last page and is hidden on every other page.
        if (position == getPagerSize() - 1) {
            mTvEdit.setVisibility(VISIBLE);
        } else {
            mTvEdit.setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // mTvEdit is the only view given this listener.
        ARouter.getInstance().build("/service/home").navigation();
    }
}
