/*
 * Shows the sign-up QR code for one action. initData reads actionId from the launching Intent, and
 * getQRCode sends a GET whose reply reaches the shared handler under ZLConstants.GENERATEQR. That
 * branch parses the JSON and asks QRCodeUtil for an image, passing the same handler back. The 1688
 * branch then stores the path string in mPath and shows it. Taps on the image and the download
 * button do something only once mPath is set: they open a viewer, or save to the gallery after
 * storage permission is granted.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.QRCodeBean;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

public class ActionSignUpCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.nested_scroll)
    ImageView mIvCode;

    private QRCodeBean mQrCodeBean;
    /**
     * Stays null until the 1688 message arrives, which is why both click branches check it before
     * use.
     */
    private String mPath;//二维码路径

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GENERATEQR:
                    String json = (String) msg.obj;
                    // If parsing yields null, nothing further happens and no image is requested.
                    mQrCodeBean = JSONObject.parseObject(json, QRCodeBean.class);
                    if (mQrCodeBean != null) {
                        String qrcode = mQrCodeBean.getQrcode();
                        // When the value looks like a URL, the file name is the text after
                        // QrCode=; e.g. a value ending in QrCode=abc gives abc.png, while a plain
                        // value xyz gives xyz.png.
                        if (StringUtils.isNotEmpty(qrcode) && qrcode.contains("http") && qrcode.contains("QrCode=")) {
                            String[] split = qrcode.split("QrCode=");
                            QRCodeUtil.getQRCodeImg(mActivity, qrcode, split[1] + ".png", handler);
                        } else {
                            QRCodeUtil.getQRCodeImg(mActivity, qrcode, qrcode + ".png", handler);
                        }

                    }
                    break;

                case 1688:
                    mPath = (String) msg.obj;
                    GlideUtils.loadQRImageView(mActivity, mPath, mIvCode);
                    break;
            }


        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_signup_code);
    }

    @Override
    protected void initData() {
        mTitle.setText("签到二维码");

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which is still sent as action_id.
            int mActionId = intent.getIntExtra("actionId", 0);
            getQRCode(mActionId);
        }
    }

    /**
     * 获取活动二维码
     */
    private void getQRCode(int actionId) {
        String url = SolneVexConfig.getApiUrl("/api/action/GenerateQr");
        HttpParams params = new HttpParams();
        params.put("action_id", actionId);

        // park_id is read from SharedUtils at call time, so the request carries whichever park is
        // stored then.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The what value passed here matches the GENERATEQR case in handleMessage, which routes
        // the reply.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GENERATEQR);
    }

    @OnClick({R.id.back, R.id.iv_code, R.id.down_load_img})
    @Override
    public void limitClick(View view) {
        // Base handling runs before the branch on view id.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.action.R.id.back) {
            finish();
        } else if (id == com.solnevex.action.R.id.iv_code) {
            if (StringUtils.isNotEmpty(mPath)) {
                PicController picController = new PicController(this);
                picController.addImageUrl(mPath);
                picController.start();
            }
        } else if (id == com.solnevex.action.R.id.down_load_img) {
            if (StringUtils.isNotEmpty(mPath)) {
                // Saving happens only in onSuccess, under a date-based file name from DateUtil, so
                // a denied permission saves nothing.
                PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        String fileName = DateUtil.formatDateFileName();
                        ImageUtils.saveBmp2Gallery(mActivity, mPath, fileName);
                    }
                });
            }
        }
    }
}
