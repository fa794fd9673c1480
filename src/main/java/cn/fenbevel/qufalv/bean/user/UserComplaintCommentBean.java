/*
 * Holds one comment record as plain mutable state: a constructor that takes every field at once,
 * one setter and one getter per field, and a nested author type. Nothing is validated or derived,
 * so each getter returns exactly what the constructor or the last setter stored. The two reply
 * lists and the author object are kept by reference, so changes a caller makes to them after
 * construction show through the getters.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserComplaintCommentBean {

    private int id;
    private int uid;
    private String content;
    private String time;
    /**
     * isPraise and praise are separate ints, and neither setter updates the other, so a caller
     * changing one must keep the pair consistent itself.
     */
    private int isPraise;
    private int praise;
    private int postAccountId;
    private int commentAccountId;
    private int isOpen;
    private UserBean userBean;
    /**
     * list and allList are independent references of the same element type; the class never fills
     * one from the other, and either is null if null was passed in.
     */
    private List<UserComplaintReplyBean> list;
    private List<UserComplaintReplyBean> allList;

    /**
     * Arguments follow field declaration order, and several neighbouring parameters are ints, so
     * swapping two of them compiles without error and stores the wrong values.
     */
    public UserComplaintCommentBean(int id, int uid, String content, String time, int isPraise, int praise, int postAccountId, int commentAccountId, int isOpen, UserBean userBean, List<UserComplaintReplyBean> list, List<UserComplaintReplyBean> allList) {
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

    public void setList(List<UserComplaintReplyBean> list) {
        this.list = list;
    }

    public void setAllList(List<UserComplaintReplyBean> allList) {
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

    public List<UserComplaintReplyBean> getList() {
        return list;
    }

    public List<UserComplaintReplyBean> getAllList() {
        return allList;
    }


    /**
     * Author with id, nickname and avatar; a distinct class from the same-shaped nested UserBean
     * in UserTabFiveOrderOneBean, so instances cannot be passed between the two.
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
