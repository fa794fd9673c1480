/*
 * Holds one rated comment with a title, an integer star score, body text, a time string and the
 * author's nickname and avatar in a nested holder. Values go in through the constructor and come
 * out through getters, with no setters in between.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabTwoLawyerCommentsBean {

    private int id;
    private String title;
    /**
     * Integer score, stored exactly as passed. Nothing here clamps it to a range, so callers that
     * draw stars must handle odd values themselves.
     */
    private int star;
    private String content;
    private String time;
    private UserBean userBean;

    public LawyerTabTwoLawyerCommentsBean(int id, String title, int star, String content, String time, UserBean userBean) {
        this.id = id;
        this.title = title;
        this.star = star;
        this.content = content;
        this.time = time;
        this.userBean = userBean;
    }

    public String getTitle() {
        return title;
    }

    public int getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Author details for one comment. The constructor fills all three fields, and nothing can
     * change them afterwards.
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

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

}
