/*
 * Provides the purchase screen's collaborators: a presenter, its model and four adapters. Only the
 * presenter receives the stored fragment. The model reaches the presenter as a parameter, so the
 * model must be built first, and the adapters are created with no arguments. Every method is
 * @FragmentScope, so a component of that scope keeps one of each per component instance.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseActionAdapter;
import com.ralririo.mvp.adapter.PurchaseNoticeAdapter;
import com.ralririo.mvp.adapter.PurchaseQuestionAdapter;
import com.ralririo.mvp.adapter.PurchaseRuleAdapter;
import com.ralririo.mvp.module.purchase.PurchaseFragment;
import com.ralririo.mvp.module.purchase.PurchaseModel;
import com.ralririo.mvp.module.purchase.PurchasePresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PurchaseModule {
    private PurchaseFragment mView;

    public PurchaseModule(PurchaseFragment view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    PurchasePresenter providePurchasePresenter(PurchaseModel mModel) {
        // mView is whatever fragment the constructor received; a null there passes into the
        // presenter without a check.
        return new PurchasePresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    PurchaseModel providePurchaseModel() {
        return new PurchaseModel();
    }

    @FragmentScope
    @Provides
    PurchaseActionAdapter providePurchaseActionAdapter() {
        return new PurchaseActionAdapter();
    }

    @FragmentScope
    @Provides
    PurchaseNoticeAdapter providePurchaseNoticeAdapter() {
        return new PurchaseNoticeAdapter();
    }

    @FragmentScope
    @Provides
    PurchaseQuestionAdapter providePurchaseQuestionAdapter() {
        return new PurchaseQuestionAdapter();
    }

    @FragmentScope
    @Provides
    PurchaseRuleAdapter providePurchaseRuleAdapter() {
        return new PurchaseRuleAdapter();
    }
}
