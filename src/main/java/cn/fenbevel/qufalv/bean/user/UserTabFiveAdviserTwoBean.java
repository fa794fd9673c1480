/*
 * Holds one record with a name and price, an order number and payment time, a status plus a
 * separate refund status with refund time and reason, a chat flag, the other party's id, nickname
 * and mobile, and a list of spec entries. The constructor takes all fifteen values in declaration
 * order, and each field has one setter and one getter with no checks or derived values.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserTabFiveAdviserTwoBean {

    private int id;
    private String name;
    /**
     * Stored as a double, so fractional amounts are binary approximations and may not survive
     * arithmetic exactly.
     */
    private double price;
    private String time;
    private String orderNo;
    /**
     * time and paytime are both kept as raw strings; nothing here parses or orders them, so
     * comparing them depends on the caller knowing their format.
     */
    private String paytime;
    private int status;
    /**
     * status and refundStatus are independent ints: setting one never changes the other, so a
     * caller recording a refund decides separately whether status should change too.
     */
    private int refundStatus;
    private String refundTime;
    private String refundReason;
    private int isChat;
    private int lawId;
    private String lawNickname;
    private String lawMobile;
    /**
     * Kept by reference as passed in; it may be null or empty, and getList hands back that same
     * list.
     */
    private List<SpecBean> list;

    /**
     * Several adjacent parameters share a type, such as refundTime and refundReason or status and
     * refundStatus, so swapping them compiles without error.
     */
    public UserTabFiveAdviserTwoBean(int id, String name, double price, String time, String orderNo, String paytime, int status, int refundStatus, String refundTime, String refundReason, int isChat, int lawId, String lawNickname, String lawMobile, List<SpecBean> list) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.time = time;
        this.orderNo = orderNo;
        this.paytime = paytime;
        this.status = status;
        this.refundStatus = refundStatus;
        this.refundTime = refundTime;
        this.refundReason = refundReason;
        this.isChat = isChat;
        this.lawId = lawId;
        this.lawNickname = lawNickname;
        this.lawMobile = lawMobile;
        this.list = list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public void setLawId(int lawId) {
        this.lawId = lawId;
    }

    public void setLawNickname(String lawNickname) {
        this.lawNickname = lawNickname;
    }

    public void setLawMobile(String lawMobile) {
        this.lawMobile = lawMobile;
    }

    public void setList(List<SpecBean> list) {
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaytime() {
        return paytime;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public int getIsChat() {
        return isChat;
    }

    public int getLawId() {
        return lawId;
    }

    public String getLawNickname() {
        return lawNickname;
    }

    public String getLawMobile() {
        return lawMobile;
    }

    public List<SpecBean> getList() {
        return list;
    }


    /**
     * Spec entry with id, text and desc; it holds no reference back to the record that contains
     * it.
     */
    public static class SpecBean {
        private int id;
        private String text;
        private String desc;

        public SpecBean(int id, String text, String desc) {
            this.id = id;
            this.text = text;
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getDesc() {
            return desc;
        }



    }

}
