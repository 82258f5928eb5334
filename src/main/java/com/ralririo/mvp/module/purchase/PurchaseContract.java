/*
 * Declares the MVP roles for the purchase screen. The presenter takes an action id or a share tag
 * and asks the model. The model answers with Flowable streams of actions, notices or share data.
 * The presenter then pushes each result into the view through the matching handle or show method.
 */
package com.ralririo.mvp.module.purchase;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.bean.ShareData;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PurchaseContract {
    interface Model extends IModel {
        /**
         * The isPullToRefresh flag travels from the presenter into the model together with the id.
         */
        Flowable<List<Action>> getPurchaseActionList(String actionId, boolean isPullToRefresh);

        Flowable<List<Action>> getPurchaseNoticeList(String actionId, boolean isPullToRefresh);

        Flowable<ShareData> getShareData(Map<String, Object> data);
    }

    interface View extends IView {
        void handleActionList(List<Action> actionList);

        void handleNoticeList(List<Action> actionList);

        void showShareUi(ShareData shareData);
    }

    interface Presenter extends IPresenter {
        void getPurchaseActionList(String actionId, boolean isPullToRefresh);

        void getPurchaseNoticeList(String actionId, boolean isPullToRefresh);

        /**
         * Only a tag comes from the caller; the presenter builds the rest of the share request
         * itself.
         */
        void getShareData(String tag);
    }
}
