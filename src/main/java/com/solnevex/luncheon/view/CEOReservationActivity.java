/*
 * Screen for booking a seat. It shows the stored user's name and account, lets the user fill in
 * seat count, arrival time and a remark, and posts these to the seat-order API. Seat count and
 * remark are edited in ShopEditNameActivity and the time in CEOArrivalTimeActivity. Their results
 * return through onActivityResult, which writes the text views and calls isConfirm; isConfirm
 * enables the confirm button only when both seat count and time are filled. Tapping a remark tag
 * also replaces the remark and rechecks the button. A successful order reaches mHandler, which
 * opens the order detail screen with the returned id.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CEOReservationActivity extends BaseActivity {
    @BindView(R.id.confirm)
    TextView mConfirm;
    /**
     * Remark tag texts shown in the tag layout. initTagLayout fills the list once, and its indexes
     * are the ones stored in tagIndex.
     */
    private List<String> mTypes = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_seat_number)
    TextView mTvSeatNumber;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @Override
    public void setRootView() {
        setContentView(R.layout.reservation);
    }

    private CommonAdapter<String> mTagAdapter;

    @Override
    protected void initData() {

        mTvTitle.setText("订位");
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.ceo_my_order);
        User user = SharedUtils.getUser(this);
        if (user != null) {
            String name = user.getUser_name();
            if (StringUtils.isEmpty(name)) {
                name = user.getNickname();
            }
            mTvName.setText(name);
            mTvPhone.setText(user.getUser_account());
        }
        initTagLayout();
    }

    @Override
    protected void initWidget() {
        // Picking a tag overwrites any typed remark with that tag's text. notifyDataSetChanged
        // makes convert run again, so only the picked tag is highlighted.
        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                tagIndex = position;
                mTvRemark.setText(mTypes.get(position));
                mTagAdapter.notifyDataSetChanged();
                isConfirm();
            }
        });

    }

    @OnClick({R.id.confirm, R.id.ll_seat_number, R.id.ll_time, R.id.back, R.id.ll_remark, R.id.iv_more})
    @Override
    public void limitClick(View v) {
        // The base class handling runs first, before the branches specific to this screen.
        super.limitClick(v);
        if (v.getId() == R.id.ll_seat_number) {
            Intent numIn = new Intent(this, ShopEditNameActivity.class);
            numIn.putExtra("title", "座位数");
            numIn.putExtra("content", mTvSeatNumber.getText().toString());
            // len and input are extras passed to ShopEditNameActivity. The seat count editor gets
            // numeric input and a length of 10. The remark editor further down passes a length of
            // 20 and no input type.
            numIn.putExtra("len", 10);
            numIn.putExtra("input", InputType.TYPE_CLASS_NUMBER);
            startActivityForResult(numIn, ZLConstants.REQUEST_NUM);
        } else if (v.getId() == R.id.ll_time) {
            Intent intent = new Intent(this,CEOArrivalTimeActivity.class);
            // 66 is the request code that onActivityResult matches to fill the time field.
            startActivityForResult(intent,66);
        } else if (v.getId() == R.id.ll_remark) {
            Intent remarkIn = new Intent(this, ShopEditNameActivity.class);
            remarkIn.putExtra("title", "备注");
            remarkIn.putExtra("content", mTvRemark.getText().toString());
            remarkIn.putExtra("len", 20);
            startActivityForResult(remarkIn, ZLConstants.REQUEST_REMARK);
        } else if (v.getId() == R.id.confirm) {
            reservationOrder();
        } else if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_more) {
            // The order list opens only when LoginUtils reports a logged-in user; otherwise this
            // tap does nothing here.
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, CEOMyLuncheonActivity.class));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.SHOPPING_RESERVATION_ORDERCREATE:
                    ToastUtils.toast(getResources().getString(R.string.toast_reservation_ok));
                    String id = (String) msg.obj;
                    Intent intent = new Intent(CEOReservationActivity.this, CEOOrderDetailActivity.class);
                    intent.putExtra("orderId", id);
                    startActivity(intent);

                    break;
            }
        }
    };
    /**
     * Index into mTypes of the highlighted tag. -1 means none is selected, so convert paints every
     * tag gray.
     */
    private int tagIndex = -1;

    private void initTagLayout() {
        mTypes.add("不要香菜");
        mTypes.add("靠窗位");
        mTypes.add("请按预约时间上菜");
        mTypes.add("微辣");
        mTypes.add("少油");
        mTypes.add("儿童座");
        mTagAdapter = new CommonAdapter<String>(this, R.layout.action_tag_top, mTypes) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // Example: after the third tag is tapped, tagIndex is 2, so only position 2 gets
                // the blue background and white text.
                if (tagIndex == position) {
                    holder.setBackgroundRes(R.id.tag, R.drawable.blue_tick_small_shape_selector);
                    holder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.setBackgroundRes(R.id.tag, R.drawable.gray_shape_selector);
                    holder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.gray));
                }
                holder.setText(R.id.tag, item);
            }
        };
        mTagLayout.setAdapter(mTagAdapter, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves every field and the confirm button state unchanged.
        if (data != null) {
            String result = data.getStringExtra("result");
            // Name and phone results are also accepted, although this screen itself starts only
            // the seat, time and remark editors.
            if (requestCode == ZLConstants.REQUEST_NAME) {
                mTvName.setText(result);
            } else if (requestCode == ZLConstants.REQUEST_PHONE) {
                mTvPhone.setText(result);
            } else if (requestCode == ZLConstants.REQUEST_NUM) {
                mTvSeatNumber.setText(result);
            } else if (requestCode == ZLConstants.REQUEST_REMARK) {
                mTvRemark.setText(result);
            }else if (requestCode == 66){
                mTvTime.setText(result);
            }
            isConfirm();
        }
    }

    private void isConfirm() {

        // The remark is optional. For example, a seat count of 4 with an empty time keeps the
        // button gray and disabled.
        if (StringUtils.isNotEmpty(mTvSeatNumber.getText()) && StringUtils.isNotEmpty(mTvTime.getText())) {
            mConfirm.setBackgroundResource(R.drawable.blue_tick_small_shape_selector);
            mConfirm.setEnabled(true);
        } else {
            mConfirm.setBackgroundResource(R.drawable.blue_unable_shape);
            mConfirm.setEnabled(false);
        }
    }

    private void reservationOrder() {
        // Sends the park id from shared storage, along with the seat count, time and remark
        // exactly as the text views show them. Nothing is checked here, so a valid request depends
        // on isConfirm having enabled the button.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/CreateShoppingCEOSeatOrder");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("ParkID", parkId);
        params.put("Number_Of_Personnel", mTvSeatNumber.getText().toString());
        params.put("Eat_Time", mTvTime.getText().toString());
        params.put("UserRemark", mTvRemark.getText().toString());

        // mHandler and SHOPPING_RESERVATION_ORDERCREATE are passed so that the reply can be
        // handled by the matching case in mHandler.
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.SHOPPING_RESERVATION_ORDERCREATE, true, R.string.dialog_reservation_loading);
    }


}
