/*
 * An empty constants class with no members.
 */
package com.solnevex.library;

public class PushConstants {
}
