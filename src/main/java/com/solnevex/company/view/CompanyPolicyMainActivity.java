/*
 * Shows policy lists as swipeable pages, one per policy subject, with a tab strip above them, and
 * holds the filter choices made in a filter dialog. On start it creates the pager adapter,
 * attaches it and the tab navigator to the pager, and then sends three independent requests. The
 * subjects request drives the pages and tabs, while the industry classifications and competent
 * departments requests only feed the dialog. The four filter strings are shared state: the search
 * button passes them on, the dialog writes them back through setType, and swiping to a page
 * rewrites the subject.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.CompanyPolicyItemFragment;
import com.solnevex.company.utils.ZLCompanyDialog;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.DoubleViewPager;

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

/**
 * Implements the dialog's policy callback so the dialog can hand the chosen filters back through
 * setType.
 */
@Route(path = "/policy_main/company")
public class CompanyPolicyMainActivity extends BaseFragmentActivity
        implements ZLCompanyDialog.PolicyInterface {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.tv_options)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.end_time)
    DoubleViewPager mViewPager;
    @BindView(R.id.keyboard)
    ImageView mIvPolicy;


    /**
     * The navigator builds its title views from mTheme, so it has to be notified whenever mTheme
     * changes, as the subject request does.
     */
    private CommonNavigator mCommonNavigator;
    /**
     * Created on the first filter request and reused afterwards, so it is built once from the
     * three lists as they are at that moment.
     */
    private ZLCompanyDialog mDialog;
    /**
     * Current filter values, empty until the dialog or a page swipe sets them; all four are passed
     * to the search screen as extras.
     */
    private String competentDepartment = "";
    private String competentDepartmentSubset = "";
    private String industryClassification = "";
    private String policySubject = "";
    /**
     * Subject entries where index i is both page i and tab i; after the subject request succeeds,
     * index 0 is always an entry with an empty name.
     */
    private List<Dict> mTheme = new ArrayList<>();
    /**
     * Filled by their requests and read only as input to the filter dialog.
     */
    private List<Dict> mIndustry = new ArrayList<>();
    private List<Dict> mDepartment = new ArrayList<>();

    /**
     * Expose the current filters; inside this class the fields change only in setType and on page
     * selection.
     */
    public String getCompetentDepartment() {
        return competentDepartment;
    }

    public String getCompetentDepartmentSubset() {
        return competentDepartmentSubset;
    }

    public String getIndustryClassification() {
        return industryClassification;
    }

    public String getPolicySubject() {
        return policySubject;
    }

    /**
     * Created in bindViewPage, so that method has to run before initTabStrip hands the adapter to
     * the pager.
     */
    private TagPagerAdapter mTagPagerAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.layout_company_policy_main);
    }

    @Override
    protected void initData() {
        mTitle.setText("全部政策");
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.company.R.mipmap.search);
        // Order matters: the adapter is created here and attached in initTabStrip, which would
        // pass null if the two calls were swapped.
        bindViewPage();
        initTabStrip();
        // The three requests may finish in any order; only the subject response changes the
        // visible pages and tabs.
        getThemeDictValues();
        getParkDictValues();
        getDictValues();
    }


    private void initTabStrip() {
        mViewPager.setAdapter(mTagPagerAdapter);
        mCommonNavigator = new CommonNavigator(this);
        // Tab titles come from mTheme through PagerNavigatorAdapter, the same list that the pager
        // adapter reads.
        final CommonNavigatorAdapter commonAdapter = new PagerNavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Links the indicator to the pager so that tab highlighting follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    private void bindViewPage() {
        mTagPagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the subject filter in step with the visible page; for example, landing on
                // page 0 sets it to the leading entry's empty name. The index is always valid
                // because the pager's count is mTheme.size().
                policySubject = mTheme.get(position).getValue_name();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据园区id和type_code获取数据字典值
     */
    private void getThemeDictValues() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        // Same endpoint as the industry request; only type_code differs.
        params.put("park_id", parkId);
        params.put("type_code", "policy_subject");

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed as a JSON array of Dict; a null result is handled
                // like an empty list below.
                List<Dict> dicts = JSONObject.parseArray(result.getRepData(), Dict.class);
                // The list is rebuilt from scratch with a leading entry that has id 0 and an empty
                // name, which becomes the first page and the tab labelled as all.
                mTheme.clear();
                Dict cyLbData = new Dict();
                cyLbData.setValue_id(0);
                cyLbData.setValue_name("");
                mTheme.add(cyLbData);
                if (dicts != null && dicts.size() > 0) {
                    mTheme.addAll(dicts);
                    // The filter icon is shown only when the server returned at least one subject.
                    mIvPolicy.setVisibility(View.VISIBLE);
                }
                // Both adapters read mTheme directly, so both must be notified or the pages and
                // tabs fall out of step.
                mTagPagerAdapter.notifyDataSetChanged();
                mCommonNavigator.notifyDataSetChanged();
            }
        });
    }


    /**
     * 根据园区id和type_code获取数据字典值
     */
    private void getParkDictValues() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // Industry classes use the same endpoint, keyed by this type_code.
        params.put("type_code", "Industry_classification");

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<Dict> dicts = JSONObject.parseArray(result.getRepData(), Dict.class);
                mIndustry.clear();
                Dict cyLbData = new Dict();
                cyLbData.setValue_id(0);
                cyLbData.setValue_name("");
                // Same leading empty-named entry as the subject list; nothing is refreshed here
                // because only the dialog reads this list.
                mIndustry.add(cyLbData);
                if (dicts != null && dicts.size() > 0) {
                    mIndustry.addAll(dicts);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.policy_more})
    public void limitClick(View view) {
        // The base-class handling runs first for every click.
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.company.R.id.back) {
            finish();
        } else if (i == com.solnevex.company.R.id.iv_more) {
            // Carries all four current filters to the search screen.
            Intent intent = new Intent(this, CompanyPolicySearchActivity.class);
            intent.putExtra("competentDepartment", competentDepartment);
            intent.putExtra("competentDepartmentSubset", competentDepartmentSubset);
            intent.putExtra("industryClassification", industryClassification);
            intent.putExtra("policySubject", policySubject);
            startActivity(intent);
        } else if (i == com.solnevex.company.R.id.policy_more) {
            // mTheme stays empty until the subject request succeeds, so the dialog cannot open
            // before that.
            if (mTheme.size() == 0) {
                return;
            }
            showPolicyDialog();
        }
    }


    private void showPolicyDialog() {
        if (mDialog == null) {
            // Built only once; later opens reuse the same dialog and its lists.
            mDialog = new ZLCompanyDialog(this);
            mDialog.builderPolicyTypeDialog(mTheme, mIndustry, mDepartment);
            mDialog.setPolicyInterface(this);
        }
        // Passes the visible page index so the dialog can mark the matching subject, which works
        // because page indexes equal mTheme indexes.
        int currentItem = mViewPager.getCurrentItem();
        mDialog.setCurrentItem(currentItem);
        mDialog.show();

    }


    private void getDictValues() {
        // Uses the gateway base URL and a POST with a map body, unlike the two GET requests above.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/dictsValues/getDictsValuesTree");
        Map<String, Object> params = new HashMap<>();
        params.put("eq_typeId", "0");
        params.put("eq_typeCode", "competent_department");
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                List<CompanyMode> companyAttributes = JSONObject.parseArray(repData, CompanyMode.class);
                mDepartment.clear();
                // The leading entry has only an empty name, with no id and no child list.
                Dict allDict = new Dict();
                allDict.setValue_name("");
                mDepartment.add(allDict);
                if (companyAttributes != null && companyAttributes.size() > 0) {
                    // Each top-level node becomes a Dict named by its text, and its direct
                    // children become that Dict's child list; deeper levels are not read. For
                    // example, a node with two children yields one Dict holding two child Dicts.
                    for (int i = 0; i < companyAttributes.size(); i++) {
                        CompanyMode companyMode = companyAttributes.get(i);
                        Dict dict = new Dict();
                        dict.setValue_name(companyMode.getText());
                        List<CompanyMode> children = companyMode.getChildren();
                        List<Dict> child = new ArrayList<>();
                        // A null children list yields an empty child list, not a null one.
                        if (children != null) {
                            for (CompanyMode mode : children) {
                                Dict dictChild = new Dict();
                                dictChild.setValue_name(mode.getText());
                                child.add(dictChild);
                            }
                        }
                        dict.setChild(child);
                        mDepartment.add(dict);
                    }
                }
            }
        });
    }


    @Override
    public void setType(String competentDepartment, String competentDepartmentSubset,
                        String industryClassification, String policySubject) {

        // Department and industry are stored as given; the subject is handled below because it
        // also decides which page is shown.
        this.competentDepartment = competentDepartment;
        this.competentDepartmentSubset = competentDepartmentSubset;
        this.industryClassification = industryClassification;

        ZLLogger.debug("competentDepartment=====" + competentDepartment);
        ZLLogger.debug("competentDepartmentSubset=====" + competentDepartmentSubset);
        ZLLogger.debug("industryClassification=====" + industryClassification);
        ZLLogger.debug("policySubject=====" + policySubject);

        // When the subject changes, the pager moves to that subject's page and page selection sets
        // the field again. When the subject is unchanged, a refresh event is posted instead so the
        // new department and industry values take effect.
        if (!this.policySubject.equals(policySubject)) {
            this.policySubject = policySubject;
            int index = 0;

            // Linear search by name, and if no entry matches the index stays 0, the leading entry.
            // For example, with names "", "A" and "B" and the subject "B", the index becomes 2.
            for (int i = 0; i < mTheme.size(); i++) {
                String id = mTheme.get(i).getValue_name();
                if (id.equals(policySubject)) {
                    index = i;
                    break;
                }
            }
            mViewPager.setCurrentItem(index);
        } else {
            EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH_POLICY));
        }
    }


    /**
     * Page count and page content follow mTheme, and each page is a fragment created for its
     * subject name. FragmentPagerAdapter calls getItem only for positions that have no fragment
     * yet.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Empty names give an empty title here; the tab strip substitutes its own label.
            return mTheme.get(position).getValue_name();
        }

        @Override
        public int getCount() {
            return mTheme.size();
        }

        @Override
        public Fragment getItem(int position) {
            return CompanyPolicyItemFragment.newInstance(mTheme.get(position).getValue_name());
        }
    }


    /**
     * Builds the tab titles from mTheme, and its count equals the pager's so that each tab maps to
     * the page at the same index.
     */
    private class PagerNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mTheme.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            String valueName = mTheme.get(index).getValue_name();
            // The leading empty-named entry is shown under a fixed label meaning all.
            if (StringUtils.isEmpty(valueName)) {
                valueName = "全部";
            }
            simplePagerTitleView.setText(valueName);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.company.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.company.R.color.light_black));
            // Tapping a tab selects the page at the same index, which in turn fires onPageSelected
            // and updates the subject.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null means no indicator line is drawn under the selected tab.
            return null;
        }
    }
}
