/*
 * Collects a RenovationUser's name, work nature and three images taken by camera or picked from
 * the gallery, uploads the images, and returns the filled object to the caller. The text watchers
 * and onActivityResult write into mRenoUser and pathNames, and each change re-runs
 * setEnableConfim. As a result, the confirm button is usable only when both texts and all three
 * images are present. Confirm builds an ordered list from pathNames and passes it to UploadHelper
 * together with the handler. The handler's success branch copies the returned URLs into mRenoUser
 * by position, then finishes with RESULT_OK and the extra "renoUser".
 */
package com.solnevex.property.view.renovation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.property.bean.RenovationUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenovationCardApplyAddActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    ImageView mPositivePhoto;
    @BindView(com.solnevex.property.R.id.rv_content)
    ImageView mOtherPhoto;
    @BindView(R.id.black_back)
    ImageView mPhoto;
    @BindView(R.id.ll_top)
    EditText mEtName;
    @BindView(R.id.tv_num)
    EditText mWorkNature;
    @BindView(R.id.item_add_car)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    private RenovationUser mRenoUser;
    /**
     * The camera request codes double as the pathNames keys 1 to 3. onActivityResult maps the
     * gallery codes 4 to 6 back onto those keys, so each image slot holds one path, from whichever
     * source filled it last.
     */
    private static final int REQUEST_CODE_POSITIVE = 1;
    private static final int REQUEST_CODE_OTHER = 2;
    private static final int REQUEST_CODE_PHOTO = 3;
    private static final int REQUEST_CODE_GALLERY_POSITIVE = 4;
    private static final int REQUEST_CODE_GALLERY_OTHER = 5;
    private static final int REQUEST_CODE_GALLERY_PHOTO = 6;
    /**
     * Camera entries are stored as a full path in onActivityResult once a picture is taken.
     * Gallery entries hold the full path at once.
     */
    private Map<Integer, String> pathNames = new HashMap<>();
    /**
     * Holds the file name from the latest camera request. One value serves all three camera codes,
     * so a camera result is paired with whichever name was requested last.
     */
    private String mPicName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_renovation_card_apply_add);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // msg.obj holds the uploaded URLs in the order of the list sent by
                    // uploadImages: index 0 is the positive photo, 1 the other photo and 2 the
                    // photo. For example, a list of two fills only the first two fields and leaves
                    // the finish check false.
                    List<String> resultPaths = (List<String>) msg.obj;
                    for (int i = 0; i < resultPaths.size(); i ++) {
                        String uploadUrl = resultPaths.get(i);
                        switch (i) {
                            case 0:
                                mRenoUser.setIdentity_img_positive(uploadUrl);
                                break;
                            case 1:
                                mRenoUser.setIdentity_img(uploadUrl);
                                break;
                            case 2:
                                mRenoUser.setUser_img(uploadUrl);
                                break;
                        }
                    }
                    // Finishes only when all three URLs are non-empty; otherwise this branch
                    // leaves the loading dialog showing.
                    if (IsUploadSuccess()) {
                        mDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("renoUser", mRenoUser);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    // Any other message code closes the dialog and reads the NetBean stored in the
                    // bundle under its simple class name.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Bundle data = msg.getData();
                    NetBean netBean = (NetBean) data.getSerializable(NetBean.class.getSimpleName());
                    if (netBean != null) {
                        int repCode = netBean.getRepCode();
                        // Codes 0 and 9999 produce no toast; every other code shows the response
                        // message.
                        if (repCode != 0x00 && repCode != 9999) {
                            String repMsg = netBean.getRepMsg();
                            ToastUtils.toast(repMsg);
                        }
                    }
                    break;
            }
        }

    };
    private DialogLoading mDialog;

    @Override
    protected void initData() {
        title.setText(getString(com.solnevex.property.R.string.property_renovation_card_txt));
        more.setText(getString(com.solnevex.property.R.string.comfirm));
        more.setVisibility(View.VISIBLE);
        // Starts disabled and grey; only setEnableConfim turns it on.
        more.setEnabled(false);
        more.setTextColor(getResources().getColor(com.solnevex.property.R.color.unable_blue));
        mRenoUser = new RenovationUser();
        // Each text change copies the text into mRenoUser and re-checks the button, so nothing has
        // to read the fields at submit time.
        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRenoUser.setUser_name(s.toString());
                setEnableConfim();
            }
        });
        mWorkNature.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRenoUser.setWork_nature(s.toString());
                setEnableConfim();
            }
        });
    }

    @Override
    @OnClick({R.id.positive_photo, R.id.other_photo, R.id.photo, R.id.back, R.id.more})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.positive_photo) {
            showBottomDialog(REQUEST_CODE_POSITIVE,REQUEST_CODE_GALLERY_POSITIVE);
        } else if (view.getId() == com.solnevex.property.R.id.other_photo) {
            showBottomDialog(REQUEST_CODE_OTHER,REQUEST_CODE_GALLERY_OTHER);
        } else if (view.getId() == com.solnevex.property.R.id.photo) {
            showBottomDialog(REQUEST_CODE_PHOTO,REQUEST_CODE_GALLERY_PHOTO);
        } else if (view.getId() == com.solnevex.property.R.id.more) {
           uploadImages();
        }
    }

    private void showBottomDialog(final int request_code,final int gallery_code) {
        // A bottom sheet with two choices. Each choice dismisses the sheet before starting its
        // request, and the result comes back to onActivityResult with the given code.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.property.R.string.take_photo),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        requestCamera(request_code);
                    }
                });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.property.R.string.gallery),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        PermissionUtils.requestImage(mActivity, 1, gallery_code);
                    }
                });
        dialog.show();
    }

    /**
     * 获取照相权限
     */
    private void requestCamera(int code) {
        // Hides the keyboard from the name field before the camera opens.
        KeyBoardUtils.closeKeybord(mEtName, this);
        // The returned name is kept because the camera branches of onActivityResult rebuild the
        // file path from it and do not read the returned Intent.
        String picName = PermissionUtils.requestCamera(this, "renovation", code);
        mPicName = picName;
    }

    private void uploadImages() {
        List<String> images = new ArrayList<>();
        // Reads the keys 1 to size in order. Once setEnableConfim has enabled the button, the keys
        // are 1, 2 and 3, so a full map gives positive, other, photo, which is the order the
        // handler expects.
        for (int i = 1; i <= pathNames.size(); i++) {
            images.add(pathNames.get(i));
        }

        // The upload reports back through the handler; the loading dialog shown next is dismissed
        // there.
        UploadHelper.reqUploadFileList(this, images, handler);
        showLoadDialog();
    }

    private void showLoadDialog(){
        // The dialog is created once and reused on later uploads, and touches outside it do not
        // cancel it.
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.property.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在上传图片...");
        }
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Every branch requires RESULT_OK, so a cancelled pick leaves the slot's earlier path
            // in place.
            if (requestCode == REQUEST_CODE_GALLERY_POSITIVE && resultCode == RESULT_OK) {
                //这里的图片时选择的图片
                String imagePath = PermissionUtils.getImagePath(data, this);
                GlideUtils.loadImageRoundGray(this, imagePath, mPositivePhoto);
                // Stored under the camera code of the same slot, so camera and gallery share one
                // key.
                pathNames.put(REQUEST_CODE_POSITIVE, imagePath);
            } else

            if (requestCode == REQUEST_CODE_GALLERY_OTHER && resultCode == RESULT_OK) {
                //这里的图片时选择的图片
                String imagePath = PermissionUtils.getImagePath(data, this);
                GlideUtils.loadImageRoundGray(this, imagePath, mOtherPhoto);
                pathNames.put(REQUEST_CODE_OTHER, imagePath);
            } else

            if (requestCode == REQUEST_CODE_GALLERY_PHOTO && resultCode == RESULT_OK) {
                //这里的图片时选择的图片
                String imagePath = PermissionUtils.getImagePath(data, this);
                GlideUtils.loadImageRoundGray(this, imagePath, mPhoto);
                pathNames.put(REQUEST_CODE_PHOTO, imagePath);
            } else
            if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
                // Example: a kept name "a.jpg" becomes PHOTOPATH + "/" + "a.jpg" and is stored
                // in the map.
                String path = SDCardUtils.PHOTOPATH + File.separator + mPicName;
                GlideUtils.loadImageRoundGray(this, path, mPhoto);

                // requestCode here equals REQUEST_CODE_PHOTO, the same key the gallery branch
                // uses.
                pathNames.put(requestCode, path);
            } else
            if (requestCode == REQUEST_CODE_POSITIVE && resultCode == RESULT_OK) {
                String path = SDCardUtils.PHOTOPATH + File.separator + mPicName;
                GlideUtils.loadImageRoundGray(this, path, mPositivePhoto);

                pathNames.put(requestCode, path);
            } else
            if (requestCode == REQUEST_CODE_OTHER && resultCode == RESULT_OK) {
                String path = SDCardUtils.PHOTOPATH + File.separator + mPicName;
                GlideUtils.loadImageRoundGray(this, path, mOtherPhoto);

                pathNames.put(requestCode, path);
            }

            // Runs after every result, including cancelled ones, to refresh the button state.
            setEnableConfim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the upload has filled all three image URLs of mRenoUser.
     */
    private boolean IsUploadSuccess() {
        boolean isSuccess = false;
        if (StringUtils.isNotEmpty(mRenoUser.getIdentity_img_positive()) &&
                StringUtils.isNotEmpty(mRenoUser.getIdentity_img()) &&
                StringUtils.isNotEmpty(mRenoUser.getUser_img())) {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Enables confirm with the selector colour only when both text fields are non-empty and all
     * three pathNames slots hold a non-empty path. In every other case the button is disabled and
     * greyed.
     */
    private boolean setEnableConfim() {
        boolean enable = false;
        if (mEtName.getText().length() > 0
                && mWorkNature.getText().length() > 0
                && StringUtils.isNotEmpty(pathNames.get(REQUEST_CODE_POSITIVE))
                && StringUtils.isNotEmpty(pathNames.get(REQUEST_CODE_OTHER))
                && StringUtils.isNotEmpty(pathNames.get(REQUEST_CODE_PHOTO))) {
            enable = true;
            more.setEnabled(true);
            more.setTextColor(getResources().getColorStateList(com.solnevex.property.R.color.blue_text_selector));
        } else {
            more.setEnabled(false);
            more.setTextColor(getResources().getColor(com.solnevex.property.R.color.unable_blue));
        }

        return enable;
    }
}
