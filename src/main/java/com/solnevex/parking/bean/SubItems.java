/*
 * Declares no fields or methods and only carries the Serializable marker.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

public class SubItems implements Serializable {}
