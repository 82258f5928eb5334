/*
 * Fullscreen splash activity that waits two seconds after each resume and then decides where to
 * go. On the first launch, tracked by the is_first_start preference, it opens GuidActivity and
 * clears the flag. On later launches it requests advertisement content and opens the advertisement
 * page with it, or opens MainActivity if the request fails. Pausing cancels the pending delayed
 * step, so it starts over on the next resume.
 */
package com.ralririo.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ADEntity;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.GuidActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 程序启动界面
 */
public class AppStart extends RxAppCompatActivity implements IView {
    /**
     * Created while the activity is constructed on the main thread, so the delayed routing step
     * runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_view);
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("Token", CacheLoginUtil.getToken());
        ServiceFactory.getInstance()
                .getAdvertisementContent(params)
                .timeout(2, TimeUnit.SECONDS)
                .compose(RxScheduler.io_main())
                .compose(RxHelper2.<ADEntity>handleResult())
                .compose(this.<ADEntity>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ADEntity>(this,false) {
                    @Override
                    public void onNext(ADEntity adEntity) {
                        Bundle bundle = new Bundle();
                        // The advertisement page reads the entity back under this key, so the key
                        // must match on both sides.
                        bundle.putSerializable("advertisement_bean",adEntity);
                        UIHelper.showSimpleBack(AppStart.this,SimpleBackPage.ADVERTISEMENT,bundle);
                        AppStart.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppStart.this.startActivity(new Intent(AppStart.this,MainActivity.class));
                        AppStart.this.finish();
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any step still pending from an earlier resume, so repeated resumes never queue
        // two navigations.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to true, so a fresh install with no stored value counts as the
                // first launch.
                if (SharedPreferencesUtil.get(AppStart.this,"is_first_start",true)) {
                    startActivity(new Intent(AppStart.this, GuidActivity.class));
                    SharedPreferencesUtil.put(AppStart.this,"is_first_start",false);
                    finish();
                }else
                    initData();
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen during the 2000 ms wait cancels the navigation, and onResume posts it
        // again.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * These IView callbacks are required by the interface; the splash shows no loading, error or
     * dialog state.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void stateSuccess() {

    }

    @Override
    public void stateComplete() {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }
}
