/*
 * Wraps Glide image loading for ImageView targets, with entry points that differ in placeholder
 * and error drawables, shape transforms, target size, cache policy and priority. Each loader first
 * asks isValidContextForGlide and does nothing when the context is null or is an Activity that is
 * finishing or destroyed; otherwise it builds RequestOptions from one of the private factory
 * methods and hands the request to Glide.with(context). The public static drawable ids act as
 * shared defaults and are read at call time. A few methods use their own targets to choose a scale
 * type, resize the view, assemble a StateListDrawable from two chained loads, or grab one video
 * frame.
 */
package com.solnevex.library.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solnevex.library.R;
import com.solnevex.library.widget.glide.CornerTransform;
import com.solnevex.library.widget.glide.GlideRoundTrans;
import com.solnevex.library.widget.glide.GlideRoundTransform;

import java.io.File;
import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Corner radius passed to RoundedCorners in the private option factories; Glide reads this
     * value in pixels, not dp.
     */
    private static final int ROUNDINGRADIUS = 12;
    /**
     * Default drawable ids used as placeholder and error images; they are mutable statics, so
     * changing one affects every later call that reads it.
     */
    public static int iconImg = R.mipmap.default_icon;
    public static int roundImg = R.drawable.round_gray;
    public static int grayImg = R.drawable.default_gray;
    public static int grayroundImg = R.drawable.default_groud_gray;
    public static int smallGrayImg = R.drawable.small_default_gray;
    public static int defaultImg = R.mipmap.no_pic;


    /**
     * Loads a local file with Glide's default options, with no placeholder or error image.
     */
    public static void loadLocImageView(Context context, File url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * 使用默认头像作为占位图和错误图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImageViewIcon(Context context, String url, ImageView imageView) {
        loadImageViewLoading(context, url, imageView, iconImg, iconImg);
    }

    /**
     * The String overload resolves to the String version of loadImageViewLoading; the Object
     * overload below goes to the Object version, and both build the same options.
     */
    public static void loadImageViewGray(Context context, String url, ImageView imageView) {
        loadImageViewLoading(context, url, imageView, grayroundImg, grayroundImg);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        loadImageViewLoading(context, url, imageView);
    }

    public static void loadImageViewGray(Context context, Object url, ImageView imageView) {
        loadImageViewLoading(context, url, imageView, grayroundImg, grayroundImg);
    }

    /**
     * The ProgressBar should already be visible; the chosen loader hides it on success and on
     * failure.
     */
    public static void loadImageViewGray(Context context, Object url, ImageView imageView, ProgressBar progressBar) {
        loadImageViewLoading(context, url, imageView, progressBar);
    }

    /**
     * Uses GlideRoundTransform with radius 0 on top of options that only set placeholder and
     * error.
     */
    public static void loadImageViewLineGrayFitCenter(Context context, Object object, ImageView imageView) {
        loadImageRoundIconLineFitCenter(context, object, imageView, R.mipmap.not_pic_load, defaultImg);
    }

    /**
     * Starts from options that already round corners by ROUNDINGRADIUS, then adds
     * GlideRoundTransform with radius 5.
     */
    public static void loadImageViewGrayFitCenter(Context context, Object object, ImageView imageView) {
        loadImageRoundIconFitCenter(context, object, imageView, R.mipmap.not_pic_load, defaultImg);
    }

    /**
     * Passing an Object, even a boxed resource id typed as Object, selects the Object overload
     * that adds GlideRoundTransform; a value typed as Integer selects the Integer overload
     * instead.
     */
    public static void loadImageRoundIcon(Context context, Object object, ImageView imageView) {
        loadImageRoundIcon(context, object, imageView, iconImg, iconImg);
    }

    public static void loadImageRoundIcon(Context context, Object object, ImageView imageView, int defImg) {
        loadImageRoundIcon(context, object, imageView, defImg, defImg);
    }

    public static void loadImageRoundGray(Context context, Object object, ImageView imageView) {
        loadImageRoundIcon(context, object, imageView, grayroundImg, grayroundImg);
    }

    public static void loadImageRoundAndCenterCropGray(Context context, Object object, ImageView imageView) {
        loadImageRoundAndCenterCropIcon(context, object, imageView, grayroundImg, grayroundImg);
    }

    public static void loadImageRoundImg(Context context, Object object, ImageView imageView) {
        loadImageRoundIcon(context, object, imageView, defaultImg, defaultImg);
    }

    /**
     * 加载资源图片，圆角显示，默认头像作为占位图和错误图
     */
    public static void loadImageRoundIcon(Context context, Integer resourceId, ImageView imageView) {
        loadImageRoundIcon(context, resourceId, imageView, iconImg, iconImg);
    }

    /**
     * 按指定宽高加载图片
     *
     * @param context
     * @param url
     * @param width
     * @param height
     * @param imageView
     */
    public static void loadImageViewSize(Context context, Object url, int width, int height, ImageView imageView) {
        // Loads only when the context is usable; override forces the decoded size to width by
        // height in pixels, whatever the view's size is.
        if (!isValidContextForGlide(context)) {
            RequestOptions overrideOptions = getOverrideOptions(width, height);
            Glide.with(context).load(url).apply(overrideOptions).into(imageView);
        }
    }

    /**
     * 加载图片，设置错误图和占位图
     *
     * @param context
     * @param resourceId
     * @param imageView
     * @param loadimg
     * @param errorimg
     */
    public static void loadImageRoundIcon(Context context, Integer resourceId, ImageView imageView, int loadimg, int errorimg) {
        // Unlike the Object overload, this uses only the RoundedCorners options, with no
        // GlideRoundTransform.
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getCenterCropTransformOptions(loadimg, errorimg);
            Glide.with(context).load(resourceId).apply(options).into(imageView);
        }
    }

    public static void loadImgFitXyGray(Context context, Object url, ImageView imageView) {
        loadImageRoundFitXY(context, url, imageView, grayroundImg, grayroundImg);
    }

    /**
     * 加载网络图片，设置错误图和占位图
     *
     * @param context
     * @param url
     * @param imageView
     * @param loadimg
     * @param errorimg
     */
    public static void loadImageRoundIcon(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        // The chain starts from the RoundedCorners options and then calls transform with
        // GlideRoundTransform at radius 5.
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getCenterCropTransformOptions(loadimg, errorimg).transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }


    public static void loadImageRoundAndCenterCropIcon(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        // Builds the same options chain as the Object overload of loadImageRoundIcon.
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getCenterCropTransformOptions(loadimg, errorimg).transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    private static void loadImageRoundIconLineFitCenter(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getDefaultOptions(loadimg, errorimg).transform(new GlideRoundTransform(context, 0));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    private static void loadImageRoundIconFitCenter(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getRoundTransformOptions(loadimg, errorimg).transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    private static void loadImageRoundFitXY(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            // Uses placeholder and error only, then GlideRoundTrans with its own settings; there
            // is no RoundedCorners step.
            RequestOptions options = getDefaultOptions(loadimg, errorimg).transform(new GlideRoundTrans(context));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void loadImageCircle(Context context, Object url, ImageView imageView) {
        loadImageCircle(context, url, imageView, roundImg, roundImg);
    }

    public static void loadImageCircle(Context context, Object url, ImageView imageView, int loadImg, int errorImg) {
        // circleCrop crops to a circle; placeholder and error show unshaped while the load is
        // pending or after it fails.
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getCircleTransformOptions(loadImg, errorImg);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Blocks the calling thread until Glide has decoded a 500 by 500 center-cropped bitmap, so
     * call it off the main thread. Any exception, including an interrupt or a failed load, is
     * printed and null is returned; a null context also gives null.
     */
    public static Bitmap getBitmapByPath(Context context, String url) {
        Bitmap mBitmap = null;
        if (context != null) {
            RequestOptions options = getCenterCropOptions();
            try {
                // get() on the future target waits for the result; into(500, 500) fixes the
                // request size instead of taking it from a view.
                mBitmap = Glide.with(context).asBitmap().load(url).apply(options).into(500, 500).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBitmap;
    }

    /**
     * Loads at original size and picks the scale type from the aspect ratio. For example, an
     * 800x400 bitmap gives 2.0; with denBit 1.5 that is not below 1.5, so FIT_CENTER is used. A
     * 300x400 bitmap gives 0.75, which is below 1.5, so CENTER_CROP is used.
     */
    public static void loadImageViewAuto(Context context, Object url, ImageView imageView, double denBit) {
        if (!isValidContextForGlide(context)) {
            // SIZE_ORIGINAL keeps Glide from downscaling, so width and height below are the source
            // dimensions.
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int imageWidth = resource.getWidth();
                    int imageHeight = resource.getHeight();
                    double bit = ((double) imageWidth) / ((double) imageHeight);
                    if (bit < denBit) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // The bitmap is set by hand because a SimpleTarget does not write into the
                    // ImageView itself.
                    imageView.setImageBitmap(resource);
                }
            });
        }
    }

    //自适应宽高
    public static void loadImageViewAuto(Context context, String url, ImageView imageView, int size, int paddingOff) {
        // Sizes the view to a column of the screen width and keeps the image's aspect ratio. With
        // a 1080 px screen, paddingOff 60 and size 3, width is (1080-60)/3 = 340; a 400x300 image
        // then gives height 340*300/400 = 255.
        if (!isValidContextForGlide(context)) {
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int imageWidth = resource.getWidth();
                    int imageHeight = resource.getHeight();
                    // Integer division: any remainder of the screen width after padding is
                    // dropped. size must not be zero.
                    int width = (DensityUtils.getScreenWidth(context) - paddingOff) / size;
                    int height = width * imageHeight / imageWidth;
                    // The view must already have layout params, since they are modified in place
                    // without a null check.
                    ViewGroup.LayoutParams para = imageView.getLayoutParams();
                    para.height = height;
                    para.width = width;
                    imageView.setImageBitmap(resource);
                }
            });
        }
    }


    public static void loadImageViewLoading(Context context, Object url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getDefaultOptions();
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }


    /**
     * 加载图片，设置错误图和占位图，默认使用磁盘缓存
     */
    public static void loadImageViewLoading(Context context, Object url, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getDefaultOptions(loadimg, errorimg);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 加载图片，设置错误图和占位图，默认使用磁盘缓存
     */
    public static void loadImageViewLoading(Context context, String url, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            RequestOptions options = getDefaultOptions(loadimg, errorimg);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadImageViewLoading(Context context, Object url, ImageView imageView, ProgressBar progressBar) {
        // Listener callbacks hide the ProgressBar on both outcomes. They return false, so Glide
        // still sets the image, or the error, on the target as usual.
        if (!isValidContextForGlide(context)) {
            Glide.with(context).load(url).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).apply(getDefaultOptions()).into(imageView);
        }
    }


    public static void loadImageViewLoadingSize(Context context, String url, int width, int height, ImageView imageView, int loadimg, int errorimg) {
        if (!isValidContextForGlide(context)) {
            // Only width and height go into the options; the ids loadimg and errorimg are not read
            // in this method.
            RequestOptions overrideOptions = getOverrideOptions(width, height);
            Glide.with(context).load(url).apply(overrideOptions).into(imageView);
        }
    }

    public static void loadImageViewCache(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            // The true argument is passed to skipMemoryCache, so this load bypasses the memory
            // cache and may still use the disk cache.
            RequestOptions cacheOptions = getMemoryCacheOptions(true);
            Glide.with(context).load(url).apply(cacheOptions).into(imageView);
        }
    }

    public static void loadImageViewPriority(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            RequestOptions priorityOptions = getPriorityOptions(Priority.NORMAL);
            Glide.with(context).load(url).apply(priorityOptions).into(imageView);
        }
    }

    /**
     * 加载StateListDrawable
     */
    public static void setDrawableSelector(final Context context, final String idNormalUrl, final String idPressedUrl, final int defaultId, final ImageView imageView) {
        // Builds a selector from two loads in a fixed order: the pressed image first, then the
        // normal image inside its callback. StateListDrawable matches states in the order they
        // were added, so the selected and pressed entries must come before the enabled entry and
        // the empty catch-all. If the pressed load fails, only the normal image is used; if both
        // fail, defaultId is shown.
        if (!isValidContextForGlide(context)) {
            final StateListDrawable stateListDrawable = new StateListDrawable();
            Glide.with(context).asBitmap().load(idPressedUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Drawable drawable_pressed = new BitmapDrawable(resource);
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable_pressed);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable_pressed);
                    Glide.with(context).asBitmap().load(idNormalUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable_normal = new BitmapDrawable(resource);
                            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable_normal);
                            // An empty state set matches every state, so it goes last as the
                            // fallback.
                            stateListDrawable.addState(new int[]{}, drawable_normal);
                            imageView.setImageDrawable(stateListDrawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The normal image failed, so the pressed bitmap also fills the
                            // enabled and default states.
                            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable_pressed);
                            stateListDrawable.addState(new int[]{}, drawable_pressed);
                            imageView.setImageDrawable(stateListDrawable);
                            super.onLoadFailed(errorDrawable);
                        }
                    });
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // No pressed drawable exists on this path, so the selector holds only the
                    // normal image.
                    Glide.with(context).asBitmap().load(idNormalUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable_normal = new BitmapDrawable(resource);
                            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable_normal);
                            stateListDrawable.addState(new int[]{}, drawable_normal);
                            imageView.setImageDrawable(stateListDrawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Both loads failed; the selector is dropped and the fallback resource
                            // is shown directly.
                            imageView.setImageResource(defaultId);
                            super.onLoadFailed(errorDrawable);
                        }
                    });
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }


    public static void loadImageViewDiskCache(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            // ALL stores both the source data and the decoded resource on disk.
            RequestOptions options = getDiskCacheStrategyOptions(DiskCacheStrategy.ALL);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 二维码不缓存
     *
     * @param mContext
     * @param url
     * @param view
     */
    public static void loadQRImageView(Context mContext, String url, ImageView view) {
        if (!isValidContextForGlide(mContext)) {
            // Skips both memory and disk cache, so each call fetches the image again.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(url).apply(options).into(view);
        }

    }

    public static void loadImageViewThumbnail(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            // thumbnail(0.1f) first shows a copy at one tenth of the target size while the full
            // image loads.
            Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
        }
    }

    public static void loadImageViewDynamicGif(Context context, Object url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            // RESOURCE caches only the decoded result on disk, not the source data.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    // 只实现上角两个角圆角
    public static void loadCornerImageView(Context context, Object url, ImageView imageView, int radius) {
        // CenterCrop runs first, then each CornerTransform rounds one top corner;
        // MultiTransformation applies them in that order. radius is in dp and is converted to
        // pixels with dp2px.
        if (!isValidContextForGlide(context)) {
            CornerTransform topLeft = new CornerTransform(DensityUtils.dp2px(context, radius), 0, CornerTransform.CornerType.TOP_LEFT);
            CornerTransform topRight = new CornerTransform(DensityUtils.dp2px(context, radius), 0, CornerTransform.CornerType.TOP_RIGHT);
            MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), topLeft, topRight);
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
        }
    }

    /**
     * Glide requires clearDiskCache to run on a background thread, so this must not be called from
     * the main thread.
     */
    public static void GuideClearDiskCache(Context context) {
        if (!isValidContextForGlide(context)) {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Glide requires clearMemory to run on the main thread.
     */
    public static void GuideClearMemory(Context context) {
        if (!isValidContextForGlide(context)) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * An empty RequestOptions, so Glide's defaults apply.
     */
    private static RequestOptions getDefaultOptions() {
        RequestOptions options = new RequestOptions();
        return options;
    }

    private static RequestOptions getDefaultOptions(int loadimg, int errorimg) {
        RequestOptions options = new RequestOptions().placeholder(loadimg).error(errorimg);
        return options;
    }

    private static RequestOptions getCircleTransformOptions(int loadimg, int errorimg) {
        RequestOptions options = new RequestOptions().circleCrop().placeholder(loadimg).error(errorimg);
        return options;
    }

    private static RequestOptions getRoundTransformOptions(int loadimg, int errorimg) {
        RequestOptions options = new RequestOptions().transforms(new RoundedCorners(ROUNDINGRADIUS)).placeholder(loadimg).error(errorimg);
        return options;
    }

    private static RequestOptions getRoundTransFitXY(int loadimg, int errorimg) {
        RequestOptions options = new RequestOptions().transforms(new RoundedCorners(ROUNDINGRADIUS)).placeholder(loadimg).error(errorimg);
        return options;
    }

    private static RequestOptions getCenterCropOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * Despite the method name, the result rounds corners by ROUNDINGRADIUS and sets placeholder
     * and error; it does not center crop.
     */
    private static RequestOptions getCenterCropTransformOptions(int loadimg, int errorimg) {
        RequestOptions options = new RequestOptions().transforms(new RoundedCorners(ROUNDINGRADIUS)).placeholder(loadimg).error(errorimg);
        return options;
    }

    private static RequestOptions getOverrideOptions(int width, int height) {
        return new RequestOptions().override(width, height);
    }

    private static RequestOptions getMemoryCacheOptions(boolean isCache) {
        return new RequestOptions().skipMemoryCache(isCache);
    }

    private static RequestOptions getPriorityOptions(Priority priority) {
        return new RequestOptions().priority(priority);
    }

    private static RequestOptions getDiskCacheStrategyOptions(DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    private static RequestOptions getDontAnimateOptions() {
        return new RequestOptions().placeholder(grayroundImg).error(defaultImg).dontAnimate();
    }


    /**
     * Returns {@code true} if the context is null or is an {@link Activity} that is
     * destroyed or finishing, i.e. when Glide should not load into it.
     */
    private static boolean isValidContextForGlide(final Context context) {
        // Returns true when loading must be skipped, so every caller proceeds only when the result
        // is false. A non-Activity context, such as an application context, is always treated as
        // usable.
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Loads the frame nearest frameTimeMicros (in microseconds) from a video and shows it in the
     * view. Placeholder and error both use grayroundImg.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        if (isValidContextForGlide(context)) {
            return;
        }
        // 请求选项
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // These calls change requestOptions itself while it is unlocked, which is why their return
        // values are not kept.
        requestOptions.placeholder(grayroundImg);
        requestOptions.error(grayroundImg);
        //source option to VideoBitmapDecode
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        //Transformation option to VideoBitmapDecoder, returning the frame unchanged.
        requestOptions.transform(new BitmapTransformation() {

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // Returns the input bitmap as it is, so the frame is not resized or reshaped.
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // Adds the package name and a fixed label to the disk cache key, so results
                    // cached with this transformation are kept apart from other transformations.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //加载指定时间的视频帧作为缩略图
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
}
