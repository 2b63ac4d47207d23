package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * com.solnevex.company.bean.PolicyData
 *
 * <p>
 * <p>
 * 描述: 政策数据
 */
@Data
public class PolicyData implements Serializable {
    // "tabName": "有申报",
    private String tabName; // tabTitle
    /**
     * The policies shown under tabName. This stays null until it is set.
     */
    private List<PolicyItem> list;

}
