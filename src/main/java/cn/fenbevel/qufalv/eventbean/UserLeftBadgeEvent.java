/*
 * Carries one count, set at construction and read back unchanged by getNumber.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserLeftBadgeEvent {

    private int number;

    public UserLeftBadgeEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

}
