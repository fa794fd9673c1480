/*
 * Holds one feedback image path, fixed at construction with no setter.
 */
package cn.fenbevel.qufalv.bean.common;

public class FeedbackImageBean {

    private String image;

    public FeedbackImageBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
