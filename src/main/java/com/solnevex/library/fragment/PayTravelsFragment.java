/*
 * A bottom dialog for choosing a payment method and posting a payment request. onCreateDialog
 * builds the window, initView wires the close and pay controls, and bindAdapter lists three method
 * rows whose tapped position is kept in index. On pay, postPay checks index, adds a pay_way value
 * to the caller's HttpParams and posts them to mUrl. It then reports the outcome through
 * PostPayCallBack and dismisses both the dialog and the loading dialog. setText is needed before
 * the dialog is created; setMap and setPostPayCallBack are needed before the user can pay or
 * close.
 */
package com.solnevex.library.fragment;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.R;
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

public class PayTravelsFragment extends DialogFragment {

    private TextView actualPayment;
    private Button btnPay;
    private RecyclerView swipeTarget;
    private RelativeLayout reBack;
    //弹窗
    private Dialog dialog;
    //屏幕布局
    private RelativeLayout mLayout;
    private Context context;
    private PostPayCallBack postPayCallBack;
    // 开启加载Dialog
    private DialogLoading mLoadDialog;
    private List<String> integers;
    private LinearLayout LinPayWay;
    private LinearLayout linPass;
    private RelativeLayout rePayWay;
    private RelativeLayout rePayDetail;
    private RelativeLayout goodFaith;
    private RelativeLayout reBalance;

    private ImageView imageCloseOne;
    private ImageView imageCloseTwo;
    private ImageView imageCloseThree;

    private HttpParams params;
    private String total;
    /**
     * This is the selected row position. -1 means nothing has been chosen yet, which postPay
     * rejects with a toast.
     */
    private int index = -1;
    /**
     * The default endpoint is built from the configured API base. setRequestUrl replaces it and
     * affects only requests made afterwards.
     */
    private String mUrl = SolneVexConfig.getApiUrl("/api/Trip/TripSaleOrderStatusUpdate");
    private CommonAdapter<String> adapter;

    /**
     * Consumes BACK key events whose repeat count is 0 (both press and release), so the back key
     * does not close the dialog. Held-down repeats fall through to default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };

    /**
     * Closing dismisses both dialogs and tells the host through onClose, so postPayCallBack must
     * already be set.
     */
    View.OnClickListener dialog_close_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            mLoadDialog.dismiss();
            postPayCallBack.onClose();
        }
    };

    View.OnClickListener btnPay_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            postPay();
        }
    };

    /**
     * Builds its own Dialog around the inflated layout. initView and bindAdapter run after
     * setContentView because they look views up through dialog.findViewById.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order_detail_pay, null);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dialog keeps two thirds of the display height using integer division. For example,
        // 1920 gives 1920 - 640 = 1280 px. It is anchored at the bottom and spans the full width.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        params.height = height - height / 3;
        window.setAttributes(params);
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
        dialog.setOnKeyListener(keylistener);
        reBack.setOnClickListener(dialog_close_click);
        btnPay.setOnClickListener(btnPay_click);
        mLoadDialog = new DialogLoading(context);
        // total comes from setText, so it must be set before the dialog is created, or the field
        // stays empty.
        actualPayment.setText(total);
    }

    public void bindAdapter() {
        // Rows are keyed by the strings "0", "1" and "2". convert picks each row's icon and label
        // from the key, while postPay works from the position, which equals the key because of
        // this insertion order.
        integers = new ArrayList<>();
        integers.add("0");
        integers.add("1");
        integers.add("2");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<String>(context, R.layout.fragment_order_detail_pay_iten, integers) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                // Only the row at index shows the checked image and every other row shows the
                // unchecked one, so while index is -1 no row is checked.
                if (index == position) {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.private_comments_check);
                } else {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.order_radio_not);
                }
                switch (item) {
                    case "0":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.order_balance_icon);
                        viewHolder.setText(R.id.order_pay_type, "余额");
                        break;
                    case "1":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.wechat_icon);
                        viewHolder.setText(R.id.order_pay_type, "微信支付");
                        break;
                    case "2":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.aili_icon);
                        viewHolder.setText(R.id.order_pay_type, "支付宝支付");
                        break;
                    default:
                        break;
                }
            }
        };
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the choice and redraws every row so the previously selected row loses
                // its check mark.
                index = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setText(String totalPay) {
        this.total = totalPay;
    }

    public void setMap(HttpParams params) {
        this.params = params;
    }

    /**
     * Row 0 is refused with a toast. Rows 1 and 2 map to pay_way "0" and "1"; for example, tapping
     * the third row sends pay_way=1. The value is written into the params object passed to setMap.
     */
    public void postPay() {
        if (index == -1) {
            ToastUtils.toast("请选择支付方式");
        } else if (index == 0) {
            ToastUtils.toast("暂不支持余额支付");
        } else {
            switch (index) {
                case 1:
                    params.put("pay_way", "0");
                    break;
                case 2:
                    params.put("pay_way", "1");
                    break;
                default:
                    break;
            }
            // The loading dialog stays up until one of the three callbacks below dismisses it.
            mLoadDialog.show();
            NetHelper.reqPost(context, mUrl, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("支付成功");
                    postPayCallBack.onPaySuccess();
                    dialog.dismiss();
                    mLoadDialog.dismiss();
                }

                @Override
                public void onError(NetBean error) {
                    ToastUtils.toast(error.getRepMsg());
                    ZLLogger.msg(error.getRepMsg());
                    postPayCallBack.onPayError();
                    dialog.dismiss();
                    mLoadDialog.dismiss();
                }

                // This outcome dismisses both dialogs but calls no PostPayCallBack method.
                @Override
                public void onNetConned(NetBean error) {
                    dialog.dismiss();
                    mLoadDialog.dismiss();
                }
            }, false);
        }
    }

    public void setPostPayCallBack(PostPayCallBack postPayCallBack) {
        this.postPayCallBack = postPayCallBack;
    }

    public void setRequestUrl(String url){
        this.mUrl = url;
    }

    /**
     * Returns the selected row, or -1 if no row has been tapped.
     */
    public int getIndex(){
        return index;
    }

    public interface PostPayCallBack {
        void onPaySuccess();
        void onPayError();
        void onClose();
    }
}
