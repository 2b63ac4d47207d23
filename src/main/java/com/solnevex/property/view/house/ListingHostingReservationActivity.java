/*
 * Lets the user book a house viewing. It shows the property name and area from the launching
 * intent, prefills the contact name and phone from the stored user, lets the user pick a time and
 * posts a booking request. limitClick handles the back, time-picker and confirm views. Confirm
 * checks time, then name, then phone, shows a toast for the first empty one, and calls
 * rentSubscribeApplyCreate only when the phone passes StringUtils.isChinaPhoneLegal. mTime, set by
 * the date callback, and mResourceId, read from the intent, are the state the request sends later.
 */
package com.solnevex.property.view.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialogUtils;

/**
 * @Description: 预约看房
 */
public class ListingHostingReservationActivity extends BaseActivity {

    @BindView(R.id.rl_review) TextView mTvName;//物业名称
    @BindView(R.id.rl_publish_time) TextView mTvArea;//物业面积
    @BindView(R.id.work_nature) TextView mTvTime;//预约时间
    @BindView(R.id.level_img) EditText mEtPerson;//预约人姓名
    @BindView(R.id.rl_denial_reason) EditText mEtTel;//联系人电话

    private ZLDateDialogUtils mDialogUtils;
    private String mResourceId;
    /**
     * Set only by the date picker callback, together with mTvTime's text, and sent as
     * look_house_time.
     */
    private String mTime;//预约看房时间

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.property_listing_hosting_reservation);
    }

    @Override
    protected void initData() {
        User user=SharedUtils.getUser(this);
        if(user!=null){
            mEtPerson.setText(user.getUser_name());
            mEtPerson.setSelection(mEtPerson.length());//指向文字结尾

            // The phone field is prefilled from the user's account value.
            mEtTel.setText(user.getUser_account());
            mEtTel.setSelection(mEtTel.length());//指向文字结尾
        }

        String name=getIntent().getStringExtra("name");
        String area=getIntent().getStringExtra("area");
        // Sent later as rent_house_resource_id; it stays null if the caller left out the extra.
        mResourceId=getIntent().getStringExtra("resource_id");

        mTvName.setText(name);
        mTvArea.setText(area+"m²");
    }

    @OnClick({R.id.tv_back, R.id.ll_time, R.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.property.R.id.tv_back) {
            finish();
        } else if (id == com.solnevex.property.R.id.ll_time) {
            // One dialog helper is created on the first tap and reused on later taps.
            if(mDialogUtils == null){
                mDialogUtils = new ZLDateDialogUtils();
            }
            mDialogUtils.getPickTime(this, "看房时间", new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(String date) {
                    mTime = date;
                    mTvTime.setText(date);
                }
            });
        } else if (id == com.solnevex.property.R.id.tv_confirm) {
            // Checks the displayed time text, which only the picker callback fills, so it passes
            // only after a time has been picked.
            if(StringUtils.isEmpty(mTvTime.getText())){
                ToastUtils.toast("请选择预约时间");
            }else if(StringUtils.isEmpty(mEtPerson.getText())){
                ToastUtils.toast("请输入预约人姓名");
            }else if(StringUtils.isEmpty(mEtTel.getText())){
                ToastUtils.toast("请输入预约人电话");
            }else{
                // A number rejected by isChinaPhoneLegal sends no request from here.
                if(StringUtils.isChinaPhoneLegal(mEtTel.getText().toString())){
                    rentSubscribeApplyCreate();
                }
            }
        }
    }

    //预约看房申请
    private void rentSubscribeApplyCreate(){
        String url = SolneVexConfig.getApiUrl("/api/rent_subscribe/RentSubscribeApplyCreate");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id",parkId);
        params.put("rent_house_resource_id",mResourceId);
        params.put("subscribe_user_name",mEtPerson.getText().toString());
        params.put("subscribe_user_tel",mEtTel.getText().toString());
        params.put("look_house_time",mTime);
        // order_type and rent_status are fixed values in every booking this screen creates.
        params.put("order_type",2);
        params.put("rent_status",0);
        // Only the success callback is overridden; on success the screen shows a toast and closes.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netReqModel) {
                ToastUtils.toast("预约成功！");
                finish();
            }
        },true);
    }
}
