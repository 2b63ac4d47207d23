/*
 * Centre-crops the decoded bitmap to the target size with Glide's TransformationUtils, then draws
 * it into a pooled bitmap as a rounded rectangle with transparent corners. roundCrop is also
 * called by GlideRoundTrans in the same package. The pixel radius is the only state and feeds
 * equals, hashCode and the disk cache key.
 */
package com.solnevex.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角图片：先居中裁剪到目标大小，再把四个角切成圆角
 * 半径以 dp 传入，构造时换算成像素
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.solnevex.library.widget.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * 圆角半径（像素）
     */
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // E.g. dp 8 on a screen of density 2.0 gives 16 px; 0 gives square corners.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales so the bitmap covers the target and trims the overflow on the longer side.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, source, radius);
    }

    /**
     * 把整张图画进一个圆角矩形里，角外透明
     */
    static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        // Null passes through as null.
        if (source == null) {
            return null;
        }
        // Same size as the source; ARGB_8888 with hasAlpha set so the cut corners can stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one, so the rectangle shows the whole image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as its four IEEE 754 bytes, so 16.0f and 16.5f give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
