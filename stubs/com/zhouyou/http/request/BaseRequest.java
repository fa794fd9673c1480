// Stand-in for EasyHttp's request builder base (com.zhouyou.http.request.BaseRequest): the shared
// builder calls (params, headers, cacheKey, cacheMode), each returning the concrete request type.
package com.zhouyou.http.request;

import android.util.Log;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode;

    BaseRequest(String url) {
        this.url = url;
    }

    /** A null key or value is left out. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /** A null key or value is left out. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Accepted; this stand-in keeps no cache. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** Accepted; this stand-in keeps no cache. */
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** An absolute http(s) URL stays; anything else is joined to the base URL. */
    protected String fullUrl() {
        String target = url == null ? "" : url;
        String lower = target.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return target;
        }
        String base = EasyHttp.getInstance().getBaseUrl();
        if (base.endsWith("/") && target.startsWith("/")) {
            return base + target.substring(1);
        }
        if (!base.isEmpty() && !base.endsWith("/") && !target.startsWith("/")) {
            return base + "/" + target;
        }
        return base + target;
    }

    protected Request.Builder requestBuilder(String fullUrl) {
        Request.Builder builder = new Request.Builder().url(fullUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** Builds the OkHttp request (method, URL, body). */
    protected abstract Request buildRequest();

    /**
     * Sends the request on OkHttp's worker thread. The reply body goes to onSuccess whatever it holds;
     * a network failure or an HTTP error status goes to onError. Both on the main thread.
     * Disposing the returned handle cancels the call, and neither callback runs after that.
     */
    public Disposable execute(final SimpleCallBack<String> target) {
        final Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            final ApiException error = new ApiException(String.valueOf(e.getMessage()), e);
            EasyHttp.runOnMain(() -> target.onError(error));
            return Disposables.empty();
        }
        final Call call = EasyHttp.getInstance().getOkHttpClient().newCall(request);
        final Disposable handle = Disposables.fromAction(call::cancel);
        final SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (!handle.isDisposed()) {
                    target.onError(e);
                }
            }

            @Override
            public void onSuccess(String text) {
                if (!handle.isDisposed()) {
                    target.onSuccess(text);
                }
            }
        };
        if (EasyHttp.getInstance().isDebug()) {
            Log.d(EasyHttp.getInstance().getDebugTag(), request.method() + " " + request.url());
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ApiException error = new ApiException(String.valueOf(e.getMessage()), e);
                EasyHttp.runOnMain(() -> callBack.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        final ApiException error = new ApiException("HTTP " + response.code() + " " + response.message(), null);
                        EasyHttp.runOnMain(() -> callBack.onError(error));
                        return;
                    }
                    final String text = body == null ? "" : body.string();
                    EasyHttp.runOnMain(() -> callBack.onSuccess(text));
                } catch (IOException e) {
                    final ApiException error = new ApiException(String.valueOf(e.getMessage()), e);
                    EasyHttp.runOnMain(() -> callBack.onError(error));
                }
            }
        });
        return handle;
    }
}
