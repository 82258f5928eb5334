// Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptor (map service, not rebuilt): a marker icon, by resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
