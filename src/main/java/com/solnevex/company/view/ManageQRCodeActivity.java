/*
 * Shows a company's invitation QR code beside the company logo and opens a search screen for
 * adding staff. The work runs as a chain through one Handler. getQRCode requests the invitation
 * content and gives NetHelper the handler with code 380. The 380 case passes the content to
 * requestQRCode, which asks QRCodeUtil to render an image and also passes it the handler. The 1688
 * case loads the resulting image into mIvCode. The company id, logo and name come from extras that
 * initData reads before the request starts.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;

/**
 * 文件描述：企业邀请二维码管理
 */
public class ManageQRCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_type)
    ImageView mIvCode;
    @BindView(R.id.look_for_signup)
    ImageView mIvHead;
    private String mCompanyLogo;
    private String mCompanyName;
    private String mCompanyId;
    /**
     * Invitation content from the server, kept as the text encoded into the QR image.
     */
    private String mQrCode;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_manage_qr);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 邀请二维码内容请求成功
                case 380:
                    String result = (String) msg.obj;
                    requestQRCode(result);
                    break;
                // 二维码图片已生成
                case 1688:
                    String img = (String) msg.obj;
                    // img is handed to GlideUtils as the image source for the QR view.
                    GlideUtils.loadQRImageView(mActivity, img, mIvCode);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        mTitle.setText("添加员工");
        // Extras are read before getQRCode so the request carries company_id.
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyLogo = getIntent().getStringExtra("company_logo");
        mCompanyName = getIntent().getStringExtra("company_name");
        getQRCode();
    }


    @Override
    @OnClick({R.id.back, R.id.ll_search})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.ll_search) {
            // Passes the company id and name on to the search screen.
            Intent intent = new Intent(this, EnterpriseSearchActivity.class);
            intent.putExtra("company_id",mCompanyId);
            intent.putExtra("company_name",mCompanyName);
            startActivity(intent);
        }
    }

    /**
     * 获取二维码
     */
    private void getQRCode() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GenInvitationQrcode");
        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyId);
        // park_id comes from SharedUtils storage, not from the intent.
        String parkId = SharedUtils.getParkId(ManageQRCodeActivity.this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, handler, 380);
    }

    /**
     * 生成二维码
     */

    private void requestQRCode(String qrCode) {
        mQrCode = qrCode;
        // Renders mQrCode in black under the key manage_qr_code; handler is passed so the finished
        // image can return to the 1688 case.
        QRCodeUtil.getQRCodeImg(mActivity, mQrCode, "manage_qr_code",
                Color.BLACK, handler);
        // The logo is cropped to a circle and is only loaded once the content request has
        // succeeded.
        GlideUtils.loadImageCircle(mActivity, mCompanyLogo, mIvHead);
    }


}
