/*
 * Screen for creating a new small goods type. The seller enters a name and a serial number, then
 * taps the save view. That posts both values, plus a company id, to the create endpoint, and the
 * screen closes once the post succeeds. The company id comes from a ParkEntRoleList object read
 * from SellerSpHelper preferences, keyed by that class's simple name. setRootView supplies the
 * layout, initData fills in the title bar, and clicks on the bound back and more views arrive in
 * limitClick.
 */
package com.solnevex.seller.view;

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
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;

public class SellerCEOMgmtTwoAddActivity extends BaseActivity {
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
    private String bigTypeID;
    /**
     * Assigned only when the preference lookup in addGoodsSmallType returns non-null, so a value
     * loaded by an earlier save stays in place if a later lookup finds nothing.
     */
    private ParkEntRoleList parkEntRoleList;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_two_add);
    }

    @Override
    protected void initData() {
        title.setText("添加分类");
        more.setText(getResources().getString(com.solnevex.seller.R.string.save));
        // A ColorStateList is used rather than a single color so the save text can change color
        // with the view's state, such as pressed.
        more.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        bigTypeID = getIntent().getStringExtra("BigTypeID");
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Ids are compared one by one; any other clicked view falls through and does nothing after
        // the super call.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            addGoodsSmallType();
        }
    }

    public void addGoodsSmallType() {
        // Both inputs are trimmed, so text made only of spaces becomes "" and counts as empty
        // below.
        String name = classCationName.getText().toString().trim();
        String id = classCationId.getText().toString().trim();
        // Both fields must be non-empty. For example, name "Tea" with id "" skips the request and
        // shows the content-not-null toast.
        if (!name.equals("") && !id.equals("")) {
            Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            if (object != null) {
                parkEntRoleList = (ParkEntRoleList) object;
            }
            // The request is sent only when role info is available. Without it, neither a request
            // nor a toast follows.
            if (parkEntRoleList != null) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/CreateShoppingCEOGoodsType");
                HttpParams params = new HttpParams();
                params.put("SmallTypeName", name);
                params.put("SerialNo", id);
                // Appending "" turns the company id into the string form that HttpParams.put takes
                // here.
                params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                NetHelper.reqPost(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean netBean) {
                        ToastUtils.toast(SellerCEOMgmtTwoAddActivity.this.getResources()
                                .getString(com.solnevex.seller.R.string.toast_success));
                        // Finishing only inside onSuccess keeps the screen open, with the entered
                        // text, when the post does not succeed.
                        SellerCEOMgmtTwoAddActivity.this.finish();
                    }
                }, true);
            }
        } else {
            ToastUtils.toast(getResources().getString(com.solnevex.seller.R.string.toast_conent_not_null));
        }
    }
}
