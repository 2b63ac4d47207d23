package com.solnevex.login.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 注销账号的条件 / 注销审核未通过的原因
 * CancelAccountActivity 用 (title, content) 构造固定的条件列表；
 * CancelAccountFailActivity 由网关返回的 data 数组（ZLJson.list）解析得到。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CancelAccountAuditFailureResp implements Serializable {
    //标题
    private String title;
    //内容
    private String content;
}
