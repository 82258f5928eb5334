// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (share/sign-in service, not served): the three callbacks the app implements.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
