/*
 * Runs an order screen's title row, where a tap opens a DialogSelectOrder popup listing ModelBean
 * entries and dims the order container behind it. The constructor looks up the views on the
 * activity. Only when the launching intent carries a nonzero "my_person" extra does it attach the
 * click listener, show the arrow and set the title from the matching list entry. iShowDialog
 * switches between the open and closed states. The title tap, a tap on the dimmed container and
 * both dialog callbacks all reset it. Picking an entry whose code differs from the current one
 * finishes the activity.
 */
package com.solnevex.library.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.widget.order.DialogSelectOrder;

import java.util.List;

/**
 * <pre>
 * 个人订单
 * presenter
 * </pre>
 */

public class PersonOrderPresenter {

    /**
     * -1 means there is no current code, and onSuccess then never finishes the activity.
     */
    private int mCode = -1;
    /**
     * True while the popup is closed, so the next title tap opens it.
     */
    private boolean iShowDialog = true;
    private LinearLayout mLLSelect;
    private TextView mTitle;
    private ImageView mIvDownArrowIv;
    private LinearLayout mLLOrder;
    private Activity mContext;
    private DialogSelectOrder mDialogSelect;
    private List<ModelBean> list;


    /**
     * 个人界面订单
     */
    public static final String KEY = "my_person";

    /**
     * 0 表示不是个人中心订单
     **/
    private int mPersonOrder;


    /**
     * Call this after the activity's layout is set: the views are found by id on the activity, and
     * the arrow is used at once.
     */
    public PersonOrderPresenter(Activity context, LinearLayout mLLOrder, int code, List<ModelBean> list) {
        this.mContext = context;
        this.mLLOrder = mLLOrder;
        this.mCode = code;

        this.list = list;
        mDialogSelect = new DialogSelectOrder(context, code);
        mDialogSelect.setSelectCallBack(mDialogCallBack);

        mTitle = context.findViewById(R.id.title);
        mLLSelect = context.findViewById(R.id.select_order_lin);
        mIvDownArrowIv = context.findViewById(R.id.drop_down_arrow_iv);
        mIvDownArrowIv.setImageResource(R.mipmap.drop_down_arrow_click);

        //是不 个人中心订单
        mPersonOrder = context.getIntent().getIntExtra(KEY, 0);

        // On this path no click listener is attached, so the popup can never be opened.
        if (mPersonOrder == 0) {
            mIvDownArrowIv.setVisibility(View.GONE);
        } else {
            mLLSelect.setOnClickListener(mOnClickListener);
            mIvDownArrowIv.setVisibility(View.VISIBLE);
            // There is no break, so if several entries share the code, the last one's name wins.
            // If none match, the title keeps its layout text.
            for (ModelBean mBean : list) {
                if (mBean.getCode() == code) {
                    mTitle.setText(mBean.getName());
                }
            }
            //去动画加载
            context.overridePendingTransition(0, 0);
        }
    }


    /**
     * 设置背景颜色
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(int bgAlpha) {

        // Callers pass only 100 (popup open: blue title, up arrow) or 0 (closed: black title, down
        // arrow). Alpha runs 0 to 255, so 100 gives a black overlay at about 39% opacity, and 0
        // makes it fully clear.
        if (bgAlpha == 100) {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.blue));
            mIvDownArrowIv.setImageResource(R.mipmap.drop_up_arrow_click);
        } else {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvDownArrowIv.setImageResource(R.mipmap.drop_down_arrow_click);
        }
        // The color is set on every call, so the alpha is always applied to the container's
        // current black background drawable.
        mLLOrder.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        mLLOrder.getBackground().setAlpha(bgAlpha);

    }


    /**
     * Both callbacks put the row back in its closed state: no dimming, toggle rearmed, container
     * no longer catching taps.
     */
    private DialogSelectOrder.SelectCallBack mDialogCallBack = new DialogSelectOrder.SelectCallBack() {
        @Override
        public void onClose() {
            setBackgroundAlpha(0);
            iShowDialog = true;
            mLLOrder.setClickable(false);
        }

        @Override
        public void onSuccess(int code) {
            setBackgroundAlpha(0);
            iShowDialog = true;
            mLLOrder.setClickable(false);
            // Example: mCode 2 and the user picks 3, so the activity finishes. If the user picks
            // 2, it stays open.
            if (mCode != -1) {
                if (mCode != code) {
                    mContext.finish();
                }
            }
        }
    };


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Open branch: dim first, then make the container clickable so a tap outside the popup
            // list closes it.
            if (iShowDialog) {
                setBackgroundAlpha(100);
                iShowDialog = false;
                // This replaces any earlier listener on the container, so only one close handler
                // is active at a time.
                mLLOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogSelect.disMissPop();
                        mLLOrder.setClickable(false);
                        iShowDialog = true;
                    }
                });
                mLLOrder.setClickable(true);
                mDialogSelect.showPop(v, list);
            } else {
                // Second tap on the title while the popup is showing: close it and rearm the
                // toggle.
                mDialogSelect.disMissPop();
                mLLOrder.setClickable(false);
                iShowDialog = true;
                mIvDownArrowIv.setImageResource(R.mipmap.drop_down_arrow_click);
            }


        }
    };


}
