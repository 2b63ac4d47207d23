/*
 * Shows image paths followed by one add tile, and gives each image row a delete button. imgage
 * drives the rows, and postImgage holds the same paths without imgage's trailing empty
 * placeholder; delete removes one index from both to keep them aligned.
 */
package com.solnevex.seller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PushShopInfoAdapter extends CommonAdapter<String> {
    //保存图片路径
    private List<String> imgage = new ArrayList<>();
    //保存编辑后图片的路径
    private List<String> postImgage = new ArrayList<>();


    public PushShopInfoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        // imgage is datas itself, so the caller's list gains the placeholder. ["a","b"] gives
        // postImgage ["a","b"] and imgage ["a","b",""]; an empty list gives imgage [""] and an
        // empty postImgage.
        this.imgage = datas;
        if (imgage.size() == 0) {
            imgage.add("");
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < imgage.size() ; i++ ) {
                postImgage.add(imgage.get(i));
            }
            imgage.add("");
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(ViewHolder holder, final String item, final int position) {
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        final ImageView delIv = holder.getView(R.id.comment_img_del);
        // The placeholder row clears its listener, since a recycled holder keeps the one set for
        // its previous row.
        if (imgage.size() - 1 == position) {
            sourIv.setImageResource(R.mipmap.feedback_add);
            delIv.setVisibility(View.GONE);
            delIv.setOnClickListener(null);
        } else {
            GlideUtils.loadImageViewGray(mContext, item, sourIv);
            delIv.setVisibility(View.VISIBLE);
            delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(item, position);
                }
            });
        }

    }

    /**
     * 把“+”号也算进去所以此处大小-1
     */
    public int getImagesSize() {
        return imgage.size() - 1;
    }
    /**
     * 删除已添加的图片
     */
    public void delete(String item, int position) {
        // The row click passes an image row's position, which indexes both lists at the same
        // entry.
        imgage.remove(position);
        postImgage.remove(position);
        notifyDataSetChanged();
    }
    public List<String> getPostImgage() {
        return postImgage;
    }

    /**
     * 刷新列表
     */
    public void refreshData(List<String> filePaths) {
        imgage.clear();
        // postImgage is not cleared, so new paths follow existing ones: ["a"] plus ["b"] leaves
        // imgage ["a","b",""].
        postImgage.addAll(filePaths);
        imgage.addAll(postImgage);
        imgage.add("");
        notifyDataSetChanged();
    }


}
