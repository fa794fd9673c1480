/*
 * Holds one comment record with its author (the nested UserBean) and two lists of
 * UserTabTwoDetailReplyBean entries, as plain mutable state with no logic. Every field is filled
 * by the single all-arguments constructor and can be replaced through its setter. Getters return
 * the stored values and list references unchanged. No field is checked, so nulls for content,
 * time, userBean or either list reach whoever calls the getters.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

/**
 * There is no no-argument constructor, so any code that builds an instance must supply all twelve
 * values at once.
 */
public class UserTabTwoDetailCommentBean {
    private int id;
    private int uid;
    private String content;
    private String time;
    /**
     * isPraise and praise are separate ints, and nothing here ties one to the other, so changing
     * one through its setter leaves the other as it was.
     */
    private int isPraise;
    private int praise;
    private int postAccountId;
    private int commentAccountId;
    private int isOpen;
    /**
     * Neither the constructor nor setUserBean checks this value, so it may be null.
     */
    private UserBean userBean;
    /**
     * list and allList are independent references, and the class keeps no rule that one holds a
     * subset of the other.
     */
    private List<UserTabTwoDetailReplyBean> list;
    private List<UserTabTwoDetailReplyBean> allList;

    public UserTabTwoDetailCommentBean(int id, int uid, String content, String time, int isPraise, int praise, int postAccountId, int commentAccountId, int isOpen, UserBean userBean, List<UserTabTwoDetailReplyBean> list, List<UserTabTwoDetailReplyBean> allList) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.time = time;
        this.isPraise = isPraise;
        this.praise = praise;
        this.postAccountId = postAccountId;
        this.commentAccountId = commentAccountId;
        this.isOpen = isOpen;
        this.userBean = userBean;
        // Both lists are stored as given, not copied, so the caller and this object share them,
        // and a change made through either is seen by both.
        this.list = list;
        this.allList = allList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPostAccountId(int postAccountId) {
        this.postAccountId = postAccountId;
    }

    public void setCommentAccountId(int commentAccountId) {
        this.commentAccountId = commentAccountId;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setList(List<UserTabTwoDetailReplyBean> list) {
        this.list = list;
    }

    public void setAllList(List<UserTabTwoDetailReplyBean> allList) {
        this.allList = allList;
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

    public int getCommentAccountId() {
        return commentAccountId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Returns the stored reference itself, so callers that add or remove items alter this object's
     * list.
     */
    public List<UserTabTwoDetailReplyBean> getList() {
        return list;
    }

    public List<UserTabTwoDetailReplyBean> getAllList() {
        return allList;
    }

    /**
     * Being static, it can be built without an outer comment instance; it carries only an id,
     * nickname and avatar string with plain accessors.
     */
    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;

        public UserBean(int id, String nickname, String avatar) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
