// Stand-in for the SmartRefreshLayout SDK (1.0.x API): the view shown below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** The content is being pulled up; releaseToLoad tells whether a release now loads more. */
    void onPulling(boolean releaseToLoad);

    void onLoading();
}
