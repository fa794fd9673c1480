/*
 * Carries one int type code, fixed at construction and read back through getType.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserJumpAdviserEvent {

    private int type;

    public UserJumpAdviserEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
