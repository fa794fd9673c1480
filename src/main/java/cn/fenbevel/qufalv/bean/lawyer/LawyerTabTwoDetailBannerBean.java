/*
 * Holds one banner image string with its id; only the image is read back.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabTwoDetailBannerBean {

    private int id;
    private String image;

    public LawyerTabTwoDetailBannerBean(int id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
