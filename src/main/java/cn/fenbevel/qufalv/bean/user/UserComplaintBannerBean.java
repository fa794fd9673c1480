/*
 * Holds one banner entry as an integer id and an image reference, both fixed at construction.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserComplaintBannerBean {

    private int id;
    private String image;

    public UserComplaintBannerBean(int id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
