/*
 * Holds one order row with id, avatar and category strings, a double amount, a time string, status
 * and refundStatus, the other party's id, nickname and mobile, and a comment flag. It is a passive
 * holder: the constructor takes all eleven values in declaration order, each setter overwrites one
 * field, and each getter returns it unchanged.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveOrderThreeBean {

    private int id;
    private String avatar;
    private String cate;
    private double money;
    private String time;
    private int status;
    /**
     * Sits beside status with no link between them; setRefundStatus leaves status as it was, so a
     * caller showing a refund must update both fields itself.
     */
    private int refundStatus;
    private int lawId;
    private String lawNickname;
    private String lawMobile;
    private int isComment;

    /**
     * status, refundStatus and lawId are three adjacent int parameters, so a call that passes them
     * out of order compiles and silently stores the wrong values.
     */
    public UserTabFiveOrderThreeBean(int id, String avatar, String cate, double money, String time, int status, int refundStatus, int lawId, String lawNickname, String lawMobile, int isComment) {
        this.id = id;
        this.avatar = avatar;
        this.cate = cate;
        this.money = money;
        this.time = time;
        this.status = status;
        this.refundStatus = refundStatus;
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

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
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

    public int getRefundStatus() {
        return refundStatus;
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
