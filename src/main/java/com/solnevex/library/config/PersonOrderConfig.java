/*
 * Turns the per-park category lists saved by the home page into sorted code and name pairs for the
 * four personal-center sections, caches them in static fields, and opens the list screen for a
 * chosen category. initData reads all four lists at once. Each getter calls it lazily when its own
 * list is still null, while the find methods only search what is already cached and return null
 * before any load. skipToMyActivity maps a category code to a route and an optional tab index,
 * then navigates through ARouter.
 */
package com.solnevex.library.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 说明：个人中心“我的订单 / 我的发布 / 我的申请 / 我的参与”的业务分类。
 * 首页加载应用列表后把各分类（CompanyMode：text 名称、index 排序、idType 模块编号）按园区存为
 * order_list、release_list、apply_list、participate_list；这里把它们转成 ModelBean(编号, 名称)，按 index 排序。
 * 模块编号：
 * 订单 1 聚好物 2 CEO午餐 3 外卖商城 4 共享资源 5 园区巴士 6 房屋租赁 7 广告位；
 * 发布 10 话题 11 活动 12 共享资源 13 聚好物 14 线路众筹 15 会议；
 * 申请 20 物品放行 21 报修 22 出入证；
 * 参与 30 活动 31 线路众筹 32 会议。
 */
public class PersonOrderConfig {

    /**
     * Null until initData first runs, then replaced as a whole by each initData call; readList
     * never returns null, so once loaded these are at most empty.
     */
    private static List<ModelBean> mOrderList;
    private static List<ModelBean> mPublishList;
    private static List<ModelBean> mApplyList;
    private static List<ModelBean> mPartakeList;

    /**
     * 按当前园区重新读取四个分类列表（首页应用列表刷新后、进入“我的”页时调用）。
     */
    public static void initData(Context context) {
        mOrderList = readList(context, "order_list");
        mPublishList = readList(context, "release_list");
        mApplyList = readList(context, "apply_list");
        mPartakeList = readList(context, "participate_list");
    }

    public static List<ModelBean> getOrderList(Context context) {
        // A null check on just this list still reloads all four, so one getter refreshes the other
        // lists too.
        if (mOrderList == null) initData(context);
        return mOrderList;
    }

    public static List<ModelBean> getPublishList(Context context) {
        if (mPublishList == null) initData(context);
        return mPublishList;
    }

    public static List<ModelBean> getApplyList(Context context) {
        if (mApplyList == null) initData(context);
        return mApplyList;
    }

    public static List<ModelBean> getPartakeList(Context context) {
        if (mPartakeList == null) initData(context);
        return mPartakeList;
    }

    /**
     * 我的订单里编号为 code 的分类；没有时为 null。
     */
    public static ModelBean findOrderBeanID(int code) {
        // Does not load on demand: before initData or any getter has run, the list is null and
        // this returns null.
        return findBean(mOrderList, code);
    }

    public static ModelBean findPublishBeanID(int code) {
        return findBean(mPublishList, code);
    }

    public static ModelBean findApplyBeanID(int code) {
        return findBean(mApplyList, code);
    }

    public static ModelBean findPartakeListID(int code) {
        return findBean(mPartakeList, code);
    }

    /**
     * 打开分类对应的列表页。带上 my_person=1（PersonOrderPresenter.KEY），列表页标题栏就显示分类下拉；
     * 同一页面承载两种列表的（聚好物、共享资源、活动、巴士）用 tabIndex 选单页模式。
     * 编号 0（“全部”）是个人中心汇总页自身，不跳转。
     */
    public static void skipToMyActivity(Context context, ModelBean bean) {
        String path;
        // 0 means no tab extra is sent; 1 and 2 pick the tab on screens shared by two kinds of
        // list, e.g. code 4 opens the shared-resource screen on tab 1 and code 12 opens it on tab
        // 2.
        int tabIndex = 0;
        switch (bean.getCode()) {
            case 1:
                path = "/cf/my_crowdfunding";
                tabIndex = 1;
                break;
            case 2:
                path = "/ceo_my/luncheon";
                break;
            case 3:
                path = "/my_shop_main_list/home";
                break;
            case 4:
                path = "/share_res/mine";
                tabIndex = 1;
                break;
            case 5:
                path = "/travels/mine_frm";
                tabIndex = 1;
                break;
            case 6:
                path = "/listing_hosting_order/mine";
                break;
            case 7:
                path = "/advertising_order/home";
                break;
            case 10:
                path = "/topic_of/my";
                break;
            case 11:
                path = "/action/mine";
                tabIndex = 2;
                break;
            case 12:
                path = "/share_res/mine";
                tabIndex = 2;
                break;
            case 13:
                path = "/cf/my_crowdfunding";
                tabIndex = 2;
                break;
            case 14:
                path = "/my_launched/detail";
                break;
            case 15:
                path = "/meeting_my_publish_list/main";
                break;
            case 20:
                path = "/person/record";
                break;
            case 21:
                path = "/property_record/record";
                break;
            case 22:
                path = "/property/renovationcard/record";
                break;
            case 30:
                path = "/action/mine";
                tabIndex = 1;
                break;
            case 31:
                path = "/my_routeraise/detail";
                break;
            case 32:
                path = "/meeting_my_partake_list/main";
                break;
            // Code 0 and any code not listed land here, so nothing is opened.
            default:
                return;
        }
        // Every route gets the value 1 under PersonOrderPresenter.KEY and the category name as the
        // title, so the target page shows the name the park configured.
        Postcard postcard = ARouter.getInstance().build(path)
                .withInt(PersonOrderPresenter.KEY, 1)
                .withString("title", bean.getName());
        if (tabIndex != 0) {
            postcard.withInt("tabIndex", tabIndex);
        }
        postcard.navigation(context);
    }

    /**
     * Linear search returning the first match; if a code appears twice, the later entry is never
     * found.
     */
    private static ModelBean findBean(List<ModelBean> list, int code) {
        if (list != null) {
            for (ModelBean bean : list) {
                if (bean.getCode() == code) {
                    return bean;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ModelBean> readList(Context context, String key) {
        // Starts empty, so a missing or non-list stored value yields an empty list rather than
        // null.
        List<ModelBean> list = new ArrayList<>();
        Object object = SharedUtils.getObjectWithPark(context, key);
        if (object instanceof List) {
            // Sorts a copy, so the object handed back by SharedUtils keeps its stored order.
            List<CompanyMode> modes = new ArrayList<>((List<CompanyMode>) object);
            Collections.sort(modes, new Comparator<CompanyMode>() {
                @Override
                public int compare(CompanyMode o1, CompanyMode o2) {
                    // Ascending by index: entries with index 3, 1, 2 come out as 1, 2, 3, and
                    // equal indexes keep their stored order because Collections.sort is stable.
                    return o1.getIndex() - o2.getIndex();
                }
            });
            for (CompanyMode mode : modes) {
                // Only idType and text are kept; idType becomes the code that skipToMyActivity and
                // findBean match on.
                list.add(new ModelBean(mode.getIdType(), mode.getText()));
            }
        }
        return list;
    }
}
