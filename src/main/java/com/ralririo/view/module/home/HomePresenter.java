/*
 * Loads the home screen's content on subscribe: one CMS request per type code, plus one
 * purchase-list request, each registered through addDisposable. A reply whose header code is "0"
 * goes to the matching view update; any other code shows the header's message instead.
 */
package com.ralririo.view.module.home;

import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.entity.CommonCmsList;
import com.ralririo.view.entity.PurchaseList;
import com.ralririo.view.module.BasePresenter;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private HomeContract.View mUI;
    private AppDataRepository mAppDataRepository;


    public HomePresenter(HomeContract.View ui) {
        this.mUI = ui;
        mAppDataRepository = new AppDataRepository();
    }

    /**
     * Type codes requested in this order; each reply is passed to the view together with its code,
     * so the view can tell which list it received.
     */
    private String[] types = new String[]{"1", "45", "46", "37", "47", "48"};


    @Override
    public void subscribe() {

        for (int i = 0; i < types.length; i++) {
            // Copied into a final local so the anonymous callback reads the index it was created
            // for, not the loop counter.
            final int finalI = i;
            addDisposable(mAppDataRepository.getNewCommonCms("1", types[i], new CallBack<CommonCmsList>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(CommonCmsList result) {

                    // Exceptions, such as a reply without a header, are caught and printed so they
                    // do not escape the callback.
                    try {
                        if (result.getHeader().getCode().equals("0")) {
                            mUI.updateData(types[finalI], result.getCommonCms());
                        } else {
                            mUI.showMessage(result.getHeader().getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {

                }
            }));
        }

        // Started in the same call, without waiting for the CMS requests.
        addDisposable(mAppDataRepository.getPurchaseList(new CallBack<PurchaseList>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(PurchaseList result) {

                try {
                    if (result.getHeader().getCode().equals("0")) {

                        mUI.updatePurchaseList(result.getPurchaseList());

                    } else {
                        mUI.showMessage(result.getHeader().getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        }));


    }
}
