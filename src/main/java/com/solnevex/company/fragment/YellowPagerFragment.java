/*
 * Hosts a tabbed pager of company lists with one tab per industry label, plus a panel shown when
 * the user is not authorised. initData sets up the pager adapter and the tab strip, both driven by
 * mLabelList. Labels are requested only when a user is stored. The reply fills mLabelList with a
 * leading "全部" entry followed by the fetched labels, and then both adapters are notified. Each
 * page is a CompanyFragment keyed by its label's id, and it reports auth back to toggle the panel.
 * The "more" button opens ZLCompanyDialog, whose onLabelList callback stores the chosen modes and
 * either refreshes the current tab or switches to another.
 */
package com.solnevex.company.fragment;

import android.content.Context;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.company.R2;
import com.solnevex.company.utils.ZLCompanyDialog;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class YellowPagerFragment extends BaseFragment implements ZLCompanyDialog.LabelInterface {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_no_auth)
    LinearLayout mLlNoAuth;
    private CommonNavigator mCommonNavigator;
    private TagPagerAdapter mAdapter;
    /**
     * Tab titles, tab count and pages are all read from this list, so index i means the same label
     * in the strip and in the pager.
     */
    private List<CompanyMode> mLabelList = new ArrayList<>();
    /**
     * Filled from the dialog's onLabelList callback and exposed through getModeList.
     */
    private List<CompanyMode> mModeList = new ArrayList<>();

    public List<CompanyMode> getModeList() {
        return mModeList;
    }

    public YellowPagerFragment() {
    }

    public static YellowPagerFragment newInstance() {
        return new YellowPagerFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.company.R.layout.yellow_pager, container, false);
    }

    /**
     * Bound to the type_more view; the dialog opens only after labels have loaded, since before
     * that the list is empty.
     */
    @OnClick({R2.id.type_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.company.R.id.type_more) {
            if (mLabelList.size() > 0) {
                showLabelDialog();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The pager adapter is created before the tab strip because ViewPagerHelper.bind ties the
        // indicator to mViewPager; both start with zero items.
        bindViewPage();
        initTabStrip();
        // Without a stored user the no-auth panel is shown and labels are never requested, so no
        // tabs appear.
        if (SharedUtils.getUser(mContext) == null) {
            mLlNoAuth.setVisibility(View.VISIBLE);
        } else {
            getDictValues();
        }
    }


    private void showLabelDialog() {
        int currentItem = mViewPager.getCurrentItem();
        // The current pager index is passed so the dialog can tell which label is active.
        ZLCompanyDialog dialog = new ZLCompanyDialog(getActivity());
        dialog.builderLabelDialog(mLabelList, currentItem);
        dialog.setLabelInterface(this);
        dialog.show();
    }

    private void initTabStrip() {
        mCommonNavigator = new CommonNavigator(mContext);
        NavigatorAdapter commonAdapter = new NavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void bindViewPage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The child fragment manager keeps the pages owned by this fragment; if there is no
            // activity, mAdapter stays null.
            mAdapter = new TagPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
        }
    }

    private void getDictValues() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/dictsValues/getDictsValuesTree");
        Map<String, Object> params = new HashMap<>();
        // These filters ask the dictionary service for the tree of values of type industry_label.
        params.put("eq_typeId", "0");
        params.put("eq_typeCode", "industry_label");
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean entity) {
                String repData = entity.getRepData();
                // A null or empty result still leaves a single "全部" tab, because that entry is
                // added regardless.
                List<CompanyMode> companyAttributes = JSONObject.parseArray(repData, CompanyMode.class);
                mLabelList.clear();
                // Only the text is set on this leading entry, so the id its page receives is
                // whatever CompanyMode holds by default.
                CompanyMode companyMode = new CompanyMode();
                companyMode.setText("全部");
                mLabelList.add(companyMode);
                if (companyAttributes != null && companyAttributes.size() > 0) {
                    mLabelList.addAll(companyAttributes);
                }
                // Both adapters are notified because each reads mLabelList for its count and
                // titles.
                mAdapter.notifyDataSetChanged();
                mCommonNavigator.notifyDataSetChanged();
            }
        });
    }

    private class TagPagerAdapter extends FragmentPagerAdapter implements CompanyFragment.AuthLister {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mLabelList.get(position).getText();
        }

        @Override
        public int getCount() {
            return mLabelList.size();
        }

        @Override
        public Fragment getItem(int position) {
            CompanyMode companyMode = mLabelList.get(position);
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // each page gets this adapter as its auth listener.
            CompanyFragment companyFragment = CompanyFragment.newInstance(companyMode.getId());
            companyFragment.setAuthLister(this);
            return companyFragment;
        }

        @Override
        public void authListener(boolean auth) {
            // A page reporting auth hides the no-auth panel, and a page reporting no auth shows it
            // again.
            if (auth) {
                mLlNoAuth.setVisibility(View.GONE);
            } else {
                mLlNoAuth.setVisibility(View.VISIBLE);
            }
        }
    }


    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mLabelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mLabelList.get(index).getText());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,
                    com.solnevex.company.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,
                    com.solnevex.company.R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title switches the page; swipes are mirrored back to the strip
                    // through ViewPagerHelper.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn, so only the title colours mark the selected tab.
            return null;
        }
    }

    @Override
    public void onLabelList(int position, List<CompanyMode> labelList) {
        mModeList.clear();
        mModeList.addAll(labelList);
        // If the chosen label is already showing, a REQUEST_REFRESH event is posted so listeners
        // reload; otherwise changing the page shows that label's list.
        if (mViewPager.getCurrentItem() == position) {
            EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH));
        } else {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * Child-level selections from the dialog are ignored.
     */
    @Override
    public void onLabelPosition(int parentPosition, int childPosition) {

    }
}
