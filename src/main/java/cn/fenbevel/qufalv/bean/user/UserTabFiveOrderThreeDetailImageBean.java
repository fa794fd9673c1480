/*
 * Wraps a single path string, set once in the constructor and returned by getPath.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveOrderThreeDetailImageBean {

    private String path;

    public UserTabFiveOrderThreeDetailImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
