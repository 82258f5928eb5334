/*
 * Pairs the home screen's view and presenter: the view receives CMS lists tagged by type code, the
 * purchase list and messages, and the presenter adds nothing to IBasePresenter.
 */
package com.ralririo.view.module.home;

import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.entity.PurchaseEntity;
import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

import java.util.List;

public interface HomeContract {
    interface View extends IBaseView<Presenter> {

        void updateData(String type, List<CommonCmsEntity> list);

        void updatePurchaseList(List<PurchaseEntity> list);

        void showMessage(String message);

    }

    interface Presenter extends IBasePresenter {


    }
}
