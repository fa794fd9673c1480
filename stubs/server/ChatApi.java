/*
 * Stand-in for the backend's self-hosted chat (/api/chat_new/*, pushed over the WebSocket that
 * config names) and for the services behind /api/chat/*: the AI legal assistant (answers from the
 * seed file's keyword answers) and speech-to-text (tencentVoiceToText, which can only measure the
 * stored recording). A conversation's id, as each side sees it, is the other side's account id.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.LocalServer.ApiFail;
import static server.LocalServer.obj;
import static server.LocalServer.page;

public class ChatApi {

    /** content_type names a client may send instead of the numbers. */
    private static final String[] TYPE_NAMES = {"", "text", "image", "voice", "video", "file", "custom", "text"};

    static void register(LocalServer server) {
        State state = server.state();
        Map<Integer, Set<Integer>> opened = state.openedChats;

        server.route("/api/chat_new/config", r -> {
            r.me();
            return obj("enabled", true, "enableWs", true, "enable_ws", true, "wsUrl", server.wsUrl(), "ws_url", server.wsUrl());
        });

        server.route("/api/chat_new/conversation_create", r -> {
            State.Account me = r.me();
            int peerId = me.type == 2 ? r.integer("user_id", r.integer("lawyer_id", 0)) : r.integer("lawyer_id", r.integer("user_id", 0));
            State.Account peer = state.account(peerId);
            if (peer == null || peer.cancelled || peer.id == me.id) {
                throw new ApiFail("对方账号不存在");
            }
            opened.computeIfAbsent(me.id, id -> new LinkedHashSet<>()).add(peer.id);
            return obj("conversationId", String.valueOf(peer.id), "conversation_id", String.valueOf(peer.id), "id", peer.id,
                    "peer", peer(state, peer));
        });

        server.route("/api/chat_new/conversation_list", r -> {
            State.Account me = r.me();
            Map<Integer, State.ChatMessage> last = new LinkedHashMap<>();
            Map<Integer, Integer> unread = new HashMap<>();
            for (State.ChatMessage message : state.chatMessages) {
                int peerId = message.fromId == me.id ? message.toId : message.toId == me.id ? message.fromId : 0;
                if (peerId == 0) {
                    continue;
                }
                last.remove(peerId);
                last.put(peerId, message);
                if (message.toId == me.id && !message.read) {
                    unread.merge(peerId, 1, Integer::sum);
                }
            }
            List<Integer> peers = new ArrayList<>(last.keySet());
            java.util.Collections.reverse(peers);
            for (int peerId : opened.getOrDefault(me.id, new LinkedHashSet<>())) {
                if (!last.containsKey(peerId)) {
                    peers.add(peerId);
                }
            }
            List<JsonElement> rows = new ArrayList<>();
            for (int peerId : peers) {
                State.Account peer = state.account(peerId);
                State.ChatMessage message = last.get(peerId);
                String text = message == null ? "" : summary(message);
                long time = message == null ? 0 : message.createtime;
                int count = unread.getOrDefault(peerId, 0);
                rows.add(obj("conversationId", peerId, "conversation_id", String.valueOf(peerId),
                        "lastContent", text, "last_message", text, "lastTime", time, "last_time", time,
                        "unread", count, "unread_count", count, "peer", peer(state, peer),
                        "title", peer.nickname, "avatar", state.baseUrl + "files/" + peer.avatar));
            }
            return page(r, rows);
        });

        server.route("/api/chat_new/message_history", r -> {
            State.Account me = r.me();
            int peerId = r.needInt("conversation_id");
            List<JsonElement> rows = new ArrayList<>();
            for (State.ChatMessage message : state.chatMessages) {
                if ((message.fromId == me.id && message.toId == peerId) || (message.fromId == peerId && message.toId == me.id)) {
                    rows.add(row(message, me.id));
                }
            }
            // Page 1 holds the newest messages; each page is in time order.
            int page = Math.max(1, r.integer("page", 1));
            int limit = r.integer("limit", 20) <= 0 ? 20 : r.integer("limit", 20);
            int end = Math.max(0, rows.size() - (page - 1) * limit);
            int start = Math.max(0, end - limit);
            return obj("total", rows.size(), "rows", LocalServer.array(rows.subList(start, end)));
        });

        server.route("/api/chat_new/message_send", r -> {
            State.Account me = r.me();
            State.Account peer = state.account(r.needInt("conversation_id"));
            if (peer == null || peer.cancelled || peer.id == me.id) {
                throw new ApiFail("对方账号不存在");
            }
            String content = r.need("content");
            State.ChatMessage message = new State.ChatMessage();
            message.id = state.nextId();
            message.fromId = me.id;
            message.toId = peer.id;
            message.contentType = contentType(r.str("content_type"));
            message.content = content;
            message.clientMsgId = r.str("client_msg_id");
            message.createtime = State.now();
            state.chatMessages.add(message);
            server.push(peer.id, obj("type", "new_message", "conversationId", me.id, "conversation_id", String.valueOf(me.id),
                    "message", row(message, peer.id)));
            r.msg = "发送成功";
            return row(message, me.id);
        });

        server.route("/api/chat_new/message_read", r -> {
            State.Account me = r.me();
            int peerId = r.needInt("conversation_id");
            for (State.ChatMessage message : state.chatMessages) {
                if (message.fromId == peerId && message.toId == me.id) {
                    message.read = true;
                }
            }
            return null;
        });

        server.route("/api/chat_new/unread_total", r -> {
            State.Account me = r.me();
            int count = 0;
            for (State.ChatMessage message : state.chatMessages) {
                if (message.toId == me.id && !message.read) {
                    count++;
                }
            }
            return obj("totalUnread", count, "total_unread", count);
        });

        server.route("/api/chat_new/update_registration_id", r -> {
            r.me().registrationId = r.str("registration_id");
            return null;
        });

        server.route("/api/chat_new/upload", r -> AccountApi.upload(state, r));

        // ---- the AI legal assistant ----
        server.route("/api/chat/judgeChat", r -> new JsonPrimitive(aiAllowance(state, r.me())));
        server.route("/api/chat/getChatCount", r -> {
            State.Account me = r.me();
            int count = 0;
            for (State.AiChat chat : state.aiChats) {
                if (chat.accountId == me.id) {
                    count++;
                }
            }
            return new JsonPrimitive(count);
        });
        server.route("/api/chat/getChatList", r -> {
            State.Account me = r.me();
            int orderId = r.integer("order_id", 0);
            List<JsonElement> rows = new ArrayList<>();
            for (State.AiChat chat : state.aiChats) {
                if (chat.accountId == me.id && chat.orderId == orderId) {
                    rows.add(obj("id", chat.id, "content", chat.content, "answer", chat.answer,
                            "createtime", State.time(chat.createtime)));
                }
            }
            return page(r, rows);
        });
        server.route("/api/chat/chat", r -> {
            State.Account me = r.me();
            String content = r.need("content");
            if (aiAllowance(state, me) <= 0) {
                throw new ApiFail("免费次数已用完，请购买AI法律助手套餐");
            }
            String answer = String.format(state.seedString("ai_default_answer"), content);
            for (JsonElement element : state.seedArray("ai_answers")) {
                JsonObject entry = element.getAsJsonObject();
                if (content.contains(entry.get("keyword").getAsString())) {
                    answer = String.format(entry.get("answer").getAsString(), content);
                    break;
                }
            }
            State.AiChat chat = new State.AiChat();
            chat.id = state.nextId();
            chat.accountId = me.id;
            chat.orderId = r.integer("order_id", 0);
            chat.content = content;
            chat.answer = answer;
            chat.createtime = State.now();
            state.aiChats.add(chat);
            return new JsonPrimitive(answer);
        });
        server.route("/api/chat/tencentVoiceToText", r -> {
            String url = r.need("voice_url");
            String prefix = state.baseUrl + "files/";
            byte[] bytes = state.files.read(url.startsWith(prefix) ? url.substring(prefix.length()) : url);
            if (bytes == null) {
                throw new ApiFail("语音文件不存在");
            }
            // Unlike Tencent's speech recognition, which returns the words spoken in the
            // recording, this answer is the seed's fixed voice_text template with only the
            // measured length in seconds filled in, so any two recordings of the same length get
            // the same text.
            return new JsonPrimitive(String.format(Locale.ROOT, state.seedString("voice_text"), seconds(bytes)));
        });
    }

    /**
     * Questions left for the AI assistant: the seed's free questions not yet used, or, with a paid
     * and unexpired AI package (an exclusive order with is_chat 1), the days the package has left.
     */
    static int aiAllowance(State state, State.Account me) {
        long now = State.now();
        long best = 0;
        for (State.ExclusiveOrder order : state.exclusiveOrders.values()) {
            if (order.accountId == me.id && order.isChat == 1 && order.status == 2 && order.expireTime > now) {
                best = Math.max(best, (order.expireTime - now + 86399) / 86400);
            }
        }
        if (best > 0) {
            return (int) best;
        }
        int used = 0;
        for (State.AiChat chat : state.aiChats) {
            if (chat.accountId == me.id) {
                used++;
            }
        }
        return Math.max(0, state.seed.get("free_ai_chats").getAsInt() - used);
    }

    private static JsonObject peer(State state, State.Account peer) {
        return obj("id", peer.id, "type", peer.type, "nickname", peer.nickname, "avatar", peer.avatar);
    }

    private static JsonObject row(State.ChatMessage message, int viewerId) {
        int peerId = message.fromId == viewerId ? message.toId : message.fromId;
        return obj("id", message.id, "conversationId", peerId, "conversation_id", String.valueOf(peerId),
                "senderId", message.fromId, "sender_id", message.fromId, "receiverId", message.toId,
                "isSelf", message.fromId == viewerId ? 1 : 0, "is_self", message.fromId == viewerId ? 1 : 0,
                "type", message.contentType, "content_type", message.contentType, "content", message.content,
                "clientMsgId", message.clientMsgId, "client_msg_id", message.clientMsgId,
                "createtime", message.createtime, "is_read", message.read ? 1 : 0);
    }

    private static int contentType(String value) {
        if (value.isEmpty()) {
            return 1;
        }
        if (value.matches("\\d+")) {
            return Integer.parseInt(value);
        }
        for (int i = 1; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        if ("audio".equalsIgnoreCase(value)) {
            return 3;
        }
        throw new ApiFail("消息类型错误");
    }

    private static String summary(State.ChatMessage message) {
        switch (message.contentType) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[文件]";
            case 6:
                return "[卡片]";
            default:
                try {
                    JsonElement element = JsonParser.parseString(message.content);
                    if (element.isJsonObject() && element.getAsJsonObject().has("text")) {
                        return element.getAsJsonObject().get("text").getAsString();
                    }
                } catch (RuntimeException e) {
                    // plain text
                }
                return message.content;
        }
    }

    /** A recording's length: from the WAV header when it has one, else guessed from its size (AMR-NB rate). */
    private static double seconds(byte[] bytes) {
        if (bytes.length > 44 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
            int byteRate = ByteBuffer.wrap(bytes, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (byteRate > 0) {
                return (bytes.length - 44) / (double) byteRate;
            }
        }
        return bytes.length / 1600.0;
    }
}
