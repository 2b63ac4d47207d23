/*
 * Binds the StoreGood items of a store menu to rows showing name, thumbnail, sold count, prices
 * and either an AddWidget or a SKU-select button. It follows the same per-SKU rules as the search
 * list, except that the shown price is the good's getMinPrice value. When built with a small type
 * name, it also draws a sticky section header: showSticky compares each item's big type ID with
 * the previous item's and tags the row view with one of StoreItemAdapter's sticky constants.
 * Purchase events from the AddWidget, and from the ZLShopDialog opened for multi-SKU goods, all go
 * to the one OnAddSubClick given at construction.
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

public class StoreFoodAdapter extends CommonAdapter<StoreGood> {

    private AddWidget.OnAddSubClick mOnAddClick;
    /**
     * Text used for every section header this adapter draws; when null or empty, headers are
     * turned off.
     */
    private String mSmallTypeName;

    /**
     * Leaves the small type name null, so convert hides the sticky header on every row.
     */
    public StoreFoodAdapter(Context context, int layoutId, List<StoreGood> storeGoods,
                            AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, storeGoods);
        mOnAddClick = onAddClick;
    }

    public StoreFoodAdapter(Context context, int layoutId, List<StoreGood> storeGoods,
                            AddWidget.OnAddSubClick onAddClick, String smallTypeName) {
        super(context, layoutId, storeGoods);
        mOnAddClick = onAddClick;
        mSmallTypeName = smallTypeName;
    }

    @Override
    protected void convert(final ViewHolder holder, final StoreGood storeGood, final int position) {
        // The header is hidden explicitly so that no header appears on any row when no name was
        // given.
        if (StringUtils.isEmpty(mSmallTypeName)) {
            holder.setVisible(R.id.stick_header, false);
        } else {
            showSticky(holder, storeGood, position);
        }
        holder.setText(R.id.tv_name, storeGood.getGoodsName());
        final ImageView ivFood = holder.getView(R.id.iv_food);
        // Only the first comma-separated image entry is thumbnailed at size 300; if the split
        // returns nothing, the raw field is used.
        List<String> list = StringUtils.splitByComma(storeGood.getGoodsImg());
        if (list.size() > 0) {
            String url = SolneVexConfig.getZLThumbUrl(list.get(0), 300);
            GlideUtils.loadImageViewGray(mContext, url, ivFood);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(storeGood.getGoodsImg(), 300);
            GlideUtils.loadImageViewGray(mContext, url, ivFood);
        }

        AddWidget addWidget = holder.getView(R.id.add_sub_widget);
        List<SKUList> skuList = storeGood.getSKUList();
        final TextView tvOrPrice = holder.getView(R.id.tv_original_price);
        // Rows are recycled, so the struck-through price and the limit label are reset to hidden
        // before the branches below decide.
        tvOrPrice.setVisibility(View.GONE);
        holder.setVisible(R.id.tv_limit, false);
        if (skuList != null && skuList.size() > 0) {
            holder.setText(R.id.tv_summary, "已售" + storeGood.getAllSKUSoldCount() + "单");
            final SKUList sku = skuList.get(0);
            // The discount flag and the struck-through sale price come from the first SKU only.
            if (sku.getIsDiscountSKU() == 1) {
                tvOrPrice.setVisibility(View.VISIBLE);
                tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String salePrice = StringUtils.holdDecimal(sku.getSalePrice());
                tvOrPrice.setText("¥" + salePrice);
            }
            // Unlike the search list, the shown price is the good's getMinPrice value rather than
            // the first SKU's current price.
            String price = StringUtils.holdDecimal(storeGood.getMinPrice());
            holder.setText(R.id.tv_price, price);
            final TextView tvSkuMore = holder.getView(R.id.tv_sku_more);
            if (skuList.size() == 1) {
                holder.setVisible(R.id.tv_price_more, false);
                // A single SKU with stock of zero or below gets the gray sold-out button with no
                // listener, and the AddWidget is hidden.
                if (sku.getStockCount() <= 0) {
                    tvSkuMore.setText("已售完");
                    tvSkuMore.setBackgroundResource(R.drawable.gray_big_shape);
                    tvSkuMore.setOnClickListener(null);
                    tvSkuMore.setClickable(false);
                    addWidget.setVisibility(View.GONE);
                    holder.setVisible(R.id.sku_more, true);
                } else {
                    addWidget.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.sku_more, false);
                    addWidget.setData(storeGood, mOnAddClick);
                    // With a limit flag of 1, the label shows the first SKU's stock count.
                    if (sku.getIsLimitCount() == 1) {
                        holder.setVisible(R.id.tv_limit, true);
                        holder.setText(R.id.tv_limit, "限购" + sku.getStockCount() + "份");
                    }
                }
            } else {
                addWidget.setVisibility(View.GONE);
                holder.setVisible(R.id.sku_more, true);
                tvSkuMore.setText("选规格");
                tvSkuMore.setBackgroundResource(R.drawable.blue_big_shape);
                final TextView tvItemBadge = holder.getView(R.id.item_badge);
                // The badge total is selectNum summed over all SKUs; for example, 1 and 2 give 3,
                // and 0 hides the badge.
                int sum = 0;
                for (int i = 0; i < skuList.size(); i++) {
                    sum += skuList.get(i).getSelectNum();
                }
                if (sum > 0) {
                    tvItemBadge.setText(String.valueOf(sum));
                    tvItemBadge.setVisibility(View.VISIBLE);
                } else {
                    tvItemBadge.setVisibility(View.GONE);
                }
                // Setting the listener also makes the button clickable again after an earlier
                // sold-out bind on this recycled view.
                tvSkuMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLShopDialog dialog = new ZLShopDialog(mContext)
                                .builderSkuDialog(storeGood, position, mOnAddClick, tvItemBadge);
                        dialog.show();
                    }
                });
            }
        }
    }

    private void showSticky(ViewHolder holder, StoreGood storeGood, int position) {
        // The row view is tagged with one of StoreItemAdapter's sticky constants, recording
        // whether this row starts a section.
        View convert = holder.getConvertView();
        // Row 0 always starts a section.
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, mSmallTypeName);
            convert.setTag(StoreItemAdapter.FIRST_STICKY_VIEW);
        } else {
            // A header is drawn when the big type ID differs from that of the item just before
            // this one in mDatas, found by the holder's adapter position. For example, IDs 4, 4
            // and 7 put headers on rows 0 and 2, and row 1 is tagged as having none. The header
            // text is always mSmallTypeName.
            if (storeGood.getBigTypeID() != mDatas.get(holder.getAdapterPosition() - 1).getBigTypeID()) {
                holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, mSmallTypeName);
                convert.setTag(StoreItemAdapter.HAS_STICKY_VIEW);
            } else {
                holder.setVisible(R.id.stick_header, false);
                convert.setTag(StoreItemAdapter.NONE_STICKY_VIEW);
            }
        }
        // The section name is set as content description on every row, whether or not it has a
        // header.
        holder.getConvertView().setContentDescription(mSmallTypeName);
    }

}
