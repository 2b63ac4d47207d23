/*
 * Lets the user upload or replace their face photo, then runs a chain of network steps that a
 * single Handler drives. Tapping the photo or the add button first shows a face-recognition
 * agreement web dialog when no photo is stored. It then requests the camera, and the captured path
 * comes back through onActivityResult. The path is uploaded, the resulting URL is checked by a GET
 * request, and a POST then saves it to the user's profile. Each reply arrives as a Handler message
 * whose what code selects the next step, and mUploadUrl carries the uploaded URL between steps. On
 * success the new photo is shown and written to the locally stored user.
 */
package com.solnevex.door.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

@Route(path = "/door_pic/home")
public class DoorFaceUpActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sen_txt)
    ImageView mFeedbackImg;
    @BindView(R.id.ll_edit_comment)
    ImageView mFeedbackAdd;
    @BindView(R.id.is_mine)
    ImageView mIvSimple;
    /**
     * Set from the upload reply and read by the feature check, the profile update and the success
     * branch; each new upload overwrites it.
     */
    private String mUploadUrl;
    /**
     * The loading dialog is created on first use and reused by later uploads.
     */
    private DialogLoading mDialog;
    private User mUser;
    /**
     * Replies from UploadHelper and NetHelper both arrive here, so every what code used by those
     * calls needs its own branch.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Once the upload finishes, msg.obj holds the uploaded file URL. It is stored
                // before checkFaceFeature runs, because that method reads the field.
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    //图片上传成功
                    mUploadUrl = (String) msg.obj;
                    checkFaceFeature();
                    break;
                // A reply tagged CHECKFACEFEATURE starts the profile update, which reuses the same
                // URL.
                case ZLConstants.CHECKFACEFEATURE:
                    userCompanyphotoUpdate();
                    break;
                // This is the last step. The loading dialog is dismissed only here or in the
                // default branch, so it stays visible across the whole chain.
                case ZLConstants.USERCOMPANYPHOTO_UPDATE:
                    ToastUtils.toast("照片更新成功！");
                    GlideUtils.loadImageRoundGray(DoorFaceUpActivity.this, mUploadUrl, mFeedbackImg);
                    // Saving the updated user makes initData show change mode with this photo the
                    // next time the screen opens.
                    if (mUser != null) {
                        mUser.setCompanyPhoto(mUploadUrl);
                        SharedUtils.putUserToSP(DoorFaceUpActivity.this, mUser);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                // Any other what code is treated as a failure reply: the loading dialog closes and
                // a toast shows the message from the NetBean stored under its simple class name,
                // unless the rep code is 0 or 9999.
                default:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Bundle data = msg.getData();
                    NetBean netBean = (NetBean) data.getSerializable(NetBean.class.getSimpleName());
                    if (netBean != null && netBean.getRepCode() != 0 && netBean.getRepCode() != 9999) {
                        String repMsg = netBean.getRepMsg();
                        ToastUtils.toast(repMsg);
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_face_up);
    }

    @Override
    protected void initData() {
        // With no stored user, the title and add button keep their layout state. A stored photo
        // switches the screen to change mode, shows the add button and loads the current photo.
        mUser = SharedUtils.getUser(this);
        if (mUser != null) {
            if (StringUtils.isEmpty(mUser.getCompanyPhoto())) {
                mTitle.setText("人脸照片上传");
                mFeedbackAdd.setVisibility(View.GONE);
            } else {
                mTitle.setText("人脸照片更改");
                mFeedbackAdd.setVisibility(View.VISIBLE);
                GlideUtils.loadImageRoundGray(this, mUser.getCompanyPhoto(), mFeedbackImg);
            }
        }
        //加载人脸识别注意事项模板
        GlideUtils.loadImageRoundGray(this, ZLConfig.FACE_TEMPLATE, mIvSimple);
    }

    @Override
    @OnClick({R.id.back, R.id.feedback_img, R.id.feedback_add})
    public void limitClick(View v) {
        // The photo and the add button both enter the same agreement-then-camera flow.
        int id = v.getId();
        if (id == com.solnevex.door.R.id.back) {
            finish();
        } else if (id == com.solnevex.door.R.id.feedback_img) {
            checkAgreementUrl();
        } else if (id == com.solnevex.door.R.id.feedback_add) {
            checkAgreementUrl();
        }
    }

    /**
     * Does nothing without a user. The agreement dialog appears only when no photo is stored yet;
     * its confirm button dismisses it and then continues to the camera.
     */
    private void checkAgreementUrl() {
        if (mUser == null) {
            return;
        }
        String companyPhoto = mUser.getCompanyPhoto();
        if (StringUtils.isEmpty(companyPhoto)) {
            //未上传过照片时先展示人脸识别协议
            ZLBaseDialog dialog = new ZLBaseDialog(this).builderWebTipDialog();
            dialog.setTitle("人脸识别协议");
            dialog.loadUrl(SolneVexConfig.getAgreementUrl("user_face_protocol"));
            dialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestCamera();
                }
            });
            dialog.show();
        } else {
            requestCamera();
        }
    }

    /**
     * The captured image comes back later through onActivityResult, not as a return value here.
     */
    private void requestCamera() {
        if (mUser != null) {
            //返回值onActivityResult
            PermissionUtils.requestFaceCamera(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQUEST_CAMERA request with result code 5 is accepted; the image path travels in
        // the "data" string extra.
        if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
            if (data != null) {
                //获取返回的值
                String path = data.getStringExtra("data");
                uploadImages(path);
            }
        }
    }

    /**
     * The upload starts before the loading dialog is shown. Its reply reaches the handler as
     * REQUEST_UPLOADSUCCESS or as a failure code.
     */
    private void uploadImages(String path) {
        //上传图片的方法
        UploadHelper.reqUploadFile(this, path, handler);
        //显示加载中
        showLoadDialog();
    }

    /**
     * Outside touches do not cancel the loading dialog, so only the handler branches close it.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.door.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

    /**
     * Sends the stored upload URL as faceurl; the reply returns to the handler tagged
     * CHECKFACEFEATURE.
     */
    private void checkFaceFeature() {
        String url = SolneVexConfig.getApiUrl("/api/face_terminalbeat/checkFaceFeature");
        HttpParams params = new HttpParams();
        params.put("faceurl", mUploadUrl);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.CHECKFACEFEATURE);
    }

    /**
     * Takes user_id from a freshly read stored user instead of mUser, and tags the reply
     * USERCOMPANYPHOTO_UPDATE.
     */
    private void userCompanyphotoUpdate() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateFacePhoto");
        HttpParams params = new HttpParams();
        params.put("user_id", SharedUtils.getUser(this).getUser_id());
        params.put("CompanyPhoto", mUploadUrl);
        NetHelper.reqPost(this, url, params, handler, ZLConstants.USERCOMPANYPHOTO_UPDATE);
    }
}
