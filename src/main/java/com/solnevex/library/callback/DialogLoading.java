/*
 * Loading dialog built from dialog_loading with the DialogLoadingStyle theme unless another theme
 * id is given. Its only state is the message TextView, which setShowMsg updates, and dismissNet
 * simply calls dismiss.
 */
package com.solnevex.library.callback;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;

/**
 * 加载中对话框：转圈加一行提示文字。提示文字为空时显示默认的“加载中...”。
 * 网络请求（DialogCallback）在请求开始时 show，结束时 dismissNet，出错时 dismiss。
 */
public class DialogLoading extends Dialog {

    private TextView mTvMsg;

    public DialogLoading(Context context) {
        this(context, R.style.DialogLoadingStyle);
    }

    public DialogLoading(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        mTvMsg = (TextView) findViewById(R.id.tv_loading_msg);
        // Called from the constructor so a new dialog shows the default text before any message is
        // set.
        setShowMsg(null);
    }

    /**
     * 设置提示文字；null 或空串显示默认文字。
     */
    public void setShowMsg(String msg) {
        // If the layout has no tv_loading_msg view, the text is silently left unset.
        if (mTvMsg != null) {
            mTvMsg.setText(StringUtils.isEmpty(msg) ? getContext().getString(R.string.loading_default_msg) : msg);
        }
    }

    /**
     * 网络请求结束时关闭对话框。
     */
    public void dismissNet() {
        dismiss();
    }
}
