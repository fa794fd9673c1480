/*
 * Holds one immutable list entry with an id, a title, an image, a praise count and a nested user's
 * nickname and avatar. Values come in only through the constructor.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabTwoListBean {

    private int id;
    private String title;
    private String image;
    private int praise;
    private UserBean userBean;

    /**
     * title comes before image and both are Strings, so swapping them still compiles but stores
     * each in the other's field.
     */
    public UserTabTwoListBean(int id, String title, String image, int praise, UserBean userBean) {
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

    public String getImage() {
        return image;
    }

    public int getPraise() {
        return praise;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Static nested type that is built separately and passed to the outer constructor. Its three
     * fields stay fixed once they are set.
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
