/*
 * Holds one immutable offering with a name, a price and a list of SpecBean entries, where each
 * entry carries a text and a description.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserTabOneAdviserTwoBean {

    private int id;
    private String name;
    private double price;
    /**
     * The field keeps the same list reference that was passed to the constructor, and getList
     * returns it as is, so a change made through either reference shows up in the other.
     */
    private List<SpecBean> list;

    public UserTabOneAdviserTwoBean(int id, String name, double price, List<SpecBean> list) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public List<SpecBean> getList() {
        return list;
    }


    public static class SpecBean {
        private int id;
        private String text;
        private String desc;

        public SpecBean(int id, String text, String desc) {
            this.id = id;
            this.text = text;
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public String getDesc() {
            return desc;
        }
    }

}
