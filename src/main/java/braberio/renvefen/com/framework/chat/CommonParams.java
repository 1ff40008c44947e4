package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.DeviceBuildInfo;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class CommonParams {
    public static HashMap<String, String> getParams(Context context) {
        return buildParams(context);
    }


    public static HashMap<String, String> buildParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // Colons are stripped, so an identifier such as "AA:BB:CC" is sent as "AABBCC".
        String deviceIdentifier = DeviceInfo.getDeviceIdentifier(context).replaceAll(":", "");
        params.put("m1", deviceIdentifier);
        params.put("m2", DeviceInfo.getImsi(context));
        params.put("m3", DeviceInfo.getOrCreateUuid(context));
        params.put("m4", AppUtil.getVersionName(context));
        params.put("m5", AppUtil.getVersionCode(context) + "");
        params.put("m6", AppUtil.getPackageName(context));
        params.put("m7", "1");
        params.put("m8", DeviceBuildInfo.getOsVersion());
        params.put("m9", DeviceBuildInfo.getCpuHardware());

        // m10 is left out of the map entirely when the network type comes back as -1.
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType != -1) {
            params.put("m10", String.valueOf(networkType));
        }
        // The first call in a process may scan the APK through ChannelUtils; later calls hit its
        // cache.
        params.put("m11", ChannelUtils.getChannel(context));
        params.put("m12", String.valueOf(NetworkUtils.getNetworkState(context)));
        params.put("m13", DeviceInfo.getScreenWidth(context) + "");
        params.put("m14", DeviceInfo.getScreenHeight(context) + "");
        params.put("m15", DeviceBuildInfo.getModel());
        // String concatenation turns a null metadata value into the text "null".
        params.put("m16", AppUtil.getMetaData(context, "app_id") + "");
        params.put("m17", DeviceBuildInfo.getBrand());
        params.put("m18", AppUtil.getAppName(context));

        String sencond_channel_name = PrefsFacade.getString("sencond_channel_name");
        String sencond_channel_key = PrefsFacade.getString("sencond_channel_key");
        // Each second-channel value is omitted when unset or when the stored text is literally
        // "null", so the key is absent rather than sent empty.
        if(!TextUtils.isEmpty(sencond_channel_name) && !sencond_channel_name.equals("null")){
            params.put("m19",sencond_channel_name);
        }
        if(!TextUtils.isEmpty(sencond_channel_key) && !sencond_channel_key.equals("null")){
            params.put("m20",sencond_channel_key);
        }
        return params;
    }

}
