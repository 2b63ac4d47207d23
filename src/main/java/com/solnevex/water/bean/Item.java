/*
 * Serializable key-value pair holding a string key and a float value behind plain getters and
 * setters.
 */
package com.solnevex.water.bean;

import java.io.Serializable;

public class Item implements Serializable{
    private String Key;
    private float Value;


    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public float getValue() {
        return Value;
    }

    public void setValue(float value) {
        Value = value;
    }
}
