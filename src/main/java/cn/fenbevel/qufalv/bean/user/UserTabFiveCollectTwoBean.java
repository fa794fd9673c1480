/*
 * Holds one saved adviser: years, a count, an intro, a lawyer flag, a specialty list, and a nested
 * user holder whose id, nickname and avatar are all readable. Everything is set in the constructor
 * and only read afterwards.
 */
package cn.fenbevel.qufalv.bean.user;

import java.util.List;

public class UserTabFiveCollectTwoBean {

    private int id;
    private int year;
    private int number;
    private String intro;
    private int isLawyer;
    /**
     * Stored by reference, not copied. Edits made through getMajor, or by whoever built the list,
     * are visible through this object.
     */
    private List<String> major;
    private UserBean userBean;

    public UserTabFiveCollectTwoBean(int id, int year, int number, String intro, int isLawyer, List<String> major, UserBean userBean) {
        this.id = id;
        this.year = year;
        this.number = number;
        this.intro = intro;
        this.isLawyer = isLawyer;
        this.major = major;
        this.userBean = userBean;
    }

    public int getYear() {
        return year;
    }

    public int getNumber() {
        return number;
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


    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;

        public UserBean(int id, String nickname, String avatar) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        /**
         * This nested id is readable, so callers can identify the user from the nested holder
         * itself.
         */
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
