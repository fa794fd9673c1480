// Stand-in for EasyHttp (com.zhouyou.http, RxEasyHttp): only the members this app calls.
// Requests go out through OkHttp; replies come back on the main thread.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static Application application;
    private static volatile EasyHttp instance;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private String baseUrl = "";
    private String debugTag;
    private boolean debug;
    private long readTimeOut = 60 * 1000;
    private long writeTimeOut = 60 * 1000;
    private long connectTimeout = 60 * 1000;
    private int retryCount;
    private GsonDiskConverter cacheDiskConverter;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private OkHttpClient okHttpClient;

    private EasyHttp() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    /**
     * In this stub the tag and flag are only stored and nothing is logged, whereas RxEasyHttp's
     * debug adds a logging interceptor under that tag.
     */
    public EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag;
        this.debug = isPrintException;
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        resetClient();
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        resetClient();
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        resetClient();
        return this;
    }

    /** Kept only; OkHttp's own connection-failure retry stays on. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Accepted; this stand-in keeps no disk cache. */
    public EasyHttp setCacheDiskConverter(GsonDiskConverter converter) {
        this.cacheDiskConverter = converter;
        return this;
    }

    /** Accepted; this stand-in keeps no disk cache, so every request reaches the server. */
    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDebugTag() {
        return debugTag == null ? "EasyHttp" : debugTag;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    private synchronized void resetClient() {
        okHttpClient = null;
    }

    /** Runs the task on the main thread. */
    public static void runOnMain(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}
