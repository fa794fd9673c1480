/*
 * Holds one order row: an id, avatar and category strings, a double amount, a time string, a
 * status, the other party's id, nickname and mobile, and a comment flag. Values pass straight from
 * the constructor or setters to the getters with no validation. It has the same fields as
 * UserTabFiveOrderThreeBean apart from refundStatus, but the two share no type, so code that
 * handles both rows must treat them separately.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveOrderFourBean {

    private int id;
    private String avatar;
    private String cate;
    /**
     * A double with no rounding applied here, so formatting the amount for display is left to the
     * caller.
     */
    private double money;
    private String time;
    private int status;
    private int lawId;
    private String lawNickname;
    private String lawMobile;
    /**
     * An int rather than a boolean, so any value the caller supplies is kept; nothing here limits
     * it to two states.
     */
    private int isComment;

    public UserTabFiveOrderFourBean(int id, String avatar, String cate, double money, String time, int status, int lawId, String lawNickname, String lawMobile, int isComment) {
        this.id = id;
        this.avatar = avatar;
        this.cate = cate;
        this.money = money;
        this.time = time;
        this.status = status;
        this.lawId = lawId;
        this.lawNickname = lawNickname;
        this.lawMobile = lawMobile;
        this.isComment = isComment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCate(String cate) {
        this.cate = cate;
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

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCate() {
        return cate;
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

}
