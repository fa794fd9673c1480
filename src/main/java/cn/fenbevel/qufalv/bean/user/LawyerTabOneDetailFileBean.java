/*
 * Describes one downloadable file by type, name and url, plus a download flag. Only the flag can
 * change after construction, through setIsDownload, so one instance can be marked downloaded in
 * place.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * isDownload: 1 = downloaded, 2 = not yet.
 */
public class LawyerTabOneDetailFileBean {

    private String type;
    private String name;
    private String url;
    private int isDownload;

    public LawyerTabOneDetailFileBean(String type, String name, String url, int isDownload) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.isDownload = isDownload;
    }

    /**
     * Stores whatever int it is given. It does not limit the value to the two codes listed above.
     */
    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIsDownload() {
        return isDownload;
    }

}
