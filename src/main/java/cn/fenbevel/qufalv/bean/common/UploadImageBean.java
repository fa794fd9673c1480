/*
 * Holds one upload image path, fixed at construction with no setter.
 */
package cn.fenbevel.qufalv.bean.common;

public class UploadImageBean {

    private String image;

    public UploadImageBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
