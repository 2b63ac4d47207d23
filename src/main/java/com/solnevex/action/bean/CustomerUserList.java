/*
 * One page of customer user items plus paging counters, with accessors generated by Lombok @Data.
 */
package com.solnevex.action.bean;

import java.util.List;

import lombok.Data;

@Data
public class CustomerUserList {

    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    /**
     * Stays null until it is set.
     */
    private List<CustomerUserItem> Items;


}
