/*
 * Shows a bottom payment sheet that lists three payment methods and posts the payment for one
 * crowdfunding support record. The host should call setText, setSupportId and setPostPayCallBack
 * before showing the sheet. onCreateDialog copies total into the view, and the click and network
 * callbacks read supportId and postPayCallBack directly. onCreateDialog builds the window,
 * initView wires views and listeners, and bindAdapter fills the list. Tapping a row only moves the
 * check mark, while the pay button runs postPay, whose answer closes both dialogs and reports
 * through PostPayCallBack.
 */
package com.solnevex.crowdfunding.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付弹窗
 */

public class PayDetailFragment extends DialogFragment {

    private Context context;//父容器
    private Dialog dialog;
    private RecyclerView swipeTarget;//列表
    /**
     * Payment method codes, one per row; bindAdapter fills it with "0", "1" and "3", and convert
     * maps each code to an icon and a label.
     */
    private List<String> integers;
    /**
     * Position of the selected row; -1 until the user taps one, so no row starts checked.
     */
    private int index = -1;
    private CommonAdapter<String> adapter;
    private Button btnPay;//支付按钮
    private RelativeLayout mLayout;
    private LinearLayout LinPayWay, linPass;
    private ImageView imageCloseOne, imageCloseTwo, imageCloseThree;
    private RelativeLayout rePayWay, reBalance, rePayDetail, reBack;
    /**
     * Amount shown in actual_payment; initView reads it only once, so setText must be called
     * before the dialog is created for the amount to appear.
     */
    private String total;
    /**
     * Sent as crowd_support_id by postPay.
     */
    private String supportId;
    private   DialogLoading mLoadDialog;
    private TextView actualPayment;
    private RelativeLayout goodFaith;
    /**
     * Receives the success, error and close events; it is called with no null check, so it must be
     * set before the back row is tapped or a payment answer arrives.
     */
    private PostPayCallBack postPayCallBack;

    /**
     * Returns true, consuming the event, only for the first event of a back press (repeat count
     * 0), so the back key cannot dismiss the sheet; other keys fall through to default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //拦截返回键
            return keyCode == KeyEvent.KEYCODE_BACK &&
                    event.getRepeatCount() == 0;
        }
    };
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        mLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.fragment_order_detail_pay, null);
        // The BottomDialog style, the AnimBottom animation and the bottom gravity below make the
        // sheet slide up from the lower edge.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        dialog.setCanceledOnTouchOutside(false);//点击外部不关闭弹窗
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes the display height minus a third of it, with integer division: a 1920 px
        // display gives 1920 - 640 = 1280 px, and a 1000 px display gives 1000 - 333 = 667 px.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.height = height - height / 3;
        window.setAttributes(lp);
        // initView must follow setContentView, because its findViewById calls search the content
        // just set, and bindAdapter must follow initView, because it uses swipeTarget.
        initView(dialog);
        bindAdapter();
        return dialog;
    }

    private void initView(Dialog dialog) {
        btnPay = (Button) dialog.findViewById(R.id.btn_confirm_pay);
        swipeTarget = (RecyclerView) dialog.findViewById(R.id.swipe_target);
        actualPayment = (TextView) dialog.findViewById(R.id.actual_payment);
        goodFaith = (RelativeLayout) dialog.findViewById(R.id.good_faith);
        goodFaith.setVisibility(View.GONE);
        reBack = (RelativeLayout) dialog.findViewById(R.id.back);
        dialog.setOnKeyListener(keylistener);//监听返回键
        reBack.setOnClickListener(dialog_close_click);
        btnPay.setOnClickListener(btnPay_click);
        mLoadDialog = new DialogLoading(getActivity());//加载中弹窗
        // If setText was never called, total is null and the TextView shows empty text.
        actualPayment.setText(total);
    }

    /**
     * Selection state lives only in index. Each click rebinds every row, so that just the tapped
     * row shows the checked image.
     */
    public void bindAdapter() {
        //初始化数据
        integers = new ArrayList<>();
        integers.add("0");
        integers.add("1");
        integers.add("3");
        LinearLayoutManager layoutManger = new LinearLayoutManager(context);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManger);

        //设置适配器
        adapter = new CommonAdapter<String>(context, R.layout.fragment_order_detail_pay_iten, integers) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

                // Each row compares its own position with index, so after a rebind exactly one row
                // is checked, or none while index is -1.
                if (index == position) {
                    holder.setImageResource(R.id.order_radio_img, R.mipmap.private_comments_check);
                } else {
                    holder.setImageResource(R.id.order_radio_img, R.mipmap.order_radio_not);
                }

                // A code other than "0", "1" or "3" matches no case and keeps whatever icon and
                // label the layout or a recycled view already had.
                switch (s) {
                    case "0":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.order_balance_icon);
                        holder.setText(R.id.order_pay_type, "余额");
                        break;
                    case "1":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.wechat_icon);
                        holder.setText(R.id.order_pay_type, "微信支付");
                        break;
                    case "3":
                        holder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.aili_icon);
                        holder.setText(R.id.order_pay_type, "支付宝支付");
                        break;
                }

            }
        };
        swipeTarget.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // notifyDataSetChanged redraws all three rows, which clears the check on the
                // previously chosen one.
                index = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Stores the amount to display rather than setting view text; call it before the dialog is
     * created.
     */
    public void setText(String total) {
        this.total = total;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    //支付
    public void postPay() {
        // The loading dialog is shown before the request. Each of the three callbacks dismisses
        // both it and this sheet, so the sheet closes whatever the outcome.
        HttpParams params = new HttpParams();
        params.put("payment_way", 1);//支付方式
        params.put("crowd_support_id", supportId);//众筹支持编号
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportPayUpdate");
        mLoadDialog.show();
        NetHelper.reqPost(context, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ToastUtils.toast("支付成功");
                // Success is reported before the dialogs are dismissed.
                postPayCallBack.onPaySuccess();
                dialog.dismiss();
                mLoadDialog.dismiss();
            }

            @Override
            public void onError(NetBean netBean) {
                ToastUtils.toast(netBean.getRepMsg());
                ZLLogger.msg(netBean.getRepMsg());
                postPayCallBack.onPayError();
                dialog.dismiss();
                mLoadDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean netBean) {
                dialog.dismiss();
                mLoadDialog.dismiss();
            }
        });
    }

    /**
     * 关闭弹窗
     */
    View.OnClickListener dialog_close_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            mLoadDialog.dismiss();
            postPayCallBack.onClose();
        }
    };

    /**
     * Each tap on the pay button sends one request through postPay.
     */
    View.OnClickListener btnPay_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            postPay();
        }
    };

    /**
     * 处理支付结果
     */
    public static int SDK_PAY_FLAG = 1;
    /**
     * Reads the resultStatus entry from the message's data Bundle and shows a long toast; every
     * listed status falls through to default, so each value gives the same toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String resultStatus = msg.getData().get("resultStatus").toString();
            switch (resultStatus) {
                case "9000":
                case "8000":
                case "4000":
                case "5000":
                case "6001":
                case "6002":
                case "6004":

                default:
                    Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    //支付回调方法
    public interface PostPayCallBack {
        //支付成功
        void onPaySuccess();

        //支付失败
        void onPayError();

        /**
         * Called after both dialogs are dismissed from the back row.
         */
        void onClose();
    }


    public void setPostPayCallBack(PostPayCallBack postPayCallBack) {
        this.postPayCallBack = postPayCallBack;
    }

}
