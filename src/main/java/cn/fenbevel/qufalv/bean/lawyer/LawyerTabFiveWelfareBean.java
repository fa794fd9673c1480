/*
 * Holds one row with a category, content, price, time, a status code and a user. Only status
 * changes after construction, through setStatus, which accepts any int.
 */
package cn.fenbevel.qufalv.bean.lawyer;

public class LawyerTabFiveWelfareBean {

    private int id;
    private String cate;
    private String content;
    /**
     * Stored as a double exactly as passed in; nothing here rounds it.
     */
    private double price;
    private String time;
    private int status;
    private UserBean userBean;

    public LawyerTabFiveWelfareBean(int id, String cate, String content, double price, String time, int status, UserBean userBean) {
        this.id = id;
        this.cate = cate;
        this.content = content;
        this.price = price;
        this.time = time;
        this.status = status;
        this.userBean = userBean;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getCate() {
        return cate;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Has id, nickname and avatar but no mobile, unlike the UserBean nested in the order beans,
     * and it is a different type from each of them.
     */
    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;

        public UserBean(int id, String nickname, String avatar) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

}
