/*
 * Holds three order counts, one per kind, passed in product, seek, free order and only read back
 * afterwards; values go through as given, with no range check.
 */
package cn.fenbevel.qufalv.eventbean;

public class LawyerTabFiveOrderNumberEvent {

    private int minusProductOrder;
    private int minusSeekOrder;
    private int minusFreeOrder;

    public LawyerTabFiveOrderNumberEvent(int minusProductOrder, int minusSeekOrder, int minusFreeOrder) {
        this.minusProductOrder = minusProductOrder;
        this.minusSeekOrder = minusSeekOrder;
        this.minusFreeOrder = minusFreeOrder;
    }

    public int getMinusProductOrder() {
        return minusProductOrder;
    }

    public int getMinusSeekOrder() {
        return minusSeekOrder;
    }

    public int getMinusFreeOrder() {
        return minusFreeOrder;
    }

}
