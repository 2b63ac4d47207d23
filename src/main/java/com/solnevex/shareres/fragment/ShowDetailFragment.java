/*
 * Bottom-sheet dialog listing CountBeanItem rows under a title, each showing a date and a quantity
 * times a price. Callers set the title, the list and the PostPayCallBack before the dialog is
 * created, since onCreateDialog reads them once while building the window, the views and the
 * adapter. Touches outside the dialog and first back presses do not close it; the close button
 * dismisses it and reports onClose.
 */
package com.solnevex.shareres.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.CountBeanItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShowDetailFragment extends DialogFragment {

    private Context context;
    private RelativeLayout mLayout;
    private View view;
    private Dialog dialog;

    /**
     * Defaults to empty so the title view gets text even if setOrderTitle is never called.
     */
    private String orderTitleStr = "";
    private RecyclerView swipeTarget;
    private List<CountBeanItem> countBeanItemList;
    private CommonAdapter<CountBeanItem> adapter;


    private TextView orderTitle;
    private RelativeLayout reBack;
    private PostPayCallBack postPayCallBack;

    public void setOrderTitle(String orderTitle) {
        this.orderTitleStr = orderTitle;
    }

    /**
     * Only the reference is stored and handed to the adapter in bindAdapter, so this must be set
     * before onCreateDialog runs.
     */
    public void setCountBeanItemList(List<CountBeanItem> countBeanItemList) {
        this.countBeanItemList = countBeanItemList;
    }

    public void setPostPayCallBack(PostPayCallBack postPayCallBack) {
        this.postPayCallBack = postPayCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order_show_detail, null);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes two thirds of the display height; for a 1920-pixel display that is 1920
        // - 640 = 1280.
        int h = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.gravity = Gravity.BOTTOM;
        // With bottom gravity, y lifts the window 50dp above the bottom edge.
        lp.y = DensityUtils.dp2px(context, 50.0F);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = h - h / 3;
        window.setAttributes(lp);
        // initView must run before bindAdapter, which uses the swipeTarget found there.
        initView(dialog);
        bindAdapter();
        return dialog;
    }

    private void initView(Dialog dialog) {
        swipeTarget = (RecyclerView) dialog.findViewById(R.id.swipe_target);
        orderTitle = (TextView) dialog.findViewById(R.id.order_title);
        reBack = (RelativeLayout) dialog.findViewById(R.id.back);
        dialog.setOnKeyListener(keylistener);
        reBack.setOnClickListener(dialog_close_click);
        orderTitle.setText(orderTitleStr);
    }

    public void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        adapter = new CommonAdapter<CountBeanItem>(context, R.layout.fragment_order_show_detai_iten, countBeanItemList) {
            @Override
            protected void convert(ViewHolder viewHolder, CountBeanItem item, int position) {
                viewHolder.setText(R.id.order_time, item.getDate());
                // Row text is the quantity, " x ", the yen sign, then the price through
                // hold2Decimal; for example, quantity 2 gives "2 x ¥" followed by the formatted
                // price.
                viewHolder.setText(R.id.order_price, item.getQuantity() + " x " + "¥" + StringUtils.hold2Decimal(item.getPrice()));
            }
        };
        swipeTarget.setAdapter(adapter);
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back key events with no repeat count are consumed, so the back key does not close
            // the dialog and the close button is the way out.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    View.OnClickListener dialog_close_click = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // setPostPayCallBack must have been called before the close button is pressed; onClose
            // is reported after the dismiss.
            dialog.dismiss();
            postPayCallBack.onClose();
        }
    };

    /**
     * Within this class only onClose is called, from the close button.
     */
    public interface PostPayCallBack {
        void onPaySuccess();

        void onPayError();

        void onClose();
    }

}
