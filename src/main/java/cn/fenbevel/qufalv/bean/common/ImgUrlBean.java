/*
 * Holds one image entry with an image string, a jump_type string and an int jump_id. It has only
 * plain accessors, so a new instance starts with null strings and jump_id at 0.
 */
package cn.fenbevel.qufalv.bean.common;

public class ImgUrlBean {
    /**
     * jump_type : 1
     * jump_id : 4180
     */

    private String image;
    /**
     * This is a String even though the sample value is 1, so code comparing it must use
     * equals("1"), not ==.
     */
    private String jump_type;
    private int jump_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public int getJump_id() {
        return jump_id;
    }

    public void setJump_id(int jump_id) {
        this.jump_id = jump_id;
    }
}
