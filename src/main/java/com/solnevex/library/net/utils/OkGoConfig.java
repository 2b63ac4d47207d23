/*
 * Holds three public, static, changeable timeout settings, each set to 15, for other code to read.
 */
package com.solnevex.library.net.utils;

public class OkGoConfig {

    /**默认的超时时间*/
    public static long DEFAULT_MILLISECONDS_INPUT_TIME= 15;
    public static long DEFAULT_MILLISECONDS_OUT_TIME= 15;
    public static long DEFAULT_MILLISECONDS_CONNECT_TIME= 15;


}
