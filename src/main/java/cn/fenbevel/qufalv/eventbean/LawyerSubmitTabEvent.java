/*
 * Carries one int type code, fixed at construction and returned unchanged by getType.
 */
package cn.fenbevel.qufalv.eventbean;

public class LawyerSubmitTabEvent {

    private int type;

    public LawyerSubmitTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
