/*
 * Shows a full-width popup of order categories in a three-column grid and opens the matching
 * screen when one is tapped. showPop copies the given items into list, which the adapter holds as
 * its data, so refreshing the wrapper shows the new items. The first call builds the popup through
 * init and bindAdapter, and later calls reuse it. code holds the currently active category, or -1
 * when none is set, and it decides which cell is highlighted blue and whether a tap navigates.
 * SelectCallBack receives the tapped code and close notices.
 */
package com.solnevex.library.widget.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectOrder implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    /**
     * Shared with ModelAdapter, it is cleared and refilled in place and never reassigned.
     */
    private List<ModelBean> list = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private EmptyWrapper mEmptyWrapper;
    private SelectCallBack selectCallBack;
    /**
     * A value of -1 means there is no current category; otherwise it is a ModelBean code compared
     * against each item.
     */
    private int code = -1;
    RecyclerView swipeTarget;
    private ModelAdapter mModelAdapter;

    public DialogSelectOrder(Context mContext) {
        this.mContext = mContext;
    }

    public DialogSelectOrder(Context mContext, int code) {
        this.mContext = mContext;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        mPopupWindow.dismiss();
        if (selectCallBack == null) return;
    }

    /**
     * Touching the popup's content dismisses it and drops the reference, so the next showPop
     * rebuilds the popup through init. Returns false so the touch still reaches the views.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        return false;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    private void init(View v) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_select_order, null);
        swipeTarget = (RecyclerView) convertView.findViewById(R.id.swipe_target);
        mPopupWindow = new PopupWindow(convertView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        convertView.setOnTouchListener(this);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        int statusBarHeight = 0;
        // The system status_bar_height dimen is looked up by name, and if it is not found the
        // offset stays 0.
        int identifier = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(identifier);
        }
        // The popup is placed below the status bar plus the anchor's height: for example, a 63 px
        // status bar and a 144 px anchor give a y offset of 207 px.
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, statusBarHeight + v.getHeight());
        // Any dismissal of the popup reports onClose to the callback.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCallBack != null) {
                    selectCallBack.onClose();
                }
            }
        });
        // bindAdapter runs after showAtLocation, so the grid is filled once the popup is already
        // visible.
        bindAdapter();
    }

    private void bindAdapter() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter is given list itself, so later changes to list appear after
        // notifyDataSetChanged.
        mModelAdapter = new ModelAdapter(mContext, R.layout.item_dialog_tv, list);
        // EmptyWrapper shows no_content_view with the no_data text when list is empty.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutparams);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tv_empty.setText(mContext.getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no current code every tap navigates; otherwise tapping the already active
                // category skips navigation.
                if (code == -1) {
                    PersonOrderConfig.skipToMyActivity(mContext, list.get(position));
                } else {
                    if (code != list.get(position).getCode()) {
                        PersonOrderConfig.skipToMyActivity(mContext, list.get(position));
                    }
                }
                // onSuccess is reported even when navigation was skipped.
                if (selectCallBack != null) {
                    selectCallBack.onSuccess(list.get(position).getCode());
                }
                disMissPop();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 展示PopWindow
     */
    public DialogSelectOrder showPop(View v, List<ModelBean> mlist) {
        // An empty list is ignored: nothing is copied and no popup appears.
        if (mlist.size() > 0) {
            list.clear();
            list.addAll(mlist);
            // A reused popup is shown as a dropdown under v, unlike the first showing at the top
            // of the window.
            if (mPopupWindow != null) {
                mEmptyWrapper.notifyDataSetChanged();
                mPopupWindow.showAsDropDown(v);
            } else {
                init(v);
            }
        }
        return this;
    }

    /**
     * Returns whether the popup was visible before this call. onClose is reported whenever a popup
     * exists, even if it was already hidden.
     */
    public boolean disMissPop() {
        boolean isshowing = false;
        if (mPopupWindow != null) {
            isshowing = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
            if (selectCallBack != null) {
                selectCallBack.onClose();
            }
        }
        return isshowing;
    }


    class ModelAdapter extends CommonAdapter<ModelBean> {

        public ModelAdapter(Context context, int layoutId, List<ModelBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ModelBean item, int position) {
            // Without a current code the first cell is highlighted; otherwise cells whose code
            // equals code are blue, and all others are grey.
            if (code == -1 && position == 0) {
                holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.blue));
            } else if (code == list.get(position).getCode()) {
                holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.gray));
            }
            holder.setText(R.id.text,item.getName());
        }
    }

    /**
     * onSuccess receives the tapped item's code, and onClose follows dismissals.
     */
    public interface SelectCallBack {
        void onSuccess(int code);

        void onClose();
    }
}
