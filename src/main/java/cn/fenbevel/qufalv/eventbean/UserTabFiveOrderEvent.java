/*
 * Carries one int type code, set at construction and read back unchanged.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserTabFiveOrderEvent {

    private int type;

    public UserTabFiveOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
