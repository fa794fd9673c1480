/*
 * Wraps the chat HTTP endpoints under /api/chat_new as static calls on EasyHttp, each sending the
 * login token as a "token" header and handing the raw response string to the caller's
 * SimpleCallBack without parsing it. Reads are GET requests given a cache key, while writes,
 * uploads and conversation creation are POST requests with CacheMode.NO_CACHE. The class keeps no
 * state of its own, so calls can be made in any order. Only the unread-total response is parsed
 * here, by parseUnreadTotal, after getUnreadTotal returns it.
 */
package cn.fenbevel.qufalv.util.chat;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天 HTTP API 客户端
 */
public class ChatApiClient {

    /**
     * 获取聊天配置
     */
    public static void getConfig(String token, SimpleCallBack<String> callback) {
        EasyHttp.get("/api/chat_new/config")
                .headers("token", token)
                .cacheKey("/api/chat_new/config")
                .execute(callback);
    }

    /**
     * 获取会话列表
     */
    public static void getConversationList(String token, int page, int limit, SimpleCallBack<String> callback) {
        // The cache key includes the page number, so each page is stored under its own key and
        // page 2 never reuses the entry for page 1. The limit is not part of the key.
        EasyHttp.get("/api/chat_new/conversation_list")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(limit))
                .headers("token", token)
                .cacheKey("/api/chat_new/conversation_list_" + page)
                .execute(callback);
    }

    /**
     * 创建会话
     */
    public static void createConversation(String token, String lawyerId, String userId, SimpleCallBack<String> callback) {
        // The request is built first and sent last so that either id can be left off. A null or
        // empty id adds no parameter, so an empty lawyerId with userId "42" sends only user_id=42.
        PostRequest request = EasyHttp.post("/api/chat_new/conversation_create")
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE);
        
        if (lawyerId != null && !lawyerId.isEmpty()) {
            request.params("lawyer_id", lawyerId);
        }
        if (userId != null && !userId.isEmpty()) {
            request.params("user_id", userId);
        }
        
        request.execute(callback);
    }

    /**
     * 获取消息列表
     */
    public static void getMessageList(String token, String conversationId, int page, int limit, SimpleCallBack<String> callback) {
        // The cache key joins the conversation id and the page, for example "..._15_3" for
        // conversation 15, page 3, so different conversations and pages do not share an entry.
        EasyHttp.get("/api/chat_new/message_history")
                .params("conversation_id", conversationId)
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(limit))
                .headers("token", token)
                .cacheKey("/api/chat_new/message_history_" + conversationId + "_" + page)
                .execute(callback);
    }

    /**
     * 发送消息
     */
    public static void sendMessage(String token, String conversationId, String clientMsgId, String contentType, String content, SimpleCallBack<String> callback) {
        // client_msg_id is a caller-made id sent alongside the content. It lets the caller match
        // the server's reply to the message it sent.
        EasyHttp.post("/api/chat_new/message_send")
                .params("conversation_id", conversationId)
                .params("client_msg_id", clientMsgId)
                .params("content_type", contentType)
                .params("content", content)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 上传聊天资源
     */
    public static void uploadFile(String token, File file, String conversationId, String contentType, SimpleCallBack<String> callback) {
        // The file goes as a multipart part whose file name is URL-encoded, so names with
        // non-ASCII characters are sent in an encoded form. The conversation id and content type
        // travel as ordinary fields in the same request.
        EasyHttp.post("/api/chat_new/upload")
                .params("file", file, URLEncoder.encode(file.getName()), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        // 可以在这里处理上传进度
                    }
                })
                .params("conversation_id", conversationId)
                .params("content_type", contentType)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 获取未读消息总数
     */
    public static void getUnreadTotal(String token, SimpleCallBack<String> callback) {
        // This uses a fixed cache key with no parameters, so every call shares a single entry. The
        // result is read with parseUnreadTotal.
        EasyHttp.get("/api/chat_new/unread_total")
                .headers("token", token)
                .cacheKey("/api/chat_new/unread_total")
                .execute(callback);
    }

    /**
     * 解析未读消息总数
     */
    public static int parseUnreadTotal(String response) throws JSONException {
        // Accepts either shape of "data". {"data":{"totalUnread":5}} gives 5, and {"data":7} gives
        // 7. A missing or non-numeric "data" gives 0, and text that is not JSON throws
        // JSONException.
        JSONObject jsonObject = new JSONObject(response);
        Object dataObj = jsonObject.opt("data");
        if (dataObj instanceof JSONObject) {
            return ((JSONObject) dataObj).optInt("totalUnread", 0);
        }
        // This is reached when "data" is absent or not an object. optInt also accepts a numeric
        // string, so "data":"3" gives 3.
        return jsonObject.optInt("data", 0);
    }

    /**
     * 清除会话未读消息数
     */
    public static void clearUnread(String token, String conversationId, SimpleCallBack<String> callback) {
        EasyHttp.post("/api/chat_new/message_read")
                .params("conversation_id", conversationId)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 上报推送RegistrationID
     */
    public static void updateRegistrationId(String token, String registrationId, SimpleCallBack<String> callback) {
        EasyHttp.post("/api/chat_new/update_registration_id")
                .params("registration_id", registrationId)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 通用回调
     */
    public interface ChatCallback<T> {
        void onSuccess(T data);
        void onError(int code, String msg);
    }
}
