/*
 * Lets the user browse activity templates grouped by motif, with one pager page per motif.
 * initData sets the header texts and requests the motif list. The success callback replaces
 * mActionMotifList and posts INIT_FRAGMENT, and the handler then builds the adapter and connects
 * and styles the tab strip. The adapter reads mActionMotifList directly, so the page count and
 * titles follow that list. The select_more button opens ActionTypeDialog with the motif names and
 * the current page, and the dialog's getActionType callback moves the pager to the chosen page.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.solnevex.action.bean.ActionMotif;
import com.solnevex.action.fragment.TemplateFragment;
import com.solnevex.action.widget.ActionTypeDialog;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/select/template")
public class SelectTemplateActivity extends BaseFragmentActivity implements ActionTypeDialog.GetActionTypeCallBack {
    /**
     * Null until the motif list first loads; initFragmentPage creates it.
     */
    private MyPagerAdapter mAdapter;
    private List<ActionMotif> mActionMotifList = new ArrayList<>();
    /**
     * Motif names for the type dialog, in the same order as the pages.
     */
    private List<String> mTypeList = new ArrayList<>();
    private User mUser;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(com.solnevex.action.R.id.select_picture)
    TabPageIndicator mTabs;
    @BindView(R.id.tv_name)
    ViewPager mViewPager;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_select_template);
    }

    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more, com.solnevex.action.R.id.select_more})
    @Override
    public void limitClick(View view) {

        if (view.getId() == com.solnevex.action.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.action.R.id.more) {
            // Opens the template record screen only when LoginUtils.isLogin reports a logged-in
            // user.
            if (LoginUtils.isLogin(SelectTemplateActivity.this))
                startActivity(new Intent(SelectTemplateActivity.this, TemplateRecordActivity.class));

        } else if (view.getId() == com.solnevex.action.R.id.select_more) {
            // Names are copied from the motif list on the first open and reused on later opens
            // while this list is non-empty.
            if (mTypeList.size() == 0) {
                for (int i = 0; i < mActionMotifList.size(); i++) {
                    mTypeList.add(mActionMotifList.get(i).getMotif_name());
                }
            }
            ActionTypeDialog actionTypeDialog = new ActionTypeDialog(this);
            // Names and pages share indexes, so a pick at position i maps straight to page i in
            // getActionType.
            actionTypeDialog.setArguments(mTypeList, mViewPager.getCurrentItem());
            actionTypeDialog.setActionTypeCallBack(this);
            actionTypeDialog.show();
        }
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_select_template));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_template_record));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
        getMotifList();
    }

    public void getMotifList() {
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/action/GetMotifList"),
                new HttpParams(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Clearing before addAll makes a repeated request replace the pages
                        // instead of appending to them.
                        mActionMotifList.clear();
                        List<ActionMotif> actionMotifs = JSONArray.parseArray(result.getRepData(), ActionMotif.class);
                        mActionMotifList.addAll(actionMotifs);
                        // The pager is set up from the handler, which was created with the
                        // activity on the main thread, so the adapter and tabs are touched only on
                        // that thread.
                        mHandler.sendEmptyMessage(INIT_FRAGMENT);
                    }
                });
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.action.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.action.R.color.light_black));
        mTabs.setTabBackground(com.solnevex.action.R.color.transparent);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same list as the pages; page 2 is labelled with the third
            // motif's name.
            return mActionMotifList.get(position).getMotif_name();
        }

        @Override
        public int getCount() {
            return mActionMotifList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own fragment carrying the motif at that position.
            TemplateFragment activityListFragment = new TemplateFragment();
            activityListFragment.mActionMotif = mActionMotifList.get(position);
            return activityListFragment;
        }
    }

    /**
     * Message code that triggers pager setup in mHandler.
     */
    public final int INIT_FRAGMENT = 11;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only INIT_FRAGMENT does anything; other codes are ignored.
            switch (msg.what) {
                case INIT_FRAGMENT:
                    initFragmentPage();
                    break;
                default:
                    break;
            }
        }
    };

    public void initFragmentPage() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Leaves a 4dp gap between adjacent pages, converted to pixels for the pager.
        int pageMargin = DensityUtils.dp2px(this, 4);
        mViewPager.setPageMargin(pageMargin);
        mViewPager.setAdapter(mAdapter);
        // The strip is linked after the adapter is set, so it can read the page count and titles.
        mTabs.setViewPager(mViewPager);
        initTabStrip();
    }

    @Override
    public void getActionType(int position) {
        mViewPager.setCurrentItem(position);
    }
}
