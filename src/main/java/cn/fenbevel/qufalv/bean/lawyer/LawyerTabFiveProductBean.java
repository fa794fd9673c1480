/*
 * Holds one package option: an int id, icon and cate strings, a double price and content text. All
 * five are set by one constructor and can be read or replaced through getters and setters. No
 * setter checks ranges, so any int id is accepted, not just the 1 to 3 listed in the header.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveProductBean {

    /**
     * id : 1
     * cate : "月包月"
     * price : 205.00
     * content : "月包月套餐描述。。。"
     * // 套餐标识。1为月包月，2为半年包，3为年包
     */

    private int id;
    private String icon;
    private String cate;
    /**
     * Because this is a double, 205.00 and 205 are the same value, and only formatting decides how
     * many decimals are shown.
     */
    private double price;
    private String content;

    /**
     * Takes id, icon, cate, price, content in that order. icon and cate are both Strings, so
     * swapping them compiles silently.
     */
    public LawyerTabFiveProductBean(int id, String icon, String cate, double price, String content) {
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
