/*
 * Holds one case entry with category, content and result text. All of these are strings fixed at
 * construction and returned unchanged.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabTwoCaseBean {

    private int id;
    private String cate;
    private String content;
    private String result;

    public LawyerTabTwoCaseBean(int id, String cate, String content, String result) {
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
