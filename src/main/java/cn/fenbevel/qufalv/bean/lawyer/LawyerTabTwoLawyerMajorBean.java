/*
 * Pairs an integer id with a display name for one specialty entry. Both are fixed once the
 * constructor runs.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabTwoLawyerMajorBean {

    private int id;
    private String name;

    public LawyerTabTwoLawyerMajorBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
