/*
 * Fetches ad switches from a remote service, then for every switch of type 1 or 2 with status 1
 * requests that type's ads for the user's city and hands them to a per-type AdvertShowController.
 * Control runs start, requestSwitches, loadAdsForEnabledSwitches, loadAds and scheduleAds, and
 * each step after the first is triggered from the previous request's callback. The switch list,
 * the two ad lists and the two controllers are fields of the one shared instance, and a later
 * result for a type replaces that type's list and controller. When an ad request fails or returns
 * nothing, the type falls back to ads that AdvertCache saved from an earlier successful request.
 * loadCityCodes fills the local database with city codes, which loadAds reads to turn a city name
 * into a code.
 */
package com.renvefen.advert;

import com.alibaba.fastjson.JSON;
import com.renvefen.advert.entity.AdertEntity;
import com.renvefen.advert.entity.AdertSwitchEntity;
import com.renvefen.advert.response.GetAdertRsp;
import com.renvefen.advert.response.GetAdertSwitchRsp;
import com.renvefen.advert.response.RenveFenAdCallback;
import com.renvefen.advert.util.AdvertCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Response;
import okhttp3.Call;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.CityCodeEntiy;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.RawStringCallback;
import braberio.renvefen.com.httpclient.entity.Location;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.EnvConfig;

/**
 * 广告管理器 负责广告的获取 以及实际更新策略
 */
public class AdertManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share the same lists and controllers.
     */
    private static AdertManager instance = new AdertManager();

    /**
     * Assigned only from a successful switch response, and ads are loaded only when it holds at
     * least one entry, so findSwitch never sees it null.
     */
    private ArrayList<AdertSwitchEntity> switchList = null;

    // 类型1广告集
    private ArrayList<AdertEntity> typeOneAds = null;

    // 类型2广告集
    private ArrayList<AdertEntity> typeTwoAds = null;

    // 类型1广告循环更新以及展示管理器
    private AdvertShowController typeOneScheduler = null;

    // 类型2广告循环更新以及展示管理器
    private AdvertShowController typeTwoScheduler = null;

    public static AdertManager getInstance() {
        return instance;
    }

    private AdertManager() {

    }

    /**
     * Only sends the switch request; ad loading and scheduling follow later from its callback, so
     * nothing is scheduled when this returns.
     */
    public void start() {
        requestSwitches();
    }

    /**
     * Stops both controllers and sets them to null so a later scheduleAds does not stop them a
     * second time; the switch and ad lists are kept.
     */
    public void stop() {
        if (typeOneScheduler != null) {
            typeOneScheduler.stop();
            typeOneScheduler = null;
        }

        if (typeTwoScheduler != null) {
            typeTwoScheduler.stop();
            typeTwoScheduler = null;
        }
    }

    /**
     * 获取所有广告开关
     */
    private void requestSwitches() {
        HashMap<String, String> params = new HashMap<String, String>();
        // String concatenation turns the meta-data value into text, so a null value is sent as the
        // text "null".
        params.put("appId", ""
                + AppUtil.getMetaData(RenveFenApplication.getInstance(), "app_id"));
        NetworkManager.getInstance().request("ad",
                new NetWorkRequetParams(getSwitchUrl(), 2, params, false),
                new RenveFenAdCallback<GetAdertSwitchRsp>(new FastJsonParser()) {

                    @Override
                    public void onResponse(GetAdertSwitchRsp o, int id) {
                        handleSwitches(o, id);
                    }

                    public void handleSwitches(GetAdertSwitchRsp rsp, int id) {
                        // The base callback handles the response first; only a successful response
                        // replaces switchList and starts ad loading, so a failed one leaves
                        // earlier switches in place.
                        super.onResponse(rsp, id);

                        if (rsp.isSucc()) {
                            switchList = rsp.getBody();
                            loadAdsForEnabledSwitches();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Requests ads once per switch whose status is 1 and type is 1 or 2; type 3 and all other
     * combinations are skipped. A type listed twice is requested twice, and the later response
     * replaces the earlier controller.
     */
    private void loadAdsForEnabledSwitches() {
        if ((switchList == null)
                || (switchList.size() == 0)) {
            return;
        }

        Iterator<AdertSwitchEntity> iterator = switchList.iterator();
        while (iterator.hasNext()) {
            AdertSwitchEntity switcher = iterator.next();
            if ((switcher.getType() == 1)
                    && (switcher.getStatus() == 1)) {
                loadAds(switcher.getType());
            } else if ((switcher.getType() == 2)
                    && (switcher.getStatus() == 1)) {
                loadAds(switcher.getType());
            } else if ((switcher.getType() == 3)
                    && (switcher.getStatus() == 1)) {
                // 类型3暂不处理
            }
        }
    }

    /**
     * 更新城市码
     */
    public void loadCityCodes() {
        // City codes are requested only until AdvertCache records that one response has been
        // stored.
        if (!AdvertCache.isCityCodeFetched()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("id", "0");

            NetworkManager
                    .getInstance()
                    .request("ad",
                            new NetWorkRequetParams(getCityUrl(), 2,
                                    params, false), new RawStringCallback() {

                                @Override
                                public void onResponse(Object o, int id) {
                                    handleResponse((String) o, id);
                                }

                                public void handleResponse(String rsp, int id) {
                                }

                                @Override
                                public Object parseNetworkResponse(Response response, int id)
                                        throws Exception {
                                    // Parsing is routed through parseString, so the database write
                                    // happens while the raw body is read, before onResponse runs.
                                    return parseString(response, id);
                                }

                                @Override
                                public String parseString(Response response, int id)
                                        throws IOException {
                                    String body = super
                                            .parseString(response, id);
                                    try {
                                        ArrayList<CityCodeEntiy> array = (ArrayList<CityCodeEntiy>) JSON
                                                .parseArray(body,
                                                        CityCodeEntiy.class);
                                        YSDaoMaster.getInstance()
                                                .insertOrReplaceCityCode(array);
                                        // Marked fetched only if parsing and the insert finish
                                        // without an exception; on any failure the flag stays
                                        // unset and the next call requests again. The raw body is
                                        // returned either way.
                                        AdvertCache.markCityCodeFetched();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return body;
                                }

                                @Override
                                public void onError(Call call,
                                        Exception e, int id) {
                                }
                            });
        }
    }

    /**
     * 装载广告
     * 
     * @param type
     *            广告类型
     */
    private void loadAds(final int type) {
        Location location = UserSession.getInstance().getLocation();
        // Without a known location the lookup falls back to this fixed city name, so a request is
        // still sent with a city code.
        String cityName = "杭州市";
        if (location != null) {
            cityName = location.getCity();
        }
        // Relies on the city codes stored by loadCityCodes; the result is sent as text in the city
        // parameter.
        int cityCode = YSDaoMaster.getInstance().queryCodeByCity(cityName);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", ""
                + AppUtil.getMetaData(RenveFenApplication.getInstance(), "app_id"));
        params.put("typeId", type + "");
        params.put("city", cityCode + "");

        NetworkManager.getInstance().request("ad",
                new NetWorkRequetParams(getAdsUrl(), 2, params, false),
                new RenveFenAdCallback<GetAdertRsp>(new FastJsonParser()) {

                    @Override
                    public void onResponse(GetAdertRsp o, int id) {
                        handleAds(o, id);
                    }

                    public void handleAds(GetAdertRsp rsp, int id) {
                        super.onResponse(rsp, id);

                        // A failed, missing or empty list falls back to this type's cached ads.
                        // Otherwise blocked ads are removed before the list is cached and kept, so
                        // both cache and display leave them out.
                        if ((!rsp.isSucc())
                                || (rsp.getBody() == null)
                                || (rsp.getBody().size() <= 0)) {
                            restoreCachedAds(type);
                        } else {
                            filterBlockedAds(rsp);
                            cacheAds(type, rsp);
                            if (type == 1) {
                                typeOneAds = rsp.getBody();
                            } else if (type == 2) {
                                typeTwoAds = rsp.getBody();
                            }
                        }

                        // Runs on both paths, so the controller is rebuilt from whichever list is
                        // current; if neither the response nor the cache had ads, the old
                        // controller is only stopped.
                        scheduleAds(type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error takes the same cache fallback as an empty response.
                        restoreCachedAds(type);
                        scheduleAds(type);
                    }
                });
    }

    /**
     * Stops any running controller for the type before building a new one, so at most one runs per
     * type. Example: type 1 with three ads in typeOneAds gets a new controller over those three;
     * with a null or empty list typeOneScheduler ends null. Other types do nothing.
     */
    private void scheduleAds(int type) {
        if (type == 1) {
            if (typeOneScheduler != null) {
                typeOneScheduler.stop();
                typeOneScheduler = null;
            }

            if ((typeOneAds != null) && (typeOneAds.size() > 0)) {
                typeOneScheduler = new AdvertShowController(type,
                        findSwitch(type), typeOneAds);
                typeOneScheduler.start();
            }
        } else if (type == 2) {
            if (typeTwoScheduler != null) {
                typeTwoScheduler.stop();
                typeTwoScheduler = null;
            }

            if ((typeTwoAds != null) && (typeTwoAds.size() > 0)) {
                typeTwoScheduler = new AdvertShowController(type,
                        findSwitch(type), typeTwoAds);
                typeTwoScheduler.start();
            }
        }
    }

    /**
     * Returns the first switch with the given type, or null when none matches.
     */
    private AdertSwitchEntity findSwitch(int type) {
        Iterator<AdertSwitchEntity> iterator = switchList.iterator();
        while (iterator.hasNext()) {
            AdertSwitchEntity switcher = iterator.next();
            if (switcher.getType() == type) {
                return switcher;
            }
        }

        return null;
    }

    /**
     * Types 1 and 2 go to separate cache slots, which restoreCachedAds reads back with the same
     * type mapping.
     */
    private void cacheAds(int type, GetAdertRsp rsp) {
        if (type == 1) {
            AdvertCache.cachePopAds(rsp.getBody());
        } else if (type == 2) {
            AdvertCache.cacheBannerAds(rsp.getBody());
        }
    }

    /**
     * Replaces the in-memory list with whatever the cache holds, which may be null or empty, in
     * which case scheduleAds starts nothing.
     */
    private void restoreCachedAds(int type) {
        if (type == 1) {
            typeOneAds = AdvertCache.getCachedPopAds();
        } else if (type == 2) {
            typeTwoAds = AdvertCache.getCachedBannerAds();
        }
    }

    /**
     * 过滤广告，去掉被过滤的广告
     */
    private void filterBlockedAds(GetAdertRsp rsp) {
        // Removes from the response body, in place, every ad whose id as text equals a filter
        // entry. Example: filter ids ["7"] and ads with ids 5 and 7 leave only ad 5. With no
        // filter ids the body is unchanged.
        ArrayList<String> filterAds = AdvertCache.getFilterIds();
        if ((filterAds != null) && (filterAds.size() > 0)) {
            Iterator<AdertEntity> iter = rsp.getBody().iterator();
            while (iter.hasNext()) {
                AdertEntity ad = iter.next();
                boolean blocked = false;
                Iterator<String> iterator = filterAds.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(ad.getId() + "")) {
                        blocked = true;
                        break;
                    }
                }

                if (blocked) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that a direct list removal inside this loop would cause.
                    iter.remove();
                }
            }
        }
    }

    private String getSwitchUrl() {
        // EnvConfig.debugMode chooses a local service address instead of the public one; the same
        // flag drives all three URL helpers.
        if (EnvConfig.debugMode) {
            return "http://192.168.0.122:8130/lp-advert-msc/f_105_10_2.service";
        }

        return "http://ad-api.example/lp-advert-msc/f_105_10_2.service";
    }

    private String getAdsUrl() {
        if (EnvConfig.debugMode) {
            return "http://192.168.0.122:8130/lp-advert-msc/f_100_10_2.service";
        }

        return "http://ad-api.example/lp-advert-msc/f_100_10_2.service";
    }

    private String getCityUrl() {
        if (EnvConfig.debugMode) {
            return "http://192.168.0.122:8130/lp-advert-cmp/area/allCityJosn.htm";
        }

        return "http://ad-api.example/lp-advert-msc/area/allCityJosn.htm";
    }
}
