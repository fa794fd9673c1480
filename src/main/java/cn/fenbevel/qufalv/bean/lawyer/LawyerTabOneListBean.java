/*
 * Holds one listing row: category, image, description, price, address, date, a status code, a
 * clueAuth code and the posting user with a phone number. Only clueAuth has a setter, so it is the
 * only field that can change after construction; status stays fixed.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabOneListBean {

    private int id;
    private String cate;
    private String image;
    private String desc;
    /**
     * Stored as a double exactly as passed in; nothing here rounds or formats it.
     */
    private double price;
    private String addr;
    private String date;
    private int status;
    /**
     * An int code kept apart from status; setClueAuth overwrites it with any int and does not look
     * at status.
     */
    private int clueAuth;
    private UserBean userBean;

    public LawyerTabOneListBean(int id, String cate, String image, String desc, double price, String addr, String date, int status, int clueAuth, UserBean userBean) {
        this.id = id;
        this.cate = cate;
        this.image = image;
        this.desc = desc;
        this.price = price;
        this.addr = addr;
        this.date = date;
        this.status = status;
        this.clueAuth = clueAuth;
        this.userBean = userBean;
    }

    public void setClueAuth(int clueAuth) {
        this.clueAuth = clueAuth;
    }

    public int getId() {
        return id;
    }

    public String getCate() {
        return cate;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

    public String getAddr() {
        return addr;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public int getClueAuth() {
        return clueAuth;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Has the same four fields as the order beans' UserBean, but it is a separate type.
     */
    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;
        private String mobile;

        public UserBean(int id, String nickname, String avatar, String mobile) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
            this.mobile = mobile;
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

        public String getMobile() {
            return mobile;
        }
    }

}
