/*
 * Holds the single mutable check flag for one indicator. setIsCheck changes it in place, so the
 * same instance can be reused as the current page moves.
 */
package cn.fenbevel.qufalv.bean.user;

/**
 * isCheck: 1 = the current banner page, 2 = another page.
 */
public class UserTabOneIndicatorBean {

    private int isCheck;

    public UserTabOneIndicatorBean(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsCheck() {
        return isCheck;
    }

}
