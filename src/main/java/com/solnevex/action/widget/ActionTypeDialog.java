/*
 * Shows a dialog with a three-column grid of action type names and highlights the entry at mIndex.
 * The Activity constructor must be used, because it inflates the layout and then creates the
 * adapter that setArguments relies on. A tap on an item reports its position to the registered
 * callback and closes the dialog; the close view just closes it.
 */
package com.solnevex.action.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.solnevex.action.R;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionTypeDialog extends Dialog implements View.OnClickListener {

    private RecyclerView mRvType;
    private Activity mActivity;
    private List<String> mList = new ArrayList<>();
    private ActionTypeAdapter mAdapter;
    private GetActionTypeCallBack mCallBack;
    private int mIndex;

    /**
     * Only passes the theme on; the layout and adapter are set up by the Activity constructor, so
     * this one alone leaves the grid unset.
     */
    public ActionTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ActionTypeDialog(@NonNull Activity context) {
        this(context, R.style.ActionSheetDialogStyle);
        this.mActivity = context;
        // setDialogView must run before initRv because initRv configures the RecyclerView found in
        // the inflated layout.
        setDialogView();
        initRv();
    }

    private void setDialogView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.action_type_all, null);
        mRvType = (RecyclerView) view.findViewById(R.id.rv_type);
        view.findViewById(R.id.close).setOnClickListener(this);

        this.setContentView(view);
        // Touching outside the dialog does not close it.
        this.setCanceledOnTouchOutside(false);

        ZLStatusBarUtil.applyCompatStatusBar(this, mActivity);
    }

    /**
     * Replaces the shown names with the contents of actionTypes, highlights index and scrolls it
     * into view. Items bind from mList and mIndex, so the rebind after notifyDataSetChanged picks
     * up both the new names and the new highlight.
     */
    public void setArguments(List<String> actionTypes, int index) {
        mList.clear();
        mList.addAll(actionTypes);
        this.mIndex = index;
        mRvType.scrollToPosition(index);
        mAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRvType.setLayoutManager(layoutManager);
        mAdapter = new ActionTypeAdapter(mActivity, R.layout.company_type_all_item, mList);
        mRvType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The callback receives the grid position, which indexes the list given to
                // setArguments; with no callback set, a tap just closes the dialog.
                if (mCallBack != null) {
                    mCallBack.getActionType(position);
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Guarded so a click while the dialog is already closed does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public interface GetActionTypeCallBack {
        /**
         * callback
         *
         * @param position
         */
        void getActionType(int position);
    }

    public void setActionTypeCallBack(GetActionTypeCallBack callBack) {
        this.mCallBack = callBack;
    }

    private class ActionTypeAdapter extends CommonAdapter<String> {
        private ActionTypeAdapter(Context context, int layoutId, List<String> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder viewHolder, String item, int position) {
            viewHolder.setText(R.id.tv_content, item);
            // Only the item at mIndex is highlighted; for example, after setArguments(list, 2) the
            // third cell uses the highlight colour and all others are gray.
            if (mIndex == position) {
                viewHolder.setTextColorRes(R.id.tv_content, R.color.tick_text);
            } else {
                viewHolder.setTextColorRes(R.id.tv_content, R.color.gray);
            }
        }
    }
}
