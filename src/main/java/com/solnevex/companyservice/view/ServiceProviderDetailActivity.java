/*
 * Shows one service provider's details. initData reads the supplier_id extra and requests the
 * supplier from the API, and only after the response is parsed into item does iniView build the
 * three-page ViewPager and fill the header. Tabs and pager stay in step both ways: tab clicks in
 * limitClick set the page, and page changes call reset to restyle the tabs. The open counter, the
 * cached serviceName preference and serviceProductFrament together drive the arrow icon and the
 * visibility tag on the product tab. The cached preference keys are removed in onDestroy.
 */
package com.solnevex.companyservice.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.fragment.ServiceProductFrament;
import com.solnevex.companyservice.fragment.ServiceProviderHomeFrament;
import com.solnevex.companyservice.fragment.ServiceUserCommentFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//服务商详情
@Route(path = "/company_service_detail/home")
public class ServiceProviderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.select_more)
    ImageView mIvMore;
    @BindView(R.id.action_rv)
    ViewPager mCotentViewPager;
    @BindView(R.id.white_share)
    View serviceProviderHomeLine;
    @BindView(R.id.tv_num)
    View serviceUserCommentLine;
    @BindView(R.id.rv_content)
    View serviceProductLine;
    @BindView(R.id.ll_top)
    TextView serviceProviderHome;
    @BindView(R.id.tv_time)
    TextView serviceUserComment;
    @BindView(R.id.ll_registration)
    TextView serviceProduct;
    @BindView(R.id.edit_et)
    ImageView imgClick;
    @BindView(R.id.action_pic)
    TextView suppliername;//服务商名称
    @BindView(R.id.nested_scroll)
    ImageView supplierLogo;//服务商图片
    @BindView(R.id.action_title)
    TextView level;//服务商等级
    @BindView(R.id.action_confirm)
    ImageView levelImg;//服务商等级图标
    @BindView(R.id.ll_sign_success)
    TextView score;//服务商评分
    @BindView(R.id.white_back)
    ImageView scoreImg;//服务商评分图标
    /**
     * Page titles and fragments in pager order: index 0 is home, 1 is comments and 2 is products,
     * which limitClick and reset rely on.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;
    /**
     * Product page fragment, kept so the arrow toggle state can be pushed to it; instantiateItem
     * replaces it with the instance the pager actually attaches.
     */
    private ServiceProductFrament serviceProductFrament;
    //可见，做判断位
    public int open = 0;
    /**
     * Raw intent extra, passed unchanged as the supplier_id request parameter.
     */
    private String supplierId;
    /**
     * Tab text colors resolved once in initData; reset uses light_black for the selected tab and
     * gray for the rest.
     */
    int light_black;
    int gray;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_service_provider_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务商详情");
        light_black = getResources().getColor(com.solnevex.company.service.R.color.light_black);
        gray = getResources().getColor(com.solnevex.company.service.R.color.gray);
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.company.service.R.mipmap.tel_blue_click);
        supplierId = getIntent().getStringExtra("supplier_id");
        // The header and pager are built only in the success callback, so until the response
        // arrives item is null and a tap on the phone icon does nothing.
        getDataAll(true, supplierId);
    }

    /**
     * Runs after item is parsed; binds the pager first so its fragments receive item in their
     * arguments, then caches the service type list and fills the header.
     */
    private void iniView() {
        if (item != null) {
            //ViewPager
            bindViewPage();
            SharedUtils.put(this, "service_type_list", item.getService_type_list());//服务类型列表
            // Clears any product type label left from an earlier visit, so reset keeps the default
            // tab text.
            SharedUtils.put(this, "serviceName", "");//缓存服务类型名称
            if (item.getIs_oneself() == 2) {
                SpannableString imageSpan = StringUtils.getImageSpan(mActivity, item.getSupplier_name());
                suppliername.setText(imageSpan);
            } else {
                suppliername.setText(item.getSupplier_name());
            }
            GlideUtils.loadImageViewLineGrayFitCenter(this, item.getSupplier_logo(), supplierLogo);
            //服务商等级
            float mLevel = item.getLevel();
            if (mLevel < 4) {
                level.setText(mLevel + "");
                levelImg.setImageResource(com.solnevex.company.service.R.mipmap.service_low_click);
            } else if (mLevel >= 4 && ((mLevel) < 4.5)) {
                level.setText(mLevel + "");
                levelImg.setImageResource(com.solnevex.company.service.R.mipmap.service_in_click);
            } else if ((mLevel) >= 4.5) {
                level.setText(mLevel + "");
                levelImg.setImageResource(com.solnevex.company.service.R.mipmap.service_high_click);
            }
            //评分
            float mScore = item.getScore();
            if (mScore < 4) {
                score.setText(mScore + "");
                scoreImg.setImageResource(com.solnevex.company.service.R.mipmap.service_low_click);
            } else if (mScore >= 4 && (mScore < 4.5)) {
                score.setText(mScore + "");
                scoreImg.setImageResource(com.solnevex.company.service.R.mipmap.service_in_click);
            } else if (mScore >= 4.5) {
                score.setText(mScore + "");
                scoreImg.setImageResource(com.solnevex.company.service.R.mipmap.service_high_click);
            }
            SharedUtils.put(this, "service_type_list", item.getService_type_list());//服务类型列表
        }
    }

    /**
     * One click handler for back, the phone icon and the three tabs; tab clicks only move the
     * pager, and the resulting onPageSelected call restyles the tabs through reset.
     */
    @OnClick({R.id.back, R.id.iv_more, R.id.service_provider_home, R.id.service_user_comment, R.id.service_product})
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.iv_more) {
            // Does nothing until supplier data has loaded; the call goes through
            // PermissionUtils.requestCall with the supplier's mobile number.
            if (item != null) {
                if (StringUtils.isNotEmpty(item.getSupplier_mobile())) {
                    PermissionUtils.requestCall(mActivity, item.getSupplier_mobile());
                } else {
                    ToastUtils.toast("该服务商没有预留手机号码哦");
                }
            }
        } else if (v.getId() == com.solnevex.company.service.R.id.service_provider_home) {
            mCotentViewPager.setCurrentItem(0);
        } else if (v.getId() == com.solnevex.company.service.R.id.service_user_comment) {
            mCotentViewPager.setCurrentItem(1);
        } else if (v.getId() == com.solnevex.company.service.R.id.service_product) {
            // If the pager was on another page, the switch fires onPageSelected, whose reset sets
            // open to 0 before the checks below.
            mCotentViewPager.setCurrentItem(2);
            //可见，做判断位
            if (open == 1) {
                imgClick.setImageResource(com.solnevex.company.service.R.mipmap.up_arrow_click);
                if (serviceProductFrament != null) {
                    serviceProductFrament.setVisibilityTag(open);

                }
            } else if (open == 2) {
                imgClick.setImageResource(com.solnevex.company.service.R.mipmap.down_arrow_click);
                if (serviceProductFrament != null) {
                    serviceProductFrament.setVisibilityTag(open);
                }
                open = 0;
            }
            open++;

        }
    }

    /**
     * Called once per successful load; page fragments are created here but get their arguments in
     * ManagerPagerAdapter.getItem.
     */
    private void bindViewPage() {
        fragmentList = new ArrayList<ViewFragmentBase>();
        fragmentList.add(new ViewFragmentBase("服务商主页", new ServiceProviderHomeFrament()));
        fragmentList.add(new ViewFragmentBase("用户评价", new ServiceUserCommentFrament()));
        serviceProductFrament = new ServiceProductFrament();
        fragmentList.add(new ViewFragmentBase("产品服务", serviceProductFrament));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(managerPagerAdapter);
        // Page changes from swipes or setCurrentItem all go through reset, keeping tab styling and
        // the open state matched to the visible page.
        mCotentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                reset(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //重置
    public void reset(int position) {
        // Every page change clears the product toggle: open returns to 0, the fragment gets tag 0
        // and the arrow points down.
        open = 0;
        if (serviceProductFrament != null) {
            serviceProductFrament.setVisibilityTag(open);
        }
        imgClick.setImageResource(com.solnevex.company.service.R.mipmap.down_arrow_click);
        // All underlines are hidden and all tab labels grayed first, then only the selected tab is
        // highlighted; a position outside 0 to 2 leaves every tab unselected.
        serviceProviderHomeLine.setVisibility(View.GONE);
        serviceUserCommentLine.setVisibility(View.GONE);
        serviceProductLine.setVisibility(View.GONE);
        serviceProviderHome.setTextColor(gray);
        serviceUserComment.setTextColor(gray);
        serviceProduct.setTextColor(gray);

        switch (position) {
            case 0:
                serviceProviderHomeLine.setVisibility(View.VISIBLE);
                serviceProviderHome.setTextColor(light_black);
                break;
            case 1:
                serviceUserCommentLine.setVisibility(View.VISIBLE);
                serviceUserComment.setTextColor(light_black);
                break;
            case 2:
                // Restores the label chosen through setText; an empty cached value keeps the
                // current tab text.
                String serviceName = (String) SharedUtils.get(this, "serviceName", "");
                if (!"".equals(serviceName)) {
                    serviceProduct.setText("" + serviceName);
                }
                serviceProductLine.setVisibility(View.VISIBLE);
                serviceProduct.setTextColor(light_black);
                break;
        }

    }

    //给产品服务显示点击
    public void setText(String name) {
        // Setting open to 1 makes the next tap on the product tab take the up arrow branch in
        // limitClick; the name is cached so reset can restore the label after switching pages.
        open = 1;
        SharedUtils.put(this, "serviceName", name);//缓存服务类型名称
        imgClick.setImageResource(com.solnevex.company.service.R.mipmap.down_arrow_click);
        serviceProduct.setText(name);
    }

    /**
     * Serves pages from fragmentList, so its count and titles follow that list's order.
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter may return a fragment the FragmentManager already holds instead of
            // calling getItem, for example after the activity is recreated, so the product
            // fragment reference is refreshed to the attached instance.
            Object fragment = super.instantiateItem(container, position);
            if (fragment instanceof ServiceProductFrament) {
                serviceProductFrament = (ServiceProductFrament) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance made in bindViewPage rather than a new one, after
            // attaching the supplier as a serializable argument keyed by TopSupplierItem's simple
            // class name and its id as a string under SupplierId; with no item the bundle stays
            // empty.
            ViewPagerFragment fragment = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            if (item != null) {
                bundle.putSerializable(TopSupplierItem.class.getSimpleName(), item);
                bundle.putString("SupplierId", item.getSupplier_id() + "");
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Sends the park_id from shared preferences and the given supplier id as GET parameters;
     * showLoading is forwarded to NetHelper.
     */
    private void getDataAll(boolean showLoading, String supplierId) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", park_id);//园区id
        httpParams.put("supplier_id", supplierId);//服务商id
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson into TopSupplierItem, replacing any earlier item
                // before the views are rebuilt.
                item = JSONObject.parseObject(result.getRepData(), TopSupplierItem.class);
                iniView();
            }
        }, showLoading);
    }

    /**
     * Loaded supplier: null until the request succeeds, and read by getItem, the adapter and the
     * click handler.
     */
    private TopSupplierItem item;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These keys are written while the screen is open and removed here so they do not carry
        // into a later visit.
        SharedUtils.remove(this, "service_type_list");//移除服务类型列表
        SharedUtils.remove(this, "serviceName");//移除当前服务类型名称
    }

    /**
     * Exposes the loaded supplier, which is null before the request succeeds.
     */
    public TopSupplierItem getItem() {
        return item;
    }
}
