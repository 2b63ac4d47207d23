/*
 * Lists the user's paid Bluetooth-lock parking reservations for the current park as a paged list
 * with pull-to-refresh and load-more. While a reservation has isDelay 0, its row offers a button
 * to open the lock-drop screen. onLoadData requests page 1 with a loading indicator, and refresh
 * and load-more reuse getBluetoothLockOrder; responses go to onSuccessData, which replaces or
 * extends mReservationList. When the bundle asks for it, the first successful response also hands
 * those reservations to the BLUtils manager, which can later call onShowDialog to offer opening a
 * lock. That listener is cleared in onDestroy.
 */
package com.solnevex.parking.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ParkingReservation;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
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
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.view.ParkingReservationDropLockActivity;
import com.solnevex.parking.view.ParkingReservationOrderActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingReservationRecordFrm extends ViewPagerFragment
        implements OnRefreshListener, OnLoadMoreListener, BLUtils.BleDialogListener {

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;


    private ReservationRecordAdapter mAdapter;

    /**
     * totalPager comes from the last non-null response; currentPage is the 1-based page sent as
     * pageNo.
     */
    private int totalPager, currentPage = 1;
    private EmptyWrapper mEmptyWrapper;
    private List<ParkingReservation> mReservationList = new ArrayList<>();
    /**
     * One-shot flag from the bundle. When set, the next successful response starts the Bluetooth
     * flow, and the flag is cleared there so refreshes and later pages do not repeat it.
     */
    private boolean showDialog;
    private View mEmptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.parking.R.layout.refresh_layout, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            showDialog = bundle.getBoolean("show_dialog", false);
        }
    }

    @Override
    protected void initData() {

        bindAdapter();

        initEmptyView();

    }

    @Override
    protected void initWidget(View parentView) {
        // Relies on mAdapter having been created by bindAdapter in initData; if it is still null
        // here, this call throws NullPointerException.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (position < 0 || position >= mReservationList.size()) {
                    return;
                }
                ParkingReservation parkingReservation = mReservationList.get(position);
                Intent intent = new Intent(mContext, ParkingReservationOrderActivity.class);
                // The order screen receives the reservation's order number under the "orderId"
                // extra.
                intent.putExtra("orderId", parkingReservation.getOrderNo());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // The initial load shows the loading indicator; refresh and load-more pass false because
        // the swipe layout shows its own progress.
        getBluetoothLockOrder(true);
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // bindAdapter must run before initEmptyView, which wraps this adapter.
        mAdapter = new ReservationRecordAdapter(mContext, com.solnevex.parking.R.layout.parking_reservation_item, mReservationList);

    }

    /**
     * 初始化无数据缺省图
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Starts hidden so the placeholder does not show before the first response; onSuccessData
        // makes it visible when a response is null or has no rows.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 显示蓝牙锁车位名称
     *
     * @param title
     */
    @Override
    public void onShowDialog(String title) {
        ZLBaseDialog dialog = new ZLBaseDialog(mContext);
        dialog.builderSelectTipDialog();
        dialog.setTitle("监测到最近预约车位" + title + ",是否开启此蓝牙地锁？");
        // The confirm button dismisses the dialog and then asks the manager to connect; nothing is
        // started without confirmation.
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BLUtils.getManager().initConnect();
            }
        });
        dialog.show();
    }

    private void getBluetoothLockOrder(boolean showLoading) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderAll");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Filters on the current park, orderType 0 and payStatus 1. When a user is stored, that
        // user is added as creator; without one, the creator filter is omitted.
        params.put("eq_parkId", SharedUtils.getParkId(mContext));
        params.put("eq_orderType", 0);
        params.put("eq_payStatus", 1);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("eq_createUser", user.getUser_id());
        }
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                // The body is parsed without an emptiness check; onSuccessData handles a null
                // result.
                Result<ParkingReservation> data = ZLJson.page(res.getRepData(), ParkingReservation.class);
                onSuccessData(data);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A failed load-more steps the page back so the next attempt asks for the same
                // page; for example, if page 3 fails, currentPage returns to 2. Page 1 is never
                // decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                MyParkingReservationRecordFrm.this.onError();
            }
        }, showLoading);
    }

    /**
     * 翻页请求成功，返回数据处理
     *
     * @param result
     */
    public void onSuccessData(Result<ParkingReservation> result) {
        // A null result is treated as an empty list: load-more ends and the placeholder is shown,
        // while the existing rows are kept.
        if (result == null) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            totalPager = result.getTotalPage();
            if (currentPage == 1) {
                // A page-1 response replaces the list; later pages are appended.
                mReservationList.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mReservationList.addAll(result.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // Example: with totalPager 4, the response for page 4 marks the footer ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();

            if (showDialog) {
                // Cleared before the permission request so a later response cannot start a second
                // Bluetooth flow.
                showDialog = false;

                // Only reservations with isDelay 0 are passed on, the same ones the adapter shows
                // as in use with a drop button, taken from the rows loaded so far.
                List<ParkingReservation> reservationList = new ArrayList<>();
                for (ParkingReservation pr : mReservationList) {
                    if (pr.getIsDelay() == 0) {
                        reservationList.add(pr);
                    }
                }
                // Bluetooth setup starts only after location permission is granted; only the
                // onSuccess outcome is handled here.
                PermissionUtils.requestLocation(getActivity(), new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        openBLue(reservationList);
                    }
                });
            }
        }
    }

    /**
     * 启动蓝牙服务
     */
    private void openBLue(List<ParkingReservation> reservationList) {
        // Order matters: the manager gets the reservations before initBL starts it, and the
        // listener is then registered so a later match reaches onShowDialog.
        BLUtils.getManager().setMacList(reservationList);
        BLUtils.getManager().initBL();
        // 监听蓝牙地锁弹窗回调
        BLUtils.getManager().setOnBleDialogListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before destruction so the manager, reached through a static accessor, no
        // longer calls onShowDialog on this fragment.
        BLUtils.getManager().setOnBleDialogListener(null);
        super.onDestroy();
    }

    /**
     * Stops whichever indicator is active after a failed request.
     */
    public void onError() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced only while it is below totalPager, so nothing needs undoing when
        // there is no next page.
        if (currentPage < totalPager) {
            currentPage++;
            getBluetoothLockOrder(false);
        } else {
            // currentPage is above totalPager when the count is smaller, for example currentPage 1
            // with totalPager 0 after an empty response; the footer is then set as not ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Requests page 1 without the loading dialog; the swipe indicator is stopped in the
        // request callbacks.
        currentPage = 1;
        getBluetoothLockOrder(false);
    }

    /**
     * 预约记录对应的adapter
     */
    private class ReservationRecordAdapter extends CommonAdapter<ParkingReservation> {

        private ReservationRecordAdapter(Context context, int layoutId, List<ParkingReservation> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ParkingReservation item, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_name, item.getCarCarportName());
            // Default state text, overwritten below according to isDelay.
            holder.setText(com.solnevex.parking.R.id.tv_state, "使用中");
            holder.setText(com.solnevex.parking.R.id.tv_park_name, String.format("%s%s", item.getProjectBuildName(), item.getProjectBuildArea()));
            holder.setText(com.solnevex.parking.R.id.tv_time, DateUtil.formatString(item.getSubscribeEndTime(),
                    DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            holder.setOnClickListener(com.solnevex.parking.R.id.tv_drop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the lock-drop screen requires location permission. The row's sn is
                    // stored on the manager through setBleMac before the screen starts.
                    PermissionUtils.requestLocation(getActivity(), new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            BLUtils.getManager().setBleMac(item.getSn());
                            startActivity(new Intent(ReservationRecordAdapter.this.mContext, ParkingReservationDropLockActivity.class));
                        }
                    });
                }
            });
            int isDelay = item.getIsDelay();
            // isDelay 0 shows the in-use label and the drop button; any other value shows the
            // expired label and hides the button.
            if (isDelay == 0) {
                holder.setText(com.solnevex.parking.R.id.tv_state, "使用中");
                holder.setVisible(com.solnevex.parking.R.id.tv_drop, true);
            } else {
                holder.setText(com.solnevex.parking.R.id.tv_state, "已过期");
                holder.setVisible(com.solnevex.parking.R.id.tv_drop, false);
            }
        }
    }

}
