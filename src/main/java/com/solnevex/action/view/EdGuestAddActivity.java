/*
 * Lets the user create or edit a guest with name, position, organisation and avatar, and hands the
 * result back to the caller as the "item" extra. initData picks add or edit mode from the incoming
 * extra and fills the form. Tapping the avatar area offers camera or gallery; onActivityResult
 * turns the pick into a local path, updateImage uploads it, and the handler stores the uploaded
 * address in the shared guest and refreshes the preview. Saving checks the form, copies it into
 * guest and finishes with a result code that tells adding from editing.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.AppContext;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;

public class EdGuestAddActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_position)
    EditText edPosition;
    @BindView(R.id.ed_org)
    EditText edOrg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * True only when no usable guest was passed in; limitClick uses it to choose the result code.
     */
    private boolean isAdd;
    /**
     * The guest being built or edited, shared by the form, the upload handler that sets its
     * avatar, and the save step.
     */
    private ActionGuest guest;
    private DialogLoading mDialogLoading;
    /**
     * Local image path, set in onActivityResult just before updateImage uploads it.
     */
    private String pirPath;
    /**
     * Kept from the camera request so the camera result can rebuild the photo's path.
     */
    private String picName; //拍照图片名称


    /**
     * Receives upload outcomes from UploadHelper on the thread that created the activity, so it
     * can touch views; every branch closes the loading dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS: // 上传成功
                    ZLLogger.debug("上传成功  --> " + msg.obj.toString());
                    // msg.obj carries the uploaded image address, which becomes the avatar that
                    // saving requires.
                    guest.setAvatar((String) msg.obj);
                    dismissDialog();
                    loadImageViewGray();
                    break;

                case ZLConstants.REQUEST_UPLOADERROR:
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    dismissDialog();
                    // A cleared avatar brings back the upload prompt and blocks saving until a
                    // later upload succeeds.
                    guest.setAvatar("");
                    loadImageViewGray();
                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL:
                    // A cancelled upload leaves the previous avatar and preview untouched.
                    ToastUtils.toast("文件上传已取消！");
                    dismissDialog();
                    break;
                default:
                    dismissDialog();
                    break;
            }
        }
    };


    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_ed_guest_add);
    }

    @Override
    protected void initData() {
        super.initData();
        // An existing guest passed as "item" is edited; when StringUtils.isEmpty judges it empty,
        // a fresh guest is started in add mode.
        guest = (ActionGuest) getIntent().getSerializableExtra("item");
        if (StringUtils.isEmpty(guest)) {
            isAdd = true;
            guest = new ActionGuest();
            mTitle.setText("新增嘉宾");

        } else {
            mTitle.setText("编辑嘉宾");
            edName.setText(guest.getName());
            edPosition.setText(guest.getPosition());
            edOrg.setText(guest.getOrg());
            // Shows the stored avatar, or the upload prompt if the guest has none.
            loadImageViewGray();

        }

        mMore.setText(getResources().getString(com.solnevex.action.R.string.save));
        // Save stays enabled from the start; all checks happen when it is tapped.
        mMore.setEnabled(true);
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));

    }

    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more, com.solnevex.action.R.id.rl_icon})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back) {
            finish();

        } else if (view.getId() == com.solnevex.action.R.id.more) {
            // Name, then position are required, organisation may be blank; only the first failing
            // check is shown.
            String name = edName.getText().toString();
            String position = edPosition.getText().toString();
            String org = edOrg.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtils.toast("请输入嘉宾姓名");
                return;
            }
            if (StringUtils.isEmpty(position)) {
                ToastUtils.toast("请输入职位/头衔");
                return;
            }
            // The avatar comes only from a successful upload or the edited guest's stored value.
            if (StringUtils.isEmpty(guest.getAvatar())) {
                ToastUtils.toast("请选择嘉宾头像");
                return;
            }
            guest.setName(name);
            guest.setPosition(position);
            guest.setOrg(org);
            Intent mIntent = new Intent();
            mIntent.putExtra("item", guest);
            // Result code 11 marks a new guest and 0x16 (22) an edited one, letting the caller add
            // or replace the entry.
            if (isAdd) {
                setResult(11, mIntent);
            } else {
                setResult(0x16, mIntent);
            }

            finish();

        } else if (view.getId() == com.solnevex.action.R.id.rl_icon) {
            showBottomDialog();
        }
    }

    // 显示上传头像dialog
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(this.getString(com.solnevex.action.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                picName = PermissionUtils.requestCamera(mActivity, "company");
            }
        });
        dialog.addBottomMsgFoot(this.getString(com.solnevex.action.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Asks for one image; the pick comes back to onActivityResult under
                // REQUEST_CODE_CHOOSE.
                PermissionUtils.requestImage(mActivity, 1, ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }


    /**
     * A new loading dialog covers the upload; handler closes it when UploadHelper reports back.
     */
    private void updateImage() {
        mDialogLoading = new DialogLoading(mActivity);
        mDialogLoading.show();
        UploadHelper.reqUploadFile(AppContext.get(), pirPath, handler);
    }

    /**
     * Does nothing if no upload has created a dialog yet.
     */
    public void dismissDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as backing out of the picker, are ignored and leave
        // the avatar unchanged.
        if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                pirPath = PermissionUtils.getImagePath(data, mActivity);
                ZLLogger.debug(pirPath);
                updateImage();
            }
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // No path is read from the camera result, so it is rebuilt from SDCardUtils.PHOTOPATH
            // and the picName stored when the camera was requested.
            pirPath = SDCardUtils.PHOTOPATH + File.separator + picName;
            updateImage();
        }
    }

    /**
     * Shows either the avatar image or the upload prompt, depending on whether guest has a
     * non-empty avatar.
     */
    public void loadImageViewGray() {
        if (StringUtils.isNotEmpty(guest.getAvatar())) {
            tvUpdate.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewGray(mActivity, guest.getAvatar(), ivIcon);
        } else {
            tvUpdate.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
        }
    }
}
