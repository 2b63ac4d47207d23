/*
 * Shows a bottom-sheet dialog for paying a crowdfunding earnest deposit. The host sets the amount,
 * title, the good-faith row flag and the callback before the dialog is created, because
 * onCreateDialog reads them while building the views. onCreateDialog sizes the window, then
 * initView wires the listeners and bindAdapter fills a selectable list of three payment options.
 * The pay button runs postPay, which needs the agreement checkbox ticked and a stored user before
 * it posts the request. Closing and request failure are reported through PostPayCallBack.
 */
package com.solnevex.crowdfunding.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 认筹支付
 */
public class CFPayDetailFragment extends DialogFragment {

    private CommonAdapter<String> adapter;

    private RelativeLayout rePayWay;
    private RelativeLayout mLayout;
    private Dialog dialog;
    private LinearLayout LinPayWay;

    private LinearLayout linPass;
    private Button btnPay;
    private RecyclerView swipeTarget;
    private TextView actualPayment;//实付
    private User user;
    private String total;
    private String crowdId;
    private String park_id;
    private PostPayCallBack postPayCallBack;
    private RelativeLayout reBack;
    private Context context;
    /**
     * Adapter position of the chosen payment row; -1 means no row is chosen, so every row shows
     * the unchecked radio until the user taps one.
     */
    private int index = -1;

    private RelativeLayout goodFaith;
    /**
     * Agreement acceptance flag, flipped only by the checkbox image; postPay refuses to send while
     * it is false.
     */
    private boolean isClick = false;
    private ImageView goodClickImg;
    private RelativeLayout rePayDetail;
    private ImageView imageCloseTwo;
    private RelativeLayout reBalance;
    private ImageView imageCloseThree;
    private ImageView imageCloseOne;
    /**
     * Read only in initView, so setGoodFaith has an effect only if it is called before the dialog
     * is created.
     */
    private boolean isGoodFaith = true;


    private TextView orderTitle;
    /**
     * An empty string keeps the layout's own title. The value must not be null, because initView
     * calls equals on it.
     */
    private String orderTitleStr = "";
    private TextView readEarnestMoney;

    public void setOrderTitle(String orderTitle) {
        this.orderTitleStr = orderTitle;
    }

    public void setGoodFaith(boolean isGoodFaith) {
        this.isGoodFaith = isGoodFaith;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        // The inflated root is cast to RelativeLayout, so the layout's root element must be one.
        mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order_detail_pay, null);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        // Taps outside do not close the sheet, so the back view is the only in-dialog way to close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes two-thirds of the screen height. For example, a 1920-pixel display gives
        // 1920 - 640 = 1280.
        int h = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.height = h - h / 3;
        window.setAttributes(lp);
        // initView must run before bindAdapter, because bindAdapter uses the swipeTarget that
        // initView looks up.
        initView(dialog);
        bindAdapter();
        return dialog;
    }


    private void initView(Dialog dialog) {
        btnPay = dialog.findViewById(R.id.btn_confirm_pay);
        swipeTarget = dialog.findViewById(R.id.swipe_target);
        actualPayment = dialog.findViewById(R.id.actual_payment);
        goodFaith = dialog.findViewById(R.id.good_faith);
        readEarnestMoney = dialog.findViewById(R.id.read_earnest_money);
        reBack = dialog.findViewById(R.id.back);
        goodClickImg = dialog.findViewById(R.id.good_click_img);
        orderTitle = dialog.findViewById(R.id.order_title);
        // Installs keylistener, which swallows the back key.
        dialog.setOnKeyListener(keylistener);
        reBack.setOnClickListener(dialog_close_click);
        btnPay.setOnClickListener(btnPay_click);
        readEarnestMoney.setOnClickListener(view_click);
        goodFaith.setOnClickListener(view_click);
        if (isGoodFaith) {
            goodFaith.setVisibility(View.VISIBLE);
        } else {
            goodFaith.setVisibility(View.GONE);
        }
        goodClickImg.setOnClickListener(view_click);
        // Shows the amount passed to setText; a later setText call does not update this view.
        actualPayment.setText(total);
        if (!orderTitleStr.equals("")) {       //设置标题
            orderTitle.setText(orderTitleStr);
        }
    }

    private View.OnClickListener view_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap flips the flag and swaps the image in the same step, so the image always
            // matches isClick.
            if (view.getId() == R.id.good_click_img) {
                if (isClick) {
                    isClick = false;
                    goodClickImg.setImageResource(R.mipmap.order_radio_not);
                } else {
                    isClick = true;
                    goodClickImg.setImageResource(R.mipmap.private_comments_check);
                }
            } else if (view.getId() == R.id.read_earnest_money) {
                //点击了读取协议
                String url = SolneVexConfig.getAgreementUrl("cash_deposit_agreement");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "诚意金协议");
                startActivity(intent);
            }
        }
    };

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog,
                             int keyCode,
                             KeyEvent event) {
            // The down and up events of a single back press both have a repeat count of 0. Both
            // are consumed, so the dialog is never cancelled by back.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    private List<String> integers;

    /**
     * Each list item is a payment code that convert maps to an icon and label. The list order sets
     * the positions: 0 is "0", 1 is "1", 2 is "3".
     */
    public void bindAdapter() {

        integers = new ArrayList<>();
        integers.add("0");
        integers.add("1");
        integers.add("3");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        adapter = new CommonAdapter<String>(context, R.layout.fragment_order_detail_pay_iten, integers) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, final int position) {
                // Every bind sets the radio image for its row, so one notifyDataSetChanged clears
                // the old check. For example, after a tap sets index 2, rows 0 and 1 show
                // unchecked and row 2 shows checked.
                if (index == position) {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.private_comments_check);
                } else {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.order_radio_not);
                }
                // A code with no case here keeps whatever icon and label the recycled view already
                // had.
                switch (item) {
                    case "0":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.order_balance_icon);
                        viewHolder.setText(R.id.order_pay_type, "余额");
                        break;
                    case "1":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.wechat_icon);
                        viewHolder.setText(R.id.order_pay_type, "微信支付");
                        break;
                    case "3":
                        viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.aili_icon);
                        viewHolder.setText(R.id.order_pay_type, "支付宝支付");
                        break;
                }
            }
        };
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stores the position, not the payment code; tapping the third row stores 2, not
                // "3".
                index = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 关闭窗口
     */
    View.OnClickListener dialog_close_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Called without a null check, so setPostPayCallBack must be called before the back
            // view can be tapped.
            postPayCallBack.onClose();
        }
    };

    View.OnClickListener btnPay_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            postPay();
        }
    };

    /**
     * Stores the amount that initView shows in actualPayment; call this before the dialog is
     * created.
     */
    public void setText(String s) {
        total = s;
    }

    public void setCrowdId(String crowd_id) {
        crowdId = crowd_id;
    }

    public void postPay() {
        if (!isClick) {
            ToastUtils.toast("请阅读并同意协议");
        } else {
            // The user and park id are read fresh from shared storage on each attempt; if no user
            // is stored, nothing is sent and no message is shown.
            user = SharedUtils.getUser(context);
            park_id = SharedUtils.getParkId(context);
            if (user != null) {
                HttpParams params = new HttpParams();
                // payment_way is always sent as 1; crowd_id comes from setCrowdId, which may be
                // called any time before the pay tap.
                params.put("payment_way", 1);
                params.put("crowd_id", crowdId);
                params.put("user_id", user.getUser_id());
                params.put("park_id", park_id);
                String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdEarnestMoneyPayUpdate");
                NetHelper.reqPost(context, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // A successful response only shows a toast; no PostPayCallBack method is
                        // called here.
                        ToastUtils.toast("暂未开通支付功能");
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast("支付失败");
                        ZLLogger.msg(error.getRepMsg());
                        // The failure path shows a toast, logs the server message and then
                        // notifies the host; it needs the callback to be set.
                        postPayCallBack.onPayError();
                    }

                    @Override
                    public void onNetConned(NetBean error) {

                    }
                });
            }
        }
    }

    public void setPostPayCallBack(PostPayCallBack postPayCallBack) {
        this.postPayCallBack = postPayCallBack;
    }

    /**
     * Lets the host react to the dialog; this class calls onPayError on request failure and
     * onClose from the back view.
     */
    public interface PostPayCallBack {
        void onPaySuccess();

        void onPayError();

        void onClose();
    }
}
