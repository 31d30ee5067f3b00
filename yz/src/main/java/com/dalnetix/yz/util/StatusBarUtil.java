/*
 * Declares a utility class with no members.
 */
package com.dalnetix.yz.util;

public class StatusBarUtil {
}
