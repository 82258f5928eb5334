/*
 * Handles JPush broadcasts. onReceive logs the intent with its extras expanded by printBundle,
 * then branches on the action string. Registration, custom message, notification arrival,
 * rich-push callback and connection changes are only logged. When a notification is opened, its
 * EXTRA JSON is parsed into a ReceiveBean, and toTargetPage routes by page name: it either brings
 * MainActivity forward and picks a tab, or opens a page through UIHelper with the bean's param in
 * a Bundle.
 */
package com.ralririo.mvp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ReceiveBean;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.JsonUtil;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";
	 /**
	  * Set only in the businessChecked case and read by toCertificationStateFragment, so it must
	  * be assigned before that helper runs.
	  */
	 private int auditing;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, such as a null page name or bad payload, is caught below and logged, so
		// the receiver never throws.
		try {
			Bundle bundle = intent.getExtras();
			// printBundle runs first. A null extras bundle fails at its keySet call, so no branch
			// below runs and the catch logs the failure.
			LogUtil.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				
				// The registration id is only logged, not stored.
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				LogUtil.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
				
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				LogUtil.e(TAG, "[MyReceiver] 用户点击打开了通知");
				String valueJson = bundle.getString("cn.jpush.android.EXTRA");
				LogUtil.e(TAG, "*****valueJson*****" + valueJson);
				ReceiveBean receiveBean = JsonUtil.parseJsonToBean(valueJson, ReceiveBean.class);
				toTargetPage(context, receiveBean);
				
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				LogUtil.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
				
			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtil.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				LogUtil.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			LogUtil.e(TAG, "[MyReceiver] onReceive failed: " + e);
			
		}

	}
	
	private void toTargetPage(Context context, ReceiveBean receiveBean) {
		// Routes by page name. userCenter and type bring MainActivity forward and pick tab 4 or 1.
		// brand, productInfo and orderInfo open a back page with the param under brand_id, pid or
		// order_code. place and unknown names do nothing.
		switch (receiveBean.getPagename()) {
            case "userCenter": //个人中心页面
                startMainActivity(context);
                // The tab is chosen by a static call right after the start request, without
                // waiting for the activity to appear.
                MainActivity.setCurrentItem(4, false);
                break;
            case "brand": //品牌搜索
                Bundle brandBundle = new Bundle();
                brandBundle.putString("brand_id", receiveBean.getParam());
                UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.SEARCH, brandBundle);
                break;
            case "productInfo"://商品详情
                Bundle bundle = new Bundle();
                bundle.putString("pid", receiveBean.getParam());
                UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.PRODUCT_DETAIL, bundle);
                break;
            case "orderInfo": //订单页面
                Bundle orderInfoBundle = new Bundle();
                orderInfoBundle.putString("order_code", receiveBean.getParam());
                UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.ORDER_DETAIL, orderInfoBundle);
                break;
            case "type":
                startMainActivity(context);
                MainActivity.setCurrentItem(1, false);
                break;
            case "businessChecked"://商家审核
                // Reads the stored audit state, which is -1 when none is saved. For example, 2
                // goes to the verify-state page with verify_state = 2, 0 goes to the submitted
                // company info page, and -1 goes to MainActivity. Any other value does nothing.
                auditing = SharedPreferencesUtil.get(AppApplication.getContext(), "auditing", -1);
                if (auditing == 0) {
                    UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.SUBMITED_COMPANY_INFO);
                } else if (auditing == 1) {
                    toCertificationStateFragment(context);
                } else if (auditing == 2) {
                    toCertificationStateFragment(context);
                } else if (auditing == 3) {
                    toCertificationStateFragment(context);
                } else if (auditing == -1) {
                    startMainActivity(context);
                }
                break;
            case "place":
            default:
                break;
        }
	}

    /**
     * This reuses the auditing value just read, and it launches from the receiver's context.
     */
    private void toCertificationStateFragment(Context context) {
        Bundle bundle = new Bundle();
        // Carries the state that the businessChecked case just stored in the field, which is 1, 2
        // or 3.
        bundle.putInt("verify_state",auditing);
        UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.VERIFY_STATE,bundle);
    }

    private void startMainActivity(Context context) {
		Intent i = new Intent(context, MainActivity.class);  //自定义打开的界面

        // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP finishes
        // any activities above an existing MainActivity in the task, so it comes to the front.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and connection flag are stored as int and boolean, so getString
			// would not show them. Each is read with its own getter.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing EXTRA is logged and skipped instead of parsed.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtil.e(TAG, "This message has no Extra data");
					continue;
				}
				
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					// Each JSON field becomes its own line. For example, {"k":"v"} appends
					// key:cn.jpush.android.EXTRA, value: [k - v].
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON only skips this key, and the rest of the bundle is still
					// printed.
					LogUtil.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
