/*
 * Holds one priced item with an image reference, a name, a description and a price. All are set
 * once in the constructor and read back through getters only.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabTwoLawyerGoodBean {

    private int id;
    private String image;
    private String name;
    private String desc;
    /**
     * Kept as a double, so a price such as 9.9 is held as the nearest binary fraction rather than
     * exactly.
     */
    private double price;

    public LawyerTabTwoLawyerGoodBean(int id, String image, String name, String desc, double price) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.desc = desc;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

}
