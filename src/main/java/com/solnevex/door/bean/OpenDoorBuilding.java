/*
 * One building's id and name with its OpenDoorItem list; buildingId is an Integer, so it can be
 * null.
 */
package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OpenDoorBuilding implements Serializable {

    private Integer buildingId;
    private String buildingName;
    private List<OpenDoorItem> item;

}
