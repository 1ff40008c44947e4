/*
 * Holds the logged-in user's state in one process-wide instance. Some values live only in fields
 * for the running process: the UserInfo, VIP privileges, photos, location, block-mode codes and
 * many flags. Others go through PrefsFacade so they survive a restart: the login id, name and
 * encoded password, per-user chat settings, the saved account list and the notification switches.
 * Role checks read the role list in vipPrivileges, and the special and admin flags pass every
 * role. Photo and name flags are computed lazily and cached until resetFlags runs. Several
 * preference keys end in the userId field, so set userId before reading those values.
 */
package braberio.renvefen.com.framework.session;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pickerview.model.City;
import com.pickerview.model.Province;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.AssetReader;
import braberio.renvefen.com.util.JsonBodyParser;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.PasswordCipher;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.UserVideoEntity;
import braberio.renvefen.com.daobase.db.UserVoiceEntity;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.httpclient.entity.ChattingPriceRegion;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.Location;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.ThirdPartyEntity;
import braberio.renvefen.com.httpclient.entity.UserAccountInfo;
import braberio.renvefen.com.httpclient.entity.UserVipCodeInfo;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;

/**
 * 用户信息管理类
 */
public class UserSession {
    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static UserSession INSTANCE = new UserSession();

    private UserSession() {

    }
    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * setUserId also writes the id to preferences under the key that getLoginUserId reads, so the
     * two only part ways after clearUser resets this field alone.
     */
    private long userId = -1;//当前用户的ID
    private String userName = null;//用户名
    /**
     * setPassword stores this value in preferences after PasswordCipher.encode; getLoginPassword
     * decodes that stored copy rather than reading this field.
     */
    private String password = null;//用户密码
    /**
     * Fallbacks used by getAge and getSex when there is no userInfo or its value is null;
     * createUserInfo also copies them into a new UserInfo.
     */
    private int defaultAge = -1;//用户年龄
    private int defaultSex = -1;//用户性别
    /**
     * Loaded lazily from the local database by loadUserInfo, or replaced by setUserInfo; null
     * means no user is cached.
     */
    private UserInfo userInfo = null;
    private VipPrivilegesEntity vipPrivileges = null;
    /**
     * Own public photos; refreshPhotoFlags scans their status to compute photoInReview.
     */
    private java.util.List<PhotoList> photos = null;
    private Location location = null;
    private ArrayList<ThirdPartyEntity> thirdPartyList = null;
    private ArrayList<Province> provinceList = null;
    private UserVoiceEntity userVoice = null;
    private UserVideoEntity userVideo = null;
    /**
     * getNickName overwrites this with a VIP rename, so once set the renamed value is kept even if
     * the privileges are later cleared.
     */
    private String defaultNickname = "普通用户";


    private List<PhotoList> otherPhotos = null;
    private String assistantName = null;

    /**
     * Cached results of refreshPhotoFlags; while statusLoaded is false, the next isPhotoPass,
     * isPhotoUploaded, isNameDiffers or isPhotoInReview call computes them again.
     */
    private boolean photoPass = false;
    private boolean photoInReview = false;
    private boolean statusLoaded = false;

    private int pageSize = 10;

    private boolean photoUploaded = false;
    private boolean nameDiffers = false;

    /**
     * Both start true, are reloaded per user by loadNotifySwitches and are set back to true by
     * clearUser.
     */
    private boolean voiceNotify = true;
    private boolean shakeNotify = true;
    
    private long assistantId = 0;

    private int defaultVipFlag = -1;
    private int defaultVipLevel = -1;
	
	private boolean pendingFlag = false;
	private boolean chatFlag = false;
	private boolean lockFlag = false;
	private boolean sendFlag = false;
	private boolean cacheFlag = false;
	private boolean replyFlag = false;
	private boolean hintFlag = false;
	private boolean readFlag = false;
	/**
	 * specialFlag and adminFlag make isVipRoleEnabled true for any code and make the getVipNum
	 * methods return -1; superFlag counts only in isVipPrivileged.
	 */
	private boolean specialFlag = false;
	private boolean blockFlag = false;
	private boolean remindFlag = false;
	private boolean adminFlag = false;
	private boolean superFlag = false;
	private boolean trialFlag = false;
	private boolean photoStatusFlagK = false;
	private boolean vipCheckFlag = false;
	private boolean uploadFlag = false;
	private boolean verifyFlag = false;
	private boolean bindFlag = false;
	private boolean notifyFlag = false;
    private boolean loginFlag = false;
    private boolean resetFlag = false;
    private boolean accountFlag = false;
	private long lastActiveTime = -1;

	/**
	 * Quotas returned by getVipNum when the user lacks the role; 1013 and 1014 keep -1 because
	 * nothing sets them, while 1015 and 1017 have setters, and setGreetingCount also feeds 1017.
	 */
	private int vipNum1013 = -1;
	private int vipNum1014 = -1;
	private int vipNum1015 = 0;
	private int vipNum1017 = 0;
	
	private AssistantUserInfo assistant;

    /**
     * Only the cached user, the id field and the two switches are reset; the persisted login id,
     * password, saved accounts, photos, privileges, block modes and flags are left as they are.
     */
    public void clearUser() {
        userInfo = null;
        userId = -1;
        shakeNotify = true;
        voiceNotify = true;
    }

    /**
     * Does nothing when a user is cached. The query is keyed by the persisted login id, not the
     * userId field, and the switches are then read using userId. If the query yields null,
     * userInfo stays null and the next call queries again.
     */
    public void loadUserInfo() {
        if (userInfo == null) {
            userInfo = YSDaoMaster.getInstance().queryUserDetailInfo(String.valueOf(getLoginUserId()));
            loadNotifySwitches();
        }
    }

    /**
     * Builds a minimal user from the default age and sex and the current userId, and never
     * replaces a user that is already cached.
     */
    public void createUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setAge(defaultAge);
            userInfo.setUserId(userId);
            userInfo.setSex(defaultSex);
            loadNotifySwitches();
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location loc) {
        UserSession.getInstance().location = loc;
    }

    public void setThirdPartyList(ArrayList<ThirdPartyEntity> l) {
        this.thirdPartyList = l;
    }

    public boolean hasLocation() {
        return location != null;
    }


    /**
     * Longitude and latitude fall back to an empty string, while the city, province and district
     * getters below return null without a location.
     */
    public String getLongitude() {
        return getLocation() != null ? getLocation().getLongitude() : "";
    }


    public String getLatitude() {
        return getLocation() != null ? getLocation().getLatitude() : "";
    }

    public String getCityName() {
        return getLocation() != null ? getLocation().getCity() : null;
    }

    public String getProvinceName() {
        return getLocation() != null ? getLocation().getProvince() : null;
    }

    public String getDistrictName() {
        return getLocation() != null ? getLocation().getDistrict() : null;
    }


    public void setPhotos(java.util.List<PhotoList> photo) {
        photos = photo;
    }

    public java.util.List<PhotoList> getPhotos() {
        return photos;
    }

    public java.util.List<PhotoList> getOtherPhotos() {
        return otherPhotos;
    }

    public void setOtherPhotos(java.util.List<PhotoList> otherPhotos) {
        this.otherPhotos = otherPhotos;
    }

    public UserVoiceEntity getUserVoice() {
        return userVoice;
    }

    public void setUserVoice(UserVoiceEntity userVoice) {
        this.userVoice = userVoice;
    }

    public UserVideoEntity getUserVideo() {
        return userVideo;
    }

    public void setUserVideo(UserVideoEntity userVideo) {
        this.userVideo = userVideo;
    }

    public void setVipPrivileges(VipPrivilegesEntity vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }
    
    public VipPrivilegesEntity getVipPrivileges(){
    	return vipPrivileges;
    }
    
    
    /**
     * Stored as JSON under a key scoped by the current user id, so after userId changes the getter
     * reads the other user's stored value.
     */
    public void setChattingInfo(ChattingInfo chattingInfo) {
        PrefsFacade.putString("user_chatting_info", JSON.toJSONString(chattingInfo), "" + getUserId());
    }
    
    public ChattingInfo getChattingInfo(){
    	return JSON.parseObject(PrefsFacade.getString("user_chatting_info", "" + getUserId()), ChattingInfo.class);
    }
    
    public void setOldChattingInfo(ChattingInfo chattingInfo) {
        PrefsFacade.putString("user_chatting_old_info", JSON.toJSONString(chattingInfo), "" + getUserId());
    }
    
    public ChattingInfo getOldChattingInfo(){
    	return JSON.parseObject(PrefsFacade.getString("user_chatting_old_info", "" + getUserId()), ChattingInfo.class);
    }
    
    public void setChattingPriceRegion(ChattingPriceRegion region) {
        // The key text must stay exactly as written, or values already saved under it are no
        // longer found.
        PrefsFacade.putString("user_chatting_price_regine", JSON.toJSONString(region), "" + getUserId());
    }
    
    public ChattingPriceRegion getChattingPriceRegion(){
    	return JSON.parseObject(PrefsFacade.getString("user_chatting_price_regine", "" + getUserId()), ChattingPriceRegion.class);
    }
    
    
    
    
    
    /**
     * Without a cached user this is a no-op; the flag is stored as 1 or 0.
     */
    public void setVip(boolean flag) {
        if (userInfo != null)
            userInfo.setVip(flag ? 1 : 0);
    }

    /**
     * True only when a user is cached and its vip value is non-null and equal to 1; for example 0,
     * 2 or null all give false.
     */
    public boolean isVip() {
        boolean r = true;
        if (userInfo == null || userInfo .getVip() == null)
            r = false;
        else if (userInfo .getVip().intValue() != 1)
            r = false;
        return r;
    }

    public boolean isVoiceNotify() {
        return voiceNotify;
    }

    public void setVoiceNotify(boolean voiceNotify) {
        // The key is the prefix with the user id appended directly, for example user 42 gives
        // "msg_nofity_voice_switch42", so the id must be set before the switch is written.
        this.voiceNotify = voiceNotify;
        PrefsFacade.putBoolean("msg_nofity_voice_switch" + userId, voiceNotify);
    }

    public boolean isShakeNotify() {
        return shakeNotify;
    }

    public void setShakeNotify(boolean shakeNotify) {
        this.shakeNotify = shakeNotify;
        PrefsFacade.putBoolean("msg_nofity_shake_switch" + userId, shakeNotify);
    }

    public boolean hasUserInfo() {
        // Unlike getUserInfo, this only checks the cache and never triggers a database load.
        return userInfo != null;
    }

    //是否获取旧用户数据
    public boolean isOldUserInfoFetched(){
        // The key is not scoped by user, so this mark covers every account on the device.
        return PrefsFacade.getBoolean("is_get_old_userInfo", false);
    }

    //标记旧用户数据已获取
    public void markOldUserInfoFetched(){
        PrefsFacade.putBoolean("is_get_old_userInfo", true);
    }

    //是否存储了账号登陆信息
    public boolean hasAccountLoginInfo(){
        return  PrefsFacade.getBoolean("has_accout_login_info", false);
    }

    //设置是否已保存账号登陆信息
    public void setHasAccountLoginInfo(boolean hased){
        PrefsFacade.putBoolean("has_accout_login_info", hased);
    }

    /**
     * Also marks photoStatus and userType as 2 but leaves the cached photo flags alone, so
     * isPhotoPass and the related getters report old values until resetFlags runs.
     */
    public void setPhotoUrl(String photoUrl) {
        if (userInfo != null) {
            userInfo.setPhotoStatus(2);
            userInfo.setUserType(2);
            userInfo.setPhotoUrl(photoUrl);
        }
    }

    public String getAccountCreateTime(){
        return PrefsFacade.getString("account_user_create_time", "" + getUserId());
    }

    public void setAccountCreateTime(String createTime){
        PrefsFacade.putString("account_user_create_time", createTime, "" + getUserId());
    }

    public void setVipNum1015(int vipNum1015) {
		this.vipNum1015 = vipNum1015;
	}

	public void setVipNum1017(int vipNum1017) {
		this.vipNum1017 = vipNum1017;
	}

	//判断用户是否有某vip特权 begin-----------------------------------------------------------------------------------------
	public boolean isVipRoleEnabled(int vipRoloCode) {
		// For example, with no special or admin flag and a null or empty role list, every code
		// returns false; otherwise the role list is scanned for the code.
		if (isSpecialFlag() || isAdminFlag()) return true;
		if (vipPrivileges == null || vipPrivileges.getRoleList() == null || vipPrivileges.getRoleList().size() == 0) return false;
		return hasVipRole(vipRoloCode);
	}
	
	/**
	 * Callers must ensure vipPrivileges and its role list are non-null; isVipRoleEnabled checks
	 * both before calling this. The scan stops at the first entry whose roleCode matches.
	 */
	private boolean hasVipRole(int vipRoleCode){
		List<UserVipCodeInfo> roles = vipPrivileges.getRoleList();
		for (UserVipCodeInfo role : roles) {
			if (role.getRoleCode() == vipRoleCode) return true;
		}
		return false;
	}

	/**
	 * Special users also pass, because isVipRoleEnabled returns true for them on either role code.
	 */
	public boolean isVipPrivileged() {
		return isSuperFlag() || isAdminFlag()
				|| isVipRoleEnabled(1011)
				|| isVipRoleEnabled(1010);
	}

	public int getVipNum1013() {
		if (isVipRoleEnabled(1013)){
			// This early -1 also keeps the loop from reading vipPrivileges, which may be null when
			// only a flag granted the role.
			if (isSpecialFlag() || isAdminFlag()) return -1;
			// 超级用户和特约用户不受限制
			for (UserVipCodeInfo role : vipPrivileges.getRoleList()) {
				if (role.getRoleCode() == 1013) {
					// The num of the first 1013 entry is returned; for example, a role with num 5
					// gives 5 and one with -1 gives -1. Without the role, the field fallback is
					// returned.
					return role.getNum() == -1 ? -1 : role.getNum();
				}
			}
		}
		return vipNum1013;
	}

	public int getVipNum1014() {
		if (isVipRoleEnabled(1014)){
			if (isSpecialFlag() || isAdminFlag()) return -1;
			for (UserVipCodeInfo role : vipPrivileges.getRoleList()) {
				if (role.getRoleCode() == 1014) {
					return role.getNum() == -1 ? -1 : role.getNum();
				}
			}
		}
		return vipNum1014;
	}

	public int getVipNum1015() {
		if (isVipRoleEnabled(1015)){
			if (isSpecialFlag() || isAdminFlag()) return -1;
			for (UserVipCodeInfo role : vipPrivileges.getRoleList()) {
				if (role.getRoleCode() == 1015) {
					return role.getNum() == -1 ? -1 : role.getNum();
				}
			}
		}
		return vipNum1015;
	}
	
	public int getVipNum1017() {
		if (isVipRoleEnabled(1017)){
			if (isSpecialFlag() || isAdminFlag()) return -1;
			for (UserVipCodeInfo role : vipPrivileges.getRoleList()) {
				if (role.getRoleCode() == 1017) {
					return role.getNum() == -1 ? -1 : role.getNum();
				}
			}
		}
		return vipNum1017;
	}
	
	
	//判断用户是否有某vip特权 end-----------------------------------------------------------------------------------------


    public long getUserId() {
        return userId;
    }

    /**
     * Writes the id to preferences at once, so it becomes the login id for the next start as well.
     */
    public void setUserId(long userId) {
        this.userId = userId;
        saveUserId();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        savePassword();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        saveUserName();
    }

    public int getAge() {
        // Uses the cached user's age when it is present, otherwise the default, which is -1 until
        // setDefaultAge runs.
        return userInfo != null && userInfo.getAge() != null ? userInfo.getAge() : defaultAge;
    }

    public void setDefaultAge(int age) {
        this.defaultAge = age;
    }

    public int getSex() {
        return userInfo != null && userInfo.getSex() != null ? userInfo.getSex() : defaultSex;
    }

    public void setDefaultSex(int sex) {
        this.defaultSex = sex;
    }

    /**
     * Triggers the lazy database load; it can still return null if the load finds no user.
     */
    public UserInfo getUserInfo() {
        if(userInfo == null){
            loadUserInfo();
        }
        return userInfo;
    }

    /**
     * Reloads the notification switches for the current userId; the cached photo flags are not
     * reset.
     */
    public void setUserInfo(UserInfo user) {
        this.userInfo = user;
        loadNotifySwitches();
    }

    public  long getLoginUserId() {
        // Returns -1 when no id was ever saved.
        return PrefsFacade.getLong("ys_acccount_user_id", -1l);
    }
    
    public String getLoginUserName() {
    	return PrefsFacade.getString2("ys_account_user_name");
    }


    public  String getLoginPassword() {
        return PasswordCipher.decode(PrefsFacade.getString2("ys_account_user_pwd"));
    }

    public String getLoginTime() {
    	return PrefsFacade.getString2("user_login_time");
    }


	public void setLoginTime(String loginTime) {
		 PrefsFacade.putString2("user_login_time", loginTime);
	}
	
	public int getFirstLoginFlag() {
		return PrefsFacade.getInt2("user_is_first_login", 0);
	}
	
	public void setFirstLoginFlag(int firstLoginFlag) {
		PrefsFacade.putInt2("user_is_first_login", firstLoginFlag);
	}
	

    public  int  getDefaultVipFlag() {
        return defaultVipFlag;
    }

    public void setDefaultVipFlag(int flag) {
        this.defaultVipFlag = flag;
    }

    public  int getDefaultVipLevel() {
        return defaultVipLevel;
    }

    public void setDefaultVipLevel(int vipLevel) {
        this.defaultVipLevel = vipLevel;
    }

    private void saveUserId() {
    	PrefsFacade.putLong("ys_acccount_user_id", userId);
    }

    private void savePassword() {
    	PrefsFacade.putString2("ys_account_user_pwd", PasswordCipher.encode(password));
    }

    private void saveUserName() {
    	PrefsFacade.putString2("ys_account_user_name", userName);
    }
    
    

    /**
     * Parses the JSON array stored under key on every call and returns the first entry whose
     * enumValue equals value, or null. Each entry is expected to have a non-null enumValue,
     * because equals is called on it.
     */
    public SystemParamsEnumEntity findEnumByValue(String key, String value){
    	List<SystemParamsEnumEntity> enumList = JSON.parseArray(PrefsFacade.getString2(key), SystemParamsEnumEntity.class);
    	if (enumList != null && enumList.size() > 0) {
			for (SystemParamsEnumEntity enumEntity : enumList) {
				if (enumEntity.getEnumValue().equals(value)) {
					return enumEntity;
				}
				Logger.logDebug("sdas"+enumEntity.toString());
			}
		}
    	return null;
    }

    public SystemParamsEnumEntity findEnumByCode(String key, String code){
    	List<SystemParamsEnumEntity> enumList = JSON.parseArray(PrefsFacade.getString2(key), SystemParamsEnumEntity.class);
    	if (enumList != null && enumList.size() > 0) {
			for (SystemParamsEnumEntity enumEntity : enumList) {
				if (enumEntity.getEnumCode().equals(code)) {
					return enumEntity;
				}
				Logger.logDebug("sdas"+enumEntity.toString());
			}
		}
    	return null;
    }
    
    /**
     * Returns null rather than an empty list when nothing is stored or the array is empty, so
     * callers must check for null.
     */
    public List<SystemParamsEnumEntity> getEnumList(String key){
    	List<SystemParamsEnumEntity> enumList = JSON.parseArray(PrefsFacade.getString2(key), SystemParamsEnumEntity.class);
    	if (enumList != null && enumList.size() > 0) {
			return enumList;
		}
    	return null;
    }
    
    /**
     * Reads and parses the bundled asset on every call. It refills the same list object, so a list
     * returned earlier changes as well. If parsing yields nothing, an empty list is kept; because
     * that list is not null, findCity and findCityByIds will not try to load again.
     */
    public List<Province> loadProvinces(){
    	if (provinceList == null) {
    		provinceList = new ArrayList<Province>();
		}else {
			provinceList.clear();
		}
    	String provinceString = AssetReader.getInstance().readAsset("provence.json", RenveFenApplication.getInstance());
    	JSONArray provinceArray = JsonBodyParser.parseBodyArray(provinceString);
    	if (provinceArray != null && provinceArray.size() > 0) {
    		for (int i = 0; i < provinceArray.size(); i++) {
    			Province provenceEntity = new Province();
    			JSONObject jObject = provinceArray.getJSONObject(i);
    			provenceEntity.setProvinceId(jObject.getInteger("provinceId"));
    			provenceEntity.setProvinceName(jObject.getString("provinceName"));
    			JSONArray jProvinceArray = jObject.getJSONArray("cityList");
    			// A province whose cityList is missing or empty never has setCityList called.
    			if (jProvinceArray != null && jProvinceArray.size() > 0) {
    				List<City> list = new ArrayList<City>();
    				for (int j = 0; j < jProvinceArray.size(); j++) {
    					JSONObject cObject = jProvinceArray.getJSONObject(j);
    					City cityEntity = new City();
    					cityEntity.setCityId(cObject.getInteger("cityId"));
    					cityEntity.setCityName(cObject.getString("cityName"));
    					list.add(cityEntity);
					}
    				provenceEntity.setCityList(list);
				}
    			provinceList.add(provenceEntity);
			}
		}
    	return provinceList;
    }
    

    /**
     * Always returns a non-null entity. The first province with an equal name fills the province
     * fields, and a matching city in it fills cityCode and cityName. An unknown province leaves
     * every field at its default, and an unknown city leaves only the city fields unset.
     */
    public CityEntity findCity(String provinceName, String city){
    	CityEntity cityEntity = new CityEntity();
    	List<Province> list = provinceList;
    	if (list == null) {
			list = loadProvinces();
		}
    	
    	if (list != null && list.size() > 0) {
			int provenceSize = list.size();
			for (int i = 0; i < provenceSize; i++) {
				// The name is concatenated to "" so a province with a null name compares as the
				// text "null" instead of throwing.
				if (!(""+list.get(i).getProvinceName()).equals(provinceName)) {
					continue;
				}else {
					cityEntity.provenceId = list.get(i).getProvinceId();
					cityEntity.provenceName = list.get(i).getProvinceName();
					List<City> cityList = list.get(i).getCityList();
					if (cityList != null && cityList.size() > 0) {
						int citySize = cityList.size();
						for (int j = 0; j < citySize; j++) {
							if (cityList.get(j).getCityName().equals(city)
									) {
								cityEntity.cityCode = cityList.get(j).getCityId();
								cityEntity.cityName = cityList.get(j).getCityName();
								break;
							} 
						}
					}
					break;
				}
			}
		}
    	
    	return cityEntity;
    }
    
    /**
     * Same lookup as findCity but by numeric ids; for example, a province id that matches but a
     * city id that does not fills only the province fields.
     */
    public CityEntity findCityByIds(int provinceId, int cityId){
    	CityEntity cityEntity = new CityEntity();
    	List<Province> list = provinceList;
    	if (list == null) {
			list = loadProvinces();
		}
    	
    	if (list != null && list.size() > 0) {
			int provenceSize = list.size();
			for (int i = 0; i < provenceSize; i++) {
				if (list.get(i).getProvinceId() != provinceId) {
					continue;
				}else {
					cityEntity.provenceId = list.get(i).getProvinceId();
					cityEntity.provenceName = list.get(i).getProvinceName();
					List<City> cityList = list.get(i).getCityList();
					if (cityList != null && cityList.size() > 0) {
						int citySize = cityList.size();
						for (int j = 0; j < citySize; j++) {
							if (cityList.get(j).getCityId() == cityId
									) {
								cityEntity.cityCode = cityList.get(j).getCityId();
								cityEntity.cityName = cityList.get(j).getCityName();
								break;
							} 
						}
					}
					break;
				}
			}
		}
    	
    	return cityEntity;
    }

    /**
     * Keeps at most one entry per userName, newest first. A saved account with the same name is
     * removed before the new one goes to index 0.
     */
    public void addAccount(UserAccountInfo ac) {
        String ls = PrefsFacade.getString("user_accounts_key");
        ArrayList<UserAccountInfo> list = (ArrayList<UserAccountInfo>) JSON.parseArray(ls, UserAccountInfo.class);
        if (list != null) {
            for (UserAccountInfo info : list) {
                //如果已有，把旧的删了，以新插入的为准
                if (info.userName.equals(ac.userName)) {
                    list.remove(info);
                    // Leaving the loop right after the removal is needed, because continuing to
                    // iterate a list that was just changed would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        } else {
            list = new ArrayList<>();
        }

        list.add(0, ac);
        PrefsFacade.putString("user_accounts_key", JSON.toJSONString(list));
    }


    public ArrayList<UserAccountInfo> getAccountList() {
        String ls = PrefsFacade.getString("user_accounts_key");
        // May be null when nothing is stored; addAccount treats that case as an empty list.
        return  (ArrayList<UserAccountInfo>)JSON.parseArray(ls,UserAccountInfo.class);
    }

    public void setAccountList(ArrayList<UserAccountInfo> list) {
        PrefsFacade.putString("user_accounts_key", JSON.toJSONString(list));
    }

    /**
     * Every VIP entry is scanned, so the last type-1 entry with a non-blank new name wins; without
     * one, the earlier value of defaultNickname is returned.
     */
    public String getNickName() {
        VipPrivilegesEntity privilege = UserSession.getInstance().getVipPrivileges();
        if (privilege != null && privilege.getVipList() != null) {
            List<UserVipInfo> list = privilege.getVipList();
            if (list.size() > 0) {
                for (UserVipInfo vipInfo : list) {
                    if ((vipInfo != null) && (vipInfo.getType() == 1) && (!StringUtils.isWhitespaceOnly(vipInfo.getNewName()))) {
                        defaultNickname = vipInfo.getNewName();
                    }
                }
            }
        }
        return defaultNickname;
    }


    /**
     * Clearing statusLoaded makes the next flag getter recompute. nameDiffers is not cleared here
     * and is only rewritten when refreshPhotoFlags finds a cached user.
     */
    public void resetFlags() {
        statusLoaded = false;
        photoPass = false;
        photoInReview = false;
        photoUploaded = false;
    }

	public void setPendingFlag(boolean pendingFlag) {
		this.pendingFlag = pendingFlag;
	}
	public boolean isChatFlag() {
		return chatFlag;
	}
	public void setChatFlag(boolean chatFlag) {
		this.chatFlag = chatFlag;
	}
	public void setLockFlag(boolean lockFlag) {
		this.lockFlag = lockFlag;
	}
	public boolean isSendFlag() {
		return sendFlag;
	}
	public void setSendFlag(boolean sendFlag) {
		this.sendFlag = sendFlag;
	}
	public boolean isReplyFlag() {
		return replyFlag;
	}
	public void setReplyFlag(boolean replyFlag) {
		this.replyFlag = replyFlag;
	}
	public boolean isHintFlag() {
		return hintFlag;
	}
	public void setHintFlag(boolean hintFlag) {
		this.hintFlag = hintFlag;
	}
	public boolean isReadFlag() {
		return readFlag;
	}
	public void setReadFlag(boolean readFlag) {
		this.readFlag = readFlag;
	}
	public boolean isCacheFlag() {
		return cacheFlag;
	}
	public void setCacheFlag(boolean cacheFlag) {
		this.cacheFlag = cacheFlag;
	}
	public boolean isSpecialFlag() {
		return specialFlag;
	}
	public void setSpecialFlag(boolean specialFlag) {
		this.specialFlag = specialFlag;
	}
	public boolean isBlockFlag() {
		return blockFlag;
	}
	public void setBlockFlag(boolean blockFlag) {
		this.blockFlag = blockFlag;
	}
	public boolean isRemindFlag() {
		return remindFlag;
	}
	public void setRemindFlag(boolean remindFlag) {
		this.remindFlag = remindFlag;
	}
	public boolean isAdminFlag() {
		return adminFlag;
	}
	public void setAdminFlag(boolean adminFlag) {
		this.adminFlag = adminFlag;
	}
	public boolean isSuperFlag() {
		return superFlag;
	}
	public void setSuperFlag(boolean superFlag) {
		this.superFlag = superFlag;
	}
	public boolean isTrialFlag() {
		return trialFlag;
	}
	public void setTrialFlag(boolean trialFlag) {
		this.trialFlag = trialFlag;
	}
	public boolean isPhotoStatusFlagK() {
		return photoStatusFlagK;
	}
	public void setPhotoStatusFlagK(boolean photoStatusFlagK) {
		this.photoStatusFlagK = photoStatusFlagK;
	}
	public boolean isVipCheckFlag() {
		return vipCheckFlag;
	}
	public void setVipCheckFlag(boolean vipCheckFlag) {
		this.vipCheckFlag = vipCheckFlag;
	}
	public boolean isUploadFlag() {
		return uploadFlag;
	}
	public void setUploadFlag(boolean uploadFlag) {
		this.uploadFlag = uploadFlag;
	}
	public boolean isVerifyFlag() {
		return verifyFlag;
	}
	public void setVerifyFlag(boolean verifyFlag) {
		this.verifyFlag = verifyFlag;
	}
	public boolean isBindFlag() {
		return bindFlag;
	}
	public void setBindFlag(boolean bindFlag) {
		this.bindFlag = bindFlag;
	}
	public boolean isNotifyFlag() {
		return notifyFlag;
	}
	public void setNotifyFlag(boolean notifyFlag) {
		this.notifyFlag = notifyFlag;
	}
	
	public boolean isLoginFlag() {
		return loginFlag;
	}
	public void setLoginFlag(boolean flag) {
		this.loginFlag = flag;
	}
	
	public boolean isResetFlag() {
		return resetFlag;
	}
	public void setResetFlag(boolean flag) {
		this.resetFlag = flag;
	}
	
	public boolean isAccountFlag() {
		return accountFlag;
	}
	public void setAccountFlag(boolean flag) {
		this.accountFlag = flag;
	}
	
	public boolean isPhotoPass() {
		// Computes all the photo and name flags together on first use, so any of these four
		// getters fills the other three as well.
		if (!statusLoaded) {
			refreshPhotoFlags();
		}
		return photoPass;
	}

	public boolean isPhotoUploaded() {
		if (!statusLoaded) {
			refreshPhotoFlags();
		}
		return photoUploaded;
	}

	public boolean isNameDiffers() {
		if (!statusLoaded) {
			refreshPhotoFlags();
		}
		return nameDiffers;
	}

	public boolean isPhotoInReview() {
		if (!statusLoaded) {
			refreshPhotoFlags();
		}
		return photoInReview;
	}
	public AssistantUserInfo getAssistant() {
		return assistant;
	}
	public void setAssistant(AssistantUserInfo assistant) {
		this.assistant = assistant;
	}
	public long getAssistantUserId() {
		return PrefsFacade.getLong("assistant_user_id", "" + userId, -1l);
	}
	public void setAssistantUserId(long assistantUserId) {
		PrefsFacade.putLong("assistant_user_id", assistantUserId, "" + userId);
	}
	public long getAssistantId() {
		return assistantId;
	}
	public void setAssistantId(long assistantId) {
		this.assistantId = assistantId;
	}

	/**
	 * Both default to true, and the keys end in the userId field, so the switches of user -1 are
	 * read if no id has been set.
	 */
	private void loadNotifySwitches() {
        voiceNotify = PrefsFacade.getBoolean("msg_nofity_voice_switch" + userId, true);
        shakeNotify = PrefsFacade.getBoolean("msg_nofity_shake_switch" + userId, true);
    }
    /**
     * Women take the first branch when either of two global preference flags is set; those flags
     * are not scoped by user. In both branches photoType 1 clears photoPass. A woman passes with
     * any non-blank photo URL, while a man also needs photoStatus other than 3. photoUploaded
     * needs a URL and photoStatus 1. nameDiffers needs two different non-blank names. photoType
     * and photoStatus must be non-null here, because intValue is called on them.
     */
    private void refreshPhotoFlags() {
        //更新男女两种flag
        if (userInfo != null) {
            boolean girlSendMsg = PrefsFacade.getBoolean2("girl_im_sendMsg_key", false);
            boolean girlUpicon = PrefsFacade.getBoolean2("girl_sendmsg_only_uploadicon_key", false);
            if (girlSendMsg || girlUpicon) {//女用户
                if (userInfo.getPhotoType().intValue() == 1) {
                    photoPass = false;
                } else {
                    if (StringUtils.isWhitespaceOnly(userInfo.getPhotoUrl()))
                        photoPass = false;
                    else
                        photoPass = true;
                }
            } else {//男用户
                if (userInfo.getPhotoType().intValue() == 1) {
                    photoPass = false;
                } else {
                    if (!StringUtils.isWhitespaceOnly(userInfo.getPhotoUrl()) && userInfo.getPhotoStatus().intValue() != 3) {
                        photoPass = true;
                    } else {
                        photoPass = false;
                    }

                }
            }
            if (!StringUtils.isWhitespaceOnly(userInfo.getPhotoUrl()) && userInfo.getPhotoStatus().intValue() == 1) {
                photoUploaded = true;
            } else {
                photoUploaded = false;
            }
            if (!StringUtils.isWhitespaceOnly(userInfo.getUserName()) && !StringUtils.isWhitespaceOnly(userInfo.getSystemName())) {
                if (!userInfo.getUserName().equals(userInfo.getSystemName())) {
                    nameDiffers = true;
                } else {
                    nameDiffers = false;
                }
            } else {
                nameDiffers = false;
            }
		}
		
		//更新照片审核中的flag
		
		if (photos == null) {
			photoInReview = false;
		}else if(photos.size() == 0) {
            photoInReview = false;
        }else {
			// photoInReview ends up true if any photo with a non-null status has status 1 or 2.
			// For example, statuses null, 3, 1 give true. If every status is null, the previous
			// value is kept.
			for (int i = 0; i < photos.size(); i++) {
				if (photos.get(i).getStatus() == null) {
					continue;
				}else if(photos.get(i).getStatus() == 1 || photos.get(i).getStatus() == 2){
					photoInReview = true;
					break;
				}
				photoInReview = false;
			}
		}
		// Set even when no user is cached, so a user loaded later is not reflected until
		// resetFlags runs.
		statusLoaded = true;
    }

    // ---------------------------------------------------------------------------------------
    // Members the screens call under their own names. Where the session already keeps the value,
    // the member hands over to the existing one; new values follow the existing pattern (fields
    // for what is fetched again each run, preferences for what must outlive the process).
    // ---------------------------------------------------------------------------------------

    /**
     * Block-mode codes the server's block_mode answer switched on ("1001-1005-1027" switches on
     * 1001, 1005 and 1027). Each one hides a feature or stops an automatic sending; see
     * isBlockMode for the table. Fetched at every start, so it is not persisted.
     */
    private final Set<Integer> blockModes = new HashSet<Integer>();

    /**
     * City and province ids of the located city, from the bundled city list; -1 until a location
     * has been matched.
     */
    private int cityCode = -1;
    private int provinceId = -1;

    /**
     * 1 when the server marks this login as the account's first one (oneLoginStatus).
     */
    private int oneLoginStatus = 0;
    /**
     * These fields live only for the process, and clearUser does not reset them, so they carry
     * over until they are set again.
     */
    private int loginType = 0;
    private long diamonds = 0;
    private int girlRecomDayNum = 0;
    private int videoCount = 0;
    private int greetingCount = 0;
    private boolean robotRunning = false;

    /**
     * Block-mode table, code to what it blocks. 1013, 1014 and 1015 are named by the callers
     * (description, app recommendations, dating data); the other codes are assigned in the order of
     * the codes the server sends.
     * <pre>
     * 1001 VIP entry       1002 gifts           1003 income          1004 diamonds
     * 1005 paid chatting   1006 gift records    1007 rankings        1008 online users
     * 1009 restricted entries (bill exchange)   1010 compact chat media
     * 1011 Alipay exchange 1012 WeChat exchange 1013 self description
     * 1014 app recommendations                  1015 dating and private data
     * 1016 hosting messages 1018 hosting sends  1019 robot sends
     * 1020 VIP package     1021 message package 1025 money promotions
     * </pre>
     */
    public boolean isBlockMode(int code) {
        // A code is on only after its setter was called with true, and stays on until it is called
        // with false; clearUser does not empty the set.
        return blockModes.contains(code);
    }

    /**
     * Adding or removing a code twice has the same effect as doing it once.
     */
    private void setBlockMode(int code, boolean on) {
        if (on) {
            blockModes.add(code);
        } else {
            blockModes.remove(code);
        }
    }

    /**
     * Each setter switches only the code in its name; there is none for 1017 or for 1022 to 1024,
     * and 1026 and 1027 are read only through isBlockMode.
     */
    public void setVipPrivilege1001(boolean on) { setBlockMode(1001, on); }
    public void setVipPrivilege1002(boolean on) { setBlockMode(1002, on); }
    public void setVipPrivilege1003(boolean on) { setBlockMode(1003, on); }
    public void setVipPrivilege1004(boolean on) { setBlockMode(1004, on); }
    public void setVipPrivilege1005(boolean on) { setBlockMode(1005, on); }
    public void setVipPrivilege1006(boolean on) { setBlockMode(1006, on); }
    public void setVipPrivilege1007(boolean on) { setBlockMode(1007, on); }
    public void setVipPrivilege1008(boolean on) { setBlockMode(1008, on); }
    public void setVipPrivilege1009(boolean on) { setBlockMode(1009, on); }
    public void setVipPrivilege1010(boolean on) { setBlockMode(1010, on); }
    public void setVipPrivilege1011(boolean on) { setBlockMode(1011, on); }
    public void setVipPrivilege1012(boolean on) { setBlockMode(1012, on); }
    public void setVipPrivilege1013(boolean on) { setBlockMode(1013, on); }
    public void setVipPrivilege1014(boolean on) { setBlockMode(1014, on); }
    public void setVipPrivilege1015(boolean on) { setBlockMode(1015, on); }
    public void setVipPrivilege1016(boolean on) { setBlockMode(1016, on); }
    public void setVipPrivilege1018(boolean on) { setBlockMode(1018, on); }
    public void setVipPrivilege1019(boolean on) { setBlockMode(1019, on); }
    public void setVipPrivilege1020(boolean on) { setBlockMode(1020, on); }
    public void setVipPrivilege1021(boolean on) { setBlockMode(1021, on); }
    public void setVipPrivilege1025(boolean on) { setBlockMode(1025, on); }
    public void setVipPrivilege1026(boolean on) { setBlockMode(1026, on); }
    public void setVipPrivilege1027(boolean on) { setBlockMode(1027, on); }

    /**
     * Several names read the same code (1002 twice, 1013 three times, 1015 four times and 1025
     * twice), so those names always agree.
     */
    public boolean isVipEntryHidden() { return isBlockMode(1001); }
    public boolean isGiftHidden() { return isBlockMode(1002); }
    /** Gifts blocked: no send-gift controls or received gifts on a profile page. */
    public boolean isSelf() { return isBlockMode(1002); }
    public boolean isIncomeHidden() { return isBlockMode(1003); }
    public boolean isDiamondHidden() { return isBlockMode(1004); }
    public boolean isChattingHidden() { return isBlockMode(1005); }
    public boolean isGiftRecordHidden() { return isBlockMode(1006); }
    public boolean isRankingHidden() { return isBlockMode(1007); }
    public boolean isOnlineHidden() { return isBlockMode(1008); }
    public boolean isReviewing() { return isBlockMode(1009); }
    public boolean isMediaCompact() { return isBlockMode(1010); }
    public boolean isAliExchangeDisabled() { return isBlockMode(1011); }
    public boolean isWxExchangeDisabled() { return isBlockMode(1012); }
    public boolean isSimpleProfile() { return isBlockMode(1013); }
    /**
     * These read the block-mode set; getVipNum1013 reads the VIP role list, which is a separate
     * source.
     */
    public boolean hasVipNum1013() { return isBlockMode(1013); }
    public boolean isVipNum1013() { return isBlockMode(1013); }
    public boolean hasVipNum1014() { return isBlockMode(1014); }
    public boolean isDateHidden() { return isBlockMode(1015); }
    public boolean isDatingHidden() { return isBlockMode(1015); }
    public boolean isVipNum1015() { return isBlockMode(1015); }
    public boolean vipNum1015() { return isBlockMode(1015); }
    public boolean isHostingDisabled() { return isBlockMode(1016); }
    public boolean isHostingSendDisabled() { return isBlockMode(1018); }
    public boolean isRobotSendDisabled() { return isBlockMode(1019); }
    public boolean hasVipPackage() { return isBlockMode(1020); }
    public boolean hasVipMessage() { return isBlockMode(1021); }
    public boolean chatId() { return isBlockMode(1025); }
    public boolean hasChatId() { return isBlockMode(1025); }

    /**
     * VIP member: the privileges the chat screens and the VIP page check.
     */
    public boolean isVipUser() {
        // Through isVipPrivileged this is also true for the special, super and admin flags.
        return isVipPrivileged();
    }

    /** Same as isVipUser. */
    public boolean isVerified() {
        return isVipPrivileged();
    }

    /** Same as isVipUser. */
    public boolean isVipPrivilegeA() {
        return isVipPrivileged();
    }

    /**
     * Holds the say-hi role 1017, the other privilege that hides the VIP prompts.
     */
    public boolean hasVipNum1017() {
        // Reads the VIP role list, not the block-mode set, so it is also true for special and
        // admin users.
        return isVipRoleEnabled(1017);
    }

    /** Same as hasVipNum1017. */
    public boolean isPremium() {
        return hasVipNum1017();
    }

    /** Same as hasVipNum1017. */
    public boolean isSvip() {
        return hasVipNum1017();
    }

    /** Same as hasVipNum1017. */
    public boolean isVipPrivilegeB() {
        return hasVipNum1017();
    }

    /**
     * Holds role 1008, seeing QQ and WeChat contacts, so the contact buttons in a chat are not
     * needed.
     */
    public boolean isVipRole() {
        // Role 1008 is checked in the role list; block mode 1008, read by isOnlineHidden, is
        // independent of it.
        return isVipRoleEnabled(1008);
    }

    /** Same as isVipRole. */
    public boolean isTrial() {
        return isVipRole();
    }

    /** Same as isVipRole. */
    public boolean isVipPrivilegeC() {
        return isVipRole();
    }

    /** A special user, who passes every role check. */
    public boolean isSpecialUser() {
        // Only specialFlag counts here; admin users also pass role checks but are not reported by
        // this method.
        return isSpecialFlag();
    }

    /** Same as isSpecialUser. */
    public boolean isSuperUser() {
        return isSpecialUser();
    }

    /** Same as isSpecialUser. */
    public boolean isVipPrivilegeD() {
        return isSpecialUser();
    }

    /**
     * The say-hi quota of role 1017 (-1 unlimited), shown when the quota is used up.
     */
    public int getGiftNum1017() {
        return getVipNum1017();
    }

    public boolean isGirl() {
        // Sex 2 counts as a girl; with no cached user the default sex is used, and -1 gives false.
        return getSex() == 2;
    }

    /**
     * A non-default avatar is uploaded (it may still be under review).
     */
    public boolean hasIconUploaded() {
        // The first call after resetFlags runs refreshPhotoFlags.
        return isPhotoPass();
    }

    /**
     * The avatar passed review (photoStatus 1).
     */
    public boolean isIconPassed() {
        return isPhotoUploaded();
    }

    /**
     * A phone is bound: binding makes the login name the phone number, so it differs from the
     * system-given name.
     */
    public boolean isPhoneBound() {
        return isNameDiffers();
    }

    /** Same as isPhoneBound. */
    public boolean isBindingDone() {
        return isPhoneBound();
    }

    /**
     * After a phone was bound the cached photo and name flags are computed again.
     */
    public void onPhoneBound() {
        resetFlags();
    }

    /**
     * The bound phone becomes the account name the next auto-login uses.
     */
    public void savePhoneNumber(String phone) {
        // Written to preferences at once through setUserName.
        setUserName(phone);
    }

    /**
     * The female user has hosted (deposit) messages, recorded per user when deposit_msg_query
     * returned some, so the fate-assistant guide is not offered again.
     */
    public boolean hasDepositRecord() {
        // The key is the prefix with the user id appended directly and is read through the
        // getBoolean2 family, not getBoolean.
        return PrefsFacade.getBoolean2("is_show_fateAssistantGuide" + getUserId(), false);
    }

    /** Same as hasDepositRecord. */
    public boolean hasFateAssistant() {
        return hasDepositRecord();
    }

    /** Same as hasDepositRecord. */
    public boolean isProfileComplete() {
        return hasDepositRecord();
    }

    /**
     * The official assistant account is known for this session.
     */
    public boolean hasAssistant() {
        return getAssistant() != null;
    }

    /** Same as hasAssistant. */
    public boolean isAssistantEnabled() {
        return hasAssistant();
    }

    /**
     * Robot messages were started for this session; the robot manager sets it when it starts and
     * pauses them, and the main screen starts them on resume while it is false.
     */
    public boolean isRobotRunning() {
        return robotRunning;
    }

    public void setRobotRunning(boolean running) {
        this.robotRunning = running;
    }

    /**
     * Saved login details are kept, so the next start logs in by itself. Persisted.
     */
    public void setLoggedIn(boolean loggedIn) {
        // The stored mark is global, not scoped to one user.
        setHasAccountLoginInfo(loggedIn);
    }

    /** Same as isOldUserInfoFetched: the legacy saved login was looked at. */
    public boolean hasCheckedSavedAccount() {
        return isOldUserInfoFetched();
    }

    public void markSavedAccountChecked() {
        markOldUserInfoFetched();
    }

    public boolean isNewMsgVoiceEnabled() {
        return isVoiceNotify();
    }

    public void setNewMsgVoiceEnabled(boolean enabled) {
        setVoiceNotify(enabled);
    }

    public boolean isNewMsgShakeEnabled() {
        return isShakeNotify();
    }

    public void setNewMsgShakeEnabled(boolean enabled) {
        setShakeNotify(enabled);
    }

    /** Same as clearUser. */
    public void clearUserInfo() {
        clearUser();
    }

    /** Same as clearUser. */
    public void clearUserData() {
        clearUser();
    }

    /**
     * The main screen is gone: the in-memory user is dropped, so the next start logs in again.
     */
    public void release() {
        clearUser();
    }

    /** Same as setUserInfo. */
    public void saveUserInfo(UserInfo user) {
        setUserInfo(user);
    }

    /** Same as setPhotoUrl. */
    public void setAvatarUrl(String url) {
        setPhotoUrl(url);
    }

    /** Same as setDefaultSex. */
    public void setSex(int sex) {
        // Sets only the fallback, so getSex keeps returning the cached user's sex when that is
        // non-null.
        setDefaultSex(sex);
    }

    /** Same as setVip. */
    public void setUserIsVip(boolean vip) {
        // A no-op when no user is cached.
        setVip(vip);
    }

    /** Same as setVipPrivileges. */
    public void saveVipPrivileges(VipPrivilegesEntity entity) {
        setVipPrivileges(entity);
    }

    /** Same as setChattingInfo. */
    public void saveChattingInfo(ChattingInfo chattingInfo) {
        setChattingInfo(chattingInfo);
    }

    /** Same as setAccountCreateTime. */
    public void setCreateTime(String createTime) {
        setAccountCreateTime(createTime);
    }

    /** Same as addAccount. */
    public void setAccountInfo(UserAccountInfo account) {
        addAccount(account);
    }

    /** Same as addAccount. */
    public void saveAccountInfo(UserAccountInfo account) {
        addAccount(account);
    }

    /** Same as setPhotos (own public photos). */
    public void setPhotoList(List photoList) {
        setPhotos(photoList);
    }

    /** Same as setPhotos. */
    public void savePhotos(List<PhotoList> photoList) {
        // Replacing the photos does not recompute photoInReview; call syncPhotos afterwards so the
        // cached flags are rebuilt.
        setPhotos(photoList);
    }

    /** Same as setPhotos. */
    public void updatePhotoList(List<PhotoList> photoList) {
        setPhotos(photoList);
    }

    /** Same as setOtherPhotos (own private photos). */
    public void saveOtherPhotos(List<PhotoList> photoList) {
        setOtherPhotos(photoList);
    }

    /** Same as setOtherPhotos. */
    public void updateOtherPhotos(List<PhotoList> photoList) {
        setOtherPhotos(photoList);
    }

    /**
     * The photo list changed: the photo flags (under review, ...) are computed again.
     */
    public void syncPhotos() {
        resetFlags();
    }

    /** Own public photos; the Mine page shows their count. */
    public List<PhotoList> getLikedUsers() {
        return getPhotos();
    }

    /** Own private photos; the Mine page shows their count. */
    public List<PhotoList> getFans() {
        return getOtherPhotos();
    }

    /**
     * A system parameter by group and code, e.g. ("chat_enum", "chat_default_price"); same as
     * findEnumByCode.
     */
    public SystemParamsEnumEntity getSystemParam(String group, String code) {
        // Parses the stored array on each call and returns null when the group or code is not
        // found.
        return findEnumByCode(group, code);
    }

    /**
     * Set by LocationManager from the located city's entry in the city list.
     */
    public void setCityCode(int cityCode) {
        // Independent of setLocation; storing a Location does not update the city or province ids.
        this.cityCode = cityCode;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getProvinceId() {
        return provinceId;
    }

    /** Same as getCityCode. */
    public int getCityId() {
        // All of these aliases return the same field, so they always agree.
        return cityCode;
    }

    /** Same as getCityCode. */
    public int getCity() {
        return cityCode;
    }

    /** Same as getCityCode. */
    public int getCurrentCity() {
        return cityCode;
    }

    /** Same as getCityCode. */
    public int getLocationCity() {
        return cityCode;
    }

    /** Same as getCityCode. */
    public int getSelectedCityCode() {
        return cityCode;
    }

    /** Same as getCityCode; the profile query sends it as a9. */
    public int getQueryMode() {
        return cityCode;
    }

    /** Same as getProvinceId. */
    public int getProvince() {
        return provinceId;
    }

    /** Same as getProvinceId. */
    public int getLocationProvince() {
        return provinceId;
    }

    /** Same as getProvinceId. */
    public int getSelectedProvinceCode() {
        return provinceId;
    }

    /** Same as getProvinceId; the profile query sends it as a67. */
    public int getViewerId() {
        return provinceId;
    }

    public void setOneLoginStatus(int status) {
        this.oneLoginStatus = status;
    }

    /**
     * 1 for the first login of an account, which goes to the avatar upload unless a photo is
     * there.
     */
    public int getFateGuideStatus() {
        return oneLoginStatus;
    }

    /** Same as getFateGuideStatus. */
    public int getUserType() {
        return oneLoginStatus;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * The diamond balance last reported by the server.
     */
    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    /** Same as setDiamonds. */
    public void setDiamondsNum(long diamonds) {
        setDiamonds(diamonds);
    }

    public long getDiamonds() {
        return diamonds;
    }

    /**
     * girl_recom_day_num from the system configuration: -1 unlimited.
     */
    public void setGirlRecomDayNum(int num) {
        this.girlRecomDayNum = num;
    }

    public int getGirlRecomDayNum() {
        return girlRecomDayNum;
    }

    /**
     * see_num "video" from the system configuration.
     */
    public void setVideoCount(int count) {
        this.videoCount = count;
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * see_num "greeting" from the system configuration, also the daily say-hi quota that
     * getVipNum1017 gives without role 1017.
     */
    public void setGreetingCount(int count) {
        // Keeps the greeting count and the fallback quota of getVipNum1017 equal; a later direct
        // call to setVipNum1017 makes them differ.
        this.greetingCount = count;
        setVipNum1017(count);
    }

    public int getGreetingCount() {
        return greetingCount;
    }

}
