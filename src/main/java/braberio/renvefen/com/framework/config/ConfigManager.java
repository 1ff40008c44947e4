package braberio.renvefen.com.framework.config;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

/**
 * What the H5 pages' bridge asks about the configuration: system parameters (saved from
 * system_configuration_parameters) and the user's own profile.
 */
public class ConfigManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * The parameter of group with code, e.g. ("user_profit_exchange", "exchange_day_limit"); null
     * when it was not configured.
     */
    public SystemParamsEnumEntity getSystemParam(String group, String code) {
        // Each call reads from UserSession, so values saved later are seen without refreshing
        // anything here.
        return UserSession.getInstance().getSystemParam(group, code);
    }

    /**
     * The logged-in user's profile (its chatOpenStatus tells whether paid chatting is open).
     */
    public UserInfo getMineInfo() {
        // This is the same profile that AppDataManager.getUserInfo returns.
        return UserSession.getInstance().getUserInfo();
    }
}
