/*
 * Holds one submitted entry: an id, a title, an image reference, a count, and the poster's
 * nickname and avatar in a nested holder. Every value is set in the constructor and then only
 * read.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveSubmitBean {

    private int id;
    private String title;
    private String image;
    /**
     * Integer count, stored as given with no check for zero or negatives.
     */
    private int number;
    private UserBean userBean;

    public UserTabFiveSubmitBean(int id, String title, String image, int number, UserBean userBean) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.number = number;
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

    public int getNumber() {
        return number;
    }

    public UserBean getUserBean() {
        return userBean;
    }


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
