package cn.fenbevel.qufalv.bean.common;

/**
 * A search history word. Written to preferences through Gson, so the fields are exactly id and
 * word.
 */
public class SearchWordBean {

    private int id;
    private String word;

    public SearchWordBean(int id, String word) {
        this.id = id;
        this.word = word;
    }

    public String getWord() {
        return word;
    }

}
