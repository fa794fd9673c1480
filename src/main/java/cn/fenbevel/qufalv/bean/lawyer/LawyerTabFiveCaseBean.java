/*
 * Holds one case entry: an id plus category, content and result as text, all fixed at construction
 * and read through getters.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveCaseBean {

    private int id;
    /**
     * Stored as a String rather than a numeric id, so it is held as text.
     */
    private String cate;
    private String content;
    private String result;

    public LawyerTabFiveCaseBean(int id, String cate, String content, String result) {
        this.id = id;
        this.cate = cate;
        this.content = content;
        this.result = result;
    }

    public int getId() {
        return id;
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
