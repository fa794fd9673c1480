/*
 * Pairs an integer id with a name for one job option. Both are readable, and both are fixed once
 * the object is constructed.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveEditJobBean {

    private int id;
    private String name;

    public UserTabFiveEditJobBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
