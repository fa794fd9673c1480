/*
 * Holds one help entry as an id, a title and its body text. The values are set once in the
 * constructor and read back through getters.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveHelpBean {

    private int id;
    private String title;
    private String content;

    public UserTabFiveHelpBean(int id, String title, String content) {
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
