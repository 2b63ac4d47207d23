package com.solnevex.library.widget.date.utils;

import android.view.Gravity;

import com.solnevex.library.R;

/**
 * 描述:PickerView动画工具类
 */

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;


    /**
     * Get default animation resource when not defined by the user
     *
     * @param position     dialog view position
     * @param isInAnimation in or out animation
     * @return dialog animation res id
     */
    public static int getAnimationResource(int position,boolean isInAnimation){
        switch (position) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;

        }
        // Only Gravity.BOTTOM has an animation; any other position returns -1, so callers must
        // check before using it as a resource.
        return INVALID;
    }
}
