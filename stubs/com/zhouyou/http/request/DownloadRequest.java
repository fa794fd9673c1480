// Stand-in for EasyHttp's DownloadRequest (com.zhouyou.http.request.DownloadRequest): a GET whose body
// is written to savePath/saveName, reporting progress and the saved path on the main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl()).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return requestBuilder(urlBuilder.build().toString()).get().build();
    }

    public void execute(final DownloadProgressCallBack<String> callBack) {
        EasyHttp.runOnMain(callBack::onStart);
        final Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            fail(callBack, new ApiException(String.valueOf(e.getMessage()), e));
            return;
        }
        EasyHttp.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, new ApiException("HTTP " + response.code() + " " + response.message(), null));
                        return;
                    }
                    File file = targetFile(request);
                    try {
                        save(body, file, callBack);
                    } catch (IOException e) {
                        file.delete();
                        throw e;
                    }
                    final String path = file.getAbsolutePath();
                    EasyHttp.runOnMain(() -> callBack.onComplete(path));
                } catch (IOException e) {
                    fail(callBack, new ApiException(String.valueOf(e.getMessage()), e));
                }
            }
        });
    }

    /** savePath/saveName; without a name, the last segment of the URL. */
    private File targetFile(Request request) throws IOException {
        if (savePath == null) {
            throw new IOException("savePath not set");
        }
        File folder = new File(savePath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + savePath);
        }
        String name = saveName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = request.url().pathSegments();
            name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
        }
        return new File(folder, name);
    }

    private void save(ResponseBody body, File file, final DownloadProgressCallBack<String> callBack) throws IOException {
        final long contentLength = body.contentLength() > 0 ? body.contentLength() : -1;
        long bytesRead = 0;
        long lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                bytesRead += read;
                long percent = contentLength > 0 ? bytesRead * 100 / contentLength : bytesRead / 8192;
                if (percent != lastPercent && bytesRead != contentLength) {
                    lastPercent = percent;
                    report(callBack, bytesRead, contentLength, false);
                }
            }
        }
        // The last report carries the real length (a length of 0 is never reported).
        if (bytesRead > 0) {
            report(callBack, bytesRead, bytesRead, true);
        }
    }

    private static void report(final DownloadProgressCallBack<String> callBack, final long bytesRead, final long contentLength, final boolean done) {
        EasyHttp.runOnMain(() -> callBack.update(bytesRead, contentLength, done));
    }

    private static void fail(final DownloadProgressCallBack<String> callBack, final ApiException error) {
        EasyHttp.runOnMain(() -> callBack.onError(error));
    }
}
