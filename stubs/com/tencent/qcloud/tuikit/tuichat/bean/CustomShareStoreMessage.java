/*
 * Stand-in for the app's TUIKit custom message bean
 * (com.tencent.qcloud.tuikit.tuichat.bean.CustomShareStoreMessage): the store card a lawyer shares,
 * sent as Gson JSON; businessID lets the chat view draw it as a store card.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class CustomShareStoreMessage {

    public String businessID = TUIChatConstants.BUSINESS_ID_SHARE_STORE;
    private int id;
    private String name;
    private String image;
    private int number;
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

    public void setNumber(int number) {
        this.number = number;
    }
}
