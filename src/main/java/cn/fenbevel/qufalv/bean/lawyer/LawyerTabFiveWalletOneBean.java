/*
 * Holds one wallet entry with a remark, an amount and a time string, all fixed at construction. It
 * has the same fields as the other two wallet beans but is a separate, non-interchangeable type.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveWalletOneBean {

    private int id;
    private String remark;
    private double money;
    private String time;

    public LawyerTabFiveWalletOneBean(int id, String remark, double money, String time) {
        this.id = id;
        this.remark = remark;
        this.money = money;
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

}
