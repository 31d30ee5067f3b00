/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dalnetix.yz.fragment.home.bean;

public class TrearmentHistoryBean {
}
