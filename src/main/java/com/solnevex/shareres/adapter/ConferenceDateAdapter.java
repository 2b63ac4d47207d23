/*
 * Renders each date as a weekday name above a zero-padded month and day, drawing the index last
 * passed to setIndexSelect in blue and the rest in gray. The last entry is drawn as a fixed "other
 * dates" cell, whatever date it holds. Binding also sets selected to 0 on each non-highlighted
 * entry it draws; the caller sets the index and then refreshes the adapter.
 */
package com.solnevex.shareres.adapter;

import android.content.Context;

import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.MonthDescriptor;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConferenceDateAdapter extends CommonAdapter<MonthDescriptor> {

    private Context context;
    /**
     * Defaults to 0, so the first date is highlighted until setIndexSelect is called.
     */
    private int position;
    List<MonthDescriptor> list;

    public ConferenceDateAdapter(Context context, int layoutId, List<MonthDescriptor> datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.context = context;
    }


    @Override
    protected void convert(final ViewHolder holder, MonthDescriptor s, int row) {

        MonthDescriptor monthDescriptor = list.get(row);
        // A null entry is skipped, leaving the recycled view with whatever it showed before.
        if (monthDescriptor != null) {

            int month = monthDescriptor.getMonth();
            int day = monthDescriptor.getDay();

            String monthStr = "";
            String dayStr = "";
            // Example: month 3 and day 15 give "03" and "15", so the second line of the cell reads
            // 03月15日.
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
            // getDow 0 maps to Sunday and 6 to Saturday; any other value sets no text.
            switch (monthDescriptor.getDow()) {
                case 0:
                    holder.setText(R.id.conference_date_txt, "周日" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 1:
                    holder.setText(R.id.conference_date_txt, "周一" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 2:
                    holder.setText(R.id.conference_date_txt, "周二" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 3:
                    holder.setText(R.id.conference_date_txt, "周三" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 4:
                    holder.setText(R.id.conference_date_txt, "周四" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 5:
                    holder.setText(R.id.conference_date_txt, "周五" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
                case 6:
                    holder.setText(R.id.conference_date_txt, "周六" + "\n" + monthStr + "月" + dayStr + "日");
                    break;
            }

            // Colour 0 is fully transparent; the background reset clears the last cell's drawable
            // when a view is reused for an ordinary date.
            holder.setTextColor(R.id.conference_date_txt, 0);
            holder.setBackgroundColor(R.id.conference_date_txt, 0);
            if (this.position == row) {
                holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.information_blue));
            } else {
                holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.gray));
                list.get(row).setSelected(0);
            }
            // 最后一项固定为“其他日期”
            if (list.size() - 1 == row) {
                // Runs after the highlight colouring, so the last cell keeps white text even when
                // it is the selected index.
                holder.setText(R.id.conference_date_txt, "其他日期");
                holder.setTextColor(R.id.conference_date_txt, context.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.conference_date_txt, R.drawable.unable_blue_selector);
            }

        }
    }

    /**
     * Only stores the index; nothing redraws until the adapter is notified.
     */
    public void setIndexSelect(int position) {
        this.position = position;
    }

}
