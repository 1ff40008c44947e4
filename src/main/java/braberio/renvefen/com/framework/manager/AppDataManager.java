package braberio.renvefen.com.framework.manager;

import com.pickerview.model.Province;

import java.util.List;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

/**
 * The data the profile editor shows and saves: the user's profile, the city list and the located
 * city, the system enums, and the two block modes that hide profile rows. All of it is kept by
 * UserSession; this class answers from there under the editor's names.
 */
public class AppDataManager {

    /**
     * Created eagerly when the class loads, so no locking is needed.
     */
    private static final AppDataManager instance = new AppDataManager();

    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        return instance;
    }

    /**
     * The logged-in user's profile, loaded on first use; may be null.
     */
    public UserInfo getUserInfo() {
        // Callers must handle null before reading profile fields.
        return UserSession.getInstance().getUserInfo();
    }

    /**
     * Keeps the edited profile as the session's profile.
     */
    public void saveUserInfo(UserInfo userInfo) {
        // Keeps the profile in UserSession, which ConfigManager and the other managers read too.
        UserSession.getInstance().saveUserInfo(userInfo);
    }

    /**
     * Province and city names for the ids; never null, fields unset when the ids are unknown.
     */
    public CityEntity getCityEntity(int provinceId, int cityId) {
        // There is no null check needed on the result, but its fields may be unset, so check the
        // names before showing them.
        return UserSession.getInstance().findCityByIds(provinceId, cityId);
    }

    /**
     * The provinces with their cities from the bundled list, for the city picker.
     */
    public List<Province> getCityList() {
        // Comes from UserSession on every call.
        return UserSession.getInstance().loadProvinces();
    }

    /**
     * The located city's name, null without a location.
     */
    public String getLocationCity() {
        return UserSession.getInstance().getCityName();
    }

    /**
     * The located province's name, paired with getLocationCity.
     */
    public String getLocationProvince() {
        return UserSession.getInstance().getProvinceName();
    }

    /**
     * The entry of enum group key whose value is value, e.g. ("educationLevel", "3"); null when
     * none matches.
     */
    public SystemParamsEnumEntity getEnumEntity(String key, String value) {
        return UserSession.getInstance().findEnumByValue(key, value);
    }

    /**
     * The private-data (dating) rows are blocked.
     */
    public boolean isPersonSimiHidden() {
        // The editor's name maps onto UserSession.isDateHidden. Keep the mapping when renaming
        // either side.
        return UserSession.getInstance().isDateHidden();
    }

    /**
     * The self-description row is blocked.
     */
    public boolean isDescribeHidden() {
        // This maps onto UserSession.isSimpleProfile, not a describe flag.
        return UserSession.getInstance().isSimpleProfile();
    }
}
