/*
 * Holds one adviser entry: the entry and account ids, avatar, nickname, remark, phone and time.
 * All fields are set at construction. Only remark has a setter, so an edited remark can be written
 * back into the same object while the other fields stay fixed.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveAdviserBean {

    private int id;
    private int accountId;
    private String avatar;
    private String nickname;
    private String remark;
    private String phone;
    /**
     * Kept as a String, so any date formatting happens before construction.
     */
    private String time;

    public LawyerTabFiveAdviserBean(int id, int accountId, String avatar, String nickname, String remark, String phone, String time) {
        this.id = id;
        this.accountId = accountId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.remark = remark;
        this.phone = phone;
        this.time = time;
    }

    /**
     * The only mutable field; the new value replaces the old one without any check.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

}
