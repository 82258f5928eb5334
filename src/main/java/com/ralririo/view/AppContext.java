/*
 * Application object that holds process-wide state and shared services. onCreate publishes the
 * instance through the static appContext and NetContext.netContext handles, then initialises Hawk
 * and the HttpUtil client. A single RequestQueue is created lazily and shared by addRequest and
 * the ImageLoader. Serializable objects are kept as files in the app's private files directory:
 * saveObject writes them, readObject and readCache read them back, and the browsing history is one
 * such file. The remaining methods answer device questions and measure or empty the cache
 * directories.
 */
package com.ralririo.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.brisarex.http.Request;
import cn.brisarex.http.RequestQueue;
import cn.brisarex.http.toolbox.BasicNetwork;
import cn.brisarex.http.toolbox.ImageLoader;

import com.orhanobut.hawk.Hawk;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.view.bean.Goods;
import com.ralririo.view.bean.GoodsDetail;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 全局应用程序类：用于保存和调用全局应用配置及访问网络数据
 */
public class AppContext extends AppApplication {

    /** 浏览历史的缓存文件 */
    private static final String CACHE_HISTORY_GOODS = "history_goods";

    /** 缓存的有效时间：1 小时 */
    private static final long CACHE_TIME = 60 * 60 * 1000L;

    /**
     * Assigned only in onCreate, so it is null until the application object has been created.
     */
    public static AppContext appContext;

    /** 正在查看的商品详情 */
    public GoodsDetail goodsDetail;
    /** 购物车商品数量 */
    public int carCount;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        NetContext.netContext = this;
        // CacheUtil reads and writes through Hawk, so this initialisation has to happen before any
        // CacheUtil call.
        Hawk.init(this).build();
        // 旧接口（HttpUtil.http）所用的 OkHttpClient
        HttpUtil.getClient(this);
    }

    public static AppContext getAppContext() {
        return appContext;
    }

    /**
     * Synchronized so that concurrent first callers create only one queue; addRequest and
     * getImageLoader both use it.
     */
    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new BasicNetwork());
        }
        return requestQueue;
    }

    /**
     * 把请求加入网络队列
     */
    public <T> void addRequest(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Built on the shared queue, so image downloads and addRequest calls go through the same
     * RequestQueue.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue());
        }
        return imageLoader;
    }

    /**
     * 检测网络是否可用
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo leaves versionCode 0 and versionName null instead of throwing.
            return new PackageInfo();
        }
    }

    public int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    public String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    /**
     * 设备标识；系统没有 ANDROID_ID 时（如模拟环境）生成一个并保存，之后一直使用它
     */
    public String getAndroidId() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = SharedPreferencesUtil.get(this, "android_id", "");
            if (androidId.length() == 0) {
                // A random UUID without its four dashes has 32 hex characters; the first 16 are
                // kept and saved, so later calls return the same value.
                androidId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                SharedPreferencesUtil.put(this, "android_id", androidId);
            }
        }
        return androidId;
    }

    public DisplayMetrics getScreenSize() {
        return getResources().getDisplayMetrics();
    }

    /**
     * 是否首次启动（与启动页共用 "is_first_start" 标记）
     */
    public boolean isFirststart() {
        return SharedPreferencesUtil.get(this, "is_first_start", true);
    }

    public void setFirstStart() {
        SharedPreferencesUtil.put(this, "is_first_start", false);
    }

    /**
     * 保存对象到应用的私有文件
     */
    public boolean saveObject(Serializable ser, String file) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(getFileStreamPath(file)));
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            // Any failure, including a file that cannot be opened, is reported only as false.
            return false;
        } finally {
            try {
                if (oos != null) oos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 读取未过期（CACHE_TIME 内写入）的缓存对象，否则返回 null
     */
    public Serializable readCache(String file) {
        File data = getFileStreamPath(file);
        // lastModified is 0 for a missing file, so a missing file counts as expired. A file
        // written 90 minutes ago gives 5,400,000 > 3,600,000 ms and also returns null.
        if (System.currentTimeMillis() - data.lastModified() > CACHE_TIME) {
            return null;
        }
        return readObject(file);
    }

    /**
     * 读取保存的对象，不论新旧；没有或已损坏时返回 null
     */
    public Serializable readObject(String file) {
        File data = getFileStreamPath(file);
        if (!data.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(data);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            // A file that cannot be deserialised is deleted, so the next read returns null at once
            // instead of failing again.
            data.delete();
            return null;
        } finally {
            try {
                // Closing the ObjectInputStream also closes fis; fis is closed on its own only
                // when the ObjectInputStream constructor failed.
                if (ois != null) ois.close();
                else if (fis != null) fis.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 删除保存的对象
     */
    public void clearObject(String file) {
        getFileStreamPath(file).delete();
    }

    /**
     * 浏览历史；没有保存过时返回 null
     */
    @SuppressWarnings("unchecked")
    public List<Goods> getCacheHistoryGoods() {
        // The file must only be written by cacheHistoryGoods; a stored object that is not a List
        // makes this cast throw ClassCastException.
        return (List<Goods>) readObject(CACHE_HISTORY_GOODS);
    }

    /**
     * 记入浏览历史：最新的在前，同一商品只记一次
     */
    public void cacheHistoryGoods(Goods goods) {
        List<Goods> list = getCacheHistoryGoods();
        list = list == null ? new ArrayList<Goods>() : list;
        // Walking backwards lets remove(i) run without skipping entries, and every entry with the
        // same product code is removed. Example: [A, B, C] viewing B becomes [A, C], then [B, A,
        // C].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getProduct_Code(), goods.getProduct_Code())) {
                list.remove(i);
            }
        }
        list.add(0, goods);
        // The list is either a new ArrayList or the object read back from the file, so the cast
        // holds; the result of saveObject is not checked.
        saveObject((Serializable) list, CACHE_HISTORY_GOODS);
    }

    public void clearCacheHistoryGoods() {
        clearObject(CACHE_HISTORY_GOODS);
    }

    /**
     * 缓存大小（M）：内部与外部缓存目录
     */
    public long getCachSize() {
        // Bytes are integer-divided by 1,048,576, so 3,500,000 bytes report 3 and anything under 1
        // MB reports 0; a null external cache dir adds 0.
        return (dirSize(getCacheDir()) + dirSize(getExternalCacheDir())) / (1024 * 1024);
    }

    /**
     * 清除缓存目录
     */
    public void clearCache() {
        clearDir(getCacheDir());
        clearDir(getExternalCacheDir());
    }

    private static long dirSize(File dir) {
        long size = 0;
        // A null dir counts as 0 bytes, and so does a null listFiles result for a non-directory or
        // an I/O error.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? dirSize(f) : f.length();
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Contents go first because File.delete fails on a non-empty directory; the cache
                // directories themselves are kept.
                if (f.isDirectory()) clearDir(f);
                f.delete();
            }
        }
    }
}
