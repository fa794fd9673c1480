/*
 * Holds one banner item: an int id, an int type, an image typed as Object, and a video string. All
 * four come through one constructor. Nothing here checks that the media field matching type is
 * actually filled in.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabOneDetailBannerBean {


    /**
     * id : 1
     * type : 1
     * image : null
     */

    private int id;
    private int type;     // 类型，1为图文，2为视频
    /**
     * Typed as Object, so any value is accepted, including null as in the sample. Callers must
     * cast it or call toString before using it as a string, and that fails on null.
     */
    private Object image;       // 图片url
    private String video;    // 视频url

    /**
     * type is not checked against 1 or 2, and image and video may both be null.
     */
    public LawyerTabOneDetailBannerBean(int id, int type, Object image, String video) {
        this.id = id;
        this.type = type;
        this.image = image;
        this.video = video;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Object getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
