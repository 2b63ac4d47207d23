/*
 * Edits the shop's delivery radius. The current value arrives as an intent extra, and an input
 * filter limits typing to two decimal places. The save view is enabled only while the field has
 * text, both on opening and on every edit. Save checks the formatted value, posts it with the
 * company ID to UpdateMallBussinessInfo, and on success returns the text with result code 33. Back
 * returns the launching intent with RESULT_OK. The keyboard is opened on start and closed on each
 * exit path and in onDestroy.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

public class SellerShopSetNameActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.relative_title)
    EditText mEditName;

    /**
     * Launching intent, reused as the result for both back and save, so the extras added on save
     * go back to the caller.
     */
    Intent intent;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_action_ed_template_one);
    }

    @Override
    protected void initData() {
        super.initData();

        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mTitle.setText("配送半径");
        mEditName.setHint("请输入配送半径(/千米)");

        intent = getIntent();
        if (intent != null) {
            // The extra is keyed by this class's simple name, and its length decides whether save
            // starts enabled.
            String name = intent.getStringExtra(SellerShopSetNameActivity.class.getSimpleName());
            mEditName.setText(name);
            mEditName.setSelection(name.length());
            // Same rule as the text watcher in initWidget: save is enabled only for non-empty
            // text.
            if (name.length() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
            }
        }

        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every change, so clearing the field disables save again.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
                    mMore.setEnabled(false);
                }
            }
        });

        //只能输入两位小数
        mEditName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEditName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                //以点开头时前面补0
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    mEditName.setText("0" + (source) + (dest));
                    mEditName.setSelection(2);
                }
                if ((dest.toString()).indexOf(".") != -1) {
                    // dot counts the dot plus the digits after it. For dest "3.25", the length is
                    // 4 and the dot is at index 1, so dot is 3, meaning two decimals are already
                    // present.
                    int dot = dest.length() - dest.toString().indexOf(".");
                    //精确到几位小数
                    if (dot > 2 && (dest.length() - dstart <3)) {
                        return "";
                    }
                }
                // null keeps the input as typed.
                return null;
            }
        }});
        mEditName.setSelection(mEditName.getText().toString().length());
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            // The company record is read from preferences; only its company ID is used.
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateMallBussinessInfo");
            // The string checked below is the output of hold2Decimal; both "0.00" and "0." count
            // as zero.
            String txt = StringUtils.hold2Decimal(mEditName.getText().toString());
            if ("".equals(txt)) {
                ToastUtils.toast("配送半径不能为空");
            } else if ("0.00".equals(txt) || "0.".equals(txt)) {
                ToastUtils.toast("配送半径不能为 0");
            } else if (Double.parseDouble(txt) > 9999999) {
                ToastUtils.toast("设置范围太大");
            } else {
                KeyBoardUtils.closeKeybord(mEditName, SellerShopSetNameActivity.this);
                // The formatted value goes under SellerShopSetPriceActivity's key, and onSuccess
                // later adds the raw text under this class's key, so the caller receives both.
                intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), txt);
                HttpParams params = new HttpParams();
                // The raw field text, not the formatted txt, is what gets posted.
                params.put("Distribution_scope", "" + mEditName.getText().toString());
                params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                // Only onSuccess is overridden here, and finishing happens only there, so after a
                // failed post the screen stays open.
                NetHelper.reqPost(SellerShopSetNameActivity.this, url, params, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已保存");
                        KeyBoardUtils.closeKeybord(mEditName, SellerShopSetNameActivity.this);
                        intent.putExtra(SellerShopSetNameActivity.class.getSimpleName(), mEditName.getText().toString());
                        // Result code 33 marks a saved value; back uses RESULT_OK instead.
                        setResult(33, intent);
                        finish();
                    }
                }, true);
            }

        }
    }

    /**
     * 设置弹出框输入框
     */
    private void setShowBom() {

        //弹出框出现
        if (mEditName.getVisibility() == View.VISIBLE) {
            //弹出输入法
            KeyBoardUtils.openKeybord(mEditName, SellerShopSetNameActivity.this);
        } else {
            // Otherwise the keyboard is closed so it does not stay up for a hidden field.
            KeyBoardUtils.closeKeybord(mEditName, SellerShopSetNameActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, while mEditName is still available.
        KeyBoardUtils.closeKeybord(mEditName, SellerShopSetNameActivity.this);
        super.onDestroy();
    }


}
