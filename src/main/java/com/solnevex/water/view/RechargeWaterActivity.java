/*
 * Lets the user pick one of their meters and submit a recharge order for it. The meters come from
 * a bean cached in shared preferences under water_list and fill a RecyclerView inside a panel that
 * a header tap expands or collapses with a height animation. Tapping a row stores it in
 * mWaterHomeItem, shows its address and remaining balance, and toggles the panel. The amount field
 * is echoed into the total-price text as it is typed. Confirm validates the selection and amount
 * and posts the order; the handler then opens the order detail screen with the returned order
 * number and closes this one.
 */
package com.solnevex.water.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.water.bean.WaterHomeBean;
import com.solnevex.water.bean.WaterHomeItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RechargeWaterActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.service_provider_rv)
    TextView mResidualElectricity;
    @BindView(R.id.img_click)
    TextView mElectricityPrice;
    @BindView(R.id.service_period_gr)
    TextView mRechargeCapacity;
    @BindView(R.id.date)
    TextView mLineName;
    @BindView(R.id.company_service_include)
    ImageView mPullDown;

    @BindView(R.id.iv_agree)
    LinearLayout mLlLine;

    @BindView(R.id.topic_type_rv)
    TextView mTotalPrice;
    @BindView(R.id.select_all)
    EditText mRechargeAmount;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    /**
     * Panel state: false means collapsed, so the first showMoreElect call expands it.
     */
    private boolean isShow;
    /**
     * Panel heights in pixels, both set in bindAdapter: collapsed at 68dp and expanded at 400dp.
     */
    private int mEndDim;
    private int mStartDim;


    private List<WaterHomeItem> mWaterHomeItems =new ArrayList<>();
    /**
     * The selected meter; it stays null until a row is tapped, and pmsAmmeterOrderCreate checks
     * for that before sending.
     */
    private WaterHomeItem mWaterHomeItem;
    private WaterAdapter mWaterAdapter;

    private int mMeterId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.water.R.layout.water_recharge);
    }

    @Override
    protected void initData() {
        mTitle.setText("充值购水");
        // Defaults to 0 when the starting intent carries no int under meter_id.
        mMeterId = getIntent().getIntExtra("meter_id", 0);
        bindAdapter();
    }

    @Override
    protected void initWidget() {
        // Uses mWaterAdapter, so bindAdapter in initData must already have built it.
        mWaterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mWaterHomeItem = mWaterHomeItems.get(position);
                mLineName.setText(mWaterHomeItem.getRoom_address());
                // The remaining balance is shown rounded to two places half-up, so 12.345 becomes
                // 12.35 and 12.344 becomes 12.34.
                mResidualElectricity.setText(mWaterHomeItem.getCurrent_remain().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                showMoreElect();
                doPrice();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRechargeAmount.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the raw typed text unchanged; no parsing or price calculation happens
                // here.
                mTotalPrice.setText(s);
            }
        });
    }

    /**
     * Called after each row selection; when the amount field is empty it resets the recharge
     * capacity text to 0.
     */
    private void doPrice() {
        if (mRechargeAmount.length() > 0) {
            Integer.valueOf(mRechargeAmount.getText().toString());

        } else {
            mRechargeCapacity.setText("0");
        }
    }


    @OnClick({com.solnevex.water.R.id.back, com.solnevex.water.R.id.ll_line_top, com.solnevex.water.R.id.comfirm})
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.water.R.id.back) {
            // Only the back branch forwards the click to the base class; the other two views are
            // handled entirely here.
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.water.R.id.ll_line_top) {
            // With no cached meters a toast replaces the panel toggle, so an empty list never
            // expands.
            if(mWaterHomeItems.size() <= 0){
                ToastUtils.toast("您暂无水表！");
            }else{
                showMoreElect();
            }

        } else if (v.getId() == com.solnevex.water.R.id.comfirm) {
            pmsAmmeterOrderCreate();
        }
    }


    private void bindAdapter() {
        mStartDim = DensityUtils.dp2px(this, 68);
        mEndDim = DensityUtils.dp2px(this, 400);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Reads the cached bean; when it is missing or has no items the list stays empty and the
        // adapter shows no rows.
        WaterHomeBean waterHomeBean = (WaterHomeBean) SharedUtils.getObjectFromSP(this, "water_list");
        if (waterHomeBean != null && waterHomeBean.getItems().size() > 0) {
            mWaterHomeItems.addAll(waterHomeBean.getItems());
            for (int i = 0; i < mWaterHomeItems.size(); i++) {
            }
        }
        // The adapter is built on mWaterHomeItems, so a row position from the click listener
        // indexes this same list.
        mWaterAdapter = new WaterAdapter(this, com.solnevex.water.R.layout.line_item, mWaterHomeItems);
        mSwipeTarget.setAdapter(mWaterAdapter);
    }

    public void showMoreElect() {
        // State flips before animating, so each call reverses the previous one. Both branches
        // animate the height over 300 ms and rotate the arrow 180 degrees over 200 ms.
        isShow = !isShow;
        if (isShow) {
            //打开动画
            AnimatorUtil.animHeightToView(mLlLine, mStartDim, mEndDim, true, 300);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(mPullDown, "rotation", 0f, 180f);
            rotation.setDuration(200).start();
        } else {
            //关闭动画
            AnimatorUtil.animHeightToView(mLlLine, mEndDim, mStartDim, true, 300);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(mPullDown, "rotation", 180f, 0f);
            rotation.setDuration(200).start();
        }
    }


    private class WaterAdapter extends CommonAdapter<WaterHomeItem> {

        private WaterAdapter(Context context, int layoutId, List<WaterHomeItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final WaterHomeItem item, int position) {
            // Each row shows only the room address.
            viewHolder.setText(com.solnevex.water.R.id.line_name, item.getRoom_address());
        }

    }

    private void pmsAmmeterOrderCreate() {
        if(mWaterHomeItem == null){
            ToastUtils.toast("请选择水表");
            return;
        }
        // Only emptiness is checked here; the amount text itself is sent as typed in total_fee.
        if(mRechargeAmount.length() <= 0){
            ToastUtils.toast("请输入充值金额！");
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_orderCreate");
        HttpParams params = new HttpParams();

        // meter_id is filled from the selected item's comaddress. order_num and order_price are
        // read back from the displayed TextViews, so they carry whatever those views show at
        // submit time.
        params.put("room_id",mWaterHomeItem.getRoom_id());
        params.put("meter_id",mWaterHomeItem.getComaddress());
        params.put("order_num",mRechargeCapacity.getText().toString());
        params.put("order_price",mElectricityPrice.getText().toString());
        params.put("total_fee",mRechargeAmount.getText().toString());
        // The response comes back through mHandler under the PMS_AMMETER_ORDERCREATE code.
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDERCREATE, true);
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes other than the order-create one fall through and are ignored.
            switch (msg.what) {
                case ZLConstants.PMS_AMMETER_ORDERCREATE:
                    ToastUtils.toast("订单提交成功！");
                    // The payload is taken as the new order number and handed to the detail
                    // screen; finish then removes this form from the back stack.
                    String aorder_no = (String) msg.obj;
                    Intent intent = new Intent(RechargeWaterActivity.this, WaterOrderDetailActivity.class);
                    intent.putExtra("aorder_no", aorder_no);
                    startActivity(intent);
                    finish();
                    break;

            }
        }
    };
}
