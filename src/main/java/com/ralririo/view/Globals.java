/*
 * Process-wide static state and helpers: screen and app values, a shared toast, and two task
 * queues. The static initializer starts one background HandlerThread named Global and also binds a
 * handler to the main looper. The postDelay methods target the background queue, the post2UI
 * methods target the main thread, and removeTask clears a runnable from both. isfast throttles
 * repeated actions using one shared timestamp.
 */
package com.ralririo.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.Toast;

@SuppressWarnings("rawtypes")
public class Globals {

	private static Toast mToast;

	public static String APP_NAME = "";
	public static String SIGN_KEY = "YOUR_SIGN_KEY";
	public static String CHANNEL = "";
	public static int CART_NUM = 0;
	public static String SERVER_MODE = "00";
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int densityDpi = 0;
	public static float density = 0;
	public static long firstTime = 0;
	
	private static HandlerThread mThread;
	private static Looper mLooper;
	private static Handler mHandler;
	private static Handler uiHandler;
	static {
		mThread = new HandlerThread("Global");
		mThread.start();
		mLooper = mThread.getLooper();
		mHandler = new Handler(mLooper);
		uiHandler = new Handler(Looper.getMainLooper());
		
		APP_NAME = "示例商城";
	}
	
	/**
	 * getContext returns this field as is, so it stays null until some caller assigns it.
	 */
	public static Context mContext;
	

	private Globals() {
		
	}

	/**
	 * @return Context
	 */
	public static final Context getContext() {
		return mContext;
	}

	/**
	 * Despite its name, this overload posts with no delay, and the runnable runs as soon as the
	 * background thread is free.
	 */
	public static final void postDelay(Runnable r) {
		mHandler.post(r);
	}

	/**
	 * 
	 * @param r
	 * @param mi 延迟毫秒数
	 */
	public static final void postDelay(Runnable r, long mi) {
		mHandler.postDelayed(r, mi);
	}

	/**
	 * A null runnable is ignored. Otherwise it is removed from both the background queue and the
	 * main-thread queue, so callers need not track which queue they used.
	 */
	public static final void removeTask(Runnable r) {
		if (r != null) {
			mHandler.removeCallbacks(r);
			uiHandler.removeCallbacks(r);
		}
	}

	/**
	 * @return String
	 */
	public static final String getQUA() {
		// Always returns an empty string.
		String qua = "";
		return qua;
	}

	// 发消息到主线程
	public static final void post2UI(Runnable r) {
		uiHandler.post(r);
	}

	public static final void post2UIDelay(Runnable r, long mi) {
		uiHandler.postDelayed(r, mi);
	}

	/**
	 * Removes all pending background tasks and stops the background thread.
	 */
	public static void releaseAll(){
		// Drops all pending background tasks and then quits the looper. After this, posts to the
		// background handler no longer run, and the thread is never restarted.
		mHandler.removeCallbacksAndMessages(null);  
		mThread.quit();
	
	}
	
	/**
	 * Returns true when this call comes within interval ms of the previous one, and it always
	 * records now as the new previous time. For an interval of 500: the first call at t=1000
	 * returns false, a call at t=1300 (gap 300) returns true, and a call at t=2000 (gap 700)
	 * returns false. A steady stream of calls spaced under the interval keeps returning true.
	 * firstTime is shared by every caller.
	 */
	public static Boolean isfast(int interval){
		 long secondTime = System.currentTimeMillis();   
		 long value = 0;
		 Boolean isfast = false;
		 if (firstTime == 0) {
			 firstTime = secondTime;
		 }else{
			 value = secondTime - firstTime;
			 if (value > interval) {
				firstTime = secondTime;
				isfast = false;
			 }else{
				firstTime = secondTime;
				isfast = true;
			 }
		 }
		return isfast;
	 }
	/**
	 * 显示Toast
	 */
	public static final void toast(String msg) {
		// Cancelling the previous toast makes rapid calls replace the message instead of queuing
		// one toast after another.
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(AppContext.getAppContext(),msg, Toast.LENGTH_SHORT);
		mToast.show();
	}
}
