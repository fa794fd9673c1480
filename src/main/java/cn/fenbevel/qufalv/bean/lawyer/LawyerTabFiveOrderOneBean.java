/*
 * Holds one order row with the item, an amount, a time, a status code and the user's details in a
 * nested UserBean. Of these fields only status can change after construction, through setStatus.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveOrderOneBean {

    private int id;
    private String good;
    /**
     * A double stored exactly as passed in; nothing here rounds or formats it.
     */
    private double money;
    private String time;
    private int status;
    private UserBean userBean;

    public LawyerTabFiveOrderOneBean(int id, String good, double money, String time, int status, UserBean userBean) {
        this.id = id;
        this.good = good;
        this.money = money;
        this.time = time;
        this.status = status;
        this.userBean = userBean;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getGood() {
        return good;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * A distinct type from the same-named nested classes in the other beans. All four fields are
     * fixed at construction, and because the constructor does no checks, any string field may be
     * null.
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
