/*
 * Id and text pair; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.solnevex.deliveryaddress.bean;

import lombok.Data;

@Data
public class EnumBean {
    String id;
    String text;
}
