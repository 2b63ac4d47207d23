/*
 * Lists the user's parking spaces that have Bluetooth locks for the stored park, and lets the user
 * share a space, cancel a share or operate a lock. initData builds the adapter, wraps it in an
 * EmptyWrapper and then loads the list. Every reload goes through getBluetoothLockOrder: the first
 * load, pull-to-refresh, a confirmed cancel, and a RESULT_OK return from the share screen. Its
 * result replaces the contents of mMyShareItems in place. The inner adapter reads that same list,
 * and each change is announced through the wrapper that the RecyclerView holds.
 */
package com.solnevex.parking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BLUtils;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.parking.bean.MyShareItem;
import com.solnevex.parking.bean.MyShareOrderItem;
import com.solnevex.parking.view.MyParkingSpaceShareActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingSpaceFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Backing list owned by the fragment and passed by reference to the adapter; it is cleared and
     * refilled, never replaced, so the adapter always sees the current rows.
     */
    private List<MyShareItem> mMyShareItems = new ArrayList<>();
    private ParkingSpaceAdapter mAdapter;
    /**
     * This wrapper, not mAdapter, is set on the RecyclerView; it also carries mEmptyView, so
     * change notifications go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Starts invisible and is revealed only when a load returns an empty list.
     */
    private View mEmptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.parking.R.layout.parking_card_space, container, false);
    }

    @Override
    protected void initData() {
        // Order matters: bindAdapter creates mAdapter, which initEmptyView then wraps, so swapping
        // the calls would give the wrapper a null adapter. The first load passes true for isShow,
        // while refreshes pass false.
        bindAdapter();
        initEmptyView();
        getBluetoothLockOrder(true);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Created here but attached to the RecyclerView only inside initEmptyView, through the
        // wrapper.
        mAdapter = new ParkingSpaceAdapter(mContext, com.solnevex.parking.R.layout.parking_card_space_item, mMyShareItems);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Kept invisible so nothing shows before the first response arrives.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Applies a loaded list. Null leaves the current rows untouched. An empty list clears the rows
     * and reveals the empty view. A non-empty list replaces the rows. In the last two cases the
     * wrapper is notified so the RecyclerView redraws.
     */
    public void onSuccessData(List<MyShareItem> result) {
        if (result != null) {
            mMyShareItems.clear();
            if (result.size() > 0) {
                mMyShareItems.addAll(result);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }

    }

    /**
     * Only stops the pull-to-refresh spinner; the rows already shown stay on screen.
     */
    public void onError() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with isShow false; a cancelled share and a successful return
        // from the share screen reuse this same path.
        getBluetoothLockOrder(false);
    }

    /**
     * @Desc 车位记录列表
     */
    private void getBluetoothLockOrder(boolean isShow) {
        // Posts the park id stored in SharedUtils to the gateway; isShow is passed straight
        // through to NetHelper.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", SharedUtils.getParkId(mContext));
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // The spinner is stopped before parsing, so it is already off even if parsing
                // throws.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // repData is parsed as a JSON array of MyShareItem, and the list is handed to
                // onSuccessData.
                List<MyShareItem> respList = JSONObject.parseArray(res.getRepData(), MyShareItem.class);
                onSuccessData(respList);
            }

            @Override
            public void onError(NetBean error) {
                // The base callback's handling runs first, then the qualified this reaches the
                // fragment's onError rather than this callback's own.
                super.onError(error);
                MyParkingSpaceFragment.this.onError();
            }
        }, isShow);
    }

    /**
     * @Desc 是否取消此车位共享
     */
    private void showCancelDialog(String id) {
        // Confirmation dialog for cancelling a share; id is the order id taken from the row's
        // orderResp.
        ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
        dialog.setTitle("是否取消此车位共享");
        dialog.setCancelColor(com.solnevex.parking.R.color.company_black);
        dialog.setConfirm("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button sends the update, and the dialog is dismissed before the
                // request starts.
                dialog.dismiss();
                updateParkCarBluetoothLockOrder(id);
            }
        });
        dialog.show();
    }

    /**
     * @Desc 取消车位共享
     */
    private void updateParkCarBluetoothLockOrder(String id) {
        // Sends the order id with orderTypeStatus 1 and isShow true. On success a toast confirms
        // and onRefresh reloads the list. Failures use HttpCallback's default onError, since none
        // is overridden here.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/updateParkCarBluetoothLockOrder");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("orderTypeStatus", 1);
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ToastUtils.toast("取消共享成功！");
                onRefresh();
            }
        }, true);
    }


    /**
     * Binds each MyShareItem row; the button text, colours, detail lines and click actions all
     * depend on the item's isOrderInfo and orderResp.
     */
    private class ParkingSpaceAdapter extends CommonAdapter<MyShareItem> {

        private ParkingSpaceAdapter(Context context, int layoutId, List<MyShareItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final MyShareItem item, int position) {
            TextView tvRenewals = (TextView) holder.getView(com.solnevex.parking.R.id.tv_renewals);
            holder.setText(com.solnevex.parking.R.id.tv_name, item.getCarCarportName());
            // Rows are recycled, so both detail lines are hidden on every bind and shown again
            // only for a shared item with order data; otherwise a reused row could keep another
            // item's time and user.
            holder.setVisible(com.solnevex.parking.R.id.tv_time, false);
            holder.setVisible(com.solnevex.parking.R.id.tv_share, false);

            final MyShareOrderItem orderResp = item.getOrderResp();
            // isOrderInfo 0 gives a white-on-blue "共享" button. Any other value gives a grey "取消共享"
            // button, plus the detail lines when orderResp is present.
            if (item.getIsOrderInfo() == 0) {
                tvRenewals.setText("共享");
                tvRenewals.setTextColor(ContextCompat.getColor(mContext, com.solnevex.parking.R.color.white));
                tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.blue_tick_big_shape_selector);
            } else {
                tvRenewals.setText("取消共享");
                tvRenewals.setTextColor(ContextCompat.getColor(mContext, com.solnevex.parking.R.color.light_black));
                tvRenewals.setBackgroundResource(com.solnevex.parking.R.drawable.gray_big_frame_selector);
                if (orderResp != null) {
                    // Both times are reformatted from the PATTERN_YMD_HMS layout to PATTERN_YMD_HM
                    // before being joined as "start - end".
                    String startTime = DateUtil.formatString(orderResp.getSubscribeStartTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
                    String endTime = DateUtil.formatString(orderResp.getSubscribeEndTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
                    holder.setText(com.solnevex.parking.R.id.tv_time, "共享时间：" + startTime + " - " + endTime);
                    String useUserName = "";
                    // A name longer than four characters is cut to its first four and " / " is
                    // appended, e.g. "abcdefg" gives "abcd / ". An empty or missing name leaves
                    // the prefix empty, so only the phone number follows the label.
                    if (StringUtils.isNotEmpty(orderResp.getUseUserName())) {
                        if (orderResp.getUseUserName().length() > 4) {
                            useUserName = orderResp.getUseUserName().substring(0, 4) + " / ";
                        } else {
                            useUserName = orderResp.getUseUserName() + " / ";
                        }
                    }
                    holder.setText(com.solnevex.parking.R.id.tv_share, "共享人员：" + useUserName + orderResp.getCarTel());
                    holder.setVisible(com.solnevex.parking.R.id.tv_time, true);
                    holder.setVisible(com.solnevex.parking.R.id.tv_share, true);
                }
            }
            // The click checks isOrderInfo again. 0 opens the share screen for a result; any other
            // value asks to cancel the order. With no orderResp, the cancel click does nothing.
            tvRenewals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getIsOrderInfo() == 0) {
                        Intent intent = new Intent(mContext, MyParkingSpaceShareActivity.class);
                        intent.putExtra("lockId", item.getId());
                        intent.putExtra("carCarportName", item.getCarCarportName());
                        // REQUEST_REFRESH ties this launch to onActivityResult, which reloads the
                        // list on RESULT_OK.
                        startActivityForResult(intent, ZLConstants.REQUEST_REFRESH);
                    } else {
                        if (orderResp != null) {
                            showCancelDialog(orderResp.getId());
                        }
                    }
                }
            });
            holder.setOnClickListener(com.solnevex.parking.R.id.tv_lock, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location permission is requested first; only once it is granted does the
                    // lock manager get this row's sn as its MAC, and then downBL runs.
                    PermissionUtils.requestLocation(getActivity(), new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            BLUtils.getManager().setBleMac(item.getSn());
                            BLUtils.getManager().downBL();
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == ZLConstants.REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
