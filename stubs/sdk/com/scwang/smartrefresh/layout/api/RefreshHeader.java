// Stand-in for the SmartRefreshLayout SDK (1.0.x API): the view shown above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The content is being pulled down; releaseToRefresh tells whether a release now refreshes. */
    void onPulling(boolean releaseToRefresh);

    void onRefreshing();
}
