/*
 * Holds one selectable category with a nested list of selectable child entries, each carrying its
 * own isCheck flag. The parent flag and the child flags are separate fields, and nothing here
 * keeps them in step, so changing a child leaves the parent's flag unchanged until setIsCheck is
 * called on the parent too.
 */
package cn.fenbevel.qufalv.bean.lawyer;

import java.util.List;

/**
 * isCheck: 1 = selected, 2 = not selected.
 */
public class LawyerTabFiveGoodatCateBean {

    private int id;
    private String name;
    private int isCheck;
    /**
     * getList hands back this same list reference rather than a copy, so edits made through it
     * change this bean's children directly.
     */
    private List<ChildBean> list;

    public LawyerTabFiveGoodatCateBean(int id, String name, int isCheck, List<ChildBean> list) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
        this.list = list;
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

    public List<ChildBean> getList() {
        return list;
    }


    public static class ChildBean {
        private int id;
        private String name;
        private int isCheck;

        public ChildBean(int id, String name, int isCheck) {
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

}
