/*
 * Builds a toast from the custom_text_toast layout with the given text in its content TextView. It
 * is centered on screen with no offset and uses the short duration.
 */
package com.solnevex.library.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevex.library.R;

/**
 * 文字提示
 * <p>
 * A short toast in the middle of the screen with the app's dark text box; show() displays it.
 */
public class MssageToast extends Toast {

    public MssageToast(Context context, String text) {
        super(context);
        View view = View.inflate(context, R.layout.custom_text_toast, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(text);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }
}
