// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (location service, not rebuilt): a fix with
// the address parts the app reads. The stand-in client never produces one.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String poiName;
    private String province;
    private String city;
    private String district;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
