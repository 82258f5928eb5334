/*
 * Sends signed API requests and downloads images. _MakeUrl adds six common device and platform
 * parameters to the caller's HttpApiParams, signs the result with _MakeSign, and builds a GET URL.
 * That URL is then sent through one of three paths: a queued request with listener callbacks, an
 * Apache HttpClient call with retries used by httGet, or HttpURLConnection in _http. The two image
 * methods fetch a bitmap from a plain path with their own connection setup. All failures reach
 * callers as AppException with type TYPE_NETWORK.
 */
package com.ralririo.view.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.brisarex.http.DefaultRetryPolicy;
import cn.brisarex.http.Response;
import cn.brisarex.http.toolbox.StringRequest;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppException;
import com.ralririo.view.Globals;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.TreeSet;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpApiClient  {

	/**
	 * Connect timeout in milliseconds, used only by the HttpURLConnection paths.
	 */
	private final static int TIME_OUT = 5000;

	private final static String GET = "GET";
	private final static String POST = "POST";
	//连接错误时重试次数
	private static final int RETRY_TIME = 3;

	public static final String siteType = "2";

	/**
	 * http get请求，返回标准化后的JSON字符串
	 * @throws AppException 
	 */
	public static String httGet(AppContext appContext,String host,
			String interfaceName, HttpApiParams params) throws AppException {
		String json =  _httpClientGet(appContext,host,GET,interfaceName, params);
		return JSONUtil.convertStandardJSONString(json);
	}


	/**
	 * 添加公共参数并拼接带签名的请求URL
	 * @param host
	 * @param interfaceName
	 * @param params
	 * @return String
	 */
	private static String _MakeUrl(AppContext appContext,String host, String interfaceName,
			HttpApiParams params) {
		 // Mutates params. The sign is computed before "sign" is added, so it does not cover
		 // itself. Reusing the same params object for a second URL would feed the earlier sign
		 // value into the new signature.
		 DisplayMetrics dm = appContext.getScreenSize();
		 String url = interfaceName;
		 params.addParams("version", "3");
		 params.addParams("plat", 1);
		 params.addParams("charset", "utf-8");
		 params.addParams("sitetype",siteType);
         params.addParams("mobileversion", Build.VERSION.SDK_INT+"");
		 params.addParams("mobilesize", dm.widthPixels+"_"+dm.heightPixels+"_dpi_"+dm.densityDpi+"_"+dm.density);
		
		// Only the interface name and parameters are signed, not the host.
		String sign = _MakeSign(url, params);
		// params.toString() still lacks "sign" at this point, so sign appears once in the URL,
		// ahead of the other parameters.
		url = "http://" + host + "/" + interfaceName + "?sign=" +sign+"&"+ params.toString();
		params.addParams("sign",sign);
		// Logs the full signed URL at error level on every request.
		LogUtil.e(HttpApiClient.class.getName(),url);
		return url;
	}


	/**
	 * Builds the signed URL and queues a GET request on appContext. The body or the error is
	 * delivered later through the listeners, and nothing is thrown from here.
	 */
	public final static void getVolleyJsonRequest(AppContext appContext,String host,
			String interfaceName, HttpApiParams params,Response.Listener<String> listener,
			Response.ErrorListener errorListener){
		String url = _MakeUrl(appContext,host,interfaceName, params);
		// 0: GET
		StringRequest stringRequest = new StringRequest(0, url,
				listener, errorListener);
		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(60000, 0, 1.0f);
		stringRequest.setRetryPolicy(defaultRetryPolicy);
		appContext.addRequest(stringRequest);
	}

	/**
	 * 签名 = md5(小写接口名 + 按键排序的非空参数 + SIGN_KEY) + 两位随机数 + 平台标识
	 * @param interfaceName
	 * @param params
	 * @return String
	 */
	private static String _MakeSign(String interfaceName, HttpApiParams params) {
		 // Worked example for interface "Goods" with charset=utf-8, plat=1, version=3 and one
		 // empty value. The input is "goods" + "charsetutf-8" + "plat1" + "version3" + SIGN_KEY;
		 // the empty value is skipped because TextUtils.isEmpty covers both null and "". The
		 // result is the lowercased MD5 of that input, then two random digits, then "3". TreeSet
		 // already yields keys in ascending order, and Arrays.sort keeps that same order.
		 TreeSet<String> sortedSet = new TreeSet<String>(params.getParams().keySet());  
	     Object[] arrays = sortedSet.toArray();
         Arrays.sort(arrays);
         StringBuffer strBuffer = new StringBuffer();
         for (Object key: arrays) {
        	 String keyStr = (String)key;
        	 String value = params.getParamsValue(keyStr);
        	 if(!TextUtils.isEmpty(value)){
        		  strBuffer.append(keyStr + value);
        	 }
         }
        // Math.random()*100 truncates to 0..99; values below 10 are zero-padded (7 becomes "07"),
        // so the suffix is always three characters.
        int i  = (int)(Math.random()*100);
        String ii = "";
        if(i < 10){
        	ii = "0"+i;
        }else{
        	ii = "" + i;
        }
 		String platflag = "3";
 		String newSign1 = "";
 		String key1 = "";
 		String newSign = "";
 		newSign1 = interfaceName.toLowerCase() + strBuffer.toString() + Globals.SIGN_KEY;
 		key1 = StringUtils.toMd5(newSign1).toLowerCase();
 		newSign = key1+ii+platflag;
		return newSign;
	}

	/**
	 * The URL is built once before the loop, so every retry resends the same signed request. Each
	 * IOException is counted, followed by a one-second pause and another attempt. The third
	 * failure throws AppException with code 0 and the IOException as its cause.
	 */
	private static String _httpClientGet(AppContext appContext,String host,String method,
			String interfaceName, HttpApiParams params) throws AppException {
		String result = null;
		int time = 0;
		HttpGet httpRequest = new HttpGet(_MakeUrl(appContext, host, interfaceName, params));
	    httpRequest.addHeader("User-Agent", System.getProperty("http.agent") + " exampleapp");
	    HttpClient client = new DefaultHttpClient();  
		try {
		do {
			BufferedReader buReader = null;
			try {  
				HttpResponse httpResponse =  client.execute(httpRequest);  
				int status = httpResponse.getStatusLine().getStatusCode();
				if (status != HttpStatus.SC_OK) {
					throw new AppException(AppException.TYPE_NETWORK,status,"网络异常");
				}
				InputStream in = httpResponse.getEntity().getContent();
				InputStreamReader inputStream = new InputStreamReader(in);
				buReader = new BufferedReader(inputStream);
				// readLine drops the line breaks, so a multi-line body comes back as one joined
				// string.
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
				while ((line = buReader.readLine()) != null) {
					strBuffer.append(line);
				}
				result = strBuffer.toString();
				// Success leaves the loop at once; the finally block still closes the reader.
				break;
			} catch (IOException e) {
				time++;
				if (time >= RETRY_TIME) { 
					throw new AppException(AppException.TYPE_NETWORK, 0, e);
				}
				// 间隔一段时间重复执行
				try {
					Thread.sleep(1000);   
				} catch (InterruptedException e1) {
				}
			} finally {
				if (buReader != null) {
					try {
						buReader.close();
					} catch (IOException e) {
					}
				}
			}
		} while (time < RETRY_TIME);   
		} finally {
			// The client is shared by all attempts and shut down once, whether the call succeeded
			// or threw.
			client.getConnectionManager().shutdown();
		}
	    return result;  

	}

	/**
	 * Unlike the GET helper, this creates a new client for each attempt and shuts it down in the
	 * finally block of that attempt. A non-200 status throws immediately without retrying.
	 */
	public static Bitmap httpClientImg(String path) throws AppException {    
		Bitmap bitmap = null; 
		int time = 0;
		do {
			time++;
			HttpGet httpRequest = new HttpGet(path);
			HttpClient httpclient = new DefaultHttpClient();  
			try {  
				HttpResponse httpResponse = httpclient.execute(httpRequest);
			int status = 	httpResponse.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				InputStream inputStream = httpResponse.getEntity().getContent();   
				// BitmapFactory returns null when the bytes cannot be decoded, so a 200 response
				// can still yield a null bitmap.
				bitmap = BitmapFactory.decodeStream(inputStream);  
				inputStream.close();
			}else{
				throw new AppException(AppException.TYPE_NETWORK,status,"网络异常");
			}      
			break;
		} catch (IOException e) {
			if (time >= RETRY_TIME) {
				e.printStackTrace();
				throw new AppException(AppException.TYPE_NETWORK, 0, e);
			}
			// 间隔一段时间重复执行
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		} while (time < RETRY_TIME);

		return bitmap;
	}

	/**
	 * Makes a single attempt with no retry. Any status other than 200 returns null instead of
	 * throwing, and I/O or URL errors become AppException with code 0.
	 */
	public static Bitmap httpImg(String path) throws AppException {
		// 新建图片
		Bitmap bitmap = null;
		// 新建连接
		HttpURLConnection connection = null;
		try {
			URL imageUrl = new URL(path);

			connection = (HttpURLConnection) imageUrl.openConnection();
			connection.setDoInput(true);
			connection.setRequestMethod(GET);
			connection.setConnectTimeout(TIME_OUT);
			// 使用输入流
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (MalformedURLException e) {
			throw new AppException(AppException.TYPE_NETWORK,0,e);
		} catch (IOException e) {
			throw new AppException(AppException.TYPE_NETWORK,0,e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return bitmap;
	}

	/**
	 * Sends the signed URL with the given method. For POST, the body is params.toString(), which
	 * by now includes the sign added by _MakeUrl. HttpURLConnection makes getInputStream throw for
	 * error status codes, so these surface as AppException, while the body of a successful
	 * response is returned with its line breaks removed.
	 */
	private static String _http(AppContext appContext,String host,String method,
			String interfaceName, HttpApiParams params) throws AppException {
		try {
			URL url = new URL(_MakeUrl(appContext,host, interfaceName, params));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod(method);
			// The Content-Type header is sent for every method, including GET with no body.
			connection.setRequestProperty("Content-Type", "plain/text; charset=UTF-8");
			connection.setConnectTimeout(TIME_OUT);
			if (POST.equals(method)) {
				DataOutputStream dop = new DataOutputStream( connection.getOutputStream());
				dop.writeBytes(params.toString());
				dop.flush();
				dop.close();
			}
			InputStreamReader in = new InputStreamReader(connection.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			StringBuffer strBuffer = new StringBuffer();
			while (((inputLine = buffer.readLine()) != null)) {
				strBuffer.append(inputLine);
			}

			return strBuffer.toString();
		} catch (MalformedURLException e) {
			throw new AppException(AppException.TYPE_NETWORK,0,e);
		} catch (IOException e) {
			throw new AppException(AppException.TYPE_NETWORK,0,e);
		}

	}

}
