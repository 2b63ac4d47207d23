/*
 * Keeps per-user settings in one list stored through SharedUtils and restores a user's saved
 * common apps for the current park. getConfig and putCacheConfig both read the whole list through
 * getConfigList. putCacheConfig writes the whole list back, so a config returned by getConfig is
 * only persisted once it is passed to putCacheConfig. initConfig depends on SharedUtils already
 * holding the logged-in user and the park id.
 */
package com.solnevex.library.config;

import android.content.Context;

import com.solnevex.library.bean.CompanyModeList;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.admin.UserConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：按用户保存的通用配置（UserConfig：用户id、登录token、各园区的常用应用列表）。
 * 所有用户的配置放在一个列表里，存于 SharedUtils 的 CACHE_KEY 下，换账号登录后仍各自保留。
 */
public class ZLCacheConfig {

    private static final String CACHE_KEY = "user_config";

    /**
     * 取某个用户的配置；还没有保存过时返回一个只带 userId 的新配置（未保存，putCacheConfig 后才保存）。
     */
    public static UserConfig getConfig(Context context, String userId) {
        // Returns the first entry with the same userId; null entries are passed over.
        for (UserConfig config : getConfigList(context)) {
            if (config != null && config.getUserId().equals(userId)) {
                return config;
            }
        }
        // Nothing is written here; this fresh config is saved only if the caller passes it to
        // putCacheConfig.
        UserConfig config = new UserConfig();
        config.setUserId(userId);
        return config;
    }

    /**
     * 保存一个用户的配置：替换同一 userId 的旧配置，没有则追加。
     */
    public static void putCacheConfig(Context context, UserConfig userConfig) {
        if (userConfig == null) return;
        List<UserConfig> list = getConfigList(context);
        boolean isFlag = false;
        // The loop does not stop at the first match, so every entry with this userId is replaced
        // by the new config.
        for (int i = 0; i < list.size(); i++) {
            UserConfig config = list.get(i);
            if (config != null && config.getUserId().equals(userConfig.getUserId())) {
                list.set(i, userConfig);
                isFlag = true;
            }
        }
        // No match, including an empty stored list, means the config is appended as a new user.
        if (!isFlag) {
            list.add(userConfig);
        }
        // The whole list is rewritten under CACHE_KEY on every save.
        SharedUtils.putObjectToSP(context, list, CACHE_KEY);
    }

    /**
     * 保存当前登录的用户（SharedUtils.getUser 读到的就是它）。
     */
    public static void putUserCache(Context context, User user) {
        SharedUtils.putUserToSP(context, user);
    }

    /**
     * 初始化配置：把当前用户在当前园区保存过的常用应用恢复为本园区的 "loc_service"。
     * 没有登录用户或没有保存过时不做任何事。
     */
    public static void initConfig(Context context) {
        User user = SharedUtils.getUser(context);
        if (user == null || StringUtils.isEmpty(user.getUser_id())) return;
        String parkId = SharedUtils.getParkId(context);
        UserConfig config = getConfig(context, user.getUser_id());
        // Every saved list for this park and user is written in turn, so if several match, the
        // last one in commonList ends up as loc_service.
        for (CompanyModeList modeList : config.getCommonList()) {
            if (modeList != null && parkId.equals(modeList.getParkId())
                    && user.getUser_id().equals(modeList.getUserId()) && modeList.getList() != null) {
                SharedUtils.putObjectWithPark(context, modeList.getList(), "loc_service");
            }
        }
    }

    /**
     * 退出登录：清除当前用户及其 token（各用户的通用配置保留）。
     */
    public static void removeUserAnd(Context context) {
        // Only the current user is cleared; entries under CACHE_KEY stay, so a later login by the
        // same user can restore them.
        SharedUtils.clearUser(context);
    }

    @SuppressWarnings("unchecked")
    private static List<UserConfig> getConfigList(Context context) {
        Object object = SharedUtils.getObjectFromSP(context, CACHE_KEY);
        // Anything other than a List, including nothing stored, yields a new empty list.
        if (object instanceof List) {
            return (List<UserConfig>) object;
        }
        return new ArrayList<>();
    }
}
