/*
 * Read-only snapshot of a user's profile: text fields, integer codes for sex, age and job, a job
 * name and a three-level location, all set once by the constructor and only read afterwards.
 */
package cn.fenbevel.qufalv.eventbean;

public class UserInfoEvent {

    private String avatar;
    private String nickname;
    private String mobile;
    private int sex;
    private int age;
    private int jobId;
    private String jobName;
    private String province;
    private String city;
    private String area;

    /**
     * Takes the ten values in field order; jobId and jobName arrive separately and are not checked
     * against each other, and no string is checked for null.
     */
    public UserInfoEvent(String avatar, String nickname, String mobile, int sex, int age, int jobId, String jobName, String province, String city, String area) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.mobile = mobile;
        this.sex = sex;
        this.age = age;
        this.jobId = jobId;
        this.jobName = jobName;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

}
