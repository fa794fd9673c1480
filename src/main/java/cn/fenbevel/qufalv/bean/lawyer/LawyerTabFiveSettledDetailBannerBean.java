/*
 * Wraps one image string; the value is fixed at construction.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveSettledDetailBannerBean {

    private String image;

    public LawyerTabFiveSettledDetailBannerBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
