/*
 * Runs a single-shot, high-accuracy location fix through the AMap client and turns the result into
 * the session's stored Location. A fix with error code zero and a city code is copied into
 * UserSession, may be uploaded to the server once per startLocation call, and is announced with a
 * FinishEvent on EventBus. Sending the upload also stops and destroys the client, so the next
 * startLocation builds a new one; without an upload the same client is reused. The first non-null
 * location callback also triggers one report flush for the whole lifetime of the singleton.
 */
package braberio.renvefen.com.framework.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.event.FinishEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.Location;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.Logger;

public class LocationManager {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static LocationManager instance;
    public AMapLocationClient locationClient = null;
    /**
     * Reset to false by every startLocation and set to true as soon as an upload is sent, so each
     * start sends at most one upload.
     */
    private boolean uploadSent = false;
    /**
     * Set by the first non-null location callback and never reset, so flushReports runs at most
     * once while this object lives.
     */
    private boolean locationStarted = false;


    /**
     * Double-checked creation under the class lock; after the first call every caller gets the
     * same object.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void startLocation(Context context) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }
        // Each new start allows one new upload, even if an earlier start already sent one.
        uploadSent = false;
        // Each call installs a new listener on the client. A null result clears the stored
        // location and returns without calling onLocationFinished, so it does not count toward the
        // one-time flush.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.logDebug("回掉定位"+System.currentTimeMillis());
                if (aMapLocation == null){
                    UserSession.getInstance().setLocation((Location)null);
                    UserSession.getInstance().hasLocation();
                }else {
                    // Only a zero from getErrorCode() leads to handleLocation. Any other value
                    // clears the stored location.
                    if (aMapLocation.getErrorCode() == 0) {
                        handleLocation(aMapLocation);
                    }else{
                        UserSession.getInstance().setLocation((Location) null);
                    }

                    // Runs after both the success and the failure branch, but only for a non-null
                    // result.
                    onLocationFinished();
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Only a single fix is requested; the interval set below is 60 * 60 * 1000 = 3,600,000 ms.
        option.setOnceLocation(true);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(60 * 60 * 1000L);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
        locationClient.getLastKnownLocation();
    }

    private void handleLocation(AMapLocation location) {
        // With no city code nothing is stored, uploaded or posted, and the previously stored
        // location stays.
        if (location == null || location.getCityCode() == null) {
            return;
        }
        // Every entry of this array must parse as an integer, because a non-numeric entry makes
        // Integer.parseInt below throw NumberFormatException.
        String[] showDistrictCitys = RenveFenApplication.getInstance().getResources()
                .getStringArray(ResourceIds.IntegerRes.showDistrictCity);
        Location loc = new Location();
        // Coordinates are stored as decimal strings by concatenation, e.g. 30.5 becomes "30.5".
        loc.setLatitude(location.getLatitude() + "");
        loc.setLongitude(location.getLongitude() + "");
        loc.setCity(location.getCity());
        loc.setProvince(location.getProvince());
        // The district is kept only when the session's city code equals one of the array entries;
        // for example, with an entry "10" and a stored city code of 10 the district is set,
        // otherwise it stays unset. The code compared is the one stored before this fix, since
        // uploadLocation updates the city code afterwards.
        for (int i = 0; i < showDistrictCitys.length; i++) {
            if (Integer.parseInt(showDistrictCitys[i]) == UserSession.getInstance().getCityCode()) {
                loc.setDistrict(location.getDistrict());
                break;
            }
        }
        UserSession.getInstance().setLocation(loc);
        // The upload step runs before the FinishEvent, and the event is posted whether or not an
        // upload is actually sent.
        uploadLocationIfNeeded(location.getLatitude() + "", location.getLongitude() + "",
                location.getProvince(), location.getCity());
        EventBus.getDefault().post(new FinishEvent());
    }

    private void uploadLocationIfNeeded(String x, String y, String province, String city) {
        // Without user info nothing is sent and uploadSent stays false, so a later fix in the same
        // start can still upload.
        if (UserSession.getInstance().hasUserInfo() && !uploadSent) {
            uploadSent = true;
            uploadLocation(x, y, province, city);
        }
    }

    private void uploadLocation(String x, String y, String province, String city) {
        HashMap<String, String> map = new HashMap();
        // "a38" receives y and "a40" receives x; handleLocation passes latitude as x and longitude
        // as y.
        map.put("a38", y);
        map.put("a40", x);
        // When province and city match a known CityEntity, its codes are written into UserSession
        // and sent too; otherwise only the two coordinates go out.
        CityEntity cityEntity = UserSession.getInstance().findCity(province, city);
        if (cityEntity != null) {
            UserSession.getInstance().setCityCode(cityEntity.cityCode);
            UserSession.getInstance().setProvinceId(cityEntity.provenceId);
            map.put("a67", cityEntity.provenceId + "");
            map.put("a9", cityEntity.cityCode + "");
        }
        NetWorkRequetParams params = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("upload_user_location"), 2, map);
        NetworkManager.getInstance().request("uploadLoactionInfo", params,
                new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlterConditionRsp o, int id) {
                        handleUploadResponse(o, id);
                    }

                    public void handleUploadResponse(AlterConditionRsp response, int id) {
                        // The base callback handles the response first; this override only adds a
                        // debug log.
                        super.onResponse(response, id);
                        Logger.logDebugTag("ALOC", "上传 信息 succ" + response.toString());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Logger.logDebugTag("ALOC", "上传 信息 fial" + e.toString());
                    }
                });
        // Destroying and dropping the client here makes the next startLocation create a fresh client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    private void onLocationFinished() {
        if (!locationStarted) {
            locationStarted = true;
            RenveFenApplication.getInstance().flushReports();
        }
    }
}
