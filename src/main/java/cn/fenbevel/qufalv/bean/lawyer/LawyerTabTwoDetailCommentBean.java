/*
 * Holds one comment on a post. It carries ids, text, a string time, praise state, a visibility
 * flag and two reply lists, plus a nested UserBean with id, nickname and avatar. Every field is
 * set by one twelve-argument constructor, and each setter replaces a single field. No method
 * derives one field from another, so the caller must keep praise in step with isPraise and list in
 * step with allList.
 */
package cn.fenbevel.qufalv.bean.lawyer;

import java.util.List;

public class LawyerTabTwoDetailCommentBean {


    /**
     * id : 1 // 评论ID
     * uid : 1 // 评论人ID
     * content : "评论内容"
     * time : 1511179971
     * isPraise : 1 // 是否点赞。0为否，1为是
     * praise : 3 // 点赞数
     * postAccountId : 1 // 发帖人ID
     * commentAccountId : 1001 // 评论人ID
     * isOpen : 0  // 是否可见。0为可见，1为不可见，2为发帖人回复不可见但评论人之间可见
     * list : []  // 回复
     */

    private int id;
    private int uid;
    private String content;
    /**
     * Unlike the int fields, this is a String. The sample 1511179971 is kept as text and must be
     * parsed before any arithmetic.
     */
    private String time;
    private int isPraise;
    /**
     * Changing isPraise through its setter does not touch this count. For example, switching
     * isPraise from 0 to 1 leaves praise at 3 unless setPraise(4) is also called.
     */
    private int praise;
    private int postAccountId;
    private int commentAccountId;
    private int isOpen;
    private UserBean userBean;
    /**
     * Both lists hold LawyerTabTwoDetailReplyBean and are stored as passed. No code here fills
     * list from allList or checks how the two relate.
     */
    private List<LawyerTabTwoDetailReplyBean> list;
    private List<LawyerTabTwoDetailReplyBean> allList;

    /**
     * isPraise, praise, postAccountId, commentAccountId and isOpen are five consecutive ints, so a
     * swap among them compiles silently. The same is true of list and allList, which come last in
     * that order.
     */
    public LawyerTabTwoDetailCommentBean(int id, int uid, String content, String time, int isPraise, int praise, int postAccountId, int commentAccountId, int isOpen, UserBean userBean, List<LawyerTabTwoDetailReplyBean> list, List<LawyerTabTwoDetailReplyBean> allList) {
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

    public void setAllList(List<LawyerTabTwoDetailReplyBean> allList) {
        this.allList = allList;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setList(List<LawyerTabTwoDetailReplyBean> list) {
        this.list = list;
    }

    /**
     * Accepts any int; the 0, 1 and 2 values described above are not enforced.
     */
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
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

    public List<LawyerTabTwoDetailReplyBean> getAllList() {
        return allList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public  List<LawyerTabTwoDetailReplyBean> getList() {
        return list;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * Not the same class as LawyerTabFourOneBean.UserBean, despite the same simple name. This one
     * has no userID field and takes three constructor arguments, so each import must name the
     * right outer class.
     */
    public static  class UserBean {
        /**
         * id : 10
         */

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
