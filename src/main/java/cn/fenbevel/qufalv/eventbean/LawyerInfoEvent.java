/*
 * Read-only snapshot of a lawyer's profile text and two integer status codes, filled once by the
 * constructor; the strings are kept as given, null included, and nothing is checked or converted.
 */
package cn.fenbevel.qufalv.eventbean;

public class LawyerInfoEvent {

    private String avatar;
    private String nickname;
    private String mobile;
    private String intro;
    private int authStatus;
    private int enterStatus;

    public LawyerInfoEvent(String avatar, String nickname, String mobile, String intro, int authStatus, int enterStatus) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.mobile = mobile;
        this.intro = intro;
        this.authStatus = authStatus;
        this.enterStatus = enterStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntro() {
        return intro;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getEnterStatus() {
        return enterStatus;
    }

}
