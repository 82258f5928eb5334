/*
 * Configures networking: a lazily built shared OkHttpClient, a single Retrofit instance on URL2,
 * and signature helpers. The client's first interceptor sets a User-Agent on every request. For
 * requests whose URL contains NEW_URL, URL_SHOPCART_NEW or WEB_URL it also adds tag and sign
 * headers, taking sign from the form body or computing it from the interface name. Call
 * setOkhttpClient or getClient before the first http call, since Retrofit keeps the client present
 * then. Most make*Sign helpers write base parameters into the caller's map, changing what it holds
 * afterwards.
 */
package com.ralririo.view.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.brisarex.common.StringUtils;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.Globals;
import com.ralririo.view.common.DebugUtils;
import com.ralririo.view.utils.Utils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {

    /**
     * Base addresses; the interceptor picks its signing rule by checking whether a request URL
     * contains NEW_URL, URL_SHOPCART_NEW or WEB_URL.
     */
    public static final String NEW_URL = "http://payment.app.example/";
    public static final String URL_TEST = "http://192.168.1.143:9006/";//测试接口地址
    public static final String URL_SHOPCART_NEW = "http://webapi.shopcart.app.example/";
    public static final String URL = "http://webapi.app.example/";
    public static final String URL2 = "http://api.app.example/";
    public static final String WEB_URL = "http://webapi.app.example/";
    /**
     * Sent as version by makeSign and as Version by makeNewSign.
     */
    public static final String VERSION = "1";

    /**
     * Appended to the lowercased interface name before MD5 in makeNewSign and makeNewSignV2.
     */
    private static final String YINLIAN_KEY = "YOUR_SIGN_KEY";


    /**
     * Lazily created by getClient or replaced via setOkhttpClient; http reads it only when first
     * building retrofit.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;
    /**
     * Charset used to decode the request body when the interceptor reads sign parameters.
     */
    private final static Charset UTF8 = Charset.forName("UTF-8");

    public static void setOkhttpClient(OkHttpClient okHttpClient) {
        // Only affects http if called before its first call; getClient then returns this client
        // instead of building one.
        client = okHttpClient;
    }

    /**
     * 初始化okhttpclient
     *
     * @param context
     * @return
     */
    public static OkHttpClient getClient(Context context) {
        // Double-checked locking so concurrent first calls build a single client.
        if (client == null) {
            synchronized (HttpUtil.class) {
                if (client == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            LogUtil.e("HttpUtil：   ", message);
                        }
                    });
                    // set your desired log level
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);

                    // Debug mode chooses full body logging, otherwise none; the level is fixed
                    // once the client exists.
                    if (DebugUtils.getDebugMode()) {
                        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    } else {
                        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
                    }

                    client = new OkHttpClient.Builder()
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request original = chain.request();
                                    Request request = null;
                                    // Matching uses substring checks on the full URL string, so
                                    // any URL containing one of these prefixes is treated as
                                    // signed.
                                    if (original.url().toString().contains(NEW_URL)
                                            || original.url().toString().contains(URL_SHOPCART_NEW)
                                            || original.url().toString().contains(WEB_URL)
                                            ) {
                                        // Stays empty, and is still sent as the sign header, when
                                        // there is no body, the body is not text, or a payment
                                        // body has neither sign nor Sign.
                                        String sign = "";
                                        //创建Buffer，用于保存requestBody中的数据
                                        Buffer buffer = new Buffer();
                                        RequestBody requestBody = original.body();
                                        if (requestBody != null) {
                                            // 获取请求的数据
                                            requestBody.writeTo(buffer);
                                            // 因为返回的请求数据是流的建形式，且得到后数据就不能再访问了，所以需要对数据进行保存
                                            if (isPlaintext(buffer)) {
                                                String params = buffer.readString(UTF8);
                                                //支付接口从参数中取出签名
                                                if (original.url().toString().contains(NEW_URL)) {
                                                    // Payment requests carry their own signature;
                                                    // lowercase sign is checked before Sign.
                                                    Map<String, String> par = Utils.paramsSplit(params);
                                                    if (par.containsKey("sign")) {
                                                        sign = par.get("sign");
                                                    } else if (par.containsKey("Sign")) {
                                                        sign = par.get("Sign");
                                                    } else {
                                                        //无sign处理
                                                    }
                                                } else if (original.url().toString().contains(URL_SHOPCART_NEW) || original.url().toString().contains(WEB_URL)) {
                                                    //购物车及webapi接口签名生成
                                                    String interfaceName = StringUtils.getInterfaceName(original.url().toString());
                                                    Map<String, String> par = Utils.paramsSplit(params);
                                                    // Shopcart and web API signatures depend only on the
                                                    // interface name derived from the URL, not on the
                                                    // parsed parameters.
                                                    sign = makeNewSignV2(interfaceName, par);
                                                }
                                            }
                                        }
                                        //添加签名请求头
                                        request = original.newBuilder().
                                                header("User-Agent", System.getProperty("http.agent") + " shopapp").header("tag", "app").header("sign", sign)
                                                .method(original.method(), original.body())
                                                .build();
                                    } else {
                                        // Other hosts get only the User-Agent: the system
                                        // http.agent value plus " shopapp".
                                        request = original.newBuilder()
                                                .header("User-Agent", System.getProperty("http.agent") + " shopapp")
                                                .method(original.method(), original.body())
                                                .build();
                                    }
                                    return chain.proceed(request);
                                }
                            })
                            .addInterceptor(logging).build();
                }
            }
        }
        return client;
    }

    /**
     * Returns true if {@code buffer} is probably a text payload. Tries to read 16 code points from the buffer and
     * returns false if it encounters a problem.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();

            // Examines at most the first 64 bytes and 16 code points; an empty body counts as
            // text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace, such as NUL, mark the body as binary;
                // tab and newline are allowed.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    /**
     * 得到一个restful
     *
     * @param tZClass
     * @param <T>
     * @return
     */
    public static <T> T http(Class<T> tZClass) {
        // Built once; later calls reuse it, so baseUrl and client are those of the first call.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(URL2)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // Each call returns a new proxy for the interface, all sharing the one Retrofit instance.
        return retrofit.create(tZClass);
    }


    public static String makeNewSign(String interfaceName, Map<String, String> params) {
        // Writes Version into the caller's map, yet the returned hash covers only the lowercased
        // interface name and the key, so parameter values do not affect it.
        addNewBaseParams(params);
        return Utils.toMd5(interfaceName.toLowerCase() + YINLIAN_KEY).toLowerCase();
    }

    private static void addNewBaseParams(Map<String, String> params) {
        params.put("Version", VERSION);
    }

    /*****
     * 签名生成
     * @return
     */
    public static String makeSign(String interfaceName, Map<String, String> params) {
        Set<String> treeSet = null;
        // Base params are added first so they take part in the signature and remain in the
        // caller's map afterwards.
        addBaseParams(params);
        // TreeSet already orders keys by String.compareTo, so uppercase keys come before lowercase
        // ones ("Z" before "a"); Arrays.sort keeps that order.
        treeSet = new TreeSet<>(params.keySet());
        Object[] arrays = treeSet.toArray();
        Arrays.sort(arrays);

        StringBuilder sb = new StringBuilder();
        // For interface GetUser and params {a=1, b=""}, the string starts "getuser", then "a1",
        // then "charsetutf-8", since b is skipped and charset sorts after a.
        sb.append(interfaceName.toLowerCase());
        for (Object key : arrays) {
            String value = params.get((String) key);
            // Keys whose value is null or empty are left out of the signed string but are not
            // removed from the map.
            if (!TextUtils.isEmpty(value)) {
                sb.append(key).append(value);
            }
        }

        sb.append(Globals.SIGN_KEY);
        // The fixed suffix "1" follows the lowercased hash; makeOldSign ends with "3" instead.
        return Utils.toMd5(sb.toString()).toLowerCase() + "1";
    }

    private static void addBaseParams(Map<String, String> params) {
        params.put("version", VERSION);
        params.put("plat", "1");
        params.put("charset", "utf-8");
        params.put("sitetype", "2");
        params.put("mobileversion", Build.VERSION.SDK_INT + "");
        // Screen description in the form width_height_dpi_densityDpi_density, taken from Globals.
        params.put("mobilesize", Globals.screenWidth + "_" + Globals.screenHeight + "_dpi_" + Globals.densityDpi + "_" + Globals.density);
    }

    /*****
     * 旧版签名生成
     * @return 以前的加密方式
     */
    public static String makeOldSign(String interfaceName, Map<String, String> params) {
        TreeSet<String> treeSet = null;
        addOldBaseParams(params);
        treeSet = new TreeSet<>(params.keySet());
        Object[] arrays = treeSet.toArray();
        Arrays.sort(arrays);
        String value;
        StringBuffer stringBuffer = new StringBuffer();
        for (Object key : arrays
                ) {
            String s = (String) key;
            value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                stringBuffer.append(s + value);
            }
        }
        // Math.random gives 0 to 99 here; one-digit values are zero-padded, so 7 becomes "07" and
        // the sign ends "073".
        int h = (int) (Math.random() * 100);
        String h_str = "";
        if (h < 10)
            h_str = "0" + h;
        else
            h_str = h + "";
        // Uses the common.StringUtils MD5 helper rather than Utils.toMd5, over the interface name,
        // the sorted key-value pairs and SIGN_KEY.
        return com.ralririo.view.common.StringUtils.toMd5(interfaceName.toLowerCase() + stringBuffer.toString() + Globals.SIGN_KEY).toLowerCase() + h_str + "3";
    }

    private static void addOldBaseParams(Map<String, String> params) {
        // Unlike addBaseParams, the version sent here is fixed at "3".
        params.put("version", "3");
        params.put("plat", "1");
        params.put("charset", "utf-8");
        params.put("sitetype", "2");
        params.put("mobileversion", Build.VERSION.SDK_INT + "");
        params.put("mobilesize", Globals.screenWidth + "_" + Globals.screenHeight + "_dpi_" + Globals.densityDpi + "_" + Globals.density);
    }


    public static String makeNewSignV2(String interfaceName, Map<String, String> params) {
        // Same hash as makeNewSign but leaves the map unchanged; params is not read.
        return Utils.toMd5(interfaceName.toLowerCase() + YINLIAN_KEY).toLowerCase();
    }

    private static void addNewBaseParamsV2(Map<String, String> params) {
        // Overwrites any existing Version, Media or Channel entries in the given map.
        params.put("Version", VERSION);
        params.put("Media", "Andriod");
        params.put("Channel", "23");
    }
}
