/*
 * Contract for the goods detail screen: the presenter fetches the cart's product count and the
 * share data for a product. The view shows and closes a loading hint, displays messages, puts the
 * count on the cart icon and opens the share UI with the received share info.
 */
package com.ralririo.view.module.goodsdetail;

import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

public interface GoodsDetailContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 展示加载
         */
        void showLoading(String hint);


        /**
         * 关闭加载
         */
        void closeLoading();


        /**
         * 提示信息
         */
        void showMessage(String msg);

        /**
         * 主要显示购物车图标上面产品数量
         */
        void showCartProductNum(Integer num);

        /**
         * 显示分享UI
         */
        void showShareUI(ShareInfo shareInfo);
    }


    interface Presenter extends IBasePresenter {

        /**
         * 获取购物车产品数量
         */
        void getCartProductNum();

        /**
         * 分享产品
         */
        void share(String productId);

    }

}
