/*
 * Describes one attached file by path and display name, together with an icon resource. All three
 * values are fixed once the object is constructed.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * icon is a drawable resource id.
 */
public class UserSubmitFileBean {

    private String path;
    private String name;
    private int icon;

    public UserSubmitFileBean(String path, String name, int icon) {
        this.path = path;
        this.name = name;
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

}
