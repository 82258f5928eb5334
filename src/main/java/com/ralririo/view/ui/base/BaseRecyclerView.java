/*
 * Tracks paging state for a RecyclerView list: refresh and loadMore set a loading flag and call
 * the subclass's loadData, which must pass results back through setObjectList or call loadFinish,
 * since only those two clear the flag. setObjectList replaces or appends rows, marks the list
 * completed when a page is shorter than the page size, and notifies the adapter. While loading,
 * refresh and loadMore are both ignored, and loadMore also stops once the list is completed.
 */
package com.ralririo.view.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerView<T> {
    public static final int LOAD_MORE = 0;
    public static final int LOAD_REFRESH = 1;
    public static final int LOAD_FINISH = 2;
    public static final int LOAD_COMPLETED = 3;
    private int cunrrentAction = LOAD_FINISH;
    private final int LOADED = 0;
    private final int LOADING = 1;
    private int loading = LOADED;

    private int pagerIndex;
    private int pagerSize;

    private Context context;
    private RecyclerView.Adapter adapter;

    public List<T> objectList;

    public BaseRecyclerView(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public void setPagerSize(int pagerSize) {
        this.pagerSize = pagerSize;
    }

    /**
     * Returns 1 whenever the list is null or empty, so the first load after a refresh asks for
     * page 1; loadMore increments it before calling loadData.
     */
    public int getPagerIndex() {
        if (this.objectList == null || objectList.size() == 0) {
            pagerIndex = 1;
        }
        return pagerIndex;
    }

    public int getPagerSize() {
        return pagerSize;
    }

    public Context getContext() {
        return context;
    }

    public void refresh() {
        if (loading != LOADING) {
            loading = LOADING;
            if (this.objectList != null) {
                this.objectList.clear();
            }
            loadData(LOAD_REFRESH);
        }
    }

    public void loadMore() {
        if (loading != LOADING) {
            if (this.cunrrentAction != LOAD_COMPLETED) {
                loading = LOADING;
                this.cunrrentAction = LOAD_MORE;
                pagerIndex++;
                loadData(LOAD_MORE);
            }
        }
    }

    public void setObjectList(List<T> objectList, int action) {

        if (action != LOAD_MORE || this.objectList == null) {
            //刷新或者进入判断
            this.objectList = new ArrayList<>();
            this.objectList.addAll(objectList);
        } else {
            //上拉加载
            this.objectList.addAll(objectList);
        }
        //上拉刷新时，如果没有数据了就不在去请求数据
        if (objectList == null || objectList.size() < this.getPagerSize()) {
            // With a page size of 20, a page of 12 rows marks the list completed and later
            // loadMore calls do nothing; a page size never set stays 0 and never marks it
            // completed.
            cunrrentAction = LOAD_COMPLETED;
        } else {
            cunrrentAction = LOAD_FINISH;
        }

        synchronized (BaseRecyclerView.this) {
            //此处广播更新
            adapter.notifyDataSetChanged();
            loading = LOADED;
        }

    }

    /**
     * Clears both flags without touching the rows, for a load that ends without data, so later
     * refresh and loadMore calls are accepted again.
     */
    public void loadFinish() {
        cunrrentAction = LOAD_FINISH;
        loading = LOADED;
    }

    public T getItem(int position) {
        return position < objectList.size() ? objectList.get(position) : null;
    }

    public List<T> getObjectList() {
        return objectList;
    }

    /**
     * 获取列表数据大小
     */
    public int getDateSize() {
        if (objectList == null || objectList.size() == 0) {
            return 0;
        } else {
            return objectList.size();
        }
    }

    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);


    public abstract RecyclerView.ViewHolder getViewHolder(int viewType, ViewGroup parent);

    public abstract void bindData(RecyclerView.ViewHolder holder, int position);

    public abstract void loadData(int action);
}
