/*
 * Pairs a report reason text with an int isCheck flag. The only constructor takes both values, and
 * the setters can change either one later.
 */
package cn.fenbevel.qufalv.bean.common;

public class ReportReasonBean {

    private String reason;
    private int isCheck;

    public String getReason() {
        return reason;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public ReportReasonBean(String reason, int isCheck) {

        this.reason = reason;
        this.isCheck = isCheck;
    }
}
