/*
 * Callback contract: onStart before a request, then onSucceed with the result or onFailed.
 */
package com.ralririo.view.data;

/**
 * http回调
 * @package >》>》 com.ralririo.view.data
 */

public interface CallBack<T> {

    void onStart();

    void onSucceed(T result);

    void onFailed(Throwable throwable);
}
