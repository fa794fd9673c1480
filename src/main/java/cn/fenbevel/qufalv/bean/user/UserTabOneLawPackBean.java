/*
 * Holds one immutable pack offer: an image, a title, a price and a market price, an expiry count,
 * and the isChat flag that decides the unit of that count.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * isChat: 1 = the pack is an AI chat pack, counted in days; 0 = counted in years.
 */
public class UserTabOneLawPackBean {

    private int id;
    private String image;
    private String title;
    private double price;
    private double marketPrice;
    /**
     * Read in days or in years depending on isChat. For example, expireTime 30 with isChat 1 means
     * 30 days, and expireTime 1 with isChat 0 means one year.
     */
    private int expireTime;
    private int isChat;

    public UserTabOneLawPackBean(int id, String image, String title, double price, double marketPrice, int expireTime, int isChat) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.price = price;
        this.marketPrice = marketPrice;
        this.expireTime = expireTime;
        this.isChat = isChat;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getIsChat() {
        return isChat;
    }

}
