/*
 * Holds one selectable category with an id, a name and an int ischeck flag. The flag is stored as
 * given, so setIscheck on one instance leaves every other instance unchanged.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabOneRecomCateBean {

    private int id;
    private String name;
    private int ischeck;

    public UserTabOneRecomCateBean(int id, String name, int ischeck) {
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
