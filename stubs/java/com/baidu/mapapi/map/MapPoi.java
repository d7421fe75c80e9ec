// Stand-in for the Baidu map SDK's MapPoi: a point of interest on the map; this plain map shows none.
package com.baidu.mapapi.map;

public class MapPoi {
}
