/*
 * Holds one user's profile record for the matching feature as a mutable bean, covering identity,
 * profile and preference codes, contact handles, photo and review states, location and greeting
 * state. Callers create it empty, with only province, city and distance, with only a user id, or
 * through the long constructor, and then read and write each field through its getter and setter.
 * Instances share no state, and no call order is needed. Most getters return the stored value as
 * is, null included, but getCity, getProvince and getAge return -1 in place of null. toString
 * writes every field except chatOpenStatus into one string.
 */
package braberio.renvefen.com.daobase.db;

/**
 * 相遇业务 用户表
 */
public class UserInfo {

    /**
     * Row key, separate from userId; the constructors set the two independently, and only userId
     * has a one-argument constructor.
     */
    private Long id;
    /**
     * 肾
     */
    private String kidney;
    /**
     * 体重
     */
    private Float weight;
    /**
     * 特长
     */
    private String favorite;
    /**
     * 想和父母一起住
     */
    private Integer liveTogether;
    /**
     * 恋爱类型
     */
    private String loveType;
    /**
     * 想结婚类型
     */
    private Integer marrySex;
    /**
     * 婚姻状态
     */
    private Integer marriageStatus;
    /**
     * 学历
     */
    private Integer educationLevel;
    /**
     * 城市ID
     */
    private Integer city;
    /**
     * 省份ID
     */
    private Integer province;
    /**
     * 年龄
     */
    private Integer age;
    /**
     * 性别
     */
    private Integer sex;
    /**
     * 星座
     */
    private Integer star;
    /**
     * 有无子女
     */
    private Integer hasChild;
    /**
     * 曾经爱过
     */
    private Integer hasLoveOther;
    /**
     * 有无房
     */
    private Integer hasRoom;
    /**
     * 有无车车
     */
    private Integer hasCar;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 期望收入 最高
     */
    private Integer wageMax;
    /**
     * 期望收入 最低
     */
    private Integer wageMin;
    /**
     * 生日
     */
    private String birthday;

    /**
     * Set by the single-argument constructor and the full constructor; the location constructor
     * leaves it null.
     */
    private Long userId;
    /**
     * 职业
     */
    private Integer profession;
    /**
     * 血型
     */
    private Integer blood;
    /**
     * 个人描述
     */
    private String describe;
    /**
     * 身高
     */
    private Float height;
    /**
     * 魅力点
     */
    private String charmPart;
    /**
     * 最近登录到时间
     */
    private String loginTime;
    /**
     * 用户头像地址
     */
    private String photoUrl;
    /**
     * 相片信息审核状态
     */
    private Integer photoStatus;
    /**
     * 真实认证
     */
    private Integer d1Status;
    /**
     * 用户状态
     */
    private Integer status;

    private String systemName;

    private String userName;

    /**
     * 是否是VIP用户
     */
    private Integer vip;
    /**
     * Starts at 1 in every instance because no constructor takes it, so only setVipLable changes
     * it; vip has no default and stays null until set.
     */
    private Integer vipLable=1;

    /**
     * 用户类型
     */
    private Integer userType;

    private String qq;

    private Integer qqStatus;

    private String wx;

    /**
     * Declared as a String, while qqStatus is an Integer, so the two status values cannot be
     * compared or handled with the same code.
     */
    private String wxStatus;

    private String email;
    /**
     * 交友目的
     */
    private Integer datingPurpose;
    /**
     每周花费
     */
    private Integer indulged;
    /**
     * 认识场合
     */
    private Integer meetPlace;
    /**
     恋爱场合
     */
    private Integer lovePlace;

    /**
     * Kept apart from city and province; unlike those, its getter returns null as is rather than
     * -1.
     */
    private Integer pointCity;

    private Integer pointProvince;

    /**
     * Boxed count, null until set; nothing here increments it, so callers read, add and write back
     * through the getter and setter.
     */
    private Integer likeNum;

    private Integer photoType;

    private String phoneMobile;

    /**
     * Boxed so it can stay null; only the location and full constructors set it, and nothing here
     * derives it from lng and lat.
     */
    private Double distance;

    /**
     * Holds 0 until a value is stored, either by setLastSayHiTime or by the full constructor's
     * lastSayHi argument.
     */
    private long lastSayHiTime = 0;

    /**
     * True in every new instance, since no constructor takes it; only setCanSayHi changes it, and
     * nothing here ties it to lastSayHiTime.
     */
    private boolean canSayHi = true;

    /**
     * Boxed and left null by every constructor, so it is filled only through setIsFeeRebot.
     */
    private Integer isFeeRebot;
    /**
     * 锁号状态
     */
    private int lockedStatus;

    private String photoUrlBig;

    private String createTime;

    /**
     * 经度
     */
    private double lng;
    /**
     * 纬度
     */
    private double lat;

    /**
     * Primitive ints start at 0 even without an initializer; trustMsgStatus states it and
     * chatOpenStatus relies on it, and no constructor sets either one.
     */
    private int trustMsgStatus  = 0;
    /**
     * The only field that toString leaves out of its output.
     */
    private int chatOpenStatus;

    /**
     * Leaves boxed fields null, primitive numbers at 0, canSayHi true and vipLable at 1.
     */
    public UserInfo() {
    }

    /**
     * Location-only instance with province given first; a null province or city still reads back
     * as -1 through the getters, while distance reads back as null.
     */
    public UserInfo(Integer province, Integer city, Double distance) {
        this.province = province;
        this.city = city;
        this.distance = distance;
    }

    /**
     * Identifies a user by userId alone; every other field keeps its default, so getAge on this
     * instance returns -1 and getSex returns null.
     */
    public UserInfo(Long userId) {
        this.userId = userId;
    }

    /**
     * Copies 56 arguments straight into fields with no checks or defaults; vipLable, canSayHi,
     * isFeeRebot, lng, lat, trustMsgStatus and chatOpenStatus are not parameters and keep their
     * initial values. Here city comes before province, the reverse of the three-argument
     * constructor, and both are Integer, so swapping them still compiles.
     */
    public UserInfo(Long id, String kidney, Float weight, String favorite, Integer liveTogether, String loveType, Integer marrySex, Integer marriageStatus, Integer educationLevel, Integer city, Integer province, Integer age, Integer sex, Integer star, Integer hasChild, Integer hasLoveOther, Integer hasRoom, Integer hasCar, String nickName, Integer wageMax, Integer wageMin, String birthday, Long userId, Integer profession, Integer blood, String describe, Float height, String charmPart, String loginTime, String photoUrl, Integer photoStatus, Integer d1Status, Integer status, String systemName, String userName, Integer vip, Integer userType, String qq, Integer qqStatus, String wx, String wxStatus, String email, Integer datingPurpose, Integer indulged, Integer meetPlace, Integer lovePlace, Integer pointCity, Integer pointProvince, Integer likeNum, Integer photoType, String phoneMobile, Double distance, Long lastSayHi, int lockedStatus, String photoUrlBig, String createTime) {
        this.id = id;
        this.kidney = kidney;
        this.weight = weight;
        this.favorite = favorite;
        this.liveTogether = liveTogether;
        this.loveType = loveType;
        this.marrySex = marrySex;
        this.marriageStatus = marriageStatus;
        this.educationLevel = educationLevel;
        this.city = city;
        this.province = province;
        this.age = age;
        this.sex = sex;
        this.star = star;
        this.hasChild = hasChild;
        this.hasLoveOther = hasLoveOther;
        this.hasRoom = hasRoom;
        this.hasCar = hasCar;
        this.nickName = nickName;
        this.wageMax = wageMax;
        this.wageMin = wageMin;
        this.birthday = birthday;
        this.userId = userId;
        this.profession = profession;
        this.blood = blood;
        this.describe = describe;
        this.height = height;
        this.charmPart = charmPart;
        this.loginTime = loginTime;
        this.photoUrl = photoUrl;
        this.photoStatus = photoStatus;
        this.d1Status = d1Status;
        this.status = status;
        this.systemName = systemName;
        this.userName = userName;
        this.vip = vip;
        this.userType = userType;
        this.qq = qq;
        this.qqStatus = qqStatus;
        this.wx = wx;
        this.wxStatus = wxStatus;
        this.email = email;
        this.datingPurpose = datingPurpose;
        this.indulged = indulged;
        this.meetPlace = meetPlace;
        this.lovePlace = lovePlace;
        this.pointCity = pointCity;
        this.pointProvince = pointProvince;
        this.likeNum = likeNum;
        this.photoType = photoType;
        this.phoneMobile = phoneMobile;
        this.distance = distance;
        // The Long argument is unboxed into the primitive field, so passing null throws
        // NullPointerException here, after the earlier fields are already assigned.
        this.lastSayHiTime = lastSayHi;
        this.lockedStatus = lockedStatus;
        this.photoUrlBig = photoUrlBig;
        this.createTime = createTime;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(int lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    /**
     * Can return null, for example on an instance built with the userId constructor, so unboxing
     * it to double needs a null check first.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getPointCity() {
        return pointCity;
    }

    public void setPointCity(Integer pointCity) {
        this.pointCity = pointCity;
    }

    public Integer getPointProvince() {
        return pointProvince;
    }

    public void setPointProvince(Integer pointProvince) {
        this.pointProvince = pointProvince;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getPhotoType() {
        return photoType;
    }

    public void setPhotoType(Integer photoType) {
        this.photoType = photoType;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKidney() {
        return kidney;
    }

    public void setKidney(String kidney) {
        this.kidney = kidney;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public Integer getLiveTogether() {
        return liveTogether;
    }

    public void setLiveTogether(Integer liveTogether) {
        this.liveTogether = liveTogether;
    }

    public String getLoveType() {
        return loveType;
    }

    public void setLoveType(String loveType) {
        this.loveType = loveType;
    }

    public Integer getMarrySex() {
        return marrySex;
    }

    public void setMarrySex(Integer marrySex) {
        this.marrySex = marrySex;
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

    /**
     * Returns -1 in place of null, so the result can be unboxed without a check; a stored 0 comes
     * back as 0, so -1 is the only marker for missing. Example: new UserInfo(5, null,
     * 1.0).getCity() returns -1.
     */
    public Integer getCity() {
        return city == null ? -1 : city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    /**
     * Same -1 substitution as getCity; the setter still stores null, so toString prints
     * province=null for an object whose getter reports -1.
     */
    public Integer getProvince() {
        return province == null ? -1 : province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    /**
     * An unknown age reads as -1, so comparisons such as age >= 18 are false for it instead of
     * throwing on unboxing.
     */
    public Integer getAge() {
        return age == null ? -1 : age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Unlike getAge, passes null through, so unboxing the result needs a check.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Integer getHasChild() {
        return hasChild;
    }

    public void setHasChild(Integer hasChild) {
        this.hasChild = hasChild;
    }

    public Integer getHasLoveOther() {
        return hasLoveOther;
    }

    public void setHasLoveOther(Integer hasLoveOther) {
        this.hasLoveOther = hasLoveOther;
    }

    public Integer getHasRoom() {
        return hasRoom;
    }

    public void setHasRoom(Integer hasRoom) {
        this.hasRoom = hasRoom;
    }

    public Integer getHasCar() {
        return hasCar;
    }

    public void setHasCar(Integer hasCar) {
        this.hasCar = hasCar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getWageMax() {
        return wageMax;
    }

    public void setWageMax(Integer wageMax) {
        this.wageMax = wageMax;
    }

    public Integer getWageMin() {
        return wageMin;
    }

    public void setWageMin(Integer wageMin) {
        this.wageMin = wageMin;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public Integer getBlood() {
        return blood;
    }

    public void setBlood(Integer blood) {
        this.blood = blood;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public String getCharmPart() {
        return charmPart;
    }

    public void setCharmPart(String charmPart) {
        this.charmPart = charmPart;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(Integer photoStatus) {
        this.photoStatus = photoStatus;
    }

    public Integer getD1Status() {
        return d1Status;
    }

    public void setD1Status(Integer d1Status) {
        this.d1Status = d1Status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * Returns 1 unless changed, whatever vip holds.
     */
    public Integer getVipLable() {
        return vipLable;
    }

    public void setVipLable(Integer vipLable) {
        this.vipLable = vipLable;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Integer getQqStatus() {
        return qqStatus;
    }

    public void setQqStatus(Integer qqStatus) {
        this.qqStatus = qqStatus;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(String wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getDatingPurpose() {
        return datingPurpose;
    }

    public void setDatingPurpose(Integer datingPurpose) {
        this.datingPurpose = datingPurpose;
    }

    public Integer getIndulged() {
        return indulged;
    }

    public void setIndulged(Integer indulged) {
        this.indulged = indulged;
    }

    public Integer getMeetPlace() {
        return meetPlace;
    }

    public void setMeetPlace(Integer meetPlace) {
        this.meetPlace = meetPlace;
    }

    public Integer getLovePlace() {
        return lovePlace;
    }

    public void setLovePlace(Integer lovePlace) {
        this.lovePlace = lovePlace;
    }

    /**
     * Returns 0 until a time is stored; nothing here compares it with the current time or updates
     * canSayHi from it.
     */
    public long getLastSayHiTime() {
        return lastSayHiTime;
    }

    public void setLastSayHiTime(long lastSayHiTime) {
        this.lastSayHiTime = lastSayHiTime;
    }

    /**
     * Uses the is prefix allowed for boolean getters, so JavaBeans introspection names the
     * property canSayHi.
     */
    public boolean isCanSayHi() {
        return canSayHi;
    }

    public void setCanSayHi(boolean canSayHi) {
        this.canSayHi = canSayHi;
    }

    public Integer getIsFeeRebot() {
        return isFeeRebot;
    }

    public void setIsFeeRebot(Integer isFeeRebot) {
        this.isFeeRebot = isFeeRebot;
    }

    public String getPhotoUrlBig() {
        return photoUrlBig;
    }

    public void setPhotoUrlBig(String photoUrlBig) {
        this.photoUrlBig = photoUrlBig;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Primitive coordinates start at 0.0, so a location never set reads the same as longitude 0
     * and latitude 0, and no constructor fills them.
     */
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Returns 0 unless set, matching the field's explicit initializer.
     */
    public int getTrustMsgStatus() {
        return trustMsgStatus;
    }

    public void setTrustMsgStatus(int trustMsgStatus) {
        this.trustMsgStatus = trustMsgStatus;
    }

    /**
     * Returns 0 unless set; this value does not appear in toString.
     */
    public int getChatOpenStatus() {
        return chatOpenStatus;
    }

    public void setChatOpenStatus(int chatOpenStatus) {
        this.chatOpenStatus = chatOpenStatus;
    }

    @Override
    public String toString() {
        // Reads fields directly instead of through the getters, so null city, province and age
        // print as null, not -1. Strings are wrapped in single quotes without escaping, so a value
        // that contains a quote makes the output ambiguous. canSayHi, lastSayHiTime and the
        // primitive fields always print a value, while boxed fields print null when unset.
        return "UserInfo{" +
                "id=" + id +
                ", kidney='" + kidney + '\'' +
                ", weight=" + weight +
                ", favorite='" + favorite + '\'' +
                ", liveTogether=" + liveTogether +
                ", loveType='" + loveType + '\'' +
                ", marrySex=" + marrySex +
                ", marriageStatus=" + marriageStatus +
                ", educationLevel=" + educationLevel +
                ", city=" + city +
                ", province=" + province +
                ", age=" + age +
                ", sex=" + sex +
                ", star=" + star +
                ", hasChild=" + hasChild +
                ", hasLoveOther=" + hasLoveOther +
                ", hasRoom=" + hasRoom +
                ", hasCar=" + hasCar +
                ", nickName='" + nickName + '\'' +
                ", wageMax=" + wageMax +
                ", wageMin=" + wageMin +
                ", birthday='" + birthday + '\'' +
                ", userId=" + userId +
                ", profession=" + profession +
                ", blood=" + blood +
                ", describe='" + describe + '\'' +
                ", height=" + height +
                ", charmPart='" + charmPart + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", photoStatus=" + photoStatus +
                ", d1Status=" + d1Status +
                ", status=" + status +
                ", systemName='" + systemName + '\'' +
                ", userName='" + userName + '\'' +
                ", vip=" + vip +
                ", vipLable=" + vipLable +
                ", userType=" + userType +
                ", qq='" + qq + '\'' +
                ", qqStatus=" + qqStatus +
                ", wx='" + wx + '\'' +
                ", wxStatus='" + wxStatus + '\'' +
                ", email='" + email + '\'' +
                ", datingPurpose=" + datingPurpose +
                ", indulged=" + indulged +
                ", meetPlace=" + meetPlace +
                ", lovePlace=" + lovePlace +
                ", pointCity=" + pointCity +
                ", pointProvince=" + pointProvince +
                ", likeNum=" + likeNum +
                ", photoType=" + photoType +
                ", phoneMobile='" + phoneMobile + '\'' +
                ", distance=" + distance +
                ", lastSayHiTime=" + lastSayHiTime +
                ", canSayHi=" + canSayHi +
                ", isFeeRebot=" + isFeeRebot +
                ", lockedStatus=" + lockedStatus +
                ", photoUrlBig='" + photoUrlBig + '\'' +
                ", createTime='" + createTime + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                ", trustMsgStatus=" + trustMsgStatus +
                '}';
    }
}
