package cn.fenbevel.qufalv.bean.lawyer;

/**
 * type: 1 = image, 2 = video. type2: 1 = local file, 2 = server path. image is the picture or the
 * video cover; video is "" for images.
 */
public class LawyerSubmitImageBean {

    private int type;
    private int type2;
    private String image;
    private String video;

    public LawyerSubmitImageBean(int type, int type2, String image, String video) {
        this.type = type;
        this.type2 = type2;
        this.image = image;
        this.video = video;
    }

    public int getType2() {
        return type2;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

}
