/*
 * Builds one shared map from readable field names to short aliases made of the letter b and a
 * number. The map is a public, mutable HashMap filled once in the static initializer, so it is
 * complete once the class has initialised, but any holder of the reference can still change it.
 * Keys match by exact, case-sensitive spelling, and every alias value below is distinct, so the
 * map can be inverted to turn an alias back into a name.
 */
package braberio.renvefen.com.httpclient.alias;

import java.util.HashMap;
import java.util.Map;

public class ParamNameTable {

    /**
     * Maps name to alias; a name that was never put returns null from get, and HashMap iteration
     * ignores the order of the puts below.
     */
    public static final Map<String, String> KEY_ALIAS_MAP = new HashMap<String, String>();
    static {
        // Through b89 (width) keys are added in alphabetical order and numbered consecutively from
        // b1, e.g. age is b1 and appVersion b2.
        KEY_ALIAS_MAP.put("age", "b1");
        KEY_ALIAS_MAP.put("appVersion", "b2");
        KEY_ALIAS_MAP.put("auditStatus", "b3");
        KEY_ALIAS_MAP.put("birthday", "b4");
        KEY_ALIAS_MAP.put("blood", "b5");
        KEY_ALIAS_MAP.put("brief", "b6");
        KEY_ALIAS_MAP.put("channelId", "b7");
        KEY_ALIAS_MAP.put("charmPart", "b8");
        KEY_ALIAS_MAP.put("city", "b9");
        KEY_ALIAS_MAP.put("cityCode", "b10");
        KEY_ALIAS_MAP.put("cityId", "b11");
        KEY_ALIAS_MAP.put("cityName", "b12");
        // The map is flat, so a common name such as code has one alias, b13, with nothing to tell
        // one object's field from another's.
        KEY_ALIAS_MAP.put("code", "b13");
        KEY_ALIAS_MAP.put("content", "b14");
        KEY_ALIAS_MAP.put("count", "b15");
        KEY_ALIAS_MAP.put("createTime", "b16");
        KEY_ALIAS_MAP.put("describe", "b17");
        KEY_ALIAS_MAP.put("downUrl", "b18");
        KEY_ALIAS_MAP.put("educationLevel", "b19");
        // enumCode, enumValue (b22) and dataList (b98) are the names EnumConfigCallback reads from
        // the restored enum response.
        KEY_ALIAS_MAP.put("enumCode", "b20");
        KEY_ALIAS_MAP.put("enumName", "b21");
        KEY_ALIAS_MAP.put("enumValue", "b22");
        KEY_ALIAS_MAP.put("errorTimes", "b23");
        KEY_ALIAS_MAP.put("favorite", "b24");
        KEY_ALIAS_MAP.put("friendId", "b25");
        KEY_ALIAS_MAP.put("friendName", "b26");
        KEY_ALIAS_MAP.put("fromUserId", "b27");
        KEY_ALIAS_MAP.put("groupName", "b28");
        KEY_ALIAS_MAP.put("hasCar", "b29");
        KEY_ALIAS_MAP.put("hasChild", "b30");
        KEY_ALIAS_MAP.put("hasLoveOther", "b31");
        KEY_ALIAS_MAP.put("hasRoom", "b32");
        KEY_ALIAS_MAP.put("height", "b33");
        // id takes b34 while longer names ending in Id, such as userId (b80), have aliases of
        // their own.
        KEY_ALIAS_MAP.put("id", "b34");
        KEY_ALIAS_MAP.put("imgUrl", "b35");
        KEY_ALIAS_MAP.put("imsiId", "b36");
        KEY_ALIAS_MAP.put("kidney", "b37");
        KEY_ALIAS_MAP.put("lat", "b38");
        KEY_ALIAS_MAP.put("liveTogether", "b39");
        KEY_ALIAS_MAP.put("lng", "b40");
        KEY_ALIAS_MAP.put("lockedStatus", "b41");
        KEY_ALIAS_MAP.put("loginIp", "b42");
        KEY_ALIAS_MAP.put("loginPort", "b43");
        KEY_ALIAS_MAP.put("loginTime", "b44");
        KEY_ALIAS_MAP.put("loveType", "b45");
        KEY_ALIAS_MAP.put("marriageStatus", "b46"); //婚姻状况
        KEY_ALIAS_MAP.put("marrySex", "b47");
        KEY_ALIAS_MAP.put("mem", "b48");
        KEY_ALIAS_MAP.put("model", "b49");// 此处填写的是设备型号
        KEY_ALIAS_MAP.put("msg", "b50");
        KEY_ALIAS_MAP.put("name", "b51");
        // nickName (b52) and name (b51) are separate keys; a key is not matched by a part of a
        // longer name.
        KEY_ALIAS_MAP.put("nickName", "b52");
        KEY_ALIAS_MAP.put("onlineStatus", "b53");
        KEY_ALIAS_MAP.put("packageName", "b54");
        KEY_ALIAS_MAP.put("parentId", "b55");
        KEY_ALIAS_MAP.put("password", "b56");
        KEY_ALIAS_MAP.put("photoUrl", "b57");
        KEY_ALIAS_MAP.put("photoUrlBig", "b58");
        KEY_ALIAS_MAP.put("photoUrlMiddle", "b59");
        KEY_ALIAS_MAP.put("photoUrlSmall", "b60");
        KEY_ALIAS_MAP.put("platType", "b61");
        KEY_ALIAS_MAP.put("profession", "b62");
        KEY_ALIAS_MAP.put("provenceCode", "b63");
        KEY_ALIAS_MAP.put("provenceId", "b64");
        KEY_ALIAS_MAP.put("provenceName", "b65");
        // provenceNamee is its own key beside provenceName (b65); a name finds an alias only by
        // exact spelling.
        KEY_ALIAS_MAP.put("provenceNamee", "b66");
        KEY_ALIAS_MAP.put("province", "b67");
        KEY_ALIAS_MAP.put("sdkVersion", "b68");
        KEY_ALIAS_MAP.put("sex", "b69");
        KEY_ALIAS_MAP.put("softName", "b70");
        KEY_ALIAS_MAP.put("softSize", "b71");
        KEY_ALIAS_MAP.put("sort", "b72");
        KEY_ALIAS_MAP.put("sortOrder", "b73");
        KEY_ALIAS_MAP.put("star", "b74");
        KEY_ALIAS_MAP.put("status", "b75");
        KEY_ALIAS_MAP.put("title", "b76");
        KEY_ALIAS_MAP.put("toUserId", "b77");
        KEY_ALIAS_MAP.put("type", "b78");
        KEY_ALIAS_MAP.put("updateTime", "b79");
        KEY_ALIAS_MAP.put("userId", "b80");
        KEY_ALIAS_MAP.put("userName", "b81");
        KEY_ALIAS_MAP.put("versionCode", "b82");
        KEY_ALIAS_MAP.put("versionId", "b83");
        KEY_ALIAS_MAP.put("versionName", "b84");
        KEY_ALIAS_MAP.put("wage", "b85");
        KEY_ALIAS_MAP.put("wageMax", "b86");
        KEY_ALIAS_MAP.put("wageMin", "b87");
        KEY_ALIAS_MAP.put("weight", "b88");
        KEY_ALIAS_MAP.put("width", "b89");
        // From uuid on, keys no longer follow alphabetical order and new aliases continue from b90
        // in the order added.
        KEY_ALIAS_MAP.put("uuid", "b90");
        KEY_ALIAS_MAP.put("sysCode", "b91");
        KEY_ALIAS_MAP.put("msgType", "b92");
        KEY_ALIAS_MAP.put("mobileShortMsg", "b93");
        KEY_ALIAS_MAP.put("distance", "b94");
        KEY_ALIAS_MAP.put("pageNum", "b95");
        KEY_ALIAS_MAP.put("hasNext", "b96");
        KEY_ALIAS_MAP.put("enumData", "b97");
        KEY_ALIAS_MAP.put("dataList", "b98");
        KEY_ALIAS_MAP.put("newPwd", "b99");
        KEY_ALIAS_MAP.put("msgNotReadCount", "b100");
        KEY_ALIAS_MAP.put("sessionId", "b101");
        KEY_ALIAS_MAP.put("imgFile", "b102");
        KEY_ALIAS_MAP.put("pointNum", "b103");
        // MSGLIST, BEGIN_PAGE and END_PAGE are upper-case keys, so lower- or mixed-case spellings
        // of these names get no alias.
        KEY_ALIAS_MAP.put("MSGLIST", "b104");
        KEY_ALIAS_MAP.put("BEGIN_PAGE", "b105");
        KEY_ALIAS_MAP.put("END_PAGE", "b106");
        KEY_ALIAS_MAP.put("qryDate", "b107");
        KEY_ALIAS_MAP.put("photoId", "b108");
        KEY_ALIAS_MAP.put("pointUserId", "b109");
        KEY_ALIAS_MAP.put("flag", "b110");
        KEY_ALIAS_MAP.put("list", "b111");
        KEY_ALIAS_MAP.put("userinfo", "b112");
        KEY_ALIAS_MAP.put("photoList", "b113");
        KEY_ALIAS_MAP.put("loveInfo", "b114");
        KEY_ALIAS_MAP.put("confirmPwd", "b115");
        KEY_ALIAS_MAP.put("attenFlag", "b116");
        // No key maps to b117; an alias with a skipped number, such as b117, b120, b121, b124,
        // b125 or b127, cannot be turned back into a name.
        KEY_ALIAS_MAP.put("d1Status", "b118");
        KEY_ALIAS_MAP.put("subject", "b119");
        KEY_ALIAS_MAP.put("tradeStatus", "b122");
        KEY_ALIAS_MAP.put("totalFee", "b123");
        KEY_ALIAS_MAP.put("price", "b126");
        KEY_ALIAS_MAP.put("discount", "b128");
        KEY_ALIAS_MAP.put("realTotalFee", "b129");
        KEY_ALIAS_MAP.put("payType", "b130");
        KEY_ALIAS_MAP.put("detailCode", "b131");
        KEY_ALIAS_MAP.put("orderNum", "b132");
        KEY_ALIAS_MAP.put("vipCode", "b133");
        // detailCode was put as b131 above; this put replaces it, so detailCode maps to b134 and
        // no key maps to b131.
        KEY_ALIAS_MAP.put("detailCode", "b134");
        KEY_ALIAS_MAP.put("startTime", "b135");
        KEY_ALIAS_MAP.put("endTime", "b136");
        KEY_ALIAS_MAP.put("month", "b137");
        KEY_ALIAS_MAP.put("advance", "b138");
        KEY_ALIAS_MAP.put("roleCode", "b139");
        KEY_ALIAS_MAP.put("vipList", "b140");
        KEY_ALIAS_MAP.put("roleList", "b141");
        KEY_ALIAS_MAP.put("photoStatus", "b142");
        KEY_ALIAS_MAP.put("userType", "b143");  //用户类型
        KEY_ALIAS_MAP.put("vip", "b144");
        KEY_ALIAS_MAP.put("purpose", "b145");//约会目的
        KEY_ALIAS_MAP.put("email", "b146");//邮箱
        KEY_ALIAS_MAP.put("forceUpdate", "b147");//强制升级标识
        // b148 to b151 are skipped before this alias, and b153 and b154 after it.
        KEY_ALIAS_MAP.put("systemName", "b152");
        KEY_ALIAS_MAP.put("num", "b155");
        KEY_ALIAS_MAP.put("qq", "b156");
        KEY_ALIAS_MAP.put("wx", "b157");
        KEY_ALIAS_MAP.put("qqStatus", "b158");
        KEY_ALIAS_MAP.put("wxStatus", "b159");
        KEY_ALIAS_MAP.put("question", "b160");
        KEY_ALIAS_MAP.put("answerList", "b161");
        // typethird has a lower-case t in third, unlike userNameThird, nickNameThird and sexThird
        // below; each matches only as spelled.
        KEY_ALIAS_MAP.put("typethird", "b162");
        KEY_ALIAS_MAP.put("userNameThird", "b163");
        KEY_ALIAS_MAP.put("nickNameThird", "b164");
        KEY_ALIAS_MAP.put("sexThird", "b165");
        KEY_ALIAS_MAP.put("headimgurl", "b166");
        KEY_ALIAS_MAP.put("openid", "b167");
        KEY_ALIAS_MAP.put("isbinding", "b168");
        // The underscore is part of the key, so reportId or report-id would get no alias.
        KEY_ALIAS_MAP.put("report_id", "b172");
        KEY_ALIAS_MAP.put("errorMessage", "b174");
        KEY_ALIAS_MAP.put("recomRea", "b178");
        KEY_ALIAS_MAP.put("specialList", "b179");
        KEY_ALIAS_MAP.put("ordinaryList", "b180");
        // From here aliases are not put in numeric order, e.g. b187 precedes b186 and b185 follows
        // b202; the order does not matter because the keys here are distinct.
        KEY_ALIAS_MAP.put("timelength", "b187");
        KEY_ALIAS_MAP.put("listMessage", "b186");
        KEY_ALIAS_MAP.put("datingPurpose", "b194");//约会目的
        KEY_ALIAS_MAP.put("indulged", "b195");
        KEY_ALIAS_MAP.put("meetPlace", "b196");
        KEY_ALIAS_MAP.put("lovePlace", "b197");
        KEY_ALIAS_MAP.put("pointCity", "b198");
        KEY_ALIAS_MAP.put("pointProvince", "b199");
        KEY_ALIAS_MAP.put("likeNum", "b200");
        KEY_ALIAS_MAP.put("photoType", "b201");
        KEY_ALIAS_MAP.put("phoneMobile", "b202");
        KEY_ALIAS_MAP.put("thirdPartyUserList", "b185");
        // BannerImage starts with a capital letter, so bannerImage would not match.
        KEY_ALIAS_MAP.put("BannerImage", "b181");
        // downurl is a separate key from downUrl (b18), so each spelling has its own alias.
        KEY_ALIAS_MAP.put("downurl", "b182");
        KEY_ALIAS_MAP.put("neturl", "b183");
        KEY_ALIAS_MAP.put("actions", "b203");
        KEY_ALIAS_MAP.put("oneLoginStatus", "b211");
        KEY_ALIAS_MAP.put("blockMode", "b212");
        KEY_ALIAS_MAP.put("mode", "b213");
        KEY_ALIAS_MAP.put("recommondKey", "b214");
        KEY_ALIAS_MAP.put("recommondValue", "b215");
        KEY_ALIAS_MAP.put("isFeeRebot", "b216");
        KEY_ALIAS_MAP.put("filename", "b217");
        KEY_ALIAS_MAP.put("url", "b218");
        KEY_ALIAS_MAP.put("length", "b219");
        KEY_ALIAS_MAP.put("coverImg", "b220");

        // token takes b223 ahead of b221 and b222 on the next lines; only the value matters, not
        // where it is put.
        KEY_ALIAS_MAP.put("token", "b223");
        KEY_ALIAS_MAP.put("userVoice", "b221");
        KEY_ALIAS_MAP.put("userVideo", "b222");
        KEY_ALIAS_MAP.put("msgId", "b225");
        KEY_ALIAS_MAP.put("vipLable", "b226");
        KEY_ALIAS_MAP.put("seePhotoNum", "b227"); //可查看照片次数
        KEY_ALIAS_MAP.put("seeVoiceNum", "b228"); //可查看语音次数
        KEY_ALIAS_MAP.put("seeVideoNum", "b229"); //可查看视频次数
        KEY_ALIAS_MAP.put("showName", "b233");
        KEY_ALIAS_MAP.put("newName", "b230");
        KEY_ALIAS_MAP.put("newImgUrl", "b231");
        KEY_ALIAS_MAP.put("remark", "b232");
        KEY_ALIAS_MAP.put("greeting", "b235");

        KEY_ALIAS_MAP.put("photoAssigned", "b236");
        // Photolistsm keeps its capital P and lower-case sm; matching uses this exact spelling.
        KEY_ALIAS_MAP.put("Photolistsm", "b237");
        KEY_ALIAS_MAP.put("giveDetailName", "b241");
        KEY_ALIAS_MAP.put("urlPhoto", "b238");
        KEY_ALIAS_MAP.put("charmNumber", "b242");
        KEY_ALIAS_MAP.put("couponsNumber", "b243");
        KEY_ALIAS_MAP.put("diamondsNumber", "b244");
        KEY_ALIAS_MAP.put("presentCode", "b246");


        // The aliases in this group are interleaved rather than consecutive: b256, b251, b250,
        // then b263 and b264.
        KEY_ALIAS_MAP.put("allPageNum", "b256");
        KEY_ALIAS_MAP.put("gavePresentHasNext", "b251");
        KEY_ALIAS_MAP.put("listGavePresent", "b250");
        KEY_ALIAS_MAP.put("minValue", "b263");
        KEY_ALIAS_MAP.put("maxValue", "b264");

        KEY_ALIAS_MAP.put("scoreNumber", "b258");
        KEY_ALIAS_MAP.put("hasSecond", "b257");
        KEY_ALIAS_MAP.put("newAddNumber", "b259");
        // sendTimeLong and sendTime are distinct keys with adjacent aliases b274 and b275.
        KEY_ALIAS_MAP.put("sendTimeLong", "b274");
        KEY_ALIAS_MAP.put("sendTime", "b275"); //发送时间
        KEY_ALIAS_MAP.put("awaitCoupons", "b252");
        KEY_ALIAS_MAP.put("wereCoupons", "b253");
        KEY_ALIAS_MAP.put("allCoupons", "b254");
        KEY_ALIAS_MAP.put("yesterdayCoupons", "b255");
        KEY_ALIAS_MAP.put("presentNumber", "b247");
        KEY_ALIAS_MAP.put("allPresentNum", "b248");
        KEY_ALIAS_MAP.put("allCharmNum", "b249");
        KEY_ALIAS_MAP.put("exchangeType", "b278");
        KEY_ALIAS_MAP.put("auditDesc", "b281");
        KEY_ALIAS_MAP.put("awaitMoney",     "b279"); //将要入账
        KEY_ALIAS_MAP.put("todayAwaitMoney","b280");
        KEY_ALIAS_MAP.put("isDestroy",      "b282");
        KEY_ALIAS_MAP.put("presentNum",     "b283");
        KEY_ALIAS_MAP.put("sumDiamondsNum","b284");
        KEY_ALIAS_MAP.put("listAcceptPresent","b285");
        KEY_ALIAS_MAP.put("acceptPresentHasNext","b286");
        KEY_ALIAS_MAP.put("h5PayType","b287");
        KEY_ALIAS_MAP.put("isReward","b291");
        KEY_ALIAS_MAP.put("trustMsgStatus","b290"); //信任度状态
        KEY_ALIAS_MAP.put("charmStatus","b294");
        KEY_ALIAS_MAP.put("gapsStatus","b295");
        KEY_ALIAS_MAP.put("listTrustMsg","b292");
        // forceSection and natureSection take b296 and b297 right after b295; b293 is not
        // assigned.
        KEY_ALIAS_MAP.put("forceSection","b296");
        KEY_ALIAS_MAP.put("natureSection","b297");
        KEY_ALIAS_MAP.put("headStatus","b298");
        KEY_ALIAS_MAP.put("phoneStatus","b299");
        KEY_ALIAS_MAP.put("voiceUrl","b300");
        KEY_ALIAS_MAP.put("label","b301");
        KEY_ALIAS_MAP.put("chatOpenStatus","b302");
        KEY_ALIAS_MAP.put("scaleType","b303");
        KEY_ALIAS_MAP.put("listUserLoginInfo","b304");
        KEY_ALIAS_MAP.put("exchangeNum","b305");
        KEY_ALIAS_MAP.put("failStr","b306");
        KEY_ALIAS_MAP.put("feeOneMoney","b307");
        KEY_ALIAS_MAP.put("failType","b308");
        // r1status uses a lower-case s, unlike the other status keys such as voiceStatus (b317).
        KEY_ALIAS_MAP.put("r1status","b313");
        KEY_ALIAS_MAP.put("score","b314");
        // colseType is matched only with this spelling; closeReason (b321) is a different key.
        KEY_ALIAS_MAP.put("colseType","b315");
        KEY_ALIAS_MAP.put("minPrice","b316");
        KEY_ALIAS_MAP.put("voiceStatus","b317");
        KEY_ALIAS_MAP.put("chatId","b318");
        KEY_ALIAS_MAP.put("allTimes","b319");
        KEY_ALIAS_MAP.put("times","b320");
        KEY_ALIAS_MAP.put("closeReason","b321");
		KEY_ALIAS_MAP.put("consumeDiamondsNumber", "b322");
		// b323 is the highest alias used; a new entry needs an alias not already assigned, such as
		// a number above b323, so the map stays invertible.
		KEY_ALIAS_MAP.put("money", "b323");
    }
}
