/*
 * Creates a small type under the big type passed in as the "BigTypeID" extra. The more view in the
 * title bar acts as Save. It reads the name and serial number, requires both to be non-blank,
 * loads the ParkEntRoleList saved in seller shared preferences to get the company ID, and posts
 * all four values. On success it shows a toast and finishes, and the list screen reloads in its
 * onRestart.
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
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;

public class SellerShopMgmtTwoAddActivity extends BaseActivity {


    @BindView(R.id.ll_unband_wechat)
    ImageView backIv;
    @BindView(R.id.radio_no)
    TextView backText;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.tv_title)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.parking_lot)
    TextView shopMgmtClassCationName;
    @BindView(R.id.parking_info)
    EditText classCationName;
    @BindView(R.id.tv_einlass)
    TextView shopMgmtClassCationId;
    @BindView(R.id.ll_ordering_time)
    EditText classCationId;
    /**
     * Null when the launching intent has no "BigTypeID" extra, and sent unchanged as the BigTypeID
     * parameter.
     */
    private String bigTypeID;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_two_add);
    }

    @Override
    protected void initData() {

        title.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_min));
        // Turns the title bar's more view into a Save button with a selector text color.
        more.setText(getResources().getString(com.solnevex.seller.R.string.save));
        more.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));

        Intent intent = getIntent();
        bigTypeID = intent.getStringExtra("BigTypeID");
    }

    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes the form, and more submits it.
        if (view.getId()==com.solnevex.seller.R.id.back){
            this.finish();
        }else if (view.getId()==com.solnevex.seller.R.id.more){
            addGoodsSmallType();
        }
    }

    /**
     * 添加 商品 小分类
     */
    public void addGoodsSmallType() {
        // Both inputs are trimmed, so an entry of only spaces counts as empty and is rejected with
        // a toast.
        String mClassCationName = classCationName.getText().toString().trim();
        String mClassCationId = classCationId.getText().toString().trim();
        if (mClassCationName.equals("") || mClassCationId.equals("")){
            ToastUtils.toast(getResources().getString(com.solnevex.seller.R.string.toast_conent_not_null));
            return;
        }

        // The saved object replaces the field only when found, so a value loaded on an earlier tap
        // stays if the preference is later missing.
        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (object != null)
            parkEntRoleList = (ParkEntRoleList) object;

        // Without a role list the method returns without making a request.
        if (parkEntRoleList != null){
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_smalltypeCreate");
            HttpParams params = new HttpParams();
            params.put("SmallTypeName", mClassCationName);
            params.put("SerialNo", mClassCationId);
            // The company ID comes from the saved role list, not from this form.
            params.put("CompanyID", parkEntRoleList.getCompany_id());
            params.put("BigTypeID", bigTypeID);
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast(getResources().getString(com.solnevex.seller.R.string.toast_success));
                    // Finishing returns to the list screen, whose onRestart reloads page 1.
                    finish();
                }
            },true);
        }

    }
    /**
     * Cached role list for the current user, filled from shared preferences on each save attempt.
     */
    private ParkEntRoleList parkEntRoleList;



}
