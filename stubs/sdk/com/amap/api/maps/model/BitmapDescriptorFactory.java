// Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptorFactory (map service, not rebuilt).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
