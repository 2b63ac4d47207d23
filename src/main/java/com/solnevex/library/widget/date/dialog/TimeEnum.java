/*
 * Pairs a numeric code with a date pattern for each picker display type, exposed through getCode
 * and getValue of AbstractBaseEnum.
 */
package com.solnevex.library.widget.date.dialog;

/**
 * 时间选择弹窗的显示类型
 * <p>
 * The value is the date pattern TimeDialog writes the chosen time with; the name says which
 * wheels are shown (year, month, day, hour, minute, second).
 */
public enum TimeEnum implements AbstractBaseEnum {
    /**
     * Codes run 1 to 6 in declaration order; the patterns use SimpleDateFormat letters, where MM
     * is month and mm is minute.
     */
    TIME_ENUM_YMD_HMS(1, "yyyy-MM-dd HH:mm:ss"),
    TIME_ENUM_YMD_HM(2, "yyyy-MM-dd HH:mm"),
    TIME_ENUM_YMD(3, "yyyy-MM-dd"),
    TIME_ENUM_YM(4, "yyyy-MM"),
    TIME_ENUM_HH_MM_SS(5, "HH:mm:ss"),
    TIME_ENUM_MM_SS(6, "mm:ss");

    private final Integer code;
    private final String value;

    TimeEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getValue() {
        return value;
    }
}
