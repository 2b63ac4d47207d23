/*
 * Shows product categories as swipeable tabs, with one list page per category under a tab strip.
 * When a user is logged in, initData creates the pager and the tab strip first and then requests
 * the category tree. A successful response rebuilds mLabelList and refreshes both adapters. That
 * one list drives the pager, the tab titles and the label dialog, so index i means the same
 * category everywhere. A choice made in the dialog comes back through onLabelPosition, which
 * either switches the page or posts a ProductEvent to the page already showing.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.FixedPagerAdapter;
import com.solnevex.company.bean.ProductEvent;
import com.solnevex.company.fragment.CompanyProductItemFragment;
import com.solnevex.company.utils.ZLCompanyDialog;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers this screen under the path shown, so other modules can open it by path alone.
 */
@Route(path = "/company_product/home")
public class ProductYellowPagesActivity extends BaseFragmentActivity implements OnRefreshListener, ZLCompanyDialog.LabelInterface {

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_no_auth)
    LinearLayout mLlNoAuth;
    @BindView(R.id.ll_network_anomaly)
    LinearLayout mLlNetWorkAnomaly;
    @BindView(R.id.title)
    TextView mTvTitle;
    /**
     * Created only in bindViewPage(), so it stays null when no user is logged in.
     */
    private TagPagerAdapter mTagPagerAdapter;
    private boolean hasAuth = true;
    /**
     * Created only in initTabStrip(); the fetch callback refreshes it once the labels arrive.
     */
    private CommonNavigator mCommonNavigator;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.layout_product_yellow_pages);
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.re_load, R.id.type_more})
    @Override
    public void limitClick(View view) {
        // The base class handles the click first, then the view id picks the action.
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.iv_more) {
            Intent intent = new Intent(mActivity, ProductYellowPagerSearchActivity.class);
            startActivity(intent);
        } else if (view.getId() == com.solnevex.company.R.id.re_load) {
            getDictValues();
        } else if (view.getId() == com.solnevex.company.R.id.type_more) {
            // Before the first successful fetch the list is empty, so the dialog is not shown.
            if (mLabelList.size() > 0) {
                showLabelDialog();
            }
        }
    }

    private void showLabelDialog() {
        // The current page index goes to the dialog along with the list.
        int currentItem = mViewPager.getCurrentItem();
        ZLCompanyDialog dialog = new ZLCompanyDialog(this);
        dialog.builderSinnerLabelDialog(mLabelList, currentItem);
        // Labels picked in the dialog come back through onLabelPosition in this activity.
        dialog.setLabelInterface(this);
        dialog.show();
    }

    @Override
    protected void initData() {
        mTvTitle.setText("产品黄页");
        mIvMore.setImageResource(com.solnevex.company.R.mipmap.search);
        mIvMore.setVisibility(View.VISIBLE);
        // With no logged-in user, only the no-auth panel is shown and the pager, tab strip and
        // request are skipped.
        if (SharedUtils.getUser(this) == null) {
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        } else {
            // The adapters must exist before getDictValues(), because its success callback
            // notifies both of them.
            bindViewPage();
            initTabStrip();
            getDictValues();
        }
    }

    private void initTabStrip() {
        //初始化MagicIndicator
        mCommonNavigator = new CommonNavigator(this);
        NavigatorAdapter commonAdapter = new NavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Links the indicator to the pager, so the tab highlight follows swipes and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 绑定viewpage里面的fragment
     */
    private void bindViewPage() {
        mTagPagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mTagPagerAdapter);
    }

    /**
     * Shared by TagPagerAdapter, NavigatorAdapter and the label dialog; all three read it by
     * position.
     */
    private List<CompanyMode> mLabelList = new ArrayList<>();

    /**
     * 获取标签
     */
    private void getDictValues() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/dictsValues/getDictsValuesTree");
        Map<String, Object> params = new HashMap<>();
        // Filters the dictionary request to type id "0" and the product-type code.
        params.put("eq_typeId","0");
        params.put("eq_typeCode","company_product_type");
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                // fastjson returns null for empty text, and the null check below covers that case.
                List<CompanyMode> companyMode = JSONObject.parseArray(repData, CompanyMode.class);
                // The list is cleared and "全部" is inserted first, so index 0 is always that entry.
                // For example, three categories from the server give four tabs.
                mLabelList.clear();
                CompanyMode mode = new CompanyMode();
                mode.setText("全部");
                mLabelList.add(mode);
                if (companyMode != null && companyMode.size() > 0) {
                    mLabelList.addAll(companyMode);
                }
                // Because getItemPosition returns POSITION_NONE, this notify rebuilds every page
                // from the new list.
                mTagPagerAdapter.notifyDataSetChanged();
                mCommonNavigator.notifyDataSetChanged();
            }
        });
    }

    /**
     * Supplies one CompanyProductItemFragment per label and receives each page's auth result.
     */
    private class TagPagerAdapter extends FixedPagerAdapter<CompanyMode> implements CompanyProductItemFragment.AuthLister {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CompanyMode getItemData(int position) {
            // A position past the end of the list gives null instead of throwing.
            return mLabelList.size() > position ? mLabelList.get(position) : null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every existing page counts as removed on each notify, so no fragment is kept for an
            // old label.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getOldDataPosition(CompanyMode oldD) {
            return -1;
        }

        @Override
        public boolean equals(CompanyMode oldD, CompanyMode newD) {
            // Two labels count as equal when their text matches, even if their ids differ.
            return TextUtils.equals(oldD.getText(), newD.getText());
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list falls back to a placeholder card fragment.
            if (position >= 0 && position < mLabelList.size()) {
                CompanyMode companyMode = mLabelList.get(position);
                CompanyProductItemFragment itemFragment = CompanyProductItemFragment.newInstance(companyMode);
                // Each page can show or hide the activity's no-auth panel through authListener.
                itemFragment.setAuthLister(this);
                return itemFragment;
            }
            return SuperAwesomeCardFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return mLabelList.size();
        }

        @Override
        public void authListener(boolean auth) {
            // The panel is shared, so the page that reports last decides whether it is shown.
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
            // index stays within range because getCount() returns the same list's size.
            simplePagerTitleView.setText(mLabelList.get(index).getText());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.company.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.company.R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tab selects the page at that index.
                    mViewPager.setCurrentItem(index);

                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // In wrap-content mode the underline is as wide as the tab's text, not the whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
           indicator.setColors(getResources().getColor(com.solnevex.company.R.color.company_black));
            return indicator;
        }
    }

    @Override
    public void onRefresh() {
        // Only shows or hides the network-error panel and shows a toast when offline; nothing is
        // reloaded here.
        if (NetUtils.isNetworkConnected(this)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
        }else {
            ToastUtils.toast(getResources().getString(com.solnevex.company.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLabelList(int index, List<CompanyMode> list) {

    }

    @Override
    public void onLabelPosition(int index, int childIndex) {
        // If the dialog picked the page already showing, an event with code 66, the label id and
        // childIndex is posted for that page. Otherwise the pager only switches and childIndex is
        // dropped. For example, with page 2 current, a pick of (2, 1) posts the event, while (3,
        // 1) just moves to page 3.
        if (mViewPager.getCurrentItem() == index) {
            CompanyMode companyMode = mLabelList.get(index);
            EventBus.getDefault().post(new ProductEvent(66, companyMode.getId(), childIndex));
        }else {
            mViewPager.setCurrentItem(index);
        }
    }
}
