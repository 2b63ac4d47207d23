/*
 * Lets the signed-in user apply to join a company inside a park. initData pre-fills name and sex
 * from the stored User and takes the park from Intent extras, or from the stored park id when no
 * park_id extra is given. It then loads every park, marks the matching one and requests that
 * park's identity options, which are rebuilt as radio buttons. Choosing another park in the wheel
 * dialog reloads those options and clears the company, which is picked through
 * SearchCompanyActivity and returned in onActivityResult. The apply button is enabled only when
 * name, company, identity and sex are all set, and the POST reply reaches the Handler, which opens
 * the completion screen.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.R;
import com.solnevex.company.bean.CompanyBean;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请加入公司
 */
@Route(path = "/join/company")
public class JoinCompanyActivity extends BaseActivity {

    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;

    @BindView(R.id.empty_view)
    TextView mTvParkName;

    @BindView(com.solnevex.apex.R.id.iv_tip)
    TextView mTvCompany;

    @BindView(R.id.size)
    TextView mApplyForJoin;

    @BindView(com.solnevex.apex.R.id.cover)
    EditText mEtName;

    @BindView(com.solnevex.apex.R.id.viewpager)
    RadioGroup mRadioGroup;

    @BindView(R.id.container)
    LinearLayout mLlPark;

    @BindView(R.id.empty_view_content)
    RadioGroup mRgSex;

    /**
     * Park whose identity options are shown and which is sent with the application; it comes from
     * the extras, the stored park id, or a confirmed dialog choice.
     */
    private String mParkId;

    /**
     * Set from extras or from the company search result; setTextEnabled checks the company label,
     * not this id, so clearing the label disables submission while this value stays as it was.
     */
    private String mCompanyId;
    private String mParkName;

    /**
     * Filled together with mParkList in getAllPark, so index i in both lists refers to the same
     * park; the dialog relies on this to turn a picked name back into an id.
     */
    private List<String> mParkNames = new ArrayList<>();
    /**
     * Wheel position: it starts at 0, moves to the matching park after loading and follows every
     * scroll of the dialog.
     */
    private int currentIndex = 0;

    private List<ParkBean> mParkList = new ArrayList<>();
    /**
     * Label of the checked identity button, sent as user_identity; it is null until a button is
     * checked and reset to null whenever the options reload.
     */
    private String rb;
    /**
     * Sex code sent to the server, 0 or 1; -1 means nothing is chosen and keeps the apply button
     * disabled.
     */
    private int mPosition = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.join_company);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setText(getResources().getString(R.string.join_in_company));

        //设置用户名
        setUserName();
        mLlPark.setEnabled(true);

        mParkId = getIntent().getStringExtra("park_id");
        // A park id extra comes with park, company names and company id; otherwise only the stored
        // park id is known, and its label is filled once getAllPark finds the match.
        if (StringUtils.isNotEmpty(mParkId)) {
            mParkName = getIntent().getStringExtra("park_name");
            mTvParkName.setText(mParkName);
            String companyName = getIntent().getStringExtra("company_name");
            mTvCompany.setText(companyName);
            mCompanyId = getIntent().getStringExtra("company_id");
        } else {
            mParkId = SharedUtils.getParkId(this);
        }

        getAllPark();
    }

    @Override
    protected void initWidget() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button's label, not its id, is stored, since the buttons are built
                // at runtime from Dict entries and the label is what gets submitted.
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(j);
                    if (rb.isChecked()) {
                        JoinCompanyActivity.this.rb = rb.getText().toString();
                        setTextEnabled();
                        break;
                    }
                }
            }
        });

        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextEnabled();
            }
        });

        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Any checked id other than rb_man is recorded as 1.
                if (i == R.id.rb_man) {
                    //男
                    mPosition = 0;
                } else {
                    //女
                    mPosition = 1;
                }

                setTextEnabled();
            }
        });
    }

    /**
     * 设置用户名、性别
     */
    private void setUserName() {
        // A stored sex other than 0 or 1 leaves mPosition at -1 and no button checked, so the user
        // has to pick one before applying.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            mEtName.setText(user.getUser_name());
            // Moves the cursor to the end of the pre-filled name.
            mEtName.setSelection(mEtName.length());

            int sex = user.getSex();
            if (sex == 0) {
                mRgSex.check(R.id.rb_man);
                mPosition = 0;

            } else if (1 == sex) {
                mRgSex.check(R.id.rb_woman);
                mPosition = 1;
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.ll_park_name, R.id.apply_for_join, R.id.tv_company})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_park_name) {
            // The dialog opens only once getAllPark has filled the name list; before that the tap
            // is ignored.
            if (mParkNames.size() > 0) {
                showParkDialog();
            }
        } else if (id == R.id.apply_for_join) {
            companyUserAdd();
        } else if (id == R.id.tv_company) {
            // Company search is scoped to the current park; the chosen company comes back under
            // REQUEST_COMPANY_OK.
            if (StringUtils.isEmpty(mParkId)) {
                ToastUtils.toast("请选择园区");
            } else {
                Intent intent2 = new Intent(this, SearchCompanyActivity.class);
                intent2.putExtra("parkId", mParkId);
                startActivityForResult(intent2, ZLConstants.REQUEST_COMPANY_OK);
            }
        }
    }

    private void showParkDialog() {
        final ZLDateDialog dialog = new ZLDateDialog(this).buildSexDialog();
        dialog.setListItem(mParkNames, currentIndex);
        dialog.show();
        // currentIndex changes while the wheel scrolls, before confirm is pressed, so the next
        // opening starts at the last scrolled position even without a confirm.
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Checks the shared index before reading both lists; for example, index 2 shows
                // mParkNames[2], takes the id of mParkList[2] and reloads identity options for
                // that park.
                if (currentIndex >= 0 && currentIndex < mParkNames.size()) {
                    mTvParkName.setText(mParkNames.get(currentIndex));
                    mParkId = mParkList.get(currentIndex).getPark_id();
                    getDictValues();
                }
                // The company is cleared on every confirm, even for the same park, and the empty
                // label then disables applying until a company is picked again.
                mTvCompany.setText("");
                setTextEnabled();
            }
        });
    }

    private void setTextEnabled() {
        // All four conditions must hold; for example, name "Li", a company and an identity chosen
        // but mPosition still -1 leave the button disabled with the unchecked background.
        if (mEtName.getText().length() > 0 && mTvCompany.getText().length() > 0 && StringUtils.isNotEmpty(rb)
                && mPosition > -1) {
            mApplyForJoin.setEnabled(true);
            mApplyForJoin.setBackgroundResource(R.drawable.blue_tick_shape_selector);
        } else {
            mApplyForJoin.setEnabled(false);
            mApplyForJoin.setBackgroundResource(R.drawable.blue_uncheck_tick_shape);
        }
    }

    //获取全部园区信息
    private void getAllPark() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
        HttpParams params = new HttpParams();
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<ParkBean> parkBeans = JSONObject.parseArray(res.getRepData(), ParkBean.class);
                if (parkBeans != null && parkBeans.size() > 0) {
                    mParkList.addAll(parkBeans);

                    // Each park's name is appended, and the one whose id equals mParkId sets
                    // currentIndex and the park label; with no match both keep their earlier
                    // values.
                    for (int i = 0; i < mParkList.size(); i++) {
                        String parkName = mParkList.get(i).getPark_name();
                        mParkNames.add(parkName);
                        if (mParkId.equals(mParkList.get(i).getPark_id())) {
                            currentIndex = i;
                            mTvParkName.setText(parkName);
                        }
                    }

                    // Identity options are requested only after the park list loads, using the
                    // park id from the extras or stored settings.
                    getDictValues();
                }
            }
        });
    }

    //获取园区客户身份
    private void getDictValues() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        params.put("park_id", mParkId);
        params.put("type_code", "user_identity");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                List<Dict> companyAttributes = JSONObject.parseArray(repData, Dict.class);
                // Old buttons and the stored identity are cleared before the new ones are added,
                // so a previous park's identity cannot be submitted; the button is disabled until
                // a new choice is made.
                mRadioGroup.removeAllViews();
                rb = null;
                setTextEnabled();

                if (companyAttributes != null && companyAttributes.size() > 0) {
                    for (int i = 0; i < companyAttributes.size(); i++) {
                        RadioButton radioButton = getRadioButton(companyAttributes.get(i));
                        mRadioGroup.addView(radioButton);
                    }
                }
            }
        });
    }

    private RadioButton getRadioButton(Dict dict) {
        RadioButton radioButton = new RadioButton(this);

        radioButton.setBackgroundResource(R.drawable.gray_radio_button_selector);
        // Removing the check drawable leaves the background selector alone to show the state;
        // sizes are given in dp and converted, e.g. a height of 24dp with 5dp margins on each
        // side.
        radioButton.setButtonDrawable(null);
        radioButton.setText(dict.getValue_name());
        radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.radio_text_selector));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setMinWidth(DensityUtils.dp2px(this, 64));

        int height = DensityUtils.dp2px(this, 24);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.setMarginStart(DensityUtils.dp2px(this, 5));
        params.setMarginEnd(DensityUtils.dp2px(this, 5));
        radioButton.setLayoutParams(params);
        return radioButton;
    }

    private void companyUserAdd() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_Add");
        HttpParams params = new HttpParams();
        // The name field's text is sent as apply_reason, CompanyPhoto is empty, and User_id is
        // added only when a stored user exists.
        params.put("company_id", mCompanyId);
        User user = SharedUtils.getUser(this);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        params.put("apply_reason", mEtName.getText().toString());
        params.put("CompanyPhoto", "");
        params.put("user_identity", rb);
        params.put("park_id", mParkId);
        params.put("sex", mPosition);

        // The reply is delivered to the handler as a message whose what is COMPANYUSERADD.
        NetHelper.reqPost(this, url, params, handler, ZLConstants.COMPANYUSERADD, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.COMPANYUSERADD:
                    Intent intent = new Intent(JoinCompanyActivity.this, JoinCompanyCompleteActivity.class);

                    // The launching Intent's switch and to_main flags and the company id are
                    // forwarded; the completion screen reports back under REQUEST_RESET_COMPANY.
                    Intent from = getIntent();
                    if (from != null) {
                        boolean mSwitch = from.getBooleanExtra("switch", false);
                        boolean toMain = from.getBooleanExtra("to_main", false);
                        intent.putExtra("switch", mSwitch);
                        intent.putExtra("to_main", toMain);
                        intent.putExtra("company_id", mCompanyId);
                    }

                    startActivityForResult(intent, ZLConstants.REQUEST_RESET_COMPANY);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result or company keeps the previous choice; setTextEnabled runs either way to
        // refresh the button.
        if (requestCode == ZLConstants.REQUEST_COMPANY_OK && resultCode == RESULT_OK) {
            if (data != null) {
                CompanyBean company = (CompanyBean) data.getSerializableExtra("company");
                if (company != null) {
                    mCompanyId = company.getCompany_id();
                    mTvCompany.setText(company.getCompany_name());
                }
            }
            setTextEnabled();
        } else if (requestCode == ZLConstants.REQUEST_RESET_COMPANY && resultCode == RESULT_OK) {
            mTvParkName.setText("");
            mTvCompany.setText("");
            setTextEnabled();
        }
    }
}
