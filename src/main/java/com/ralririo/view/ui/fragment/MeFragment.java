/*
 * Renders the user's account page. On each resume, and each time the fragment becomes visible, it
 * reads the cached login state and swaps the login button for the profile block. It then loads the
 * avatar off the main thread and, for signed-in users, requests order counts, profile data and the
 * company certification status. Responses are written into the inflated view and into fields
 * (balance, points, coupon totals, phone number, auditing) that onClick later forwards to the
 * screens it opens. A static self-reference and a static broadcast receiver let another screen
 * make the live instance run load() again.
 */
package com.ralririo.view.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.jpush.android.api.JPushInterface;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.ActiveWebActivity;
import com.ralririo.view.ui.AddressActivity;
import com.ralririo.view.ui.BlanceListActiviy;
import com.ralririo.view.ui.CollectionActivity;
import com.ralririo.view.ui.CustomerActivtiy;
import com.ralririo.view.ui.FeedbackActivity;
import com.ralririo.view.ui.IntegralListActiviy;
import com.ralririo.view.ui.LookHistoryActivity;
import com.ralririo.view.ui.MyOrderActivtiy;
import com.ralririo.view.ui.NewCouponsActivtiy;
import com.ralririo.view.ui.SettingActivity;
import com.ralririo.view.ui.WodeqianbaoActiviy;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.utils.SharedPreferencesUtil;
import com.umeng.fb.FeedbackAgent;

import io.reactivex.subscribers.ResourceSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated layout, kept across onCreateView calls so the same widget tree is reused; load, the
     * listeners and all response callbacks look widgets up through it.
     */
    private View view;
    private Activity activity;
    /**
     * Written by the worker thread started in load just before it posts to handler, then read by
     * handler on the main thread.
     */
    Bitmap bitmap;
    private AppContext appContext;
    /**
     * Filled from the UserInfo response and passed as "phone_no" to the company info form, so it
     * stays null until loadData has succeeded once.
     */
    private String phoneNo;
    private LoadingDailog loadingDailog;
    /**
     * Balance string from JSONUtil.getMoney; shown with a "¥" prefix and forwarded as the "blance"
     * extra, null before the first successful user info response.
     */
    private String blance;
    private String jifen;
    /**
     * Also filled by loadData and forwarded only to the wallet screen.
     */
    private String PreferentialAmount;//优惠券总额
    private String RegisterCouponCount;//注册优惠券总额
    private TextView txt_jifen;//积分文本
    private String orderTypeid, orderTypeName;
    private TextView cardCountTxt;//卡券
    /**
     * Certification state: 1 to 3 come from the server, 0 is set when no record exists and -1 when
     * the request fails; it starts at 0, and onClick switches on it for the company certification
     * entry.
     */
    private int auditing;//认证状态
    private TextView certificationState;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * LoginBroadcastReceiver always reaches the most recently created instance.
     */
    private static MeFragment fragment;
    /**
     * Request code passed to startActivityForResult in toLogin.
     */
    private int LOGIN = 1;
    /**
     * Bound to the main looper so that a bitmap decoded on the worker thread is applied on the UI
     * thread; the message content is ignored and any message triggers the update.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(final Message msg) {
            // If the fetch or rounding produced null, the image currently shown is kept.
            if (bitmap != null) {
                ImageView myImv = (ImageView) view.findViewById(R.id.myicon);
                myImv.setImageBitmap(bitmap);
            }
        }
    };
    private boolean POKER_ICON_IS_SHOW = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishing the instance here is what lets LoginBroadcastReceiver.onReceive call load on
        // it.
        fragment = this;
        title = "我的";
        activity = getActivity();
        // Cast requires the application object to be an AppContext; it is the context used for
        // toasts and the user info request.
        appContext = (AppContext) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only once; later calls return the same tree and rebind its listeners, so state
        // already written into the widgets survives.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_me, container, false);
        }
        setOnListener(view);
        // register does nothing while a receiver is already registered, so repeated onCreateView
        // calls still leave a single receiver.
        LoginBroadcastReceiver.register(getActivity());
        return view;
    }

    /**
     * Switches the header between the logged-in and logged-out layout from CacheLoginUtil, then
     * starts the server requests for a logged-in user. It is called from onResume, from
     * setUserVisibleHint and by the login broadcast, so it must stay repeatable.
     */
    public void load() {
        if (CacheLoginUtil.isLogin()) {
            // Login types 1, 3 and 4 fetch the avatar from the cached icon URL; every other type
            // shows the bundled default image instead.
            if (CacheLoginUtil.getLoginType() == 1 || CacheLoginUtil.getLoginType() == 3 || CacheLoginUtil.getLoginType() == 4) {
                new Thread() {
                    @Override
                    public void run() {
                        // The download runs on this plain thread because network access is not
                        // allowed on the main thread; the result is rounded with radius 2 before
                        // being handed to handler.
                        bitmap = ImageUtils.getbitmap(CacheLoginUtil.getUserIconUrl());
                        bitmap = ImageUtils.toRoundCorner(bitmap, 2);
                        // The what value 0 carries no meaning: handleMessage only looks at the
                        // bitmap field.
                        handler.sendEmptyMessage(0);
                    }
                }.start();
            } else {
                ImageView myImv = (ImageView) view.findViewById(R.id.myicon);
                myImv.setImageDrawable(getResources().getDrawable(R.drawable.user_img_mrtx_denglu));
            }
            // Logged in: the login button is hidden and the profile block shows the cached real
            // name.
            view.findViewById(R.id.login_btn).setVisibility(View.GONE);
            view.findViewById(R.id.islogin_layout).setVisibility(View.VISIBLE);
            TextView userIdTxt = (TextView) view.findViewById(R.id.user_id_txt);

            userIdTxt.setText(CacheLoginUtil.getRealName());
        } else {
            view.findViewById(R.id.islogin_layout).setVisibility(View.GONE);
            view.findViewById(R.id.login_btn).setVisibility(View.VISIBLE);
        }
        // Server data is requested only after the header has been switched, and only for a
        // logged-in user.
        if (CacheLoginUtil.isLogin()) {
            loadData();
        }
    }

    /**
     * Requests the per-state order counts and shows each one as a badge. A count of 0 hides its
     * badge instead of showing "0". A non-normal response code shows the server message as a
     * toast, while JSON errors and network errors are ignored, leaving the badges as they were.
     */
    public void getUserOrderCount() {
        Api.getUserOrderCount(AppContext.getAppContext(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject loginJson = new JSONObject(response);
                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                    // For any code other than CODE_NORMAL the badges are left untouched.
                    if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // getJSONObject throws JSONException if OrderCount is absent, which the
                        // catch below swallows, so no badge changes.
                        JSONObject orderCount = loginJson.getJSONObject("OrderCount");//订单数量统计

                        TextView waitPay_txt = (TextView) view.findViewById(R.id.WaitPay);
                        TextView WaitDelivery_txt = (TextView) view.findViewById(R.id.WaitDelivery);
                        TextView WaitReceive_txt = (TextView) view.findViewById(R.id.WaitReceive);
                        TextView Completed_txt = (TextView) view.findViewById(R.id.Completed);

                        // Example: WaitPay 3 makes the badge visible with "3", and WaitPay 0 sets
                        // it to GONE; the other three counts follow the same rule.
                        int waitPay = JSONUtil.getInt(orderCount, "WaitPay");//待付款
                        if (waitPay == 0) {
                            waitPay_txt.setVisibility(View.GONE);
                        } else {
                            waitPay_txt.setVisibility(View.VISIBLE);
                            waitPay_txt.setText(waitPay + "");
                        }
                        int WaitDelivery = JSONUtil.getInt(orderCount, "WaitDelivery");//待发货
                        if (WaitDelivery == 0) {
                            WaitDelivery_txt.setVisibility(View.GONE);
                        } else {
                            WaitDelivery_txt.setVisibility(View.VISIBLE);
                            WaitDelivery_txt.setText(WaitDelivery + "");
                        }
                        int WaitReceive = JSONUtil.getInt(orderCount, "WaitReceive");//待收货
                        if (WaitReceive == 0) {
                            WaitReceive_txt.setVisibility(View.GONE);
                        } else {
                            WaitReceive_txt.setVisibility(View.VISIBLE);
                            WaitReceive_txt.setText(WaitReceive + "");
                        }
                        int Completed = JSONUtil.getInt(orderCount, "Completed");//待评价
                        if (Completed == 0) {
                            Completed_txt.setVisibility(View.GONE);

                        } else {
                            Completed_txt.setVisibility(View.VISIBLE);
                            Completed_txt.setText(Completed + "");
                        }
                    }
                } catch (JSONException e1) {
                    //数据异常，不做操作
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    /**
     * Starts the order count request, then the user info request. The two run independently, and
     * each updates its own widgets whenever its response arrives, in either order.
     */
    public final void loadData() {
        getUserOrderCount();
        Api.getUserInfo(appContext, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                LogUtil.e("MeFragment", response);
                try {
                    JSONObject loginJson = new JSONObject(response);
                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                    // A non-normal code shows the server message and skips every update below.
                    if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Throws JSONException when UserInfo is missing; the catch drops the whole
                        // update.
                        JSONObject userJson = loginJson.getJSONObject("UserInfo");
                        // The response can arrive after the fragment has been detached; without an
                        // activity the widgets below cannot be looked up, so the update is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        TextView yueTxt = (TextView) getActivity().findViewById(R.id.yue_txt);
                        String userName = JSONUtil.getString(userJson, "Name");
                        // Registers the user's Name as the push alias with sequence number 1.
                        JPushInterface.setAlias(appContext, 1, userName);
                        TextView txt_jifen = (TextView) getActivity().findViewById(R.id.txt_jifen);
                        TextView LevelName_txt = (TextView) getActivity().findViewById(R.id.LevelName_txt);
                        phoneNo = JSONUtil.getString(userJson, "PhoneNo");
                        // The values stored in fields here are read later by onClick and passed as
                        // extras to the wallet, balance and points screens.
                        blance = JSONUtil.getMoney(userJson, "Balance");
                        // Example: if getMoney yields "12.50", the label reads "¥12.50".
                        yueTxt.setText("¥" + blance);
                        PreferentialAmount = JSONUtil.getMoney(userJson, "PreferentialAmount");
                        RegisterCouponCount = JSONUtil.getMoney(userJson, "RegisterCouponCount");
                        jifen = JSONUtil.getString(userJson, "JiFen");
                        txt_jifen.setText(jifen + "分");
                        LevelName_txt.setText(JSONUtil.getString(userJson, "LevelName"));
                        // LevelId is persisted in shared preferences under the key "LevelId".
                        SharedPreferencesUtil.put(AppApplication.getContext(), "LevelId", JSONUtil.getInt(userJson, "LevelId"));

                        // The icon URL must be cached before the task below starts, because
                        // doInBackground reads it back from CacheLoginUtil.
                        CacheLoginUtil.setUserIconUrl(JSONUtil.getString(userJson, "PicUrl"));
                        CacheLoginUtil.setBusinessId(JSONUtil.getString(userJson, "BusinessID"));
                        // Fetches the avatar again from the fresh PicUrl: doInBackground does the
                        // download and rounding off the main thread, and onPostExecute applies the
                        // result on the main thread.
                        new AsyncTask<Object, Object, Bitmap>() {

                            @Override
                            protected void onPostExecute(Bitmap result) {
                                // A null result keeps whatever image load had set.
                                if (result != null) {
                                    ImageView myImv = (ImageView) view.findViewById(R.id.myicon);
                                    myImv.setImageBitmap(result);
                                }
                            }

                            @Override
                            protected Bitmap doInBackground(Object... params) {
                                return ImageUtils.toRoundCorner(ImageUtils.getbitmap(CacheLoginUtil.getUserIconUrl()), 2);
                            }
                        }.execute();
                    }
                } catch (JSONException e1) {
                    //数据异常，不做操作
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    /**
     * Shows the title "我的", the left text and the settings icon in the header, and makes the
     * settings icon open SettingActivity.
     */
    public void initHeader() {
        TextView textView = (TextView) view.findViewById(R.id.title_txt);
        textView.setText("我的");
        textView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.left_txt).setVisibility(View.VISIBLE);
        ImageView settingImv = (ImageView) view.findViewById(R.id.setting_button_imv);
        settingImv.setVisibility(View.VISIBLE);
        settingImv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, SettingActivity.class);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Routes every listed clickable area to this fragment's onClick and caches certificationState.
     * It runs from onCreateView, which must happen before onResume or the visibility hint write to
     * certificationState.
     */
    public void setOnListener(View view) {
        certificationState = (TextView) view.findViewById(R.id.certificationState);
        view.findViewById(R.id.login_btn).setOnClickListener(this);//登录注册

        view.findViewById(R.id.look_history).setOnClickListener(this);//浏览历史
        view.findViewById(R.id.pending_payment).setOnClickListener(this);
        view.findViewById(R.id.pending_deliver).setOnClickListener(this);
        view.findViewById(R.id.pending_received).setOnClickListener(this);
        view.findViewById(R.id.pending_evaluation).setOnClickListener(this);
        view.findViewById(R.id.my_order).setOnClickListener(this);
        view.findViewById(R.id.my_collection).setOnClickListener(this);
        view.findViewById(R.id.my_address).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.txt_setting).setOnClickListener(this);
        view.findViewById(R.id.islogin_layout).setOnClickListener(this);
        view.findViewById(R.id.my_shouhou).setOnClickListener(this);
        view.findViewById(R.id.my_yue).setOnClickListener(this);
        view.findViewById(R.id.my_qianbao).setOnClickListener(this);
        view.findViewById(R.id.my_jifen).setOnClickListener(this);
        view.findViewById(R.id.company_certification).setOnClickListener(this);
        view.findViewById(R.id.rebate).setOnClickListener(this);//我的返利
        view.findViewById(R.id.purchaseOrder).setOnClickListener(this);//采购单
        view.findViewById(R.id.withdraw).setOnClickListener(this);//推广返利
        view.findViewById(R.id.recommend).setOnClickListener(this);//我的推荐
    }

    /**
     * Refreshes on every return to the fragment. When logged out, the status label is cleared and
     * the four order badges are hidden, so values from a previous session do not remain on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("MeFragment", "onResume:  setUserVisibleHint");
        load();
        if (CacheLoginUtil.isLogin()) {
            // checkVerifyState only updates the label; unlike reCheckVerifyState it never
            // navigates.
            checkVerifyState();
        } else {
            certificationState.setText("");
        }
        if (!CacheLoginUtil.isLogin()) {
            TextView waitPay_txt = (TextView) view.findViewById(R.id.WaitPay);
            waitPay_txt.setVisibility(View.GONE);
            TextView WaitDelivery_txt = (TextView) view.findViewById(R.id.WaitDelivery);
            WaitDelivery_txt.setVisibility(View.GONE);
            TextView WaitReceive_txt = (TextView) view.findViewById(R.id.WaitReceive);
            WaitReceive_txt.setVisibility(View.GONE);
            TextView Completed_txt = (TextView) view.findViewById(R.id.Completed);
            Completed_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the onResume refresh when the fragment becomes visible, for example in a pager. The
     * view null check is needed because the hint can arrive before onCreateView, when the
     * findViewById calls would have no tree to search.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            LogUtil.e("MeFragment", "setUserVisibleHint:  setUserVisibleHint");
            load();
            if (CacheLoginUtil.isLogin()) {
                checkVerifyState();
            } else {
                certificationState.setText("");
            }
            if (!CacheLoginUtil.isLogin()) {
                TextView waitPay_txt = (TextView) view.findViewById(R.id.WaitPay);
                waitPay_txt.setVisibility(View.GONE);
                TextView WaitDelivery_txt = (TextView) view.findViewById(R.id.WaitDelivery);
                WaitDelivery_txt.setVisibility(View.GONE);
                TextView WaitReceive_txt = (TextView) view.findViewById(R.id.WaitReceive);
                WaitReceive_txt.setVisibility(View.GONE);
                TextView Completed_txt = (TextView) view.findViewById(R.id.Completed);
                Completed_txt.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Clears the static reference only if it still points here, so a newer instance created in the
     * meantime keeps receiving broadcasts. It then detaches the cached view from its parent; any
     * exception, such as a null parent when the view is not attached, is printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
        try {
            if (view != null) {
                ViewGroup vp = (ViewGroup) view.getParent();
                vp.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches by view id. The login button, the profile block, the four order shortcuts,
     * my_order, my_yue, look_history and txt_setting open their screens directly. The remaining
     * entries check the login state first and open the login screen when no user is cached.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pending_payment: //待付款
            {
                Bundle bundle = new Bundle();
                // The order screen opened through showSimpleBack receives the shortcut's state
                // value under "order_state"; the four shortcuts differ only in that value.
                bundle.putInt("order_state", 1);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER, bundle);
            }
            break;
            case R.id.pending_deliver://待发货
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_state", 99);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER, bundle);
            }
            break;
            case R.id.login_btn://登录跳转
                toLogin();
                break;
            case R.id.islogin_layout://登录了，个人信息设置跳转
                SettingActivity.toActivity(getActivity());
                break;
            case R.id.my_collection://我的收藏
                if (CacheLoginUtil.isLogin()) {
                    toCollection();
                } else {
                    toLogin();
                }
                break;
            case R.id.my_order://我的订单
                // No bundle, so no "order_state" is passed.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER);
                break;
            case R.id.pending_received:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_state", 5);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER, bundle);
            }
            break;
            case R.id.pending_evaluation:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_state", 28);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER, bundle);
            }
            break;
            case R.id.my_qianbao://我的钱包
                if (CacheLoginUtil.isLogin()) {
                    Intent intent0 = new Intent();
                    intent0.setClass(activity, WodeqianbaoActiviy.class);
                    // These extras are the strings stored by loadData and are null if user info
                    // has not loaded yet.
                    intent0.putExtra("blance", blance);//余额
                    intent0.putExtra("PreferentialAmount", PreferentialAmount);//优惠券总额
                    intent0.putExtra("RegisterCouponCount", RegisterCouponCount);//注册优惠券总额
                    activity.startActivity(intent0);
                } else {
                    toLogin();
                }
                break;
            case R.id.my_yue://我的余额
                // Opened without a login check, passing the cached balance.
                Intent intent = new Intent(getActivity(), BlanceListActiviy.class);
                intent.putExtra("blance", blance);
                startActivity(intent);
                break;
            case R.id.my_jifen://我的积分
                if (CacheLoginUtil.isLogin()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, IntegralListActiviy.class);
                    intent1.putExtra("jifen", jifen);
                    activity.startActivity(intent1);
                } else {
                    toLogin();
                }
                break;
            case R.id.company_certification://企业认证
                if (CacheLoginUtil.isLogin()) {
                    LogUtil.e("meFragment", "auditing:  " + auditing);
                    // -1 issues a fresh request, which navigates itself once it gets an answer. 0
                    // opens the company info form with the phone number. 1, 2 and 3 open the
                    // status screen. Any other value does nothing.
                    switch (auditing) {
                        case -1://未网络请求成功
                            reCheckVerifyState();
                            break;
                        case 0://未认证
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone_no", phoneNo);
                            UIHelper.showSimpleBack(activity, SimpleBackPage.SUBMITED_COMPANY_INFO, bundle);
                        }
                        break;
                        case 1://待审核
                            toCertificationStateFragment();
                            break;
                        case 2://未通过
                            toCertificationStateFragment();
                            break;
                        case 3://已认证
                            toCertificationStateFragment();
                            break;
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.purchaseOrder://采购单
                if (CacheLoginUtil.isLogin()) {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PURCHASE_ORDER);
                } else {
                    toLogin();
                }
                break;
            case R.id.rebate://我的返利
                if (CacheLoginUtil.isLogin()) {
                    String targetUrl = "http://mshop.example/UserCenter/FanLi";
                    // The page is opened in ActiveWebActivity with a title and an empty imageUrl;
                    // the rebate, withdraw and recommend entries differ only in URL and title.
                    Intent intentRebate = new Intent(activity, ActiveWebActivity.class);
                    intentRebate.putExtra("weburl", targetUrl);
                    intentRebate.putExtra("title", "我的返利");
                    intentRebate.putExtra("imageUrl", "");
                    startActivity(intentRebate);
                } else {
                    toLogin();
                }
                break;
            case R.id.withdraw://推广返利
                if (CacheLoginUtil.isLogin()) {
                    String targetUrl = "http://mshop.example/UserCenter/WithdrawPromoters";
                    Intent withdrawIntent = new Intent(activity, ActiveWebActivity.class);
                    withdrawIntent.putExtra("weburl", targetUrl);
                    withdrawIntent.putExtra("title", "推广返利");
                    withdrawIntent.putExtra("imageUrl", "");
                    startActivity(withdrawIntent);
                } else {
                    toLogin();
                }
                break;
            case R.id.recommend://我的推荐
                if (CacheLoginUtil.isLogin()) {
                    String targetUrl = "http://mshop.example/UserCenter/MyRecommend";
                    Intent recommendIntent = new Intent(activity, ActiveWebActivity.class);
                    // Only this web entry also passes "source", set to the same string resource as
                    // the title.
                    recommendIntent.putExtra("source", getString(R.string.my_recommend));
                    recommendIntent.putExtra("weburl", targetUrl);
                    recommendIntent.putExtra("title", getString(R.string.my_recommend));
                    recommendIntent.putExtra("imageUrl", "");
                    startActivity(recommendIntent);
                } else {
                    toLogin();
                }
                break;
            case R.id.my_shouhou:
                if (CacheLoginUtil.isLogin()) {
                    toCustomer();
                } else {
                    toLogin();
                }
                break;
            case R.id.my_address:
                if (CacheLoginUtil.isLogin()) {
                    toAddressList();
                } else {
                    toLogin();
                }
                break;
            case R.id.feedback:
                if (CacheLoginUtil.isLogin()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, FeedbackActivity.class);

                    // The id of the feedback agent's default conversation is passed to
                    // FeedbackActivity as "conversation_id".
                    FeedbackAgent fba = new FeedbackAgent(getActivity());
                    String conversation_id = fba.getDefaultConversation().getId();
                    intent1.putExtra("conversation_id", conversation_id);
                    activity.startActivity(intent1);
                } else {
                    toLogin();
                }
                break;
            case R.id.look_history://浏览历史
                toHistory();
                break;
            case R.id.txt_setting://系统设置
                SettingActivity.toActivity(getActivity());
                break;

        }
    }


    /**
     * Sends the same request as checkVerifyState but also navigates on success: states 1 to 3 open
     * the status screen and a missing record opens the company info form. onClick calls it when
     * the earlier check ended with -1. The chain is composed with RxScheduler.io_main and the base
     * fragment's bindToLifecycle.
     */
    private void reCheckVerifyState() {
        String userId;
        // A null or empty cached user id is sent as "0".
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        ServiceFactory.getInstance().checkCertificationState(userId)
                .compose(RxScheduler.<HttpResult2<VerifyInfo>>io_main())
                .compose(this.<HttpResult2<VerifyInfo>>bindToLifecycle())
                .subscribe(new ResourceSubscriber<HttpResult2<VerifyInfo>>() {


                    @Override
                    public void onNext(HttpResult2<VerifyInfo> verifyInfoHttpResult) {
                        // A true status with data means a record exists. A false status or null
                        // data, while the user is still logged in, is treated as having no record.
                        if (verifyInfoHttpResult.isStatus() && verifyInfoHttpResult.getData() != null) {
                            //网络正常且已经做过认证了
                            auditing = verifyInfoHttpResult.getData().getAuditing();
                            // The state is stored in the field and also under "auditing" in shared
                            // preferences.
                            SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                            // Values other than 1 to 3 update the field and the preference but
                            // leave the label unchanged and do not navigate.
                            switch (auditing) {
                                case 1:
                                    certificationState.setText("待审核");
                                    certificationState.setTextColor(Color.parseColor("#ff7f29"));
                                    toCertificationStateFragment();
                                    break;
                                case 2:
                                    certificationState.setText("未通过");
                                    certificationState.setTextColor(Color.parseColor("#ff2929"));
                                    toCertificationStateFragment();
                                    break;
                                case 3:
                                    certificationState.setText("已认证");
                                    certificationState.setTextColor(Color.parseColor("#4b92ff"));
                                    toCertificationStateFragment();
                                    break;
                            }
                        } else if (CacheLoginUtil.isLogin()) /*没有认证的企业信息*/ {
                            //网络也是正常的，直接进入填写企业信息界面
                            auditing = 0;
                            SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                            certificationState.setText("未认证");
                            certificationState.setTextColor(Color.parseColor("#999999"));
                            Bundle bundle = new Bundle();
                            bundle.putString("phone_no", phoneNo);
                            UIHelper.showSimpleBack(activity, SimpleBackPage.SUBMITED_COMPANY_INFO, bundle);
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        //网络异常请重试
                        auditing = -1;
                        // Setting -1 makes the next tap on company certification retry through
                        // this method.
                        SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                        certificationState.setText("");
                        ToastUtil.showToast("认证状态获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Passes the current auditing value as "verify_state" to the VERIFY_STATE page, so callers
     * must set auditing before calling it.
     */
    private void toCertificationStateFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("verify_state", auditing);
        UIHelper.showSimpleBack(activity, SimpleBackPage.VERIFY_STATE, bundle);
    }


    /**
     * Label-only variant called from onResume and setUserVisibleHint; it shares its request, user
     * id fallback and preference writes with reCheckVerifyState.
     */
    private void checkVerifyState() {
        String userId;
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        ServiceFactory.getInstance().checkCertificationState(userId)
                .compose(RxScheduler.<HttpResult2<VerifyInfo>>io_main())
                .compose(this.<HttpResult2<VerifyInfo>>bindToLifecycle())
                .subscribe(new ResourceSubscriber<HttpResult2<VerifyInfo>>() {


                    @Override
                    public void onNext(HttpResult2<VerifyInfo> verifyInfoHttpResult) {
                        // Same decision as in reCheckVerifyState: a record's state is shown with
                        // its own text and colour.
                        if (verifyInfoHttpResult.isStatus() && verifyInfoHttpResult.getData() != null) {
                            //网络正常且已经做过认证了
                            auditing = verifyInfoHttpResult.getData().getAuditing();
                            SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                            switch (auditing) {
                                case 1:
                                    certificationState.setText("待审核");
                                    certificationState.setTextColor(Color.parseColor("#ff7f29"));
                                    break;
                                case 2:
                                    certificationState.setText("未通过");
                                    certificationState.setTextColor(Color.parseColor("#ff2929"));
                                    break;
                                case 3:
                                    certificationState.setText("已认证");
                                    certificationState.setTextColor(Color.parseColor("#4b92ff"));
                                    break;
                            }
                        } else if (CacheLoginUtil.isLogin()) /*没有认证的企业信息*/ {
                            // Same no-record fallback as reCheckVerifyState, but without opening
                            // the company info form.
                            auditing = 0;
                            SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                            certificationState.setText("未认证");
                            certificationState.setTextColor(Color.parseColor("#999999"));
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        //网络异常请重试
                        auditing = -1;
                        // The label is cleared and a toast reports the failure; the stored -1 is
                        // what sends the next certification tap to reCheckVerifyState.
                        SharedPreferencesUtil.put(AppApplication.getContext(), "auditing", auditing);
                        certificationState.setText("");
                        ToastUtil.showToast("认证状态获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点击地址管理跳入
     */
    public final void toAddressList() {
        // Opens the address list without a login check of its own; onClick checks the login state
        // before calling it.
        Intent intent = new Intent(activity, AddressActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 点击我的收藏跳入
     */
    public final void toCollection() {
        // Like toAddressList, the login check happens in onClick.
        Intent intent = new Intent(activity, CollectionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 点击我的订单跳入
     */
    public final void toPendingPayment(String orderTypeid, String orderTypeName) {
        // Login-gated: passes the type id and name as extras to MyOrderActivtiy, otherwise opens
        // the login screen.
        if (CacheLoginUtil.isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("orderTypeid", orderTypeid);
            intent.putExtra("orderTypeName", orderTypeName);
            intent.setClass(activity, MyOrderActivtiy.class);

            activity.startActivity(intent);
        } else {
            toLogin();
        }
    }

    /**
     * 跳入历史
     */
    public final void toHistory() {
        // Opens browsing history, with no login check on any path.
        Intent intent = new Intent();
        intent.setClass(activity, LookHistoryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 优惠券跳转
     */
    public final void toCoupon(int couponType) {
        // Without a cached login it opens the login screen and returns early, so the coupon screen
        // is never started for a logged-out user.
        if (!CacheLoginUtil.isLogin()) {
            toLogin();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, NewCouponsActivtiy.class);
        intent.putExtra("couponType", couponType);
        activity.startActivity(intent);

    }

    /**
     * 跳转登陆
     */
    public final void toLogin() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        // Started from the hosting activity with request code LOGIN, so the result is delivered to
        // that activity's onActivityResult.
        activity.startActivityForResult(intent, LOGIN);
    }

    /**
     * 跳转售后服务页面
     */
    public final void toCustomer() {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerActivtiy.class);
        activity.startActivity(intent);
    }

    /**
     * Only delegates to super; the page is refreshed through onResume or the login broadcast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters the receiver registered in onCreateView, keeping the two paired across view
     * recreation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoginBroadcastReceiver.unRegister(activity);
    }


    /**
     * Holds one static receiver instance whose action is the class's full name. sendReceiver
     * broadcasts that action, and onReceive reloads whichever MeFragment instance the static field
     * holds.
     */
    public static class LoginBroadcastReceiver extends BroadcastReceiver {
        /**
         * Null means no receiver is registered; register and unRegister use it as that flag.
         */
        static LoginBroadcastReceiver loginBroadcastReceiver;

        public static void sendReceiver(Activity activity) {
            // The action string matches the IntentFilter built in register, so only this receiver
            // handles it.
            activity.sendBroadcast(new Intent(LoginBroadcastReceiver.class.getName()));
        }

        public static void register(Activity activity) {
            // Prevents registering a second receiver while one is already registered.
            if (loginBroadcastReceiver == null) {
                loginBroadcastReceiver = new LoginBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter(LoginBroadcastReceiver.class.getName());
                activity.registerReceiver(loginBroadcastReceiver, intentFilter);
            }
        }

        /**
         * unregisterReceiver throws IllegalArgumentException when the receiver is not registered
         * with that context; the exception is swallowed, and in that case the static reference
         * stays set.
         */
        public static void unRegister(Activity activity) {
            if (loginBroadcastReceiver != null) {
                try {
                    activity.unregisterReceiver(loginBroadcastReceiver);
                    loginBroadcastReceiver = null;
                } catch (IllegalArgumentException e) {
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // After onDestroy has cleared fragment the broadcast is ignored; receivers registered
            // this way run onReceive on the main thread, so load can touch the views directly.
            if (fragment != null) {
                fragment.load();
            }
        }

    }


}
