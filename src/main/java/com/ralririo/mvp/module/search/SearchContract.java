/*
 * Declares the search screen's contract: the Model turns a string parameter map and is_register
 * flag into a Flowable of HttpResult<SearchResult>, the Presenter takes keyword, region ids, page
 * index and subject-time and search-type filters, and the View receives the whole HttpResult.
 */
package com.ralririo.mvp.module.search;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.SearchResult;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 搜索界面契约
 */
public class SearchContract {

    interface View extends IView {
        void handleSearchResult(HttpResult<SearchResult> result);
    }

    interface Model extends IModel {
        Flowable<HttpResult<SearchResult>> getSearchResult(Map<String, String> params, boolean is_register);
    }

    interface Presenter extends IPresenter {

        void getSearchResult(String keyword, String provinceId, String cityId, String districtId, int page_index, String subject_time, int isUseSubjectTime, int searchTypeId, boolean is_register);
    }
}
