/*
 * Shows a bottom-anchored dialog in which the user picks one payment type from a list and confirms
 * it. newInstance packs the list and a preselected index into the arguments, and initBundle reads
 * them back into fields. initData then fills a RecyclerView whose rows show a check icon only at
 * the current index. Tapping a row moves that index and redraws the rows. The confirm button
 * closes the dialog and hands the chosen PayType and its index to the listener given through
 * setPayTypeInterface, while the close button only dismisses. The listener must be set before
 * confirm is pressed, or the choice is not reported.
 */
package com.solnevex.luncheon.callback;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.luncheon.R;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.luncheon.bean.PayType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayTypeFragment extends BaseDialogFragment {


    /**
     * -1 means no row is selected; confirming in that state reports a null PayType with index -1.
     */
    private int payTypeIndex = -1;

    /**
     * Pass -1 for no preselection. Any other index must be a valid position in payTypes, or
     * confirm fails when it looks the index up.
     */
    public static PayTypeFragment newInstance(List<PayType> payTypes, int payTypeIndex) {
        PayTypeFragment payTypeFragment = new PayTypeFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable.
        bundle.putSerializable("pay_type_list", (Serializable) payTypes);
        bundle.putInt("index", payTypeIndex);
        payTypeFragment.setArguments(bundle);
        return payTypeFragment;
    }

    @BindView(R.id.pay_type_rv)
    RecyclerView mRvPayType;
    private List<PayType> mPayTypes = new ArrayList<>();
    private PayTypeInterface mPayTypeInterface;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, the empty list and index -1 stay in place.
        if (bundle != null) {
            mPayTypes = (List<PayType>) bundle.getSerializable("pay_type_list");
            payTypeIndex = bundle.getInt("index");
        }
    }

    @Override
    protected void initData() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvPayType.setLayoutManager(manager);
        // convert runs for each bound row and compares its position with payTypeIndex, so at most
        // one row gets the checked icon.
        final CommonAdapter commonAdapter = new CommonAdapter<PayType>(mContext, R.layout.dialog_pay_type_item, mPayTypes) {
            @Override
            protected void convert(ViewHolder holder, PayType item, final int position) {
                holder.setText(R.id.tv_name, item.getPayTypeName() );
                if (payTypeIndex == position) {
                    holder.setImageResource(R.id.iv_select, R.mipmap.private_comments_check);
                } else {
                    holder.setImageResource(R.id.iv_select, R.mipmap.order_radio_not);
                }
            }
        };
        mRvPayType.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice works by storing the tapped position and rebinding every row. For
                // example, with row 0 checked, tapping row 2 sets the index to 2, and the refresh
                // turns row 0 back to the unchecked icon.
                payTypeIndex = position;
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void limitClick(View view) {
        super.limitClick(view);
        final int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // The dialog closes first; the selection is still read afterwards from this fragment's
            // own fields.
            dismiss();
            PayType payType = null;
            if (payTypeIndex != -1) {
                payType = mPayTypes.get(payTypeIndex); //得到支付类型
            }
            // With no listener set, confirm only closes the dialog.
            if (mPayTypeInterface != null) {
                mPayTypeInterface.payType(payType, payTypeIndex);
            }
        }
    }


    @Override
    protected Dialog setDialogView(Bundle bundle) {

        Dialog dialog = null;
        if (mActivity != null) {
            View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pay_type, null);
            dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
            //设置dialog布局
            dialog.setContentView(dialogView);
            // Tapping outside does not close the dialog; only the close or confirm button does.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.AnimBottom); //设置窗口弹出动画
            //设置窗口的位置和大小
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog spans the full width, sits at the bottom, and is a fixed 380 dp tall,
            // converted to pixels for the screen density.
            lp.height = DensityUtils.dp2px(mActivity, 380.0F);
            window.setAttributes(lp);
        }
        // When no activity is attached, this returns null instead of a dialog.
        return dialog;
    }

    public void setPayTypeInterface(PayTypeInterface payType) {
        mPayTypeInterface = payType;
    }

    public interface PayTypeInterface {

        /**
         * position is -1 and payType is null when the user confirmed without choosing.
         */
        void payType(PayType payType, int position);
    }
}
