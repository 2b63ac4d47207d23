/*
 * Serializable holder for an advert id with start and end times, all kept as strings.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckListBean implements Serializable {
    private String advertId;
    private String startTime;
    private String endTime;
}
