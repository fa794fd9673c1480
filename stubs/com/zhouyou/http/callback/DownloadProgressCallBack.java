// Stand-in for EasyHttp's DownloadProgressCallBack (com.zhouyou.http.callback.DownloadProgressCallBack):
// only the members this app overrides. All of them are called on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    /** contentLength is -1 while the length is unknown; never 0. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** path: the absolute path of the saved file. */
    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
