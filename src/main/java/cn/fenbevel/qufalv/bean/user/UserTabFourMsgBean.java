/*
 * Holds one immutable message entry with a time string and content text, both fixed at
 * construction and read back through getters.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFourMsgBean {

    private int id;
    private String time;
    private String content;

    public UserTabFourMsgBean(int id, String time, String content) {
        this.id = id;
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

}
