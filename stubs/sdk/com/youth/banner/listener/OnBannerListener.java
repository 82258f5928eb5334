// Stand-in for the Banner SDK (com.youth.banner).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was clicked; position is its index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
