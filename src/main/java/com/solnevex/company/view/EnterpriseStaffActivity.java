/*
 * Shows one staff member's profile: name, sex, phone, email and a round avatar. initData picks the
 * data source from the launching Intent. An AddressBook or PersonnelMatters extra, keyed by this
 * class's simple name, is shown directly. Otherwise the user_id and company_id extras drive a GET
 * whose JSON reply is parsed into PersonnelMatters. Both initStaffInfo overloads fill the same
 * views and record imageUrl, which a click on the avatar later reads to open a picture viewer,
 * while a click on the phone text requests a call to the shown number.
 */
package com.solnevex.company.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.AddressBook;
import com.solnevex.company.bean.PersonnelMatters;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;

import java.io.Serializable;

public class EnterpriseStaffActivity extends BaseActivity {

    @BindView(R.id.ll_type)
    TextView mTvName;

    @BindView(R.id.white_back)
    TextView mTvSex;

    @BindView(R.id.tv_content)
    TextView mTvTel;

    @BindView(R.id.white_share)
    TextView mTvEmail;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.action_title)
    ImageView mHead;

    /**
     * Original photo URL of the shown staff member, read only by the avatar click; it stays null
     * until an initStaffInfo overload sets it, and the click does nothing while it is empty.
     */
    private String imageUrl;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.enterprise_staff);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setText("个人信息");
        // Callers must store the bean under EnterpriseStaffActivity.class.getSimpleName(); a
        // missing extra or any other type falls through to loading by id from the plain string
        // extras.
        Serializable serializable = getIntent().getSerializableExtra(EnterpriseStaffActivity.class.getSimpleName());
        if (serializable != null && serializable instanceof AddressBook) {
            AddressBook addressBook = (AddressBook) serializable;
            initStaffInfo(addressBook);
        } else if (serializable != null && serializable instanceof PersonnelMatters) {
            PersonnelMatters personnelMatters = (PersonnelMatters) serializable;
            initStaffInfo(personnelMatters);
        } else {
            String userId = getIntent().getStringExtra("user_id");
            String companyId = getIntent().getStringExtra("company_id");
            getCompanyUserDetail(userId, companyId);
        }
    }

    //获取员工详情
    private void getCompanyUserDetail(String userId, String companyId) {

        String url = SolneVexConfig.getApiUrl("/api/company_user/GetCompanyUserDetail");
        HttpParams params = new HttpParams();

        params.put("user_id", userId);
        params.put("company_id", companyId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's data string is mapped onto a single PersonnelMatters; if parsing
                // yields null, initStaffInfo's null check leaves every view untouched.
                PersonnelMatters personnelMatters = JSONObject.parseObject(result.getRepData(), PersonnelMatters.class);
                initStaffInfo(personnelMatters);
            }
        });
    }

    /**
     * 显示员工的数据
     *
     * @param addressBook 员工对象
     */
    private void initStaffInfo(AddressBook addressBook) {
        if (addressBook != null) {
            imageUrl = addressBook.getCompanyPhoto();
            mTvName.setText(addressBook.getUser_name());

            // Sex code 0 shows the man string, 1 the female string, and any other value shows the
            // literal unspecified label.
            if (addressBook.getSex() == 0) {
                mTvSex.setText(getResources().getString(com.solnevex.company.R.string.man));
            } else if (addressBook.getSex() == 1) {
                mTvSex.setText(getResources().getString(com.solnevex.company.R.string.female));
            } else {
                mTvSex.setText("保密");
            }

            mTvTel.setText(addressBook.getUser_account());
            mTvEmail.setText(addressBook.getUser_email());

            // The avatar uses a 300-size thumbnail derived from imageUrl, while imageUrl itself
            // keeps the full URL for the viewer.
            String url = SolneVexConfig.getZLThumbUrl(imageUrl, 300);
            GlideUtils.loadImageRoundIcon(this, url, mHead);
        }
    }

    private void initStaffInfo(PersonnelMatters personnelMatters) {
        if (personnelMatters != null) {
            mTvName.setText(personnelMatters.getUsername());
            // Without a user entity only the name is filled; sex, phone and email keep their
            // previous text and imageUrl keeps its prior value.
            User userEntity = personnelMatters.getUser_entity();
            if (userEntity != null) {

                if (userEntity.getSex() == 0) {
                    mTvSex.setText(getResources().getString(com.solnevex.company.R.string.man));
                } else if (userEntity.getSex() == 1) {
                    mTvSex.setText(getResources().getString(com.solnevex.company.R.string.female));
                } else {
                    mTvSex.setText("保密");
                }

                mTvTel.setText(userEntity.getUser_account());
                mTvEmail.setText(userEntity.getUser_email());

                imageUrl = userEntity.getCompanyPhoto();
            }

            // Runs even when userEntity is null, so the avatar request then uses whatever imageUrl
            // already held, null on a first load.
            String url = SolneVexConfig.getZLThumbUrl(imageUrl, 300);
            GlideUtils.loadImageRoundIcon(this, url, mHead);
        }
    }

    @Override
    @OnClick({com.solnevex.company.R.id.back, com.solnevex.company.R.id.tv_tel, com.solnevex.company.R.id.head})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.head) {
            // The viewer receives the full imageUrl, not the thumbnail, and is skipped when no
            // photo URL was recorded.
            if (!StringUtils.isEmpty(imageUrl)) {
                PicController p = new PicController(this);
                p.addImageUrl(imageUrl);
                p.start();
            }
        } else if (id == com.solnevex.company.R.id.tv_tel) {
            // The number is read back from the TextView, so the call uses exactly what
            // initStaffInfo displayed; empty text, as before data loads, is ignored.
            if (StringUtils.isNotEmpty(mTvTel.getText().toString())) {
                PermissionUtils.requestCall(this, mTvTel.getText().toString());
            }
        }
    }
}
