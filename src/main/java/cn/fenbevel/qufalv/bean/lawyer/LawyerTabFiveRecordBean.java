/*
 * Holds one money record with an int type code, an amount and a time string, all fixed at
 * construction; the type code is returned unchecked.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveRecordBean {

    private int id;
    private int type;
    private double money;
    private String time;

    public LawyerTabFiveRecordBean(int id, int type, double money, String time) {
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
