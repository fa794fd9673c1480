/*
 * Holds one order row: an id, a goods string, a double amount, a time string, a status, the other
 * party's id, nickname and mobile, a comment flag, an order number and a nested user with id,
 * nickname and avatar. The flat lawId and lawNickname fields and the separate userBean are never
 * checked against each other. The constructor and setters store values unchanged, and the getters
 * return them.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveOrderOneBean {

    private int id;
    private String good;
    private double money;
    private String time;
    private int status;
    private int lawId;
    private String lawNickname;
    private String lawMobile;
    private int isComment;
    /**
     * A plain String: nothing checks it for format or uniqueness, so two rows may carry the same
     * value.
     */
    private String orderno;
    /**
     * Held by reference and may be null; getUserBean returns that same object, so an edit made to
     * it is seen by every holder of this row.
     */
    private UserBean userBean;

    public UserTabFiveOrderOneBean(int id, String good, double money, String time, int status, int lawId, String lawNickname, String lawMobile, int isComment, String orderno, UserBean userBean) {
        this.id = id;
        this.good = good;
        this.money = money;
        this.time = time;
        this.status = status;
        this.lawId = lawId;
        this.lawNickname = lawNickname;
        this.lawMobile = lawMobile;
        this.isComment = isComment;
        this.orderno = orderno;
        this.userBean = userBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLawId(int lawId) {
        this.lawId = lawId;
    }

    public void setLawNickname(String lawNickname) {
        this.lawNickname = lawNickname;
    }

    public void setLawMobile(String lawMobile) {
        this.lawMobile = lawMobile;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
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

    public int getLawId() {
        return lawId;
    }

    public String getLawNickname() {
        return lawNickname;
    }

    public String getLawMobile() {
        return lawMobile;
    }

    public int getIsComment() {
        return isComment;
    }

    public String getOrderno() {
        return orderno;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Same three fields as the nested UserBean in UserComplaintCommentBean, but a separate type,
     * so converting between them means copying each field.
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

        public void setId(int id) {
            this.id = id;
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

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }


    }

}
