// Stand-in for EasyHttp's PostRequest (com.zhouyou.http.request.PostRequest): a form-urlencoded POST,
// or multipart/form-data with the file parts when a File param is given.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PostRequest extends BaseRequest<PostRequest> {

    private final List<FilePart> fileParts = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file part; the request then goes out as multipart/form-data. */
    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack responseCallBack) {
        if (key != null && file != null) {
            fileParts.add(new FilePart(key, file, fileName == null ? file.getName() : fileName, responseCallBack));
        }
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (fileParts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FilePart part : fileParts) {
                multipart.addFormDataPart(part.key, part.fileName, new FileProgressBody(part));
            }
            body = multipart.build();
        }
        return requestBuilder(fullUrl()).post(body).build();
    }

    private static final class FilePart {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    /** The file's bytes, reporting upload progress to the part's callback on the main thread. */
    private static final class FileProgressBody extends RequestBody {
        private final FilePart part;

        FileProgressBody(FilePart part) {
            this.part = part;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(part.file.getName());
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() {
            return part.file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            long written = 0;
            try (Source source = Okio.source(part.file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    written += read;
                    report(written, total, written == total);
                }
            }
            if (total == 0) {
                report(0, 0, true);
            }
        }

        private void report(final long written, final long total, final boolean done) {
            if (part.callBack != null) {
                EasyHttp.runOnMain(() -> part.callBack.onResponseProgress(written, total, done));
            }
        }
    }
}
