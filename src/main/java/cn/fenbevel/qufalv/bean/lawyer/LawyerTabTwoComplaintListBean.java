/*
 * Holds one complaint post summary with a title, an image, a praise count and an author, all fixed
 * at construction.
 */
package cn.fenbevel.qufalv.bean.lawyer;

/**
 * image is a path under Constant.IMAGE_URL or a Bitmap; the list adapter tests which.
 */
public class LawyerTabTwoComplaintListBean {

    private int id;
    private String title;
    /**
     * Declared as Object, which lets it hold either form. The constructor stores whatever it gets,
     * including null, and getImage returns it uncast, so each reader needs an instanceof check
     * before casting.
     */
    private Object image;
    private int praise;
    private UserBean userBean;

    public LawyerTabTwoComplaintListBean(int id, String title, Object image, int praise, UserBean userBean) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.praise = praise;
        this.userBean = userBean;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Object getImage() {
        return image;
    }

    public int getPraise() {
        return praise;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Author with readable nickname and avatar; this is a distinct type from the other nested
     * UserBean classes.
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
