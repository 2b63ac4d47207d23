/*
 * Serializable holder of a boolean isRound flag and a name string.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class BaseBus implements Serializable {
    private boolean isRound;
    private String name;
}
