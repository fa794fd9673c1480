/*
 * Holds one conversation summary: who it is with, the last message and its time, and the unread
 * count. Each field keeps its default, null or 0, until its setter is called, so readers must
 * allow for values that were never filled.
 */
package cn.fenbevel.qufalv.bean.chat;

/**
 * One row of the conversation list. Built with the no-argument constructor and filled through the
 * setters.
 */
public class ChatConversationBean {

    private String id;
    private String title;
    private String avatar;
    private String lastMessage;
    /**
     * A long, in whatever unit the caller sets; it stays 0 until setLastTime is called.
     */
    private long lastTime;
    /**
     * Stays 0 until set; nothing in this class keeps it from going negative.
     */
    private int unreadCount;

    public ChatConversationBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

}
