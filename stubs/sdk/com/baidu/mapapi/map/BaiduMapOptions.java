// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMapOptions (map service, not served).
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    boolean zoomControlsEnabled = true;

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }
}
