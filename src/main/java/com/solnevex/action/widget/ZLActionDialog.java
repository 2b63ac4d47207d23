/*
 * Builds and shows a dialog anchored to the bottom of the screen that lists ActionSignUp entries,
 * each with an icon and a field name, and forwards item taps to a listener the caller supplies.
 * builderFieldDialog must run before show, because show and dismiss do nothing while mDialog is
 * null. It returns the same instance, so a call such as new
 * ZLActionDialog(a).builderFieldDialog(list, l).show() works. Both show and dismiss check the
 * activity with SystemTool.isValidContext before touching the dialog, and only act when the
 * showing state makes the call meaningful.
 */
package com.solnevex.action.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.solnevex.action.R;
import com.solnevex.action.bean.ActionSignUp;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZLActionDialog {

    private Activity mActivity;
    private Dialog mDialog;

    public ZLActionDialog(Activity context) {
        mActivity = context;
    }

    /**
     * Each call creates a new Dialog and assigns it to mDialog, so a dialog built earlier that is
     * still showing is no longer reachable through show, dismiss or isShow.
     */
    public ZLActionDialog builderFieldDialog(List<ActionSignUp> data, MultiItemTypeAdapter.OnItemClickListener listener) {

        // The layout is inflated with no parent, so its own root size is not applied; the explicit
        // FrameLayout params below set it to the full screen width with a height that wraps its
        // content.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.action_field_dialog, null);
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layout);
        // Touches outside the sheet do not close it, so the close view wired below is the
        // on-screen way to dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        layout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));

        layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Rows are stacked vertically, with ZLDividerItemDecoration drawn between them.
        RecyclerView rv = (RecyclerView) layout.findViewById(R.id.rv);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayout);
        rv.addItemDecoration(new ZLDividerItemDecoration(mActivity, 15));
        ActionFieldAdapter adapter = new ActionFieldAdapter(mActivity,R.layout.action_custom_field_item, data);
        rv.setAdapter(adapter);
        // The listener receives whatever position and view the adapter reports, and the caller
        // uses those to look up the tapped entry in the same data list.
        adapter.setOnItemClickListener(listener);
        return this;
    }

    public void show() {
        if (SystemTool.isValidContext(mActivity)) {
            if (null != mDialog && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public boolean isShow() {
        return null != mDialog && mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mActivity)) {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Binds each ActionSignUp row: getResId supplies the drawable for iv_icon and getField_name
     * supplies the text for tv_title.
     */
    private class ActionFieldAdapter extends CommonAdapter<ActionSignUp> {

        private ActionFieldAdapter(Context context, int layoutId, List<ActionSignUp> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ActionSignUp item, int position) {
            viewHolder.setImageResource(R.id.iv_icon, item.getResId());
            viewHolder.setText(R.id.tv_title, item.getField_name());
        }
    }

}
