/*
 * Static helpers for the library tests: they seed SharedPreferences with a login and a park, drive
 * views, read the newest dialog or toast, and write QR pictures to the cache. The view helpers
 * build on one another: tapText finds a shown TextView with findText and then taps it, and
 * clickRow lays the list out, matches a row by its texts and taps it. Every tap goes through tap,
 * which runs the main looper's pending work so the next tap is not swallowed. All of them work on
 * views in the current Robolectric main thread.
 */
package com.solnevex.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the library job tests share: a stored login and park as the app stores them, and the shown toast. */
public final class LibSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private LibSupport() {
    }

    /** Stores a logged-in user and its token under the keys LoginHomePresenter writes. */
    public static User login(Context context, String userId) {
        // The token is parsed from JSON so its fields fill as LoginToken maps them; user "u1" gets
        // access token "tok-u1", which the web bridge test looks for.
        LoginToken token = JSONObject.parseObject(
                "{\"access_token\":\"tok-" + userId + "\",\"token_type\":\"Bearer\"}", LoginToken.class);
        // The token is stored under the key "token", and the user is stored separately by
        // putUserToSP.
        SharedUtils.putObjectToSP(context, token, "token");
        User user = new User();
        user.setUser_id(userId);
        SharedUtils.putUserToSP(context, user);
        return user;
    }

    /** Stores the chosen park under the key the park picker writes. */
    public static void choosePark(Context context, String parkId) {
        // The park id is stored under the key "park_id".
        SharedUtils.put(context, "park_id", parkId);
    }

    /**
     * Taps a view and lets the main looper run what the tap posted. ButterKnife's bound clicks
     * are disabled app-wide until a posted runnable enables them again, so a tap must not be left
     * with that runnable pending.
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown TextView with this text under root. */
    public static void tapText(View root, String text) {
        TextView found = findText(root, text);
        // The failure lists every shown text under root, so a mistyped or missing label can be
        // seen from the message.
        if (found == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        tap(found);
    }

    /** The newest dialog's window content. */
    public static View latestDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        // The decor view is returned so searches cover the whole dialog window.
        return dialog.getWindow().getDecorView();
    }

    /** The shown TextView under view with exactly this text, or null. */
    public static TextView findText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text in a gone panel never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal; a TextView that only contains the text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Children are searched depth-first in order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A PNG in the app's cache holding text as a QR code (or a blank picture for null), as a camera or album gives it. */
    public static String qrPicture(String text) throws Exception {
        // A 400 by 400 white picture; for null text it stays blank, so there is no code in it to
        // read.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // The matrix is asked for at the bitmap's size, so each module cell maps onto pixels
            // one to one; the UTF-8 hint lets non-ASCII text be encoded.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    // Only set cells are painted black; the rest keep the white from eraseColor.
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        // createTempFile makes a new name on each call, so two pictures in one test do not
        // overwrite each other.
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Lays a list out as the next frame would (adapter positions are valid again after a change). */
    public static void layOut(View view) {
        // Measures at the list's current size with EXACTLY, so its size does not change and only
        // its children are laid out again from the adapter's data.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Taps the row of a list that shows text. */
    public static void clickRow(RecyclerView list, String text) {
        // Without this layout pass the children could still show the data from before the last
        // adapter change.
        layOut(list);
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row matches when any shown TextView in it has exactly this text.
            if (texts(row).contains(text)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Text of the newest toast: ToastUtils shows its text in a custom view (R.id.content). */
    public static String lastToast() {
        // Null when no toast has been shown yet.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            // The custom view's content text is read first; a toast without that view falls back
            // to its plain text.
            TextView content = view.findViewById(R.id.content);
            if (content != null) {
                return content.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Collects the non-empty texts of shown TextViews depth-first, skipping hidden subtrees; used
     * for row matching and failure messages.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
