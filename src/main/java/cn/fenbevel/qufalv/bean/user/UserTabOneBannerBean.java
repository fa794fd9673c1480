/*
 * Holds one immutable banner entry: an image plus a type code, a data id and a URL. All of them
 * are fixed at construction and read through getters.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabOneBannerBean {

    private int id;
    private String image;
    private int type;
    private int dataId;
    private String url;

    public UserTabOneBannerBean(int id, String image, int type, int dataId, String url) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.dataId = dataId;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getDataId() {
        return dataId;
    }

    public String getUrl() {
        return url;
    }

}
