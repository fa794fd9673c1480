/*
 * Holds one reply under a post with content, time, praise state, three account ids and two user
 * objects: the writer in userBean, and a second user in replyUserBean that holds only id and
 * nickname. Only isPraise and praise can change after construction, each through its own setter.
 */
package cn.fenbevel.qufalv.bean.lawyer;

/**
 * uid is the viewing account; replyAccountId the account that wrote the reply.
 */
public class LawyerTabTwoDetailReplyBean {

    private int id;
    private int uid;
    private String content;
    private String time;
    /**
     * isPraise and praise are set independently, so a toggle must call both setters. For example,
     * with a count of 4, changing only the flag leaves the count at 4.
     */
    private int isPraise;
    private int praise;
    /**
     * postAccountId and replyAccountId are plain ints with getters, so any comparison with uid is
     * made by the reader; the bean makes none.
     */
    private int postAccountId;
    private int replyAccountId;
    private UserBean userBean;
    /**
     * The constructor accepts null here, and getReplyUserBean then returns null.
     */
    private ReplyUserBean replyUserBean;

    public LawyerTabTwoDetailReplyBean(int id, int uid, String content, String time, int isPraise, int praise, int postAccountId, int replyAccountId, UserBean userBean, ReplyUserBean replyUserBean) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.time = time;
        this.isPraise = isPraise;
        this.praise = praise;
        this.postAccountId = postAccountId;
        this.replyAccountId = replyAccountId;
        this.userBean = userBean;
        this.replyUserBean = replyUserBean;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraise() {
        return praise;
    }

    public int getPostAccountId() {
        return postAccountId;
    }

    public int getReplyAccountId() {
        return replyAccountId;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public ReplyUserBean getReplyUserBean() {
        return replyUserBean;
    }


    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;

        public UserBean(int id, String nickname, String avatar) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }


    /**
     * Smaller than UserBean: it has no avatar, and nickname is its only readable field.
     */
    public static class ReplyUserBean {
        private int id;
        private String nickname;

        public ReplyUserBean(int id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }

}
