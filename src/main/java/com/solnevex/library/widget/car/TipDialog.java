/*
 * Builds a centred confirmation dialog from a layout with a title, an optional bottom line and
 * cancel and confirm buttons. Setters return this so calls can be chained. show and dismiss check
 * the current showing state first, so repeated calls do nothing extra. setClick wires both buttons
 * to dismiss the dialog before passing the tapped view to the caller's ViewClick.
 */
package com.solnevex.library.widget.car;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;

public class TipDialog {
    private Context context;
    private Dialog mDialog;
    private Display mDisplay;
    private TextView mTitle,mBottomTitle,mCancel;
    private TextView mComfirm;
    private WindowManager windowManager;
    private ViewClick viewClick;

    public TipDialog(Context context){
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mDisplay = windowManager.getDefaultDisplay();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_tip_two, null);

        view.setMinimumWidth(mDisplay.getWidth());

        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mBottomTitle = (TextView) view.findViewById(R.id.bottom_title);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComfirm = (TextView) view.findViewById(R.id.confirm);

        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // The content is three quarters of the display width, e.g. 810 px on a 1080 px display,
        // and its height follows the content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int)(mDisplay.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 给文本框赋值
     * @param title 标题
     * @return
     */
    public TipDialog setmTitle(String title){
        // A title rejected by StringUtils.isEmpty leaves the current text unchanged.
        if (!StringUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * 给文本框赋值
     * @param title 标题
     * @return
     */
    public TipDialog setmBottomTitle(String title){
        // The bottom line is only ever made visible here and never hidden, so an empty title
        // leaves its visibility as it was.
        if (!StringUtils.isEmpty(title)) {
            mBottomTitle.setText(title);
            mBottomTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置dialog是否可以取消
     * 参数isCancel
     * true--可以返回键关闭和点击外面关闭
     * false--都不能
     * @param isCancel 点击能不能取消
     * @return 自身
     */
    public TipDialog setCancle(boolean isCancel){
        // The back key and outside touch are switched together; this method cannot allow one
        // without the other.
        mDialog.setCancelable(isCancel);
        mDialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * 开始显示
     */
    public TipDialog show(){
        if(mDialog!=null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    /**
     * 消失
     */
    public TipDialog dismiss(){
        if(mDialog!=null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        return this;
    }

   //点击接口
    public TipDialog setClick(final ViewClick viewClick){
        // A null ViewClick leaves any earlier listeners in place. Each handler dismisses the
        // dialog first, so the callback runs after the close has been requested.
        if (viewClick != null) {
            this.viewClick = viewClick;
            //取消
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    viewClick.setCancelClick(v);
                }
            });
            //确定
            mComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    viewClick.setComfirmClick(v);
                }
            });
        }
        return this;
    }

    public interface ViewClick{
        void setCancelClick(View v);
        void setComfirmClick(View v);
    }

}
