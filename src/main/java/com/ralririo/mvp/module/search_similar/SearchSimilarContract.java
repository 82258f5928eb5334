/*
 * Declares the model, view and presenter roles of the similar-products screen: presenter input
 * flows to a model request whose SearchSimilar result reaches the view.
 */
package com.ralririo.mvp.module.search_similar;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.SearchSimilar;

import io.reactivex.Flowable;

import java.util.Map;

public class SearchSimilarContract {

    interface Model extends IModel {
        /**
         * The key joins the product and level ids with a bar.
         */
        Flowable<SearchSimilar> searchSimilar(String productIdAndLevelName, Map<String, String> params);
    }

    interface View extends IView {
        void handleSearchSimilarResult(SearchSimilar searchSimilar);
    }

    interface Presenter extends IPresenter {
        void searchSimilar(int productId,int LevelId);
    }
}
