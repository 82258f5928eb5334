// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (location service, not rebuilt):
// there is no positioning here, so starting it never reports a fix.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
    }

    public void startLocation() {
    }

    public void stopLocation() {
    }

    public void onDestroy() {
    }
}
