/*
 * Hosts a PayDialog inside a DialogFragment. Callers chain getInstance, the setters and showForm,
 * and onCreateDialog asks PayDialogManage for a module-specific dialog, hands it the stored values
 * and lays it out along the bottom of the screen. getInstance stores the FragmentManager in a
 * static field that showForm uses, so showForm does nothing until getInstance has run. The id,
 * amount, URL, module values, account id and params are written to the saved state and read back
 * in onCreate when the system re-creates the fragment.
 */
package com.solnevex.library.zhilingpay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solnevex.library.R;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.zhilingpay.dialog.OrderNumCallBack;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付弹框
 */
@SuppressLint("ValidFragment")
public class PayDialogFragment extends DialogFragment {

    /**
     * Static, so it is shared by every instance, and the last getInstance call decides where
     * showForm adds the fragment.
     */
    private static FragmentManager f;
    private String money, id;
    public PayDialog dialog;
    private String mUrl;// 支付地址
    private String title;// 支付标题
    private Map<String, Object> params;
    private OrderNumCallBack mOrderCallBack;
    private String module;// module 标记
    private int moduleType;
    private int accountId;

    /**
     * Returns true, which consumes the event, for a BACK event with repeat count 0. Other keys and
     * repeated BACK events pass through.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 是否响应按键
                return true;
            }
            return false;
        }
    };

    /**
     * A fragment that the system re-creates (after a rotation, say) gets back the values that the
     * setters gave the first one, and the host as its callback when the host takes order numbers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            money = savedInstanceState.getString("money");
            mUrl = savedInstanceState.getString("url");
            module = savedInstanceState.getString("module");
            moduleType = savedInstanceState.getInt("moduleType");
            accountId = savedInstanceState.getInt("accountId");
            // The map comes back from the Bundle as a Serializable. setParams must be given a map
            // that is Serializable, or the cast in onSaveInstanceState fails.
            params = (Map<String, Object>) savedInstanceState.getSerializable("params");
            if (getActivity() instanceof OrderNumCallBack) {
                mOrderCallBack = (OrderNumCallBack) getActivity();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("money", money);
        outState.putString("url", mUrl);
        outState.putString("module", module);
        outState.putInt("moduleType", moduleType);
        outState.putInt("accountId", accountId);
        outState.putSerializable("params", (Serializable) params);
    }

    @Override
    public void onResume() {
        super.onResume();
        ZLLogger.debug("PayDialogFragment===========onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZLLogger.debug("PayDialogFragment===========onDestroy");
    }

    /**
     * Creates a fresh fragment on each call and keeps the manager for showForm.
     */
    public static PayDialogFragment getInstance(FragmentManager fragment) {
        f = fragment;
        return new PayDialogFragment();
    }

    // 设置支付对象的 id 和 价格
    public PayDialogFragment setValue(String id, String money) {
        this.id = id;
        this.money = money;
        return this;
    }

    // 设置标示
    public PayDialogFragment setModule(String module) {
        this.module = module;
        return this;
    }

    public PayDialogFragment setAccountId(int accountId) {
        this.accountId = accountId;
        return this;
    }

    // 设置标示及类型
    public PayDialogFragment setModule(String module, int moduleType) {
        this.module = module;
        this.moduleType = moduleType;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with the activity as its context, so PayDialog.show() sees an
        // Activity. The setters must run before the dialog is created so their values reach it.
        dialog = new PayDialogManage().getDialog(getActivity(), module, moduleType, accountId);
        dialog.setTitle(title);
        dialog.setOrderId(id);
        dialog.setMoney(money);
        dialog.setPayUrl(mUrl);
        dialog.setParams(params);
        dialog.setCanceledOnTouchOutside(false);// 禁止外部点击取消

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog takes three quarters of the display height at full width, anchored to the
        // bottom. For example, 1920 px gives 1920 - 480 = 1440 px.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.height = height - height / 4;
        window.setAttributes(lp);
        // Passes the callback on, whether it came from setOrderCallBack or from the host activity
        // in onCreate.
        dialog.setOrderCallBack(mOrderCallBack);
        return dialog;
    }

    public void showForm() {
        // 不采用id区别 所以用模块加type来标识
        if (f != null) {
            // The tag is the module plus the type, for example "pay_shopping--> 0".
            show(f, module + "--> " + moduleType);
        }
    }


    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setOrderCallBack(OrderNumCallBack callBack) {
        mOrderCallBack = callBack;
    }

    public void setPayUrl(String url) {
        this.mUrl = url;
    }
}
