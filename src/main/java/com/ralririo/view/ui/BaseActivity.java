/*
 * Serves as a common base for screens. On create it stores the application context, registers the
 * activity with AppManager, builds the gesture detector and share repository, and configures
 * AppTrack_1953 before counting an app open. On every resume it reads the clipboard; when the text
 * is new and holds exactly two of the markers produced by StringUtil.decode("$"), it sends the
 * text between them in a signed share lookup. A lookup that returns data opens a dialog that can
 * lead to a goods detail or a web page. Subscriptions are collected in a CompositeDisposable and
 * cleared in onDestroy, and a rightward fling on a view passed to setOnFinishTouch finishes the
 * activity.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppManager;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.CommonRepository;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.ui.youmeng.YouMeng;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;
import com.ralririo.view.widget.CommonDialog;
import com.shangzhu.apptrack.AppTrack_1953;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity implements GestureDetector.OnGestureListener {

    /**
     * When a subclass sets this, each resume reports it through AppTrack_1953.countView.
     */
    public String title;

    /**
     * Set in onCreate; subclasses use it for toasts and inflation, so they must call
     * super.onCreate first.
     */
    public AppContext appContext;

    private GestureDetector gestureDetector;


    private CommonRepository mCommonRepository;
    /**
     * Created lazily by the first addDisposable call; it stays null if nothing was ever
     * subscribed.
     */
    private CompositeDisposable mCompositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unsubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but keeps the container usable, so later
            // addDisposable calls still work.
            mCompositeDisposable.clear();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getApplicationContext();
        // This activity is its own gesture listener; the detector only sees the events that
        // setOnFinishTouch routes to it.
        gestureDetector = new GestureDetector(this, this);

        mCommonRepository = new CommonRepository();

        // Paired with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        //开启日志打印
        AppTrack_1953.setShowLog(true);
        //设置版本
        AppTrack_1953.setOzappver(appContext.getAppVersionName());
        //设置渠道
        AppTrack_1953.setOzchannel(Globals.CHANNEL);
        //设置子版本
        AppTrack_1953.setOzsyspara("name=示例应用");
        AppTrack_1953.countAppOpen(this);
    }

    protected void onResume() {
        super.onResume();
        YouMeng.onResum(this);
        if (title != null) {
            AppTrack_1953.countView(title);
        }

        // Runs on every resume; clipboard text already looked up is skipped.
        getShareContent();
    }

    /**
     * 获取分享内容
     */
    private String mLastShareText;

    private void getShareContent() {
        String cm_text = ClipboardUtils.getClipboardContent(this);
        // Text with exactly two markers that is non-empty and differs from the last lookup passes;
        // text with one or three markers, or an unchanged text, is ignored.
        if (!TextUtils.isEmpty(cm_text) && !cm_text.equals(mLastShareText) && StringUtil.getStrCount(cm_text, StringUtil.decode("$")) == 2) {
            mLastShareText = cm_text;
            int s = cm_text.indexOf(StringUtil.decode("$"));
            int e = cm_text.lastIndexOf(StringUtil.decode("$"));
            // Takes the trimmed text strictly between the first and last marker; with exactly two
            // markers, that is the only enclosed span.
            String str = cm_text.substring(s + 1, e).trim();
            Map<String, String> params = new HashMap<>();
            params.put("Str", str);
            params.put("Version", "1");
            // The sign is computed over Str and Version, so it is added only after both are in the
            // map.
            params.put("Sign", HttpUtil.makeSign("GetShareInfoByTag", params));
            // Registered with the container so the request is disposed when the activity is
            // destroyed.
            addDisposable(mCommonRepository.getShareDataByTag(str, params, new CallBack<HttpResult2<ShareInfo>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(HttpResult2<ShareInfo> shareInfoHttpResult2) {
                    // A null result or one without data shows nothing, and onFailed is silent as
                    // well.
                    if (shareInfoHttpResult2 != null) {
                        if (shareInfoHttpResult2.getData() != null) {
                            showShareUI(shareInfoHttpResult2.getData());
                        }
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {

                }
            }));
        }
    }

    private CommonDialog mScoreDialog;

    /**
     * 显示分享弹出界面
     *
     * @param shareInfo
     */
    private void showShareUI(final ShareInfo shareInfo) {
        // A dialog that is already showing is dismissed and dropped before the new one is built,
        // so a newer share replaces a visible one.
        if (mScoreDialog != null && mScoreDialog.isShowing()) {
            if (mScoreDialog.isShowing()) {
                mScoreDialog.dismiss();
            }
            mScoreDialog = null;
        }
        // The code is used up once its dialog shows, so no later resume or screen shows it again.
        ClipboardUtils.setClipboardContent(this, "");
        mScoreDialog = new CommonDialog(this, R.layout.kouling_open, new CommonDialog.CommonDialogInterface() {
            @Override
            public void init(CommonDialog mScoreDialog) {
                Window dialogWindow = mScoreDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                // The dialog spans the full width of the screen and wraps its content vertically,
                // centred on the screen.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                ImageView kouling_close_iv = mScoreDialog.findViewById(R.id.kouling_close_iv);
                ImageView kouling_open_img = mScoreDialog.findViewById(R.id.kouling_open_img);
                TextView kouling_content = mScoreDialog.findViewById(R.id.kouling_content);
                Button kouling_open_btn = mScoreDialog.findViewById(R.id.kouling_open_btn);


                kouling_content.setText(shareInfo.getTitle());
                ImageLoadUtil.loadImage(BaseActivity.this, shareInfo.getImg(), kouling_open_img, null);

                kouling_close_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScoreDialog.dismiss();
                    }
                });
                //打开
                kouling_open_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScoreDialog.dismiss();
                        // Type 1 opens a goods detail and type 2 opens a web page, each only with
                        // a non-empty target; any other type just closes the dialog.
                        switch (shareInfo.getType()) {
                            case 1:
                                //跳转详情
                                if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                    GoToActivity.toGoodsDetail(BaseActivity.this, shareInfo.getTarget());
                                }
                                break;
                            case 2:
                                //跳转网页
                                if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                    GoToActivity.toWeb(BaseActivity.this, shareInfo.getTarget(), "", "");
                                }
                                break;

                        }
                    }
                });
            }
        });
        mScoreDialog.show();
    }


    protected void onPause() {
        super.onPause();
        YouMeng.onPause(this);
    }

    protected void onDestroy() {
        // Dismisses the share dialog while its window still exists, before the activity is torn
        // down.
        if (mScoreDialog != null && mScoreDialog.isShowing()) {
            mScoreDialog.dismiss();
        }
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Disposes any pending share lookup so its callback cannot open a dialog on a destroyed
        // activity.
        unsubscribe();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void back(View view) {
        finish();
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        // Flings slower than 100 vertically are consumed with no action. Faster ones finish the
        // activity only if the pointer moves more than 200 pixels to the right; for example,
        // velocityY 300 with x going from 10 to 250 finishes.
        if (Math.abs(velocityY) < 100) {
            return true;
        }
        float x1 = e1.getRawX();
        float y1 = e1.getRawY();

        float x2 = e2.getRawX();
        float y2 = e2.getRawY();
        if (x2 - x1 > 200) {
            finish();
        }
        return false;
    }

    public void setOnFinishTouch(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Feeds events to the detector but returns false, so the view still handles its
                // own touches.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }
}
