/*
 * Lists door invitations in a RecyclerView with a header shown above each run of rows that share
 * the same getTopTime value. The first row and each row whose value differs from the previous row
 * show the header. The view tag records which case applied, and the content description holds the
 * row's group value.
 */
package com.solnevex.door.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnevex.door.R;
import com.solnevex.door.bean.DoorInvitation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoorInvitationAdapter extends CommonAdapter<DoorInvitation> {

    public DoorInvitationAdapter(Context context, int layoutId, List<DoorInvitation> doorInvitations) {
        super(context, layoutId, doorInvitations);
    }

    @Override
    protected void convert(ViewHolder holder, DoorInvitation doorInvitation, int position) {
        View convertView = holder.getConvertView();
        // The tag is 1 for the first row, 2 for the start of a new group and 3 for a continuation.
        // For example, top times A, A, B give tags 1, 3, 2, with headers at rows 0 and 2.
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorInvitation.getTopTime());
            convertView.setTag(1);
        } else if (!TextUtils.equals(doorInvitation.getTopTime(), mDatas.get(holder.getAdapterPosition() - 1).getTopTime())) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorInvitation.getTopTime());
            convertView.setTag(2);
        } else {
            holder.setVisible(R.id.stick_header, false);
            convertView.setTag(3);
        }
        holder.getConvertView().setContentDescription(doorInvitation.getTopTime());
    }
}
