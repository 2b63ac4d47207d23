/*
 * Dialog that shows a list of strings in a three-column grid, highlights the entry at a given
 * index and reports the tapped position to a callback before closing. newInstance stores the list
 * and index in the arguments, initBundle reads them back into mList and mIndex, and initData
 * builds the grid adapter from them. The caller registers GetActionTypeCallBack through
 * setActionTypeCallBack; without one, a tap only closes the dialog.
 */
package com.solnevex.action.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class ActionTypeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_type)
    RecyclerView mRvType;

    private List<String> mList;
    private GetActionTypeCallBack mCallBack;
    private ActionTypeAdapter mAdapter;
    private int mIndex;

    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        // Returns null when there is no activity to inflate into.
        if (mActivity != null) {
            View view = LayoutInflater.from(mActivity).inflate(com.solnevex.action.R.layout.action_type_all, null);
            dialog = new Dialog(mActivity, com.solnevex.action.R.style.ActionSheetDialogStyle);
            dialog.setContentView(view);
            // Touching outside does not close the dialog; the close view or an item tap does.
            dialog.setCanceledOnTouchOutside(false);
            ZLStatusBarUtil.applyCompatStatusBar(dialog, mActivity);
        }
        return dialog;
    }

    public static ActionTypeDialogFragment newInstance(List<String> list, int index) {
        ActionTypeDialogFragment mDialogFragment = new ActionTypeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        // The list is cast to Serializable, so it must be a serializable List such as ArrayList,
        // or the cast throws ClassCastException.
        args.putSerializable("list", (Serializable) list);
        mDialogFragment.setArguments(args);
        return mDialogFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Defaults to -1 when missing, which highlights no entry because positions start at 0.
            mIndex = bundle.getInt("index", -1);
            mList = (List<String>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initData() {
        initRv();
    }

    private void initRv() {
        // Three columns, so seven types fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRvType.setLayoutManager(layoutManager);
        mAdapter = new ActionTypeAdapter(mContext, com.solnevex.action.R.layout.company_type_all_item, mList);
        mRvType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mCallBack != null) {
                    // The position indexes the list passed to newInstance.
                    mCallBack.getActionType(position);
                }
                // Dismisses whether or not a callback is set.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.close})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.action.R.id.close) {
            dismiss();
        }
    }

    public void setActionTypeCallBack(GetActionTypeCallBack actionTypeCallBack) {
        mCallBack = actionTypeCallBack;
    }

    public interface GetActionTypeCallBack {
        void getActionType(int position);
    }

    private class ActionTypeAdapter extends CommonAdapter<String> {
        private ActionTypeAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, String item, int position) {
            viewHolder.setText(com.solnevex.action.R.id.tv_content, item);
            // Only the entry at mIndex gets the highlight color; all others are gray.
            if (mIndex == position) {
                viewHolder.setTextColorRes(com.solnevex.action.R.id.tv_content, com.solnevex.action.R.color.tick_text);
            } else {
                viewHolder.setTextColorRes(com.solnevex.action.R.id.tv_content, com.solnevex.action.R.color.gray);
            }
        }
    }
}
