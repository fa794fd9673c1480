/*
 * Stand-in for the app's TUIKit custom message bean
 * (com.tencent.qcloud.tuikit.tuichat.bean.CustomShareGoodMessage): the package card a lawyer shares,
 * sent as Gson JSON; businessID lets the chat view draw it as a package card.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class CustomShareGoodMessage {

    public String businessID = TUIChatConstants.BUSINESS_ID_SHARE_GOOD;
    private int id;
    private String name;
    private String image;
    private double price;
    private double marketPrice;
    public int version = 0;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }
}
