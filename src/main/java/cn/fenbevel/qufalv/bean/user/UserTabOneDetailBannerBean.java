/*
 * Wraps a single image string for one detail banner, set once in the constructor.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabOneDetailBannerBean {

    private String image;

    public UserTabOneDetailBannerBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
