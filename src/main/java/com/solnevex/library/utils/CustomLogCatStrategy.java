/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.solnevex.library.utils;

public class CustomLogCatStrategy {
}
