/*
 * Drives a shopping-cart list in which each row is a swipe-to-delete layout bound to one SKUList.
 * Select taps, plus/minus taps and delete taps change the SKUList objects in the list that was
 * passed in. After each change the adapter reports to an optional SelectImpl, so the host can
 * recompute totals or remove the row. The swipe item manager inherited from RecyclerSwipeAdapter
 * tracks which rows are open, and getSwipeLayoutResourceId tells it which child view is the swipe
 * layout.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.luncheon.R;

import java.util.List;

public class RvSwipeAdapter extends RecyclerSwipeAdapter<RvSwipeAdapter.SimpleViewHolder> {
    /**
     * This is the caller's list reference as given to the constructor, so selection and quantity
     * edits made here are seen by the caller through the same objects.
     */
    private List<SKUList> mDataset;
    private Context mContext;
    /**
     * This field is optional: every call site checks it for null, so the adapter works without a
     * listener but then reports nothing.
     */
    private RvSwipeAdapter.SelectImpl mSelectImpl;

    public RvSwipeAdapter(Context context, List<SKUList> objects) {
        mContext = context;
        mDataset = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_car_swipe_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final SKUList skuList = mDataset.get(position);

        // PullOut makes the hidden delete button slide in alongside the row as it is swiped,
        // instead of being uncovered beneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        holder.llContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLLogger.debug("holder.swipeLayout==");
            }
        });
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is closed and the toast is shown, but the adapter never removes the item
                // from mDataset; the listener gets the position captured at bind time and must
                // update the list and notify the adapter itself.
                mItemManger.removeShownLayouts(holder.swipeLayout);
                mItemManger.closeAllItems();
                ToastUtils.toast("删除成功！");
                if(mSelectImpl!=null)
                    mSelectImpl.onDelete(position);
            }
        });

        // 锁定子view
        mItemManger.bindView(holder.itemView, position);
        // An image is requested only when the split gives a non-null, non-empty list, and only the
        // first part is used.
        List<String> list = StringUtils.splitByComma(skuList.getGoodsImg());
        if (list != null && list.size() > 0) {
            String url = SolneVexConfig.getZLThumbUrl(list.get(0), 300);
            GlideUtils.loadImageViewGray(mContext, url, holder.ivGood);
        }
        holder.goodName.setText(skuList.getGoodsName());
        String decimal = StringUtils.holdDecimal(skuList.getCurrentPrice());
        holder.goodPrice.setText(decimal);
        holder.goodSpec.setText(skuList.getGoodsSize());
        // The count is concatenated into a String because TextView.setText(int) would treat a bare
        // int as a string resource id.
        holder.goodNum.setText("" + skuList.getSelectNum());
        if (skuList.isSelect()) {
            holder.select.setImageResource(R.mipmap.private_comments_check);
        } else {
            holder.select.setImageResource(R.mipmap.order_radio_not);
        }

        // 原价
        holder.tvOrPrice.setVisibility(View.GONE);
        // Both labels are reset to GONE before being conditionally shown, because recycled holders
        // keep the visibility from their previous row. Only when isDiscountSKU is 1 does the
        // struck-through original sale price appear.
        if (skuList.getIsDiscountSKU() == 1) {
            holder.tvOrPrice.setVisibility(View.VISIBLE);
            // 中间的横线
            holder.tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String str = StringUtils.holdDecimal(skuList.getSalePrice());
            holder.tvOrPrice.setText("¥" + str);
        }

        // 限购
        holder.tvLimit.setVisibility(View.GONE);
        // The limit label reuses stockCount as the limit figure; for example, stockCount 3
        // displays "限购3份".
        if (skuList.getIsLimitCount() == 1) {
            holder.tvLimit.setVisibility(View.VISIBLE);
            holder.tvLimit.setText("限购" + skuList.getStockCount() + "份");
        }

        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag is flipped first and the icon is then drawn from the new value,
                // so the view and the data stay in step before onSelect fires.
                skuList.setSelect(!skuList.isSelect());
                if (skuList.isSelect()) {
                    holder.select.setImageResource(R.mipmap.private_comments_check);
                } else {
                    holder.select.setImageResource(R.mipmap.order_radio_not);
                }
                if (mSelectImpl != null) mSelectImpl.onSelect();
            }
        });
        holder.numberReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is floored at 1: with a count of 1 the tap does nothing and no
                // callback fires, while a count of 3 becomes 2 and onAddReduce is called.
                int selectNum = skuList.getSelectNum();
                if (selectNum == 1) {
                    return;
                } else {
                    selectNum--;
                    skuList.setSelectNum(selectNum);
                    holder.goodNum.setText("" + skuList.getSelectNum());
                    if (mSelectImpl != null) mSelectImpl.onAddReduce();
                }
            }
        });
        holder.numberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches stop at stockCount; isLimitCount only changes the message. For
                // example, with stock 5 and a count of 5, a limited item shows the limit toast, an
                // unlimited one shows the out-of-stock toast, and a count of 4 becomes 5.
                int selectNum = skuList.getSelectNum();
                int isLimit = skuList.getIsLimitCount();
                int stockNum = skuList.getStockCount();
                if (isLimit == 1 && selectNum >= stockNum) {
                    ToastUtils.toast("此商品限购" + stockNum + "件哦");
                } else if (selectNum >= stockNum) {
                    ToastUtils.toast("库存不足，亲！请选择其他商品吧～");
                } else {
                    selectNum++;
                    skuList.setSelectNum(selectNum);
                    holder.goodNum.setText("" + skuList.getSelectNum());
                    if (mSelectImpl != null) mSelectImpl.onAddReduce();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // This must match the SwipeLayout id in shopping_car_swipe_item, since the swipe manager
        // looks the view up by it.
        return R.id.swipe;
    }

    /**
     * Looks up every child view once at creation, so binding does not repeat findViewById calls.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView buttonDelete;
        ImageView ivGood;
        TextView goodName;
        TextView goodPrice;
        TextView goodSpec;
        TextView goodNum;
        ImageView select;
        ImageView numberReduce;
        ImageView numberAdd;
        TextView tvOrPrice;
        TextView tvLimit;
        LinearLayout llContain;//滑动时的点击栏
        SwipeLayout swipeLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonDelete = (TextView) itemView.findViewById(R.id.delete);
            ivGood = (ImageView) itemView.findViewById(R.id.good_img);
            goodName = (TextView) itemView.findViewById(R.id.good_name);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            goodSpec = (TextView) itemView.findViewById(R.id.good_spec);
            goodNum = (TextView) itemView.findViewById(R.id.good_num);
            select = (ImageView) itemView.findViewById(R.id.select);
            numberReduce = (ImageView) itemView.findViewById(R.id.number_reduce);
            numberAdd = (ImageView) itemView.findViewById(R.id.number_add);
            tvOrPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
            tvLimit = (TextView) itemView.findViewById(R.id.tv_limit);
            llContain = (LinearLayout) itemView.findViewById(R.id.ll_contain);
        }
    }

    /**
     * Passing null turns off all three callbacks, because each use of the field is null-checked.
     */
    public void setSelectImpl(SelectImpl selectImpl) {
        mSelectImpl = selectImpl;
    }

    /**
     * These callbacks fire after the adapter has already changed the SKUList or closed the swiped
     * row.
     */
    public interface SelectImpl {
        /**
         * 选择改变的回调
         */
        void onSelect();

        /**
         * 加减数量的回调
         */
        void onAddReduce();

        /**
         * 左划删除的回调
         */
        void onDelete(int position);
    }
}
