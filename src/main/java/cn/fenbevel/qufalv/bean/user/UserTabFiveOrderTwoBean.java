/*
 * Holds one record with an id and a separate postId, an image string, a double amount, a time
 * string and a touser string. All six fields are set through the constructor or setters and read
 * back unchanged.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveOrderTwoBean {

    private int id;
    /**
     * Kept apart from id; the two are never compared or derived from each other here, so they may
     * differ or be equal.
     */
    private int postId;
    private String image;
    private double money;
    private String time;
    private String touser;

    public UserTabFiveOrderTwoBean(int id, int postId, String image, double money, String time, String touser) {
        this.id = id;
        this.postId = postId;
        this.image = image;
        this.money = money;
        this.time = time;
        this.touser = touser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public String getImage() {
        return image;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getTouser() {
        return touser;
    }

}
