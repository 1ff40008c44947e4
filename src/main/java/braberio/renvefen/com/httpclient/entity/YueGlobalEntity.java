/*
 * Flat profile record for one user: identity, photo, age, height, education, marriage, work,
 * housing, car, location, wage range, distance and several status codes. Most members are public
 * fields that also have a getter and setter, so the same value can be changed either way.
 * datingPurpose, describe, isFeeRebot, charmStatus and gapsStatus are private and reachable only
 * through accessors. Apart from vipLable, which starts at 1, every field starts at the Java
 * default. toString lists most fields but leaves out datingPurpose, describe, charmStatus and
 * gapsStatus.
 */
package braberio.renvefen.com.httpclient.entity;

/**
 * Description:全局实体类
 */
public class YueGlobalEntity {

    public int id;
    public int age;
    public int educationLevel;
    /**
     * A nullable Integer, unlike the other int codes, so an unset purpose reads as null instead of
     * 0; unboxing it into an int throws NullPointerException when it is null.
     */
    private Integer datingPurpose;//约会目的

    public String photoUrl;
    /**
     * Stored as a float, so setHeight and getHeight keep fractional values and toString prints it
     * with a decimal point, e.g. 170 shows as 170.0.
     */
    public float height;
    public String nickName;
    /**
     * userId is a long while id is an int; the two are separate values and nothing here links
     * them.
     */
    public long userId;
    private String describe;//描述


    public int marriageStatus;//婚姻状态
    public int profession;//职业
    public int hasRoom;//是否有房
    public int hasCar;//是否有车
    public int province;//省
    public int city;//市
    /**
     * Wage bounds are two independent ints; no setter checks that wageMin stays at or below
     * wageMax.
     */
    public int wageMax;//工资最高
    public int wageMin;//工资最低
    public int distance;//公里数
    public int vip;//是否VIP
    /**
     * The only field given a starting value, so a new instance reports 1 here until setVipLable
     * changes it, while vip and the other codes read 0.
     */
    public int vipLable = 1;//vip标签
    public int userType;
    /**
     * Read and written through getIsFeeRebot and setIsFeeRebot, so bean-style tools see the
     * property as isFeeRebot.
     */
    private int isFeeRebot;
    private int charmStatus;
    private int  gapsStatus;


    public int getCharmStatus() {
        return charmStatus;
    }

    public void setCharmStatus(int charmStatus) {
        this.charmStatus = charmStatus;
    }

    public int getGapsStatus() {
        return gapsStatus;
    }

    public void setGapsStatus(int gapsStatus) {
        this.gapsStatus = gapsStatus;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getDatingPurpose() {
        return datingPurpose;
    }

    public void setDatingPurpose(Integer datingPurpose) {
        this.datingPurpose = datingPurpose;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(int marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getHasRoom() {
        return hasRoom;
    }

    public void setHasRoom(int hasRoom) {
        this.hasRoom = hasRoom;
    }

    public int getHasCar() {
        return hasCar;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getWageMax() {
        return wageMax;
    }

    public void setWageMax(int wageMax) {
        this.wageMax = wageMax;
    }

    public int getWageMin() {
        return wageMin;
    }

    public void setWageMin(int wageMin) {
        this.wageMin = wageMin;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVipLable() {
        return vipLable;
    }

    public void setVipLable(int vipLable) {
        this.vipLable = vipLable;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsFeeRebot() {
        return isFeeRebot;
    }

    public void setIsFeeRebot(int isFeeRebot) {
        this.isFeeRebot = isFeeRebot;
    }

    /**
     * Builds the text by string concatenation; null Strings such as photoUrl and nickName print as
     * the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "YueGlobalEntity{" +
                "id=" + id +
                ", age=" + age +
                ", educationLevel=" + educationLevel +
                ", photoUrl='" + photoUrl + '\'' +
                ", height=" + height +
                ", nickName='" + nickName + '\'' +
                ", userId=" + userId +
                ", marriageStatus=" + marriageStatus +
                ", profession=" + profession +
                ", hasRoom=" + hasRoom +
                ", hasCar=" + hasCar +
                ", province=" + province +
                ", city=" + city +
                ", wageMax=" + wageMax +
                ", wageMin=" + wageMin +
                ", distance=" + distance +
                ", vip=" + vip +
                ", vipLable=" + vipLable +
                ", userType=" + userType +
                ", isFeeRebot=" + isFeeRebot +
                '}';
    }
}
