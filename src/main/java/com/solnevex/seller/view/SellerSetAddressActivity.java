/*
 * Lets the seller edit the shop address and save it to the server. The current address arrives as
 * an intent extra and is shown in an editable field. The save button is enabled only while the
 * field holds text; initData applies this rule once and a text watcher applies it on every change.
 * Back returns the incoming intent unchanged with RESULT_OK. A successful save writes the new text
 * into the same extra and returns result code 33. The soft keyboard is opened on start and closed
 * on back, on save and in onDestroy.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Intent;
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
import com.solnevex.library.utils.ToastUtils;

public class SellerSetAddressActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.admission_time)
    TextView mMore;

    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.relative_title)
    EditText mEditName;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Launch intent, returned as the result data on both back and save; on save its address extra
     * is overwritten first.
     */
    Intent intent;
    @Override
    public void setRootView() {
        setContentView(R.layout.seller_action_ed_template_one);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mMore.setVisibility(View.VISIBLE);
        mTitle.setText("店铺地址");
        mEditName.setHint("请输入店铺地址");
        intent = getIntent();
        if (intent != null) {
            // The extra key is this class's simple name, the same key written back on success, so
            // the caller reads the edited address from it.
            String address = intent.getStringExtra(SellerSetAddressActivity.class.getSimpleName());
            mEditName.setText(address);
            mEditName.setSelection(address.length());
            // Save starts enabled only for a non-empty address, matching the watcher in
            // initWidget.
            if (address.length() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(R.color.unable_blue));
            }
        }
        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Re-applies the enable rule on each edit: clearing the field greys out and disables save,
        // and typing one character enables it again.
        mEditName.addTextChangedListener(new TextWatcherListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                    mMore.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // The intent is unmodified here, so the caller still sees the address it passed in.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if (v.getId() == R.id.more) {
            // The request runs asynchronously: the keyboard closes at once, while finishing waits
            // for the success callback.
            updateMallBasic();
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    /**
     * 展示软键盘
     */
    private void setShowBom() {
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(mEditName, this);
        super.onDestroy();
    }

    /**
     * 商铺基本信息修改
     */

    public void updateMallBasic() {
        // The company id and mall type come from the role object stored in preferences under
        // ParkEntRoleList's simple name.
        ParkEntRoleList mItem = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_Basic_Edit");
        // Mall type 0 switches to the CEO manager endpoint; any other type keeps the default one.
        if (mItem.getMallType() == 0) {
            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_Basic_Edit");
        }
        // Length is checked before sending: 50 characters pass, 51 show a toast and nothing is
        // sent.
        if (mEditName.getText().length() > 50) {
            ToastUtils.toast("最多只能输入50个字哦!");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("CompanyID", mItem.getCompany_id() + "", new boolean[0]);
        params.put("Mall_Address", mEditName.getText().toString(), new boolean[0]);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("保存成功");
                KeyBoardUtils.closeKeybord(mEditName, SellerSetAddressActivity.this);
                // Writing under the same key hands the saved address back; result code 33 tells
                // the caller a save happened rather than a plain back.
                intent.putExtra(SellerSetAddressActivity.class.getSimpleName(), mEditName.getText().toString());
                setResult(33, intent);
                finish();
            }
        }, true);
    }
}
