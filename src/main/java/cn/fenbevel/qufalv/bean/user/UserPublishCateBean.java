/*
 * Holds one selectable category with an id, a name and a selection code. setIsCheck is the only
 * mutator, so selection can be toggled on an existing entry without rebuilding it.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * isCheck: 1 = selected, 2 = not selected.
 */
public class UserPublishCateBean {

    private int id;
    private String name;
    private int isCheck;

    public UserPublishCateBean(int id, String name, int isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsCheck() {
        return isCheck;
    }

}
