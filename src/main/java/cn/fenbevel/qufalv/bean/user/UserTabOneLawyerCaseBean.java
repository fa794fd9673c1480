/*
 * Holds one immutable case record with a title, content text and a result string, all set in the
 * constructor and read through getters.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabOneLawyerCaseBean {

    private int id;
    private String title;
    private String content;
    private String result;

    public UserTabOneLawyerCaseBean(int id, String title, String content, String result) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

}
