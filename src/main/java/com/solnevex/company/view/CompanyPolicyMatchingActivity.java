/*
 * Collects a company profile through a form, posts it to a policy-matching gateway endpoint and
 * opens CompanyMatchingResultActivity with the returned list. The name field also works as a
 * search box. Each edit the user makes resets mCompanyId to "0" and queries the park's company
 * list, and the matches appear in a dropdown; picking one fills the name and sets mCompanyId. The
 * area, founding date, industry categories and high-tech year come from a dialog fragment, pickers
 * and a child activity, and are held in fields that fastProjectMatch reads. The academic-level
 * radio buttons are built from a list fetched in initData, with view ids equal to list indexes.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CcwCylbData;
import com.solnevex.company.bean.CompanyBean;
import com.solnevex.company.bean.EducationalLevel;
import com.solnevex.company.bean.PolicyItem;
import com.solnevex.company.fragment.PolicyAreaDialogFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/policy/matching")
public class CompanyPolicyMatchingActivity extends BaseFragmentActivity implements
        PolicyAreaDialogFragment.CloseCallBack {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.user_phone)
    TextView mTvCenterLeft;
    @BindView(R.id.location)
    TextView mTvCenterRight;
    @BindView(R.id.rl_publish_time)
    TextView mTvLeft;
    @BindView(R.id.tv_publish_time)
    TextView mTvRight;
    @BindView(R.id.tvnotice)
    TextView mTvPlanLeft;
    @BindView(R.id.chat_record)
    TextView mTvPlanRight;
    @BindView(R.id.seekbar)
    RadioGroup mRgLevel;
    @BindView(R.id.rl_tabs)
    EditText mEtCompanyName;
    @BindView(R.id.status_message_bar)
    TextView mTvCompanyArea;
    @BindView(R.id.tv_update)
    TextView mTvTime;
    @BindView(R.id.tv_denial_time)
    TextView mTvCompanyType;
    @BindView(R.id.sen_time)
    TextView mTvCompanyYear;
    @BindView(R.id.review_rv)
    EditText mEtCompanyNum;
    @BindView(R.id.user_select_rel)
    EditText mEtIncome;
    @BindView(R.id.next)
    EditText mEtPrice;
    @BindView(R.id.user_name)
    EditText mEtCount;
    private PolicyAreaDialogFragment mDialogFragment;
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Starts empty, so a request sent before an area is picked carries an empty areaCode;
     * onSuccess overwrites it.
     */
    private String mAreaCode = "";
    /**
     * Sent as isCountryHighTech; set by the tv_left/tv_right pair.
     */
    private boolean mHighTech = false;
    /**
     * Set by the tv_plan pair and sent as isLoan.
     */
    private boolean mHasPlan = false;
    /**
     * Set by the tv_center pair and sent as isAcquireTechnique.
     */
    private boolean mHasCenter = false;
    /**
     * Indexes match the radio button ids assigned in addRadioButton, so a checked id maps straight
     * back to an entry.
     */
    private List<EducationalLevel> mLevelList = new ArrayList<>();
    /**
     * Categories last returned by CompanyIndustryCategoryActivity; passed back to it as "curList"
     * when it is reopened.
     */
    private List<CcwCylbData> mCurList;
    private ZLDateDialogUtils mDialogUtils;
    /**
     * Comma-joined category codes, rebuilt on each category result and sent as industryCode.
     */
    private StringBuilder mCodeList = new StringBuilder();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_policy_matching);
    }

    @Override
    protected void initData() {
        mTitle.setText("政策匹配");
        getAcademicLevelData();
    }

    @Override
    protected void initWidget() {
        mEtCompanyName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // selected is a one-shot flag set just before a suggestion's name is written into
                // the field, so that change is consumed here and starts no new search.
                if (selected) {
                    selected = false;
                } else {
                    // Any manual edit drops the previously chosen company, so the match request
                    // sends "0" unless a suggestion is picked again.
                    mCompanyId = "0";
                    if (s.length() > 0) {
                        // Non-empty text searches the park's companies; clearing the field hides
                        // the dropdown instead.
                        getCompanyByParkId();
                    } else {
                        dismissPop();
                    }
                }
            }
        });
    }

    // back, ll_company_area, ll_time, ll_company_type, ll_company_year, tv_left,
    // tv_right, tv_plan_left, tv_plan_right, tv_center_left, tv_center_right, tv_confirm
    @OnClick({2131755239, 2131755444, 2131755367,
            2131755366, 2131755446, 2131755371,
            2131755372, 2131755449, 2131755450,
            2131755454, 2131755455, 2131755293})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {//返回
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.ll_company_area) {//注册地区
            openAddress();
        } else if (view.getId() == com.solnevex.company.R.id.ll_time) {//成立时间
            showTime();
        } else if (view.getId() == com.solnevex.company.R.id.ll_company_type) {//所属门类
            // Request code 66 is the one onActivityResult checks for the category result.
            Intent intent = new Intent(CompanyPolicyMatchingActivity.this, CompanyIndustryCategoryActivity.class);
            intent.putExtra("curList", (Serializable) mCurList);
            startActivityForResult(intent, 66);
        } else if (view.getId() == com.solnevex.company.R.id.ll_company_year) {//国高年份
            getYear();
        } else if (view.getId() == com.solnevex.company.R.id.tv_left) {//国家高企
            // The left button of each pair means yes and the right one means no; the check method
            // restyles both buttons.
            mHighTech = true;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_right) {
            mHighTech = false;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_plan_left) {//科技计划
            mHasPlan = true;
            checkPlan();
        } else if (view.getId() == com.solnevex.company.R.id.tv_plan_right) {
            mHasPlan = false;
            checkPlan();
        } else if (view.getId() == com.solnevex.company.R.id.tv_center_left) {//研究中心
            mHasCenter = true;
            checkCenter();
        } else if (view.getId() == com.solnevex.company.R.id.tv_center_right) {//研究中心
            mHasCenter = false;
            checkCenter();
        } else if (view.getId() == com.solnevex.company.R.id.tv_confirm) {//确定
            checkConfig();
        }
    }

    public void openAddress() {
        // The dialog fragment is created once and reused, and this activity is registered as its
        // CloseCallBack, which receives the picked area in onSuccess.
        if (mDialogFragment == null) {
            mDialogFragment = PolicyAreaDialogFragment.getInstance();
            mDialogFragment.setCloseCallBack(this);
        }
        mDialogFragment.showDialog(getSupportFragmentManager());
        // Passes the currently held province, city and area to the dialog as "province", "city"
        // and "area".
        Bundle bundle = new Bundle();
        bundle.putString("province", mProvince);
        bundle.putString("city", mCity);
        bundle.putString("area", mArea);
        mDialogFragment.setArguments(bundle);
    }

    private void checkHighTech() {
        // The chosen side gets white text on a filled shape, and the other side blue text on an
        // outlined shape; checkPlan and checkCenter use the same scheme.
        if (mHighTech) {
            mTvLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_right_shape);
        } else {
            mTvLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_right_shape);
        }
    }

    private void checkPlan() {
        if (mHasPlan) {
            mTvPlanLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvPlanRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvPlanLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_left_shape);
            mTvPlanRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_right_shape);
        } else {
            mTvPlanLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvPlanRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvPlanLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_left_shape);
            mTvPlanRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_right_shape);
        }
    }

    private void checkCenter() {
        if (mHasCenter) {
            mTvCenterLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvCenterRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvCenterLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_left_shape);
            mTvCenterRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_right_shape);
        } else {
            mTvCenterLeft.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.blue));
            mTvCenterRight.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.white));
            mTvCenterLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_left_shape);
            mTvCenterRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_right_shape);
        }
    }

    private void checkConfig() {
        // Checks in form order and toasts only the first missing field; the other fields may be
        // blank and are then sent as empty strings.
        if (mEtCompanyName.length() <= 0) {
            ToastUtils.toast("请输入企业或机构名称");
        } else if (mTvCompanyArea.length() <= 0) {
            ToastUtils.toast("请选择企业注册地");
        } else if (mTvTime.length() <= 0) {
            ToastUtils.toast("请选择成立时间");
        } else if (mTvCompanyType.length() <= 0) {
            ToastUtils.toast("请选择产业类别");
        } else {
            fastProjectMatch();
        }
    }

    @Override
    public void onSuccess(String province, String city, String area, String areaId) {
        mArea = area;
        mCity = city;
        mProvince = province;
        // areaId is what fastProjectMatch sends; the names are only for display and for reopening
        // the dialog.
        mAreaCode = areaId;
        String areaText = "";
        // Blank parts are skipped and the rest are joined with no separator, e.g. "Guangdong",
        // "Shenzhen", "Nanshan" shows as "GuangdongShenzhenNanshan".
        if (StringUtils.isNotEmpty(province)) {
            areaText = province;
        }
        if (StringUtils.isNotEmpty(city)) {
            areaText +=city;
        }
        if (StringUtils.isNotEmpty(area)) {
            areaText +=area;
        }
        mTvCompanyArea.setText(areaText);
        ZLLogger.debug("onSuccess------mAreaCode==" + mAreaCode);
    }

    private void showTime() {
        // One ZLDateDialogUtils instance is created lazily and shared with getYear.
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
            mDialogUtils.setYMDIndex();
        }
        mDialogUtils.getPickYMDDate(mActivity, "成立时间", new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                // The picker's value is converted from PATTERN_Z to PATTERN_YMD before display,
                // and fastProjectMatch later sends this displayed text as regTime.
                String date = DateUtil.formatString(time, DateUtil.PATTERN_Z, DateUtil.PATTERN_YMD);
                mTvTime.setText(date);
            }
        });
    }

    private void getYear() {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        mDialogUtils.getPickYearDate(mActivity, new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String date) {
                // The picked year is shown as returned and later sent as coHtYear.
                mTvCompanyYear.setText(date);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, a cancel or a missing intent leaves the current categories and codes
        // untouched.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            mCurList = (List<CcwCylbData>) data.getSerializableExtra("curList");
            if (mCurList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // The shared code buffer is emptied first so that codes from an earlier pick don't
                // pile up.
                mCodeList.delete(0, mCodeList.length());
                for (int i = 0; i < mCurList.size(); i++) {
                    String cylbName = mCurList.get(i).getCylbName();
                    // A comma goes before every entry except the first, e.g. names "A","B" with
                    // codes "1","2" display "A,B" and leave mCodeList "1,2".
                    if (i != 0) {
                        stringBuilder.append(",");
                        mCodeList.append(",");
                    }
                    stringBuilder.append(cylbName);
                    mCodeList.append(mCurList.get(i).getCylbCode());
                }
                mTvCompanyType.setText(stringBuilder);
            }
        }
    }

    private void getAcademicLevelData() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-iot/api/chacewang/getAcademicLevelData");
        Map<String, Object> params = new HashMap<>();
        // The request carries no parameters; the result is parsed as a list of EducationalLevel.
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<EducationalLevel> levelList = JSONObject.parseArray(result.getRepData(), EducationalLevel.class);
                if (levelList != null) {
                    // New levels are appended to mLevelList and the group is rebuilt from the
                    // whole list.
                    mLevelList.addAll(levelList);
                    addRadioButton();
                }
            }
        });
    }

    private void addRadioButton() {
        // Clears old buttons and dividers so a rebuild does not stack onto earlier children.
        mRgLevel.removeAllViews();
        for (int i = 0; i < mLevelList.size(); i++) {
            EducationalLevel educationalLevel = mLevelList.get(i);
            RadioButton radioButton = new RadioButton(this);
            // Using the index as the view id lets fastProjectMatch turn getCheckedRadioButtonId
            // back into an mLevelList entry; the divider views get no id.
            radioButton.setId(i);
            // Each row is full width and 57dp high, converted to pixels for the current density.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 57));
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(com.solnevex.company.R.drawable.rb_selector);
            radioButton.setText(educationalLevel.getFullName());
            radioButton.setTextColor(ContextCompat.getColor(this,com.solnevex.company.R.color.company_black));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            radioButton.setPadding(DensityUtils.dp2px(this, 12), 0, 0, 0);
            // The first level is checked by default, so a level is sent even if the user never
            // touches the group.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            mRgLevel.addView(radioButton);
            // A 1dp divider view follows each button inside the RadioGroup.
            View view = new View(this);
            RadioGroup.LayoutParams vParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 1));
            view.setLayoutParams(vParams);
            view.setBackgroundResource(com.solnevex.company.R.color.background);
            mRgLevel.addView(view);
        }
    }

    private void fastProjectMatch() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/ccwPolicyMatch/getCcwPolicyMatchData");
        Map<String, Object> params = new HashMap<>();
        // parkId is read from shared settings, the same source getCompanyByParkId uses.
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("companyId", mCompanyId);
        params.put("cusName", mEtCompanyName.getText().toString());
        params.put("areaCode", mAreaCode);
        params.put("regTime", mTvTime.getText().toString());
        params.put("industryCode", mCodeList);
        // The three yes/no choices are sent as 1 or 0.
        params.put("isCountryHighTech", mHighTech?1:0);
        params.put("coHtYear", mTvCompanyYear.getText().toString());
        params.put("employees", mEtCompanyNum.getText().toString());
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the range test leaves
        // academicLevel out in that case, and also when the id is outside the list.
        int buttonId = mRgLevel.getCheckedRadioButtonId();
        if (mLevelList.size() > 0 && buttonId>=0 && buttonId < mLevelList.size()) {
            params.put("academicLevel", mLevelList.get(buttonId).getCode());
        }
        params.put("isLoan", mHasPlan?1:0);
        params.put("sales",mEtIncome.getText().toString());
        params.put("equipmentScience",mEtPrice.getText().toString());
        params.put("geistigesEigentum",mEtCount.getText().toString());
        params.put("isAcquireTechnique", mHasCenter?1:0);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The parsed list is handed unchanged to CompanyMatchingResultActivity as
                // "policyList".
                List<PolicyItem> policyItems = JSONObject.parseArray(result.getRepData(), PolicyItem.class);
                Intent intent = new Intent(mActivity,CompanyMatchingResultActivity.class);
                intent.putExtra("policyList",(Serializable) policyItems);
                startActivity(intent);
            }
        },true);
    }

    /**
     * The adapter is built on this same list, so clearing and refilling it and then notifying the
     * adapter refreshes the dropdown.
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private CompanyAdapter mCompanyAdapter;
    /**
     * "0" stands for no company picked from the suggestions; it is reset on every manual edit of
     * the name field.
     */
    private String mCompanyId = "0";
    private boolean selected;

    private void showPopupWindow() {
        // The first call inflates the popup and adapter; later calls only refresh the adapter over
        // the updated mCompanyList.
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(this).inflate(com.solnevex.company.R.layout.company_search_list, null);
            mPopupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-focusable popup with INPUT_METHOD_NEEDED keeps the keyboard working for the name
            // field while the dropdown is shown.
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setTouchable(true);
            // Touches outside the popup dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            RecyclerView rvContent = topView.findViewById(com.solnevex.company.R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.addItemDecoration(new ZLDividerItemDecoration(this));
            mCompanyAdapter = new CompanyAdapter(this, com.solnevex.company.R.layout.company_search_item, mCompanyList);
            rvContent.setAdapter(mCompanyAdapter);
        } else {
            mCompanyAdapter.notifyDataSetChanged();
        }
        // Calling show while the popup is already visible is skipped; it stays anchored below the
        // name field.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mEtCompanyName);
        }
        // The item listener is set again on each call and replaces the previous one.
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside the current list.
                if (position < 0 || position >= mCompanyList.size()) {
                    return;
                }
                // Dismisses first, then sets selected before setText, so the watcher skips the
                // text change that setText causes.
                dismissPop();
                selected = true;
                mEtCompanyName.setText(mCompanyList.get(position).getCompany_name());
                // Puts the cursor after the inserted name.
                mEtCompanyName.setSelection(mEtCompanyName.length());
                // This id, not the typed name, identifies the company in the match request.
                mCompanyId = mCompanyList.get(position).getCompany_id();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private class CompanyAdapter extends CommonAdapter<CompanyBean> {

        private CompanyAdapter(Context context, int layoutId,
                List<CompanyBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyBean companyBean, int position) {
            holder.setText(com.solnevex.company.R.id.tv_name, companyBean.getCompany_name());
        }
    }

    private void getCompanyByParkId() {
        // Empty text sends no request.
        if (StringUtils.isEmpty(mEtCompanyName.getText().toString())) {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("filter", mEtCompanyName.getText().toString());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<CompanyBean> companyBeen = JSONObject.parseArray(res.getRepData(), CompanyBean.class);
                // The list is cleared even when the response is empty, so the dropdown is still
                // shown, with no rows, for a search that finds nothing.
                mCompanyList.clear();
                if (companyBeen != null && companyBeen.size() > 0) {
                    mCompanyList.addAll(companyBeen);
                }
                showPopupWindow();
            }
        }, false);
    }

    private void dismissPop() {
        // Does nothing if the popup was never created or is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
