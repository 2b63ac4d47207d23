/*
 * Binds a mixed list of bus entries, and each entry's concrete type decides how it is shown. A
 * BusBean shows a cycling local background and its name, and opens a line-detail web page built
 * from its coordinates. A NetBus shows its remote logo and opens its own web URL with its name as
 * the title. Other BaseBus subtypes bind nothing.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.belvivo.solnevex.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.BaseBus;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.travels.bean.BusBean;
import com.solnevex.travels.bean.NetBus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description :差旅首页 附近专车
 */
public class TravelBusAdapter extends CommonAdapter<BaseBus> {

    // 专车背景
    private int[] mResIds = {R.mipmap.bus_bg_1, R.mipmap.bus_bg_2, R.mipmap.bus_bg_3};

    public TravelBusAdapter(Context context, int layoutId, List<BaseBus> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BaseBus item, int position) {
        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
        if (item instanceof BusBean){
            BusBean busBean = (BusBean) item;
            // Backgrounds cycle by position: position 4 uses index 4 % 3 = 1, the second
            // background.
            ivBg.setImageResource(mResIds[position % mResIds.length]);
            holder.setText(R.id.tv_name, busBean.getTrip_bus_name());
            // The remark is cleared so a recycled row doesn't keep text from an earlier item.
            holder.setText(R.id.tv_remark, "");

            ivBg.setOnClickListener(new BusItemListener(busBean));
        }else if (item instanceof NetBus){
            NetBus netBus = (NetBus) item;

            GlideUtils.loadImageViewGray(mContext, netBus.getTeamwork_logo(), ivBg);
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_remark, "");

            ivBg.setOnClickListener(new NetItemListener(netBus));
        }

    }

    /**
     * Each listener holds its own item, so a click opens the entry that was bound when the
     * listener was set.
     */
    private class BusItemListener implements View.OnClickListener{
        private BusBean mBusBean;

        private BusItemListener(BusBean busBean) {
            this.mBusBean = busBean;
        }

        @Override
        public void onClick(View view) {
            String busName = mBusBean.getTrip_bus_name();
            String longitude = mBusBean.getLongitude();
            if (StringUtils.isNotEmpty(longitude)){
                // The longitude field holds two values joined by "-". For example, "a-b" splits
                // into tags[0]=a and tags[1]=b for the URL, and a value without "-" opens nothing.
                String[] tags = longitude.split("-");
                if (tags.length > 1) {
                    String url = SolneVexConfig.getBusLineDetailUrl(tags[0], tags[1], busName);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    private class NetItemListener implements View.OnClickListener{
        private NetBus mNetBus;

        private NetItemListener(NetBus netBus) {
            this.mNetBus = netBus;
        }

        @Override
        public void onClick(View view) {

            // The web activity receives the partner's URL and name as extras.
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", mNetBus.getTeamwork_url());
            intent.putExtra("title", mNetBus.getTeamwork_name());
            mContext.startActivity(intent);
        }
    }

}
