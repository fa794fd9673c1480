/*
 * Holds one check image as a source kind and a path, both fixed at construction.
 */
package cn.fenbevel.qufalv.bean.lawyer;

/**
 * type: 1 = local file, 2 = server path.
 */
public class LawyerTabFiveAuthCheckimageBean {

    /**
     * Decides how image is read; values other than 1 and 2 are not rejected here.
     */
    private int type;
    private String image;

    public LawyerTabFiveAuthCheckimageBean(int type, String image) {
        this.type = type;
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

}
