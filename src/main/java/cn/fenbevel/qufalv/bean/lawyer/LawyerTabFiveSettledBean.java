/*
 * Holds one settled-package record: id, an int expire value, a double price and two int flags,
 * isRecom and isCheck. All values go into one constructor in that order. Any setter can replace
 * them later, and no setter checks ranges.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveSettledBean {


    /**
     * id : 1
     * // 套餐标识。1为座机套餐，2为免费套餐
     * expire : 1512640430
     * price : 100.00
     * isRecom : 0
     * isCheck : 1
     */

    //  套餐标识。1为座机,2为免费
    private int id;
    //  到期时间戳
    private int expire;
    //  套餐费用
    private double price;
    //  是否推荐。0为否，1为是
    private int isRecom;
    //  是否成功。0为否，1为是
    private int isCheck;

    /**
     * The three int parameters id, expire and isRecom are not next to each other, but isRecom and
     * isCheck are. Those two can be swapped without a compile error.
     */
    public LawyerTabFiveSettledBean(int id, int expire, double price, int isRecom, int isCheck) {
        this.id = id;
        this.expire = expire;
        this.price = price;
        this.isRecom = isRecom;
        this.isCheck = isCheck;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes an int, so the sample 1512640430 fits under the int limit of 2147483647. A millisecond
     * count such as 1512640430000 does not fit.
     */
    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setIsRecom(int isRecom) {
        this.isRecom = isRecom;
    }

    /**
     * Any int is accepted; the 0/1 meaning given in the field comment is not checked here.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public int getExpire() {
        return expire;
    }

    public double getPrice() {
        return price;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
