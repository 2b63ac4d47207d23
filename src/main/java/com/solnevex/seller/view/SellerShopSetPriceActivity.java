/*
 * Lets a seller edit one shop price, either the starting price or the delivery fee depending on
 * the integer "type" extra, and posts it to the mall business update endpoint. initData reads the
 * type and the current price, initWidget wires the save-button toggle and the decimal input
 * filter, and limitClick handles back and save. The launching Intent is kept in a field and handed
 * back through setResult, so the caller reads the price under the key equal to this class's simple
 * name.
 */
package com.solnevex.seller.view;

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

public class SellerShopSetPriceActivity extends BaseActivity {

    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.relative_title)
    EditText mEditName;
    @BindView(R.id.admission_time)
    TextView mMore;
    Intent intent;
    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    /**
     * 1 selects the starting-price labels and the Startprice parameter; any other value selects
     * the delivery-fee labels and DeliveryFee.
     */
    private int type=1;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_action_ed_template_one);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        intent=getIntent();
        // A missing extra leaves type at its default of 1.
        type=intent.getIntExtra("type",1);
        if(intent!=null){
            if(type==1){
                mTitle.setText("起送价");
                mEditName.setHint("请输入起送价");
            }else{
                mTitle.setText("配送费");
                mEditName.setHint("请输入配送费");
            }
            // The current price arrives under this class's simple name, the same key the save path
            // writes back.
            String price=intent.getStringExtra(SellerShopSetPriceActivity.class.getSimpleName());
            mEditName.setText(price);
            // Save starts enabled only when a price is prefilled, matching the rule the text
            // watcher applies on every later edit.
            if(price.length()>0){
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
            }else{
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
                // Runs on every edit, so clearing the field greys out and disables save again.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
                    mMore.setEnabled(false);
                }

            }
        });
        // Numeric keyboard that also allows a decimal point.
        mEditName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEditName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "." typed at position 0 with nothing replaced is rewritten as "0." followed by
                // the existing text, and the caret is placed after the point.
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    mEditName.setText("0" + source + dest);
                    mEditName.setSelection(2);
                }
                // Once two decimals exist, edits near the end are dropped: for "1.25" (dot at 1,
                // 4-1=3>2), typing at dstart 4 gives 4-4=0<3 and returns "", while typing at
                // dstart 0 gives 4 and is allowed.
                if (dest.toString().indexOf(".") != -1
                        && (dest.length() - dest.toString().indexOf(".") > 2)
                        && dest.length() -  dstart < 3) {
                    return "";
                }
                // Returning null accepts the typed text unchanged.
                return null;
            }
        }});
        // Moves the caret to the end of any prefilled price.
        mEditName.setSelection(mEditName.getText().toString().length());
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Returns RESULT_OK with the launch intent, whose price extra is the original one
            // unless a save attempt has already overwritten it.
            setResult(RESULT_OK,intent);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // The company id sent with the update comes from the role list cached in seller
            // preferences.
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper
                .getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url= SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateMallBussinessInfo");
            String txt= StringUtils.hold2Decimal(mEditName.getText().toString());
            // Amounts above 9999999 are refused with a toast and no request is sent.
            if(Double.parseDouble(txt)>9999999){
                ToastUtils.toast("金额过大");
            }else {
                // Written before the request, so the intent holds the new price even if the post
                // fails.
                intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(),txt);
                HttpParams params=new HttpParams();
                if(type==1){
                    params.put("Startprice",""+txt);
                }else{
                    params.put("DeliveryFee",""+txt);
                }
                params.put("CompanyID",""+parkEntRoleList.getCompany_id());
                NetHelper.reqPost(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean t) {
                        ToastUtils.toast("已保存");
                        if(type==1){
                            // Result codes 11 and 22 tell the caller which of the two prices was
                            // saved.
                            setResult(11,intent);
                            finish();
                        }else{
                            setResult(22,intent);
                            finish();
                        }

                    }

                }, true);
            }
        }
    }
    /**
     * Opens the soft keyboard for the price field when it is visible, otherwise closes it; called
     * at the end of initData.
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
        // Closes the keyboard tied to the price field before the activity is torn down.
        KeyBoardUtils.closeKeybord(mEditName, this);
        super.onDestroy();
    }
}
