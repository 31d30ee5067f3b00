/* Stand-in for the Baidu map SDK's search: the address found for a position (the stand-in does no reverse geocoding). */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
}
