/*
 * Binds each StoreGood in a search result to a row with its name, thumbnail, sold count, prices
 * and a purchase control chosen by how many SKUs the good has. The search keyword is kept in a
 * field set by setKeyWord and read at each bind. A single-SKU good with stock gets an AddWidget
 * wired to the shared OnAddSubClick. A multi-SKU good instead gets a select button that opens a
 * ZLShopDialog with the same callback and the row's badge view.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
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

public class ShopSearchAdapter extends CommonAdapter<StoreGood> {

    /**
     * Given both to each row's AddWidget and to the SKU dialog, so add and subtract events from
     * either path reach the same listener.
     */
    private AddWidget.OnAddSubClick mOnAddClick;
    private String mKeyWord;

    public ShopSearchAdapter(Context context, int layoutId, List<StoreGood> datas, AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, datas);
        mOnAddClick = onAddClick;
    }

    @Override
    protected void convert(final ViewHolder holder, final StoreGood storeGood, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        // With a keyword, the name, the keyword and the information_blue colour go to
        // StringUtils.setTvDifferentColor, and its spannable is shown in place of the plain name.
        if (StringUtils.isNotEmpty(mKeyWord)) {
            SpannableStringBuilder name = StringUtils.setTvDifferentColor(ContextCompat.getColor
                    (mContext, R.color.information_blue), storeGood.getGoodsName(), mKeyWord);
            tvName.setText(name);
        } else {
            tvName.setText(storeGood.getGoodsName());
        }
        final ImageView ivFood = holder.getView(R.id.iv_food);
        // The image field can hold several comma-separated entries, and only the first entry
        // returned is thumbnailed at size 300; if the split returns nothing, the raw field is
        // passed instead.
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
        // The struck-through price and the limit label are hidden first because rows are recycled;
        // only the discount and limit branches below turn them back on.
        tvOrPrice.setVisibility(View.GONE);
        holder.setVisible(R.id.tv_limit, false);
        // With a null or empty SKU list, the summary, price and purchase views are not set at all.
        if (skuList != null && skuList.size() > 0) {
            holder.setText(R.id.tv_summary, "已售" + storeGood.getAllSKUSoldCount() + "单");
            // The discount flag, the struck-through price, the shown current price and the stock
            // all come from the first SKU only.
            final SKUList sku = skuList.get(0);
            // An isDiscountSKU of 1 shows the SKU's sale price, prefixed with ¥ and struck
            // through, beside the current price.
            if (sku.getIsDiscountSKU() == 1) {
                tvOrPrice.setVisibility(View.VISIBLE);
                tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String salePrice = StringUtils.holdDecimal(sku.getSalePrice());
                tvOrPrice.setText("¥" + salePrice);
            }
            String price = StringUtils.holdDecimal(sku.getCurrentPrice());
            holder.setText(R.id.tv_price, price);
            final TextView tvSkuMore = holder.getView(R.id.tv_sku_more);
            if (skuList.size() == 1) {
                holder.setVisible(R.id.tv_price_more, false);
                // A single SKU with stock of zero or below shows the gray sold-out button with its
                // click listener removed and hides the AddWidget.
                if (sku.getStockCount() <= 0) {
                    tvSkuMore.setOnClickListener(null);
                    tvSkuMore.setClickable(false);
                    tvSkuMore.setText("已售完");
                    tvSkuMore.setBackgroundResource(R.drawable.gray_big_shape);
                    addWidget.setVisibility(View.GONE);
                    holder.setVisible(R.id.sku_more, true);
                } else {
                    addWidget.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.sku_more, false);
                    addWidget.setData(storeGood, mOnAddClick);
                    // With a limit flag of 1, the limit label shows the SKU's stock count; for
                    // example, a stock of 3 puts 3 in the label.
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
                // The badge shows selectNum summed over every SKU; for example, 2, 0 and 1 give a
                // badge of 3, while a total of 0 hides it.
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
                // Setting a listener makes the button clickable again after an earlier sold-out
                // bind on this recycled view disabled it. The dialog gets the good, its position,
                // the shared callback and this badge view.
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

    /**
     * The adapter does not notify itself, so rows already on screen keep their old highlighting
     * until they are rebound.
     */
    public void setKeyWord(String key) {
        mKeyWord = key;
    }
}
