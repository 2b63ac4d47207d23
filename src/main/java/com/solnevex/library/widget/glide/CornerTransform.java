/*
 * A Glide BitmapTransformation that draws the source through a shader into a pooled bitmap of the
 * source's size. It fills a path that rounds one top corner and keeps the other three square,
 * inset by margin on every side; outside the path the result is transparent. The target size Glide
 * passes is not used. equals, hashCode and updateDiskCacheKey all cover radius, margin and corner
 * type, so Glide caches each combination apart.
 */
package com.solnevex.library.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 单个角的圆角：只把 cornerType 指定的那个角切圆，其余三个角保持直角
 * 多个角圆角时组合多个 CornerTransform（如 MultiTransformation 中的左上 + 右上）
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and part of the hash.
     */
    private static final String ID = "com.solnevex.library.widget.glide.CornerTransform";

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    /**
     * 圆角半径（像素）
     */
    private final int radius;
    /**
     * 图片四周留白（像素）
     */
    private final int margin;
    private final CornerType cornerType;

    public CornerTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader sits at the origin with CLAMP, so the path shows the pixels where they lie
        // and the margin trims the edges rather than shrinking the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        // Side of the square that bounds the quarter-circle arc, e.g. radius 10 gives a 20-pixel
        // box.
        float d = radius * 2;
        Path path = new Path();
        switch (cornerType) {
            case TOP_LEFT:
                // Starts below the corner, sweeps 90 degrees from 180 (the left side) up to the
                // top edge, then runs around the three square corners.
                path.moveTo(left, top + radius);
                path.arcTo(new RectF(left, top, left + d, top + d), 180, 90);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                break;
            case TOP_RIGHT:
            default:
                // Runs along the top to the arc, sweeps 90 degrees from 270 (the top) to the right
                // edge, then goes down and across.
                path.moveTo(left, top);
                path.lineTo(right - radius, top);
                path.arcTo(new RectF(right - d, top, right, top + d), 270, 90);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                break;
        }
        // close() joins back to the start point, which draws the left edge.
        path.close();
        canvas.drawPath(path, paint);
        // Detaches the canvas from the result before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius, margin and the corner type's name are appended as text, e.g. radius 10, margin
        // 0, TOP_LEFT gives ID followed by 100TOP_LEFT.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }
}
