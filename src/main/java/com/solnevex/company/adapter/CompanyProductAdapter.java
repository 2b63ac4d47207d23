/*
 * Binds company product rows: a horizontal strip of label chips from a comma-separated tag string,
 * the first image from a comma-separated image list, and the product name and description. Each
 * bind builds a new layout manager and inner adapter for the chip strip. It also clears the image
 * before loading, so a recycled row never shows the previous product's picture.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.company.R;
import com.solnevex.company.bean.CompanyProduct;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CompanyProductAdapter extends CommonAdapter<CompanyProduct> {

    public CompanyProductAdapter(Context context, int layoutId, List<CompanyProduct> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyProduct companyProduct, int position) {
        RecyclerView llGroup = holder.getView(R.id.ll_group);
        addServiceSupport(llGroup, companyProduct.getProductLable());
        ImageView iv = holder.getView(R.id.head);
        String url = companyProduct.getProductImg();

        // productImg may hold several comma-separated URLs; only the first is loaded. With no URL
        // the ImageView is cleared, so a recycled row's image is not shown.
        iv.setImageDrawable(null);
        if(StringUtils.isNotEmpty(url)){
            List<String> list = StringUtils.splitByComma(url);
            if(StringUtils.isNotEmpty(list)){
                GlideUtils.loadImageRoundImg(mContext, list.get(0), iv);
            }
        }

        holder.setText(R.id.name, companyProduct.getProductName());
        holder.setText(R.id.location, companyProduct.getProductDesc());
    }


    /**
     * Starts hidden and shows the strip only when the split gives at least one label; for example
     * "A,B" gives two chips, while a list of size zero leaves the strip hidden.
     */
    public void addServiceSupport(RecyclerView group, String service_tags) {
        group.removeAllViews();
        group.setVisibility(View.GONE);
        List<String> list = StringUtils.splitByComma(service_tags);

        if (list.size()>0) {
            group.setVisibility(View.VISIBLE);
            // A new manager and a new adapter are made on every bind, so the strip never reuses
            // the adapter of the row's previous item.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            group.setLayoutManager(manager);
            // Each inner row shows one label, as it is, in tv_content.
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext, R.layout.service_label_home_item, list) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.tv_content, item);
                }
            };
            group.setAdapter(mTypeAdapter);
        }
    }

}
