/*
 * Collects a join application made of six text fields and one photo, then uploads the photo. Each
 * text row opens ShopEditNameActivity for result, using the clicked row's view id as the request
 * code, and onActivityResult compares against the same ids to decide which TextView receives the
 * returned "result" extra. The photo comes from the camera, whose file name is kept in picName
 * when the request is made, or from the gallery; either way filePath is set. After a handled
 * result isConfirm re-checks the form and enables the confirm button once everything is filled.
 * Confirm passes filePath and handler to UploadHelper, and handler closes the loading dialog and,
 * on success, opens the audit result screen.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

import java.io.File;

public class CEOJoinActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_tel)
    TextView mTvTel;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_short_name)
    TextView mTvShortName;

    @BindView(R.id.tv_position)
    TextView mTvPosition;

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * picName is set when the camera is requested and read back when the camera result arrives.
     * filePath is the local image from either source and gates isConfirm. mUploadUrl holds the
     * image address from the success message, and imageUrl is copied from it in the 372 branch.
     */
    private String picName, filePath, mUploadUrl, imageUrl;

    /**
     * Created by showLoadDialog on first use and reused after that; each handler branch dismisses
     * it if it is showing.
     */
    private DialogLoading mDialog;


    @Override
    public void setRootView() {
        setContentView(R.layout.ceo_join);
    }

    @Override
    protected void initData() {
        mTitle.setText("申请加入");
        // The button stays disabled until isConfirm sees every field and a photo path; nothing in
        // this class disables it again.
        mTvConfirm.setEnabled(false);
    }


    @OnClick({R.id.back, R.id.ll_name, R.id.ll_tel, R.id.ll_company_name, R.id.ll_short_name,
            R.id.ll_position, R.id.ll_nick_name, R.id.ll_photo, R.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();

        } else if (view.getId() == R.id.ll_name) {
            Intent intent = new Intent(this, ShopEditNameActivity.class);
            intent.putExtra("title", "联系人");
            intent.putExtra("content", mTvName.getText().toString());
            intent.putExtra("len", 6);//输入的字符数
            // viewId doubles as the request code here and in the edit branches below, and
            // onActivityResult matches requestCode against these same R.id values; "content"
            // preloads the current text and "len" caps its length, e.g. 11 for the phone number.
            startActivityForResult(intent, viewId);

        } else if (view.getId() == R.id.ll_tel) {
            Intent phoneIn = new Intent(this, ShopEditNameActivity.class);
            phoneIn.putExtra("title", "联系电话");
            phoneIn.putExtra("content", mTvTel.getText().toString());
            phoneIn.putExtra("len", 11);
            phoneIn.putExtra("input", 3); //输入类型
            startActivityForResult(phoneIn, viewId);

        } else if (view.getId() == R.id.ll_company_name) {
            Intent numIn = new Intent(this, ShopEditNameActivity.class);
            numIn.putExtra("title", "公司名称");
            numIn.putExtra("content", mTvCompanyName.getText().toString());
            numIn.putExtra("len", 100);
            startActivityForResult(numIn, viewId);

        } else if (view.getId() == R.id.ll_short_name) {
            Intent remarkIn = new Intent(this, ShopEditNameActivity.class);
            remarkIn.putExtra("title", "公司简称");
            remarkIn.putExtra("content", mTvShortName.getText().toString());
            remarkIn.putExtra("len", 20);
            startActivityForResult(remarkIn, viewId);

        } else if (view.getId() == R.id.ll_position) {
            Intent remarkIn = new Intent(this, ShopEditNameActivity.class);
            remarkIn.putExtra("title", "职位");
            remarkIn.putExtra("content", mTvPosition.getText().toString());
            remarkIn.putExtra("len", 20);
            startActivityForResult(remarkIn, viewId);

        } else if (viewId == R.id.ll_nick_name) {
            Intent remarkIn = new Intent(this, ShopEditNameActivity.class);
            remarkIn.putExtra("title", "您喜欢的称呼");
            remarkIn.putExtra("content", mTvNickName.getText().toString());
            remarkIn.putExtra("len", 20);
            startActivityForResult(remarkIn, viewId);

        } else if (viewId == R.id.ll_photo) {
            // The photo row opens a chooser instead of an editor; its result comes back under
            // REQUEST_CAMERA or REQUEST_CODE_CHOOSE.
            showBottomDialog();

        } else if (viewId == R.id.tv_confirm) {
            // Reachable only after isConfirm has enabled the button, so filePath is non-empty by
            // the time it is uploaded.
            uploadImages();

        }
    }

    /**
     * 选择上传图片弹出框
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // onActivityResult rebuilds the photo path from SDCardUtils.PHOTOPATH and this
                // returned name, so the two must refer to the same file.
                picName = PermissionUtils.requestCamera(CEOJoinActivity.this, "join_ceo");

            }
        });

        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The picked image returns under REQUEST_CODE_CHOOSE and is turned into a file
                // path in onActivityResult.
                PermissionUtils.requestImage(CEOJoinActivity.this, 1, ZLConstants.REQUEST_CODE_CHOOSE);

            }
        });
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // For example, the path is PHOTOPATH, a separator, then the name stored by
            // requestCamera. This branch does not depend on data, so it calls isConfirm itself
            // instead of relying on the check at the end of the data block.
            filePath = SDCardUtils.PHOTOPATH + File.separator + picName;

            GlideUtils.loadImageRoundGray(this, filePath, mIvPhoto);
            isConfirm();
        }
        //图库选图或编辑页面返回
        if (data != null) {
            String result = data.getStringExtra("result");
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                filePath = PermissionUtils.getImagePath(data, this);
                GlideUtils.loadImageRoundGray(this, filePath, mIvPhoto);

            } else if (requestCode == R.id.ll_name) {
                mTvName.setText(result);

            } else if (requestCode == R.id.ll_tel) {
                mTvTel.setText(result);

            } else if (requestCode == R.id.ll_company_name) {
                mTvCompanyName.setText(result);

            } else if (requestCode == R.id.ll_short_name) {
                mTvShortName.setText(result);

            } else if (requestCode == R.id.ll_position) {
                mTvPosition.setText(result);

            } else if (requestCode == R.id.ll_nick_name) {
                mTvNickName.setText(result);

            }
            // This re-check covers results that carry an intent.
            isConfirm();
        }

    }

    /**
     * Enables and restyles the confirm button only when all six TextViews and filePath are
     * non-empty according to StringUtils.isNotEmpty. If any of them is blank it leaves the button
     * as it is, so it never turns the button back off.
     */
    private void isConfirm() {
        if (StringUtils.isNotEmpty(mTvName.getText()) && StringUtils.isNotEmpty(mTvTel.getText())
                && StringUtils.isNotEmpty(mTvCompanyName.getText()) && StringUtils.isNotEmpty(mTvShortName.getText())
                && StringUtils.isNotEmpty(mTvPosition.getText())    && StringUtils.isNotEmpty(mTvNickName.getText())
                && StringUtils.isNotEmpty(filePath)

                ) {
            mTvConfirm.setBackgroundResource(R.drawable.blue_shape_selector);
            mTvConfirm.setEnabled(true);
        }
    }


    /**
     * The result of the upload comes back through handler. The loading dialog is shown right after
     * the request starts and is closed by every handler branch.
     */
    private void uploadImages() {
        //先图片上传，然后获得图片地址
        UploadHelper.reqUploadFile(this, filePath, handler);

        showLoadDialog();
    }


    /**
     * 图片上传返回处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // On success msg.obj must be the uploaded image address as a String, or the cast
                // fails.
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    ToastUtils.toast("上传图片成功");
                    mUploadUrl = (String) msg.obj;
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    //开启审核结果页面
                    startActivity(new Intent(mActivity, CEOJoinAuditResultActivity.class));

                    break;

                // Copies the stored mUploadUrl into imageUrl and shows it in the photo view, so it
                // depends on an earlier success message having set mUploadUrl.
                case 372:

                    imageUrl = mUploadUrl;
                    GlideUtils.loadImageRoundGray(CEOJoinActivity.this, mUploadUrl, mIvPhoto);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;

                // Any other message code only closes the loading dialog and leaves the form and
                // the confirm button as they were.
                default:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * The dialog is built once and reused across uploads; touches outside it don't close it, so it
     * stays until handler dismisses it.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

}
