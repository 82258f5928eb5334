/*
 * Declares the view–presenter pair for the settlement screen. The View methods let the presenter
 * fill each section, toggle loading and navigate with prepared intents. The Presenter methods are
 * what the screen calls on user actions and on results from the address list.
 */
package com.ralririo.view.module.settlement;

import android.content.Intent;

import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.entity.POrderConfigAddressEntity;
import com.ralririo.view.entity.POrderConfigPayEntity;
import com.ralririo.view.entity.POrderConfigPostEntity;
import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

import java.util.List;

public abstract interface SettlementContract {

  interface View extends IBaseView<Presenter> {

    /**
     * Receives a prepared intent; the implementing screen only sets the target class and finishes.
     */
    void deliverOnCash(Intent intent);

    void toCashier(Intent intent);

    void updateAddressInfo(List<POrderConfigAddressEntity> addressList);

    void updateBusinessId(String businessId);

    void updateDeliveryMode(List<POrderConfigPostEntity> postList);

    void updateGoodsInfo(List<DealerProductsEntity> goodsList);

    void updateSettlementInfo(String totalPrice1, String freight,double youhui,String totalPrice2);

    void updatePaymentMethod(List<POrderConfigPayEntity> payMethodList);

    void showLoading(String msg);

    void closeLoading();

    void setViewEmptyAddress();

    void showMessage(String msg);
  }

  interface Presenter extends IBasePresenter {


    void getSettlementInfo();

    /**
     * Called with a non-empty id returned by the address list; other results reload everything
     * through getSettlementInfo.
     */
    void checkAddress(String addressId);

    //确认配送方式
    void deliveryConfirm(int position);

    //提交确认订单
    void submitOrder(String notice, String businessId, double totalPrice2);

    void getPayMethodList();

    //确认支付方式
    void payConfirm(int position, List<android.view.View> views, String payId);
  }
}
