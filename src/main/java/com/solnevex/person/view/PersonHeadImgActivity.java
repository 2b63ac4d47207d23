/*
 * Shows the user's avatar and lets them replace it with a camera photo or a gallery pick. A
 * gallery pick is handed on with a target path, and its result comes back as a UCrop result.
 * Camera and crop results both end in uploadImage. The upload reports back through the handler. On
 * success it stores the returned image url and calls updatePhoto, which sends that url to the
 * server. It then saves the updated user locally and reloads the image. One loading dialog stays
 * visible from the start of the upload until the update request ends.
 */
package com.solnevex.person.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.person.R;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.List;

/**
 * @desc 上传头像
 */

public class PersonHeadImgActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    /**
     * Url returned by the upload, later sent to the server and saved into the stored user.
     */
    private String mHeadUrl;
    private DialogLoading mLoading;
    /**
     * File name of the camera photo, kept between starting the camera and its result in
     * onActivityResult.
     */
    private String picName;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // upload finished: msg.obj holds the uploaded image url
                    try {
                        mHeadUrl = (String) msg.obj;
                        updatePhoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any code other than success dismisses the loading dialog.
                    mLoading.dismiss();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.person_head_info);
    }

    @Override
    protected void initData() {
        User user = SharedUtils.getUser(this);
        // With no stored user the view keeps no image, and updatePhoto also does nothing.
        if (user != null) {
            GlideUtils.loadImageViewGray(this, user.getPhoto(), mPhotoView);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showImgDialog();
                break;
        }
    }

    private void showImgDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The returned name is where the camera photo is expected. The REQUEST_CAMERA
                // result builds its path from it.
                picName = PermissionUtils.requestCamera(PersonHeadImgActivity.this, "user");
            }
        });

        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从图库选择
                dialog.dismiss();
                // Asks for one image, with its result coming back under REQUEST_ALBUM_OK.
                PermissionUtils.requestImage(PersonHeadImgActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);

            }
        });
        dialog.show();
    }

    /**
     * The loading dialog is dismissed only in the three callbacks, so it covers both the upload
     * and this request. On success the local user gets the new url, so later screens see the new
     * photo without fetching again.
     */
    private void updatePhoto() {
        final User user = SharedUtils.getUser(this);
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/registeruser/updatephoto");
            HttpParams params = new HttpParams();
            params.put("Photo", mHeadUrl);
            params.put("user_id", user.getUser_id());
            NetHelper.reqPost(PersonHeadImgActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    mLoading.dismiss();
                    ToastUtils.toast("上传成功！");
                    user.setPhoto(mHeadUrl);
                    SharedUtils.putUserToSP(PersonHeadImgActivity.this, user);
                    GlideUtils.loadImageViewGray(PersonHeadImgActivity.this, mHeadUrl, mPhotoView);
                }

                @Override
                public void onError(NetBean error) {
                    super.onError(error);
                    mLoading.dismiss();
                }

                @Override
                public void onNetConned(NetBean error) {
                    super.onNetConned(error);
                    mLoading.dismiss();
                }

            });
        }
    }

    private void uploadImage(String pirPath) {
        // A new loading dialog is made for each upload and replaces the field, and the handler and
        // callbacks dismiss whichever one is current.
        mLoading = new DialogLoading(this);
        mLoading.show();
        UploadHelper.reqUploadFile(PersonHeadImgActivity.this, pirPath, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any exception below is printed and the result is dropped. No upload starts in that
            // case.
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                if (data == null) {
                    ZLLogger.debug("返回数据为空");
                } else {
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        // A timestamp makes each gallery file name unique. For example,
                        // 1700000000000 gives person_info1700000000000 inside PHOTOPATH.
                        picName = "person_info" + System.currentTimeMillis();
                        // The target folder is created before the path is built, so the next step
                        // has a place to write.
                        SDCardUtils.isExistsToCreate(SDCardUtils.PHOTOPATH);
                        String path = SDCardUtils.PHOTOPATH + File.separator + picName;
                        // Only the first selected Uri is used.
                        Uri outUri = uris.get(0);
                        PermissionUtils.requestGallery(this, outUri, path);
                    }
                }
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
                // Uses the picName set when the camera was requested.
                String path = SDCardUtils.PHOTOPATH + File.separator + picName;
                uploadImage(path);
            } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                // The crop's output Uri is turned into a file path before uploading.
                final Uri resultUri = UCrop.getOutput(data);
                String path = PathUtils.getPath(this, resultUri);
                uploadImage(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
