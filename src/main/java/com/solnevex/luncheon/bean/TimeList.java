package com.solnevex.luncheon.bean;

import java.io.Serializable;

/**
 * 营业时间表（SchedulerList.TimeList）中的一个营业时段。店铺详情只显示 BuisnessTimeSpans 文本，
 * 不读取时段的各项。
 */
public class TimeList implements Serializable {
}
