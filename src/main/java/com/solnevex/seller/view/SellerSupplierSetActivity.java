/*
 * Edits a single supplier name, either creating a new supplier or renaming an existing one. The
 * mode comes from a string extra keyed by this class's simple name: empty means add; otherwise the
 * field is prefilled and saving updates. Save posts supplier_name with company_id from the stored
 * ParkEntRoleList and park_id from preferences (default "1"). On success it finishes with result
 * code 11 and the launching intent, while back finishes with RESULT_OK. The soft keyboard opens on
 * start and is closed on back, on save and on destroy.
 */
package com.solnevex.seller.view;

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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

public class SellerSupplierSetActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.more)
    TextView mMore;
    /**
     * The launching intent, saved in initData and reused as the result intent for both back and
     * save.
     */
    Intent intent;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.back)
    LinearLayout mLlBack;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_action_ed_template_one);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        intent = getIntent();
        // limitClick reads the same key again to choose add or update, so the mode always matches
        // the title set here.
        String str = intent.getStringExtra(SellerSupplierSetActivity.class.getSimpleName());
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        if (StringUtils.isEmpty(str)) {
            mTitle.setText("新增供应商");
        } else {
            mTitle.setText("编辑供应商");
            mEditName.setText(str);
            // Puts the cursor after the prefilled text, for example at index 3 for a
            // three-character name.
            mEditName.setSelection(str.length());
        }
        setShowBom();
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Back returns the original intent, including any extras an earlier save attempt
            // added.
            setResult(RESULT_OK, intent);
            finish();
        }
        if (view.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Empty input only shows a toast and stays on the screen; no request is sent.
            if (StringUtils.isEmpty(mEditName.getText().toString())) {
                ToastUtils.toast("内容不能为空");
            } else {
                String str = intent.getStringExtra(SellerSupplierSetActivity.class.getSimpleName());
                if (StringUtils.isEmpty(str)) {
                    add();
                } else {
                    update();
                }
            }

        }
    }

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

    public void add() {
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        // Requires a ParkEntRoleList stored in preferences, because getCompany_id is called on it
        // without a check.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/AddShoppingSupplier");
        String str = StringUtils.hold2Decimal(mEditName.getText().toString());
        // Stores the StringUtils.hold2Decimal form of the name in the result intent under
        // SellerShopSetPriceActivity's simple name. The request below sends the raw text instead.
        intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), str);
        HttpParams httpParams = new HttpParams();
        httpParams.put("supplier_name", mEditName.getText().toString());
        httpParams.put("company_id", parkEntRoleList.getCompany_id() + "");
        httpParams.put("park_id", park_id);
        NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean response) {
                ToastUtils.toast("添加成功");
                // Result code 11 with the intent signals a completed add.
                setResult(11, intent);
                finish();
            }
        }, true);
    }

    public void update() {
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateShoppingSupplier");
        String str = StringUtils.hold2Decimal(mEditName.getText().toString());
        intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), str);
        HttpParams httpParams = new HttpParams();
        httpParams.put("supplier_name", mEditName.getText().toString());
        httpParams.put("company_id", parkEntRoleList.getCompany_id() + "");
        httpParams.put("park_id", park_id);
        // The supplier to rename is identified by the "id" extra of the launching intent; the
        // other fields are sent as in add.
        httpParams.put("id", getIntent().getStringExtra("id"));
        NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean response) {
                ToastUtils.toast("修改成功");
                setResult(11, intent);
                finish();
            }
        }, true);
    }

}
