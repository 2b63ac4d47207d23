/*
 * Serializable type holding a single private item name string.
 */
package com.belvivo.solnevex.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private String itemName;

}
