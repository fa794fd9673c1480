/*
 * Holds one paid record with a title, a price, a payment time and an expiry time, all fixed at
 * construction. Both times stay strings, so nothing here compares paytime with expireTime or
 * checks their order.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveSettledRecordBean {

    private int id;
    private String title;
    private double price;
    private String paytime;
    private String expireTime;

    public LawyerTabFiveSettledRecordBean(int id, String title, double price, String paytime, String expireTime) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.paytime = paytime;
        this.expireTime = expireTime;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getExpireTime() {
        return expireTime;
    }

}
