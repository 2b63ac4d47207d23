/*
 * Empty Serializable class with no fields or methods.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

public class FailItems implements Serializable {
}
