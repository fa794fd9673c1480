package cn.fenbevel.qufalv.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads through the Aliyun OSS SDK to the OSS endpoint on the app's own server (host:port of
 * Constant.HTTP_URL). The endpoint is an IP address, so the SDK sends path-style requests:
 * PUT /<bucket>/<objectKey>.
 */
public class AliyunOssUtil {

    private static final String TAG = "AliyunOssUtil";
    //占位的 AccessKey，服务器不校验
    private static final String ACCESS_KEY_ID = "LTAI00000000000000000000";
    private static final String ACCESS_KEY_SECRET = "000000000000000000000000000000";

    /**
     * 同步上传，必须在子线程调用。The map holds "code" (1 on success, 0 on failure), "msg" and
     * "data": the object key on success (shown later as Constant.IMAGE_URL + key), "" on failure.
     */
    public Map<String, Object> easyUpload(Context context, String bucket, String objectKey, String localPath) {
        Map<String, Object> map = new HashMap<>();
        URI server = URI.create(Constant.HTTP_URL);
        String endpoint = server.getScheme() + "://" + server.getHost() + (server.getPort() == -1 ? "" : ":" + server.getPort());

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxErrorRetry(2);
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, configuration);

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, objectKey, localPath);
        try {
            PutObjectResult putObjectResult = oss.putObject(putObjectRequest);
            Log.d(TAG, "putObject ETag " + putObjectResult.getETag());
            map.put("code", 1);
            map.put("msg", "上传成功");
            map.put("data", objectKey);
        } catch (ClientException e) {
            e.printStackTrace();
            map.put("code", 0);
            map.put("msg", e.getMessage());
            map.put("data", "");
        } catch (ServiceException e) {
            Log.e(TAG, "putObject " + e.getStatusCode() + " " + e.getErrorCode() + " " + e.getRawMessage());
            map.put("code", 0);
            map.put("msg", e.getMessage());
            map.put("data", "");
        }
        return map;
    }
}
