/*
 * Lists door records in a RecyclerView, grouped by day under a header that appears only where the
 * day changes. The first row and each row whose day differs from the previous row show the header.
 * The view tag records which case applied, and the content description keeps the row's day.
 */
package com.solnevex.door.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnevex.door.R;
import com.solnevex.door.bean.DoorRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoorRecordAdapter extends CommonAdapter<DoorRecord> {

    public DoorRecordAdapter(Context context, int layoutId, List<DoorRecord> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoorRecord doorRecord, int position) {
        View convertView = holder.getConvertView();
        // The tag is 1 for the first row, 2 for a new day and 3 for the same day as the previous
        // row. For example, days D1, D2, D2 give tags 1, 2, 3.
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorRecord.getDay());
            convertView.setTag(1);
        } else if (!TextUtils.equals(doorRecord.getDay(), mDatas.get(holder.getAdapterPosition() - 1).getDay())) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorRecord.getDay());
            convertView.setTag(2);
        } else {
            holder.setVisible(R.id.stick_header, false);
            convertView.setTag(3);
        }
        holder.getConvertView().setContentDescription(doorRecord.getDay());
    }
}
