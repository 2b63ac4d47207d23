/*
 * Screen for editing a category's specification, name and stock, bound to twelve views. initData
 * only sets the title and the save label; no field is pre-filled and no input is read back. Back
 * closes the screen, and save only shows a toast.
 */
package com.solnevex.seller.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ToastUtils;

public class SellerShopMgmtClassReSpecActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.shop_mgmt_class_spec)
    TextView shopMgmtClassSpec;

    @BindView(R.id.shop_mgmt_class_spec_hint)
    EditText shopMgmtClassSpecHint;

    @BindView(R.id.shop_info_name)
    TextView shopInfoName;

    @BindView(R.id.shop_info_name_hint)
    EditText shopInfoNameHint;

    @BindView(R.id.shop_mgmt_class_stock)
    TextView shopMgmtClassStock;

    @BindView(R.id.shop_mgmt_class_stock_hint)
    EditText shopMgmtClassStockHint;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_class_edit);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.seller_shop_mgmt_class_edit_spec));
        more.setText(getResources().getString(R.string.save));
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        // The base class handling runs first, before the id is checked.
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            svse();
        }
    }

    /**
     * Only shows the save label as a toast; the three input fields are not read.
     */
    private void svse(){
        ToastUtils.toast(getString(R.string.save));
    }
}
