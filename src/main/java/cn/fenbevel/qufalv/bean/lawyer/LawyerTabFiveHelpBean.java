/*
 * Holds one help entry with a title and content, both set once through the constructor and
 * returned unchanged by the getters.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveHelpBean {

    private int id;
    private String title;
    private String content;

    public LawyerTabFiveHelpBean(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
