/*
 * Binds goods into menu rows with name, first size, price and image. Each row gets either an
 * add/subtract widget or a spec button with a badge, plus a sticky header at the start of each
 * small type. The header state goes into the food_main tag using the three constants, and the
 * section name into the row's content description. setData copies a new selection count into the
 * goods with the same ID and then redraws all rows.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.utils.GlideUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.GoodItem;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class FoodAdapter extends CommonAdapter<GoodItem> {
    /**
     * Tag values on food_main: the first row, the start of a new small type, and a continuation of
     * the current one.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private AddWidget.OnAddSubClick onAddClick;

    public FoodAdapter(Context context, int layoutId, List<GoodItem> datas, AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, datas);
        this.onAddClick = onAddClick;
    }

    /**
     * Matches by goods ID rather than position and updates only the first match; position is used
     * only for notification, and the range notification rebinds every row.
     */
    public void setData(int position, GoodItem foodBean) {
        for (GoodItem food : mDatas) {
            if (food.getGoodsID() == foodBean.getGoodsID()) {
                food.setSelectCount(foodBean.getSelectCount());
                break;
            }
        }


        notifyItemChanged(position);
        notifyItemRangeChanged(0, mDatas.size());
    }


    @Override
    protected void convert(ViewHolder holder, final GoodItem item, int position) {
        holder.setText(R.id.tv_name, item.getGoodsName());

        if (item.getGoods_size_List() != null && item.getGoods_size_List().size() > 0) {
            holder.setText(R.id.tv_summary, item.getGoods_size_List().get(0).getGoodsSize());
            // Divided by 100 and rounded half-up to two places, e.g. 999 shows 9.99.
            holder.setText(R.id.tv_price, "" + item.getGoods_size_List().get(0).getPrice().divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP));
        } else {
            // Clears both texts so a recycled row shows no stale size or price.
            holder.setText(R.id.tv_summary, "");
            holder.setText(R.id.tv_price, "");
        }



        ImageView iv = holder.getView(R.id.iv_food);

        // Concatenating with an empty string turns a null image value into the text null instead
        // of passing null.
        GlideUtils.loadImageViewGray(mContext, "" + item.getGoodsImg(), iv);


        final AddWidget view = holder.getView(R.id.add_sub_widget);



        // More than one size hides the add widget in favour of the spec button; the badge's
        // visibility only reflects whether anything is selected, and no count text is set here.
        if (item.getGoods_size_List() != null && item.getGoods_size_List().size() > 1) {
            holder.setVisible(R.id.add_sub_widget, false);

            holder.setVisible(R.id.sku_more, true);

            TextView tvSkuMore = holder.getView(R.id.tv_sku_more);
            final TextView tvItemBadge = holder.getView(R.id.item_badge);

            if (item.getSelectCount() > 0) {
                tvItemBadge.setVisibility(View.VISIBLE);
            } else {
                tvItemBadge.setVisibility(View.GONE);
            }
            tvSkuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {
            // A null list or zero or one size uses the add widget directly.
            holder.setVisible(R.id.add_sub_widget, true);
            holder.setVisible(R.id.sku_more, false);
            holder.setVisible(R.id.tv_price_more, false);
        }

        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, item.getSmallTypeName()).setTag(R.id.food_main, FIRST_STICKY_VIEW);

        } else {
            // TextUtils.equals treats two nulls as equal; the previous item is found by adapter
            // position.
            if (!TextUtils.equals(item.getSmalltypeId(), mDatas.get(holder.getAdapterPosition() - 1).getSmalltypeId())) {
                holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, item.getSmallTypeName()).setTag(R.id.food_main, HAS_STICKY_VIEW);
            } else {
                holder.setVisible(R.id.stick_header, false).setTag(R.id.food_main, NONE_STICKY_VIEW);
            }
        }

        holder.getConvertView().setContentDescription(item.getSmallTypeName());
    }
}
