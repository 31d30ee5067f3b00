/* Stand-in for the Baidu map SDK: a change of what the map shows. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
