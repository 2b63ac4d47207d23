package com.solnevex.library.config;

/**
 * 第三方配置。
 * 各模块 Application 只声明了 ThirdPartyConfigTn 类型的字段（mBaseConfig），从未赋值或读取成员，
 * 所以这里没有成员。
 */
public class ThirdPartyConfigTn {
}
