/*
 * Gives plain activities a shared base that registers with AppManager on creation and, on
 * destruction, unregisters, disposes pending requests and closes any open dialog. Each resume
 * reports the page to YouMeng and AppTrack_1953, then checks the clipboard for a share code held
 * between two delimiters. A found code is sent to CommonRepository, and a returned ShareInfo is
 * shown in a dialog whose button opens a goods page or a web page. A fast rightward fling on the
 * activity's own touch area closes it, and the IView callbacks are left empty so subclasses
 * override only those they need.
 */
package com.ralririo.view.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppManager;
import com.ralririo.view.R;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.CommonRepository;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.youmeng.YouMeng;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;
import com.ralririo.view.widget.CommonDialog;
import com.shangzhu.apptrack.AppTrack_1953;
import com.trello.rxlifecycle2.components.RxActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends RxActivity implements IView, GestureDetector.OnGestureListener {
    private static final String TAG = BaseActivity.class.getName();
    public String pageTitle;

    /**
     * Created lazily on the first addDisposable call, so it stays null for pages that never start
     * a request; unsubscribe checks for that.
     */
    private CompositeDisposable mCompositeDisposable;
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added so far but keeps the container usable for later
     * addDisposable calls; onDestroy calls it so no share lookup callback runs against a destroyed
     * page.
     */
    public void unsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public AppContext appContext;
    private GestureDetector gestureDetector;
    private CommonRepository mCommonRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = (AppContext) getApplicationContext();
        // The activity is both the context and the listener, so the gesture callbacks below
        // receive the events that onTouchEvent forwards.
        gestureDetector = new GestureDetector(this, this);
        mCommonRepository = new CommonRepository();
        // 在oncrate中调用如下
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        YouMeng.onResum(this);
        // Subclasses set pageTitle; while it stays null the page view is not counted.
        if (pageTitle != null) {
            AppTrack_1953.countView(pageTitle);
        }

        // Runs on every resume; clipboard text already looked up is skipped.
        getShareContent();
    }

    /**
     * Last clipboard text that was looked up, compared in getShareContent so the same text
     * triggers at most one request per activity instance.
     */
    private String mLastShareText;

    /**
     * Accepts the clipboard text only when it is non-empty, differs from mLastShareText and holds
     * exactly two copies of the delimiter returned by StringUtil.decode; the code is the trimmed
     * text between the first and last copy, so with delimiter D the text "see D ab12 D now" yields
     * "ab12".
     */
    private void getShareContent() {
        String cm_text = ClipboardUtils.getClipboardContent(this);
        if (!TextUtils.isEmpty(cm_text) && !cm_text.equals(mLastShareText) && StringUtil.getStrCount(cm_text, StringUtil.decode("$")) == 2) {
            // Recorded before the request is sent, so a failed or empty reply still keeps the same
            // text from being looked up again on the next resume.
            mLastShareText = cm_text;
            int i = cm_text.indexOf(StringUtil.decode("$"));
            int j = cm_text.lastIndexOf(StringUtil.decode("$"));

            String word = cm_text.substring(i + 1, j).trim();

            Map<String, String> params = new HashMap();
            params.put("Str", word);
            params.put("Version", "1");
            // makeSign is evaluated before Sign is put, so the map it receives holds only Str and
            // Version at that moment.
            params.put("Sign", HttpUtil.makeSign("GetShareInfoByTag", params));
            // Kept in the composite so onDestroy can dispose it; onStart and onFailed do nothing,
            // so a failed lookup shows no message.
            addDisposable(mCommonRepository.getShareDataByTag(word, params, new CallBack<HttpResult2<ShareInfo>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(HttpResult2<ShareInfo> result) {
                    // No dialog is shown when the reply or its data is null.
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
        // A dialog from an earlier lookup that is still visible is closed first, so only one share
        // dialog is on screen.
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
                        // Centers the dialog and stretches it to the full screen width, with its
                        // height following the content.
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
                        ImageLoadUtil.loadImage(BaseActivity.this, shareInfo.getImg(), kouling_open_img, null);

                        kouling_close_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mScoreDialog.dismiss();
                            }
                        });

                        kouling_open_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before any navigation; type 1 opens goods
                                // detail and type 2 passes the target to GoToActivity.toWeb with
                                // two empty strings, while an empty target or any other type only
                                // closes the dialog.
                                mScoreDialog.dismiss();
                                switch (shareInfo.getType()) {
                                    case 1:
                                        if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                            GoToActivity.toGoodsDetail(BaseActivity.this, shareInfo.getTarget());
                                        }
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(shareInfo.getTarget())) {
                                            GoToActivity.toWeb(BaseActivity.this, shareInfo.getTarget(), "", "");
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

    @Override
    public void onPause() {
        super.onPause();
        YouMeng.onPause(this);
    }

    @Override
    public void onDestroy() {
        // 在ondestroy中调用如下
        super.onDestroy();
        // Unregisters after the framework teardown, then disposes requests and dismisses the
        // dialog so it is not left attached to the destroyed activity's window.
        AppManager.getAppManager().finishActivity(this);
        unsubscribe();
        if (mScoreDialog != null && mScoreDialog.isShowing()) {
            mScoreDialog.dismiss();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here; the gesture detector sees them
        // first, and the default handling runs only when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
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
     * Flings whose vertical speed is below 100 return true with no action; otherwise the activity
     * finishes when the finger moved more than 200 pixels right in raw screen coordinates. For
     * example, velocityY -300 with x going from 100 to 350 gives 250 and finishes, while velocityY
     * 50 never finishes however long the swipe.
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

    /**
     * The IView state and dialog callbacks below are no-ops here, so subclasses override only the
     * ones they use.
     */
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
    public void showErrorMsg(String s) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }


}
