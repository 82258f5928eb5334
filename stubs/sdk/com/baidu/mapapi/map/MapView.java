// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (map service, not served; the real one is native):
// a plain view holding its BaiduMap and the info window shown on it; the lifecycle calls have nothing to do.
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
