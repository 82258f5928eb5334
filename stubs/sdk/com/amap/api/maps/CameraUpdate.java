// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate (map service, not rebuilt): a move of the camera to a target.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
