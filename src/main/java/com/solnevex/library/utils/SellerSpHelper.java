package com.solnevex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnevex.library.bean.SellerUser;

/**
 * 说明：商家端的 SharedPreferences 存取，与用户端（SharedUtils）分开存放。
 * 基本类型按值的类型存、按默认值的类型取；对象（Serializable）序列化后 Base64 存为字符串。
 * 固定的 key："park_id" 商家当前园区，"seller_user" 商家用户。
 */
public class SellerSpHelper {

    private static final String FILE_NAME = "solnevex_seller_data";

    private static final String KEY_SELLER_USER = "seller_user";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedUtils.putTo(getSp(context), key, value);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SharedUtils.getFrom(getSp(context), key, defaultObject);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 保存对象（Serializable）；序列化失败时不保存。
     */
    public static void saveObjectToSP(Context context, Object object, String key) {
        SharedUtils.putObjectTo(getSp(context), object, key);
    }

    /**
     * 读取对象；没有保存过或反序列化失败时为 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObjectFromPreferences(Context context, String key) {
        return (T) SharedUtils.getObjectFrom(getSp(context), key);
    }

    public static void saveUserToSP(Context context, SellerUser user) {
        saveObjectToSP(context, user, KEY_SELLER_USER);
    }

    /**
     * 商家用户；没有时为 null。
     */
    public static SellerUser getUserFromPreferences(Context context) {
        return (SellerUser) getObjectFromPreferences(context, KEY_SELLER_USER);
    }
}
