/*
 * Carries one count, set at construction and read back unchanged by getNumber.
 */
package cn.fenbevel.qufalv.eventbean;

public class LawyerLeftBadgeEvent {

    private int number;

    public LawyerLeftBadgeEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

}
