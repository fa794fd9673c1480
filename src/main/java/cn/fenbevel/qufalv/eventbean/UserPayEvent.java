/*
 * Carries one type given as a String, stored as passed, null included.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserPayEvent {

    private String type;

    public UserPayEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
