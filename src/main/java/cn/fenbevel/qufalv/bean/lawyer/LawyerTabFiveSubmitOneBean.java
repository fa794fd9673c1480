/*
 * Has the same fields, constructor parameter order and accessors as LawyerTabFiveProductBean, but
 * it is a separate, unrelated type. Moving data between the two means copying each field by hand.
 * Any int id is stored, with no check against the three listed package values.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveSubmitOneBean {


    /**
     * id : 1
     * cate : "月包月"
     * price : 205
     * content : "月包月套餐描述。。。"
     */

    //  套餐标识。1为月包月，2为半年包，3为年包
    private int id;
    private String icon;
    private String cate;
    /**
     * A double, so the sample price of 205 is stored as 205.0. How many decimals appear depends on
     * whoever formats it.
     */
    private double price;
    private String content;

    /**
     * The order is id, icon, cate, price, content. icon and cate are both Strings, so swapping
     * them still compiles.
     */
    public LawyerTabFiveSubmitOneBean(int id, String icon, String cate, double price, String content) {
        this.id = id;
        this.icon = icon;
        this.cate = cate;
        this.price = price;
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getCate() {
        return cate;
    }

    public double getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }
}
