/*
 * Lists lock records for the user's default car, with a month header over the first row of each
 * run of records that share a month. queryCarHistory takes the default car and the park id from
 * shared preferences, issues a GET and passes the decoded items to onSuccessData. onSuccessData
 * refills mDataItems in place, which is the same list the adapter renders. While binding a row,
 * the adapter parses each item's attributes JSON and compares its lockTime with the row before it
 * to decide whether that row's header is shown.
 */
package com.solnevex.parking.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.HeadRvLayout;
import com.solnevex.parking.bean.CarParkBean;
import com.solnevex.parking.bean.DataItems;
import com.solnevex.parking.bean.LockAttributes;
import com.solnevex.parking.bean.MyCarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyParkingLotLockRecordFrm extends ViewPagerFragment {

    @BindView(R.id.head_rv)
    HeadRvLayout mHeadRvLayout;

    private LockRecordAdapter mLockRecordAdapter;

    /**
     * Shared by the adapter and isFirstPositionForSection, so it must be changed in place and
     * never reassigned, or the adapter would keep rendering the old list.
     */
    private List<DataItems> mDataItems = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.parking_lock_layout, null);
    }

    @Override
    protected void initData() {
        bindAdapter();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
    }

    private void bindAdapter() {
        // Built with the same mDataItems instance, so a later refill plus notify is enough to
        // refresh the rows.
        mLockRecordAdapter = new LockRecordAdapter(mContext, R.layout.item_my_parking_lot_lock, mDataItems);
        mHeadRvLayout.setRvAdapter(mLockRecordAdapter, "暂无锁车记录");
        mLockRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Replaces the whole list rather than appending. A null or empty response leaves the list
     * empty, and the layout is notified in every case.
     */
    private void onSuccessData(List<DataItems> dataItems) {
        mDataItems.clear();
        if (dataItems != null && dataItems.size() > 0) {
            mDataItems.addAll(dataItems);
        }
        mHeadRvLayout.notifyDataSetChanged();
    }


    /**
     * 网络请求
     */
    private void queryCarHistory() {
        // Without a stored default car no request is made and the list keeps its current contents.
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(getActivity(), "defCar");
        if (defCar != null) {
            String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstquerycarhistory");
            HttpParams params = new HttpParams();
            params.put("carNo", defCar.getCar_name());
            String parkId = SharedUtils.getParkId(mContext);
            params.put("park_id", parkId);
            NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData is decoded into CarParkBean, and only its dataItems are kept and
                    // shown.
                    CarParkBean object = JSONObject.parseObject(result.getRepData(), CarParkBean.class);
                    List<DataItems> dataItems = object.getDataItems();
                    onSuccessData(dataItems);
                }
            });
        }
    }

    /**
     * 锁车记录Adapter
     */
    private class LockRecordAdapter extends CommonAdapter<DataItems> {
        private LockRecordAdapter(Context context, int layoutId, List<DataItems> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, DataItems item, int position) {
            View convertView = holder.getConvertView();
            String attributes = item.getAttributes();
            // If the attributes do not parse to an object, none of the row's views are set, so a
            // recycled holder keeps what it showed before.
            LockAttributes lockAttributes = JSONObject.parseObject(attributes, LockAttributes.class);
            if (lockAttributes != null) {
                // The lock time is reformatted from PATTERN_YMD_HMS into PATTERN_N. The result
                // fills both the header text and the row's content description.
                String time = DateUtil.formatString(lockAttributes.getLockTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_N);
                // Header rule, traced: with lock months A, A, B at rows 0, 1, 2, row 0 always gets
                // a header (tag 1). Row 1 shares A with row 0, so its header is hidden (tag 3).
                // Row 2 differs from A, so it gets a header (tag 2). The view tag records which of
                // the three cases applied.
                if (position == 0) {
                    holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, time);
                    convertView.setTag(1);
                } else if (!isFirstPositionForSection(position)) {
                    holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, time);
                    convertView.setTag(2);
                } else {
                    holder.setVisible(R.id.stick_header, false);
                    convertView.setTag(3);
                }
                convertView.setContentDescription(time);
                holder.setText(R.id.tv_name, StringUtils.getShowCarName(lockAttributes.getCarNo()));
                String status = lockAttributes.getStatus();
                // Codes "1", "2" and "4" each get their own label. Any other value, including
                // null, falls through to the last label.
                if ("1".equals(status)) {
                    holder.setText(R.id.tv_state, "锁定");
                } else if ("2".equals(status)) {
                    holder.setText(R.id.tv_state, "解锁");
                } else if ("4".equals(status)) {
                    holder.setText(R.id.tv_state, "岗亭解锁");
                } else {
                    holder.setText(R.id.tv_state, "未解锁出场");
                }
                holder.setText(R.id.tv_time, lockAttributes.getLockTime());
                // The address field is always cleared, so a recycled holder never shows stale
                // text.
                holder.setText(R.id.tv_address, "");
            }
        }

        /**
         * 判断该条记录与上一条记录的锁车时间是否在同一个月
         */
        private boolean isFirstPositionForSection(int position) {
            // Position 0 has no predecessor. convert handles it before ever calling this method.
            if (position == 0) {
                return false;
            }
            // Reads mDataItems directly, so positions must match the adapter's list. This record's
            // attributes must parse and carry a lockTime in PATTERN_YMD_HMS; if the previous
            // record's attributes do not parse, this row starts a new section.
            String now = mDataItems.get(position).getAttributes();
            LockAttributes lockAttributes = JSONObject.parseObject(now, LockAttributes.class);

            String nowTime = lockAttributes.getLockTime();

            String before = mDataItems.get(position - 1).getAttributes();
            LockAttributes beforeLock = JSONObject.parseObject(before, LockAttributes.class);
            if (beforeLock == null) {
                return false;
            }
            String forTime = beforeLock.getLockTime();

            Date nowDate = DateUtil.parse(nowTime, DateUtil.PATTERN_YMD_HMS);
            Date forDate = DateUtil.parse(forTime, DateUtil.PATTERN_YMD_HMS);
            // The return value is true when both times fall in the same month. The caller hides
            // the header for that case.
            return DateUtil.isSameMonth(nowDate, forDate);
        }
    }
}
