/*
 * Edits the shop name, following the same flow as the phone screen with a different field and
 * result code. The current name comes in as a string extra under this class's simple name,
 * prefills the field and opens the keyboard. The save view is enabled only while the text is
 * non-empty. Saving posts CompanyID and NameOfStore to the endpoint chosen by the stored mall
 * type. On success the new name is written into the launch intent, the result code is set to 11
 * and the screen finishes.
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

/**
 * 店铺名称
 */

public class SellerSetNameActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.relative_title)
    EditText mEditName;
    @BindView(R.id.admission_time)
    TextView mMore;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_action_ed_template_one);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mTitle.setText("店铺名称");
        mEditName.setHint("请输入店铺名称");

        // The launch intent is stored in the field and reused as the result intent.
        intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra(SellerSetNameActivity.class.getSimpleName());
            mEditName.setText(name);
            // The name extra must be present, because its length is read with no null check. The
            // cursor goes to the end of the text.
            mEditName.setSelection(name.length());

            // Sets the save state for the prefilled name. The watcher keeps it up to date
            // afterwards.
            if (name.length() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
            }else {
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
                // Any non-empty text enables save, and an empty field disables it and greys it
                // out.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
                    mMore.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Back returns RESULT_OK with the original intent, so the caller's name stays as it
            // was.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            // Save has no empty check of its own here. It relies on the save view being disabled
            // while the field is empty.
            updateMallBasic();
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    //显示或者隐藏键盘
    private void setShowBom() {
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    Intent intent;

    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(mEditName, this);
        super.onDestroy();
    }

    // 提交店铺基本信息
    public void updateMallBasic() {
        // The stored role list supplies the company ID and mall type and must exist, because it is
        // used without a null check.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_Basic_Edit");
        // Mall type 0 selects the CEO endpoint. All other values use the ShoppingManager endpoint.
        if (parkEntRoleList.getMallType() == 0) {
            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_Basic_Edit");
        }
        HttpParams params = new HttpParams();
        // The company ID is passed directly, without the string conversion the phone screen uses.
        params.put("CompanyID", parkEntRoleList.getCompany_id());
        params.put("NameOfStore", mEditName.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("保存成功");
                KeyBoardUtils.closeKeybord(mEditName, SellerSetNameActivity.this);
                // The saved name goes back under the same key it arrived with. Result code 11
                // marks a successful save.
                intent.putExtra(SellerSetNameActivity.class.getSimpleName(), mEditName.getText().toString());
                setResult(11, intent);
                finish();
            }
        }, true);
    }

}
