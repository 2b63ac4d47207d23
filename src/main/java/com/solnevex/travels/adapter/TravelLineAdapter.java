/*
 * Binds travel route rows and runs a ticket flow from each row's go button. convert fills in
 * names, endpoints and run times, and greys out stopped routes. The time label opens a timetable
 * image or DepartureTimetableActivity. After a login check, the go button calls getDataTicketAll.
 * If an order for the same route still has tickets left, tripRecordQrCode stores the reply in
 * mQrCode, and QRCodeUtil then gets it with mHandler, which shows the QR dialog. If no such order
 * exists, a no-ticket dialog appears instead. requestImage casts the context, so the adapter needs
 * an Activity.
 */
package com.solnevex.travels.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.R;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.travels.bean.MyTcketList;
import com.solnevex.travels.bean.MyTicket;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayTimes;
import com.solnevex.travels.view.DepartureTimetableActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 旅游出行列表适配器
 */

public class TravelLineAdapter extends CommonAdapter<TripWayItem> {
    /**
     * Both dialogs are kept as fields so the no-ticket button can dismiss mDialog and
     * dismissQrDialog can close the QR dialog; each new request replaces the stored reference.
     */
    private ZLBaseDialog mDialog, mQrDialog;
    /**
     * Latest QR payload from tripRecordQrCode; requestImage reads it, so it must be assigned
     * before that call.
     */
    private String mQrCode = "";

    public TravelLineAdapter(Context context, int layoutId, List<TripWayItem> Items) {
        super(context, layoutId, Items);
    }

    @Override
    protected void convert(ViewHolder holder, final TripWayItem item, int position) {

        holder.setText(R.id.tv_name, item.getWay_name());
        holder.setText(R.id.tv_start, item.getWay_start());
        holder.setText(R.id.tv_end, item.getWay_end());
        List<TripWayTimes> tripWayTimesList = item.getTrip_way_times();
        // The shown range spans the whole list: the first entry's start_time and the last entry's
        // end_time. For example, three runs give run 0's start and run 2's end. A null or empty
        // list leaves both time fields unset.
        if (tripWayTimesList != null && tripWayTimesList.size() > 0) {
            String startTime = tripWayTimesList.get(0).getStart_time();
            String endTime = tripWayTimesList.get(tripWayTimesList.size() - 1).getEnd_time();
            holder.setText(R.id.tv_start_time, startTime);
            holder.setText(R.id.tv_end_time, endTime);
        }

        View tvGo = holder.getView(R.id.tv_go);

        int deleteStatus = item.getDelete_status();// 0 停运
        // Status 0, noted inline as out of service, shows the state label, recolors the name,
        // disables the go button and gives it the plain background. Every other value restores the
        // enabled look, which matters because holders are reused.
        if (deleteStatus == 0) {
            holder.setVisible(R.id.tv_state, true);
            holder.setTextColorRes(R.id.tv_name, R.color.bus_outage);
            tvGo.setEnabled(false);
            tvGo.setBackgroundResource(R.drawable.blue_enable_big_shape);
        } else {
            holder.setVisible(R.id.tv_state, false);
            holder.setTextColorRes(R.id.tv_name, R.color.company_black);
            tvGo.setEnabled(true);
            tvGo.setBackgroundResource(R.drawable.blue_enable_big_shape_selector);
        }

        holder.setOnClickListener(R.id.tv_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wayTimeImg = item.getWay_time_img();
                // A non-empty timetable image URL opens at index 0 in the image viewer; otherwise
                // the timetable screen starts with the route id and name.
                if (StringUtils.isNotEmpty(wayTimeImg)) {
                    PicController p = new PicController(mContext);
                    p.addImageUrl(wayTimeImg);
                    p.setPosition(0);
                    p.start();

                } else {
                    Intent intent = new Intent(mContext, DepartureTimetableActivity.class);
                    intent.putExtra("wayId", item.getWay_id());
                    intent.putExtra("wayName", item.getWay_name());
                    mContext.startActivity(intent);
                }

            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When LoginUtils reports no login, this click starts no request.
                if (LoginUtils.isLogin(mContext)) {
                    getDataTicketAll(item);
                }

            }
        });

    }

    public void getDataTicketAll(final TripWayItem tripWayItem) {
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        // Page 1 with size 999 brings up to 999 orders in one response for the stored park id,
        // with an empty filter.
        params.put("currentPage", 1);
        params.put("pageSize", 999);
        params.put("park_id", parkId);
        params.put("filter", "");
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripSaleOrderUsePageList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyTcketList object = JSONObject.parseObject(result.getRepData(), MyTcketList.class);
                if (object != null) {
                    List<MyTicket> myTicketList = object.getItems();
                    boolean flag = false;
                    // The first matching ticket with moreticket > 0 starts the only QR request and
                    // ends the search.
                    for (MyTicket myTicket : myTicketList) {
                        if (myTicket.getWay_id() == tripWayItem.getWay_id()) {
                            if (myTicket.getMoreticket() > 0) {
                                flag = true;
                                tripRecordQrCode(myTicket);
                                break;
                            } else {
                                flag = false;
                            }
                        }
                    }
                    // flag is true only when the loop broke on a ticket with moreticket > 0. A
                    // route with no orders, or with only used-up ones, lands here, and the dialog
                    // button closes it and routes to the ticket detail page with this route item.
                    if (!flag) {
                        mDialog = new ZLBaseDialog(mContext).builderNotTicketDataDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                ARouter.getInstance().build("/travel_ticket/detail").withSerializable("tripWayItem", tripWayItem).navigation();
                            }
                        });
                        mDialog.show();
                    }
                }
            }
        }, true);
    }

    private void tripRecordQrCode(final MyTicket item) {
        final String url = SolneVexConfig.getApiUrl("/api/Trip/TripRecordQrCode");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("way_id", item.getWay_id());
        // Sends the park id and the matched route id, with way_price_num fixed at 1.
        params.put("way_price_num", 1);
        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    mQrCode = result.getRepData();
                    requestImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1688:
                    String path = (String) msg.obj;
                    mQrDialog = new ZLBaseDialog(mContext);
                    mQrDialog.builderQRCodeDialog(path);
                    mQrDialog.show();
                    break;
            }
        }
    };

    private void requestImage() {
        // The cast needs mContext to be an Activity, or a ClassCastException is thrown. mHandler
        // is passed along, and the dialog appears only when a what-1688 message reaches it.
        QRCodeUtil.getQRCodeImg((Activity) mContext, mQrCode, 0xFF2560E1, mHandler);
    }

    public void dismissQrDialog() {
        // Does nothing until a QR dialog exists; after that it closes only the most recently
        // created one.
        if (mQrDialog != null) {
            mQrDialog.dismiss();
        }
    }
}
