/*
 * Holds one message with a title, body text and a time string. All are set in the constructor and
 * are read-only afterwards.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveMessageBean {

    private int id;
    private String title;
    private String content;
    private String time;

    public UserTabFiveMessageBean(int id, String title, String content, String time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

}
