/*
 * Serializable page of top-supplier items with paging counts; only getters and setters are
 * generated, with no equals, hashCode or toString.
 */
package com.solnevex.companyservice.bean;

import com.solnevex.library.bean.TopSupplierItem;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TopSupplierList implements Serializable {

    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    private List<TopSupplierItem> Items;
}
