/*
 * Adds a family member from a name and a face photo. The photo comes from the camera or the
 * gallery through onActivityResult into mPath, and submit is enabled only while both a name and
 * mPath exist. Submitting shows a loading dialog and uploads the file. UploadHelper reports back
 * through the handler, which on success stores the returned URL and posts the name, photo URL and
 * park id to the gateway, closing the screen on success. The same dialog stays up across both
 * requests and is dismissed on upload failure, add success or add error.
 */
package com.solnevex.person.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.person.R;

import java.util.HashMap;
import java.util.Map;

public class FamilyAddMemberActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.family_add_member);
    }

    //返回
    @BindView(com.solnevex.apex.R.id.ll_unband_wechat)
    ImageView mIvBack;
    //取消
    @BindView(com.solnevex.apex.R.id.cancel_reason)
    TextView mTvBack;
    //提交
    @BindView(com.solnevex.apex.R.id.bg_advertisement)
    TextView mTvMore;
    //标题
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    //成员头像
    @BindView(com.solnevex.apex.R.id.down_load_img)
    ImageView mFeedbackImg;
    //昵称
    @BindView(R.id.give_thumbs_up_tv)
    EditText mEtName;
    //成员模板头像
    @BindView(com.solnevex.apex.R.id.ll_comment_zan)
    ImageView mIvSimple;

    /**
     * Local path of the chosen photo; null until one is picked.
     */
    private String mPath;
    /**
     * Server URL of the uploaded photo, set only in the handler's success branch.
     */
    private String mUploadUrl;
    /**
     * Created lazily on the first submit and reused afterwards.
     */
    private DialogLoading mDialog;

    /**
     * Created on the UI thread, so it runs there. It receives the upload outcome, and any what
     * other than REQUEST_UPLOADSUCCESS counts as failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS://图片上传成功
                    // The add request is chained from here, so the loading dialog stays open until
                    // its callback dismisses it.
                    mUploadUrl = (String) msg.obj;
                    addUserFamilyMember();
                    break;
                default://图片上传失败
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Bundle b = msg.getData();
                    NetBean net = (NetBean) b.getSerializable(NetBean.class.getSimpleName());
                    //如果有错误信息再弹出
                    if (net != null && net.getRepCode() != 0 && net.getRepCode() != 9999) {
                        String repMsg = net.getRepMsg();
                        ToastUtils.toast(repMsg);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Shows a sample face beside the member's own photo slot.
        GlideUtils.loadImageRoundGray(this, ZLConfig.FACE_TEMPLATE, mIvSimple);
        mTitle.setText("添加成员");
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText("取消");
        mTvBack.setTextColor(ContextCompat.getColor(this, R.color.light_black_text_selector));
        mTvMore.setText("提交");
        // Starts disabled; checkConfig enables it once a name and a photo both exist.
        mTvMore.setEnabled(false);
    }

    @Override
    protected void initWidget() {
        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Name edits re-check here; photo changes re-check from onActivityResult.
                checkConfig();
            }
        });
    }

    @OnClick({R.id.back_text, R.id.feedback_img, R.id.feedback_add, R.id.more})
    @Override
    public void limitClick(View v) {
        int id = v.getId();
        if (id == R.id.back_text) {//取消
            finish();
        } else if (id == R.id.feedback_img || id == R.id.feedback_add) {//头像、加号
            // The avatar image and the plus view open the same picker.
            showBottomDialog();
        } else if (id == R.id.more) {//提交
            uploadImages();
        }
    }

    //控制按钮
    private void checkConfig() {
        // Both are needed: a typed name with no photo keeps submit disabled. A name of spaces only
        // still counts as present.
        if (mEtName.length() > 0 && StringUtils.isNotEmpty(mPath)) {
            mTvMore.setEnabled(true);
            mTvMore.setTextColor(ContextCompat.getColor(this, R.color.blue_text_selector));
        } else {
            mTvMore.setEnabled(false);
            mTvMore.setTextColor(ContextCompat.getColor(this, R.color.unable_blue));
        }
    }

    /**
     * 显示底部 选择 弹窗
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The captured image comes back through onActivityResult.
                PermissionUtils.requestFaceCamera(FamilyAddMemberActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // REQUEST_ALBUM_OK is passed here, and the REQUEST_ALBUM_OK branch of
                // onActivityResult matches the result.
                PermissionUtils.requestMedia(FamilyAddMemberActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);

            }
        });
        dialog.show();
    }


    //上传图片
    private void uploadImages() {
        // Shown before the upload starts and left up until the handler or the add callback
        // dismisses it.
        showLoadDialog();
        UploadHelper.reqUploadFile(this, mPath, handler);
    }

    //上传图片显示dialog
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

    //添加成员
    private void addUserFamilyMember() {
        // Sends the uploaded URL, the name as typed (untrimmed) and the park id from shared
        // storage.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/userFamilyMember/addUserFamilyMember");
        Map<String, Object> params = new HashMap<>();
        params.put("facePhoto", mUploadUrl);
        params.put("memberName", mEtName.getText().toString());
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("添加成员成功！");
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Finishes without setResult, so the caller receives the default RESULT_CANCELED.
                finish();
            }

            @Override
            public void onError(NetBean e) {
                // The screen stays open so the user can retry; a retry goes through uploadImages
                // and uploads the photo again.
                super.onError(e);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned data nothing changes, and the previous photo stays selected.
        if (data != null) {
            // Camera results are accepted only with result code 5 and carry the path in the "data"
            // extra. Gallery results need RESULT_OK, and their path is resolved from the returned
            // Intent.
            if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                mPath = data.getStringExtra("data");
                GlideUtils.loadImageRoundGray(this, mPath, mFeedbackImg);
                checkConfig();

            } else if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                mPath = PermissionUtils.getImagePath(data, this);
                GlideUtils.loadImageRoundGray(this, mPath, mFeedbackImg);
                checkConfig();
            }
        }
    }
}
