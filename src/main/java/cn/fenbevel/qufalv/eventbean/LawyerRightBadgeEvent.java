/*
 * Read-only holder of eight badge counts, filled by the constructor in argument order and read
 * through one getter per count; no value is checked, so zero or negative counts pass through as
 * given.
 */
package cn.fenbevel.qufalv.eventbean;

public class LawyerRightBadgeEvent {

    private int badge1;
    private int badge2;
    private int badge3;
    private int badge4;
    private int badge5;
    private int badge6;
    private int badge7;
    private int badge8;

    /**
     * Position decides meaning: the first argument becomes badge1 and the eighth becomes badge8.
     */
    public LawyerRightBadgeEvent(int badge1, int badge2, int badge3, int badge4, int badge5, int badge6, int badge7, int badge8) {
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.badge4 = badge4;
        this.badge5 = badge5;
        this.badge6 = badge6;
        this.badge7 = badge7;
        this.badge8 = badge8;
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

    public int getBadge6() {
        return badge6;
    }

    public int getBadge7() {
        return badge7;
    }

    public int getBadge8() {
        return badge8;
    }

}
