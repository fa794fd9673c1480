/*
 * Holds one wallet entry as a remark, an amount and a time string. The amount is a double, so a
 * value like 0.1 is stored as the nearest binary fraction.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveWalletBean {

    private int id;
    private String remark;
    private double money;
    private String time;

    public UserTabFiveWalletBean(int id, String remark, double money, String time) {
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
