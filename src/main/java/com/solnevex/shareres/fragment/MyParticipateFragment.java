/*
 * Shows a four-tab pager of participation lists, each page a MyShareAllFragment built with a
 * number derived from its tab position. Building is deferred to onFragmentFirstVisible. There,
 * bindViewPage attaches the adapter and links the TabPageIndicator to the pager, and initTabStrip
 * then styles the tabs. Pages are held by the child fragment manager, so they belong to this
 * fragment rather than to the activity.
 */
package com.solnevex.shareres.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.TabPageIndicator;

public class MyParticipateFragment extends ViewPagerFragment {
    @BindView(com.solnevex.shareres.R.id.order_total_rel)
    ViewPager mViewPager;
    /**
     * ed_position resolves against the imported com.solnevex.apex.R, while the other resource
     * references here name com.solnevex.shareres.R in full. Changing the import changes which id
     * this field binds to.
     */
    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are
        // ignored.
        return inflater.inflate(com.solnevex.shareres.R.layout.my_participate, null);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        bindViewPage();
        initTabStrip();
    }


    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.light_black));
        mTabs.setTabBackground(com.solnevex.shareres.R.color.white);
    }

    /**
     * 绑定viewpage
     */
    private void bindViewPage() {
        FragmentActivity activity = getActivity();
        // Skips binding when the fragment has no activity, which also keeps TagPagerAdapter's
        // getResources calls from running while detached.
        if (activity != null) {

            TagPagerAdapter adapter = new TagPagerAdapter(getChildFragmentManager());

            mViewPager.setAdapter(adapter);

            mTabs.setViewPager(mViewPager);

        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {

        /**
         * Built when the adapter is constructed, using the outer fragment's resources. Its length,
         * four, is the page count.
         */
        private final String[] TITLES = {getResources().getString(com.solnevex.shareres.R.string.my_menu_all),
                getResources().getString(com.solnevex.shareres.R.string.my_menu_to_payment),
                getResources().getString(com.solnevex.shareres.R.string.my_menu_to_use),
                getResources().getString(com.solnevex.shareres.R.string.my_menu_to_refund)};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Shifts the position down by one: tab 0, titled from my_menu_all, passes -1; tab 1
            // passes 0, tab 2 passes 1 and tab 3 passes 2.
            return MyShareAllFragment.newInstance(position - 1);
        }
    }
}
