/*
 * Screen for editing one small product category. It reads a SellerShopMgmtTwoItem from the
 * launching intent and fills its name and serial number into two edit fields. Tapping the save
 * view posts the edited values to the smalltypeUpdate endpoint. initData must run before any save
 * click, because smalltypeUpdate reads the big-type ID and record ID from the stored item. A
 * successful post closes the screen; a failed one shows a toast and leaves the screen open for
 * another try.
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;

public class SellerShopMgmtTwoReActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView backIv;
    @BindView(R.id.radio_no)
    TextView backText;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.parking_lot)
    TextView shopMgmtClassCationName;
    @BindView(R.id.ll_ordering_time)
    EditText classCationId;
    @BindView(R.id.tv_einlass)
    TextView shopMgmtClassCationId;
    @BindView(R.id.parking_info)
    EditText classCationName;
    @BindView(R.id.tv_title)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    /**
     * Item passed in by the caller. Its BigTypeID and ID are sent unchanged with every update, so
     * only the name and serial number can be edited.
     */
    private SellerShopMgmtTwoItem mSellerShopMgmtTwoItem;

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
        // The extra is keyed by the item class's simple name, so the caller has to store it under
        // that same key.
        mSellerShopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());

        StringUtils.setTextSelection(classCationName, mSellerShopMgmtTwoItem.getSmallTypeName());
        // Concatenating with an empty string turns the serial number into text, whatever its
        // numeric type.
        classCationId.setText("" + mSellerShopMgmtTwoItem.getSerialNo());

    }

    /**
     * Shared handler for the back and save views. Back closes without saving; save validates the
     * fields and posts them.
     */
    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            smalltypeUpdate();
        }

    }

    public void smalltypeUpdate() {
        String name = classCationName.getText().toString().trim();
        String id = classCationId.getText().toString().trim();

        // Both fields were trimmed first, so input made only of spaces counts as empty and blocks
        // the request.
        if (name.equals("") || id.equals("")) {
            ToastUtils.toast(getResources().getString(com.solnevex.seller.R.string.toast_conent_not_null));
        } else {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_smalltypeUpdate");
            HttpParams params = new HttpParams();
            params.put("SmallTypeName", name);
            params.put("SerialNo", id);
            // The two IDs come from the stored item, not from the form, so the request targets the
            // same record that was opened.
            params.put("BigTypeID", mSellerShopMgmtTwoItem.getBigTypeID() + "");
            params.put("ID", mSellerShopMgmtTwoItem.getID() + "");

            NetHelper.reqPost(SellerShopMgmtTwoReActivity.this, url, params, new HttpCallback() {

                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast(SellerShopMgmtTwoReActivity.this.getString(com.solnevex.seller.R.string.toast_update_success));
                    // No result is set before finishing, so the caller gets no data back from this
                    // screen.
                    finish();
                }

                @Override
                public void onError(NetBean error) {
                    ToastUtils.toast(SellerShopMgmtTwoReActivity.this.getString(com.solnevex.seller.R.string.toast_update_fail));
                }
            }, true);
        }

    }
}
