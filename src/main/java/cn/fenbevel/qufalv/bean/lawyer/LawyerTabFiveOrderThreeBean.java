/*
 * Holds one record that points to a post by postId, with an image, a price, a time and a user. The
 * class has no setters, so every field keeps the value given to the constructor.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveOrderThreeBean {

    private int id;
    private int postId;
    private String image;
    private double price;
    private String time;
    private UserBean userBean;

    public LawyerTabFiveOrderThreeBean(int id, int postId, String image, double price, String time, UserBean userBean) {
        this.id = id;
        this.postId = postId;
        this.image = image;
        this.price = price;
        this.time = time;
        this.userBean = userBean;
    }

    public int getPostId() {
        return postId;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Smaller than the UserBean in the order beans: it has no mobile field, and nickname is the
     * only value with a getter.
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
    }

}
