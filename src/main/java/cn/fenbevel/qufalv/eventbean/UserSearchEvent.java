/*
 * Pairs a search word with an ordering key, both Strings stored as passed and read back unchanged.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserSearchEvent {

    private String word;
    private String orderBy;

    public UserSearchEvent(String word, String orderBy) {
        this.word = word;
        this.orderBy = orderBy;
    }

    public String getWord() {
        return word;
    }

    public String getOrderBy() {
        return orderBy;
    }

}
