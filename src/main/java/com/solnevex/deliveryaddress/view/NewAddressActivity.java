/*
 * Shows a form for one delivery address and saves it to the server, creating a new record or
 * updating the one passed in the "address" extra. initData fills the form from that extra, the
 * region picker dialog reports its choice through onSuccess, and the switch callback keeps
 * isDefault in step with the switch. On save, limitClick runs doIsEmpty and then createAddress or
 * updateAddress. Each of those posts the form and passes the handler with a message code; the
 * handler maps that code to a success toast and closes the screen. The region parts are shared in
 * mProvince, mCity and mArea between loading, the picker and the request.
 */
package com.solnevex.deliveryaddress.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.deliveryaddress.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.fragment.AddressDialogFragment;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 新建或编辑地址
 */

public class NewAddressActivity extends BaseFragmentActivity implements AddressDialogFragment.CloseCallBack, SwitchButton.OnCheckedChangeListener {

    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    TextView mMore;

    @BindView(R.id.progressBar)
    EditText mEtName;
    @BindView(R.id.originalLayout)
    EditText mEtPhone;
    @BindView(R.id.button_apply)
    TextView mAdrArea;
    @BindView(R.id.container)
    EditText mAdrUnit;
    @BindView(R.id.empty_view_content)
    SwitchButton mSwitchView;

    /**
     * Address being edited; null means the screen creates a new address, and this decides between
     * createAddress and updateAddress on save.
     */
    private AddressBean mAddress;
    private AddressDialogFragment mDialogFragment;
    /**
     * Region parts, filled by splitting the saved comma list or by the picker; each may stay null
     * when the list is short or nothing was picked, and null or empty parts are left out of the
     * request.
     */
    private String mProvince, mCity, mArea;


    /**
     * Mirrors the default switch; read when building the request, where true is sent as IsDefault
     * 1 and false as 0.
     */
    private boolean isDefault = false;

    /**
     * Only the create and update codes close the screen; any other what is ignored, so the form
     * stays open.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.SHOPPING_ADDRESSCREATE:
                    ToastUtils.toast("新增地址成功！");
                    finish();
                    break;
                case ZLConstants.SHOPPING_ADDRESSUPDATE:
                    ToastUtils.toast("修改地址成功！");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.new_delivery_address);
    }

    @Override
    protected void initData() {
        // Starts with the add texts; the title changes to the update text only when a valid
        // address extra is present.
        mTitle.setText(getResources().getString(R.string.add_delivery_address));
        mMore.setText(getResources().getString(R.string.save));
        mMore.setEnabled(true);
        mMore.setTextColor(ContextCompat.getColor(this, R.color.blue_text_selector));
        Serializable serializable = getIntent().getSerializableExtra("address");
        // An extra of another type is ignored, and the screen behaves as create mode.
        if (serializable != null && serializable instanceof AddressBean) {
            mAddress = (AddressBean) serializable;
            //更新地址信息
            initView();
            mTitle.setText(getResources().getString(R.string.up_delivery_address));

        }
        //选择默认地址
        mSwitchView.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mEtName.setText(mAddress.getContacts());
        // Puts the cursor at the end of the loaded name.
        mEtName.setSelection(mEtName.length());
        mEtPhone.setText(mAddress.getContactTel());
        String area = mAddress.getContactAdd_Area();
        if (StringUtils.isNotEmpty(area)) {
            // Example: "A,B,C" gives province A, city B and area C, and the label shows "ABC";
            // "A,B" leaves mArea unset.
            List<String> stringList = StringUtils.splitByComma(area);
            if (stringList.size() > 0) {
                mProvince = stringList.get(0);
            }
            if (stringList.size() > 1) {
                mCity = stringList.get(1);
            }
            if (stringList.size() > 2) {
                mArea = stringList.get(2);
            }
            area = area.replace(",", "");
            mAdrArea.setText(area);
        }
        // Street and unit are shown joined in one field; on save the whole text goes to
        // ContactAdd_Street and the unit is sent empty.
        mAdrUnit.setText(mAddress.getContactAdd_Street() + mAddress.getContactAdd_Unit());
        // Any nonzero IsDefault counts as default.
        if (mAddress.getIsDefault() == 0) {
            isDefault = false;
            mSwitchView.setChecked(false);
        } else {
            isDefault = true;
            mSwitchView.setChecked(true);
        }

    }

    @OnClick({R.id.back, R.id.more, R.id.rl_location})
    @Override
    public void limitClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // The base handler runs first in every branch; only then is the screen closed, the
            // form saved or the picker shown.
            super.limitClick(v);
            finish();
        } else if (id == R.id.more) {
            super.limitClick(v);
            //保存地址
            if (!doIsEmpty()) {
                if (mAddress == null) {
                    createAddress();
                } else {
                    updateAddress();
                }
            }
        } else if (id == R.id.rl_location) {
            // 选择所在地区
            super.limitClick(v);
            showDialog();
        }
    }

    //校验数据.返回true为数据为空或不合法
    private boolean doIsEmpty() {
        // Checks run in order and stop at the first failure, so at most one toast appears per tap;
        // true means do not save.
        String name = mEtName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.toast("收货人不能为空！");
            return true;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.toast("手机号码不能为空！");
            return true;
        } else if (!StringUtils.isChinaPhoneLegal(mEtPhone.getText().toString().trim())) {
            return true;
        }
        String adrArea = mAdrArea.getText().toString().trim();
        if (StringUtils.isEmpty(adrArea)) {
            ToastUtils.toast("所在地区不能为空！");
            return true;
        }
        String adrUnit = mAdrUnit.getText().toString().trim();
        if (StringUtils.isEmpty(adrUnit)) {
            ToastUtils.toast("详细地址不能为空！");
            return true;
        }
        return false;
    }

    //新增收货地址
    private void createAddress() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/shopping_addressCreate");
        // Joins the region parts with commas and skips empty ones; with province A, no city and
        // area C the result is "A,C".
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(mProvince)) {
            stringBuilder.append(mProvince);
        }
        if (StringUtils.isNotEmpty(mCity)) {
            stringBuilder.append(",").append(mCity);
        }
        if (StringUtils.isNotEmpty(mArea)) {
            stringBuilder.append(",").append(mArea);
        }
        HttpParams params = new HttpParams();
        params.put("Contacts", mEtName.getText().toString());
        params.put("ContactTel", mEtPhone.getText().toString());
        params.put("ContactAdd_Area", stringBuilder.toString());
        params.put("ContactAdd_Street", mAdrUnit.getText().toString());
        params.put("ContactAdd_Unit", "");
        // Gender, latitude and longitude are sent as fixed zeros.
        params.put("Gender", 0);
        params.put("lat", 0);
        params.put("lng", 0);
        if (isDefault) {
            params.put("IsDefault", 1);   //是否设为默认 是
        } else {
            params.put("IsDefault", 0);   //是否设为默认 否
        }
        NetHelper.reqPost(this, url, params, handler, ZLConstants.SHOPPING_ADDRESSCREATE);
    }

    //修改收货地址
    private void updateAddress() {
        // limitClick reaches this method only when mAddress is set; the check guards any other
        // caller.
        if (null != mAddress) {
            StringBuilder stringBuilder = new StringBuilder();
            if (StringUtils.isNotEmpty(mProvince)) {
                stringBuilder.append(mProvince);
            }
            if (StringUtils.isNotEmpty(mCity)) {
                stringBuilder.append(",").append(mCity);
            }
            if (StringUtils.isNotEmpty(mArea)) {
                stringBuilder.append(",").append(mArea);
            }

            String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/shopping_addressUpdate");
            HttpParams params = new HttpParams();
            params.put("ContactAdd_Area", stringBuilder.toString());
            params.put("ContactAdd_Street", mAdrUnit.getText().toString());
            params.put("ContactAdd_Unit", "");
            params.put("Contacts", mEtName.getText().toString());
            params.put("ContactTel", mEtPhone.getText().toString());
            params.put("Gender", 0);
            params.put("lat", 0);
            params.put("lng", 0);
            // The ID tells the server which record to change; it is the only field the create
            // request lacks.
            params.put("ID", mAddress.getID());
            if (isDefault) {
                params.put("IsDefault", 1);   //是否设为默认 是
            } else {
                params.put("IsDefault", 0);   //是否设为默认 否
            }
            NetHelper.reqPost(this, url, params, handler, ZLConstants.SHOPPING_ADDRESSUPDATE);
        }
    }

    //加载省市区
    private void showDialog() {
        // The dialog is built once and reused on later taps, with this activity kept as its close
        // callback.
        if (mDialogFragment == null) {
            mDialogFragment = AddressDialogFragment.getInstance();
            mDialogFragment.setCloseCallBack(this);
        }
        mDialogFragment.showDialog(getSupportFragmentManager());
        //补充已有地址信息
        if (null != mAddress && StringUtils.isEmpty(mAddress.getContactAdd_Unit()) && StringUtils.isEmpty(mProvince)) {
            List<String> stringList = StringUtils.splitByComma(mAddress.getContactAdd_Area());
            if (stringList.size() > 0) {
                mProvince = stringList.get(0);
            }
            if (stringList.size() > 1) {
                mCity = stringList.get(1);
            }
            if (stringList.size() > 2) {
                mArea = stringList.get(2);
            }
        }
        // Hands the current parts to the dialog under the province, city and area keys; any of
        // them may be null.
        Bundle dialog = new Bundle();
        dialog.putString("province", mProvince);
        dialog.putString("city", mCity);
        dialog.putString("area", mArea);

        mDialogFragment.setArguments(dialog);
    }

    @Override
    public void onSuccess(String adrProvince, String adrCity, String adrArea, String adrId) {

        // Null parts keep their earlier values; the shown text joins the given parts with no
        // separators, while requests later join the stored parts with commas.
        StringBuilder stringBuilder = new StringBuilder();
        if (adrProvince != null) {
            mProvince = adrProvince;
            stringBuilder.append(adrProvince);
        }
        if (adrCity != null) {
            mCity = adrCity;
            stringBuilder.append(adrCity);
        }
        if (adrArea != null) {
            mArea = adrArea;
            stringBuilder.append(adrArea);
        }
        // If all three parts are null, the label and the address are left unchanged.
        if (!StringUtils.isEmpty(stringBuilder.toString())) {
            mAdrArea.setText(stringBuilder.toString());
            if (mAddress != null) {
                mAddress.setContactAdd_Unit(stringBuilder.toString());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity goes away.
        if (mDialogFragment != null && mDialogFragment.isShowing()) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        isDefault = isChecked;
    }
}
