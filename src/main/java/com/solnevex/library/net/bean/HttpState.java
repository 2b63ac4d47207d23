package com.solnevex.library.net.bean;

public class HttpState {

    /**
     * Server json codes; 401 appears both here and among the HTTP codes.
     */
    public static final int REQ_JSON_DATA_CODE_401 = 401; //网络请求状态码 返回 十万火急-请重新登陆
    public static final int REQ_JSON_DATA_CODE_0 = 0; //网络请求状态码 返回  成功
    public static final int REQ_JSON_DATA_CODE_9999 = 9999; //网络请求状态码 返回  失败

    public static final int REQ_CODE_200 = 200; //网络请求返回 码
    /**
     * Negative codes are local network failures, kept apart from real HTTP statuses.
     */
    public static final int REQ_CODE_NET_NO_1 = -1; //网络已断开 或 不能连接
    public static final int REQ_CODE_NET_NO_2 = -2; //网络连接异常
    public static final int REQ_CODE_400 = 400; //网请求结果码
    public static final int REQ_CODE_401 = 401; //网请求结果码
    public static final int REQ_CODE_500 = 500; //网请求结果码



}
