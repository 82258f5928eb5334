/*
 * Presenter for a shopping-cart screen. Each user action sends one request through Api and checks
 * the header of the response. On success, most actions call getShoppingCartData again, so the
 * screen is rebuilt from the server's cart rather than patched in place; checkout instead hands
 * control to the view. getShoppingCartData parses the cart with Gson and passes it through
 * AssembleCartData, which flattens items into one list grouped by business and writes the total
 * quantity to Globals.CART_NUM. Loading indicators are closed in finally blocks or error
 * listeners, so a failed parse still releases them.
 */
package com.ralririo.view.module.shoppingcart;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.ManLiJian;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Header;
import com.ralririo.view.entity.Promotion;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.entity.RecommendList;
import com.ralririo.view.entity.ShoppingCartEntity;
import com.ralririo.view.entity.ShoppingCartList;
import com.ralririo.view.module.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartPresenter extends BasePresenter implements ShoppingCartContract.Presenter {

    /**
     * Every response listener reports to the screen through this field once its request returns,
     * so the view is used from callbacks, not only from the calling method.
     */
    private ShoppingCartContract.View view;
    /**
     * One Gson instance is shared by every parse in this presenter.
     */
    private Gson gson;

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        this.view = view;
        gson = new Gson();
    }


    @Override
    public void getRecommendData() {
        String cityId = CacheDataUtil.getCacheSelectAreaCityId();

        if (TextUtils.isEmpty(cityId)) {
        }
        // Requests linked products with a null first argument and "2". The list reaches the view
        // only when the header code is exactly "0".
        Api.linkProductList(null, "2", AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A malformed response or a missing header throws inside this try. The exception
                // is printed and the view keeps whatever it showed before.
                try {
                    RecommendList recommendList = gson.fromJson(response, RecommendList.class);
                    if (recommendList.getHeader().getCode().equals("0")) {
                        view.setRecommendData(recommendList.getLinkProductList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void getShoppingCartData() {
        Api.getCartList(AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty response is skipped entirely, so the view keeps its previous cart.
                    if (!TextUtils.isEmpty(response)) {

                        ShoppingCartList shoppingCartList = gson.fromJson(response, ShoppingCartList.class);
                        Header header = shoppingCartList.getHeader();
                        // A header code other than "0" shows the server's own message as a toast
                        // and leaves the cart view unchanged.
                        if (!header.getCode().equals("0")) {
                            Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // The parsed list is reshaped into display rows before the view sees
                            // it. Any exception thrown during that reshaping lands in the catch
                            // below.
                            view.setCartData(AssembleCartData(shoppingCartList));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("购物车", "加载购物车列表失败:" + error.getMessage(), error);
            }
        });
    }

    @Override
    public void deleteSkus(String goodsIds) {
        // The loading indicator opened here is closed by the finally block on a response, or by
        // the error listener on a network failure.
        view.showLoading("");
        Api.deleteSkus(goodsIds, AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ShoppingCartList shoppingCartList = gson.fromJson(response, ShoppingCartList.class);
                    Header header = shoppingCartList.getHeader();
                    if (!header.getCode().equals("0")) {
                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Refreshing from the server replaces the whole cart view. closeLoading in
                        // the finally block runs once this handler finishes, not when the reload's
                        // own response arrives.
                        getShoppingCartData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    view.closeLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.closeLoading();
                view.showMessage("操作失败");
            }
        });
    }

    @Override
    public void updateSku(ShoppingCartEntity good, int num) {
        // The new quantity is sent as text, so num 3 becomes "3". Business id and activity come
        // from the same entity.
        Api.updateSku(good.getGoodsId(), good.getBusinessId(), num + "", good.getActivity(), AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    // Only JSONException is caught here. The finally block still closes loading
                    // whichever way the parse ends.
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        getShoppingCartData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    view.closeLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.showMessage("操作失败");
                view.closeLoading();
            }
        });
    }

    @Override
    public void addCart(final Recommend recommend) {

        // Connectivity is checked before the null check, so an offline call with a null recommend
        // still shows the network message.
        if (!AppContext.getAppContext().isNetworkConnected()) {
            view.showMessage("网络异常，请稍后再试");
            return;
        }

        if (recommend == null) {
            return;
        }

        view.showLoading("加入购物车...");
        // This call uses LocalApi.Listener, which delivers an already parsed JSONObject instead of
        // a raw string.
        Api.addSku(recommend.getGoodsId(), "1", recommend.getBusinessId(), 1, AppContext.getAppContext(), new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject response) {
                try {
                    // Loading is closed before parsing the header, so the JSONException path below
                    // does not need its own close.
                    view.closeLoading();
                    HttpApiHeader header = HttpApiHeader.parseObject(response);
                    if (header.isSuccess()) {
                        view.showMessage("加入成功");
                        // A successful add reloads the cart, so the newly added item shows up in
                        // the grouped list.
                        getShoppingCartData();  //重新获取最新数据
                    } else {
                        view.showMessage(header.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AppContext.getAppContext(), R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.closeLoading();
                Toast.makeText(AppContext.getAppContext(), R.string.add_suk_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void selectSku(ShoppingCartEntity good) {
        view.showLoading("修改中");
        // The request asks for the opposite of the current state: isCheck "1" sends 0, and "0" or
        // any other value sends 1.
        int check = 0;
        if (good.getIsCheck().equals("1"))
            check = 0;
        else
            check = 1;
        Api.selectSku(good.getGoodsId(), check + "", AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The tick change is not applied locally; the reload brings back the
                        // server's state, including the recomputed business header tick.
                        getShoppingCartData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    view.closeLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                view.closeLoading();
            }
        });
    }

    @Override
    public void selectBusinessSku(ShoppingCartEntity business) {
        view.showLoading("修改中");
        // Same toggle as selectSku, but kept as a string and applied to every item of one business
        // by its businessId.
        String check = "";
        if (business.getIsCheck().equals("1"))
            check = "0";
        else
            check = "1";
        Api.businessSelectSku(business.getBusinessId(), check, AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        getShoppingCartData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    view.closeLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                view.closeLoading();
            }
        });
    }

    @Override
    public void toJieSuan() {
        view.showLoading("提交中");
        // Checks the cart with the server before checkout. view.toJieSuan is called only when the
        // header reports success, and the cart is not reloaded here.
        Api.skuValiCart(AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        view.toJieSuan();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    view.closeLoading();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                view.closeLoading();
            }
        });
    }

    /*
         ** CartCacheObject   数据组装.
         ** */
    private CartCacheObject AssembleCartData(ShoppingCartList shoppingCartList) {
        // The CartCacheObject from the response is modified in place and returned, so its base
        // list is replaced by the grouped display list.
        CartCacheObject cartCacheObject = shoppingCartList.getCartCacheObject();
        List<ShoppingCartEntity> shoppingCartEntities = cartCacheObject.getCartCacheBaselist();
        List<ShoppingCartEntity> emptShoppingCartEntities = new ArrayList<>();
        Map<String, List<ShoppingCartEntity>> shoppingListMap = new HashMap<>();
        Map<String, List<ShoppingCartEntity>> songMap = new HashMap<>();
        // If getPromotionItem returns null, this line throws. The catch in getShoppingCartData
        // absorbs it and the view gets no cart.
        List<Promotion> promotionArray = shoppingCartList.getPromotionItem().getPromotion();
        ManLiJian ManLiJianJson = null;
        List<String> mainlijianSkuList = new ArrayList<>();  //满立减数据
        List<ShoppingCartEntity> mainlijianGoods = new ArrayList<>();  //满立减的商品
        if (promotionArray != null) {
            try {
                int promotionLength = promotionArray.size();
                // Only the "ManLiJian" rule changes anything here; the other rule codes have empty
                // branches. If several ManLiJian promotions appear, each one overwrites the
                // previous, so the last wins.
                for (int i = 0; i < promotionLength; i++) {
                    Promotion itemJsonObject = promotionArray.get(i);
                    String ruleCode = itemJsonObject.getRuleCode();
                    List<ManLiJian> sublist = itemJsonObject.getSubList();
                    if ("ManLiSong".equals(ruleCode)) {
                        //满赠
                    } else if ("ManLiJian".equals(ruleCode)) {
                        //满立减
                        try {
                            // A null or empty sublist throws here. That is swallowed, and
                            // ManLiJianJson keeps any earlier value.
                            ManLiJianJson = sublist.get(0);
                        } catch (Exception e) {
                        }
                    } else if ("danPingManZeng".equals(ruleCode)) {
                        //单品满赠

                    } else if ("JiaJiaGou".equals(ruleCode)) {
                        //加价购
                    }
                }
            } catch (Exception e) {
            }
        }

        if (ManLiJianJson != null) {
            // When the promotion has no sku ids, the empty list from the declaration stays, so no
            // item matches below.
            List<String> skus = ManLiJianJson.getSkuids();
            if (skus != null)
                mainlijianSkuList = skus;

        }
        int size = shoppingCartEntities.size();
        int cartNum = 0, jiesuanCount = 0; //购物车数量
        for (int i = 0; i < size; i++) {
            ShoppingCartEntity entity = shoppingCartEntities.get(i);
            // Counts quantities, not rows: items with num "2" and "3" give cartNum 5. A
            // non-numeric num throws NumberFormatException and aborts the whole assembly.
            cartNum += Integer.parseInt(entity.getNum());
            if (entity.getIsCheck().equals("1")) {
                // The checkout count also sums quantities, and it includes checked gift rows from
                // the activity branch below.
                jiesuanCount += Integer.parseInt(entity.getNum());
            }
            // Activity "7" or "6" items are set to view type 2. They are kept aside per business
            // without a header row and never affect the business tick.
            if ("7".equals(entity.getActivity()) || "6".equals(entity.getActivity())) {
                entity.setViewType(2);
                if (songMap.containsKey(entity.getBusinessId())) {
                    songMap.get(entity.getBusinessId()).add(entity);
                } else {
                    List<ShoppingCartEntity> songList = new ArrayList<>();
                    songList.add(entity);
                    songMap.put(entity.getBusinessId(), songList);
                }
            } else {
                // Regular items whose skuId is in the promotion's list are collected before being
                // grouped.
                if (mainlijianSkuList.contains(entity.getSkuId())) {
                    mainlijianGoods.add(entity);
                }
                entity.setViewType(1);
                if (shoppingListMap.containsKey(entity.getBusinessId())) {
                    List<ShoppingCartEntity> shoppingCartList1 = shoppingListMap.get(entity.getBusinessId());
                    shoppingCartList1.add(entity);
                } else {
                    // The first regular item of a business creates a synthetic header row (view
                    // type 0) at index 0 of that business's list. Later items of the same business
                    // are appended after it.
                    ShoppingCartEntity business = new ShoppingCartEntity();
                    business.setBusinessId(entity.getBusinessId());
                    business.setBusinessName(entity.getBusinessName());
                    business.setViewType(0);
                    List<ShoppingCartEntity> aa = new ArrayList<>();
                    aa.add(business);
                    aa.add(entity);
                    shoppingListMap.put(entity.getBusinessId(), aa);
                }
            }
        }

        cartCacheObject.setJiesuanProductCount(jiesuanCount);
        // The global count covers every row, gift and regular, checked or not.
        Globals.CART_NUM = cartNum;

        Set<Map.Entry<String, List<ShoppingCartEntity>>> set = shoppingListMap.entrySet();

        // HashMap iteration order decides the order of businesses in the final list, not the order
        // in the response.
        for (Map.Entry<String, List<ShoppingCartEntity>> entry : set) {
            String key = entry.getKey();
            List<ShoppingCartEntity> value = entry.getValue();
            int selectCount = 0;
            // Starts at 1 to skip the header row at index 0.
            for (int i = 1; i < value.size(); i++) {
                ShoppingCartEntity shoppingCartEntity = value.get(i);
                if (shoppingCartEntity.getIsCheck().equals("1")) {
                    selectCount++;
                }
            }
            // The header is ticked only when every regular item is ticked. For example, 2 of 3
            // checked gives "0" and 3 of 3 gives "1".
            if (selectCount == (value.size() - 1)) {
                value.get(0).setIsCheck("1");
            } else {
                value.get(0).setIsCheck("0");
            }

            // Gift rows follow their business's regular items. Gifts whose business has no regular
            // item are never looked up here, so they do not reach the final list.
            if (songMap.containsKey(key)) {
                List<ShoppingCartEntity> songEnties = songMap.get(key);
                value.addAll(songEnties);
            }
            emptShoppingCartEntities.addAll(value);
        }
        // The flat list holds, per business: a header, its regular items, then its gift rows.
        cartCacheObject.setCartCacheBaselist(emptShoppingCartEntities);
        return cartCacheObject;
    }

    /**
     * Nothing starts on subscribe. Data loads only through the explicit get methods.
     */
    @Override
    public void subscribe() {

    }
}
