/*
 * Persists VIP data as JSON strings in PrefsFacade, with the package list under "vip_all_package"
 * and the member info under "vip_code". Each getter parses its stored string back with fastjson,
 * so it returns what the matching setter last saved.
 */
package braberio.renvefen.com.framework.chat;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.prefs.PrefsFacade;

public class VipCache {

    public static ArrayList<VipPackageEntity> getVipPackages() {
        ArrayList<VipPackageEntity> entities = (ArrayList) JSON.parseArray(PrefsFacade.getString("vip_all_package"),VipPackageEntity.class);
        return entities;
    }

    public static void saveVipPackages(ArrayList<VipPackageEntity> entities) {
        PrefsFacade.putString("vip_all_package",JSON.toJSONString(entities));
    }

    public static void saveVipInfo(VipInfo vipInfo) {
        PrefsFacade.putString("vip_code",JSON.toJSONString(vipInfo));
    }

    public static  VipInfo getVipInfo() {
        VipInfo vipInfo = JSON.parseObject(PrefsFacade.getString("vip_code"),VipInfo.class);
        return vipInfo;
    }
}
