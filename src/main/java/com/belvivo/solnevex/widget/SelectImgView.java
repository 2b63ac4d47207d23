/*
 * Horizontal row of image thumbnails followed by an add button, capped at three thumbnails. init
 * creates the add button as the only child and forwards its clicks to AddImgListener. addImageView
 * inflates a thumbnail with a delete icon and inserts it just before the button, so the button
 * stays last. The button is hidden when the third thumbnail is added and shown again after any
 * delete.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvivo.solnevex.R;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;

public class SelectImgView extends LinearLayout {
    private Context mContext;
    private ImageView mAddImg;
    private AddImgListener mAddImgListener;

    public SelectImgView(Context context) {
        this(context, null);
    }

    public SelectImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.setOrientation(HORIZONTAL);
        init();
    }

    private void init() {
        mAddImg = new ImageView(mContext);
        mAddImg.setImageResource(R.mipmap.feedback_add);
        setImgParams(mAddImg);
        addView(mAddImg);

        mAddImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing until a listener has been set.
                if (mAddImgListener != null) {
                    mAddImgListener.addImg();
                }
            }
        });
    }

    /**
     * 设置VIew的宽高
     *
     * @param mAddImg
     */
    private void setImgParams(ImageView mAddImg) {
        // 100dp square with 15dp left margin, 20dp top and bottom and no right margin, all
        // converted to pixels.
        int width = DensityUtils.dp2px(mContext, 100);
        int allLr = DensityUtils.dp2px(mContext, 15);
        int allTb = DensityUtils.dp2px(mContext, 20);
        LayoutParams imgParam = new LayoutParams(width, width);
        imgParam.setMargins(allLr, allTb, 0, allTb);
        mAddImg.setLayoutParams(imgParam);
    }

    /**
     * 设置VIew的宽高
     *
     * @param rlLayout
     */
    private void setLayoutParams(RelativeLayout rlLayout) {
        int width = DensityUtils.dp2px(mContext, 100);
        int allLr = DensityUtils.dp2px(mContext, 15);
        int allTb = DensityUtils.dp2px(mContext, 20);
        LayoutParams imgParam = new LayoutParams(width, width);
        imgParam.setMargins(allLr, allTb, 0, allTb);
        rlLayout.setLayoutParams(imgParam);
    }

    /**
     * 添加到集合中去
     *
     * @param path
     */
    public void addImageView(String path) {
        // Counted before inserting, and the add button counts as a child even when gone: with two
        // thumbnails plus the button the count is 3, so the third add hides the button and leaves
        // three thumbnails.
        if (getChildCount() >= 3) {
            mAddImg.setVisibility(View.GONE);
        }

        // Inflated without attaching; the params are then replaced by the 100dp square ones.
        final RelativeLayout contain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.gridview_img_item, SelectImgView.this, false);
        setLayoutParams(contain);
        // getChildCount() - 1 is the add button's index, so the thumbnail lands just before it.
        addView(contain, getChildCount() - 1);

        /******************************初始view*****************************/
        ImageView img = (ImageView) contain.findViewById(R.id.comment_img_item_iv);
        GlideUtils.loadImageViewIcon(mContext, path, img);
        ImageView ivDel = (ImageView) contain.findViewById(R.id.comment_img_del);
        ivDel.setVisibility(View.VISIBLE);
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(contain);
                // Removing one of three thumbnails drops the count from 4 to 3, so the button
                // reappears.
                if (getChildCount() <= 3) {
                    mAddImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 监听
     *
     * @param addImgListener
     */
    public void setOnAddImgListener(AddImgListener addImgListener) {
        this.mAddImgListener = addImgListener;
    }

    /**
     * Called each time the visible add button is tapped.
     */
    public interface AddImgListener {
        void addImg();
    }
}
