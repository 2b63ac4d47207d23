/*
 * Shows one property service project, taken from the launching intent, as a titled screen with two
 * tabbed pages. initData sets the title and project id from the passed model, then requests the
 * project detail. The pager adapter and tab indicator are attached only when that request
 * succeeds, so the tabs stay empty until then, or for good if it fails. Each page fragment
 * receives the project id as its "projectId" argument.
 */
package com.solnevex.property.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.bean.PropertyList;
import com.solnevex.property.fragment.PublicDocFragment;
import com.solnevex.property.fragment.ServiceFlowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业服务 首页
 */
@Route(path = "/property_main/home")
public class PropertyHomeActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_signup_over)
    ImageView more;

    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;
    @BindView(R.id.ed_org)
    ViewPager mViewpager;
    @BindView(R.id.action_pic)
    Button mComfirm;

    private ParkPagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * String form of the model's project id, read by ParkPagerAdapter when it creates fragments;
     * an id of 42 becomes "42".
     */
    private String projectId;
    /**
     * 页面跳转传递的model
     */
    private PropertyList mode;
    /**
     * Project detail parsed from the server reply; it is null until the detail request succeeds.
     */
    private PropertyList item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_property_home);
    }

    @Override
    protected void initData() {
        // The caller must put a PropertyList under this class's simple name, because the next line
        // uses it without a null check.
        mode = (PropertyList) getIntent().getSerializableExtra(PropertyList.class.getSimpleName());
        title.setText(mode.getProject_name());
        projectId = mode.getProject_id() + "";
        // Both header actions start hidden; the image is set on more even though the view is not
        // shown yet.
        mComfirm.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        more.setImageResource(com.solnevex.property.R.mipmap.server_property);
        // true is passed straight through as the request's last argument.
        getDataAll(true);
    }


    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.property.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.property.R.color.blue));
        mTabs.setTabBackground(com.solnevex.property.R.color.white);
    }

    private void bindViewPage() {
        mAdapter = new ParkPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.comfirm})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.property.R.id.iv_more) {
            if (item == null) {
                return;
            }
        } else if (v.getId() == com.solnevex.property.R.id.comfirm) {
            if (item == null) {
                return;
            }
        }
    }

    public class ParkPagerAdapter extends FragmentPagerAdapter {


        /**
         * The two titles also fix getCount, so the only positions are 0 and 1.
         */
        String[] titles = new String[]{"服务流程", "公示文件"};

        public ParkPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it must create a page's fragment. Position
            // 0 gives ServiceFlowFragment and any other position gives PublicDocFragment.
            ViewPagerFragment fragment;
            if (position == 0) {
                fragment = new ServiceFlowFragment();
            } else {
                fragment = new PublicDocFragment();
            }
            // Both fragment types get the same argument bundle, keyed "projectId".
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    /**
     * 获取服务项目详情
     */
    private void getDataAll(boolean show) {
        // The request combines the park id stored in shared settings with the project id of the
        // passed model.
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetServicesProjectDetail");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("project_id", mode.getProject_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson maps the reply's data payload onto a PropertyList; the pager is bound
                // afterwards, so fragments are created only after the detail arrives.
                item = JSONObject.parseObject(result.getRepData(), PropertyList.class);
                // bindViewPage runs before initTabStrip, so the indicator is linked to a pager
                // that already has its adapter.
                bindViewPage();
                initTabStrip();
            }

        }, show);

    }

}
