/*
 * Backs an image picker whose last PushImage is kept as a type 2 add tile, so getImagesSize is the
 * list size minus one. Type 0 items load their url directly and type 1 items load a 300-size
 * thumbnail; both get a delete button that calls the remove callback if one is set, or otherwise
 * removes the item. selectConunt caps how many images may be added. The other methods split items
 * by type into lists or comma-joined strings.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushImageAdapter extends CommonAdapter<PushImage> {

    /**
     * Image limit: 6 unless selectCount changes it. getSelectCount reports how many slots remain.
     */
    private int selectConunt = 6;
    private OnRemoveItemCallBack onRemoveItemCallBack;

    public void setOnRemoveItemCallBack(OnRemoveItemCallBack onRemoveItemCallBack) {
        this.onRemoveItemCallBack = onRemoveItemCallBack;
    }

    private List<PushImage> datas;

    public PushImageAdapter(Context context, int layoutId, List<PushImage> datas) {
        super(context, layoutId, datas);
        // The caller's own list is kept and modified, so after construction it ends with a type 2
        // tile.
        this.datas = datas;
        this.datas.add(new PushImage(2));
        notifyDataSetChanged();
    }



    @Override
    protected void convert(ViewHolder holder, PushImage item, int position) {
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        ImageView delIv = holder.getView(R.id.comment_img_del);
        if (item.getType() == 0) {
            GlideUtils.loadImageViewGray(mContext, item.getUrl(), sourIv);
            sourIv.setVisibility(View.VISIBLE);
            delIv.setVisibility(View.VISIBLE);
            delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onRemoveItemCallBack) {
                        // position is the index captured when the row was bound. With no callback
                        // set, the item at that index is removed from datas.
                        onRemoveItemCallBack.onRemove(item, position);
                    } else {
                        remove(position);
                    }
                }
            });
        } else if (item.getType() == 1) {
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), SolneVexConfig.IMG_300);
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
            sourIv.setVisibility(View.VISIBLE);
            delIv.setVisibility(View.VISIBLE);
            delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onRemoveItemCallBack) {
                        onRemoveItemCallBack.onRemove(item, position);
                    } else {
                        remove(position);
                    }
                }
            });
        } else if (item.getType() == 2) {
            // Once the image count reaches the limit, the tile's image is hidden and its delete
            // listener cleared; below the limit the tile is shown.
            if (getImagesSize() >= selectConunt) {
                sourIv.setVisibility(View.GONE);
                delIv.setOnClickListener(null);
            } else {
                sourIv.setVisibility(View.VISIBLE);
            }
            sourIv.setImageResource(R.mipmap.feedback_add);
            delIv.setVisibility(View.GONE);

        }
    }

    //判断是否还能添加图片
    public boolean isAdd(){
        boolean isAdd = true;
        if(getImagesSize() >= selectConunt){
            ToastUtils.toast("最多只能选择"+ selectConunt +"张照片");
            isAdd = false;
        }
        return isAdd;
    }
    /**
     * Returns true only for type 2 with room left. A full list shows the limit toast. Any other
     * type returns false without a toast.
     */
    public boolean isAdd(int type){
        boolean isAdd = false;
        if (type == 2) {
            if(getImagesSize() >= selectConunt){
                ToastUtils.toast("最多只能选择"+ selectConunt +"张照片");
            }else {
                isAdd = true;
            }
        }
        return isAdd;
    }

    //获取图片集合长度
    public int getImagesSize(){
        // Counts every item except the trailing add tile.
        return datas.size() - 1;
    }

    /**
     * Walks only the image range, so the tile is skipped, and keeps type 0 items.
     */
    public List<PushImage> postImages() {
        List<PushImage> imageslist = new ArrayList<>();
        for (int i = 0; i < getImagesSize(); i++) {
            PushImage image = datas.get(i);
            if (image.getType() == 0) {
                imageslist.add(image);
            }
        }
        return imageslist;
    }

    public List<String> postImageList() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < getImagesSize(); i++) {
            PushImage image = datas.get(i);
            if (image.getType() == 0) {
                images.add(image.getUrl());
            }
        }
        return images;
    }

    public List<String> getALiImageList() {
        List<String> imageslist = new ArrayList<>();
        for (int i = 0; i < getImagesSize(); i++) {
            PushImage image = datas.get(i);
            if (image.getType() == 1) {
                imageslist.add(image.getUrl());
            }
        }
        return imageslist;
    }

    public List<String> postImageList(List<PushImage> pushImageArr) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < pushImageArr.size(); i++) {
            PushImage image = pushImageArr.get(i);
            if (image.getType() == 0) {
                images.add(image.getUrl());
            }
        }
        return images;
    }
    /**
     * Returns the type 1 urls already in the list, followed by every url in result whatever its
     * type.
     */
    public List<String> getResultList(List<PushImage> result){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getImagesSize(); i++) {
            PushImage image = datas.get(i);
            if (image.getType() == 1) {
                list.add(image.getUrl());
            }
        }
        for(PushImage pushImage : result){
            list.add(pushImage.getUrl());
        }
        return list;
    }

    public void addNotifyData(PushImage imagePath) {
        // Removes the tile at the last index, appends the new item and adds a fresh tile, so [a,
        // tile] becomes [a, b, tile].
        if (datas.size() > 0) {
            datas.remove(getImagesSize());
        }
        datas.add(imagePath);
        datas.add(new PushImage(2));
        notifyDataSetChanged();
    }

    public void addAllNotifyData(List<PushImage> imagePath) {
        if (datas.size() > 0) {
            datas.remove(getImagesSize());
        }
        datas.addAll(imagePath);
        datas.add(new PushImage(2));
        notifyDataSetChanged();
    }

    /**
     * With no images nothing is removed, so the lone tile survives. Otherwise the item at position
     * is removed and the whole list refreshed.
     */
    public void remove(int position) {
        if (getImagesSize() > 0) {
            datas.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Joins with commas, then cuts the trailing one: [a, b] gives "a,b", and an empty list gives
     * "".
     */
    public String getImageStringList(List<String> pushImageArr) {
        String signsJson = "";
        if (pushImageArr.size() > 0) {
            StringBuffer isBuff = new StringBuffer();
            Iterator<String> signsIterator = pushImageArr.iterator();
            while (signsIterator.hasNext()) {
                String pushImage = signsIterator.next();
                isBuff.append(pushImage).append(",");
            }
            signsJson = isBuff.toString().substring(0, isBuff.length() - 1);
        }
        return signsJson;
    }

    /**
     * Only type 1 urls are joined. The length check avoids a substring on an empty buffer, so a
     * list without type 1 items gives "".
     */
    public String getImageList(List<PushImage> pushImageArr) {
        String signsJson = "";
        if (pushImageArr.size() > 0) {
            StringBuffer isBuff = new StringBuffer();
            Iterator<PushImage> signsIterator = pushImageArr.iterator();
            while (signsIterator.hasNext()) {
                PushImage pushImage = signsIterator.next();
                if (pushImage.getType() == 1)
                    isBuff.append(pushImage.getUrl()).append(",");
            }
            if (isBuff.length() > 0) {
                signsJson = isBuff.toString().substring(0, isBuff.length() - 1);
            }
        }
        return signsJson;
    }

    public void selectCount(int count){
        this.selectConunt = count;
    }

    /**
     * Copies every item except the add tile, in order.
     */
    public List<PushImage> getAll(){
        List<PushImage> selectAll = new ArrayList<PushImage>();
        for(int i = 0; i < getImagesSize(); i++){
            selectAll.add(datas.get(i));
        }
        return selectAll;
    }

    public interface OnRemoveItemCallBack {
        void onRemove(PushImage item, int position);
    }

    /**
     * Remaining slots: with the default 6 and 4 images this is 2. It goes negative if the limit is
     * set below the current count.
     */
    public int getSelectCount() {
        return (selectConunt - getImagesSize());
    }

}
