/*
 * Carries one amount option as both a double and a separate string, plus two int flags; the class
 * never converts between money and moneyString, so setting money to 50.0 leaves moneyString
 * unchanged and callers must keep the two in step.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserSubmitMomeyBean {

    private int id;
    /**
     * A binary double cannot hold amounts such as 0.1 exactly, which matters if callers add up or
     * compare these values.
     */
    private double money;
    private String moneyString;
    private int isRecom;
    private int isCheck;

    public UserSubmitMomeyBean(int id, double money, String moneyString, int isRecom, int isCheck) {
        this.id = id;
        this.money = money;
        this.moneyString = moneyString;
        this.isRecom = isRecom;
        this.isCheck = isCheck;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMoneyString(String moneyString) {
        this.moneyString = moneyString;
    }

    public void setIsRecom(int isRecom) {
        this.isRecom = isRecom;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public int getIsCheck() {
        return isCheck;
    }

}
