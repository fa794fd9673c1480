/*
 * Holds one record with a type code, an amount and a time string, all fixed at construction.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveRecordBean {

    private int id;
    private int type;
    /**
     * A double, so a value such as 0.1 is held as the nearest binary fraction rather than exactly.
     */
    private double money;
    private String time;

    public UserTabFiveRecordBean(int id, int type, double money, String time) {
        this.id = id;
        this.type = type;
        this.money = money;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

}
