/*
 * Plus/minus quantity control for one store good. setData totals the selected numbers of all the
 * good's SKUs into count and shows or hides the minus button and count label. Each click then
 * changes count and the first SKU's selected number together, and reports the SKU to the
 * OnAddSubClick callbacks. setData must run before any click, because both listeners read
 * mStoreGood.
 */
package com.solnevex.luncheon.widget.shop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.R;

import java.util.List;

/**
 * 加减按钮
 */
public class AddWidget extends FrameLayout {
    private View sub;//减号
    private View add;//加号
    private OnAddSubClick onAddClick;//加入购物车点击接口
    /**
     * Total over every SKU of the good, so it can differ from the first SKU's own number that the
     * buttons change.
     */
    private int count;//商品数量
    private TextView tv_count;
    private StoreGood mStoreGood;//商品数据

    public AddWidget(@NonNull Context context) {
        super(context);
    }

    public AddWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.shop_addwidget, this);
        add = findViewById(R.id.iv_add);
        sub = findViewById(R.id.iv_sub);
        tv_count = (TextView) findViewById(R.id.tv_count);
        add.setOnClickListener(new AddListener());
        sub.setOnClickListener(new SubListener());

    }

    public void setData(StoreGood storeGood, OnAddSubClick onAddSubClick) {
        mStoreGood = storeGood;
        this.onAddClick = onAddSubClick;
        this.count = 0;
        // Sums selectNum over the SKUs; for example, SKUs holding 2 and 3 give count 5.
        List<SKUList> list = storeGood.getSKUList();
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getSelectNum();
        }

        sub.setAlpha(1);
        tv_count.setAlpha(1);

        // At zero, alpha hides the minus button and label but keeps their layout space; otherwise
        // showView resets their sliding offset.
        if (count == 0) {
            sub.setAlpha(0);
            tv_count.setAlpha(0);
        } else {
            //显示这个view
            sub.setAlpha(1);
            tv_count.setAlpha(1);
            showView();
            tv_count.setText(String.valueOf(count));
        }
    }


    //打开adjust按钮
    private class AddListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (mStoreGood.getSKUList() != null && mStoreGood.getSKUList().size() > 0) {
                SKUList skuList = mStoreGood.getSKUList().get(0);
                int isLimit = skuList.getIsLimitCount();
                int barCount = skuList.getStockCount();
                // Both checks compare against the same stock count and differ only in the message:
                // with stock 3 and selectNum 3, isLimit 1 gives the purchase-limit toast and any
                // other value gives the out-of-stock toast.
                if (isLimit == 1 && skuList.getSelectNum() >= barCount) {
                    ToastUtils.toast("此商品限购" + barCount + "件哦");
                } else if (skuList.getSelectNum() >= barCount) {
                    ToastUtils.toast("库存不足，亲！请选择其他商品吧～");
                } else {
                    // The opening animation plays only on the step from zero to one.
                    if (count == 0) {
                        openView();
                    }
                    count++;
                    // The first SKU's own number goes up by one; the widget total covers all SKUs.
                    skuList.setSelectNum(skuList.getSelectNum() + 1);
                    if (onAddClick != null) {
                        // Copies the good's type IDs, name and image onto the SKU so the receiver
                        // gets them with it; this happens only when a listener is set.
                        skuList.setBigTypeID(mStoreGood.getBigTypeID());
                        skuList.setSmallTypeID(mStoreGood.getSmallTypeID());
                        skuList.setGoodsName(mStoreGood.getGoodsName());
                        skuList.setGoodsImg(mStoreGood.getGoodsImg());
                        onAddClick.onAddGoodNum(skuList);
                        onAddClick.onAddCar(v);
                    }
                }
            }
            // Also runs when a toast or an empty SKU list left count unchanged.
            tv_count.setText(String.valueOf(count));
        }
    }

    private class SubListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (count != 0) {
                if (count == 1) {
                    //消失这个view
                    closeView();
                }
                count--;
                if (mStoreGood.getSKUList().size() > 0) {
                    SKUList skuList = mStoreGood.getSKUList().get(0);
                    // Only the first SKU changes, floored at zero: with SKUs at 0 and 3, count
                    // goes from 3 to 2 while the first SKU stays 0.
                    skuList.setSelectNum(Math.max(0, skuList.getSelectNum() - 1));
                    if (onAddClick != null)
                        onAddClick.onSubGoodNum(skuList);
                }

                // At zero the label is given "1" rather than "0" while closeView fades it out.
                tv_count.setText(count == 0 ? "1" : "" + count);
            }
        }
    }

    /**
     * onAddGoodNum and then onAddCar fire after a successful add, and onSubGoodNum fires after a
     * minus click on a nonzero count.
     */
    public interface OnAddSubClick {
        void onAddGoodNum(SKUList skuList);

        void onSubGoodNum(SKUList skuList);

        void onAddCar(View view);
    }

    private void showView() {
        // Slides both views in 10 ms from the plus button's offset to their layout position, with
        // no fade or turn.
        ViewAnimator.animate(sub)
                .translationX(add.getLeft() - sub.getLeft(), 0)
                .duration(10)
                .andAnimate(tv_count)
                .translationX(add.getLeft() - tv_count.getLeft(), 0)
                .duration(10)
                .start();
    }


    private void openView() {

        // Each view slides out from the plus button, turns a full circle and fades in over 300 ms,
        // slowing down.
        ViewAnimator.animate(sub)
                .translationX(add.getLeft() - sub.getLeft(), 0)
                .rotation(360f)
                .alpha(0, 255)
                .duration(300)
                .interpolator(new DecelerateInterpolator())
                .andAnimate(tv_count)
                .translationX(add.getLeft() - tv_count.getLeft(), 0)
                .rotation(360f)
                .alpha(0, 255)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Reverse of openView: the views slide back to the plus button, turn backwards and fade out
     * over 300 ms, speeding up.
     */
    private void closeView() {
        //在布局中的位置和在原来位置相减，得出动画需要移动的距离
        //（应该获得平移后父类的视图宽度，这里做了已平移后刚好到最左端考虑）
        ViewAnimator.animate(sub)
                .translationX(0, add.getLeft() - sub.getLeft())
                .rotation(-360f)
                .alpha(255, 0)
                .duration(300)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(tv_count)
                .translationX(0, add.getLeft() - tv_count.getLeft())
                .rotation(-360f)
                .alpha(255, 0)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Closes one view by the given x distance with the same motion and cancels its animator once
     * the stop callback fires.
     */
    private void closeAnim(View view, int x) {
        final ViewAnimator viewAnimator = ViewAnimator.animate(view)
                .translationX(0, x).rotation(-360f)
                .alpha(255, 0)
                .duration(300).interpolator(new AccelerateInterpolator()).start();
        viewAnimator.onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                viewAnimator.cancel();
            }
        });
    }
}
