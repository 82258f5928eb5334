/*
 * Hosts the app's main screen: a five-page pager whose pages are switched by a bottom radio-button
 * bar, with an optional full-screen start-up ad on top. On creation it sets up the pager and tabs,
 * then starts a list of side tasks: an update check, the ad overlay, fetching push tags, a
 * notification-permission prompt, and two remote config lookups that fill static SDK keys. The
 * cart badge is refreshed on every resume and whenever an "updateCartNum" broadcast arrives. The
 * pager, radio group and activity are kept in static fields, so static helpers such as
 * setCurrentItem only work after onCreate has run. Back-key handling returns to the home tab first
 * and exits only on a second press within two seconds.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brisarex.common.ImageUtils;
import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.VolleyError;
import cn.brisarex.ui.ScrollableViewPager;
import cn.jpush.android.api.JPushInterface;

import com.fendario.libsocialize3rd.Constants;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.TagBean;
import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppManager;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.UpdateAppUtil;
import com.ralririo.view.bean.CmsModule;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.module.classification.CatalistTypeFragment;
import com.ralririo.view.module.shoppingcart.CartListFragmentV2;
import com.ralririo.view.pay.weixin.WeiXinConstant;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.fragment.FindFragment;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.utils.SharedPreferencesUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import io.reactivex.subscribers.ResourceSubscriber;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Static reference to the running instance, assigned in onCreate, so other code can reach this
     * activity without holding it.
     */
    public static MainActivity activity;
    /**
     * Static so that the static setCurrentItem can move the pager; it holds the pager of the most
     * recently created instance.
     */
    private static ScrollableViewPager mViewPager;
    private View tab_fragment;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Accumulates push tags across getJPushTag calls; entries are only added, never removed.
     */
    private Set<String> hashSet = new HashSet<String>();
    /**
     * Static for the same reason as mViewPager: setCurrentItem checks a button in this group.
     */
    private static RadioGroup radioGroup;
    /**
     * The button tabOnClick last checked; tabOnClick compares against it to uncheck the previous
     * tab by hand.
     */
    private RadioButton currentRadioButton;
    /**
     * Pager position to the fragment that getItem created for it, read by onActivityResult to
     * forward results to the current page.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    private RelativeLayout rela_ad;
    private TextView textAd;
    private TextView cardCountTv;
    /**
     * Pager position of the selected tab, taken from the tapped view's tag; onKeyDown and
     * onActivityResult rely on it.
     */
    private int currentIndex;

    /**
     * Registered in onCreate for the "updateCartNum" action and unregistered in onDestroy, so the
     * cart badge can be refreshed while this activity exists.
     */
    BroadcastReceiver mBroadcastReceiverCart = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 更新购物车数量
            updateCartNum();
        }
    };
    /**
     * Message code posted by exit() two seconds after the first back press; handling it clears
     * isExit.
     */
    private int MSG_BACK = 0;
    /**
     * True between the first back press and the delayed MSG_BACK, and during that window a second
     * press finishes the activity.
     */
    private boolean isExit = false;
    /**
     * Preference key holding the millisecond timestamp of the last time the notification-settings
     * dialog was shown.
     */
    private static final String LAST_OPEN_NOTIFICATION_NOTIFY_TIME = "last_open_notification_notify_time";
    private AppDataRepository mAppDataRepository;

    /**
     * Bound to the main looper, so the reset of isExit runs on the UI thread, the same thread that
     * reads it in exit().
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_BACK) {
                isExit = false;
            }
        }

        ;
    };
    public static final int REQUEST_CODE = 111;

    /**
     * @param bitmap        广告图片
     */
    public static void toActivity(Activity activity, Bitmap bitmap) {
        // Stored statically because it cannot travel inside the Intent; loadAdImage in the new
        // MainActivity reads it and clears it so the ad shows only once.
        adBitmap = bitmap;
        // 判断是否为首次启动
        if (AppContext.getAppContext().isFirststart()) {
            // 如果为首次启动则跳转到引导页
            AppContext.getAppContext().setFirstStart();
            // On first start the main screen is not opened directly; the guide screen is started
            // instead, and the bitmap stays in adBitmap until some later MainActivity reads it.
            activity.startActivity(new Intent(activity, GuidActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    // 广告图片
    public static Bitmap adBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAppDataRepository = new AppDataRepository();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size and density are copied into shared globals so that other screens can read
        // them without querying the display.
        Globals.screenHeight = dm.heightPixels;
        Globals.screenWidth = dm.widthPixels;
        Globals.density = dm.density;
        Globals.densityDpi = dm.densityDpi;
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ScrollableViewPager) findViewById(R.id.pager);
        // With five pages, a limit of 4 keeps every page alive on both sides of the current one,
        // so switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tab_fragment = findViewById(R.id.tab_fragment);
        cardCountTv = (TextView) findViewById(R.id.CardCount);
        radioGroup = (RadioGroup) findViewById(R.id.tab_radio_group);
        // Assigned before initTabFragment, which goes through setCurrentItem and the static pager
        // and radio group; all three must be set first.
        activity = this;
        initTabFragment();
        check();
        loadAdImage();
        getJPushTag();
        // The prompt appears only when notifications are off and more than seven days have passed
        // since it was last shown; the timestamp is saved right after showing, which restarts that
        // seven-day window.
        if (!isNotificationEnabled(this) && isTimeExpired()) {
            showSettingDialog();
            SharedPreferencesUtil.put(this, LAST_OPEN_NOTIFICATION_NOTIFY_TIME,
                    System.currentTimeMillis());
        }

        //注册购物车变化广播
        IntentFilter intentFilter = new IntentFilter(
                "updateCartNum");
        // The receiver lives from here until onDestroy; each broadcast with this action calls
        // updateCartNum.
        registerReceiver(mBroadcastReceiverCart, intentFilter);
        // Looks up remote config under this key string; the reply's GlobalConfig array is scanned
        // and two entries, matched by KeyName, set the static APP_ID and APP_SECRET used for
        // WeChat.
        Api.GlobalConfig("Weixin_app_id1ly1Weixin_app_AppSecret", appContext, new cn.brisarex.http.Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    HttpApiHeader h = HttpApiHeader.parseObject(json);
                    // Only a header code of 0 is treated as success; any other code leaves the
                    // constants unchanged.
                    if (h.getCode() == 0) {
                        JSONArray ja = JSONUtil.getJSONArray(json, "GlobalConfig");
                        if (ja != null) {
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                if ("Weixin_app_id".equals(JSONUtil.getString(jo, "KeyName"))) {
                                    WeiXinConstant.APP_ID = JSONUtil.getString(jo, "Value");
                                } else if ("Weixin_app_AppSecret".equals(JSONUtil.getString(jo, "KeyName"))) {
                                    WeiXinConstant.APP_SECRET = JSONUtil.getString(jo, "Value");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }, new cn.brisarex.http.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Second config lookup: when the WEIBO_APPKEY entry arrives, the static key is set and the
        // Weibo SDK is installed with it, so Weibo sharing or login is only set up after this
        // response succeeds.
        Api.GlobalConfig("WEIBO_APPKEY", appContext, new cn.brisarex.http.Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    HttpApiHeader h = HttpApiHeader.parseObject(json);
                    if (h.getCode() == 0) {
                        JSONArray ja = JSONUtil.getJSONArray(json, "GlobalConfig");
                        if (ja != null) {
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                if ("WEIBO_APPKEY".equals(JSONUtil.getString(jo, "KeyName"))) {
                                    com.fendario.libsocialize3rd.Constants.APP_KEY = JSONUtil.getString(jo, "Value");
                                    // Constants.APP_KEY must be assigned on the line above before
                                    // this install call, because AuthInfo reads it here.
                                    WbSdk.install(MainActivity.this,new AuthInfo(MainActivity.this, Constants.APP_KEY,
                                            "http://www.mall.example",
                                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }, new cn.brisarex.http.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    /**
     * Returns true when more than seven days have passed since the stored time, or when nothing is
     * stored (default 0). Example: 7 × 86,400,000 = 604,800,000 ms, which still fits in an int, so
     * the product does not overflow.
     */
    private boolean isTimeExpired() {
        long lastTime = (long) SharedPreferencesUtil.get(this,
                LAST_OPEN_NOTIFICATION_NOTIFY_TIME, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis - lastTime > 86400000 * 7;
    }

    /**
     * 显示权限去设置的弹窗
     */
    private void showSettingDialog() {
        // The positive button opens this app's system details page, where the user can turn on
        // notifications; the negative button only closes the dialog.
        new AlertDialog.Builder(this).setTitle("您的手机未允许接收通知")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Reads the post-notification app-op through reflection on AppOpsManager, comparing
     * checkOpNoThrow(op, uid, package) with MODE_ALLOWED.
     */
    private boolean isNotificationEnabled(Context context) {
        // The app-ops API used below does not exist before KitKat, so older devices are treated as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored and
            // the field's int op code is returned.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when a reflection step throws; falling back to true means the settings
        // prompt is not shown.
        return true;
    }

    /**
     * Fetches push tags for the cached user, or for "0" when nobody is logged in, and registers
     * them with JPush.
     */
    private void getJPushTag() {
        String userId;
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        // handleResult unwraps the server envelope, io_main moves the work off the UI thread and
        // delivers on it, and bindToLifecycle ends the subscription with the activity.
        ServiceFactory.getInstance().getJPushTag(userId).compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .subscribe(new ResourceSubscriber<List<TagBean>>() {
                    @Override
                    public void onNext(List<TagBean> tagBeans) {
                        for (TagBean tagBeen : tagBeans) {
                            hashSet.add(tagBeen.getTag());
                        }
                        // The whole accumulated set is sent each time, so tags from an earlier
                        // fetch stay registered; 1 is the sequence number JPush passes back in its
                        // callback.
                        JPushInterface.setTags(MainActivity.this, 1, hashSet);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 显示或隐藏底部导航栏
     */
    public void showAndHiddenBottomBar(boolean showHidden) {
        // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
        if (showHidden) {
            tab_fragment.setVisibility(View.VISIBLE);
        } else {
            tab_fragment.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once per bitmap passed to toActivity: it shows the ad overlay full screen, wires the
     * tap and skip handlers, starts the four-second countdown and clears the static bitmap.
     */
    private final void loadAdImage() {
        if (adBitmap != null) {
            rela_ad = (RelativeLayout) findViewById(R.id.relative_ad);
            textAd = (TextView) findViewById(R.id.text_ad);
            ImageView imvAd = (ImageView) findViewById(R.id.imv_ad);
            // setBackground was added in API 16; older versions need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imvAd.setBackgroundDrawable(ImageUtils.bitmapToDrawable(adBitmap));
            } else {
                imvAd.setBackground(ImageUtils.bitmapToDrawable(adBitmap));
            }
            rela_ad.setVisibility(View.VISIBLE);
            full(true);
            imvAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens the cached start-up CMS target if one exists; in
                    // both cases the overlay closes and full screen ends.
                    CmsModule cmsModule = CacheDataUtil.getStartAdCmsModule();
                    if (cmsModule != null) {
                        GoToActivity.toCmsView(MainActivity.this, cmsModule);
                    }
                    rela_ad.setVisibility(View.GONE);
                    full(false);
                }
            });
            // The countdown label doubles as a skip button that closes the overlay early.
            textAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rela_ad.setVisibility(View.GONE);
                    full(false);
                }
            });
            TimeCountDownTask task = new TimeCountDownTask();
            task.execute();
            // Clearing the static field releases the bitmap and stops the ad from showing again on
            // a later onCreate.
            adBitmap = null;
        }
    }

    /**
     * Toggles FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together so that the ad covers the status
     * bar while it shows and normal layout returns after it.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Starts the update check with the app context and this activity.
     */
    private void check() {
        UpdateAppUtil mUpdata = new UpdateAppUtil(appContext, true, this);
        mUpdata.checkUpdate();
    }

    /**
     * 倒记时  类
     */
    private class TimeCountDownTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            // Publishes 4, 3, 2, 1 with a one-second sleep after each, so the overlay closes about
            // four seconds after it appears; an interrupt only shortens that step.
            for (int i = 4; i > 0; i--) {
                publishProgress(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread, showing for example "3S 跳过" on the second tick.
            textAd.setText(values[0] + "S 跳过");
        }

        @Override
        protected void onPostExecute(String s) {
            // Hides the overlay even if the user already closed it; hiding an already-GONE view
            // has no further effect.
            rela_ad.setVisibility(View.GONE);
            full(false);
        }
    }

    /**
     * 根据传入的tab_index初始化底部导航菜单
     */
    public void initTabFragment() {
        // Callers may pass a radio button id as "tab_index"; without it the home tab is selected.
        int tabId = getIntent().getIntExtra("tab_index", R.id.tab_home);
        // 初始化菜单栏
        tabOnClick(findViewById(tabId));
    }

    /**
     * Switches tab and then asks AppManager to bring the main activity forward, so it can be
     * called from other screens.
     */
    public void toTab(int res) {
        tabOnClick(findViewById(res));
        AppManager.getAppManager().toMainActivity();
    }

    /**
     * Moves the pager to the position and checks the matching radio button: positions 0 to 4 map
     * to home, flash shopping, type, cart and me; any other value moves the pager but checks no
     * button.
     */
    public static void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
        switch (item) {
            case 0:
                radioGroup.check(R.id.tab_home);
                break;
            case 1:
                radioGroup.check(R.id.tab_flash_shopping);
                break;
            case 2:
                radioGroup.check(R.id.tab_type);
                break;
            case 3:
                radioGroup.check(R.id.tab_shopping_cart);
                break;
            case 4:
                radioGroup.check(R.id.tab_me);
                break;
        }
    }

    /**
     * 点击的是哪个tab
     */
    public void tabOnClick(View v) {
        // 通过view的tag属性拿到点击第几个tab
        int index = Integer.valueOf(v.getTag().toString());
        // 设置viewpager内容
        currentIndex = index;
        // This checks a radio button through the static group; the next lines clear the group and
        // set the check by hand on the tapped view.
        setCurrentItem(index, false);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.tab_radio_group);
        radioGroup.clearCheck();
        // The view must be a RadioButton, because callers pass the tab views found by id.
        RadioButton radioButton = (RadioButton) v;
        // 如果这次点的button和上次点中的是不一样的button则把上一次的button设为未点击状态
        if (currentRadioButton == null) {
            currentRadioButton = radioButton;
        } else if (radioButton.getId() != currentRadioButton.getId()) {
            currentRadioButton.setChecked(false);
            currentRadioButton = (RadioButton) radioButton;
        }
        radioButton.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns, in addition to the broadcast
        // refresh.
        updateCartNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiverCart);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Results go to the fragment last created for the current tab; the activity's own handling
        // runs only when no fragment is stored for that position.
        Fragment fragment = fragmentMap.get(currentIndex);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        switch (keyCode) {
            // Back on the home tab starts the double-press exit; on any other tab it returns to
            // home. For back, value stays false.
            case KeyEvent.KEYCODE_BACK:
                //监听按下返回键
                if (currentIndex == 0) {
                    // 当前为主页界面
                    exit();
                } else {
                    // 否则跳转到主页界面
                    tabOnClick(findViewById(R.id.tab_home));
                }
                break;
            default:
                value = super.onKeyDown(keyCode, event);
                break;
        }
        return value;
    }

    /**
     * Badge rules: hidden when logged out; on success it shows the server count and caches it
     * under "card_product_num"; on failure it shows the cached count, or 0 if none was stored.
     */
    private void updateCartNum() {
        if (!CacheLoginUtil.isLogin()) {
            cardCountTv.setVisibility(View.GONE);
        } else {
            // 本地存储的用户ID
            String userId = CacheLoginUtil.getUserId();
            // addDisposable keeps the request so the base activity can dispose of it.
            addDisposable(mAppDataRepository.getCartProductNum(userId, new CallBack<HttpResult2<Integer>>() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSucceed(HttpResult2<Integer> result) {
                    TTLog.e("首页购物车数量", result.toString());
                    //更新购物车数量
                    cardCountTv.setVisibility(View.VISIBLE);
                    cardCountTv.setText(String.valueOf(result.getData()));
                    // Caches the count so that a later failed request still has a number to show.
                    SharedPreferencesUtil.put(AppContext.getAppContext(), "card_product_num", result.getData().intValue());
                }

                @Override
                public void onFailed(Throwable throwable) {
                    cardCountTv.setVisibility(View.VISIBLE);
                    cardCountTv.setText(String.valueOf(SharedPreferencesUtil.get(AppContext.getAppContext(), "card_product_num", 0)));
                }
            }));
        }
    }

    /**
     * First press sets isExit, shows a hint and schedules the reset two seconds later; a second
     * press inside that window finishes the activity.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showMessage(this, "再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(MSG_BACK, 2000);
        } else {
            finish();
        }
    }

    /**
     * Builds each page's fragment on demand and records it in fragmentMap; if the adapter rebuilds
     * a page, the map entry is replaced by the new instance.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions outside 0 to 4 would give null, but getCount limits the pager to exactly
            // these five.
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new CatalistTypeFragment();
                    break;
                case 2:
                    fragment = FindFragment.install();
                    break;
                case 3:
                    fragment = new CartListFragmentV2();
                    break;
                case 4:
                    fragment = new MeFragment();
                    break;
            }
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

    }

    /**
     * Takes a View, so it fits a click handler; opens the scan screen.
     */
    public void toScan(View view) {
        Intent mIntent = new Intent(this, SaoyisaoActicity.class);
        startActivity(mIntent);
    }

    /**
     * Opens the search screen; takes a View in the same way as toScan.
     */
    public void toSearch(View v) {
        startActivity(new Intent(this, SearchActivtiy.class));
    }

}
