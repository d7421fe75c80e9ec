// Stand-in for the Baidu map SDK's GeoCodeResult: the position found for an address, if any.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private LatLng location;

    /** Null unless the address was found. */
    public LatLng getLocation() {
        return location;
    }
}
