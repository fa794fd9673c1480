/*
 * Holds one immutable detail banner entry with an id and an image string, both set once by the
 * constructor.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabTwoDetailBannerBean {

    private int id;
    private String image;

    public UserTabTwoDetailBannerBean(int id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
