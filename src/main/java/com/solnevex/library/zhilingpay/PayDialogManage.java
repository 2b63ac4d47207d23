/*
 * Builds the PayDialog for a payment module. getDialog stores the context and a new
 * PayViewController. getContentView then inflates the shared order-pay layout and hands it to the
 * controller method chosen by the module string. getDialog must run before the private helpers,
 * since they read context and controller.
 */
package com.solnevex.library.zhilingpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solnevex.library.R;

public class PayDialogManage {

    private Context context;
    private PayViewController controller;
    private PayDialog payDialog;


    /**
     * Each call replaces the stored context and controller.
     */
    public PayDialog getDialog(Context context,String module, int moduleType, int accountId) {
        this.context = context;
        controller = new PayViewController(context);

        return getContentView(module, moduleType, accountId);
    }

    private RelativeLayout inflater(int layoutId){
        // The layout is inflated with no parent, so its root is returned unattached. That root
        // must be a RelativeLayout for the cast to succeed.
        RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
        return mLayout;
    }

    private PayDialog getContentView(String module, int moduleType, int accountId) {
        // Every branch inflates the same layout. Five modules share parkPay and pass the module
        // string along: pay_parking, PAY_MONTHCARD, pay_property, pay_water_meter and
        // pay_temporary. Any unlisted module uses the parkPay overload that also takes accountId,
        // and only that branch uses accountId.
        switch (module) {
            case "pay_parking":
            case "PAY_MONTHCARD":
                payDialog = controller.parkPay(inflater(R.layout.fragment_order_detail_pay),module);
                break;

            case "pay_shared_resource":
                payDialog = controller.sharedResource(inflater(R.layout.fragment_order_detail_pay));
                break;

            case "pay_shopping":
                payDialog = controller.parkShop(inflater(R.layout.fragment_order_detail_pay));
                break;

            case "pay_groupon":
                payDialog = controller.crowdFunding(inflater(R.layout.fragment_order_detail_pay));
                break;
            case "pay_groupon_deposit":
                payDialog = controller.crowdFundingEarnestMoney(inflater(R.layout.fragment_order_detail_pay));
                break;

            case "pay_property":
                payDialog = controller.parkPay(inflater(R.layout.fragment_order_detail_pay),module);
                break;
            case "pay_water_meter":
                payDialog = controller.parkPay(inflater(R.layout.fragment_order_detail_pay),module);
                break;
            case "pay_ammeter":
                payDialog = controller.ammeter(inflater(R.layout.fragment_order_detail_pay));
                break;
            case "pay_temporary":
                payDialog = controller.parkPay(inflater(R.layout.fragment_order_detail_pay),module);
                break;
            case "pay_park_bus":
                payDialog = controller.parkBus(inflater(R.layout.fragment_order_detail_pay));
                break;
            case "pay_spservice":
                payDialog = controller.spservice(inflater(R.layout.fragment_order_detail_pay));
                break;
            default:
                payDialog = controller.parkPay(inflater(R.layout.fragment_order_detail_pay),module,accountId);
                break;
        }


        // Every branch assigns payDialog, so the result is whatever the controller built for that
        // module.
        return payDialog;
    }
}
