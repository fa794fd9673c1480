/*
 * Pairs an image path with a visibility flag. Both are fixed at construction, so changing
 * visibility means building a new bean.
 */
package cn.fenbevel.qufalv.bean.lawyer;

/**
 * visible false: the adapter blurs the image.
 */
public class LawyerTabOneDetailImageBean {

    private String path;
    private boolean visible;

    public LawyerTabOneDetailImageBean(String path, boolean visible) {
        this.path = path;
        this.visible = visible;
    }

    public String getPath() {
        return path;
    }

    public boolean isVisible() {
        return visible;
    }

}
