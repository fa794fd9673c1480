/*
 * Holds one notice with a time string and content, both fixed at construction and returned
 * unchanged by the getters.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFourMsgBean {

    private int id;
    private String time;
    private String content;

    public LawyerTabFourMsgBean(int id, String time, String content) {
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
