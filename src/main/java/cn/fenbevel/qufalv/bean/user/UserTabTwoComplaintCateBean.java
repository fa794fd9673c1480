/*
 * One category entry with id, name and an int ischeck flag. It matches UserTabTwoCateBean field
 * for field, yet neither type converts to the other.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabTwoComplaintCateBean {

    private int id;
    private String name;
    private int ischeck;

    public UserTabTwoComplaintCateBean(int id, String name, int ischeck) {
        this.id = id;
        this.name = name;
        this.ischeck = ischeck;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIscheck() {
        return ischeck;
    }

}
