/*
 * Holds one app-wide chat WebSocket, reached through getInstance. connect first runs disconnect
 * and then opens a new socket with a SocketListener. The webSocket field is shared between the
 * callers and OkHttp's threads and is read and written only under the instance lock.
 * SocketListener checks each callback's socket against that field before posting events to the
 * listeners through mainHandler. There is no automatic reconnect: after onDisconnected, a caller
 * must call connect again.
 */
package cn.fenbevel.qufalv.util.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 聊天 WebSocket 连接（OkHttp）
 *
 * One connection at a time: connect replaces the current one. Every listener callback runs on the
 * main thread. Callbacks of a replaced or closed socket are dropped, so listeners only hear about
 * the current connection.
 */
public class ChatWebSocketManager {
    private static final String TAG = "TAG";

    /**
     * Created on the first getInstance call.
     */
    private static ChatWebSocketManager instance;

    /**
     * Shared by every connection; the 30 s ping lets OkHttp detect a dead connection, which then
     * arrives as onFailure.
     */
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners from inside a
     * callback.
     */
    private final List<OnMessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The current socket, or null when not connected; guarded by the instance lock.
     */
    private WebSocket webSocket;

    private ChatWebSocketManager() {
        client = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ChatWebSocketManager getInstance() {
        if (instance == null) {
            instance = new ChatWebSocketManager();
        }
        return instance;
    }

    /**
     * 建立连接，url 已带 token
     */
    public synchronized void connect(String url) {
        // The old socket is closed and onDisconnected is posted before the new socket exists, so
        // listeners see the disconnect ahead of the new onConnected.
        disconnect();
        Request request = new Request.Builder().url(url).build();
        // Returns at once; the handshake runs on OkHttp's threads and its result arrives in onOpen
        // or onFailure.
        webSocket = client.newWebSocket(request, new SocketListener());
    }

    /**
     * 断开连接，未连接时无操作
     */
    public synchronized void disconnect() {
        if (webSocket != null) {
            WebSocket closing = webSocket;
            // Cleared before closing, so the old socket's later onClosed or onFailure fails
            // releaseIfCurrent and posts no second onDisconnected.
            webSocket = null;
            closing.close(1000, "disconnect");
            dispatchDisconnected();
        }
    }

    public void addOnMessageListener(OnMessageListener listener) {
        // Duplicates are skipped, as judged by the listener's equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnMessageListener(OnMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Synchronized so OkHttp's threads see the latest value written by connect or disconnect.
     */
    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket;
    }

    /**
     * Forgets the socket if it is the current one; true when it was.
     */
    private synchronized boolean releaseIfCurrent(WebSocket socket) {
        if (socket == webSocket) {
            webSocket = null;
            return true;
        }
        return false;
    }

    private void dispatchDisconnected() {
        // The listeners are read when the posted task runs on the main thread, not when it is
        // posted.
        mainHandler.post(() -> {
            for (OnMessageListener listener : listeners) {
                listener.onDisconnected();
            }
        });
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            // Callbacks from a socket that connect or disconnect has already replaced are ignored.
            if (!isCurrent(socket)) {
                return;
            }
            Log.d(TAG, "ChatWebSocket connected");
            mainHandler.post(() -> {
                for (OnMessageListener listener : listeners) {
                    listener.onConnected();
                }
            });
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            if (!isCurrent(socket)) {
                return;
            }
            // The text is captured by the lambda and delivered unchanged to every listener.
            mainHandler.post(() -> {
                for (OnMessageListener listener : listeners) {
                    listener.onMessage(text);
                }
            });
        }

        @Override
        public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
            // Answers the server's close with normal code 1000; OkHttp then calls onClosed, which
            // handles the disconnect event.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
            // Only the current socket posts onDisconnected; a socket cleared by disconnect already
            // posted its own.
            if (releaseIfCurrent(socket)) {
                dispatchDisconnected();
            }
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, Response response) {
            Log.e(TAG, "ChatWebSocket failure: " + t.getMessage());
            // Covers failed handshakes, network errors and missed pongs alike; the field is
            // cleared, so a later connect starts fresh.
            if (releaseIfCurrent(socket)) {
                dispatchDisconnected();
            }
        }
    }

    public interface OnMessageListener {
        void onMessage(String msg);

        void onConnected();

        void onDisconnected();
    }
}
