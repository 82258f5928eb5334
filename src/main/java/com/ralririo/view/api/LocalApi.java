/*
 * Wraps the Api calls with caching in two styles and keeps two small search histories. In the
 * Listener style, a method gives the Listener a cache file name and a deferred request, then calls
 * Listener.execute. When online, the request runs at once; when offline, the cached string is read
 * on a pool thread and replayed through onResponse, and if nothing is cached the request runs
 * anyway. In the ApiListner style, a RunExcute on the ExecutorPools pool tries readCache, then
 * readObject when offline, then Api, and posts the result to the main-thread handler, which calls
 * complete. The apiListner, runExcute and appException fields are overwritten by each
 * ApiListner-style call.
 */
package com.ralririo.view.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.brisarex.http.Response;

import com.ralririo.view.AppContext;
import com.ralririo.view.AppException;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.ExecutorPools;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalApi<T> {

    /**
     * Assigned by each ApiListner-style method and read by the handler only when the result
     * message arrives, so the result goes to whichever listener is stored at that moment.
     */
    private ApiListner<T> apiListner;

    /**
     * Runs on the main thread and casts msg.obj to T without a check; when the background work
     * failed, msg.obj is null and the stored appException is passed with it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            apiListner.complete((T) msg.obj, appException);
        }

    };
    private AppContext context;

    public LocalApi(AppContext context) {
        this.context = context;
    }

    /**
     * Returns a fresh raw-typed instance on every call, so callers do not share apiListner or the
     * other per-call fields.
     */
    public static LocalApi getInstall(AppContext context) {
        return new LocalApi(context);
    }

    private static final String CACHE_SEACHER = "cache_search_rencently";

    private static final String CACHE_CITY = "cache_search_city";

    /** 缓存最近搜索 **/
    public final void cacheSearchRecently(String keywords) {


        // A null read means no history has been saved yet.
        Set<String> cacheList = (HashSet<String>) context
                .readObject(CACHE_SEACHER);
        if (cacheList == null)// 判断缓存是否存在
            cacheList = new HashSet<>();
        // The new keyword goes in first and the old entries follow; as a HashSet this drops a
        // repeated keyword but keeps no order of age.
        Set<String> tempList = new HashSet<String>();
        tempList.add(keywords);
        tempList.addAll(cacheList);
        Iterator<String> it = tempList.iterator();
        // While more than 20 entries remain, entries are removed in hash iteration order, skipping
        // the new keyword, so it always survives. For example, 20 stored words plus one new word
        // give 21, and one old word is dropped, chosen by hash order rather than by age.
        while (tempList.size() > 20 && it.hasNext()) {// 保留20条
            String item = it.next();
            if (!TextUtils.equals(item, keywords))
                it.remove();
        }
        // Writes the trimmed set back under the same key that getCacheSearchRecntly reads.
        context.saveObject((Serializable) tempList, CACHE_SEACHER);

    }

    /** 清空最近搜索缓存 **/
    public void clearCacheSearchRecently() {

        context.clearObject(CACHE_SEACHER);
    }

    /** 获取最近搜索缓存 **/
    public final Set<String> getCacheSearchRecntly() {
        return (Set<String>) context.readObject(CACHE_SEACHER);
    }

    /** 缓存城市 **/
    public final void cacheSearchCity(String keywords) {

        // The new city is added first so that it is kept whatever the trimming below does.
        Set<String> tempList = new HashSet<String>();
        tempList.add(keywords);
        Set<String> cacheList = (HashSet<String>) context
                .readObject(CACHE_CITY);
        if (cacheList == null)// 判断缓存是否存在
            cacheList = new HashSet<>();
        else {
            // Copies the stored cities into a list in set iteration order so they can be cut by
            // index.
            ArrayList<String> arrayList = new ArrayList<>(cacheList);
            // Keeps list indexes 0 to 4 by removing from the end. For example, 7 stored cities
            // lose indexes 6 and 5; adding the new one then gives 6 entries, or 5 if it matched a
            // kept city.
            if (arrayList.size() > 4) {
                for (int i = arrayList.size() - 1; i >= 5; i--) {
                    arrayList.remove(i);
                }
            }

            for (int i = 0; i < arrayList.size(); i++) {
                tempList.add(arrayList.get(i));
            }

        }
        context.saveObject((Serializable) tempList, CACHE_CITY);

    }

    /** 获取城市缓存 **/
    public final Set<String> getCacheSearchCity() {
        return (Set<String>) context.readObject(CACHE_CITY);
    }


    public final void requestCoupenListByToken(final AppContext context,
                                          Listener listener,
                                          Response.ErrorListener errorListener) {
        // The cache key is fixed, so every call of this method reads and writes the same cached
        // response.
        listener.setFile("requestCoupenListByToken");


        // The token is read when the request actually runs, which on the offline path is after the
        // cache lookup on the main thread.
        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.requestCoupenListByToken(CacheLoginUtil.getToken(), context, listener, errorListener);
            }
        });
        // Must come after the two setters, because execute and its offline path read
        // volleyRunnable and cacheFile.
        listener.execute(context, errorListener);
    }

    public final void addSkuNoShoppingCar(final String skuid,
                                          final String num,
                                          final String activity,
                                          final String activityId,
                                          final AppContext context,
                                          Listener listener,
                                          Response.ErrorListener errorListener) {
        // With no cached customer id, the device's Android id is used instead, so the request also
        // works without a login.
        String userId = CacheLoginUtil.getCacheCustomerId();
        if (StringUtils.isEmpty(userId))
            userId = context.getAndroidId();
        final String finalUserId = userId;
        // The channel sent with the request is always "2".
        String channel = "2";
        final String finalChannel = channel;
        listener.setFile("addSkuNoShoppingCar");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.addSkuNoShoppingCar(finalUserId, skuid, num, finalChannel, activity, activityId, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public void getAraeList(final AppContext context, Listener listener,
                            Response.ErrorListener errorListener) {
        listener.setFile("getAraeList");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getAraeList(context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }


    public void getShoppingCartList(final AppContext context, Listener listener,
                                    Response.ErrorListener errorListener) {

        // Same customer-id fallback as addSkuNoShoppingCar.
        String userId = CacheLoginUtil.getCacheCustomerId();
        if (StringUtils.isEmpty(userId))
            userId = context.getAndroidId();
        final String finalUserId = userId;
        listener.setFile("getShoppingCartOtherList");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getShoppingCartList(finalUserId, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void getUserOrderInfo(final String orderid,
                                          final AppContext context,
                                          Listener listener,
                                          Response.ErrorListener errorListener) {
        // Including the order id gives each order its own cache entry.
        listener.setFile("getUserOrderInfo_" + orderid);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getUserOrderInfo(CacheLoginUtil.getToken(), orderid, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void confirmReceipt(final String orderId,
                                    final AppContext context,
                                    Listener listener,
                                    Response.ErrorListener errorListener) {


        // No cache file is set, so on a new Listener offline mode finds nothing and runs the
        // request anyway, and onResponse saves nothing.
        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.confirmReceipt(CacheLoginUtil.getToken(), orderId, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void getProductAdvice(final String productcode,
                                  final String talktype,
                                  final String pageindex,
                                  final String Pagesize,
                                  final AppContext context,
                                  Listener listener,
                                  Response.ErrorListener errorListener) {
        // The key holds only the page index and size, so calls for different product codes or talk
        // types with the same paging share one cache entry.
        listener.setFile("getProductAdvice_" + pageindex + "_" + Pagesize);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getProductAdvice(productcode, talktype, pageindex, Pagesize, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }


    public final void getTypeSelect(final String threetypeid,
                                        final AppContext context,
                                        Listener listener,
                                        Response.ErrorListener errorListener) {
        // One cache entry per type id.
        listener.setFile("getTypeSelect_" + threetypeid);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getTypeSelect(threetypeid, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void getProductComment(final String productcode,
                                  final String talktype,
                                  final String pageindex,
                                  final String Pagesize,
                                  final AppContext context,
                                  Listener listener,
                                  Response.ErrorListener errorListener) {
        // As in getProductAdvice, productcode and talktype are not part of the key.
        listener.setFile("getProductComment_" + pageindex + "_" + Pagesize);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getProductComment(productcode, talktype, pageindex, Pagesize, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void getUserOrderList(final String state,
                                  final String selecttype,
                                  final String pagesize,
                                  final String pageindex,
                                  final AppContext context,
                                  Listener listener,
                                  Response.ErrorListener errorListener) {
        // The key holds only paging values; state and selecttype do not change it.
        listener.setFile("getUserOrderList_" + pagesize + "_" + pageindex);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.getUserOrderList(CacheLoginUtil.getToken(), state, selecttype, pagesize, pageindex, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void deleteFavorite(final String productcode,
                                        final AppContext context,
                                        Listener listener,
                                        Response.ErrorListener errorListener) {
        listener.setFile("deleteFavorite");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.deleteFavorite(CacheLoginUtil.getToken(), productcode, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void favorite(final String productcode,
                                        final AppContext context,
                                        Listener listener,
                                        Response.ErrorListener errorListener) {
        listener.setFile("favorite");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.favorite(CacheLoginUtil.getToken(), productcode, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void collectionList(final String pageindex,
                                    final String pagesize,
                                    final AppContext context,
                                    Listener listener,
                                    Response.ErrorListener errorListener) {
        // One cache entry per page index and page size.
        listener.setFile("collectionList_" + pageindex + "_" + pagesize);


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                Api.collectionList(CacheLoginUtil.getToken(), pageindex, pagesize, context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public final void getType(final AppContext context, Listener listener,
                               Response.ErrorListener errorListener) {
        listener.setFile("getType");


        listener.setVolleyRunnabel(new VolleyRunnable() {
            @Override
            public void run(Listener listener, Response.ErrorListener errorListener) {
                // Fetches through Api.getProductTypeList, cached under "getType".
                Api.getProductTypeList(context, listener, errorListener);
            }
        });
        listener.execute(context, errorListener);
    }

    public void getAllSearch(ApiListner<T> apiListner) {
        this.apiListner = apiListner;

        execute(new RunExcute() {
            @Override
            public Object run() throws AppException {


                // Tries readCache first. Only when that is empty does it use the saved object when
                // offline, or fetch from Api when online; in this method an online fetch does not
                // first try the saved object.
                final String file = "getAllSearch";
                Object object = (Object) context.readCache(file);
                if (object == null) {
                    if (!context.isNetworkConnected())
                        object = (Object) context
                                .readObject(file);
                    else {
                        object = Api.getSearchAll(context);

                        // Saves under the same name that the offline branch reads with readObject.
                        context.saveObject((Serializable) object, file);
                    }
                }
                return object;
            }
        });
    }

    /**
     * @param ProductCataId 类别
     * @param BrandId       品牌
     * @param price         价格
     * @param SpecValue2    多规格值2
     * @param SpecValue1    多规格值1
     * @param keyword       关键字
     * @param order         排序
     * @param pagesize      每页条数
     * @param pageindex     页数
     */
    public void getProductListByType(final String ProductCataId, final String BrandId, final String price,
                                     final String SpecValue2, final String SpecValue1, final String keyword, final String order,
                                     final String pageindex, final String pagesize, ApiListner<T> apiListner) {
        this.apiListner = apiListner;

        execute(new RunExcute() {
            @Override
            public Object run() throws AppException {


                // The key is built from paging plus an MD5 of all filter values joined without
                // separators. For example, pageindex "1" and pagesize "20" give
                // "getProductListByType_1_20_" plus the hash. Because nothing separates the
                // values, BrandId "1" with price "2" hashes the same as BrandId "12" with an empty
                // price.
                final String file = "getProductListByType_" + pageindex
                        + "_" + pagesize + "_" + StringUtils.toMd5(ProductCataId + BrandId + price + SpecValue2 + SpecValue1 + keyword + order);
                Object object = (Object) context.readCache(file);
                if (object == null) {
                    if (!context.isNetworkConnected())
                        object = (Object) context
                                .readObject(file);
                    // Also reached while offline when neither store has the entry, so Api is still
                    // called without a network.
                    if (object == null) {
                        object = Api.getProductListByType(context, ProductCataId, BrandId, price, SpecValue2, SpecValue1, keyword, order, pageindex, pagesize);

                        context.saveObject((Serializable) object, file);
                    }
                }
                return object;
            }
        });
    }


    public void getSGList(final int SGTag, final int brandid, ApiListner<T> apiListner) {
        this.apiListner = apiListner;

        execute(new RunExcute() {
            @Override
            public Object run() throws AppException {


                // One entry per SGTag and brandid pair, using the same three-step lookup as
                // getProductListByType.
                final String file = "getSGList_" + SGTag + "_" + brandid;
                Object object = (Object) context.readCache(file);
                if (object == null) {
                    if (!context.isNetworkConnected())
                        object = (Object) context
                                .readObject(file);
                    if (object == null) {
                        object = Api.getSGList(context, SGTag, brandid);

                        context.saveObject((Serializable) object, file);
                    }
                }
                return object;
            }
        });
    }

    public void getBrandContentList(final int pageindex, final int pagesize, ApiListner<T> apiListner) {
        this.apiListner = apiListner;

        execute(new RunExcute() {
            @Override
            public Object run() throws AppException {

                // One entry per page, with the same readCache, readObject and Api order as above.
                final String file = "getBrandContentList_" + pageindex + "_" + pagesize;
                Object object = (Object) context.readCache(file);
                if (object == null) {
                    if (!context.isNetworkConnected())
                        object = (Object) context
                                .readObject(file);
                    if (object == null) {
                        object = Api.getBrandContentList(context, pageindex, pagesize);

                        context.saveObject((Serializable) object, file);
                    }
                }
                return object;
            }
        });
    }






    /**
     * Assigned on the pool thread when RunExcute fails and read on the main thread by the handler
     * together with msg.obj.
     */
    private AppException appException;

    /**
     * Kept in a field and read back on the pool thread when the task starts, not captured at
     * submit time.
     */
    private RunExcute runExcute;

    /**
     * Runs the stored RunExcute on the shared pool and always sends exactly one message to the
     * main-thread handler, whether the work succeeded or threw.
     */
    private void execute(RunExcute runExcute) {
        this.runExcute = runExcute;
        ExecutorPools.getInstall().execute(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // Reads the field, not the argument, so an execute call made before this task
                    // starts replaces the work it runs.
                    Object object = LocalApi.this.runExcute.run();
                    msg.obj = object;
                    msg.what = 0;
                } catch (AppException e) {
                    // msg.obj stays null here, which the handler passes to complete as the object.
                    appException = e;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Subclasses supply onResponseResult, while LocalApi configures each instance through private
     * setters before calling execute. An instance keeps its cache file, request and error listener
     * from its last use.
     */
    public abstract static class Listener implements Response.Listener<String> {
        private AppContext appContext;

        private String cacheFile;

        private VolleyRunnable volleyRunnable;

        private Response.ErrorListener errorListener;

        /**
         * Handles the offline cache lookup on the main thread: a non-empty cached string is
         * treated like a network reply, and an empty or null one runs the request instead.
         */
        private Handler volleyhandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String cacheObj = (String) msg.obj;
                if (StringUtils.isNotEmpty(cacheObj)) {
                    onResponse(cacheObj);
                } else {
                    if (volleyRunnable != null)
                        volleyRunnable.run(Listener.this, errorListener);
                }
            }
        };

        private void setVolleyRunnabel(VolleyRunnable volleyRunnable) {
            this.volleyRunnable = volleyRunnable;
        }

        private void setFile(String file) {
            this.cacheFile = file;
        }

        /**
         * Stores the context and error listener first, because the offline handler and onResponse
         * use them later.
         */
        private void execute(AppContext appContext, Response.ErrorListener errorListener) {
            this.appContext = appContext;
            this.errorListener = errorListener;

            // When offline, the cache read runs on a pool thread and the result returns through
            // volleyhandler.
            if (!appContext.isNetworkConnected()) {
                ExecutorPools.getInstall().execute(new Runnable() {
                    @Override
                    public void run() {
                        String cacheObj = null;// 缓存
                        if (cacheFile != null)
                            cacheObj = (String) Listener.this.appContext.readCache(cacheFile);
                        Message msg = new Message();
                        msg.obj = cacheObj;
                        volleyhandler.sendMessage(msg);
                    }
                });
            } else {
                // When online, the cache is skipped and the request runs directly on the calling
                // thread.
                if (volleyRunnable != null)
                    volleyRunnable.run(this, errorListener);
            }
        }


        @Override
        public void onResponse(String stringObject) {
            JSONObject jsonObject = null;
            // An empty or null reply skips both saving and parsing.
            if (StringUtils.isNotEmpty(stringObject)) {
                // Saves the raw string under the cache file name, and only when a name was set.
                if (StringUtils.isNotEmpty(cacheFile))
                    appContext.saveObject(stringObject.toString(), cacheFile);
                try {
                    // The string is converted by JSONUtil before parsing; if parsing throws,
                    // jsonObject stays null.
                    jsonObject = new JSONObject(JSONUtil.convertStandardJSONString(stringObject));
                } catch (JSONException e) {
                    new AppException((byte) 8, 0, e);

                }
            }
            // Called for every reply, so implementations receive null for an empty reply or one
            // that cannot be parsed.
            onResponseResult(jsonObject);
        }

        public abstract void onResponseResult(JSONObject jsonObject);
    }

    /**
     * A deferred Api call that receives the Listener, so the response is delivered back through
     * onResponse.
     */
    private interface VolleyRunnable {
        void run(Listener listener, Response.ErrorListener errorListener);
    }

    /**
     * Background work for execute; its return value becomes msg.obj.
     */
    private interface RunExcute {

        Object run() throws AppException;
    }

    /**
     * complete runs on the main thread. When the work failed, object is null and e holds the
     * exception.
     */
    public interface ApiListner<T> {

        void complete(T object, AppException e);
    }

}
