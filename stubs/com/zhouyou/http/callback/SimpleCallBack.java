// Stand-in for EasyHttp's SimpleCallBack (com.zhouyou.http.callback.SimpleCallBack): only the members this app calls.
// Both methods are called on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {

    /** Network failure or HTTP error status. */
    public abstract void onError(ApiException e);

    /** The reply body, whatever its "code". */
    public abstract void onSuccess(T t);
}
