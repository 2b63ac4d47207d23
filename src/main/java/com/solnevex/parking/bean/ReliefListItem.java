/*
 * Serializable Lombok bean for one relief list entry.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReliefListItem implements Serializable {

    private double useSubtractMoney;
    private String num;
    private String year;
    private String month;
    /**
     * Lombok names this boolean's accessors isSelect() and setSelect().
     */
    private boolean isSelect ;
}
