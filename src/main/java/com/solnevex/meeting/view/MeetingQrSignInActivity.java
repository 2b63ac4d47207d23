/*
 * Shows a meeting's sign-in QR code and offers the sign-in list, export by e-mail and saving the
 * QR image. initData asks the server for QR data for the meeting id from the "mMeetingId" extra.
 * It then hands result.getRepData() and handler to QRCodeUtil.getQRCodeImg. When handler receives
 * a message with what 1688, it stores the path string in mPath and loads it into mQrImg. The save
 * button uses mPath after storage permission is granted. The menu opens a dialog that either
 * starts MeetingSignInListActivity or asks for an e-mail address for reqEmail.
 */
package com.solnevex.meeting.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

@Route(path = "/meeting_qr_sign_in/main")
public class MeetingQrSignInActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.aunband_wechat)
    LinearLayout mBack;
    @BindView(R.id.not_bar)
    ImageView mIvMore;
    @BindView(com.solnevex.meeting.R.id.order_consignee)
    ImageView mQrImg;

    /**
     * Set once in initData and reused by the sign-in list intent and by reqEmail.
     */
    private String mMeetingId;
    /**
     * Null until handler delivers a path; the save button does nothing before then.
     */
    private String mPath;
    private String mUrl = "";
    private String mEmail = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_qr_sign_in);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.meeting.R.string.meeting_qr_sign_in));
        mIvMore.setImageResource(com.solnevex.meeting.R.mipmap.more);
        mIvMore.setVisibility(View.VISIBLE);
        mMeetingId = getIntent().getStringExtra("mMeetingId");
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingSignQR");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("meetingid", mMeetingId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // mActivity and handler are passed on; the image path comes back later through
                // handler, not as a return value.
                QRCodeUtil.getQRCodeImg(mActivity, result.getRepData(), handler);
            }
        }, true);
    }

    // Receives the path of the generated QR code image
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1688:
                    mPath = (String) msg.obj;
                    GlideUtils.loadQRImageView(MeetingQrSignInActivity.this, mPath, mQrImg);
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.iv_more, R.id.dw_file})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.meeting.R.id.iv_more) {
            ZLBaseDialog lDialog = new ZLBaseDialog(this);
            lDialog.buildTopTitleDialog();
            lDialog.addTitleMessage("会议签到表", true, false,new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    lDialog.dismiss();
                    Intent mIntent = new Intent(MeetingQrSignInActivity.this, MeetingSignInListActivity.class);
                    // The list screen receives the meeting id plus an extra whose key and value
                    // are both this class's simple name.
                    mIntent.putExtra("MeetingQrSignInActivity", "MeetingQrSignInActivity");
                    mIntent.putExtra("mMeetingId", mMeetingId);
                    startActivity(mIntent);
                }
            });
            lDialog.addTitleMessage("导出签到表", false, true, new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    lDialog.dismiss();
                   showEmailDialog();
                }
            });
            lDialog.show();
        } else if (view.getId() == com.solnevex.meeting.R.id.dw_file) {
            // Saving waits for the storage permission callback; the file name comes from
            // DateUtil.formatDateFileName.
            PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    if (mPath != null) {
                        String fileName = DateUtil.formatDateFileName();
                        ImageUtils.saveBmp2Gallery(mActivity, mPath, fileName);
                    }
                }
            });
        }
    }

    public void showEmailDialog() {
        // Builds a dialog with an input field; its confirm handler below validates the entered
        // address.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderEditTipDialog("请输入你的邮箱地址");
        zlDialog.setTitle("导出签到表");
        zlDialog.setContentText("记录将会以Excel格式发送你的邮箱，请注意查收。");
        zlDialog.getComplete().setTextColor(ContextCompat.getColor(this, com.solnevex.meeting.R.color.new_dark_orange));
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = zlDialog.getEditText().getText().toString();
                // Empty input keeps the dialog open with a toast. Any non-empty input closes it,
                // whether or not StringUtils.isEmail accepts it, and only an accepted address is
                // sent.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.toast("请输入你的邮箱地址！");
                } else {
                    boolean isEmail = StringUtils.isEmail(text);
                    if (isEmail) {
                        reqEmail(text);
                    } else {
                        ToastUtils.toast("邮箱格式不对！");
                    }
                    zlDialog.dismiss();
                }
            }
        });
        zlDialog.show();
    }


    /**
     * The parameter shadows the mEmail field; only the meeting id and the given address are sent,
     * and success is reported by a toast alone.
     */
    private void reqEmail(String mEmail) {
        String url = SolneVexConfig.getApiUrl("/api/meeting/ExportMeetingMemberSign");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        params.put("email", mEmail);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已发送至您的邮箱，请注意查收！");
            }
        }, true);
    }

    /**
     * 保存图片选择器
     */
    private void showSelectDialog(String url) {
        // Offers two actions: saving through requestImage, or copying url to the clipboard with
        // SystemTool.copyText.
        final ZLBaseDialog dialog = new ZLBaseDialog(this)
                .builderSelectPhoto();
        dialog.addBottomMsgHead("保存图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestImage();
            }
        });
        dialog.addBottomMsgFoot("复制图片地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SystemTool.copyText(MeetingQrSignInActivity.this, url);
            }
        });
        dialog.show();
    }

    private void requestImage() {
        PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                // Downloads from mUrl once storage permission is granted.
                NetHelper.downLoadImg(MeetingQrSignInActivity.this, mUrl, null);
            }
        });
    }
}
