// Stand-in for EasyHttp's upload progress callback (com.zhouyou.http.body.ProgressResponseCallBack).
// Called on the main thread while a file part is written.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
