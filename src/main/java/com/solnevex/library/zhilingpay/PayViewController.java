/*
 * Builds the payment dialog for each business screen. Each method wraps the caller's layout in a
 * new PayDialog, binds it to a module key from PayNetModel and returns it for the caller to show.
 * The passed view must contain a good_faith section. Every method hides it except
 * crowdFundingEarnestMoney, which shows it and blocks payment until the user ticks the agreement
 * box.
 */
package com.solnevex.library.zhilingpay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;

/**
 * 单个界面的支付调起,配置好每个界面的模块
 */

public class PayViewController {
    /**
     * Used to build dialogs and to start the agreement WebViewActivity.
     */
    private Context context;

    /**
     * Most recently built dialog; every builder method overwrites it.
     */
    private PayDialog payDialog;
    private boolean isPost = true;

    public PayViewController(Context context) {
        this.context = context;
    }

    /**
     * 共享资源支付调起
     */
    public PayDialog sharedResource(View view) {
        payDialog = new PayDialog(context);
        // Android accepts window feature requests only before content is set, so
        // requestWindowFeature comes before setContentView in every builder.
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_SHARED_RESOURCE);
        // findViewById must find good_faith in the passed view; here the section stays hidden.
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 公交支付调起
     */
    public PayDialog parkBus(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_PARK_BUS);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 电费支付
     */
    public PayDialog ammeter(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_AMMETER);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 服务超市
     */
    public PayDialog spservice(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_SPSERVICE);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 园区通
     */
    public PayDialog parkShop(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_SHOPPING);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 民宿众筹
     */
    public PayDialog crowdFunding(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(PayNetModel.MODULE_GROUPON);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    /**
     * 民宿众筹押金
     */
    public PayDialog crowdFundingEarnestMoney(View view) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);

        // The deposit dialog uses PAY_GROUPON_DEPOSIT, not a MODULE_ key, and shows the good_faith
        // section with its checkbox and agreement link.
        payDialog.initDialog(PayNetModel.PAY_GROUPON_DEPOSIT);
        view.findViewById(R.id.good_faith).setVisibility(View.VISIBLE);

        final ImageView good_click_img = (ImageView) view.findViewById(R.id.good_click_img);
        // The tag holds the checkbox state as a Boolean. It starts false, and setPost(false, ...)
        // blocks paying and shows the message until the box is ticked.
        good_click_img.setTag(false);
        payDialog.setPost(false, "请阅读并同意协议");

        good_click_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the tag, the icon and setPost together, so the three stay in
                // step. The cast relies on the Boolean set above, and the listener uses the
                // payDialog field, so it acts on the last dialog this controller built.
                boolean isClick = (boolean) good_click_img.getTag();
                if (!isClick) {//未勾选时切换为勾选，允许支付
                    good_click_img.setImageResource(R.mipmap.private_comments_check);
                    good_click_img.setTag(true);
                    payDialog.setPost(true);
                } else {
                    good_click_img.setImageResource(R.mipmap.order_radio_not);
                    good_click_img.setTag(false);
                    payDialog.setPost(false, "请阅读并同意协议");
                }
            }
        });

        view.findViewById(R.id.read_earnest_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the deposit agreement page in WebViewActivity, passing the url and title
                // extras.
                String url = SolneVexConfig.getAgreementUrl("cash_deposit_agreement");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "诚意金协议");
                context.startActivity(intent);
            }
        });


        return payDialog;
    }

    /**
     * 自定义停车支付模块
     */
    public PayDialog parkPay(View view, String module) {
        // Lets the caller supply any module, such as MODULE_PARKING or MODULE_TEMPORARY.
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        payDialog.initDialog(module);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

    public PayDialog parkPay(View view, String module, int account_id) {
        payDialog = new PayDialog(context);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(view);
        // Account variant: account_id goes to initDialog together with the module.
        payDialog.initDialog(module, account_id);
        view.findViewById(R.id.good_faith).setVisibility(View.GONE);
        return payDialog;
    }

}
