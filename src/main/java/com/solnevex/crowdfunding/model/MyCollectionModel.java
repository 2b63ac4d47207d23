/*
 * Declares an empty model class with no fields or methods.
 */
package com.solnevex.crowdfunding.model;

public class MyCollectionModel {
}
