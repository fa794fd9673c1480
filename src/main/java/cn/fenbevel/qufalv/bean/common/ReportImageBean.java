/*
 * Holds one report image path, fixed at construction with no setter.
 */
package cn.fenbevel.qufalv.bean.common;

public class ReportImageBean {

    private String image;

    public ReportImageBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

}
