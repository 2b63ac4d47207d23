/*
 * Ignores repeat clicks: singleClick runs once, then further clicks are dropped until a delayed
 * task clears the flag 2000 ms later.
 */
package com.solnevex.library.callback;

import android.os.Handler;
import android.view.View;

public abstract class OnClickDoubleEvent implements android.view.View.OnClickListener {
    boolean isClick = false;

    @Override
    public void onClick(View v) {
        if (isClick == false) {
            isClick = true;
            singleClick(v);
            // new Handler() needs a Looper on the calling thread, as the UI thread has.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClick = false;
                }
            }, 2000);
        }
    }

    public abstract void singleClick(View v);
}
