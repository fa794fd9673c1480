/*
 * Singleton that turns ShareSDK share parameters into DingTalk send-message requests and also
 * starts DingTalk auth. share reads the params from a DingdingCallbackHandler and picks a message
 * kind by share type. Where a URL is involved, it first shortens that URL through the platform. It
 * then builds a DDMediaMessage holding image bytes or a thumbnail reduced to at most 32 KB, and
 * hands it to sendRequest. sendRequest and sendAuthRequest store the handler in a shared field
 * that handleIntent later passes to the api, so a response goes to the handler of the most recent
 * request.
 */
package cn.sharesdk.dingding.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.DH;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * 功能描述:钉钉分享与授权请求的管理
 */

public class DingdingShareManager {
    /**
     * One DingdingApi is created with the singleton. It is used for registration, availability
     * checks, sends and intent handling.
     */
    private DingdingApi api;
    private static DingdingShareManager instance;
    /**
     * Each send or auth request sets this field and handleIntent reads it. A newer request
     * replaces the older handler.
     */
    private DingdingCallbackHandler callbackHandler;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static DingdingShareManager getInstance() {
        if (instance == null) {
            instance = new DingdingShareManager();
        }
        return instance;
    }

    private DingdingShareManager() {
        api = new DingdingApi();
    }

    /**
     * The answer comes from registering appId through the api and returning that call's result.
     */
    public boolean isInstalled(String appId) {
        return api.registerApp(appId);
    }

    /**
     * 检测是否安装了钉钉
     */
    public void checkInstalled(ShareSDKCallback<Boolean> callback) {
        api.isAvailable(callback);
    }

    /**
     * 通过钉钉的包名进行分享
     */
    public void shareToDingTalk(DingdingCallbackHandler callbackHandler, Platform.ShareParams shareParams, PlatformActionListener listener) throws Throwable {
        // The DingTalk package name and the share params go to the helper. Completion is then
        // reported at once to the listener passed in as an argument, not to the handler's
        // listener, without waiting for anything from DingTalk.
        Platform platform = callbackHandler.getPlatform();
        cn.sharesdk.framework.utils.g tmp = new cn.sharesdk.framework.utils.g();
        String deepLink = "com.alibaba.android.rimet";
        tmp.a(deepLink);
        tmp.a(shareParams, platform);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("ShareParams", shareParams);
        listener.onComplete(platform, Platform.ACTION_SHARE, data);
    }

    /**
     * 分享
     */
    public void share(final DingdingCallbackHandler callbackHandler) throws Throwable {
        final Platform platform = callbackHandler.getPlatform();
        final Platform.ShareParams shareParams = callbackHandler.getShareParams();
        final PlatformActionListener listener = callbackHandler.getListener();

        // All params are read once up front and held in final locals, so the URL-shortening
        // callbacks below can use them after share returns.
        final int shareType = shareParams.getShareType();
        final String title = shareParams.getTitle();
        final String text = shareParams.getText();
        final int scence = shareParams.getScence();
        final String imagePath = shareParams.getImagePath();
        final String imageUrl = shareParams.getImageUrl();
        final Bitmap imageData = shareParams.getImageData();
        final String musicUrl = shareParams.getMusicUrl();
        final String url = shareParams.getUrl();

        switch (shareType) {
            case Platform.SHARE_TEXT: {
                sendTextMessage(title, text, scence, callbackHandler);
            }
            break;

            case Platform.SHARE_IMAGE: {
                // Images are chosen in this order: a non-empty local path, then a bitmap that is
                // not recycled, then imageUrl downloaded to a local file, and finally an empty
                // path.
                if (imagePath != null && imagePath.length() > 0) {
                    sendImagePath(title, text, imagePath, scence, callbackHandler);
                } else if (imageData != null && !imageData.isRecycled()) {
                    sendBitmapImage(title, text, imageData, scence, callbackHandler);
                } else if (imageUrl != null && imageUrl.length() > 0) {
                    // downloadBitmap returns a local path to the fetched image, which then goes
                    // through the same path-based send.
                    String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrl);
                    sendImagePath(title, text, path, scence, callbackHandler);
                } else {
                    // With no image at all, the empty path makes readFileBytes log and return
                    // null. compressFile then throws FileNotFoundException, which leaves share as
                    // a Throwable.
                    sendImagePath(title, text, "", scence, callbackHandler);
                }
            }
            break;

            case Platform.SHARE_MUSIC: {
                // Both URLs are shortened in one call by joining them with a space, and the result
                // is split back on spaces. For example, a result of "sm su" gives musicSortUrl sm
                // and youUrl su. A result with fewer than two parts throws on index 1, and the
                // catch below reports it.
                platform.getShortLintk(musicUrl + " " + url, false, new ShareSDKCallback() {
                    public void onCallback(Object t) {
                        onShortLink((String) t);
                    }

                    public void onShortLink(String shortUrls) {
                        try {
                            String musicSortUrl = shortUrls.split(" ")[0];
                            String youUrl = shortUrls.split(" ")[1];
                            if (imagePath != null && imagePath.length() > 0) {
                                sendStubPathPair(title, text, musicSortUrl, youUrl, imagePath, scence, callbackHandler);
                            } else if (imageData != null && !imageData.isRecycled()) {
                                sendStubPathBitmap(title, text, musicSortUrl, youUrl, imageData, scence, callbackHandler);
                            } else if (imageUrl != null && imageUrl.length() > 0) {
                                String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrl);
                                sendStubPathPair(title, text, musicSortUrl, youUrl, path, scence, callbackHandler);
                            } else {
                                sendStubPathPair(title, text, musicSortUrl, youUrl, "", scence, callbackHandler);
                            }
                        } catch (Throwable t) {
                            // Errors raised inside the shortening callback cannot leave share, so
                            // they are reported to the listener as a share error.
                            if (listener != null) {
                                listener.onError(platform, Platform.ACTION_SHARE, t);
                            }
                        }
                    }
                });
            }
            break;

            case Platform.SHARE_VIDEO:
            case Platform.SHARE_WEBPAGE: {
                // Video and webpage share one case label but use separate callbacks. Video routes
                // to sendStubPath and sendStubBitmap, while webpage routes to sendWebpagePath and
                // sendWebpageBitmap.
                if (shareType == Platform.SHARE_VIDEO) {
                    platform.getShortLintk(url, false, new ShareSDKCallback() {
                        public void onCallback(Object t) {
                            onShortLink((String) t);
                        }

                        public void onShortLink(String shortUrl) {
                            try {
                                // The short URL is written back into the shared params object, so
                                // the params later given to the listener carry it.
                                shareParams.setUrl(shortUrl);
                                if (imagePath != null && imagePath.length() > 0) {
                                    sendStubPath(title, text, shortUrl, imagePath, scence, callbackHandler);
                                } else if (imageData != null && !imageData.isRecycled()) {
                                    sendStubBitmap(title, text, shortUrl, imageData, scence, callbackHandler);
                                } else if (imageUrl != null && imageUrl.length() > 0) {
                                    String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrl);
                                    sendStubPath(title, text, shortUrl, path, scence, callbackHandler);
                                } else {
                                    sendStubPath(title, text, shortUrl, "", scence, callbackHandler);
                                }
                            } catch (Throwable t) {
                                if (listener != null) {
                                    listener.onError(platform, Platform.ACTION_SHARE, t);
                                }
                            }
                        }
                    });
                } else {
                    platform.getShortLintk(url, false, new ShareSDKCallback() {
                        public void onCallback(Object t) {
                            onShortLink((String) t);
                        }

                        public void onShortLink(String shortUrl) {
                            try {
                                // Same write-back as for video. The message itself also gets the
                                // short URL as webpage.url.
                                shareParams.setUrl(shortUrl);
                                if (imagePath != null && imagePath.length() > 0) {
                                    sendWebpagePath(title, text, shortUrl, imagePath, scence, callbackHandler);
                                } else if (imageData != null && !imageData.isRecycled()) {
                                    sendWebpageBitmap(title, text, shortUrl, imageData, scence, callbackHandler);
                                } else if (imageUrl != null && imageUrl.length() > 0) {
                                    String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrl);
                                    sendWebpagePath(title, text, shortUrl, path, scence, callbackHandler);
                                } else {
                                    sendWebpagePath(title, text, shortUrl, "", scence, callbackHandler);
                                }
                            } catch (Throwable t) {
                                if (listener != null) {
                                    listener.onError(platform, Platform.ACTION_SHARE, t);
                                }
                            }
                        }
                    });
                }
            }
            break;
            // Share type 10 sends a zfb message carrying the shortened URL. The image choice
            // follows the same order as the cases above.
            case 10: {
                platform.getShortLintk(url, false, new ShareSDKCallback() {
                    public void onCallback(Object t) {
                        onShortLink((String) t);
                    }

                    public void onShortLink(String shortUrl) {
                        try {
                            shareParams.setUrl(shortUrl);
                            if (imagePath != null && imagePath.length() > 0) {
                                sendZhiFuBaoPath(title, text, shortUrl, imagePath, scence, callbackHandler);
                            } else if (imageData != null && !imageData.isRecycled()) {
                                sendZhiFuBaoBitmap(title, text, shortUrl, imageData, scence, callbackHandler);
                            } else if (imageUrl != null && imageUrl.length() > 0) {
                                String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrl);
                                sendZhiFuBaoPath(title, text, shortUrl, path, scence, callbackHandler);
                            } else {
                                sendZhiFuBaoPath(title, text, shortUrl, "", scence, callbackHandler);
                            }
                        } catch (Throwable t) {
                            if (listener != null) {
                                listener.onError(platform, Platform.ACTION_SHARE, t);
                            }
                        }
                    }
                });
            } break;
            // Any other share type is reported as an IllegalArgumentException naming that type,
            // and nothing is sent.
            default: {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_SHARE, new IllegalArgumentException("shareType = " + shareType));
                }
            }
            break;
        }
    }

    /**
     * 发送Text
     */
    private void sendTextMessage(String title, String content, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        DDTextMessage textObject = new DDTextMessage();
        // The text goes both into the text object and into msg.content.
        textObject.text = content;

        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = textObject;

        sendRequest(msg, "text", scene, callbackHandler);
    }

    /**
     * 发送bitmap
     */
    private void sendBitmapImage(String title, String content, Bitmap bmp, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        DDImageMessage imageObj = new DDImageMessage();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The bitmap is encoded as JPEG at quality 85 and sent whole as image data, with no
        // thumbnail. No size limit is applied here.
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
        os.flush();
        os.close();
        imageObj.imageData = os.toByteArray();

        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = imageObj;

        sendRequest(msg, "img", scene, callbackHandler);
    }

    /**
     * 发送path
     */
    private void sendImagePath(String title, String content, String path, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        DDImageMessage imageObj = new DDImageMessage();
        // The file is sent unchanged as image data, and compressFile makes a separate thumbnail of
        // at most 32 KB.
        imageObj.imageData = readFileBytes(path);

        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = imageObj;
        msg.thumbData = compressFile(path);

        sendRequest(msg, "img", scene, callbackHandler);
    }

    /**
     * 发送网页(Bitmap缩略图)
     */
    private void sendWebpageBitmap(String title, String content, String url, Bitmap bmp, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        DDWebpageMessage webpage = new DDWebpageMessage();
        webpage.url = url;

        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = webpage;

        // Without a usable bitmap, the page is sent with no thumbnail.
        if (bmp != null && !bmp.isRecycled()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The bitmap is first encoded losslessly as PNG. compressBytes then picks its output
            // format from the type it detects in these bytes.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            byte[] data = os.toByteArray();
            msg.thumbData = compressBytes(data);

            // The limit is 32 * 1024 = 32768 bytes. A thumbnail that is missing or larger than
            // this stops the send with a RuntimeException.
            if (msg.thumbData == null) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            } else if (msg.thumbData.length > 32 * 1024) {
                throw new RuntimeException("checkArgs fail, thumbData is too large: "
                        + msg.thumbData.length + " > " + (32 * 1024));
            }
        }

        sendRequest(msg, "webpage", scene, callbackHandler);
    }

    /**
     * 发送网页(图片路径缩略图)
     */
    private void sendWebpagePath(String title, String content, String url, String path, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        DDWebpageMessage webpage = new DDWebpageMessage();
        webpage.url = url;
        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = webpage;
        // A null or missing path skips the thumbnail, so the empty-path fallback still sends the
        // page without one.
        if (path != null && new File(path).exists()) {
            msg.thumbData = compressFile(path);
            if (msg.thumbData == null) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            } else if (msg.thumbData.length > 32 * 1024) {
                throw new RuntimeException("checkArgs fail, thumbData is too large: "
                        + msg.thumbData.length + " > " + (32 * 1024));
            }
        }
        sendRequest(msg, "webpage", scene, callbackHandler);
    }

    /**
     * 发送支付宝消息(Bitmap缩略图)
     */
    private void sendZhiFuBaoBitmap(String title, String content, String url, Bitmap bmp, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        // Same steps as sendWebpageBitmap, except that the media object is a DDZhiFuBaoMesseage
        // and the transaction prefix is zfb.
        DDZhiFuBaoMesseage zfb = new DDZhiFuBaoMesseage();
        zfb.url = url;

        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = zfb;

        if (bmp != null && !bmp.isRecycled()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            byte[] data = os.toByteArray();
            msg.thumbData = compressBytes(data);

            if (msg.thumbData == null) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            } else if (msg.thumbData.length > 32 * 1024) {
                throw new RuntimeException("checkArgs fail, thumbData is too large: "
                        + msg.thumbData.length + " > " + (32 * 1024));
            }
        }

        sendRequest(msg, "zfb", scene, callbackHandler);
    }

    /**
     * 发送支付宝消息(图片路径缩略图)
     */
    private void sendZhiFuBaoPath(String title, String content, String url, String path, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        // Same steps as sendWebpagePath, with the zfb media object and prefix.
        DDZhiFuBaoMesseage zfb = new DDZhiFuBaoMesseage();
        zfb.url = url;
        DDMediaMessage msg = new DDMediaMessage();
        msg.title = title;
        msg.content = content;
        msg.mediaObject = zfb;
        if (path != null && new File(path).exists()) {
            msg.thumbData = compressFile(path);
            if (msg.thumbData == null) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            } else if (msg.thumbData.length > 32 * 1024) {
                throw new RuntimeException("checkArgs fail, thumbData is too large: "
                        + msg.thumbData.length + " > " + (32 * 1024));
            }
        }
        sendRequest(msg, "zfb", scene, callbackHandler);
    }

    /**
     * 添加发送请求
     */
    private void sendRequest(DDMediaMessage msg, String transaction, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
        // Looks up the app's own handler activity, named as the package name plus
        // .ddshare.DDShareActivity. If the class is missing, that is only logged.
        String activityName = DH.SyncMtd.getPackageName() + ".ddshare.DDShareActivity";
        Class<?> activityClass = null;
        try {
            activityClass = Class.forName(activityName);
        } catch (Throwable t) {
            SSDKLog.b().a(t);
        }
        if (activityClass != null) {
            // If the class exists but does not extend DingdingHandlerActivity, the message is
            // printed and the send still goes ahead.
            if (!DingdingHandlerActivity.class.isAssignableFrom(activityClass)) {
                String errorMsg = activityName + " does not extend from " + DingdingHandlerActivity.class.getName();
                Throwable t = new Throwable(errorMsg);
                t.printStackTrace();
            }
        }
        DingdingSendMessageReq req = new DingdingSendMessageReq();
        // The transaction id is the message-kind prefix followed by the current time in
        // milliseconds, for example text followed by the millis value.
        req.transaction = transaction + System.currentTimeMillis();
        req.mediaMessage = msg;
        req.scene = scene;

        //进行回调对象的赋值
        this.callbackHandler = callbackHandler;

        // The handler is stored just before this send, so handleIntent finds it when DingTalk
        // answers.
        api.sendReq(req);
    }

    /**
     * 读取路径上的文件字节
     */
    private byte[] readFileBytes(String imagePath) {
        FileInputStream fis;
        ByteArrayOutputStream byteOut;
        byte[] bmpData = null;
        try {
            // The file is read in 1024-byte chunks. Any failure, such as an empty or missing path,
            // is logged and null is returned, because bmpData is set only after a full read.
            fis = new FileInputStream(imagePath);
            byteOut = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int index = fis.read(bytes);
            while (index > 0) {
                byteOut.write(bytes, 0, index);
                index = fis.read(bytes);
            }
            byteOut.flush();
            fis.close();
            byteOut.close();
            bmpData = byteOut.toByteArray();
        } catch (Throwable t) {
            SSDKLog.b().a(t);
        }
        return bmpData;
    }

    /**
     * 压缩图片为指定文件大小
     */
    private byte[] compressBytes(byte[] data) throws Throwable {
        // Sets the starting sample factor from the input size, and the loop adds 1 before its
        // first decode. For 102400 bytes: 102400 / 32768 = 3.125, minus 1 gives 2.125, ceil gives
        // 3, so the first pass uses 4. For 20000 bytes the value rounds to 0, so the first pass
        // decodes at full size.
        int compressRate = (int) Math.ceil(data.length / (32.0 * 1024) - 1);
        String mime = null;
        ByteArrayInputStream isBm = new ByteArrayInputStream(data);
        mime = URLConnection.guessContentTypeFromStream(isBm);
        isBm.close();
        // The output is JPEG unless the detected type ends in png or gif. An unknown type keeps
        // JPEG.
        Bitmap.CompressFormat compressType = Bitmap.CompressFormat.JPEG;
        if (mime != null) {
            if (mime.endsWith("png") || mime.endsWith("gif")) {
                compressType = Bitmap.CompressFormat.PNG;
            }
        }

        byte[] ret;
        Bitmap bitmap;
        int quality = 100;
        // Each pass decodes with the next larger inSampleSize and encodes at a fixed quality of
        // 100. It repeats until the bytes fit in 32768, so only the sample size makes the output
        // smaller.
        do {
            compressRate += 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel while decoding, which is half of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = compressRate;
            isBm = new ByteArrayInputStream(data);
            bitmap = BitmapFactory.decodeStream(isBm, null, options);
            isBm.close();
            // Input that cannot be decoded stops with a RuntimeException rather than looping
            // again.
            if (null == bitmap) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            }
            if (bitmap.isRecycled()) {
                throw new RuntimeException("checkArgs fail, thumbData is recycled");
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(compressType, quality, baos);
            baos.flush();
            baos.close();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The decoded bitmap is recycled on each pass, because only its encoded bytes are
                // kept.
                bitmap.recycle();
            }
            ret = baos.toByteArray();
        } while (ret != null && ret.length > 32 * 1024);

        return ret;
    }

    /**
     * 压缩指定路径的图片到指定文件大小
     */
    private byte[] compressFile(String path) throws Throwable {
        // Works like compressBytes, but starts from a file, which must exist, and decodes through
        // BitmapHelper.getBitmap with the sample factor.
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }

        Bitmap.CompressFormat compressType = Bitmap.CompressFormat.JPEG;
        // getMimeType always returns a non-empty value, so endsWith cannot hit null here.
        String mime = getMimeType(path);
        if (mime.endsWith("png") || mime.endsWith("gif")) {
            compressType = Bitmap.CompressFormat.PNG;
        }

        byte[] ret = null;
        int quality = 100;
        Bitmap bitmap = null;
        long fileSize = file.length();
        // For a 65536-byte file: 65536 / 32768 = 2, minus 1 gives 1, so the first pass uses factor
        // 2.
        int compressRate = (int) Math.ceil(fileSize / (32.0 * 1024) - 1);
        do {
            compressRate += 1;
            bitmap = BitmapHelper.getBitmap(path, compressRate);
            if (null == bitmap) {
                throw new RuntimeException("checkArgs fail, thumbData is null");
            }
            if (bitmap.isRecycled()) {
                throw new RuntimeException("checkArgs fail, thumbData is recycled");
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(compressType, quality, baos);
            baos.flush();
            baos.close();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            ret = baos.toByteArray();
        } while (ret != null && ret.length > 32 * 1024);

        return ret;
    }

    /**
     * 通过路径获取文件类型
     */
    private String getMimeType(String path) {
        // First asks the JDK file-name map, which works by extension. A non-empty answer is
        // returned directly.
        String mime = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (mime != null && mime.length() > 0) {
            return mime;
        }

        // Next checks the path suffix, and for any other suffix detects the type from the file's
        // leading bytes. A read error is logged and leaves mime null.
        if (path.toLowerCase().endsWith("jpg") || path.toLowerCase().endsWith("jepg")) {
            mime = "image/jpeg";
        } else if (path.toLowerCase().endsWith("png")) {
            mime = "image/png";
        } else if (path.toLowerCase().endsWith("gif")) {
            mime = "image/gif";
        } else {
            try {
                FileInputStream fis = new FileInputStream(path);
                mime = URLConnection.guessContentTypeFromStream(fis);
                fis.close();
            } catch (Throwable t) {
                SSDKLog.b().a(t);
                mime = null;
            }
        }

        // Falls back to application/octet-stream, so callers always get a non-null value.
        if (mime == null || mime.length() <= 0) {
            mime = "application/octet-stream";
        }
        return mime;
    }

    /**
     * 图文分享(网络路径) - 暂未处理
     */
    private void sendStubPath(String title, String content, String url, String path, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
    }

    /**
     * 图文分享(bitmap) - 暂未处理
     */
    private void sendStubBitmap(String title, String content, String url, Bitmap bmp, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
    }

    /**
     * 图文配对路径分享(网络路径) - 暂未处理
     */
    private void sendStubPathPair(String title, String content, String musicUrl, String youUrl, String path, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
    }

    /**
     * 图文配对分享(bitmap) - 暂未处理
     */
    private void sendStubPathBitmap(String title, String content, String musicUrl, String youUrl, Bitmap bmp, int scene, DingdingCallbackHandler callbackHandler) throws Throwable {
    }

    /**
     * 处理intent
     */
    public boolean handleIntent(DingdingHandlerActivity activity) {
        // Passes the handler stored by the most recent send or auth request. Before any request
        // has been sent in this process, that handler is null.
        return api.handleIntent(activity, callbackHandler);
    }

    /**
     * dingding的auth
     */
    public void sendAuthRequest(DingdingCallbackHandler callbackHandler) {
        // send oauth request
        DingdingAuth.AuthReq req = new DingdingAuth.AuthReq();
        // The auth request asks for the sns_login scope. If sendReq throws, the error is only
        // printed and no listener callback is made.
        req.scope = "sns_login";
        req.state = "test";
        req.flags = 2;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        this.callbackHandler = callbackHandler;
        try {
            api.sendReq(req);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

}
