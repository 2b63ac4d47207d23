/*
 * Holds one policy's detail as a serializable bean; Lombok generates a getter and setter for each
 * field, named from the field as written, so names like ccw_id and MainID become getCcw_id and
 * getMainID.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PolicyDetail implements Serializable {
    private String ccw_id;

    private String MainID;

    private String PEName;

    private String DeptFullName;

    private String AreaFullName;

    private String SETime;

    private String SupportFrom;

    private String Partition;

    private String OverView;

    private String cylbName;

    private String DeclareFiles;

    private String ProjectAnalysis;

    private String ProjectSource;

    private String DeclareSystem;

    private String CreateDateTime;

    private String created_time;

    private String AreaParentCode;

    private String AreaDictionaryValue;

    private String AreaDictionaryCode;

    private String AreaSortNo;

    /**
     * The only numeric field; every other detail, including the date-like ones, is kept as a
     * string.
     */
    private int se_status;
}
