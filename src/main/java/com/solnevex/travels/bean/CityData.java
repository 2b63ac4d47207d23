/*
 * Builds the city choice list from a fixed array of names, wrapping each name in a LocationBean in
 * array order.
 */
package com.solnevex.travels.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路搜索里可选的城市（内置列表）。选中的城市用于地点检索。
 */
public class CityData {

    /**
     * The returned list follows this order; nothing here sorts it.
     */
    private static final String[] CITIES = {
            "北京", "上海", "天津", "重庆",
            "石家庄", "太原", "呼和浩特", "沈阳", "大连", "长春", "哈尔滨",
            "南京", "苏州", "无锡", "杭州", "宁波", "温州", "合肥", "福州", "厦门", "南昌",
            "济南", "青岛", "烟台", "郑州", "武汉", "长沙", "广州", "深圳", "珠海", "佛山",
            "东莞", "中山", "南宁", "海口", "三亚", "成都", "贵阳", "昆明", "拉萨", "西安",
            "兰州", "西宁", "银川", "乌鲁木齐", "香港", "澳门", "台北"
    };

    /**
     * 每次调用给出新的列表，调用方可以自行排序、修改
     */
    public static List<LocationBean> getSampleContactList() {
        List<LocationBean> list = new ArrayList<>();
        for (String city : CITIES) {
            // Each bean's name, and so its getTarget, is the city string.
            list.add(new LocationBean(city));
        }
        return list;
    }
}
