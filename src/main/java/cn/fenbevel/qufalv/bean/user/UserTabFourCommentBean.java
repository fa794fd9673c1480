/*
 * Holds one comment: its own id, the id of the post it belongs to, an image reference, body text,
 * a time string, and the author's nickname and avatar. All values are set once in the constructor
 * and exposed only through getters.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFourCommentBean {

    private int id;
    /**
     * Kept apart from id. getPostId gives the parent post, while id identifies the comment itself.
     */
    private int postId;
    private String image;
    private String content;
    private String time;
    private UserBean userBean;

    public UserTabFourCommentBean(int id, int postId, String image, String content, String time, UserBean userBean) {
        this.id = id;
        this.postId = postId;
        this.image = image;
        this.content = content;
        this.time = time;
        this.userBean = userBean;
    }

    public int getPostId() {
        return postId;
    }

    public String getImage() {
        return image;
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
     * Author record for the comment, with its three fields fixed once constructed.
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
