/*
 * Pairs a title with a list of OpenDoorBuilding entries; Lombok @Data generates the accessors.
 */
package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OpenDoor implements Serializable {

    private String title;
    private List<OpenDoorBuilding> buildingList;

}
