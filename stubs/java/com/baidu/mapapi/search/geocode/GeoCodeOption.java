// Stand-in for the Baidu map SDK's GeoCodeOption: the city and address to look up (the stand-in geocoder finds none, so they are not kept).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
