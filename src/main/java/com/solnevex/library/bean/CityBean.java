/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class CityBean implements Serializable {

}
