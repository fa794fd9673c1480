/*
 * One category with id, name and an int ischeck flag, shaped like UserTabOneRecomCateBean but a
 * separate type; all values pass through unchanged.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabTwoCateBean {

    private int id;
    private String name;
    private int ischeck;

    public UserTabTwoCateBean(int id, String name, int ischeck) {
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
