/*
 * Screen for editing an existing small goods type. It takes a SellerShopMgmtTwoItem from the
 * launching intent, fills the name and serial number fields from it, and on save posts the edited
 * values with the item's ID to the update endpoint. On success it shows a toast and closes the
 * screen. On error it shows a failure toast and stays open, keeping the entered text so the save
 * can be retried. Clicks from the bound back and more views reach limitClick, which either closes
 * the screen or starts the update.
 */
package com.solnevex.seller.view;

import android.os.Bundle;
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
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;

public class SellerCEOMgmtTwoReActivity extends BaseActivity {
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
    @BindView(R.id.shop_mgmt_class_cation_name)
    TextView shopMgmtClassCationName;
    @BindView(R.id.shop_mgmt_class_cation_name_hint)
    EditText classCationName;
    @BindView(R.id.shop_mgmt_class_cation_id)
    TextView shopMgmtClassCationId;
    @BindView(R.id.shop_mgmt_class_cation_id_hint)
    EditText classCationId;
    /**
     * The record being edited. Its ID selects which goods type the server updates, and its fields
     * seed the inputs.
     */
    private SellerShopMgmtTwoItem mSellerShopMgmtTwoItem;
    private ParkEntRoleList parkEntRoleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_two_re);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_re_cation));
        more.setText(getResources().getString(com.solnevex.seller.R.string.save));
        more.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        // The caller must put the item in the intent under the class's simple name as the key,
        // because the next two lines read from it directly.
        mSellerShopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
        StringUtils.setTextSelection(classCationName, mSellerShopMgmtTwoItem.getSmallTypeName());
        // Appending "" turns the serial number into text for the EditText.
        classCationId.setText(mSellerShopMgmtTwoItem.getSerialNo() + "");
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Dispatch matches on view id; a click on any other view does nothing beyond the super
        // call.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            smalltypeUpdate();
        }
    }

    /**
     * Reads both inputs, validates them, and posts the update. Unlike the add screen, it
     * identifies the record by the item's ID rather than by a company id.
     */
    public void smalltypeUpdate() {
        String name = classCationName.getText().toString().trim();
        String id = classCationId.getText().toString().trim();
        // Trimmed values must both be non-empty. For example, name "Fruit" with id "  " becomes ""
        // and shows the content-not-null toast without sending a request.
        if (!name.equals("") && !id.equals("")) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/UpdateShoppingCEOGoodsType");
            HttpParams params = new HttpParams();
            params.put("SmallTypeName", name);
            params.put("SerialNo", id);
            // The ID comes from the item passed in, not from the inputs, so editing the serial
            // number field never changes which record is updated.
            params.put("ID", mSellerShopMgmtTwoItem.getID() + "");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    ToastUtils.toast(SellerCEOMgmtTwoReActivity.this.getString(com.solnevex.seller.R.string.toast_update_success));
                    SellerCEOMgmtTwoReActivity.this.finish();
                }

                @Override
                public void onError(NetBean netBean) {
                    ToastUtils.toast(SellerCEOMgmtTwoReActivity.this.getString(com.solnevex.seller.R.string.toast_update_fail));
                }
            }, true);
        } else {
            ToastUtils.toast(getResources().getString(com.solnevex.seller.R.string.toast_conent_not_null));
        }
    }
}
