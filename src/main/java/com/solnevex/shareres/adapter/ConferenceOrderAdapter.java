/*
 * Shows one card per office item, titled with its name, holding a vertical nested list with one
 * row per price of that item.
 */
package com.solnevex.shareres.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.library.utils.ZLLogger;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.OfficeItem;
import com.solnevex.shareres.bean.OfficePrice;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConferenceOrderAdapter extends CommonAdapter<OfficeItem> {
    private Context context;

    List<OfficeItem> officeList;

    public ConferenceOrderAdapter(Context context, int layoutId, List<OfficeItem> officeList) {
        super(context, layoutId, officeList);
        this.context = context;
        this.officeList = officeList;

    }

    @Override
    protected void convert(ViewHolder holder, OfficeItem officeItem, int row) {


        RecyclerView recyclerView = holder.getView(R.id.share_img_rv);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        recyclerView.setLayoutParams(layoutParams);
        // A fresh vertical layout manager is set on each bind, so the nested list stacks its price
        // rows beneath the title.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        final List<OfficePrice> officePriceList = officeItem.getPrices();
        holder.setText(R.id.title, officeItem.getItem_name());
        // Logs every item as it is bound.
        ZLLogger.msg(officeItem.toString());

        // A new inner adapter over this item's own price list replaces the old one on each bind,
        // so a recycled card never shows another item's prices.
        recyclerView.setAdapter(new CommonAdapter<OfficePrice>(context, R.layout.layout_share_conference_item, officePriceList) {
            @Override
            protected void convert(ViewHolder holder, final OfficePrice officePrice, final int row) {

                // Each inner row's text is the price value exactly as getPrice returns it.
                holder.setText(R.id.item, officePrice.getPrice());
                holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
        });


    }

}
