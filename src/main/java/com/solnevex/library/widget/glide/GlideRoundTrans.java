/*
 * Stretches the decoded bitmap to the exact target size, ignoring its aspect ratio, then hands it
 * to GlideRoundTransform.roundCrop, which rounds all four corners with a fixed 5 dp radius. The
 * pixel radius is the only state, so two instances made on the same display density are equal and
 * share cache entries.
 */
package com.solnevex.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角图片（FitXY）：不裁剪，图片拉伸到目标大小后切成圆角
 * 半径固定为 DEFAULT_RADIUS dp
 */
public class GlideRoundTrans extends BitmapTransformation {

    private static final String ID = "com.solnevex.library.widget.glide.GlideRoundTrans";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * 默认圆角 5dp，与 GlideUtils 中其它圆角一致
     */
    private static final int DEFAULT_RADIUS = 5;

    private final float radius;

    public GlideRoundTrans(Context context) {
        // Density turns dp into pixels, e.g. 5 × 3.0 = 15 px on a screen of density 3.0.
        this.radius = context.getResources().getDisplayMetrics().density * DEFAULT_RADIUS;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        // 拉伸到控件大小（FitXY），宽高未知时保持原图
        if (outWidth > 0 && outHeight > 0
                && (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight)) {
            source = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true);
        }
        return GlideRoundTransform.roundCrop(pool, source, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTrans && ((GlideRoundTrans) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as its decimal text, e.g. 15.0.
        messageDigest.update(String.valueOf(radius).getBytes(CHARSET));
    }
}
