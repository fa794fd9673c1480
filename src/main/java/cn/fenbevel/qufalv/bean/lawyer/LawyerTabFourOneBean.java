/*
 * Describes one conversation entry: a conversation id, content text, an int time, an int number,
 * and a nested UserBean with id, userID, nickname and avatar. Both classes take all of their
 * values through one constructor and expose a getter and setter per field. No method derives or
 * cross-checks one field against another, so keeping the entry consistent is left to the code that
 * builds it.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFourOneBean {


    /**
     * conversationID : "188065"
     * content : "北京市市长市长是谁"
     * time : 1482803114863
     * number : 32
     */

    private String conversationID;   //会话ID
    private String content;      //会话内容
    private int time;          //时间戳
    /**
     * A plain int with no lower bound enforced, so nothing here stops it from going negative.
     */
    private int number;        //未读条数
    /**
     * Held by reference and may be null, because the constructor accepts null. Read it with a null
     * check before calling getNickname or getAvatar.
     */
    private UserBean userBean;

    /**
     * conversationID and content are both Strings, and time and number are both ints. A swap
     * within either pair compiles without error.
     */
    public LawyerTabFourOneBean(String conversationID, String content, int time, int number, UserBean userBean) {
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

    /**
     * A static nested class, so it can be created on its own, for example new
     * LawyerTabFourOneBean.UserBean(8207, userID, nickname, avatar).
     */
    public static class UserBean {
        /**
         * id : 8207
         */

        private int id;
        /**
         * Stored separately from the int id above; no code here ties the two together.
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
