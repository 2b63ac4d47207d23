/*
 * Shows a bottom-anchored payment dialog in which the user picks one of three payment methods from
 * a list and confirms. Callers configure it through setText, setOrderTitle, setGoodFaith and
 * setPostPayCallBack before it is shown, because onCreateDialog builds the window and initView
 * copies those values into the views once. onCreateDialog must run initView before bindAdapter,
 * since bindAdapter attaches its adapter to the RecyclerView that initView looks up. The selected
 * row is kept in index, which the adapter's convert and its click listener share. The back control
 * reports closing to the host through PostPayCallBack.onClose.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.shareres.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPayFragment extends DialogFragment {

    private ImageView imageCloseOne;
    private ImageView imageCloseTwo;
    private ImageView imageCloseThree;
    private RelativeLayout mLayout;
    private Dialog dialog;
    /**
     * Holds the position of the chosen payment row. The value -1 means nothing is chosen yet; no
     * row position can equal it, so every row starts unchecked.
     */
    private int index = -1;

    private String total;
    private CommonAdapter<String> adapter;
    private RecyclerView swipeTarget;
    private List<String> integers;
    private Context context;
    private RelativeLayout rePayDetail;
    private TextView actualPayment;
    private LinearLayout LinPayWay;
    private Button btnPay;
    private RelativeLayout rePayWay;
    private LinearLayout linPass;
    private RelativeLayout reBack;
    private RelativeLayout reBalance;
    private TextView orderTitle;
    private RelativeLayout goodFaith;

    /**
     * Defaults to empty, so the layout's own title stays unless setOrderTitle supplies one. A null
     * value here would make initView throw on equals.
     */
    private String orderTitleStr = "";

    public void setOrderTitle(String orderTitle) {
        orderTitleStr = orderTitle;
    }

    /**
     * Defaults to true, so the good-faith section is shown unless setGoodFaith(false) is called
     * before the dialog is created.
     */
    private boolean isGoodFaith = true;

    public void setGoodFaith(boolean isGoodFaith) {
        this.isGoodFaith = isGoodFaith;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        context = this.getActivity();
        mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order_detail_pay, null);

        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        // Touches outside the window do not cancel it. Together with keylistener consuming back,
        // this leaves the back control as the close path this class provides.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

//        设置弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
//        设置dialog高度为屏幕高度的2/3
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // The arithmetic is integer: a 1920-pixel display gives 1920 - 640 = 1280, and a
        // 1000-pixel display gives 1000 - 333 = 667, slightly over two thirds.
        lp.height = height - height / 3;
        window.setAttributes(lp);
        // initView must come first, because bindAdapter sets the adapter on swipeTarget, which is
        // null until initView finds it.
        initView(dialog);
        bindAdapter();
        return dialog;
    }

    private void initView(Dialog dialog) {

        btnPay = (Button) dialog.findViewById(R.id.btn_confirm_pay);
        swipeTarget = (RecyclerView) dialog.findViewById(R.id.swipe_target);
        actualPayment = (TextView) dialog.findViewById(R.id.actual_payment);
        orderTitle = (TextView) dialog.findViewById(R.id.order_title);
        reBack = (RelativeLayout) dialog.findViewById(R.id.back);
        goodFaith = (RelativeLayout) dialog.findViewById(R.id.good_faith);
        if (isGoodFaith) {
            goodFaith.setVisibility(View.VISIBLE);
        }else {
            goodFaith.setVisibility(View.GONE);
        }
        if (!orderTitleStr.equals("")) {
            orderTitle.setText(orderTitleStr);
        }

        dialog.setOnKeyListener(keylistener);
        reBack.setOnClickListener(dialog_close_click);
        btnPay.setOnClickListener(btnPay_click);

        // total is read only here, so calling setText after the dialog is created does not update
        // the displayed amount.
        actualPayment.setText(total);

    }

    /**
     * Consumes back-key events with a repeat count of 0, so pressing back does not dismiss the
     * dialog. Other keys return false and fall through to default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
                             int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Dismisses first, then calls onClose. postPayCallBack must be set beforehand, because it is
     * called without a null check.
     */
    View.OnClickListener dialog_close_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            postPayCallBack.onClose();
        }
    };
    View.OnClickListener btnPay_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            postPay();
        }
    };

    public void bindAdapter() {
        // Each string is a fixed key that the switch in convert maps to an icon and a label: "0"
        // is balance, "1" is WeChat Pay and "2" is Alipay. Adding a method needs both a new key
        // here and a new case there.
        integers = new ArrayList<>();
        integers.add("0");
        integers.add("1");
        integers.add("2");
        adapter = new CommonAdapter<String>(context, R.layout.fragment_order_detail_pay_iten, integers) {

            @Override
            protected void convert(ViewHolder holder, String s, int position) {


                // Every rebind redraws the radio icon from index, so the row matching index shows
                // checked and all other rows show unchecked.
                if (index == position) {
                    holder.setImageResource(R.id.order_radio_img, R.mipmap.private_comments_check);
                } else {
                    holder.setImageResource(R.id.order_radio_img, R.mipmap.order_radio_not);
                }

                switch (s) {
                    case "0":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.order_balance_icon);
                        holder.setText(R.id.order_pay_type, "余额");
                        break;
                    case "1":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.wechat_icon);
                        holder.setText(R.id.order_pay_type, "微信支付");
                        break;
                    case "2":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.aili_icon);
                        holder.setText(R.id.order_pay_type, "支付宝支付");
                        break;
                    default:
                        break;
                }

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                index = position;
                // Rebinding every row is what clears the previously checked row. Updating only the
                // clicked row would leave two rows checked.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setText(String total) {
        this.total = total;
    }

    private String id_2 = "";

    public void setId(String id) {
        id_2 = id;
    }

    public void postPay() {
        // While index is still -1, no payment method has been picked, so the button returns at
        // once.
        if (index == -1) {
            return;
        }
    }

    private PostPayCallBack postPayCallBack;

    public void setPostPayCallBack(PostPayCallBack postPayCallBack) {
        this.postPayCallBack = postPayCallBack;
    }

    /**
     * These are the host callbacks. Of them, onClose is invoked here, from the back control after
     * dismissal.
     */
    public interface PostPayCallBack {
        void onClose();

        void onPayError();

        void onPaySuccess();
    }
}
