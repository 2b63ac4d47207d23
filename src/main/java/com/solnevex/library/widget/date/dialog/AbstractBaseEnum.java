package com.solnevex.library.widget.date.dialog;

/**
 * @类描述：枚举基类
 */
public interface AbstractBaseEnum {

    /**
     * 获取枚举对应的code值
     *
     * @return
     */
    Integer getCode();

    /**
     * 获取枚举对应的文字描述
     *
     * @return
     */
    String getValue();
}
