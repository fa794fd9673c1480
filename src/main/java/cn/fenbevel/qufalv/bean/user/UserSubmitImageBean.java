/*
 * Holds one media item as a type code, an image reference and a video reference, all fixed at
 * construction. getType lets callers tell images and videos apart before reading the other fields.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * type: 1 = image, 2 = video.
 */
public class UserSubmitImageBean {

    private int type;
    private String image;
    private String video;

    public UserSubmitImageBean(int type, String image, String video) {
        this.type = type;
        this.image = image;
        this.video = video;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

}
