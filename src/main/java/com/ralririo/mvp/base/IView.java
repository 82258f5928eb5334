/*
 * Declares the callbacks a view exposes: a wait dialog, an error message, and five state changes.
 */
package com.ralririo.mvp.base;

public interface IView {
    void showWaitDialog();

    void hideWaitDialog();

    void showErrorMsg(String msg);

    void stateError();

    void stateEmpty();

    void stateSuccess();

    void stateComplete();

    void stateLoading();

}
