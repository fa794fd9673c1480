/*
 * Holds one praise record on a post with the post id, an image, a time and the user. Nothing
 * changes after construction.
 */
package cn.fenbevel.qufalv.bean.lawyer;

/**
 * time is the createtime in seconds.
 */
public class LawyerTabFourComplaintPraiseOneBean {

    private int id;
    private int postId;
    private String image;
    /**
     * An int, not a String as in the other beans here, so getTime returns the raw number and any
     * date text has to be built from it by the reader.
     */
    private int time;
    private UserBean userBean;

    public LawyerTabFourComplaintPraiseOneBean(int id, int postId, String image, int time, UserBean userBean) {
        this.id = id;
        this.postId = postId;
        this.image = image;
        this.time = time;
        this.userBean = userBean;
    }

    public int getPostId() {
        return postId;
    }

    public String getImage() {
        return image;
    }

    public int getTime() {
        return time;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * A distinct nested type; only nickname and avatar have getters.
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
