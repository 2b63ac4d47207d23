/*
 * Holds three int counts in a Lombok @Data bean; each starts at zero.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgCount implements Serializable {

    private int user_toaudit;


    private int company_bill;

    private int visitor_apply;
}
