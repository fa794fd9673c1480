/*
 * Pairs an integer id with a display name for one specialty entry. Both are fixed at construction.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabFiveLawyerMajorBean {

    private int id;
    private String name;

    public UserTabFiveLawyerMajorBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
