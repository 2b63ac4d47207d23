package com.solnevex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：SharedPreferences 存取工具。
 * 基本类型按值的类型存（String、Integer、Boolean、Float、Long），读取时按默认值的类型取；
 * 对象（须实现 Serializable）序列化后 Base64 存为字符串。
 * WithPark / WithUser / WithParkUser 系列在 key 后拼上当前园区id、用户id，各园区 / 用户各存一份。
 * 固定的 key："park_id" 当前园区id，"user" 当前登录用户，"token" 登录 token。
 */
public class SharedUtils {

    private static final String FILE_NAME = "solnevex_share_data";

    private static final String KEY_PARK_ID = "park_id";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PARK_COMPANY_ID = "park_company_id";
    private static final String KEY_FINGER_AUTH_LIST = "finger_auth_list";
    private static final String KEY_SKU_LIST = "sku_list_";
    private static final String KEY_CEO_SKU_LIST = "ceo_sku_list";

    /**
     * 首页应用列表加载时按园区缓存的数据（cleanCommonData 清除；用户自选的常用应用 loc_service 不在其中）
     */
    private static final String[] COMMON_DATA_KEYS = {"all_service", "common_service", "main_service",
            "order_list", "release_list", "apply_list", "participate_list"};

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 value 的类型存。
     */
    public static void put(Context context, String key, Object value) {
        putTo(getSp(context), key, value);
    }

    /**
     * 按 value 的类型存进给定的 SharedPreferences（SellerSpHelper 也用）。
     */
    static void putTo(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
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

    /**
     * 读取数据，按默认值的类型取；没有保存过时返回默认值。
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return getFrom(getSp(context), key, defaultObject);
    }

    static Object getFrom(SharedPreferences sp, String key, Object defaultObject) {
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
    public static void putObjectToSP(Context context, Object object, String key) {
        putObjectTo(getSp(context), object, key);
    }

    static void putObjectTo(SharedPreferences sp, Object object, String key) {
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            String value = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            sp.edit().putString(key, value).apply();
        } catch (Exception e) {
            ZLLogger.error("保存对象失败 key=" + key + " " + e);
        }
    }

    /**
     * 读取对象；没有保存过或反序列化失败时为 null。
     */
    public static Object getObjectFromSP(Context context, String key) {
        return getObjectFrom(getSp(context), key);
    }

    static Object getObjectFrom(SharedPreferences sp, String key) {
        String value = sp.getString(key, null);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            ZLLogger.error("读取对象失败 key=" + key + " " + e);
            return null;
        }
    }

    //******************************** 园区、用户 ********************************//

    /**
     * 当前园区id；未选择园区时为 ""。
     */
    public static String getParkId(Context context) {
        return (String) get(context, KEY_PARK_ID, "");
    }

    /**
     * 当前登录用户；未登录时为 null。
     */
    public static User getUser(Context context) {
        return (User) getObjectFromSP(context, KEY_USER);
    }

    public static void putUserToSP(Context context, User user) {
        putObjectToSP(context, user, KEY_USER);
    }

    /**
     * 清除当前用户及其登录 token。
     */
    public static void clearUser(Context context) {
        getSp(context).edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    /**
     * 当前园区下当前用户所选的企业id；没有时为 ""。
     */
    public static String getCompanyId(Context context) {
        return (String) getWithParkUser(context, KEY_PARK_COMPANY_ID, "");
    }

    private static String getUserId(Context context) {
        User user = getUser(context);
        return user == null || user.getUser_id() == null ? "" : user.getUser_id();
    }

    private static String withPark(Context context, String key) {
        return key + "_" + getParkId(context);
    }

    private static String withUser(Context context, String key) {
        return key + "_" + getUserId(context);
    }

    private static String withParkUser(Context context, String key) {
        return key + "_" + getParkId(context) + "_" + getUserId(context);
    }

    //******************************** 按园区 ********************************//

    public static void putObjectWithPark(Context context, Object object, String key) {
        putObjectToSP(context, object, withPark(context, key));
    }

    public static Object getObjectWithPark(Context context, String key) {
        return getObjectFromSP(context, withPark(context, key));
    }

    public static void removeWithPark(Context context, String key) {
        remove(context, withPark(context, key));
    }

    /**
     * 清除当前园区缓存的应用列表数据（首页重新加载应用列表前、加载失败时）。
     */
    public static void cleanCommonData(Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        for (String key : COMMON_DATA_KEYS) {
            editor.remove(withPark(context, key));
        }
        editor.apply();
    }

    /**
     * 模块标题：当前园区应用列表（all_service）里编码为 code 的应用名称；没有时用 defaultTitle。
     */
    @SuppressWarnings("unchecked")
    public static String getModelTitle(Context context, String code, String defaultTitle) {
        Object object = getObjectWithPark(context, "all_service");
        if (object instanceof List) {
            String title = findTitle((List<CompanyMode>) object, code);
            if (StringUtils.isNotEmpty(title)) {
                return title;
            }
        }
        return defaultTitle;
    }

    private static String findTitle(List<CompanyMode> modes, String code) {
        if (modes == null) return null;
        for (CompanyMode mode : modes) {
            if (mode == null) continue;
            if (code.equals(mode.getTitle()) && StringUtils.isNotEmpty(mode.getText())) {
                return mode.getText();
            }
            String title = findTitle(mode.getChildren(), code);
            if (title != null) {
                return title;
            }
        }
        return null;
    }

    //******************************** 按用户 ********************************//

    public static void putWithUser(Context context, String key, Object value) {
        put(context, withUser(context, key), value);
    }

    public static Object getWithUser(Context context, String key, Object defaultObject) {
        return get(context, withUser(context, key), defaultObject);
    }

    public static void putObjectWithUser(Context context, Object object, String key) {
        putObjectToSP(context, object, withUser(context, key));
    }

    public static Object getObjectWithUser(Context context, String key) {
        return getObjectFromSP(context, withUser(context, key));
    }

    //******************************** 按园区和用户 ********************************//

    public static void putWithParkUser(Context context, String key, Object value) {
        put(context, withParkUser(context, key), value);
    }

    public static Object getWithParkUser(Context context, String key, Object defaultObject) {
        return get(context, withParkUser(context, key), defaultObject);
    }

    public static void removeWithParkUser(Context context, String key) {
        remove(context, withParkUser(context, key));
    }

    public static void putObjectWithParkUser(Context context, Object object, String key) {
        putObjectToSP(context, object, withParkUser(context, key));
    }

    public static Object getObjectWithParkUser(Context context, String key) {
        return getObjectFromSP(context, withParkUser(context, key));
    }

    //******************************** 指纹登录 ********************************//

    /**
     * 保存开启过指纹登录设置的用户：同一用户id的记录替换，没有则追加。
     */
    @SuppressWarnings("unchecked")
    public static void addAndUpdateFingerAuth(Context context, User user) {
        if (user == null) return;
        List<User> list = getFingerAuthUsers(context);
        boolean isFlag = false;
        for (int i = 0; i < list.size(); i++) {
            User u = list.get(i);
            if (u != null && u.getUser_id() != null && u.getUser_id().equals(user.getUser_id())) {
                list.set(i, user);
                isFlag = true;
            }
        }
        if (!isFlag) {
            list.add(user);
        }
        putObjectToSP(context, list, KEY_FINGER_AUTH_LIST);
    }

    /**
     * 指纹登录设置里该用户（按用户id）的记录；没有时为 null。
     */
    public static User getFingerAuthList(Context context, User user) {
        if (user == null || user.getUser_id() == null) return null;
        for (User u : getFingerAuthUsers(context)) {
            if (u != null && user.getUser_id().equals(u.getUser_id())) {
                return u;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<User> getFingerAuthUsers(Context context) {
        Object object = getObjectFromSP(context, KEY_FINGER_AUTH_LIST);
        if (object instanceof List) {
            return (List<User>) object;
        }
        return new ArrayList<>();
    }

    //******************************** 购物车 ********************************//

    /**
     * 商城购物车：按园区、用户和店铺（companyId）保存。
     */
    public static void putSKUList(Context context, LocationSKUList skuList, String companyId) {
        putObjectWithParkUser(context, skuList, KEY_SKU_LIST + companyId);
    }

    public static LocationSKUList getSKULists(Context context, String companyId) {
        return (LocationSKUList) getObjectWithParkUser(context, KEY_SKU_LIST + companyId);
    }

    public static void cleanSKULists(Context context, String companyId) {
        removeWithParkUser(context, KEY_SKU_LIST + companyId);
    }

    /**
     * CEO午餐购物车：按园区、用户保存。
     */
    public static void putCEOSKUList(Context context, LocationSKUList skuList) {
        putObjectWithParkUser(context, skuList, KEY_CEO_SKU_LIST);
    }

    public static LocationSKUList getCEOSKULists(Context context) {
        return (LocationSKUList) getObjectWithParkUser(context, KEY_CEO_SKU_LIST);
    }

    public static void cleanCEOSKULists(Context context) {
        removeWithParkUser(context, KEY_CEO_SKU_LIST);
    }
}
