/*
 * Fills a PurchaseFragment's injected fields from five Provider instances. The providers are
 * handed over once, through create or the constructor. Each injectMembers call then sets the
 * presenter through the base fragment's injector and takes one value from each adapter provider.
 * Each provider's scope therefore decides whether a fragment gets a fresh or a shared instance.
 * The static inject methods each set one field on its own.
 */
package com.ralririo.mvp.module.purchase;

import com.ralririo.mvp.adapter.PurchaseActionAdapter;
import com.ralririo.mvp.adapter.PurchaseNoticeAdapter;
import com.ralririo.mvp.adapter.PurchaseQuestionAdapter;
import com.ralririo.mvp.adapter.PurchaseRuleAdapter;
import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
    private final Provider<PurchaseActionAdapter> mAdapterProvider;

    private final Provider<PurchaseNoticeAdapter> mNoticeAdapterProvider;

    private final Provider<PurchaseQuestionAdapter> mPurchaseQuestionAdapterProvider;

    private final Provider<PurchaseRuleAdapter> mPurchaseRuleAdapterProvider;

    private final Provider<PurchasePresenter> mPresenterProvider;

    public PurchaseFragment_MembersInjector(
            Provider<PurchasePresenter> mPresenterProvider,
            Provider<PurchaseActionAdapter> mAdapterProvider,
            Provider<PurchaseNoticeAdapter> mNoticeAdapterProvider,
            Provider<PurchaseQuestionAdapter> mPurchaseQuestionAdapterProvider,
            Provider<PurchaseRuleAdapter> mPurchaseRuleAdapterProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // here and fails later, at get() inside injectMembers.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
        assert mNoticeAdapterProvider != null;
        this.mNoticeAdapterProvider = mNoticeAdapterProvider;
        assert mPurchaseQuestionAdapterProvider != null;
        this.mPurchaseQuestionAdapterProvider = mPurchaseQuestionAdapterProvider;
        assert mPurchaseRuleAdapterProvider != null;
        this.mPurchaseRuleAdapterProvider = mPurchaseRuleAdapterProvider;
    }

    /**
     * Returns a new injector that holds the given providers; nothing is resolved until
     * injectMembers runs.
     */
    public static MembersInjector<PurchaseFragment> create(
            Provider<PurchasePresenter> mPresenterProvider,
            Provider<PurchaseActionAdapter> mAdapterProvider,
            Provider<PurchaseNoticeAdapter> mNoticeAdapterProvider,
            Provider<PurchaseQuestionAdapter> mPurchaseQuestionAdapterProvider,
            Provider<PurchaseRuleAdapter> mPurchaseRuleAdapterProvider) {
        return new PurchaseFragment_MembersInjector(
                mPresenterProvider,
                mAdapterProvider,
                mNoticeAdapterProvider,
                mPurchaseQuestionAdapterProvider,
                mPurchaseRuleAdapterProvider);
    }

    @Override
    public void injectMembers(PurchaseFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is inherited from the base fragment, so its assignment goes through
        // the base class's injector instead of a direct field write.
        BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // get() is called on every injection, so two fragments may get separate adapters or the
        // same one, depending on the provider.
        instance.mAdapter = mAdapterProvider.get();
        instance.mNoticeAdapter = mNoticeAdapterProvider.get();
        instance.mPurchaseQuestionAdapter = mPurchaseQuestionAdapterProvider.get();
        instance.mPurchaseRuleAdapter = mPurchaseRuleAdapterProvider.get();
    }

    /**
     * Lets a caller inject mAdapter alone, without touching the presenter or the other three
     * adapters.
     */
    public static void injectMAdapter(
            PurchaseFragment instance, Provider<PurchaseActionAdapter> mAdapterProvider) {
        instance.mAdapter = mAdapterProvider.get();
    }

    public static void injectMNoticeAdapter(
            PurchaseFragment instance, Provider<PurchaseNoticeAdapter> mNoticeAdapterProvider) {
        instance.mNoticeAdapter = mNoticeAdapterProvider.get();
    }

    public static void injectMPurchaseQuestionAdapter(
            PurchaseFragment instance,
            Provider<PurchaseQuestionAdapter> mPurchaseQuestionAdapterProvider) {
        instance.mPurchaseQuestionAdapter = mPurchaseQuestionAdapterProvider.get();
    }

    public static void injectMPurchaseRuleAdapter(
            PurchaseFragment instance, Provider<PurchaseRuleAdapter> mPurchaseRuleAdapterProvider) {
        instance.mPurchaseRuleAdapter = mPurchaseRuleAdapterProvider.get();
    }
}
