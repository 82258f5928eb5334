// Stand-in for the AMap SDK's com.amap.api.maps.model.CameraPosition (map service, not rebuilt): where the camera looks.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
