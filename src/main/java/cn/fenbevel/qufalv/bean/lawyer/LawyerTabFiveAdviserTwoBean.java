/*
 * Holds one adviser record that carries a status and a title where the other adviser bean has a
 * remark and a phone. Every field is set at construction and none can change afterwards, since
 * there are no setters.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveAdviserTwoBean {

    private int id;
    private int accountId;
    private String avatar;
    private String nickname;
    /**
     * A plain int; this class attaches no meaning to its values and does not check them.
     */
    private int status;
    private String title;
    private String time;

    public LawyerTabFiveAdviserTwoBean(int id, int accountId, String avatar, String nickname, int status, String title, String time) {
        this.id = id;
        this.accountId = accountId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.status = status;
        this.title = title;
        this.time = time;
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

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

}
