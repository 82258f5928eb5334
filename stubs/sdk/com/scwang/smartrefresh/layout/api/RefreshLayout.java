// Stand-in for the SmartRefreshLayout SDK (1.0.x API): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    /** Ends refreshing after the given delay in milliseconds. */
    void finishRefresh(int delayed);

    void finishLoadmore();

    /** Starts refreshing as a pull would; returns false while a refresh or load-more runs. */
    boolean autoRefresh();
}
