/*
 * Shows a row of selectable dates, each drawn as a weekday label above a zero-padded month and
 * day, with the last entry always shown as an other-dates button. The index stored by
 * setIndexSelect is drawn in blue and the other dates in gray. Binding a date that is not that
 * index also resets its selected flag to 0. setIndexSelect only stores the index, so the caller
 * must refresh the list before the colors change.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.MonthDescriptor;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConferenceDateAdapter extends CommonAdapter<MonthDescriptor> {
    /**
     * Same list the base adapter binds; convert reads and changes its items directly.
     */
    List<MonthDescriptor> list;
    private Context context;
    /**
     * Chosen index, starting at 0; convert's parameter shadows it, hence this.position there.
     */
    private int position;

    public ConferenceDateAdapter(Context context, int layoutId, List<MonthDescriptor> datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MonthDescriptor s, final int position) {

        // The final entry is never drawn as a date: its descriptor is ignored and it always reads
        // 其他日期 in white on the blue selector background.
        if (list.size() - 1 == position) {
            holder.setText(R.id.conference_date_txt, "其他日期");
            holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.conference_date_txt, R.drawable.unable_blue_selector);
        } else {
            MonthDescriptor monthDescriptor = list.get(position);
            if (monthDescriptor != null) {
                int month = monthDescriptor.getMonth();
                int day = monthDescriptor.getDay();
                String monthStr;
                String dayStr;
                // Pads single digits, e.g. month 3 and day 7 give 03月07日.
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = month + "";
                }
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = day + "";
                }

                // 0 stands for Sunday through 6 for Saturday; any other value leaves the text from
                // the holder's previous binding.
                switch (monthDescriptor.getDow()) {
                    case 0:
                        holder.setText(R.id.conference_date_txt, "周日\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 1:
                        holder.setText(R.id.conference_date_txt, "周一\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 2:
                        holder.setText(R.id.conference_date_txt, "周二\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 3:
                        holder.setText(R.id.conference_date_txt, "周三\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 4:
                        holder.setText(R.id.conference_date_txt, "周四\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 5:
                        holder.setText(R.id.conference_date_txt, "周五\n" + monthStr + "月" + dayStr + "日");
                        break;
                    case 6:
                        holder.setText(R.id.conference_date_txt, "周六\n" + monthStr + "月" + dayStr + "日");
                        break;
                }
                // Clears the text color and background first, since this holder may last have
                // shown the other-dates styling.
                holder.setTextColor(R.id.conference_date_txt, 0);
                holder.setBackgroundColor(R.id.conference_date_txt, 0);
                // this.position is the chosen index; the bare position is the row being bound.
                if (this.position == position) {
                    holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.information_blue));
                } else {
                    holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.gray));
                    // A date that is not the chosen index has its selected flag cleared whenever
                    // it is bound.
                    list.get(position).setSelected(0);
                }
            }
        }
    }

    public void setIndexSelect(int position) {
        this.position = position;
    }
}
