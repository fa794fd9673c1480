/*
 * Describes a good offered for sharing: its name, image, sale price, market price and a selection
 * flag. Only check can change after construction, so a list of these can track which goods are
 * picked while the other fields stay as built.
 */
package cn.fenbevel.qufalv.bean.common;

public class ShareGoodBean {

    private int id;
    private String name;
    private String image;
    private double price;
    private double marketPrice;
    private boolean check;

    public ShareGoodBean(int id, String name, String image, double price, double marketPrice, boolean check) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.marketPrice = marketPrice;
        this.check = check;
    }

    /**
     * This is the only setter, so the selection is the only state that changes after construction.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public boolean isCheck() {
        return check;
    }

}
