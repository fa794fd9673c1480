/*
 * Holds one immutable list entry for a person. It carries year and number counts, a double star
 * value, province, city and intro text, an isLawyer flag, a list of major strings, and a nested
 * user with id, nickname and avatar. Every value comes through the ten-argument constructor and is
 * read back through getters, and there are no setters.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserTabOneLawyerListBean {

    private int id;
    private int year;
    private int number;
    private double star;
    private String province;
    private String city;
    private String intro;
    private int isLawyer;
    /**
     * Holds the list reference given to the constructor, and getMajor returns that same reference,
     * so edits made through it change this bean's data.
     */
    private List<String> major;
    private UserBean userBean;

    public UserTabOneLawyerListBean(int id, int year, int number, double star, String province, String city, String intro, int isLawyer, List<String> major, UserBean userBean) {
        this.id = id;
        this.year = year;
        this.number = number;
        this.star = star;
        this.province = province;
        this.city = city;
        this.intro = intro;
        this.isLawyer = isLawyer;
        this.major = major;
        this.userBean = userBean;
    }

    public int getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    public int getNumber() {
        return number;
    }

    public double getStar() {
        return star;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsLawyer() {
        return isLawyer;
    }

    public List<String> getMajor() {
        return major;
    }

    public UserBean getUserBean() {
        return userBean;
    }


    /**
     * Unlike the UserBean classes in the other beans, this one exposes getId as well as nickname
     * and avatar.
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
