/*
 * Holds one advertisement setup: two int settings, interval and open_time, plus a list of
 * ImgUrlBean entries. It has only getters and setters, and none of them checks its input.
 */
package cn.fenbevel.qufalv.bean.common;

import java.util.List;

public class AdBean {
    private int interval;
    private int open_time;
    /**
     * This field is null until setList is called, because only the implicit no-argument
     * constructor exists. The setter stores the caller's list as passed.
     */
    private List<ImgUrlBean> list;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getOpen_time() {
        return open_time;
    }

    public void setOpen_time(int open_time) {
        this.open_time = open_time;
    }

    public List<ImgUrlBean> getList() {
        return list;
    }

    public void setList(List<ImgUrlBean> list) {
        this.list = list;
    }
}
