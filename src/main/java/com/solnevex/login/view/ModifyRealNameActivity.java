/*
 * Lets the user submit a real name and ID card number for verification. The submit button is
 * enabled only while both fields have text, and it posts them to the CreditAntifraudVerify API. On
 * success the screen closes, the cached User gets the name, ID number and authenticated flag and
 * is saved, and RealNameAuthResultActivity opens. On error that result screen opens with the
 * server message in the "result" extra. A Handler also drives a photo upload: a file-path message
 * starts UploadHelper, and its success message makes updatephoto save the returned URL on the
 * server and in the cached User.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.CleanEditText;

@Route(path = "/modify/real_name")
public class ModifyRealNameActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    CleanEditText mName;
    @BindView(R.id.id_num)
    CleanEditText mIDNum;
    @BindView(R.id.submit_authentication)
    TextView mSubmitAuthentication;
    private User mUser;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper, where touching views and starting activities is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // obj is cast to String. If the cast fails, the exception is printed and
                    // swallowed, so updatephoto is simply not called.
                    try {
                        String headUrl = (String) msg.obj;
                        updatephoto(headUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A message with what 342 carries a local file path in obj. This branch has no try
                // block, so a non-String obj would throw out of handleMessage.
                case 342:
                    //上传图片
                    String filePath = (String) msg.obj;
                    // This handler is passed to UploadHelper, so the upload's reply comes back
                    // through the REQUEST_UPLOADSUCCESS branch above.
                    uploadImage(filePath);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_realname);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        // The activity itself is the watcher for both fields, so an edit in either one
        // re-evaluates the submit button.
        mName.addTextChangedListener(this);
        mIDNum.addTextChangedListener(this);
        // Read once here. creditAntifraudVerify and updatephoto change this same object and write
        // it back, and each skips its user update when it is null.
        mUser = SharedUtils.getUser(this);
    }

    @OnClick({R.id.back, R.id.submit_authentication, R.id.look_for})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            // 返回
            AppManager.finishActivity(ModifyRealNameActivity.class);
        } else if (v.getId() == R.id.submit_authentication) {
            // 提交认证
            creditAntifraudVerify();
        } else if (v.getId() == R.id.look_for) {
            // 查看详情
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "详情");
            // The park id is appended to the agreement URL as a pid parameter joined with "&", so
            // the page is specific to the current park.
            String url = SolneVexConfig.getAgreementUrl("real_name_authentication");
            String park_id = SharedUtils.getParkId(this);
            url += "&pid=" + park_id;
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change in either field, keeping the button state in step with
        // the current text.
        confirmToSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void confirmToSubmit() {
        // Only length is tested, so any content counts. For example, name "Li" with an empty ID
        // field leaves the button disabled with the unable background, while a single space in
        // each field enables it.
        if (mName.length() > 0 && mIDNum.length() > 0) {
            mSubmitAuthentication.setEnabled(true);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_shape_selector);
        } else {
            mSubmitAuthentication.setEnabled(false);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_unable_shape);
        }
    }

    private void creditAntifraudVerify() {
        String url = SolneVexConfig.getApiUrl("/api/Ali/CreditAntifraudVerify");
        HttpParams params = new HttpParams();
        params.put("user_name", mName.getText().toString());
        params.put("id_card_no", mIDNum.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // finish() only marks the activity to close; the code below still runs and can
                // start the result screen from this context. If mUser is null, nothing is saved
                // and no result screen opens, so the user just leaves the form.
                finish();
                if (mUser != null) {
                    mUser.setId_card_no(mIDNum.getText().toString());
                    mUser.setUser_name(mName.getText().toString());
                    // 认证成功状态
                    mUser.setIs_authentication(true);
                    // The result screen reads the user from SharedUtils, so it must be saved
                    // before that activity starts for the success branch to show.
                    SharedUtils.putUserToSP(mActivity, mUser);
                    startActivity(new Intent(ModifyRealNameActivity.this, RealNameAuthResultActivity.class));
                }
            }

            @Override
            public void onError(NetBean error) {
                // The error path does not finish, so the form stays under the result screen, and a
                // finish there returns the user to it. The server message becomes the failure
                // reason shown.
                String repMsg = error.getRepMsg();
                Intent intent = new Intent(mActivity, RealNameAuthResultActivity.class);
                intent.putExtra("result", repMsg);
                startActivity(intent);
            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, true);
    }

    private void uploadImage(String pirPath) {// 上传图片
        UploadHelper.reqUploadFile(this, pirPath, handler);
    }


    /**
     * Runs only when a cached user exists, since user_id comes from it. Server errors are ignored,
     * and the local photo is changed only after the server accepts the new URL.
     */
    private void updatephoto(final String headUrl) {
        if (mUser != null) {
            String url = SolneVexConfig.getApiUrl("/api/registeruser/updatephoto");
            HttpParams params = new HttpParams();
            params.put("Photo", headUrl);
            params.put("user_id", mUser.getUser_id());
            NetHelper.reqPost(this, url, params, new HttpCallback() {

                @Override
                public void onSuccess(NetBean result) {
                    mUser.setPhoto(headUrl);
                    SharedUtils.putUserToSP(mActivity, mUser);
                }

                @Override
                public void onError(NetBean error) {

                }

                @Override
                public void onNetConned(NetBean error) {

                }
            },  false);
        }
    }
}
