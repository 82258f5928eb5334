// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (location service, not rebuilt):
// what a client reports a fix to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
