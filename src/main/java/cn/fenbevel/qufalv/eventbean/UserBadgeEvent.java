/*
 * Read-only set of five badge counts, filled in argument order by the constructor and read through
 * matching getters; nothing is validated, so any int, negative included, reaches subscribers.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserBadgeEvent {

    private int badge1;
    private int badge2;
    private int badge3;
    private int badge4;
    private int badge5;

    public UserBadgeEvent(int badge1, int badge2, int badge3, int badge4, int badge5) {
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.badge4 = badge4;
        this.badge5 = badge5;
    }

    public int getBadge1() {
        return badge1;
    }

    public int getBadge2() {
        return badge2;
    }

    public int getBadge3() {
        return badge3;
    }

    public int getBadge4() {
        return badge4;
    }

    public int getBadge5() {
        return badge5;
    }

}
