/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvidex.ehealth_yz.ui.web.js;

public class JSReportData {
}
