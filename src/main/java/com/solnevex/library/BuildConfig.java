package com.solnevex.library;

/**
 * 库的构建配置。
 * platformMode 为平台模式：0 为普通构建（意见反馈走网页表单、账单不显示发票行、节假日主题、党建广告条），
 * 其它值为另一平台模式。调用方以 == 0 和 intValue() 读取，所以是 Integer。
 */
public final class BuildConfig {

    public static Integer platformMode = 0;

    private BuildConfig() {
    }
}
