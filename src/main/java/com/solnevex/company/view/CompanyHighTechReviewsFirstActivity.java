/*
 * Collects the first page of a high-tech enterprise evaluation and passes it to
 * CompanyHighTechReviewsSecondActivity as an AddCcwPolicyEvaluationReq. The company-name field
 * also works as a type-ahead: each typed change queries the park's company list and shows matches
 * in a popup under the field. Picking a match fills in the name and sets mCompanyId, while any
 * manual edit resets the id to "0". The founding date comes from a date dialog, the industry
 * categories come from CompanyIndustryCategoryActivity under request code 66, and the yes/no
 * toggle sets mHighTech. Confirm checks three required fields before building the request.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.AddCcwPolicyEvaluationReq;
import com.solnevex.company.bean.CcwCylbData;
import com.solnevex.company.bean.CompanyBean;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：高新技术企业测评
 */
@Route(path = "/high_tech/reviews")
public class CompanyHighTechReviewsFirstActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_tabs)
    EditText mEtCompanyName;
    @BindView(R.id.tv_update)
    TextView mTvTime;
    @BindView(R.id.tv_denial_time)
    TextView mTvCompanyType;
    @BindView(R.id.rl_denial_reason)
    EditText mEtProperty1;
    @BindView(R.id.tv_denial_reason)
    EditText mEtProperty2;
    @BindView(R.id.rl_publish_time)
    TextView mTvLeft;
    @BindView(R.id.tv_publish_time)
    TextView mTvRight;
    @BindView(R.id.review_rv)
    EditText mEtCompanyNum;
    @BindView(R.id.add_rv)
    EditText mEtTechnologyNum;
    @BindView(R.id.rl_review)
    EditText mEtUndergraduateNum;

    /**
     * State of the yes/no toggle. It is false until the left option is tapped and is sent as
     * isParticipate 1 or 0.
     */
    private boolean mHighTech = false;

    private ZLDateDialogUtils mDialogUtils;
    /**
     * Categories chosen last time. The list is sent to the category picker and replaced by what it
     * returns, so it is null until the first pick.
     */
    private List<CcwCylbData> mCurList;

    private PopupWindow mPopupWindow;
    private CompanyAdapter mCompanyAdapter;
    /**
     * Suggestion list shared by reference with mCompanyAdapter; each search result clears and
     * refills it.
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();
    /**
     * One-shot flag set just before a picked name is written into the field, so the watcher skips
     * the search and the id reset for that one change.
     */
    private boolean selected;


    /**
     * "0" marks a name that was typed rather than picked from the suggestions; it is sent as the
     * company id either way.
     */
    private String mCompanyId = "0";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_high_tech_reviews_first);
    }

    @Override
    protected void initData() {
        mTitle.setText("高新技术企业评测");
    }

    @Override
    protected void initWidget() {
        mEtCompanyName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText from a pick triggers this watcher at once. The flag absorbs that call
                // and is then cleared, so the next real keystroke searches again.
                if (selected) {
                    selected = false;
                } else {
                    // Any typed change drops a previously picked id, since the text may no longer
                    // match that company.
                    mCompanyId = "0";
                    if (s.length() > 0) {
                        getCompanyByParkId();
                    } else {
                        // An emptied field closes the suggestions without sending a request.
                        dismissPop();
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.ll_time, R.id.ll_company_type, R.id.tv_left, R.id.tv_right, R.id.tv_confirm})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.ll_time) {
            showTime();
        } else if (view.getId() == com.solnevex.company.R.id.ll_company_type) {
            Intent intent = new Intent(this, CompanyIndustryCategoryActivity.class);
            intent.putExtra("curList", (Serializable) mCurList);
            // 66 is the request code that onActivityResult matches to read the chosen categories
            // back.
            startActivityForResult(intent, 66);
        } else if (view.getId() == com.solnevex.company.R.id.tv_left) {
            mHighTech = true;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_right) {
            mHighTech = false;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_confirm) {
            checkConfig();
        }
    }

    /**
     * Name, founding date and industry are required and are checked in that order; a toast names
     * the first one missing. The optional count fields are set only when non-empty, and each must
     * then hold text that Integer.valueOf can parse.
     */
    private void checkConfig() {
        if (mEtCompanyName.length() <= 0) {
            ToastUtils.toast("请输入企业或机构名称");
        } else if (mTvTime.length() <= 0) {
            ToastUtils.toast("请选择成立时间");
        } else if (mTvCompanyType.length() <= 0) {
            ToastUtils.toast("请选择产业类别");
        } else {
            AddCcwPolicyEvaluationReq evaluationReq = new AddCcwPolicyEvaluationReq();
            evaluationReq.setCompanyId(mCompanyId);
            evaluationReq.setCusName(mEtCompanyName.getText().toString());
            evaluationReq.setEstablishmentTime(mTvTime.getText().toString());
            evaluationReq.setIndustry(mTvCompanyType.getText().toString());
            if (StringUtils.isNotEmpty(mEtProperty1.getText())) {
                evaluationReq.setIpCount1(Integer.valueOf(mEtProperty1.getText().toString()));
            }
            if (StringUtils.isNotEmpty(mEtProperty2.getText())) {
                evaluationReq.setIpCount2(Integer.valueOf(mEtProperty2.getText().toString()));
            }
            // The toggle's state maps to 1 for yes and 0 for no.
            if (mHighTech) {
                evaluationReq.setIsParticipate(1);
            } else {
                evaluationReq.setIsParticipate(0);
            }
            if (StringUtils.isNotEmpty(mEtCompanyNum.getText())) {
                evaluationReq.setTotalEmployees(Integer.valueOf(mEtCompanyNum.getText().toString()));
            }
            if (StringUtils.isNotEmpty(mEtTechnologyNum.getText())) {
                evaluationReq.setTotalSci(Integer.valueOf(mEtTechnologyNum.getText().toString()));
            }
            if (StringUtils.isNotEmpty(mEtUndergraduateNum.getText())) {
                evaluationReq.setBachelorDegree(Integer.valueOf(mEtUndergraduateNum.getText().toString()));
            }

            Intent intent = new Intent(this, CompanyHighTechReviewsSecondActivity.class);
            // The request travels as the "req" extra, so its type must be one an Intent can carry
            // as an extra.
            intent.putExtra("req", evaluationReq);
            startActivity(intent);
        }
    }

    private void checkHighTech() {
        // The selected side gets white text and the non-frame background, and the other side gets
        // blue text and a frame background, so exactly one option looks active.
        if (mHighTech) {
            mTvLeft.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.white));
            mTvRight.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.blue));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_right_shape);
        } else {
            mTvLeft.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.blue));
            mTvRight.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.white));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_right_shape);
        }
    }

    private void showTime() {
        // The dialog is created once and reused; setYMDIndex runs only when it is created.
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
            mDialogUtils.setYMDIndex();
        }

        mDialogUtils.getPickYMDDate(mActivity, "成立时间", new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                // The picker returns PATTERN_Z text, which is reformatted to PATTERN_YMD before it
                // is shown and later read by checkConfig.
                String date = DateUtil.formatString(time, DateUtil.PATTERN_Z, DateUtil.PATTERN_YMD);
                mTvTime.setText(date);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 && resultCode == RESULT_OK) {
            if (data != null) {
                // The list is read back under the same "curList" key it was sent with.
                mCurList = (List<CcwCylbData>) data.getSerializableExtra("curList");
                if (mCurList != null) {
                    // Names are joined with commas; for example, two categories A and B give
                    // "A,B". A null list leaves the shown text unchanged.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < mCurList.size(); i++) {
                        if (i != 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(mCurList.get(i).getCylbName());
                    }
                    mTvCompanyType.setText(stringBuilder);
                }
            }
        }
    }

    private void showPopupWindow() {
        // The first call builds the popup and its adapter over mCompanyList. Later calls only
        // refresh the adapter, because the list has already been refilled.
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(CompanyHighTechReviewsFirstActivity.this).inflate(com.solnevex.company.R.layout.company_search_list, null);
            mPopupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Not focusable, so the keyboard keeps typing into the name field.
            mPopupWindow.setFocusable(false);
            //设置窗口可触摸
            mPopupWindow.setTouchable(true);
            //设置点击窗口外边窗口消失
            mPopupWindow.setOutsideTouchable(true);

            RecyclerView rvContent = (RecyclerView) topView.findViewById(com.solnevex.company.R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.addItemDecoration(new ZLDividerItemDecoration(this));

            mCompanyAdapter = new CompanyAdapter(this, com.solnevex.company.R.layout.company_search_item, mCompanyList);
            rvContent.setAdapter(mCompanyAdapter);
        } else {
            mCompanyAdapter.notifyDataSetChanged();
        }
        // Only a hidden popup is shown; an open one just reflects the refreshed list.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mEtCompanyName);
        }

        // The listener is set again on every call and replaces the earlier one.
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check ignores any position outside the current list.
                if (position >= 0 && position < mCompanyList.size()) {
                    dismissPop();
                    // The flag must be set before setText, which fires the watcher immediately.
                    // Without it, the pick would reset mCompanyId and start a new search.
                    selected = true;
                    mEtCompanyName.setText(mCompanyList.get(position).getCompany_name());
                    // Moves the cursor to the end of the inserted name.
                    mEtCompanyName.setSelection(mEtCompanyName.length());
                    mCompanyId = mCompanyList.get(position).getCompany_id();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getCompanyByParkId() {
        // Checks the text again, so an empty filter is never sent to the server.
        if (!StringUtils.isEmpty(mEtCompanyName.getText().toString())) {
            String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyList");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            // filter carries the typed text, and park_id limits the results to the saved park.
            params.put("filter", mEtCompanyName.getText().toString());
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    List<CompanyBean> companyBeen = JSONObject.parseArray(res.getRepData(), CompanyBean.class);
                    // The list is cleared even when nothing matches, and the popup is still shown,
                    // with no rows in that case.
                    mCompanyList.clear();
                    if (companyBeen != null && companyBeen.size() > 0) {
                        mCompanyList.addAll(companyBeen);
                    }

                    showPopupWindow();
                }
            }, false);

        }
    }

    private void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before its reference is dropped, so it does not stay open after
        // the activity is destroyed.
        if (mPopupWindow != null) {
            dismissPop();
            mPopupWindow = null;
        }
    }

    private class CompanyAdapter extends CommonAdapter<CompanyBean> {

        private CompanyAdapter(Context context, int layoutId, List<CompanyBean> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyBean item, int position) {
            // Each suggestion row shows only the company name; the id is read from mCompanyList
            // when a row is clicked.
            holder.setText(com.solnevex.company.R.id.tv_name, item.getCompany_name());
        }
    }
}
