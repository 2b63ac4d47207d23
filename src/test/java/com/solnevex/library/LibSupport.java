package com.solnevex.library;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.robolectric.shadows.ShadowToast;

/** What the library job tests share: a stored login and park as the app stores them, and the shown toast. */
public final class LibSupport {

    private LibSupport() {
    }

    /** Stores a logged-in user and its token under the keys LoginHomePresenter writes. */
    public static User login(Context context, String userId) {
        LoginToken token = JSONObject.parseObject(
                "{\"access_token\":\"tok-" + userId + "\",\"token_type\":\"Bearer\"}", LoginToken.class);
        SharedUtils.putObjectToSP(context, token, "token");
        User user = new User();
        user.setUser_id(userId);
        SharedUtils.putUserToSP(context, user);
        return user;
    }

    /** Stores the chosen park under the key the park picker writes. */
    public static void choosePark(Context context, String parkId) {
        SharedUtils.put(context, "park_id", parkId);
    }

    /** Text of the newest toast: ToastUtils shows its text in a custom view (R.id.content). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView content = view.findViewById(R.id.content);
            if (content != null) {
                return content.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
