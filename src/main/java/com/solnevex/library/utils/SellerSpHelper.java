package com.solnevex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solnevex.library.bean.SellerUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 保存对象（Serializable）；序列化失败时不保存。
     */
    public static void saveObjectToSP(Context context, Object object, String key) {
        if (object == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            getSp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            ZLLogger.error("保存对象失败 key=" + key + " " + e);
        }
    }

    /**
     * 读取对象；没有保存过或反序列化失败时为 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObjectFromPreferences(Context context, String key) {
        String value = getSp(context).getString(key, null);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return (T) object;
        } catch (Exception e) {
            ZLLogger.error("读取对象失败 key=" + key + " " + e);
            return null;
        }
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
