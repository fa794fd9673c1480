package cn.fenbevel.qufalv.bean.chat;

/**
 * One chat message. isSelf is 1 for a message sent by this account; content is often JSON text.
 */
public class ChatMessageBean {

    private String id;
    private int type;
    private int isSelf;
    private String content;

    public ChatMessageBean(String id, int type, int isSelf, String content) {
        this.id = id;
        this.type = type;
        this.isSelf = isSelf;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public String getContent() {
        return content;
    }

}
