/*
 * Builds and controls one Android Dialog at a time. A builder method inflates a layout, creates
 * mDialog and wires its clicks, then returns this so show() can be chained. setCancelable,
 * setOnDismissListener, show, isShow and dismiss all act on whichever dialog the latest builder
 * call created. show and dismiss check the context and the current showing state, so calling
 * either one twice does nothing the second time.
 */
package com.belvivo.solnevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.bean.NightingaleTime;
import com.belvivo.solnevex.ui.nightingale.MyNightingaleActivity;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SystemTool;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供自定义Dialog UI。
 */
public class ZLDialog {

    /**
     * Stays null when the constructor gets null; the builders inflate from it, so they need a real
     * context.
     */
    private Context mContext;
    private TextView mTitle;
    private TextView mContent;
    /**
     * Replaced on every builder call; a dialog built earlier is no longer reachable from this
     * object.
     */
    private Dialog mDialog;

    public ZLDialog(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    /**
     * Shows the ad image in a centred, non-cancelable dialog; tapping the image dismisses and
     * opens the target for the ad's type, and the close view only dismisses.
     */
    public ZLDialog builderAdvDialog(final Advertisement advertisement) {
        // View
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_adv, null);
        layout.setMinimumWidth(DensityUtils.getScreenWidth(mContext));

        // 获取Advertisement广告对象的宽高
        int advFileWidth = advertisement.getAdvert_type_width();
        int advFileHeight = advertisement.getAdvert_type_height();

        // 设置比例大小
        int width = DensityUtils.getScreenWidth(mContext) * advFileWidth / 1080;
        int height = width * advFileHeight / advFileWidth;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

        // Image
        ImageView image = (ImageView) layout.findViewById(R.id.adv_image);
        image.setLayoutParams(layoutParams);
        GlideUtils.loadImageRoundGray(mContext, advertisement.getAdvertFile().getUrl(), image);

        // Dialog
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layout);
        // Back press and outside taps are both disabled, so the close view or the image are the
        // ways out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        // Dialog Width And Height Init
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ActivityTool.skipToAdvType(mContext, advertisement);
            }
        });
        layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Shows a dialog 75% of screen width with a three-column grid of five time entries; tapping an
     * entry toggles its check, cancel only dismisses, and confirm dismisses and opens
     * MyNightingaleActivity without passing the checked entries.
     */
    public ZLDialog builderNightingaleDialog() {
        // View
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_nightingale, null);

        RecyclerView rvContent = (RecyclerView) layout.findViewById(R.id.rv_content);

        // Dialog
        mDialog = new Dialog(mContext,R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layout);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        // For example a 1080-pixel screen gives 810 pixels; the cast truncates any fraction.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int)(DensityUtils.getScreenWidth(mContext)*0.75), ViewGroup.LayoutParams.WRAP_CONTENT));

        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        rvContent.setLayoutManager(layoutManager);
        // Five default-constructed entries; final so the item click listener below can read and
        // change them.
        final List<NightingaleTime> list = new ArrayList<>();
        list.add(new NightingaleTime());
        list.add(new NightingaleTime());
        list.add(new NightingaleTime());
        list.add(new NightingaleTime());
        list.add(new NightingaleTime());

        final RvAdapter adapter = new RvAdapter(mContext, R.layout.dialog_nightingale_item, list);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rejects positions outside the list, such as -1, before indexing.
                if (position>=0&&position<list.size()){
                    NightingaleTime nightingaleTime = list.get(position);
                    nightingaleTime.setCheck(!nightingaleTime.isCheck());
                    // Refreshes every item so convert redraws each background from its new check
                    // state.
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.startActivity(new Intent(mContext, MyNightingaleActivity.class));
            }
        });

        return this;
    }


    /**
     * Binds only the background of tv_time: blue shape when checked, gray otherwise.
     */
    private class RvAdapter extends CommonAdapter<NightingaleTime> {

        private RvAdapter(Context context, int layoutId, List<NightingaleTime> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, NightingaleTime nightingaleTime, int position) {
            if (nightingaleTime.isCheck()){
                holder.setBackgroundRes(R.id.tv_time,R.drawable.blue_small_shape);
            }else {
                holder.setBackgroundRes(R.id.tv_time,R.drawable.gray_small_shape);
            }

        }
    }

    /**
     * Acts only when mTitle is non-null.
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(SpannableStringBuilder title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * 设置是否能够手动控制关闭
     *
     * @param cancle
     */
    public void setCancelable(boolean cancle) {
        // Needs a builder to have run first; with mDialog still null this throws
        // NullPointerException.
        mDialog.setCancelable(cancle);
        mDialog.setCanceledOnTouchOutside(cancle);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mDialog.setOnDismissListener(onDismissListener);
    }

    public void show() {
        // Does nothing when the context is invalid, nothing has been built, or the dialog is
        // already showing.
        if (SystemTool.isValidContext(mContext) && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShow() {

        // False before any builder has run.
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mContext) && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
