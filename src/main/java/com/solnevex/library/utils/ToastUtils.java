/*
 * Shows short on-screen messages and keeps at most one toast alive through the shared static
 * mToast. Each show method cancels the toast it holds before building and showing a new one, so
 * quick calls replace the message on screen instead of queueing behind it. The variants either use
 * the platform text toast or inflate a custom layout: icon plus text, text capped at 80% of the
 * screen width, or a fixed left-side layout. The overloads without a context take it from
 * AppContext.get(). Exceptions thrown while a toast is built or shown are caught, and dismiss()
 * cancels and clears the shared toast.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevex.library.AppContext;
import com.solnevex.library.R;
import com.solnevex.library.widget.toast.MssageToast;

/**
 * @Package: com.solnevex.library.utils
 * @Description: toast工具类
 */
public class ToastUtils {

    /**
     * The one toast this class tracks. Every show method overwrites it, showToast reuses its view
     * when it can, and dismiss sets it to null.
     */
    private static Toast mToast;

    /**
     * Throwing here blocks instances even when the constructor is reached by reflection, so the
     * class is used only through its static methods.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void toast(CharSequence text) {
        try {
            // Goes through the custom centered text layout with a short duration, not the plain
            // platform toast that toast(Context, CharSequence) uses.
            customTextToast(AppContext.get(), text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void longToast(CharSequence text) {
        try {
            customTextToast(AppContext.get(), text, Toast.LENGTH_LONG);
        } catch (Exception e) {
        }
    }

    public static void toast(Context context, CharSequence text) {
        try {
            // With a null context or empty text nothing happens, and any toast already showing is
            // left on screen.
            if (context != null && !StringUtils.isEmpty(text)) {
                if (mToast != null) {
                    // Cancelling first makes the old message vanish at once instead of finishing
                    // its own duration before the new one appears.
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void longToast(Context context, String text) {

        if (context == null || StringUtils.isEmpty(text)) {
            return;
        }

        try {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void customNumToast(Context context) {
        if (context != null) {
            try {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }

                View view = View.inflate(context, R.layout.num_toast, null);
                mToast = new Toast(context);
                // Left gravity with offsets of 180 and -150 pixels places this layout at a fixed
                // spot and not centered.
                mToast.setGravity(Gravity.LEFT, 180, -150);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setView(view);
                mToast.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void customToast(Context context, int resId, String content) {
        try {
            if (context != null && !StringUtils.isEmpty(content)) {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                // The custom_toast layout must contain R.id.image and R.id.content. If either is
                // missing, the lookup returns null and the NullPointerException is caught. By then
                // the previous toast is already cancelled and mToast is null, so nothing is shown.
                View view = View.inflate(context, R.layout.custom_toast, null);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                image.setImageResource(resId);
                TextView textView = (TextView) view.findViewById(R.id.content);
                textView.setText(content);
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public short-duration entry point. The three-argument form is private, so only LENGTH_SHORT
     * and LENGTH_LONG reach it from this class.
     */
    public static void customTextToast(Context context, CharSequence content) {
        customTextToast(context, content, Toast.LENGTH_SHORT);
    }

    private static void customTextToast(Context context, CharSequence content, int duration) {
        try {
            if (context != null && !StringUtils.isEmpty(content)) {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                View view = View.inflate(context, R.layout.custom_text_toast, null);
                TextView textView = (TextView) view.findViewById(R.id.content);
                int maxWidth = DensityUtils.getScreenWidth(context);
                // This caps a line at 80% of the screen so long text wraps. For example, a
                // 1080-pixel-wide screen gives (int) (1080 * 0.8) = 864 pixels.
                textView.setMaxWidth((int) (maxWidth * 0.8));
                textView.setText(content);
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned MssageToast is not stored in mToast, so dismiss and the cancel-before-show
     * steps here never affect it.
     */
    public static MssageToast makeText(Context context, String text) {
        return new MssageToast(context, text);
    }

    /**
     * 复用已有toast的view更新文字，没有时新建
     */
    public static void showToast(CharSequence text) {

        // Unlike toast(CharSequence), a newly built toast here lasts LENGTH_LONG. A null
        // application context returns silently.
        Context context = AppContext.get();

        if (context == null) {
            return;
        }

        try {
            if (!StringUtils.isEmpty(text)) {
                // An existing toast is reused. Only its text changes, so the gravity and duration
                // it was created with stay. It is reused only when its view contains R.id.content,
                // as custom_text_toast does.
                if (mToast != null && mToast.getView() != null
                        && mToast.getView().findViewById(R.id.content) instanceof TextView) {
                    View view = mToast.getView();
                    TextView textView = (TextView) view.findViewById(R.id.content);
                    textView.setText(text);
                    mToast.setView(view);
                    mToast.show();
                } else {
                    // mToast is not set to null here because it is reassigned below. If inflation
                    // throws first, it still points at the cancelled toast.
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    View view = View.inflate(context, R.layout.custom_text_toast, null);
                    TextView textView = (TextView) view.findViewById(R.id.content);
                    int maxWidth = DensityUtils.getScreenWidth(context);
                    textView.setMaxWidth((int) (maxWidth * 0.8));
                    textView.setText(text);
                    mToast = new Toast(context);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_LONG);
                    mToast.setView(view);
                    mToast.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing is showing, because the null check makes repeated calls do
     * nothing.
     */
    public static void dismiss() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
