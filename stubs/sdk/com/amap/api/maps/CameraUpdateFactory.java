// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdateFactory (map service, not rebuilt).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target);
    }
}
