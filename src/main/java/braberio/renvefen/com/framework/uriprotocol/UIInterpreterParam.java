package braberio.renvefen.com.framework.uriprotocol;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

import braberio.renvefen.com.util.StringUtils;

public class UIInterpreterParam {

    /**
     * This is the JSON key each parameter is stored under. Senders must use these exact strings,
     * because getParamFromBundle finds values only through them.
     */
    public static HashMap<UIParam, String> paramKeys = new HashMap<UIParam, String>();

    /**
     * This is the path segment for each screen. With a leading slash added, it must match a key of
     * uiInterpreter.conf.
     */
    public static HashMap<UIPath, String> pathKeys = new HashMap<UIPath, String>();

    static {
        // This runs before the class is first used, so both maps are full before any build or
        // read, and each UIPath and UIParam constant has an entry.
        initMappings();
    }

    public static String charset = "UTF-8";

    /**
     * Calling this again puts the same values under the same keys, so the maps end up unchanged.
     */
    public static void initMappings() {
        // register params
        paramKeys.put(UIParam.ID, "id");
        paramKeys.put(UIParam.USER_ID, "userId");
        paramKeys.put(UIParam.USRER_NAME, "userName");
        paramKeys.put(UIParam.FROM_LOGOUT, "fromLogout");

        // -------------------聊天模块---------------------//
        paramKeys.put(UIParam.CHAT_ID, "chatId");
        paramKeys.put(UIParam.CHAT_USER_TYPE, "chatUserType");
        paramKeys.put(UIParam.CHAT_NICK_NAME, "chatNickName");
        paramKeys.put(UIParam.CHAT_AVATAR, "chatAvatarUrl");

        // ---------个人详情页面--------
        paramKeys.put(UIParam.USER_PAGER_ID, "userPagerId");
        paramKeys.put(UIParam.USER_PAGER_AVATAR, "userPagerAvatarUrl");
        // ---------图片页面--------
        paramKeys.put(UIParam.IMAGEPAGE_INDEX, "imagePageIndex");
        paramKeys.put(UIParam.IMAGEPAGE_USERID, "imagePageUserId");
        paramKeys.put(UIParam.IMAGEPAGE_LIST, "imagePageList");
        // ---------我要爱他（她）--------
        paramKeys.put(UIParam.LOVE_ME_TYPE, "loveMeType");
        // ---------添加相册--------
        paramKeys.put(UIParam.ADD_ALBUM_TYPE, "addAlbumType");
        // ---------爱他（她）个数--------
        paramKeys.put(UIParam.LOVE_ME_COUNT, "loveMeCount");
        // ---------相册中是否有添加照片--------
        paramKeys.put(UIParam.ALBUM_ISADD, "albumIsAdd");
        paramKeys.put(UIParam.ALBUM_PAGETYPE, "albumPageType");
        paramKeys.put(UIParam.ALBUM_USERID, "albumUserId");
        paramKeys.put(UIParam.USER_PAGER_TYPE, "userPagerType");
        paramKeys.put(UIParam.IMAGEPAGE_TIMES, "imagePageTimes");
        paramKeys.put(UIParam.ISFROM, "isFrom");
        paramKeys.put(UIParam.RECORD_VOICE_FROM, "recordVoiceFrom");

        // --------换接兑换过渡界面-----------
        paramKeys.put(UIParam.EXCHANGE_TRANSITION_CODE, "exchangeTransitionCode");
        // The key is stored all lower-case, so the sender's JSON must spell it exchangeflag.
        paramKeys.put(UIParam.EXCHANGE_FLAG, "exchangeflag");

        // register paths
        pathKeys.put(UIPath.HOME, "home");
        pathKeys.put(UIPath.LOGING, "login");
        pathKeys.put(UIPath.WELCOME, "welcome");
        pathKeys.put(UIPath.ACCOUT_LOGIN, "accoutLogin");
        pathKeys.put(UIPath.CHAT, "chat");
        pathKeys.put(UIPath.VCHAT, "vchatting");
        pathKeys.put(UIPath.USER_PAGER, "userPager");
        pathKeys.put(UIPath.RESET_PWD, "resetPwd");
        pathKeys.put(UIPath.PERSON_DATE, "personDate");
        pathKeys.put(UIPath.OPEN_VIP, "openvip");

        // --------------图片详情页面----------------
        pathKeys.put(UIPath.IMAGEPAGE, "imagePage");
        pathKeys.put(UIPath.SHOW_ALL_ALBUM, "showAllAlbum");
        pathKeys.put(UIPath.UPLOAD_PAGER, "uploadPager");
        pathKeys.put(UIPath.LOVE_ME_PAGER, "loveMePager");
        pathKeys.put(UIPath.OPEN_VIP_SENDMSG, "openVipSendMsg");
        pathKeys.put(UIPath.FINDAPP, "findApp");
        pathKeys.put(UIPath.SEARCH_CONDITION, "searchCondition");
        // --------------相册详情页面----------------
        pathKeys.put(UIPath.ALBUM_PAGER, "albumPager");
        // --------------收益页面----------------
        pathKeys.put(UIPath.MINE_INCOME, "mineIncome");
        pathKeys.put(UIPath.SUGGET_PAGER, "suggetPager");
        pathKeys.put(UIPath.MINE_DIAMOND, "mineDiamond");
        pathKeys.put(UIPath.MINE_BINDING_PAGER, "bindingPager");
        pathKeys.put(UIPath.ZFB_EXCHANGE, "zfbExchange");
        pathKeys.put(UIPath.BILL_EXCHANGE, "billExchange");
        // --------------录音页面----------------
        pathKeys.put(UIPath.RECORD_VOICE_PAGE, "recordVoicePage");
        // --------------命运指引页面----------------
        pathKeys.put(UIPath.FATE_GUIDE_PAGE, "fateGuidePage");
        // --------------在线用户页面----------------
        pathKeys.put(UIPath.ONLINE_USER_PAGE, "onLineUserPage");
        pathKeys.put(UIPath.MINE_CHATTING_PAGER, "chattingPager");
        pathKeys.put(UIPath.MINE_GIFTLIST_PAGER, "giftListPager");
        pathKeys.put(UIPath.MINE_DEPOSIT_PAGER, "depositPager");
        pathKeys.put(UIPath.MINE_OPEN_CHATTING_PAGER, "openChattingPager");
        pathKeys.put(UIPath.MINE_RELEASE_CHATTING_PAGER, "mineReleaseChattingPager");

        // --------------换接兑换过渡界面----------------
        pathKeys.put(UIPath.EXCHANGE_TRANSITION_PAGE, "exchangeTransitionPage");
    }

    public enum UIPath {
        HOME, LOGING, WELCOME, ACCOUT_LOGIN, CHAT, VCHAT, USER_PAGER, RESET_PWD, PERSON_DATE, OPEN_VIP, IMAGEPAGE, SHOW_ALL_ALBUM, UPLOAD_PAGER, LOVE_ME_PAGER, OPEN_VIP_SENDMSG, FINDAPP, SEARCH_CONDITION, ALBUM_PAGER, SUGGET_PAGER,
        MINE_INCOME, MINE_DIAMOND, MINE_BINDING_PAGER, ZFB_EXCHANGE, BILL_EXCHANGE, RECORD_VOICE_PAGE, FATE_GUIDE_PAGE, ONLINE_USER_PAGE, MINE_CHATTING_PAGER, MINE_GIFTLIST_PAGER, MINE_DEPOSIT_PAGER,
        MINE_OPEN_CHATTING_PAGER, MINE_RELEASE_CHATTING_PAGER, EXCHANGE_TRANSITION_PAGE
    }

    public enum UIParam {
        ID,
        USER_ID,
        USRER_NAME,
        FROM_LOGOUT,
        CHAT_ID,
        CHAT_USER_TYPE,
        CHAT_NICK_NAME,
        CHAT_AVATAR,
        USER_PAGER_ID,
        USER_PAGER_AVATAR,
        IMAGEPAGE_USERID,
        IMAGEPAGE_INDEX,
        IMAGEPAGE_LIST,
        LOVE_ME_TYPE,
        ADD_ALBUM_TYPE,
        LOVE_ME_COUNT,
        ALBUM_ISADD,
        ALBUM_USERID,
        ALBUM_PAGETYPE,
        IMAGEPAGE_TIMES,
        USER_PAGER_TYPE,
        ISFROM,
        RECORD_VOICE_FROM, EXCHANGE_TRANSITION_CODE, EXCHANGE_FLAG
    }

    public static String buildUriForPath(UIPath path, JSONObject param) {
        return buildUri(pathKeys.get(path), encodeParams(param));
    }

    /**
     * Same as buildUriForPath; the chat screens use this name.
     */
    public static String buildUri(UIPath path, JSONObject param) {
        return buildUriForPath(path, param);
    }

    /**
     * This returns an empty string, not null, when there is no intent or no extras, as every other
     * miss below does.
     */
    public static String getParamFromIntent(UIParam param, Intent intent) {
        if (intent == null || intent.getExtras() == null) return "";
        return getParamFromBundle(param, intent.getExtras());
    }

    /**
     * The extra holds two JSON layers, because handleUri wraps the decoded query map. For
     * {"id":"5"} it reads {"params":"{\"id\":\"5\"}"}, takes the params string, parses it again
     * and returns 5 for UIParam.ID.
     */
    public static String getParamFromBundle(UIParam param, Bundle bundle) {
        String value = "";
        try {
            String params = bundle.getString(UriInterpreter.URI_PARAM_BUNDLE_KEY);
            if (!StringUtils.isEmptyValue(params)) {
                JSONObject jsonObject = new JSONObject(params);
                // getString throws when params is absent, and the catch turns that into an empty
                // result.
                String paramString = jsonObject.getString("params");
                if (StringUtils.isEmptyValue(paramString)) {
                    return "";
                } else {
                    JSONObject paramObj = new JSONObject(paramString);
                    // JSONObject.get throws for a key the sender did not include, so a missing
                    // parameter also ends in the catch and gives an empty string.
                    Object obj = paramObj.get(paramKeys.get(param));
                    if (null != obj) {
                        // Numbers and booleans come back as their text, such as 5 or true. A
                        // nested array or object comes back as its JSON text.
                        if (obj instanceof Integer) {
                            value = obj + "";
                        } else {
                            value = obj.toString();
                        }
                    } else {
                        value = "";
                    }
                }
            }
        } catch (Exception e) {
            value = "";
            e.printStackTrace();
        }
        return value;
    }

    public static String buildUri(String path, String param) {
        // The scheme already ends in //, so the added slash leaves the host empty and makes the
        // path start with /. That is the form in which the config keys are looked up.
        return new StringBuilder(UriInterpreter.SCHEME).append("/").append(path).append("?").append(param).toString();
    }

    public static String encodeParams(JSONObject json) {
        if (json == null) return "";
        // This writes a single query pair, so the whole argument set travels as one Base64 value
        // that parseParams decodes in one step.
        return "params=" + base64Encode(json.toString());
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String base64Encode(String text) {
        String encoded = null;
        // getBytes uses the platform default charset, which is UTF-8 on Android and matches
        // base64Decode. URL_SAFE swaps + and / for - and _. Any = padding survives, because
        // parseParams splits each pair only at its first =.
        byte[] bytes = Base64.encode(text.getBytes(), Base64.URL_SAFE);
        try {
            encoded = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
