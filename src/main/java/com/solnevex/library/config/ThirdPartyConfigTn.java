package com.solnevex.library.config;

/**
 * 说明：第三方配置，各模块 Application 的 mBaseConfig 字段的类型；没有成员。
 */
public class ThirdPartyConfigTn {
}
