/*
 * Gives AppCompat activities a shared base with tracker setup, share code lookup and toast
 * helpers. onCreate registers with AppManager, configures AppTrack_1953 and records an app open,
 * and each resume counts the page view and checks the clipboard for a code between two delimiters.
 * A code is looked up through CommonRepository, and a returned ShareInfo opens a dialog that can
 * navigate to goods detail or a web page. onDestroy disposes pending requests and closes the
 * dialog, a fast rightward fling closes the activity, and the toast helpers keep at most one
 * custom toast alive at a time.
 */
package com.ralririo.view.ui.base;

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
import android.widget.Toast;

import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppManager;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.CommonRepository;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.youmeng.YouMeng;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.DeviceUtil;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;
import com.ralririo.view.widget.CommonDialog;
import com.shangzhu.apptrack.AppTrack_1953;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BaseFragmentActivity extends RxAppCompatActivity implements GestureDetector.OnGestureListener {
    /**
     * Subclasses set title; while it is null the page view is not counted on resume.
     */
    public String title;
    private boolean MOB_CLICK_AGENT_IS_DEBUG = false;
    private boolean IS_OPENT_MOB_CLICK_AGENT = false;
    public AppContext appContext;
    private GestureDetector gestureDetector;
    private Toast mToast;
    private CommonRepository mCommonRepository;

    public BaseFragmentActivity(boolean isOpenMobClickAgent) {
        super();
        IS_OPENT_MOB_CLICK_AGENT = isOpenMobClickAgent;
    }

    public BaseFragmentActivity() {
    }

    public AppContext getAppContext() {
        return this.appContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = (AppContext) getApplicationContext();
        mCommonRepository = new CommonRepository();
        // 在oncrate中调用如下
        AppManager.getAppManager().addActivity(this);

        // Runs on every creation of any subclass, so countAppOpen is called once per created
        // screen, after logging, app version, channel and the fixed system parameter have been
        // set.
        AppTrack_1953.setShowLog(true);
        AppTrack_1953.setOzappver(appContext.getAppVersionName());
        AppTrack_1953.setOzchannel(Globals.CHANNEL);

        AppTrack_1953.setOzsyspara("name=示例商城");

        AppTrack_1953.countAppOpen(this);

        // The activity is both context and listener, so the gesture callbacks below get the events
        // forwarded by onTouchEvent.
        gestureDetector = new GestureDetector(this, this);
    }

    /**
     * Created lazily by addDisposable; unsubscribe clears it but leaves it usable for later
     * requests.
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
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        YouMeng.onResum(this);
        // A null title skips the view count, but YouMeng is still told of the resume.
        if (title != null) {
            AppTrack_1953.countView(title);
        }

        // Runs on every resume; clipboard text already looked up is skipped.
        getShareContent();
    }

    /**
     * Last clipboard text sent for lookup, so the same text never triggers a second request in
     * this activity instance.
     */
    private String mLastShareText;

    /**
     * Proceeds only for non-empty clipboard text that differs from mLastShareText and holds
     * exactly two copies of the delimiter from StringUtil.decode; the code is the trimmed text
     * between the first and last copy, so with delimiter D the text "go D x9 D" gives "x9".
     */
    private void getShareContent() {
        String cm_text = ClipboardUtils.getClipboardContent(this);
        if (!TextUtils.isEmpty(cm_text) && !cm_text.equals(mLastShareText) && StringUtil.getStrCount(cm_text, StringUtil.decode("$")) == 2) {
            // Stored before the request, so even a failed lookup stops the same text from being
            // sent again on the next resume.
            mLastShareText = cm_text;
            int i = cm_text.indexOf(StringUtil.decode("$"));
            int j = cm_text.lastIndexOf(StringUtil.decode("$"));

            String word = cm_text.substring(i + 1, j).trim();

            Map<String, String> params = new HashMap();
            params.put("Str", word);
            params.put("Version", "1");
            // The signature is computed before Sign is put into the map, so at that call the map
            // holds only Str and Version.
            params.put("Sign", HttpUtil.makeSign("GetShareInfoByTag", params));
            // Added to the composite so onDestroy disposes it; the empty onStart and onFailed mean
            // a failed lookup shows nothing.
            addDisposable(mCommonRepository.getShareDataByTag(word, params, new CallBack<HttpResult2<ShareInfo>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(HttpResult2<ShareInfo> result) {
                    if (result != null && result.getData() != null) {
                        showShareUI(result.getData());
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {

                }
            }));
        }
    }

    private CommonDialog mScoreDialog;

    private void showShareUI(final ShareInfo shareInfo) {
        // Closes a share dialog that is still visible, so a new lookup never stacks a second one
        // on top.
        if (mScoreDialog != null && mScoreDialog.isShowing()) {
            if (mScoreDialog.isShowing()) {
                mScoreDialog.dismiss();
            }
            mScoreDialog = null;
        }
        // The code is used up once its dialog shows, so no later resume or screen shows it again.
        ClipboardUtils.setClipboardContent(this, "");

        mScoreDialog = new CommonDialog(this, R.layout.kouling_open,
                new CommonDialog.CommonDialogInterface() {
                    @Override
                    public void init(final CommonDialog mScoreDialog) {
                        // Centers the dialog at full screen width, with its height set by the
                        // content.
                        Window dialogWindow = mScoreDialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        dialogWindow.setGravity(Gravity.CENTER);
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialogWindow.setAttributes(lp);

                        ImageView kouling_close_iv = (ImageView) mScoreDialog.findViewById(R.id.kouling_close_iv);
                        ImageView kouling_open_img = (ImageView) mScoreDialog.findViewById(R.id.kouling_open_img);
                        TextView kouling_content = (TextView) mScoreDialog.findViewById(R.id.kouling_content);
                        Button kouling_open_btn = (Button) mScoreDialog.findViewById(R.id.kouling_open_btn);

                        kouling_content.setText(shareInfo.getTitle());
                        ImageLoadUtil.loadImage(BaseFragmentActivity.this, shareInfo.getImg(), kouling_open_img, null);

                        kouling_close_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mScoreDialog.dismiss();
                            }
                        });

                        kouling_open_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses first, then type 1 goes to goods detail and type 2 to
                                // GoToActivity.toWeb; an empty target or another type only closes
                                // the dialog.
                                mScoreDialog.dismiss();
                                switch (shareInfo.getType()) {
                                    case 1:
                                        if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                            GoToActivity.toGoodsDetail(BaseFragmentActivity.this, shareInfo.getTarget());
                                        }
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                            GoToActivity.toWeb(BaseFragmentActivity.this, shareInfo.getTarget(), "", "");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
        mScoreDialog.show();
    }

    /**
     * Short form that ends in showToast(desc, false, true): a long toast near the bottom, with any
     * current toast cancelled first.
     */
    protected void showToast(String desc) {
        this.hideToast();
        this.showToast(desc, false);
    }

    /**
     * Cancels and drops the current toast so a new one never waits behind it; a null toast is
     * skipped.
     */
    protected void hideToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    /**
     * Synchronized so two callers cannot interleave cancelling and creating. If the Toast
     * constructor throws, the error is logged and mToast stays null from hideToast, so nothing is
     * shown; otherwise desc goes into the text view of R.layout.my_toast.
     */
    protected synchronized void showToast(String desc, boolean isCenter, boolean isLong) {
        this.hideToast();

        try {
            mToast = new Toast(this);
        } catch (Exception ee) {
            TTLog.e("ee:" + ee);
        }

        if (mToast != null) {
            View viewToast = this.getLayoutInflater().inflate(R.layout.my_toast, null);
            TextView textView = (TextView) viewToast.findViewById(R.id.text);
            textView.setText(desc);
            mToast.setView(viewToast);
            if (isLong) {
                mToast.setDuration(Toast.LENGTH_LONG);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            // Offsets come from DeviceUtil.mHeight: at a height of 1920 a centered toast sits 192
            // pixels above the middle and a bottom toast 480 pixels above the bottom edge.
            if (isCenter) {
                mToast.setGravity(Gravity.CENTER, 0, -DeviceUtil.mHeight / 10);
            } else {
                mToast.setGravity(Gravity.BOTTOM, 0, DeviceUtil.mHeight / 4);
            }
            mToast.show();
        }
    }

    /**
     * Defaults to the long duration.
     */
    protected void showToast(String desc, boolean isCenter) {
        this.showToast(desc, isCenter, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        YouMeng.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Requests are disposed and the dialog dismissed before unregistering, and an exception
        // from AppManager.finishActivity is printed instead of propagating out of onDestroy.
        super.onDestroy();
        unsubscribe();
        if (mScoreDialog != null && mScoreDialog.isShowing()) {
            mScoreDialog.dismiss();
        }
        try {
            // 在ondestroy中调用如下
            AppManager.getAppManager().finishActivity(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Below a vertical speed of 100 the fling returns true and does nothing; otherwise a rightward
     * raw travel over 200 pixels finishes the activity. For example, velocityY 400 with x from 50
     * to 300 gives 250 and closes the page.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x = Math.abs(velocityY);
        boolean isFling = true;
        if (x < 100) {
            return isFling;
        }
        float x1 = e1.getRawX();
        float y1 = e1.getRawY();
        float x2 = e2.getRawX();
        float y2 = e2.getRawY();
        if (x2 - x1 > 200) {
            this.finish();
        }
        isFling = false;
        return isFling;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only by touches no child view consumed; the gesture detector gets the first
        // chance, and the default handling runs only if it declines the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
};
