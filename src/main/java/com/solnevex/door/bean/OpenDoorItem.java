/*
 * Holds one piece of equipment's area, park and equipment identifiers with an int state and its
 * text; Lombok @Data generates the accessors.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

import lombok.Data;

/**
 *  该类描述的功能： 公共开门实体类
 */
@Data
public class OpenDoorItem implements Serializable {

    private String areaId;
    private String equipmentId;
    private String equipmentName;
    private String parkId;
    private String receptionistId;
    private String equipmentType;
    private int state;
    private String stateDesc;

}
