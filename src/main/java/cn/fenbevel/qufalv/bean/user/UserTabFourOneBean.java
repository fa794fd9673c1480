/*
 * Holds one entry keyed by a string conversationID, with content text, an int time, an int number
 * and a nested user. The nested user carries both an int id and a string userID, and the outer
 * object has its own conversationID, so a lookup must pick the right key. Values are stored and
 * returned as given.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFourOneBean {

    private String conversationID;
    private String content;
    /**
     * An int here, unlike the String time fields of the sibling beans, so values from those beans
     * cannot be assigned directly; any value stored is capped at 2147483647.
     */
    private int time;
    private int number;
    private UserBean userBean;

    public UserTabFourOneBean(String conversationID, String content, int time, int number, UserBean userBean) {
        this.conversationID = conversationID;
        this.content = content;
        this.time = time;
        this.number = number;
        this.userBean = userBean;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getContent() {
        return content;
    }

    public int getTime() {
        return time;
    }

    public int getNumber() {
        return number;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    public static class UserBean {
        private int id;
        /**
         * A String kept alongside the int id; the class never derives one from the other, so both
         * must be supplied.
         */
        private String userID;
        private String nickname;
        private String avatar;

        public UserBean(int id, String userID, String nickname, String avatar) {
            this.id = id;
            this.userID = userID;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserID(String userID) {
            this.userID = userID;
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

        public String getUserID() {
            return userID;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }


    }

}
