package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 旧接口的分页结果类型，ZLJson.pageOld 以它为解析目标（解析失败时返回一个空的 ResultC）。
 * 目前没有代码读取它的内容，所以这里不声明任何字段。
 */
public class ResultC<T> implements Serializable {
}
