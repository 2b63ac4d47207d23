/*
 * Keeps a process-wide synchronized list of live activities in the order they were pushed, so the
 * last element acts as the top of the stack. Activities are added with pushActivity and removed
 * with popActivity. The finish methods take matching entries out through the list's own iterator
 * and then call finish on them, and appExit finishes every entry before it kills the process.
 * Lookups and finishing are static and read the shared list directly, while push, pop and the
 * top-activity getters go through the singleton instance.
 */
package com.solnevex.library.utils;

import android.app.Activity;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity管理类，用于Activity管理和应用程序退出
 */

public class AppManager {
    private static AppManager instance;

    /**
     * Every caller shares this one list. The synchronized wrapper locks single calls such as add,
     * remove and get, so the top-activity getters hold the list's monitor themselves to keep the
     * size read and the get consistent.
     */
    public static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        // Duplicates are kept. Pushing the same activity twice stores it twice, and popActivity's
        // remove takes out only the first occurrence.
        mActivitys.add(activity);
        ZLLogger.info("pushActivity--" + activity.getClass().getSimpleName() + " mActivitys- conut --> " + mActivitys.size());
        for (Activity a : mActivitys) {
            ZLLogger.info("app栈内存在的activity>>>" + a.getClass().getSimpleName());
        }
    }

    /**
     * 从堆栈移除指定的Activity
     */
    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
        ZLLogger.info("onActivityDestroyed--" + activity.getClass().getSimpleName() + " mActivitys- conut --> " + mActivitys.size());
        for (Activity a : mActivitys) {
            ZLLogger.info("app栈内存在的activity>>>" + a.getClass().getSimpleName());
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity currentActivity() {
        Activity activity = null;
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // The top is the last element. An empty list gives null instead of an index error.
            activity = mActivitys.get(mActivitys.size() - 1);
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public static void finishCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        // Matching is by class, not by instance, so every stacked activity of the top activity's
        // class is finished. For example, [A, B, B] leaves only A.
        Activity currentA = mActivitys.get(mActivitys.size() - 1);
        for (Iterator it = mActivitys.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            if (activity.getClass().equals(currentA.getClass())) {
                finishActivity(it, activity);
            }
        }
    }

    /**
     * Removing through the caller's iterator lets the loop change the list without a
     * ConcurrentModificationException, and the entry is out of the list before finish runs.
     */
    public static void finishActivity(Iterator it, Activity activity) {
        it.remove();
        activity.finish();
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Class<?> cls) {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        for (Iterator it = mActivitys.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            // getClass().equals needs the exact class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(it, activity);
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity currentA) {
        // Only the first entry with the same class as currentA is finished, and it may be another
        // instance. With [B1, A, B2] and currentA = B2, B1 is the one removed and finished.
        for (Iterator it = mActivitys.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            if (activity.getClass().equals(currentA.getClass())) {
                finishActivity(it, activity);
                break;
            }
        }
    }

    /**
     * 根据Class找到对应的Activity
     *
     * @param cls Activity.class
     * @return ? extends Activity
     */
    public static Activity findActivity(Class<?> cls) {
        Activity targetActivity = null;
        if (mActivitys != null) {
            for (Activity activity : mActivitys) {
                // Gives the oldest entry of exactly that class, or null when none matches.
                if (activity.getClass().equals(cls)) {
                    targetActivity = activity;
                    break;
                }
            }
        }
        return targetActivity;
    }

    /**
     * get current Activity 获取当前Activity（栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        Activity mBaseActivity;
        synchronized (mActivitys) {
            // size holds the last index, so -1 means the list is empty.
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                mBaseActivity = null;
            } else {
                mBaseActivity = mActivitys.get(size);
            }
        }
        return mBaseActivity;
    }

    /**
     * get current Activity 获取当前Activity的名字
     */
    public String getTopActivityName() {
        Activity mBaseActivity;
        synchronized (mActivitys) {
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                return null;
            }
            mBaseActivity = mActivitys.get(size);
        }
        // getName returns the fully qualified class name, unlike the simple names written to the
        // log.
        return mBaseActivity.getClass().getName();
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        if (mActivitys != null) {
            for (Iterator it = mActivitys.iterator(); it.hasNext(); ) {
                Activity activity = (Activity) it.next();
                // Each entry is removed and finished as the loop goes, and clear then guarantees
                // an empty list.
                finishActivity(it, activity);
            }
            mActivitys.clear();
        }
    }

    public void getListNameOrSize() {
        if (mActivitys != null) {
            ZLLogger.msg("mActivitys size --> " + mActivitys.size());
            for (Activity a : mActivitys) {
                ZLLogger.msg("Name --> " + a.getClass().getSimpleName());
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        try {
            finishAllActivity();
            // Activities get their finish calls before the process is killed, and any exception
            // from this sequence is ignored.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
