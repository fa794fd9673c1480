/*
 * Holds one immutable pair of an id and a name, both fixed by the constructor.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserTabOneLawyerMajorBean {

    private int id;
    private String name;

    public UserTabOneLawyerMajorBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
