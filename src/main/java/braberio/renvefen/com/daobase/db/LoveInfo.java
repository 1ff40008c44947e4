package braberio.renvefen.com.daobase.db;

/**
 * 恋爱信息: the partner a user is looking for, one LOVEINFO row per user. Age, wage and height are
 * free text ranges such as "20-25"; city, province and the enums are boxed so that a missing value
 * stays null and the profile page can hide its row.
 */
public class LoveInfo {
    /**
     * city and province are boxed so that an unset value stays null. Check for null before
     * unboxing into an int, or a NullPointerException follows.
     */
    private Integer city;
    private Integer province;
    /**
     * age, wage and height are kept as the text given; nothing here checks that they parse as
     * ranges.
     */
    private String age;
    private String wage;
    private String height;
    /**
     * userId is a primitive long, unlike the boxed fields, so an unset userId reads 0 rather than
     * null.
     */
    private long userId;
    private Integer marriageStatus;
    private Integer educationLevel;

    public LoveInfo() {
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(Integer marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public Integer getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(Integer educationLevel) {
        this.educationLevel = educationLevel;
    }

    @Override
    public String toString() {
        return "LoveInfo{" +
                "city=" + city +
                ", province=" + province +
                ", age='" + age + '\'' +
                ", wage='" + wage + '\'' +
                ", height='" + height + '\'' +
                ", userId=" + userId +
                ", marriageStatus=" + marriageStatus +
                ", educationLevel=" + educationLevel +
                '}';
    }
}
