/*
 * Lombok @Data generates the accessors for these two photo strings.
 */
package com.solnevex.action.bean;

import lombok.Data;

@Data
public class CustomerUserItem {

    private String Photo;
    private String CompanyPhoto;
}
