/*
 * Keeps an in-memory copy of the shopping cart and its total item count. cache() requests the cart
 * list, parses it when the response header reports success, and hands the result to cacheObject,
 * which updates both static fields on a pool thread. A null result, a failed header check or a
 * request error leaves the previous cart and count in place.
 */
package com.ralririo.view.cache;

import com.ralririo.view.common.ExecutorPools;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.CarGoods;
import com.ralririo.view.bean.CartCacheObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartCacheUtil {
    /**
     * volatile because it is written on the pool thread inside cacheObject and read by callers on
     * other threads.
     */
    private static volatile int goodsNum = 0;

    public static int getGoodsNum() {
        return goodsNum;
    }

    private static CartCacheObject cartCacheObject = null;

    public static CartCacheObject getCartCacheObject() {
        return cartCacheObject;
    }

    public static void cache() {
        LocalApi.getInstall(AppContext.appContext).getShoppingCartList(AppContext.appContext, new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                // Starting from null means a failed header check or a JSONException still reaches
                // cacheObject in the finally block, which then skips the update.
                CartCacheObject cartCacheObject = null;
                try {
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (header.isSuccess()) {
                        cartCacheObject = CartCacheObject.parseJsonObj(jsonObject);
                    }
                } catch (JSONException e) {
                } finally {
                    cacheObject(AppContext.appContext, cartCacheObject);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public static void cacheObject(final AppContext appContext, final CartCacheObject cartCacheObject) {
        ExecutorPools.getInstall().execute(new Runnable() {
            @Override
            public void run() {
                if (cartCacheObject != null) {
                    CartCacheUtil.cartCacheObject = cartCacheObject;
                    List<CarGoods> carGoodsList = cartCacheObject.getCartCacheBaselist();
                    int num = 0;
                    if (carGoodsList != null) {
                        for (CarGoods carGoods : carGoodsList) {
                            // Sums item quantities, not entries: goods with num 2 and 3 give 5; a
                            // null list gives 0.
                            num += carGoods.getNum();
                        }
                    }
                    goodsNum = num;
                }
            }
        });
    }
}
