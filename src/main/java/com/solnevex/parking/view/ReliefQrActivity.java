/*
 * Shows a grid of relief plans for a company and limit, and a QR code for the plan currently
 * selected. The plan list loads when the screen opens and again when the default-plan screen
 * returns result 66. The first plan is selected and drawn. Tapping another plan redraws the QR for
 * that plan. createQr builds the QR content from the selected bean's URL and stored ids, and
 * mHandler receives the image path as message 1688. For plans with codeType 2, mHandler also runs
 * a repeating START_TIME chain that fetches a new encrypt code every codeTime minutes. STOP_TIME
 * and onDestroy end that chain.
 */
package com.solnevex.parking.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.parking.bean.ParkCarCompanySetResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码减免
 */
public class ReliefQrActivity extends BaseActivity {
    /**
     * START_TIME and STOP_TIME are message codes for mHandler, separate from the 1688 image
     * message.
     */
    public static final int START_TIME = 0;
    public static final int STOP_TIME = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.pic_select)
    ImageView mQrImg;
    @BindView(R.id.create_user)
    TextView mTvTip;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.audit_time)
    LinearLayout llContent;
    private List<ParkCarCompanySetResp> list = new ArrayList<>();
    private ItemAdapter mItemAdapter;
    /**
     * The selected plan. It is shared by createQr, getEncryptCode, onReStartTime and the
     * item-click check, and it is first set when a non-empty plan list loads.
     */
    ParkCarCompanySetResp bean;
    private String mCompanyId;
    private String mCompanyName;
    private String mLimitId;
    /**
     * Delay between refreshes in milliseconds. It is static, so every instance of this screen
     * shares the value set last.
     */
    public static long TIME = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 二维码图片已生成
                case 1688:
                    // msg.obj is the path of the generated QR image, which Glide loads into
                    // mQrImg.
                    String qrCodePath = (String) msg.obj;
                    GlideUtils.loadQRImageView(mActivity, qrCodePath, mQrImg);
                    break;
                case START_TIME:
                    ZLLogger.debug("定时任务执行");
                    getEncryptCode();
                    // Each START_TIME message schedules the next one, forming a chain that runs
                    // until STOP_TIME removes the pending message.
                    mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
                    break;
                case STOP_TIME:
                    // Only drops START_TIME messages that are already queued. A refresh request
                    // already in flight still finishes.
                    mHandler.removeMessages(START_TIME);
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_qr_home);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.parking.R.id.back) {
            finish();

        } else if (i == com.solnevex.parking.R.id.more) {
            Intent intent = new Intent(this, ReliefQrSelectActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_name", mCompanyName);
            intent.putExtra("limitId", mLimitId);
            // Request code 66 is matched in onActivityResult. The list reloads only when the
            // result code is also 66.
            startActivityForResult(intent, 66);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("二维码减免");
        mMore.setText("设置默认方案");
        // The content area stays hidden until the first plan-list reply arrives.
        llContent.setVisibility(View.GONE);
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mLimitId = getIntent().getStringExtra("limitId");
        bindMonthAdapter();
        getParkCarCompanySetByCompanyId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 66 && resultCode == 66) {
            getParkCarCompanySetByCompanyId();
        }

    }
    private void bindMonthAdapter() {
        mSwipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
        mItemAdapter = new ItemAdapter(this, com.solnevex.parking.R.layout.relief_qr_item, list);
        mSwipeTarget.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {

                // Every selection flag is cleared first. The new selection, QR rebuild, timer
                // restart and redraw happen only when the tapped plan's id differs from the
                // current bean's. bean is set whenever the list has items.
                for (ParkCarCompanySetResp bean : list) {
                    bean.setClick(false);
                }
                if (!bean.getId().equals(list.get(i).getId())) {
                    bean = list.get(i);
                    bean.setClick(true);
                    createQr(bean.getEncryptCode());
                    onReStartTime();
                    mItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // STOP_TIME is posted rather than handled directly, so pending START_TIME messages are
        // removed when the handler runs.
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    /**
     * 公司生成二维码里的停车限制下面的方案列表
     */
    private void getParkCarCompanySetByCompanyId() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanySet/getParkCarCompanySetByCompanyId");
        Map<String, Object> params = new HashMap<>();
        String id = SharedUtils.getParkId(this);
        params.put("parkId", id);
        params.put("companyId", mCompanyId);
        params.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The list is cleared before parsing, so a reload after returning from the
                // default-plan screen replaces the plans instead of adding to them.
                llContent.setVisibility(View.VISIBLE);
                list.clear();
                List<ParkCarCompanySetResp> parkCarCompanySetList = ZLJson.list(result.getRepData(), ParkCarCompanySetResp.class);
                if (parkCarCompanySetList.size() > 0) {
                    for (int i = 0; i < parkCarCompanySetList.size(); i++) {
                        ParkCarCompanySetResp bean = parkCarCompanySetList.get(i);
                        // The first plan becomes the selection and its QR is drawn. With an empty
                        // reply, bean keeps its old value and the timer is not restarted.
                        if (i == 0) {
                            bean.setClick(true);
                            ReliefQrActivity.this.bean = bean;
                            createQr(ReliefQrActivity.this.bean.getEncryptCode());
                        }

                        list.add(bean);
                    }
                    // Called once after the loop, so the timer follows the first plan's codeType
                    // and codeTime.
                    onReStartTime();

                }
                mItemAdapter.notifyDataSetChanged();
            }


        }, true);
    }

    /**
     * 同意方案生成二维码
     */
    public void createQr(String encryptCode) {
        // The company id here comes from shared storage, not from the company_id extra.
        String uid = SharedUtils.getUser(this).getUser_id();
        String cid = SharedUtils.getCompanyId(this);
        String pid = SharedUtils.getParkId(this);
        // Produces the pattern url?pId=<park>&uId=<user>&cId=<company>&qrCode=<code>. This
        // requires bean to be set.
        String qrCode = bean.getUrl() + "?pId=" + pid +
                "&uId=" + uid +
                "&cId=" + cid +
                "&qrCode=" + encryptCode;
        ZLLogger.debug("qrCode == " + qrCode);
        // The image is created under the name "relief_qr", and mHandler is passed along so the
        // result can come back as the 1688 message.
        QRCodeUtil.getQRCodeImg(mActivity, qrCode, "relief_qr", mHandler);
    }

    /**
     * 定时
     */
    private void getEncryptCode() {
        if (bean != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanySet/getEncryptCode");
            Map<String, Object> params = new HashMap<>();
            // Always sends the selected plan's original encryptCode as the key. The code that
            // comes back is used only for drawing and never replaces that key.
            params.put("key", bean.getEncryptCode());
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The returned repData becomes the qrCode value of the new image.
                    createQr(result.getRepData());
                }


            }, false);
        }
    }

    /**
     * 倒计时刷新
     */
    private void onReStartTime() {
        if (bean != null) {
            // Only codeType 2 gets a timed refresh. Any other type stops the timer and hides the
            // tip.
            if (bean.getCodeType() == 2) {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText("二维码每隔" + bean.getCodeTime() + "分钟自动刷新");
                // Example: a codeTime of 5 gives 5 × 60 × 1000 = 300000 ms between refreshes. A
                // value of 0 or less still shows the tip but schedules nothing.
                TIME = bean.getCodeTime() * 60 * 1000;
                if (TIME > 0) {
                    ZLLogger.debug("定时时间" + TIME);
                    // 先取消已排队的刷新，避免多个定时并存
                    mHandler.removeMessages(START_TIME);
                    mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
                }
            } else {
                mHandler.sendEmptyMessage(STOP_TIME);
                // INVISIBLE rather than GONE keeps the tip's space in the layout.
                mTvTip.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Inner class, so it can reach the activity's list. Each cell's look follows only the bean's
     * click flag.
     */
    private class ItemAdapter extends CommonAdapter<ParkCarCompanySetResp> {

        private ItemAdapter(Context context, int layoutId, List<ParkCarCompanySetResp> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ParkCarCompanySetResp bean, final int position) {

            holder.setText(com.solnevex.parking.R.id.tag, bean.getName());
            // Unselected plans are gray with gray text. The selected plan is blue with white text.
            if (!bean.isClick()) {
                holder.setBackgroundRes(com.solnevex.parking.R.id.tag, com.solnevex.parking.R.drawable.gray_shape_selector);
                holder.setTextColor(com.solnevex.parking.R.id.tag, mContext.getResources().getColor(com.solnevex.parking.R.color.gray));
            } else {
                holder.setBackgroundRes(com.solnevex.parking.R.id.tag, com.solnevex.parking.R.drawable.blue_shape_selector);
                holder.setTextColor(com.solnevex.parking.R.id.tag, mContext.getResources().getColor(com.solnevex.parking.R.color.white));
            }
        }
    }
}
