/*
 * Shows short toasts for plain messages and for fixed error strings from resources. Each method
 * builds and shows a new Toast, and the error helpers choose between a resource text and a
 * caller-supplied one.
 */
package com.ralririo.view.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;

/**
 * 信息提示工具类
 * 
 */
public class ToastUtil {
	
	
	/***
	 * 显示用户信息
	 * @param context
	 * @param resId
	 */
	public final static void showMessage(Context context,int resId) { 
	     // resId must name a string resource, otherwise Toast.makeText throws
	     // Resources.NotFoundException.
	     Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
	     toast.show();
	  } 
	/***
	 * 显示用户信息
	 * @param context
	 * @param m  显示的信息
	 */
	public final static void showMessage(Context context,String m) { 
	     Toast toast = Toast.makeText(context, m, Toast.LENGTH_SHORT);
	      toast.show();
	  } 
	/***
	 * 网络异常提示
	 * @param context
	 * @param volleyError
	 */
	public final static void showNetWorkError(Context context,VolleyError volleyError) {
		// Toasts only when an error is given and it has no HTTP response or a status other than
		// 200; a null error shows nothing.
		if(volleyError != null && (volleyError.networkResponse == null || volleyError.networkResponse.statusCode != 200)){
			Toast toast = Toast.makeText(context, R.string.net_work_error, Toast.LENGTH_SHORT);
		      toast.show();
		}
	} 
	  
	  /***
	   * 加载错误的信息提示
	   * @param context
	   */
	  public final static void shwoLoadingError(Context context) {
		  Toast toast = Toast.makeText(context, R.string.loading_error, Toast.LENGTH_SHORT);
	      toast.show();
	  } 
	  /***
	   * 支付失败的提示信息
	   * @param context
	   * @param msg
	   */
	  public final static void showPayError(Context context,String msg) {
		  // A null or empty message falls back to the pay_error resource text.
		  if(TextUtils.isEmpty(msg)){
			  Toast toast = Toast.makeText(context, R.string.pay_error, Toast.LENGTH_SHORT);
		      toast.show();
		  }
		  else{
			  Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		      toast.show();
		  }
	  } 
	  
	  /**
	   * 数据重复提交
	   * @param context
	   */
	  public final static void showReSubmit(Context context) {
		  Toast toast = Toast.makeText(context, R.string.submit_error, Toast.LENGTH_SHORT);
	      toast.show();
	  } 

}
