/*
 * Models a two-level selectable tree: a parent entry with id, name and two int flags, plus a list
 * of child entries that carry the same id, name and flags but no list of their own, so nesting
 * stops at depth two. All state is plain fields behind setters and getters with no checks.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserSubmitCateCateBean {

    private int id;
    private String name;
    private int isPlat;
    private int isCheck;
    /**
     * Stored by reference; setIsCheck on the parent does not touch its children, so any cascade of
     * the flag down the list is left to the caller.
     */
    private List<ChildBean> list;

    public UserSubmitCateCateBean(int id, String name, int isPlat, int isCheck, List<ChildBean> list) {
        this.id = id;
        this.name = name;
        this.isPlat = isPlat;
        this.isCheck = isCheck;
        this.list = list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsPlat(int isPlat) {
        this.isPlat = isPlat;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setList(List<ChildBean> list) {
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsPlat() {
        return isPlat;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public List<ChildBean> getList() {
        return list;
    }


    /**
     * Leaf entry: it has no list field, so a child cannot hold children of its own.
     */
    public static class ChildBean {
        private int id;
        private String name;
        private int isPlat;
        private int isCheck;

        public ChildBean(int id, String name, int isPlat, int isCheck) {
            this.id = id;
            this.name = name;
            this.isPlat = isPlat;
            this.isCheck = isCheck;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsPlat(int isPlat) {
            this.isPlat = isPlat;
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

        public int getIsPlat() {
            return isPlat;
        }

        public int getIsCheck() {
            return isCheck;
        }
    }

}
