/*
 * Shows the result of a ticket check. The route name, ticket count and time arrive as string
 * extras, and the screen then requests a QR code for the same route and count and displays it.
 * tripRecordQrCode stores the returned content, and requestImage hands it to QRCodeUtil with
 * mHandler. The 1688 message then loads the image path into mQrCode through GlideUtils.
 */
package com.solnevex.travels.view;

import android.annotation.SuppressLint;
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
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;

/**
 * 验票详情页
 */
public class InspectTicketSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.line_name)
    TextView mLineName;
    @BindView(R.id.ticket_num)
    TextView mTicketNum;
    @BindView(R.id.inspect_time)
    TextView mInspectTime;
    @BindView(R.id.qr_code)
    ImageView mQrCode;
    /**
     * Values read from the intent; the keys match those set by
     * InspectTicketActivity.postTripRecordCreate, and any missing extra stays null.
     */
    private String mWayname;
    private String mWayPriceNum;
    private String mCreateTime;
    private String mQrCodeStr;
    private String mWayId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1688://成功得到结果之后
                    String path = (String) msg.obj;
                    GlideUtils.loadQRImageView(InspectTicketSuccessActivity.this, path, mQrCode);
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.inspect_ticket_success);
    }

    @Override
    protected void initData() {
        // Base setup runs first, then the fields are filled before the QR request, since that
        // request reads mWayId and mWayPriceNum.
        super.initData();
        mTitle.setText("验票");
        mWayname = getIntent().getStringExtra("way_name");
        mWayPriceNum = getIntent().getStringExtra("way_price_num");
        mCreateTime = getIntent().getStringExtra("create_time");
        mWayId = getIntent().getStringExtra("way_id");
        mLineName.setText(mWayname);
        mTicketNum.setText(mWayPriceNum);
        mInspectTime.setText(mCreateTime);
        tripRecordQrCode();
    }

    /**
     * Only back is wired here, and it closes the screen.
     */
    @Override
    @OnClick({2131755273})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.travels.R.id.back) {
            finish();
        }
    }



    /**
     * 验票码接口
     */
    private void tripRecordQrCode() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/TripRecordQrCode");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", mWayId);
        // The count is sent as the string extra, unlike the fixed 1 used on the list screen.
        params.put("way_price_num", mWayPriceNum);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Errors while storing the content or requesting the image are only printed, and
                // the image view then stays empty.
                try {
                    mQrCodeStr = result.getRepData();
                    requestImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestImage() {
        QRCodeUtil.getQRCodeImg(this, mQrCodeStr, -14327583, mHandler);
    }
}
