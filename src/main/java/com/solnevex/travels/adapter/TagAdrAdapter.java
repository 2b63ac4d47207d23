/*
 * Inflates travels_tag_adr_item once for each station, in list order, and convert writes the
 * station name into that row's tag text view.
 */
package com.solnevex.travels.adapter;

import android.content.Context;

import com.solnevex.travels.R;
import com.solnevex.travels.bean.TripWayStation;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 热门站点标签（TagLayout 用）：每个站点一个标签，显示站点名称
 */
public class TagAdrAdapter extends CommonAdapter<TripWayStation> {

    public TagAdrAdapter(Context context, List<TripWayStation> datas) {
        super(context, R.layout.travels_tag_adr_item, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, TripWayStation item, int position) {
        // Runs for every row as it is shown, so it only sets text and keeps no state.
        viewHolder.setText(R.id.tag, item.getStation_name());
    }
}
