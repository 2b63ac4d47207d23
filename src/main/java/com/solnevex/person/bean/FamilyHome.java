/*
 * Serializable family group holding a member list and a member-count limit; Lombok generates
 * accessors.
 */
package com.solnevex.person.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FamilyHome implements Serializable {
    private int limitMemberCount;
    private List<FamilyMember> userFamilyMemberList;
}
