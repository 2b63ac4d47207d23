/*
 * Builds a full-screen dialog that holds two three-column grids of MeetingFilter options, with the
 * selection kept in each item's isClick flag. Tapping an option clears every flag in its list and
 * sets only the tapped one. builderDialog must run before show, dismiss or setComplete, because it
 * creates mDialog and finds the complete button. The caller's lists are changed in place, so the
 * chosen flags can be read back from them after the dialog closes. The reset button selects the
 * first option in both lists, and the caller supplies the complete button's action.
 */
package com.solnevex.meeting.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.utils.SystemTool;
import com.solnevex.meeting.R;
import com.solnevex.meeting.bean.MeetingFilter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZLMeetingDialog {
    /**
     * Created by builderDialog and null until then; isShow treats that as not showing, and show
     * and dismiss do nothing.
     */
    private Dialog             mDialog;

    private Context              mContext;

    /**
     * Kept as a field so setComplete can attach the caller's listener after building.
     */
    private View          mTvComplete;

    /**
     * A null context is ignored and leaves mContext null, so builderDialog needs this to get a
     * non-null context.
     */
    public ZLMeetingDialog(Context context) {
        if (context != null) mContext = context;
    }

    /**
     * Both lists are used by reference, so selection changes write isClick on the caller's own
     * objects. The reset handler selects index 0, so each list needs at least one item. Returns
     * this so calls chain, for example new ZLMeetingDialog(ctx).builderDialog(a, b).show().
     */
    public ZLMeetingDialog builderDialog(List<MeetingFilter> itemList1,List<MeetingFilter> itemList2) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.meeting_tip_dialog, null);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyleRight);
        mDialog.setContentView(view);
        // Neither the back key nor an outside tap closes the dialog, so it only goes away through
        // dismiss.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Both the window attributes and the root view's layout params are set to MATCH_PARENT, so
        // the layout fills the screen instead of wrapping its content.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView mTvReset = (TextView) view.findViewById(R.id.tv_reset);
        mTvComplete = view.findViewById(R.id.tv_complete);
        RecyclerView mRvItem1 = (RecyclerView) view.findViewById(R.id.rv_item1);
        RecyclerView mRvItem2 = (RecyclerView) view.findViewById(R.id.rv_item2);

        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        mRvItem1.setLayoutManager(manager1);
        final CommonAdapter mCommonAdapter1 = new CommonAdapter<MeetingFilter>(mContext, R.layout.meeting_tip_dialog_item, itemList1) {
            @Override
            protected void convert(ViewHolder holder, MeetingFilter mItem, int position) {
                holder.setText(R.id.title,mItem.text);
                // Selected options are drawn in the blue color and all others in gray. Both
                // branches set the color because a recycled holder keeps the last color it was
                // given.
                if (mItem.isClick){
                    holder.setTextColor(R.id.title, ContextCompat.getColor(mContext,R.color.company_dialog_blue));
                }else{
                    holder.setTextColor(R.id.title, ContextCompat.getColor(mContext,R.color.gray));
                }
            }
        };
        mCommonAdapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Single selection: every flag is cleared before the tapped one is set, then the
                // whole grid is rebound. With options A, B, C and B selected, tapping C leaves
                // only C true.
                for (MeetingFilter mItem : itemList1) {
                    mItem.isClick = false;
                }
                itemList1.get(i).isClick = true;
                mCommonAdapter1.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        mRvItem1.setAdapter(mCommonAdapter1);

        GridLayoutManager manager2 = new GridLayoutManager(mContext,3);
        mRvItem2.setLayoutManager(manager2);
        // Works like the first grid, but on itemList2 with its own adapter and its own selection.
        final CommonAdapter mCommonAdapter2 = new CommonAdapter<MeetingFilter>(mContext,R.layout.meeting_tip_dialog_item,itemList2) {
            @Override
            protected void convert(ViewHolder holder, MeetingFilter mItem, int position) {
                holder.setText(R.id.title,mItem.text);
                if (mItem.isClick){
                    holder.setTextColor(R.id.title,ContextCompat.getColor(mContext,R.color.company_dialog_blue));
                }else{
                    holder.setTextColor(R.id.title,ContextCompat.getColor(mContext,R.color.gray));
                }
            }
        };
        mCommonAdapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                for (MeetingFilter mItem : itemList2) {
                    mItem.isClick = false;
                }
                itemList2.get(i).isClick = true;
                mCommonAdapter2.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        mRvItem2.setAdapter(mCommonAdapter2);

        /**
         * 重置
         */
        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Makes the first option of each list the only selection again, then redraws both
                // grids.
                for (MeetingFilter mItem : itemList1) {
                    mItem.isClick = false;
                }
                itemList1.get(0).isClick = true;

                for (MeetingFilter mItem : itemList2) {
                    mItem.isClick = false;
                }
                itemList2.get(0).isClick = true;
                mCommonAdapter1.notifyDataSetChanged();
                mCommonAdapter2.notifyDataSetChanged();
            }
        });
        return this;
    }

    public void show() {
        // Shows the dialog only when SystemTool.isValidContext accepts the stored context and the
        // dialog is built but not yet visible, so repeated calls have no effect.
        if (SystemTool.isValidContext(mContext)){
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Returns false until builderDialog has created the dialog.
     */
    public boolean isShow() {
        if (mDialog == null) {
            return false;
        } else {
            return mDialog.isShowing();
        }
    }

    public void dismiss() {
        // Mirrors show: dismisses only for a context SystemTool.isValidContext accepts and a
        // dialog that is currently showing.
        if (SystemTool.isValidContext(mContext)){
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * builderDialog must have run first, because mTvComplete is only found there. The listener
     * decides what to do with the selections and whether to dismiss.
     */
    public void setComplete(View.OnClickListener listener) {
        mTvComplete.setOnClickListener(listener);
    }
}
