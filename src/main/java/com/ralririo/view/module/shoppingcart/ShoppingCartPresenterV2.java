/*
 * Runs the shopping-cart screen: each user action starts an asynchronous call through
 * AppDataRepository or Api and reports back through the ShoppingCartContractV2.View, usually with
 * showLoading before the request and closeLoading in the callbacks. After a successful updateSku,
 * selectSku or addCart, getShoppingCartData is called again, so the whole cart is re-read instead
 * of patched in place. deleteSkus differs: on success it removes the row in the view directly.
 * getShoppingCartData passes the server's dealer groups through translateShopData, which flattens
 * them into one list of header and product rows and stores cart-wide totals in the presenter's
 * fields just before they go to view.setCartData. Repository subscriptions are registered with
 * addDisposable from BasePresenter.
 */
package com.ralririo.view.module.shoppingcart;

import android.text.TextUtils;
import android.widget.Toast;

import cn.brisarex.common.StringUtils;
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
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.data.entities.DealerShopCartEntity;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShoppingEntity;
import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Promotion;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.entity.RecommendList;
import com.ralririo.view.entity.ShoppingCartEntity;
import com.ralririo.view.entity.ShoppingCartList;
import com.ralririo.view.module.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartPresenterV2 extends BasePresenter implements ShoppingCartContractV2.PresenterV2 {

    private ShoppingCartContractV2.View view;
    private AppDataRepository mAppDataRepository;
    private Gson gson;

    /**
     * Cart-wide totals written only at the end of translateShopData and read right after it in
     * getShoppingCartData, so they always describe the most recently translated cart. jiesuanNum
     * is the summed quantity of products whose IsShopping is "1".
     */
    private int jiesuanNum = 0;
    private double totalPrice = 0;//总价格(不含邮费)
    private double couponMoney = 0;//总抵用券
    private double fee = 0;//邮费


    /**
     * The presenter builds its own repository and Gson instance, so one presenter holds one
     * repository for its whole life.
     */
    public ShoppingCartPresenterV2(ShoppingCartContractV2.View view) {
        this.view = view;
        gson = new Gson();
        mAppDataRepository = new AppDataRepository();
    }

    /**
     * Nothing is loaded here; the view must call getShoppingCartData or getRecommendData itself.
     */
    @Override
    public void subscribe() {

    }



    @Override
    public void getRecommendData() {
        String cityId = CacheDataUtil.getCacheSelectAreaCityId();
        if (TextUtils.isEmpty(cityId)) {
        }
        // Asks Api.linkProductList for the recommended list and parses the raw string with Gson.
        // The view is updated only when the header code is "0". Parse errors are printed and
        // swallowed, and network errors are ignored, so on any failure the view keeps whatever it
        // showed before.
        Api.linkProductList(null, "2", AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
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
        // The repository call is registered with addDisposable so it is tied to the presenter's
        // lifetime through BasePresenter.
        addDisposable(mAppDataRepository.getShopCartData(new CallBack<HttpResult2<ShoppingEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<ShoppingEntity> bb) {
                // Only a null list is filtered out. An empty list still reaches setCartData, with
                // an empty row list and all totals reset to zero by translateShopData, so the view
                // is cleared.
                if (bb.getData().ShopCartList != null && bb.getData().ShopCartList.size() >= 0) {
                    List<DealerProductsEntity> data = translateShopData(bb.getData());
                    TTLog.e("购物调整后的数据" , data.toString());
                    // The totals passed here are the fields that translateShopData has just set,
                    // which is why translation must happen before this call.
                    view.setCartData(data, jiesuanNum, totalPrice, couponMoney, fee);
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        }));
    }


    @Override
    public void deleteSkus(final DealerProductsEntity dealerProductsEntity) {
        view.showLoading("");
        // The product is identified by ProductID together with vBusinessId, the dealer id copied
        // onto each row by translateShopData.
        addDisposable(mAppDataRepository.deleteProduct(dealerProductsEntity.ProductID, dealerProductsEntity.vBusinessId,  new CallBack<HttpResult2<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<Object> shoppingEntityHttpResult2) {
                view.closeLoading();
                // Success removes only this one row in the view; no fresh cart is fetched here, so
                // any change to totals is left to the view.
                view.removeProduct(dealerProductsEntity);

            }

            @Override
            public void onFailed(Throwable e) {
                TTLog.e("删除产品失败：  "+e.getMessage());
                view.showMessage("操作失败");
                view.closeLoading();
                // On failure the cart is fetched again so the list matches the server after a
                // partial or rejected delete.
                getShoppingCartData();

            }
        }));
    }


    @Override
    public void updateSku(DealerProductsEntity good, int num) {
        // No loading indicator is shown before this request. Success re-fetches the cart so
        // quantities and totals come from the server; failure only shows a message.
        addDisposable(mAppDataRepository.updateProduct(good, num, new CallBack<HttpResult2<Object>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<Object> objectHttpResult2) {
                getShoppingCartData();
            }

            @Override
            public void onFailed(Throwable e) {
                view.showMessage("操作失败");
                view.closeLoading();
            }
        }));
    }


    @Override
    public void addCart(Recommend recommend) {
        // Checks connectivity first, so offline taps show a message and send nothing.
        if (!AppContext.getAppContext().isNetworkConnected()){
            view.showMessage("网络异常，请稍后再试");
            return;
        }
        if (recommend != null) {
            view.showLoading( "加入购物车...");
            // Adds one unit of the recommended goods to that goods' business. closeLoading runs
            // first in both the result listener and the error listener, so the indicator is hidden
            // on every path.
            Api.addSku(recommend.getGoodsId(), "1", recommend.getBusinessId(), 1, AppContext.getAppContext(),
                    new LocalApi.Listener() {
                        @Override
                        public void onResponseResult(JSONObject response) {
                            try {
                                view.closeLoading();
                                // The header decides the outcome: success reloads the cart,
                                // otherwise the server's own message is shown. A JSONException
                                // while parsing the header falls through to the add_suk_error
                                // toast.
                                HttpApiHeader header = HttpApiHeader.parseObject(response);
                                if (header.isSuccess()) {
                                    view.showMessage("加入成功");
                                    getShoppingCartData();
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
    }


    @Override
    public void selectSku(final DealerProductsEntity good, String selectType, String isSelect) {
        view.showLoading("修改中");
        // selectType, isSelect and the row are passed unchanged to the repository, which decides
        // what the selection applies to.
        addDisposable(mAppDataRepository.selectProduct(selectType, isSelect, good, new CallBack<HttpResult2<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<Object> objectHttpResult2) {
                view.closeLoading();
                // A transport success can still carry a false status; only a true status reloads
                // the cart. Otherwise the server message is shown, or "操作失败" when that message is
                // empty.
                if(objectHttpResult2.isStatus()){
                    getShoppingCartData();
                }else{
                    if(!TextUtils.isEmpty(objectHttpResult2.getMessage())){
                        view.showMessage(objectHttpResult2.getMessage());
                    }else{
                        view.showMessage("操作失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showMessage("操作失败");
                view.closeLoading();
            }
        }));
    }


    @Override
    public void toJieSuan(final String businessId) {
        view.showLoading("提交中");
        // Settlement is started for one business id, and that same id is passed back to
        // view.toJieSuan only when the response status is true. Failure paths show the server
        // message or "操作失败" as in selectSku.
        addDisposable(mAppDataRepository.balanceShopCart(businessId, new CallBack<HttpResult2<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<Object> objectHttpResult2) {
                view.closeLoading();
                if(objectHttpResult2.isStatus()){
                    view.toJieSuan(businessId);
                }else{
                    if(!TextUtils.isEmpty(objectHttpResult2.getMessage())){
                        view.showMessage(objectHttpResult2.getMessage());
                    }else{
                        view.showMessage("操作失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showMessage("操作失败");
                view.closeLoading();
            }
        }));

    }


    /**
     * Flattens dealer groups into one list for the view: a header row (vViewType 0) for each
     * dealer, followed by one row (vViewType 1) for each of its products, each product row
     * carrying its dealer's id, name, IsShopping, total and fee. Example: dealer A with products
     * A1 (ProductNum "2") and A2 ("3", IsShopping "1"), and dealer B with B1 ("1", IsShopping "1")
     * gives [A, A1, A2, B, B1], a cart count of 6 and a jiesuanNum of 4.
     */
    public List<DealerProductsEntity> translateShopData(ShoppingEntity data) {

        int cartNum = 0;
        int mjiesuanCount = 0;
        double mTotalPrice = 0;
        double mCouponMoney = 0;
        double mFee = 0;

        List<DealerProductsEntity> translateShopCartData = new ArrayList<>();
        // A null or empty cart skips the loop, so the method returns an empty list and every total
        // below becomes zero.
        if (data != null && data.ShopCartList != null && data.ShopCartList.size() > 0) {
            List<DealerShopCartEntity> shoppingEntityList = data.ShopCartList;
            for (int i = 0; i < shoppingEntityList.size(); i++) {
                DealerShopCartEntity shoppingEntity = data.ShopCartList.get(i);

                // Price, coupon and fee sums are taken from the dealer-level figures through
                // StringUtils.add, not recomputed from product prices.
                mTotalPrice = StringUtils.add(mTotalPrice, shoppingEntity.TotalPriceNoFree);
                mCouponMoney = StringUtils.add(mCouponMoney, shoppingEntity.CouponMoney);
                mFee = StringUtils.add(mFee, shoppingEntity.Free);

                DealerProductsEntity bussinessEntity = new DealerProductsEntity();
                bussinessEntity.vViewType = 0;
                bussinessEntity.vBusinessShortName = shoppingEntity.DealerShortName;
                bussinessEntity.vBusinessId = shoppingEntity.DealerID;
                bussinessEntity.vIsShopping = shoppingEntity.IsShopping;
                bussinessEntity.vState = shoppingEntity.State;
                bussinessEntity.vTotalPriceNoFree = shoppingEntity.TotalPriceNoFree;
                bussinessEntity.vFee = shoppingEntity.Free;

                // The header is added before its products so that each header row sits directly
                // above that dealer's product rows.
                translateShopCartData.add(bussinessEntity);

                if (shoppingEntity != null && shoppingEntity.Products != null && shoppingEntity.Products.size() > 0) {
                    List<DealerProductsEntity> productsEntityList = shoppingEntity.Products;
                    for (int j = 0; j < productsEntityList.size(); j++) {
                        DealerProductsEntity productEntity = productsEntityList.get(j);
                        // ProductNum must be a decimal integer string; Integer.parseInt throws
                        // NumberFormatException otherwise, and the exception leaves this method
                        // before any total is stored. IsShopping must be non-null for the equals
                        // check on the next line.
                        cartNum += Integer.parseInt(productEntity.ProductNum);
                        if(productEntity.IsShopping.equals("1")){
                            mjiesuanCount += Integer.parseInt(productEntity.ProductNum);
                        }

                        // A new entity is built and the fields are copied one by one, so the rows
                        // handed to the view are separate objects from the parsed response
                        // entities.
                        DealerProductsEntity translateProductEntity = new DealerProductsEntity();
                        translateProductEntity.vViewType = 1;
                        translateProductEntity.vBusinessId = shoppingEntity.DealerID;
                        translateProductEntity.vBusinessShortName = shoppingEntity.DealerShortName;
                        translateProductEntity.vIsShopping = shoppingEntity.IsShopping;
                        translateProductEntity.vTotalPriceNoFree = shoppingEntity.TotalPriceNoFree;
                        translateProductEntity.vFee = shoppingEntity.Free;

                        translateProductEntity.ActionID = productEntity.ActionID;
                        translateProductEntity.ActivityID = productEntity.ActivityID;
                        translateProductEntity.BigTypeID = productEntity.BigTypeID;
                        translateProductEntity.BrandID = productEntity.BrandID;
                        translateProductEntity.BulkCount = productEntity.BulkCount;
                        translateProductEntity.Channel = productEntity.Channel;
                        translateProductEntity.CouponFee = productEntity.CouponFee;
                        translateProductEntity.CreateTime = productEntity.CreateTime;
                        translateProductEntity.Custom = productEntity.Custom;
                        translateProductEntity.FreeFee = productEntity.FreeFee;
                        translateProductEntity.FullTypeID = productEntity.FullTypeID;
                        translateProductEntity.GetPoint = productEntity.GetPoint;
                        translateProductEntity.ImgSize = productEntity.ImgSize;
                        translateProductEntity.ImgUrl = productEntity.ImgUrl;
                        translateProductEntity.IsPack = productEntity.IsPack;
                        translateProductEntity.IsShopping = productEntity.IsShopping;
                        translateProductEntity.LimitStock = productEntity.LimitStock;
                        translateProductEntity.MarkPrice = productEntity.MarkPrice;
                        translateProductEntity.NowStock = productEntity.NowStock;
                        translateProductEntity.PackAgeProucts = productEntity.PackAgeProucts;
                        translateProductEntity.Point = productEntity.Point;
                        translateProductEntity.PointScale = productEntity.PointScale;
                        translateProductEntity.Price = productEntity.Price;
                        translateProductEntity.ProductCode = productEntity.ProductCode;
                        translateProductEntity.ProductID = productEntity.ProductID;
                        translateProductEntity.ProductModel = productEntity.ProductModel;
                        translateProductEntity.ProductName = productEntity.ProductName;
                        translateProductEntity.ProductNum = productEntity.ProductNum;
                        translateProductEntity.ProductURL = productEntity.ProductURL;
                        translateProductEntity.PromotionFee = productEntity.PromotionFee;
                        translateProductEntity.PromotionID = productEntity.PromotionID;
                        translateProductEntity.ScoreFee = productEntity.ScoreFee;
                        translateProductEntity.State = productEntity.State;
                        translateProductEntity.UpdateTime = productEntity.UpdateTime;

                        translateShopCartData.add(translateProductEntity);

                    }
                }

            }
        }
        // These fields are written after the dealer loop, so they hold totals for the whole
        // cart. With no dealers they are reset to zero.
        Globals.CART_NUM = cartNum;
        // Written together so the view never receives a mix of old and new totals from one call.
        this.jiesuanNum = mjiesuanCount;
        this.totalPrice = mTotalPrice;
        this.couponMoney = mCouponMoney;
        this.fee = mFee;
        return translateShopCartData;
    }



/**
 * Builds the cached cart list: the first element of a "ManLiJian" promotion's sub list gives a set
 * of sku ids, then each item is grouped by business id into a normal group or, for activity "7" or
 * "6", a separate group. Each normal group starts with a created header entity. The
 * CartCacheObject from the response is changed in place and returned, and Globals.CART_NUM and the
 * selected-product count are updated as a side effect.
 */
private CartCacheObject AssembleCartData(ShoppingCartList shoppingCartList){
    CartCacheObject cartCacheObject1 = shoppingCartList.getCartCacheObject();

    List<ShoppingCartEntity> shoppingCartEntities = cartCacheObject1.getCartCacheBaselist();//所有的
    List<ShoppingCartEntity> emptShoppingCartEntities = new ArrayList<ShoppingCartEntity>();//清空
    Map<String,List<ShoppingCartEntity>> shoppingListMap = new HashMap<>();//普通领取的
    Map<String,List<ShoppingCartEntity>> songMap = new HashMap<String,List<ShoppingCartEntity>>();//满赠的
    List<ShoppingCartEntity> mainlijianGoods = new ArrayList<ShoppingCartEntity>();



    List<Promotion> promotionArray;
    List<ManLiJian> SubListArray;
    ManLiJian ManLiJianJson = null;
    List<String> mainlijianSkuList = new ArrayList<String>();

    // Only the "ManLiJian" branch does anything. If several promotions carry that code, the last
    // one overwrites ManLiJianJson.
    promotionArray = shoppingCartList.getPromotionItem().getPromotion();
    if(promotionArray!=null){
        try {
            int promotionLength = promotionArray.size();
            for(int i=0;i<promotionLength;i++){
                Promotion itemJsonObject =promotionArray.get(i);
                String ruleCode = itemJsonObject.getRuleCode();
                SubListArray = itemJsonObject.getSubList();
                if("ManLiSong".equals(ruleCode)){

                }else if("ManLiJian".equals(ruleCode)){
                        // An empty or null sub list throws here, and the exception is swallowed,
                        // so ManLiJianJson keeps its earlier value and may stay null.
                        try {
                            ManLiJianJson = SubListArray.get(0);
                        } catch (Exception e) {
                        }
                }else if("danPingManZeng".equals(ruleCode)){

                }else if("JiaJiaGou".equals(ruleCode)){

                }
            }
        } catch (Exception e) {
        }
    }
    // With no matching promotion, or null sku ids, mainlijianSkuList stays an empty list, so no
    // item is matched below.
    if(ManLiJianJson!=null){
        List<String> mainlijianSkuid = ManLiJianJson.getSkuids();
        if(mainlijianSkuid!=null){
            mainlijianSkuList = mainlijianSkuid;
        }
    }



    int cartNum = 0;
    int jiesuanCount = 0;
    for(int i=0;i<shoppingCartEntities.size();i++){
        ShoppingCartEntity shoppingCartEntity = shoppingCartEntities.get(i);
        // getNum must be an integer string and getIsCheck must be non-null, or the method throws.
        // cartNum counts all units, while jiesuanCount counts only the units of items whose check
        // value is "1".
        cartNum += Integer.parseInt(shoppingCartEntity.getNum());
        if(shoppingCartEntity.getIsCheck().equals("1"))
        jiesuanCount += Integer.parseInt(shoppingCartEntity.getNum());/*选中产品数量*/
        String activity = shoppingCartEntity.getActivity();
        if("7".equals(activity) || "6".equals(activity)){//满送 加价购
            shoppingCartEntity.setViewType(2);
            // These items get viewType 2 and no header entity, so their list holds items only.
            if(songMap.containsKey(shoppingCartEntity.getBusinessId())){
                List<ShoppingCartEntity>  bList=songMap.get(shoppingCartEntity.getBusinessId());
                bList.add(shoppingCartEntity);
            }else{
                List<ShoppingCartEntity> songList = new ArrayList<ShoppingCartEntity>();
                songList.add(shoppingCartEntity);
                songMap.put(shoppingCartEntity.getBusinessId(), songList);
            }

        }else{
            if(mainlijianSkuList.contains(shoppingCartEntity.getSkuId())){//满减
                // 满减 items are collected here and are also kept in the normal group.
                mainlijianGoods.add(shoppingCartEntity);
            }
            shoppingCartEntity.setViewType(1);
            if(shoppingListMap.containsKey(shoppingCartEntity.getBusinessId())){
                List<ShoppingCartEntity> shoppingCartEntityList = shoppingListMap.get(shoppingCartEntity.getBusinessId());
                shoppingCartEntityList.add(shoppingCartEntity);
            }else{
                // The first item seen for a business creates a header (viewType 0) holding just
                // the id and name, so index 0 of every normal-group list is a header.
                ShoppingCartEntity b = new ShoppingCartEntity();
                b.setBusinessId(shoppingCartEntity.getBusinessId());
                b.setBusinessName(shoppingCartEntity.getBusinessName());
                b.setViewType(0);
                List<ShoppingCartEntity> aa  = new ArrayList<ShoppingCartEntity>();
                aa.add(b);
                aa.add(shoppingCartEntity);
                shoppingListMap.put(shoppingCartEntity.getBusinessId(), aa);
            }
        }

    }

    cartCacheObject1.setJiesuanProductCount(jiesuanCount);
    Globals.CART_NUM = cartNum;


    // HashMap iteration order is not defined, so the business order in the rebuilt list need not
    // match the order of the incoming items.
    Iterator iterator = shoppingListMap.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry entry = (Map.Entry)iterator.next();
        String key =(String) entry.getKey();
        List<ShoppingCartEntity> value = (List<ShoppingCartEntity>) entry.getValue();
        int selectCount = 0;
        // Counting starts at index 1 to skip the header. Example: a header with three items, two
        // of them checked, gives selectCount 2, which differs from size minus 1 (3), so the header
        // is set to "0". The group's items are counted before any items from songMap are added, so
        // those items never affect the header's check state.
        for(int i=1;i<value.size();i++){
            ShoppingCartEntity shoppingCartEntity = value.get(i);
            if(shoppingCartEntity.getIsCheck().equals("1")){
                selectCount ++;
            }
        }
        if(selectCount == value.size()-1){
            value.get(0).setIsCheck("1");
        }else{
            value.get(0).setIsCheck("0");
        }
        // Gift items are placed here under a business that also has normal items. Gift-only
        // businesses are appended after this loop.
        if(songMap.containsKey(key)){
            List<ShoppingCartEntity>  songList =songMap.get(key);
            value.addAll(songList);
        }
        emptShoppingCartEntities.addAll(value);
    }
    // Businesses that have only activity "7" or "6" items are appended last, with no header row of
    // their own.
    for(Map.Entry<String,List<ShoppingCartEntity>> songEntry : songMap.entrySet()){
        if(!shoppingListMap.containsKey(songEntry.getKey())){
            emptShoppingCartEntities.addAll(songEntry.getValue());
        }
    }

    // Replaces the original flat list with the grouped one. The returned object is the same
    // CartCacheObject that the response held, not a copy.
    cartCacheObject1.setCartCacheBaselist(emptShoppingCartEntities);
    return cartCacheObject1;
    }
}
