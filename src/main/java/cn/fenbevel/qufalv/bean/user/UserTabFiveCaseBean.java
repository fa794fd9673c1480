/*
 * Holds one case entry as a category name, body text and result. The values are set once in the
 * constructor and exposed through getters only.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveCaseBean {

    private int id;
    private String cate;
    private String content;
    private String result;

    public UserTabFiveCaseBean(int id, String cate, String content, String result) {
        this.id = id;
        this.cate = cate;
        this.content = content;
        this.result = result;
    }

    public String getCate() {
        return cate;
    }

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

}
