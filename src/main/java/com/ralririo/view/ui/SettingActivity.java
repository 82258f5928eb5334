/*
 * Builds the settings screen: it wires rows for clearing the cache, showing about and terms pages,
 * checking for updates, calling the hotline, changing the password and logging out. onCreate binds
 * all views through initView, setListener and initHeader before it requests the hotline number,
 * because the request callback writes into txt_phone. Cache size is read and cleared on AsyncTask
 * background threads, and the result is shown in cache_size. The push-notification flag lives in
 * CacheDataUtil, and news_txt visibility mirrors it. Logout clears the stored login, finishes the
 * screen and sends a broadcast through MeFragment.LoginBroadcastReceiver.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.UpdateAppUtil;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.widget.CommonDialog;
import com.ralririo.view.widget.CommonDialog.CommonDialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity implements OnClickListener {

	/** 清除缓存 */
	private LinearLayout clear_cache;

	/** 关于信息 */
	private LinearLayout about;

	/**
	 * Row around the hotline; its click is forwarded to txt_phone so both open the same call
	 * dialog.
	 */
	private LinearLayout call_phone_lay;

	/** 当前缓存大小 */
	private TextView cache_size;

	/** 当前程序版本 */
	private TextView version_name;

	/** 消息通知 */
	private LinearLayout news_llayout;
	/**
	 * Visible only while push notifications are enabled, so it serves as the on/off indicator for
	 * the news row.
	 */
	private TextView news_txt;

	/** 服务条款 */
	private TextView service_terms;

	/** 在线客服帮助 */
	private TextView help_txt;

	/** 客服热线 */
	private TextView txt_phone;

	/**
	 * Kept as a field so that loginout can dismiss an earlier dialog before it creates a new one.
	 */
	private LoadingDailog loadingDailog;

	/**
	 * Starts this screen from any activity with a plain explicit intent and no extras.
	 */
	public static void toActivity(Activity activity) {
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageTitle = "设置";
		setContentView(R.layout.setting);

		// initView must run first: it assigns txt_phone and cache_size, which the config callback
		// and setCacheSize write to later.
		initView();
		setListener();
		initHeader();

		// Asks for the single config key "customer_400", and the callback scans the returned
		// GlobalConfig array for an entry whose KeyName matches. If the request fails, the code is
		// non-zero or no entry matches, txt_phone keeps its layout text.
		Api.GlobalConfig("customer_400", appContext, (result) -> {
            try {
                JSONObject json = new JSONObject(result);
                HttpApiHeader apiHeader = HttpApiHeader
                        .parseObject(json);
                // A code of 0 is treated as success; any other code skips the update silently.
                if (apiHeader.getCode().intValue() == 0) {
                    JSONArray array = JSONUtil.getJSONArray(json,
                            "GlobalConfig");

                    JSONObject info = null;

                    // A response without a GlobalConfig array leaves the hotline unchanged instead
                    // of throwing.
                    if (null != array) {
                        for (int i = 0; i < array.length(); i++) {
                            info = array.getJSONObject(i);
                            String key = JSONUtil.getString(info, "KeyName");
                            if ("customer_400".equals(key)) {
                                String value = JSONUtil.getString(
                                        info, "Value");
                                txt_phone.setText(value);
                            }

                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

        });

		// The change-password row is wired here rather than in initView, so it has a listener only
		// after onCreate has run in full.
		findViewById(R.id.ll_change_password).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, ChangPasswordActiviy.class));
			}
		});
	}

	public void initHeader() {
		TextView title_txt = (TextView) findViewById(R.id.title_txt);
		title_txt.setText("设置");
		title_txt.setVisibility(View.VISIBLE);
		ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
		back_imv.setVisibility(View.VISIBLE);
		back_imv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void initView() {
		// The logout button is shown only when a login exists, so loginout is reachable only in
		// that state.
		if (CacheLoginUtil.isLogin()) {
			findViewById(R.id.loginout_btn).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.loginout_btn).setVisibility(View.GONE);
		}
		findViewById(R.id.help_txt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, HelperActiviy.class));
			}
		});

		clear_cache = (LinearLayout) this.findViewById(R.id.clear_cache);
		about = (LinearLayout) this.findViewById(R.id.about);

		cache_size = (TextView) this.findViewById(R.id.cache_size);
		version_name = (TextView) this.findViewById(R.id.version_name);

		txt_phone = (TextView) this.findViewById(R.id.txt_phone);
		call_phone_lay = (LinearLayout) findViewById(R.id.call_phone_lay);

		// Called after cache_size is bound, because the task's onPostExecute writes to it.
		setCacheSize();

		clear_cache.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearCache();
			}
		});

		// Prefixes the version name with "V", for example 2.3.1 becomes V2.3.1.
		version_name.setText("V" + appContext.getAppVersionName());
		about.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, AboutActiviy.class));
			}
		});

		news_llayout = (LinearLayout) this.findViewById(R.id.news_llayout);
		// The news row and service terms are routed to this activity's own onClick switch, unlike
		// the other rows, which use anonymous listeners.
		news_llayout.setOnClickListener(this);
		news_txt = (TextView) this.findViewById(R.id.news_txt);
		if (CacheDataUtil.getIsPush(AppContext.getAppContext())) {
			news_txt.setVisibility(View.VISIBLE);
		} else {
			news_txt.setVisibility(View.GONE);
		}

		service_terms = (TextView) this.findViewById(R.id.service_terms);
		service_terms.setOnClickListener(this);

		findViewById(R.id.check_update).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new UpdateAppUtil(appContext, false, SettingActivity.this).checkUpdate();
			}
		});

		call_phone_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replays the click on txt_phone so the row and the number open the same dialog.
				txt_phone.performClick();
			}
		});
		txt_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog reads txt_phone at click time, so it shows the hotline fetched by the
				// config request if that request has already completed.
				CommonDialog dialog = new CommonDialog(SettingActivity.this,R.layout.call_phone_dialog,new CommonDialogInterface() {
					@Override
					public void init(CommonDialog commonDialog) {
						TextView text_content = (TextView) commonDialog.findViewById(R.id.text_content);
						Button cancel = (Button) commonDialog.findViewById(R.id.btn_cancel);
						Button enter = (Button) commonDialog.findViewById(R.id.btn_enter);
						text_content.setText(txt_phone.getText().toString());
						enter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// ACTION_CALL dials straight away instead of opening the dialer,
								// which requires the CALL_PHONE permission.
								Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ txt_phone.getText().toString()));
								startActivity(intent);
							}
						});
						cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								commonDialog.dismiss();
							}
						});
					}
				});
				dialog.show();
			}
		});

	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		// Asks for confirmation first; only the button labelled 确定 starts the clearing task.
		new AlertDialog.Builder(this).setTitle("提示").setMessage("是否清除缓存?")
				.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing runs on a background thread; when it finishes, the size label
						// is blanked rather than set from the returned size.
						new AsyncTask<Object, Object, Long>() {
							@Override
							protected void onPostExecute(Long aLong) {
								cache_size.setText("");
							}

							@Override
							protected Long doInBackground(Object... params) {
								appContext.clearCache();
								return appContext.getCachSize();
							}
						}.execute();
					}
				}).setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/*
	 * 设置本地缓存大小
	 */
	public void setCacheSize() {
		// The size is computed off the UI thread, and onPostExecute appends "M", for example a
		// result of 12 is shown as 12M.
		new AsyncTask<Object, Object, Long>() {
			@Override
			protected void onPostExecute(Long aLong) {
				cache_size.setText(aLong + "M");
			}

			@Override
			protected Long doInBackground(Object... params) {
				return appContext.getCachSize();
			}
		}.execute();
	}

	public void setListener() {
		findViewById(R.id.loginout_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginout_btn: // 退出
			loginout();
			break;
		case R.id.news_llayout: // 消息通知
			// Reads the stored flag and then flips both the label and the stored value together,
			// so the indicator always reflects what was saved.
			if (CacheDataUtil.getIsPush(AppContext.getAppContext())) {
				news_txt.setVisibility(View.GONE);
				CacheDataUtil.setIsPush(appContext, false);
			} else {
				news_txt.setVisibility(View.VISIBLE);
				CacheDataUtil.setIsPush(appContext, true);
			}
			break;
		case R.id.service_terms: // 服务条款
			startActivity(new Intent(SettingActivity.this, ProtocolActiviy.class));
			break;
		default:
			break;
		}
	}

	// 退出登录
	public void loginout() {
		// Dismisses any dialog still showing before the field is overwritten, so the old dialog is
		// not left orphaned on screen.
		if(loadingDailog != null && loadingDailog.isShowing()) {
			loadingDailog.dismiss();
		}

		loadingDailog = LoadingDailog.createLoadingDialog(this, "注销中");
		loadingDailog.show();

		// loginOut runs synchronously, so the loading dialog is dismissed right after it returns.
		CacheLoginUtil.loginOut();

		loadingDailog.dismiss();

		finish();

		// The broadcast is sent after finish so that other screens listening for login changes can
		// refresh their state.
		MeFragment.LoginBroadcastReceiver.sendReceiver(this);
	}

}
