/*
 * Shows the activity list screen: a title, a tab strip tied to a ViewPager with one
 * ActionListFragment per activity type, and an empty-state view. initData sets the texts, attaches
 * a navigator that still has zero tabs, then requests the type list for the park id stored in
 * SharedUtils. The reply arrives on the handler, which parses it, puts a synthetic type with id
 * "0" at the front, builds one fragment per type, and only then gives the pager its adapter.
 * mTypes is the common source for both adapters' counts and titles, and mFragments is indexed in
 * step with it. The more_type button opens ActionTypeDialog, whose callback switches the page.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.bean.ActionType;
import com.solnevex.action.fragment.ActionListFragment;
import com.solnevex.action.widget.ActionTypeDialog;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The route path lets other modules open this screen through ARouter by path instead of by class.
 */
@Route(path = "/action_home/main")
public class ActionHomeActivity extends BaseFragmentActivity implements ActionTypeDialog.GetActionTypeCallBack {


    /**
     * These fields are filled in by ActionHomeActivity_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.no_content_view)
    LinearLayout mNoContentView;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Kept so initView can tell the navigator to rebuild its tabs once the types arrive.
     */
    private CommonNavigator mCommonNavigator;

    /**
     * The ordered type list: index i is tab i, page i and fragment i.
     */
    private List<ActionType> mTypes = new ArrayList<>();

    /**
     * Filled by the handler with one fragment per mTypes entry, in the same order; getItem reads
     * it by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Type names passed to the dialog; built from mTypes the first time the dialog is opened while
     * this list is empty, then reused.
     */
    private List<String> mTypeList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.action_list_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("全部活动");
        mEmptyTv.setText(R.string.action_no_action);
        // The navigator is attached before the request, so at first the strip has no tabs, because
        // getCount reads the still-empty mTypes.
        initMagicIndicator();
        getActionTypeList();
    }


    /**
     * ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator, so
     * the highlighted tab follows swiping.
     */
    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        CommonAdapter commonAdapter = new CommonAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Called only after mTypes and mFragments are filled, because the adapter's count and getItem
     * read both lists.
     */
    private void initView() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The gap between pages is 4 dp, converted to pixels for the current screen by
        // DensityUtils.
        int pageMargin = DensityUtils.dp2px(ActionHomeActivity.this, 4.0F);
        mViewPager.setPageMargin(pageMargin);

        // Makes the navigator ask CommonAdapter again for its count and titles, now that mTypes is
        // filled.
        mCommonNavigator.notifyDataSetChanged();

    }

    @OnClick({R.id.back, R.id.more_type})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more_type) {
            // Names are copied only while the list is empty; if mTypes is still empty (for example
            // after a failed request), nothing is added and the next click tries again.
            if (mTypeList.size() == 0) {
                for (int i = 0; i < mTypes.size(); i++) {
                    mTypeList.add(mTypes.get(i).getAction_type_name());
                }
            }
            ActionTypeDialog dialog = new ActionTypeDialog(this);
            // The dialog gets the names and the current page index, which lines up with the name
            // list because both follow mTypes order.
            dialog.setArguments(mTypeList, mViewPager.getCurrentItem());
            dialog.setActionTypeCallBack(this);
            dialog.show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * Builds one tab title per mTypes entry. Tapping tab index moves the pager to that page.
     * getIndicator returns null, so no indicator line is drawn under the tabs.
     */
    private class CommonAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // ColorTransitionPagerTitleView blends between the normal and selected colours as the
            // pager scrolls.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mTypes.get(index).getAction_type_name());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured as final, so each tab's listener jumps to its own page.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    /**
     * Returns the fragments built earlier instead of creating them; its count comes from mTypes,
     * which matches mFragments once the handler has filled both.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTypes.get(position).getAction_type_name();
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Created while the activity is built, so it runs on the main thread and may touch views.
     * GETACTIONTYPELIST carries the JSON in msg.obj; ERROR only shows the empty state.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETACTIONTYPELIST:
                    try {
                        // A wrong obj type or bad JSON is caught below and only printed, so the
                        // visibility of the empty view is left unchanged.
                        String data = (String) msg.obj;
                        List<ActionType> activityTypes = JSONArray.parseArray(data, ActionType.class);
                        // mTypes is cleared so this reply replaces any earlier type list.
                        mTypes.clear();
                        // A null or empty array shows the empty view and leaves the pager without
                        // an adapter.
                        if (activityTypes != null && activityTypes.size() > 0) {

                            // The synthetic id "0" type becomes page 0. For example, a reply of 3
                            // types gives 4 entries in mTypes, 4 fragments, and tabs 0 to 3.
                            ActionType activityType = new ActionType();
                            activityType.setAction_type_name("全部");
                            activityType.setAction_type_id("0");
                            mTypes.add(activityType);

                            mTypes.addAll(activityTypes);
                            for (int i = 0; i < mTypes.size(); i++) {
                                ActionListFragment fragment = new ActionListFragment();
                                Bundle bundle = new Bundle();
                                // Each fragment learns which type to list through the "typeId"
                                // argument.
                                bundle.putString("typeId", mTypes.get(i).getAction_type_id());
                                fragment.setArguments(bundle);
                                mFragments.add(fragment);
                            }
                            initView();
                            mNoContentView.setVisibility(View.GONE);
                        } else {
                            mNoContentView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A failed request shows the empty state.
                case ZLConstants.ERROR:
                    mNoContentView.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };


    /**
     * 请求活动类型
     */
    private void getActionTypeList() {
        // The park id comes from shared storage. The handler and the GETACTIONTYPELIST code go to
        // NetHelper, and the handler's switch matches that code.
        String url = SolneVexConfig.getApiUrl("/api/action/GetActionTypeList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETACTIONTYPELIST);
    }

    /**
     * Dialog callback: index is a position in mTypeList, which follows mTypes order, so it can be
     * used directly as a page index.
     */
    @Override
    public void getActionType(int index) {
        mViewPager.setCurrentItem(index);
    }
}
