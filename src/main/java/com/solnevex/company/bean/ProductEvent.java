/*
 * Serializable value of code, id and child position; Lombok adds accessors, equality, and empty
 * and all-field constructors.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductEvent implements Serializable {
    private int code;
    private String id;
    private int childPosition;
}
