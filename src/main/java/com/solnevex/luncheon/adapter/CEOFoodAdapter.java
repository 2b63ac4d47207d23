/*
 * Binds store goods into menu rows showing name, first thumbnail, sold count and price, plus one
 * of three controls: an add/subtract widget, a sold-out label, or a spec button that opens a
 * dialog. Each optional view is hidden first and then shown only by the branch that applies, so a
 * recycled row keeps nothing from an earlier item. Rows with a small-type name get a sticky header
 * when their small type differs from the row above. Add/subtract events go to the listener given
 * at construction, which is passed on to the widget and the dialog.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.utils.ZLShopDialog;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CEOFoodAdapter extends CommonAdapter<StoreGood> {
    /**
     * Handed to each row's add widget and to the spec dialog; the adapter only passes it along.
     */
    private AddWidget.OnAddSubClick mOnAddClick;

    public CEOFoodAdapter(Context context, int layoutId, List<StoreGood> storeGoods, AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, storeGoods);
        mOnAddClick = onAddClick;
    }

    @Override
    protected void convert(ViewHolder holder, final StoreGood item, final int position) {
        // Goods without a small-type name never show a header; otherwise showSticky decides by
        // comparing with the previous row.
        if (StringUtils.isEmpty(item.getSmallTypeName())) {
            holder.setVisible(R.id.stick_header, false);
        } else {
            showSticky(holder, item, position);

        }

        //名称
        holder.setText(R.id.tv_name, item.getGoodsName());

        //图片
        ImageView ivFood = holder.getView(R.id.iv_food);
        // The image field may hold several comma-separated images, and only the first is loaded as
        // a 300-size thumbnail; if the split list is empty, the raw string is used as is.
        List<String> list = StringUtils.splitByComma(item.getGoodsImg());

        if (list.size() > 0) {
            String url = SolneVexConfig.getZLThumbUrl(list.get(0), 300);

            GlideUtils.loadImageViewGray(mContext, url, ivFood);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);

            GlideUtils.loadImageViewGray(mContext, url, ivFood);

        }

        holder.setText(R.id.tv_summary, "已售" + item.getAllSKUSoldCount() + "单");

        final AddWidget addWidget = holder.getView(R.id.add_sub_widget);
        final List<SKUList> skuList = item.getSKUList();

        final TextView tvOrPrice = holder.getView(R.id.tv_original_price);

        //原价
        tvOrPrice.setVisibility(View.GONE);
        holder.setVisible(R.id.tv_limit, false);
        holder.setVisible(R.id.sku_more, false);

        addWidget.setVisibility(View.GONE);

        final TextView tvItemBadge = holder.getView(R.id.item_badge);
        tvItemBadge.setVisibility(View.GONE);

        // With a null or empty SKU list all optional views stay hidden.
        if (skuList != null && skuList.size() > 0) {
            SKUList sku = skuList.get(0);

            // Only the first SKU decides the discount display: its sale price appears struck
            // through as the original price, while tv_price shows the goods' minimum price.
            if (sku.getIsDiscountSKU() == 1) {
                tvOrPrice.setVisibility(View.VISIBLE);
                tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                String decimal = StringUtils.holdDecimal(sku.getSalePrice());

                tvOrPrice.setText("¥" + decimal);
            }

            String price = StringUtils.holdDecimal(item.getMinPrice());

            holder.setText(R.id.tv_price, price);

            final TextView tvSkuMore = holder.getView(R.id.tv_sku_more);

            // A single SKU is added straight from the row; with stock at or below zero it gets a
            // non-clickable sold-out label, and clearing the listener drops any spec-dialog
            // listener left on a recycled row.
            if (skuList.size() == 1) {
                holder.setVisible(R.id.tv_price_more, false);

                if (sku.getStockCount() <= 0) {
                    tvSkuMore.setText("已售完");
                    tvSkuMore.setBackgroundResource(R.drawable.gray_big_shape);
                    tvSkuMore.setOnClickListener(null);
                    tvSkuMore.setClickable(false);
                    holder.setVisible(R.id.sku_more, true);
                } else {
                    addWidget.setVisibility(View.VISIBLE);
                    addWidget.setData(item, mOnAddClick);

                    // For a limit-flagged SKU the stock count is shown as the limit, e.g. stock 5
                    // reads 限购5份.
                    boolean isLimit = sku.getIsLimitCount() == 1;

                    if (isLimit) {
                        holder.setVisible(R.id.tv_limit, true);
                        holder.setText(R.id.tv_limit, "限购" + sku.getStockCount() + "份");
                    }
                }

            } else {
                // Several SKUs always go through the spec dialog; the badge sums every SKU's
                // selected number, e.g. 2 + 0 + 1 shows 3, and stays hidden at 0.
                holder.setVisible(R.id.sku_more, true);
                tvSkuMore.setText("选规格");
                tvSkuMore.setBackgroundResource(R.drawable.blue_big_shape);
                int count = 0;
                for (int i = 0; i < skuList.size(); i++) {
                    count += skuList.get(i).getSelectNum();
                }

                if (count > 0) {
                    tvItemBadge.setText(String.valueOf(count));
                    tvItemBadge.setVisibility(View.VISIBLE);
                }

                // The dialog receives the item, its position, the listener and the badge view of
                // this row.
                tvSkuMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLShopDialog dialog = new ZLShopDialog(mContext)
                                .builderSkuDialog(item, position, mOnAddClick, tvItemBadge);
                        dialog.show();

                    }
                });
            }
        }
    }

    /**
     * 有粘性头
     *
     * @param holder
     * @param item
     * @param position
     */
    private void showSticky(ViewHolder holder, StoreGood item, int position) {

        // Position 0 always gets a header (tag 1), a change of small-type ID from the previous row
        // gets one (tag 2), and an unchanged ID hides it (tag 3); the tag and the content
        // description record the header state and section name on the row view.
        View convertView = holder.getConvertView();
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, item.getSmallTypeName());
            convertView.setTag(1);
        } else {

            // The previous item is looked up by adapter position rather than the position
            // argument.
            if (item.getSmallTypeID() != mDatas.get(holder.getAdapterPosition() - 1).getSmallTypeID()) {
                holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, item.getSmallTypeName());
                convertView.setTag(2);
            } else {
                holder.setVisible(R.id.stick_header, false);
                convertView.setTag(3);
            }
        }

        holder.getConvertView().setContentDescription(item.getSmallTypeName());
    }
}
