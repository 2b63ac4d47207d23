/*
 * Binds two kinds of home-screen bus entries into one RecyclerView list. BusBean rows get a
 * rotating built-in background and a name, and a click opens a bus line page whose URL is built
 * from the bean's fields. NetBus rows load a remote logo in gray with blank text, and a click
 * opens the partner's own URL. Both click paths start WebViewActivity with the target in the "url"
 * extra.
 */
package com.solnevex.travels.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.BaseBus;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.travels.R;
import com.solnevex.travels.bean.BusBean;
import com.solnevex.travels.bean.NetBus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description 旅游首页Bus线路适配器
 */
public class TravelHomeBusAdapter extends CommonAdapter<BaseBus> {

    /**
     * Three background drawables, cycled by row position; the array length sets the cycle.
     */
    private int[] mResIds;

    public TravelHomeBusAdapter(Context context, int layoutId, List<BaseBus> baseBuses) {
        super(context, layoutId, baseBuses);
        mResIds = new int[]{R.mipmap.bus_bg_1, R.mipmap.bus_bg_2, R.mipmap.bus_bg_3};
    }

    @Override
    protected void convert(ViewHolder holder, BaseBus baseBus, int position) {

        ImageView ivBg = holder.getView(R.id.iv_bg);

        if (baseBus instanceof BusBean) {
            BusBean busBean = (BusBean) baseBus;
            int length = mResIds.length;
            // Example: position 4 gives 4 % 3 = 1, so the row uses bus_bg_2; positions 0, 3 and 6
            // all use bus_bg_1.
            int index = position % length;  //取余数
            int resId = mResIds[index]; //轮流使用背景图

            ivBg.setImageResource(resId);
            holder.setText(R.id.tv_name, busBean.getTrip_bus_name());
            // Both branches clear the texts they leave unused, so a reused holder never shows text
            // bound for an earlier item. A BaseBus of any other type leaves the row and its
            // listener as they were last bound.
            holder.setText(R.id.tv_remark, "");

            ivBg.setOnClickListener(new BusItemListener(busBean));
        } else if (baseBus instanceof NetBus) {
            NetBus netBus = (NetBus) baseBus;
            GlideUtils.loadImageViewGray(mContext, netBus.getTeamwork_logo(), ivBg);

            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_remark, "");

            ivBg.setOnClickListener(new NetItemListener(netBus));
        }
    }


    private class BusItemListener implements View.OnClickListener {
        private BusBean mBusBean;

        private BusItemListener(BusBean busBean) {
            mBusBean = busBean;
        }

        @Override
        public void onClick(View v) {
            String tripBusName = mBusBean.getTrip_bus_name();
            String longitude = mBusBean.getLongitude();
            if (StringUtils.isNotEmpty(longitude)) {
                //longitude 以 "-" 分隔为两段
                String[] split = longitude.split("-");
                // split takes "-" as a regex and drops trailing empty parts. So "12-34" gives
                // station "12" and detail "34", while "12-" or "1234" gives one part and the click
                // does nothing. Parts after the second are ignored.
                if (split.length > 1) {
                    String stationId = split[0];
                    String busLineDetail = split[1];
                    String url = SolneVexConfig.getBusLineDetailUrl(stationId, busLineDetail, tripBusName);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);

                }
            }

        }
    }

    //区域合作：打开网页
    private class NetItemListener implements View.OnClickListener {
        private NetBus mNetBus;

        private NetItemListener(NetBus netBus) {
            mNetBus = netBus;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", mNetBus.getTeamwork_url());
            // Unlike the bus path, this path also passes a title extra taken from the partner
            // name.
            intent.putExtra("title", mNetBus.getTeamwork_name());
            mContext.startActivity(intent);
        }
    }
}
