/*
 * Couples the category screen's view and presenter: the presenter fetches the category list, and
 * the view receives it through updateData or an error text through showMessage.
 */
package com.ralririo.view.module.classification;

import com.ralririo.view.data.entities.Classification;
import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

import java.util.List;

public interface ClassificationContract {

    interface View extends IBaseView<Presenter> {

        void showMessage(String msg);

        void updateData(List<Classification> classificationList);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取分类最新3级分类列表
         */
        void getCataListNew();
    }
}
