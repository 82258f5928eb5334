// Stand-in for the AMap SDK's com.amap.api.maps.model.Marker (map service, not rebuilt): a marker the map keeps.
package com.amap.api.maps.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
