/*
 * Lays out a list of media items as a vertical stack of horizontal rows, with up to three square
 * thumbnails per row sized from the screen width. setImage clears old children and passes a
 * non-empty list to setupData, which works out the row count and builds each row with addItemRow
 * and each cell with addFrameLayout. Items of type 3 get a centred play icon over their thumbnail.
 * Tapping any thumbnail opens PicController on the whole stored list, starting at that item's
 * index.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solnevex.library.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.callback.LimitClickListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;

import java.util.List;

/**
 * 图片TopicImgLayout.
 *
 */

public class TopicImgLayout extends LinearLayout{
    private Context mContext;
    private int mSize;
    private static final int MAX_NUM = 3;
    private int mPadding;
    /**
     * Default in pixels, replaced by the Img_Margin_margin attribute when set; it is the total
     * horizontal space taken off the screen width.
     */
    private int mMargin = 40;

    /**
     * Stored so the click handlers can hand the full list to the viewer, not just the tapped item.
     */
    private List<MultiMedia> mMediaFileList;

    public TopicImgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public TopicImgLayout(Context context) {
        this(context, null);
    }

    public TopicImgLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.Img_Margin);
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        mMargin = typedArray.getDimensionPixelSize(R.styleable.Img_Margin_margin,mMargin);
        mPadding = DensityUtils.dp2px(mContext, 4.0F);
        // Only two gaps are subtracted because three cells have two gaps between them; e.g. a 1080
        // px screen, margin 40 and padding 12 give (1080 - 40 - 24) / 3 = 338 px per cell, after
        // integer truncation.
        mSize = (screenWidth - mMargin - mPadding * 2) / MAX_NUM;
    }

    public void setImage(List<MultiMedia> mediaFileList){
        // Children are cleared first so repeated calls replace the grid; an empty list leaves the
        // view blank, and a null list throws at size().
        removeAllViews();
        if(mediaFileList.size() > 0){
            setupData(mediaFileList);
        }
    }

    private void setupData(List<MultiMedia> mediaFileList){
        mMediaFileList = mediaFileList;
        // Ceiling division: 7 items give 7 / 3 = 2, remainder 1, so 3 rows.
        int line = mediaFileList.size() / MAX_NUM;
        if(mediaFileList.size() % MAX_NUM > 0){
            line++;
        }
        for(int i = 0;i < line;i++){
            LinearLayout linearLayout = addItemRow();
            for(int j = 0;j < MAX_NUM;j++){
                final int position = i * MAX_NUM + j;
                // Skips the empty slots of a last row that is not full, so 7 items leave one cell
                // in row three.
                if(position < mediaFileList.size()){
                    RelativeLayout view = addFrameLayout(j, position);
                    linearLayout.addView(view);
                }
            }
            addView(linearLayout);
        }
    }

    private LinearLayout addItemRow(){
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        // The params object was already attached, so setting its margins here still applies at
        // layout time.
        layoutParams.topMargin = layoutParams.bottomMargin = mPadding;
        linearLayout.setOrientation(HORIZONTAL);
        return linearLayout;
    }

    private RelativeLayout addFrameLayout(final int index, final int position){
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSize, mSize);
        layoutParams.gravity = Gravity.CENTER;
        // Only the second and third cells get a left gap, which matches the two paddings taken out
        // of mSize.
        if(index != 0){
            layoutParams.leftMargin = mPadding;
        }
        relativeLayout.setLayoutParams(layoutParams);
        MultiMedia media = mMediaFileList.get(position);
        // 类型3为视频：加载较大缩略图并叠加播放图标
        if (media.getType() == 3) {
            String url = SolneVexConfig.getZLThumbUrl(media.getUrl(), SolneVexConfig.VIDEO_THUM);
            ImageView imageView = addItemImg(url);
            relativeLayout.addView(imageView);
            relativeLayout.addView(addVideoImg());
            // position is captured per cell, so the viewer opens on the tapped item within the
            // full list.
            imageView.setOnClickListener(new LimitClickListener() {
                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    PicController p = new PicController(mContext);
                    p.addMultiMediaList(mMediaFileList);
                    p.setPosition(position);
                    p.start();
                }
            });

        } else {
            // Every other type loads the IMG_300 thumbnail and gets no overlay.
            String url = SolneVexConfig.getZLThumbUrl(media.getUrl(), SolneVexConfig.IMG_300);
            ImageView imageView = addItemImg(url);
            relativeLayout.addView(imageView);
            imageView.setOnClickListener(new LimitClickListener() {
                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    PicController p = new PicController(mContext);
                    p.addMultiMediaList(mMediaFileList);
                    p.setPosition(position);
                    p.start();
                }
            });
        }
        return relativeLayout;
    }

    private ImageView addItemImg(String url){
        FilterImageView imageView = new FilterImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mSize, mSize);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the whole cell and is centre-cropped to a square.
        GlideUtils.loadImageRoundGray(mContext, url, imageView);
        return imageView;
    }

    private ImageView addVideoImg(){
        ImageView ivPlay = new ImageView(mContext);
        int size = DensityUtils.dp2px(mContext, 35.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        ivPlay.setLayoutParams(layoutParams);
        // The rule is added to params that are already attached; the icon is added after the
        // thumbnail, so it is drawn on top of it.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPlay.setImageResource(R.mipmap.rp_play);
        return ivPlay;
    }
}
