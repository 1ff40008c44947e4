/*
 * Maps service names to full endpoint urls and decides which servers those urls point at. Each url
 * is a per-service host field plus a fixed path. When EnvConfig.debugMode is true, dev hosts
 * replace the release hosts, and when the LOCAL_HOST property is set, redirect swaps the scheme
 * and host. checkConnection starts a chain of background probes against the main bus server, then
 * the first reserve, then the second, and each step runs only after the one before it fails. A
 * reserve that answers 200 has its cached host set copied from PrefsFacade into the host fields,
 * so urls built after that use those hosts.
 */
package braberio.renvefen.com.httpclient.url;

import android.os.AsyncTask;
import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Response;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.util.EnvConfig;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * UrlManager keeps one instance of this class. The host fields are private and change only through
 * the two reserve-config loaders.
 */
public class ServiceUrls {
    /**
     * The setting that points every host at this machine: a System property holding the
     * "host:port" of the backend stand-in (tests and the start set it to the stand-in's port).
     */
    public static final String LOCAL_HOST = "moyueyue.host";
    /**
     * With LOCAL_HOST: a System property holding the port of the IM server stand-in on that host
     * (it is a TCP server of its own, beside the HTTP one).
     */
    public static final String IM_PORT = "moyueyue.im.port";

    /**
     * Written on the main thread by the probe callbacks. It is true when the main bus server's
     * index.jsp answered 200, and false after any other status or a failed call.
     */
    private boolean mainReachable = false;
    /**
     * The same outcome flag for the first reserve bus server, which is probed only after the main
     * probe fails.
     */
    private boolean primaryBusReachable = false;
    /**
     * The same flag for the second reserve, which is probed only after the first reserve fails. No
     * further fallback follows it.
     */
    private boolean secondaryBusReachable = false;
    /**
     * Probe state: 0 before checkConnection runs, 1 once a probe chain has started, and 2 after
     * any probe in the chain gets a 200. checkConnection starts a new chain whenever the value is
     * not 1, so it also probes again after an earlier success.
     */
    public int initState = 0;

    /**
     * The base getters use these dev hosts instead of the release hosts below when
     * EnvConfig.debugMode is true. The reserve loaders never change them.
     */
    private String devHost = "http://192.168.0.122:8080";
    private String devPayHost = "http://192.168.0.122:9093";
    private String devStatHost = "http://192.168.0.122:9098";
    private String devAppHost = "http://192.168.0.122:8130";
    private String devH5Host = "http://192.168.0.122:8405";
    /**
     * authorHost, busHost, h5Host, fileHost, collectHost, upgradeHost and payHost can be
     * overwritten by loadPrimaryConfig or loadSecondaryConfig. payYlHost, admscHost and emojiHost
     * always keep these initial values.
     */
    private String authorHost = "http://social.chat.example";
    private String busHost = "http://social.chat.example";
    private String h5Host = "http://h5.chat.example";
    private String fileHost = "http://social.chat.example";
    private String collectHost = "http://collect.chat.example";
    private String upgradeHost = "http://social.chat.example";
    private String payHost = "http://social.chat.example";
    private String payYlHost = "http://payyl.chat.example";
    private String admscHost = "http://admsc.ads.example";
    private String emojiHost = "http://apk.dating.example";
    private String defaultHost = "";
    /**
     * Every path begins and ends with a slash, so host + path + file name joins with single
     * separators. For example, busHost + busPath + "index.jsp" ends in "/lp-bus-msc/index.jsp".
     */
    private String authorPath = "/lp-author-msc/";
    private String busPath = "/lp-bus-msc/";
    private String h5Path = "/lp-h5-msc/";
    private String filePath = "/lp-file-msc/";
    private String collectPath = "/lp-collect-msc/";
    private String upgradePath = "/lp-upgrade-msc/";
    private String payPath = "/lp-pay-msc/";
    private String advertPath = "/lp-advert-msc/";
    private String emojiPath = "/app/";
    /**
     * searchPath is shared by three bases: getSearchBase pairs it with busHost, getAlbumSearchBase
     * with fileHost, and getFindAppBase with admscHost.
     */
    private String searchPath = "/lp-search-msc/";
    /**
     * A bare host name with no scheme or port. getImHost returns it only when LOCAL_HOST is unset
     * and debug mode is off.
     */
    private String imHost = "im.chat.example";
    /**
     * TCP port of the IM server at imHost. The code names no port for it, so this one is chosen
     * here; ZYApplication passes it to the IM client with the host.
     */
    private int imPort = 9099;
    private String uploadUrl = "http://imfile.chat.example/im-file-msc/upload.service?";

    /**
     * Default reserve hosts. A probe url is built from one of these only when PrefsFacade holds
     * nothing under reserve_one_bus_s_key or reserve_two_bus_s_key respectively.
     */
    private String primaryBusHost = "http://bus.backup-one.example";
    private String secondaryBusHost = "http://bus.backup-two.example";

    // Probe the bus server; on failure fall back to the reserve servers
    public void checkConnection() {
        // initState is set to 1 before execute, so a call made while the probes are still running
        // sees 1 and returns without starting a second chain.
        if (initState != 1) {
            initState = 1;
            // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main
            // thread. The blocking OkHttp call therefore stays off the main thread, and the
            // reachability and state fields are written from the main thread.
            new AsyncTask<Void, Void, Integer>() {

                @Override
                protected Integer doInBackground(Void... params) {
                    try {
                        Request request = new Request.Builder()
                                .url(getBusBase() + "index.jsp")
                                .addHeader("Pragma", "No-cache")
                                .addHeader("Cache-Control", "no-cache")
                                .addHeader("Cache-Control", "max-age=0")
                                .build();
                        // execute blocks until a response arrives. Any exception, such as an
                        // unreachable host or a timeout, is caught below and becomes -1.
                        Response response = HttpManager.getInstance().getOkHttpClient().newCall(request).execute();
                        if (response != null) {
                            // Only the status code is needed, so the response is closed at once to
                            // release the connection. The code remains readable after close.
                            response.close();
                            return response.code();
                        }
                        // A null response also maps to -1, so every path through this method
                        // yields a status that onPostExecute can compare with 200.
                        return -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return -1;
                }

                @Override
                protected void onPostExecute(Integer status) {
                    super.onPostExecute(status);
                    // Any status other than 200 counts as unreachable and moves on to the first
                    // reserve. That includes -1 from a failed call and codes such as 404 or 500.
                    if (status != 200) {
                        mainReachable = false;
                        checkPrimaryBus();
                    } else {
                        mainReachable = true;
                        // When the main server is reachable, no reserve config is loaded, and the
                        // host fields keep whatever values they already hold.
                        initState = 2;
                    }
                }

            }.execute();
        }
    }

    /**
     * Probes the first reserve at cached host + busPath + index.jsp. For example, with nothing
     * cached the url is primaryBusHost + "/lp-bus-msc/index.jsp". Like the main probe, it is not
     * passed through redirect.
     */
    private void checkPrimaryBus() {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank cached value
        // selects primaryBusHost.
        String cache = PrefsFacade.getString2("reserve_one_bus_s_key");
        String url = "";
        if (TextUtils.isEmpty(cache)) {
            url = primaryBusHost + busPath + "index.jsp";
        } else {
            // The cached value is used unchanged as the host prefix, with busPath's leading slash
            // supplying the separator.
            url = cache + busPath + "index.jsp";
        }
        // The url reaches the worker as params[0] through execute(url). This probe sends a single
        // Cache-Control header.
        new AsyncTask<String, Void, Integer>() {
            @Override
            protected Integer doInBackground(String... params) {
                try {
                    Request request = new Request.Builder()
                            .url(params[0])
                            .addHeader("Pragma", "No-cache")
                            .addHeader("Cache-Control", "no-cache")
                            .build();
                    Response response = HttpManager.getInstance().getOkHttpClient().newCall(request).execute();
                    if (response != null) {
                        response.close();
                        return response.code();
                    }
                    return -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                // A non-200 result hands control to the second reserve. This reserve is not
                // retried.
                if (integer != 200) {
                    primaryBusReachable = false;
                    checkSecondaryBus();
                } else {
                    primaryBusReachable = true;
                    // loadPrimaryConfig runs before initState is set to 2, so once the state reads
                    // 2 the host fields already hold the reserve-one values.
                    loadPrimaryConfig();
                    initState = 2;
                }
            }
        }.execute(url);
    }

    /**
     * The last fallback, built the same way from reserve_two_bus_s_key or, when that is empty,
     * secondaryBusHost.
     */
    private void checkSecondaryBus() {
        String cache = PrefsFacade.getString2("reserve_two_bus_s_key");
        String url = "";
        if (TextUtils.isEmpty(cache)) {
            url = secondaryBusHost + busPath + "index.jsp";
        } else {
            url = cache + busPath + "index.jsp";
        }
        new AsyncTask<String, Void, Integer>() {
            @Override
            protected Integer doInBackground(String... params) {
                try {
                    Request request = new Request.Builder()
                            .url(params[0])
                            .addHeader("Pragma", "No-cache")
                            .addHeader("Cache-Control", "no-cache")
                            .build();
                    Response response = HttpManager.getInstance().getOkHttpClient().newCall(request).execute();
                    if (response != null) {
                        response.close();
                        return response.code();
                    }
                    return -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                // If this probe also fails, the chain ends with initState still 1 and the hosts
                // unchanged. Later checkConnection calls then return at their guard.
                if (integer != 200) {
                    secondaryBusReachable = false;
                } else {
                    secondaryBusReachable = true;
                    // Overwrites the same host fields as loadPrimaryConfig, using the reserve_two
                    // keys.
                    loadSecondaryConfig();
                    initState = 2;
                }
            }
        }.execute(url);
    }

    // Load primary config into service urls
    private void loadPrimaryConfig() {
        String cachePriAuth = PrefsFacade.getString2("reserve_one_auth_s_key");
        if (TextUtils.isEmpty(cachePriAuth)) {

        }
        // Copies each cached reserve-one host from PrefsFacade into its field. A null or empty key
        // leaves that field as it was, so the result can mix reserve hosts with defaults.
        String priAuthUrl = PrefsFacade.getString2("reserve_one_auth_s_key");
        if (!TextUtils.isEmpty(priAuthUrl)) {
            this.authorHost = priAuthUrl;
        }

        // In release mode busHost also feeds getSearchBase, so this one key moves both the bus
        // endpoints and the search endpoints.
        String priBusUrl = PrefsFacade.getString2("reserve_one_bus_s_key");
        if (!TextUtils.isEmpty(priBusUrl)) {
            this.busHost = priBusUrl;
        }


        String priH5 = PrefsFacade.getString2("reserve_one_h5_s_key");
        if (!TextUtils.isEmpty(priH5)) {
            this.h5Host = priH5;
        }

        // fileHost serves the file endpoints and, through getAlbumSearchBase, the album query
        // endpoints.
        String priFile = PrefsFacade.getString2("reserve_one_file_s_key");
        if (!TextUtils.isEmpty(priFile)) {
            this.fileHost = priFile;
        }

        // The stati key feeds collectHost, which getCollectBase uses for the collect endpoints.
        String priStati = PrefsFacade.getString2("reserve_one_stati_s_key");
        if (!TextUtils.isEmpty(priStati)) {
            this.collectHost = priStati;
        }

        // The update key feeds upgradeHost, which getUpgradeBase uses for appversion.
        String priUpdate = PrefsFacade.getString2("reserve_one_update_s_key");
        if (!TextUtils.isEmpty(priUpdate)) {
            this.upgradeHost = priUpdate;
        }

        // Only payHost changes here. payYlHost, used for pay_order_yl, is not part of any reserve
        // config.
        String priPay = PrefsFacade.getString2("reserve_one_pay_s_key");
        if (!TextUtils.isEmpty(priPay)) {
            this.payHost = priPay;
        }
    }

    private void loadSecondaryConfig() {
        String cachePriAuth = PrefsFacade.getString2("reserve_two_auth_s_key");
        if (TextUtils.isEmpty(cachePriAuth)) {
        }
        // The same copy as loadPrimaryConfig, but from the reserve_two keys. It runs only after
        // the second reserve answers 200 and replaces whatever values the fields hold at that
        // point.
        String priAuthUrl = PrefsFacade.getString2("reserve_two_auth_s_key");
        if (!TextUtils.isEmpty(priAuthUrl)) {
            this.authorHost = priAuthUrl;
        }

        String priBusUrl = PrefsFacade.getString2("reserve_two_bus_s_key");
        if (!TextUtils.isEmpty(priBusUrl)) {
            this.busHost = priBusUrl;
        }

        String priH5 = PrefsFacade.getString2("reserve_two_h5_s_key");
        if (!TextUtils.isEmpty(priH5)) {
            this.h5Host = priH5;
        }

        String priFile = PrefsFacade.getString2("reserve_two_file_s_key");
        if (!TextUtils.isEmpty(priFile)) {
            this.fileHost = priFile;
        }

        String priStati = PrefsFacade.getString2("reserve_two_stati_s_key");
        if (!TextUtils.isEmpty(priStati)) {
            this.collectHost = priStati;
        }

        String priUpdate = PrefsFacade.getString2("reserve_two_update_s_key");
        if (!TextUtils.isEmpty(priUpdate)) {
            this.upgradeHost = priUpdate;
        }

        String priPay = PrefsFacade.getString2("reserve_two_pay_s_key");
        if (!TextUtils.isEmpty(priPay)) {
            this.payHost = priPay;
        }
    }

    /**
     * With LOCAL_HOST set, returns url with its scheme and host replaced by http:// and that
     * "host:port", the path kept: every service url below, the IM host, and (through HttpManager's
     * client) the upload host and any other url the code names. Unset, url is returned as it is.
     */
    public static String redirect(String url) {
        // Reads the property on every call, so setting or clearing it affects the next url built
        // without any rebuild.
        String local = System.getProperty(LOCAL_HOST);
        return TextUtils.isEmpty(local) ? url : url.replaceFirst("^[A-Za-z]+://[^/?#]*", "http://" + local);
    }

    /**
     * Resolves a name by exact, case-sensitive equals through one chain of conditionals read top
     * to bottom, so the first match wins. The host is read at call time, so the same name can give
     * a different url before and after a reserve config loads or debug mode changes.
     */
    public String getServiceUrl(String service) {
        // A null or empty name throws. A non-empty name with no match yields an empty string
        // instead, so a misspelt name shows up as an empty url rather than as an exception.
        if (TextUtils.isEmpty(service)) {
            throw new RuntimeException("serviceName must no null!");
        }
        // For example, in release mode personal_details gives busHost + "/lp-bus-msc/" +
        // "f_108_13_1.service", which then passes through redirect. Some names share one endpoint,
        // such as vip_code and vip_nlcode, or get_diamonds_num and diamond_num. system account
        // password reset is matched with its spaces. In debug mode, new_active and
        // url_pay_h5_in_pay return a fixed literal url instead of going through getH5Base.
        return redirect(service.equals("system_configuration_parameters") ? getSearchBase() + "f_101_10_1.service" // 系统配置参数
                : service.equals("SMS_verification_code") ? getAuthorBase() + "f_118_10_1.service" // 短信验证码
                : service.equals("registration_system") ? getAuthorBase() + "f_119_11_1.service" // 注册系统
                : service.equals("mobile_phone_registration") ? getAuthorBase() + "f_119_10_1.service" // 手机注册
                : service.equals("customer_login") ? getAuthorBase() + "f_120_10_1.service" // 客户登录
                : service.equals("reset_password") ? getAuthorBase() + "f_120_13_1.service" // 重置密码
                : service.equals("system account password reset") ? getAuthorBase() + "f_120_15_1.service" // 系统账号密码重置
                : service.equals("binding_mobile_phone_number") ? getAuthorBase() + "f_120_14_1.service" // 绑定手机号
                : service.equals("personal_details") ? getBusBase() + "f_108_13_1.service" // 个人详细
                : service.equals("user_information_query") ? getSearchBase() + "f_108_14_1.service" // 用户信息查询
                : service.equals("extraction_of_vip_privileges") ? getSearchBase() + "f_115_22_1.service" // 提取VIP特权
                : service.equals("whether_vip_query") ? getSearchBase() + "f_115_13_1.service" // 是否VIP查询
                : service.equals("user_img_query") ? getAlbumSearchBase() + "f_107_11_1.service?" // 用户图片查询
                : service.equals("user_img_save") ? getFileBase() + "f_107_10_2.service?" // 用户图片保存
                : service.equals("user_query_album") ? getAlbumSearchBase() + "f_111_11_1.service?" // 用户相册查询
                : service.equals("user_save_album") ? getFileBase() + "f_111_10_3.service" // 用户保存相册
                : service.equals("user_del_album") ? getFileBase() + "f_111_12_3.service?" // 用户删除相册
                : service.equals("user_canceled_album_praise") ? getBusBase() + "f_113_11_5.service?" // 用户取消相册点赞
                : service.equals("users_praise_album") ? getBusBase() + "f_113_10_5.service" // 用户点赞相册
                : service.equals("user_preference") ? getSearchBase() + "f_108_10_1.service" // 用户偏好查询
                : service.equals("user_preference_save") ? getBusBase() + "f_108_11_2.service" // 用户偏好保存
                : service.equals("partner_conditions") ? getSearchBase() + "f_110_10_1.service" // 搭档条件查询
                : service.equals("partner_condition_save") ? getBusBase() + "f_110_11_2.service?" // 搭档条件保存
                : service.equals("total_number_visitors") ? getSearchBase() + "f_109_12_1.service" // 获取总访问次数
                : service.equals("total_number_touches") ? getSearchBase() + "f_105_13_1.service" // 获取总摸一下次数
                : service.equals("read_my_recent_visitors_query") ? getSearchBase() + "f_109_10_1.service?" // 读取我最近访客查询
                : service.equals("read_my_recent_visitors_save") ? getBusBase() + "f_109_11_2.service?" // 读取我最近访客保存
                : service.equals("pay_attention_query") ? getSearchBase() + "f_105_11_1.service?" // 关注查询
                : service.equals("pay_attention_save") ? getBusBase() + "f_105_10_2.service?" // 关注保存
                : service.equals("pay_attention_del") ? getBusBase() + "f_105_12_3.service?" // 关注删除
                : service.equals("first_sight_attraction") ? getSearchBase() + "f_111_15_1.service" // 一见钟情吸引力
                : service.equals("search_query") ? getBusBase() + "f_114_11_1.service?" // 搜索查询
                : service.equals("set_attraction") ? getFileBase() + "f_111_14_4.service" // 设置吸引力
                : service.equals("upload_user_location") ? getBusBase() + "f_112_11_2.service" // 上传用户最新位置
                : service.equals("look_around") ? getSearchBase() + "f_108_16_1.service" // 看看身边附近的人
                : service.equals("city_country_About_speed") ? getBusBase() + "f_108_17_1.service"
                : service.equals("vip_pay_weburl") ? getH5Base() + "p1.html" // VIP支付网页
                : service.equals("about_me") ? getH5Base() + "about.html" // 关于我们
                : service.equals("about_service") ? getH5Base() + "service.html" // 服务条款
                : service.equals("about_deal") ? getH5Base() + "deal.html" // 交易协议
                : service.equals("pay_method") ? getSearchBase() + "f_125_15_1.service" // 获取支付方式
                : service.equals("vip_code") ? getSearchBase() + "f_115_14_1.service" // VIP兑换码
                : service.equals("vip_nlcode") ? getSearchBase() + "f_115_14_1.service" // VIP兑换码
                : service.equals("privilege_one") ? getH5Base() + "p3-0.html" // 查看VIP特权
                : service.equals("privilege_two") ? getH5Base() + "p3-1.html" // 查看VIP特权
                : service.equals("privilege_three") ? getH5Base() + "p3-2.html" // 查看VIP特权
                : service.equals("privilege_for") ? getH5Base() + "p3-3.html" // 查看VIP特权
                : service.equals("privilege_five") ? getH5Base() + "p3-4.html" // 查看VIP特权
                : service.equals("privilege_six") ? getH5Base() + "p3-5.html" // 查看VIP特权
                : service.equals("privilege_seven") ? getH5Base() + "p3-6.html" // 查看VIP特权
                : service.equals("privilege_eight") ? getH5Base() + "p3-7.html" // 查看VIP特权
                : service.equals("check_third_bind") ? getAuthorBase() + "f_132_10_1.service" // 第三方查询
                : service.equals("third_bind_accout") ? getAuthorBase() + "f_132_11_1.service" // 第三方绑定用户
                : service.equals("suggest") ? getBusBase() + "f_103_10_2.service?" // 意见反馈
                : service.equals("pay_vippackge") ? getSearchBase() + "f_115_23_1.service?" // 支付VIP套餐
                : service.equals("new_third_login") ? getAuthorBase() + "f_132_15_1.service?" // 第三方登录
                : service.equals("pay_order") ? getPayBase() + "f_124_10_1.service?" // 支付订单
                : service.equals("pay_order_yl") ? getPayYlBase() + "f_124_10_1.service?" // 支付订单
                : service.equals("check_exchange") ? getSearchBase() + "f_115_15_1.service?" // 查询兑换
                : service.equals("exchange") ? getBusBase() + "f_115_16_1.service?" // 兑换
                : service.equals("exchange_code") ? getBusBase() + "f_115_17_1.service?" // 兑换码兑换
                : service.equals("thread_login_binding") ? getAuthorBase() + "f_132_11_1.service?" // 登录绑定
                : service.equals("thread_change_binding") ? getAuthorBase() + "f_132_14_1.service?" // 换绑定
                : service.equals("yue_global") ? getSearchBase() + "f_111_19_1.service?" // 缘分查询（全球）
                : service.equals("yue_loaction") ? getSearchBase() + "f_111_21_1.service?" // 缘分查询（附近）
                : service.equals("nearby") ? getSearchBase() + "f_108_20_1.service?" // 附近的人
                : service.equals("appversion") ? getUpgradeBase() + "f_104_10_1.service?" // 获取app版本
                : service.equals("active") ? getH5Base() + "active.html" // 获取活动
                : service.equals("new_active") ? (EnvConfig.debugMode ? "http://192.168.0.122:8405/lp-ios-h5-msc/mj/new_rule.html  "
                : getH5Base() + "new_rule.html") // 获取新手活动
                : service.equals("service") ? getH5Base() + "deal.html" // 服务协议
                : service.equals("yue_recommend") ? getSearchBase() + "f_108_22_1.service?" // 缘分推荐
                : service.equals("yue_recommend_new") ? getBusBase() + "f_108_27_1.service?" // 推荐
                : service.equals("yue_recommend_new_v3") ? getBusBase() + "f_108_29_1.service" // 推荐v3
                : service.equals("get_message") ? getSearchBase() + "f_117_11_1.service?" // 获取消息
                : service.equals("get_friend") ? getSearchBase() + "f_106_11_1.service" // 获取好友
                : service.equals("keep_friend") ? getBusBase() + "f_106_10_2.service" // 保持好友
                : service.equals("exchange_username") ? getSearchBase() + "f_108_23_1.service?" // 交换用户名
                : service.equals("get_provence") ? getBusBase() + "f_101_11_1.service?" // 获取省份
                : service.equals("del_keep_friend") ? getBusBase() + "f_106_12_3.service" // 删除保持好友
                : service.equals("collect_userinfo") ? getCollectBase() + "f_100_10_1.service" // 收集用户信息
                : service.equals("collect_get_channel") ? getCollectBase() + "f_105_14_1.service" // 获取渠道
                : service.equals("static_pay") ? getCollectBase() + "f_101_10_1.service" // 支付统计
                : service.equals("session_keep") ? getAuthorBase() + "f_120_12_1.service" // 保持会话
                : service.equals("get_robot_msg") ? getSearchBase() + "f_136_10_1.service" // 获取机器人消息
                : service.equals("filter_robot") ? getBusBase() + "f_108_21_1.service"
                : service.equals("pay_banner") ? getSearchBase() + "f_135_10_1.service"
                : service.equals("user_order_list") ? getSearchBase() + "f_125_11_1.service"
                : service.equals("user_order_info") ? getPayBase() + "f_124_11_1.service"
                : service.equals("find_app") ? getFindAppBase() + "f_104_10_1.service"
                : service.equals("new_third_login_v2") ? getAuthorBase() + "f_132_17_1.service"
                : service.equals("search_condition") ? getSearchBase() + "f_114_11_1.service"
                : service.equals("search_condition_save") ? getBusBase() + "f_114_10_2.service"
                : service.equals("search_result") ? getSearchBase() + "f_108_12_1.service"
                : service.equals("block_mode") ? getSearchBase() + "f_137_10_1.service"
                : service.equals("get_robot_msg_v2") ? getSearchBase() + "f_136_17_1.service"
                : service.equals("see_somebody") ? getBusBase() + "f_109_11_1.service"
                : service.equals("recommond_config") ? getSearchBase() + "f_138_10_1.service"
                : service.equals("visitlove_robot") ? getSearchBase() + "f_108_18_1.service"
                : service.equals("url_love_robot") ? getBusBase() + "f_105_10_1.service"
                : service.equals("get_say_hi_love_robot") ? getSearchBase() + "f_136_16_1.service"
                : service.equals("get_app_emoji") ? getEmojiBase() + "app_emoji.zip"
                : service.equals("upload_voice_self") ? getBusBase() + "f_139_10_1.service" // 上传语音
                : service.equals("delete_voice_self") ? getBusBase() + "f_139_11_1.service"
                : service.equals("get_qiniu_token") ? getSearchBase() + "f_141_10_1.service"
                : service.equals("upload_video_self") ? getBusBase() + "f_140_10_1.service"
                : service.equals("delete_video_self") ? getBusBase() + "f_140_11_1.service"
                : service.equals("pay_highest_vippackge") ? getSearchBase() + "f_115_24_1.service"
                : service.equals("gift") ? getH5Base() + "gift.html"
                : service.equals("profit") ? getH5Base() + "profit.html"
                : service.equals("ranking") ? getH5Base() + "rank.html"
                : service.equals("get_gift_list") ? getSearchBase() + "f_143_10_1.service"
                : service.equals("get_rest_gift_list") ? getSearchBase() + "f_144_10_1.service"
                : service.equals("send_gift_to_user") ? getBusBase() + "f_144_15_1.service"
                : service.equals("user_get_gift_list") ? getSearchBase() + "f_144_13_1.service"
                : service.equals("ranking_list") ? getSearchBase() + "f_146_10_1.service"
                : service.equals("user_ranking_info") ? getSearchBase() + "f_146_11_1.service"
                : service.equals("charm_ranking_web_url") ? getH5Base() + "ml_rule.html" // 获取魅力排行规则地址
                : service.equals("renqi_ranking_web_url") ? getH5Base() + "rq_rule.html" // 获取人气排行规则地址
                : service.equals("type_ranking_web_url") ? getH5Base() + "cq_rule.html" // 获取排行规则地址
                : service.equals("yue_global_recomDate") ? getSearchBase() + "f_111_25_1.service" // 缘分推荐（全球）
                : service.equals("yue_loaction_recomDate") ? getSearchBase() + "f_111_27_1.service" // 缘分推荐（附近）
                : service.equals("update_avatar_v2") ? getFileBase() + "f_107_12_1.service" // 上传头像
                : service.equals("advert_statistics") ? getBusBase() + "f_147_12_1.service" // 广告统计
                : service.equals("robot_advert") ? getSearchBase() + "f_147_10_1.service"
                : service.equals("advert_robot") ? getSearchBase() + "f_108_28_1.service"
                : service.equals("robot_advert_mode") ? getSearchBase() + "f_147_11_1.service"
                : service.equals("my_income") ? getSearchBase() + "f_145_10_1.service"
                : service.equals("my_income_rule") ? getH5Base() + "question.html" // 获取收益规则网页地址
                : service.equals("send_or_receiver_gift") ? getSearchBase() + "f_144_12_1.service"
                : service.equals("gift_and_charm_count") ? getSearchBase() + "f_144_11_1.service"
                : service.equals("exchange_record") ? getSearchBase() + "f_145_14_1.service"
                : service.equals("check_follow_wx") ? getSearchBase() + "f_145_11_1.service"
                : service.equals("apply_exchange") ? getBusBase() + "f_145_13_1.service" // 申请兑换
                : service.equals("get_wxCodeUrl") ? getBusBase() + "f_145_12_1.service" // 获取微信二维码地址
                : service.equals("wx_exchange_course") ? getH5Base() + "convert.html"
                : service.equals("exchange_rule") ? getH5Base() + "rule.html"
                : service.equals("report_user") ? getBusBase() + "f_133_10_1.service" // 举报用户
                : service.equals("upload_evidence") ? getFileBase() + "f_134_11_1.service"
                : service.equals("get_latlng") ? getSearchBase() + "f_112_10_1.service"
                : service.equals("get_diamonds_num") ? getSearchBase() + "f_149_11_1.service"
                : service.equals("assistion_message") ? getSearchBase() + "f_148_10_1.service"
                : service.equals("get_new_robot_config") ? getSearchBase() + "f_138_12_1.service"
                : service.equals("get_offline_robot_msg") ? getBusBase() + "f_148_12_1.service"
                : service.equals("get_time_bucket_config") ? getSearchBase() + "f_148_11_1.service"
                : service.equals("see_somebody_v3_robot") ? getBusBase() + "f_109_13_1.service"
                : service.equals("send_records") ? getSearchBase() + "f_144_17_1.service"
                : service.equals("diamond_num") ? getSearchBase() + "f_149_11_1.service"
                : service.equals("diamond_pack") ? getSearchBase() + "f_149_10_1.service"
                : service.equals("gift_send_v2") ? getBusBase() + "f_144_16_1.service"
                : service.equals("get_gift_list_V2") ? getSearchBase() + "f_143_12_1.service"
                : service.equals("new_banner") ? getSearchBase() + "f_135_11_1.service"
                : service.equals("url_pay_h5_in_pay") ? (EnvConfig.debugMode ? "http://192.168.0.122:8405/lp-ios-h5-msc/mj/pay.html"
                : getH5Base() + "pay.html")
                : service.equals("exchange_check") ? getSearchBase() + "f_145_15_1.service"
                : service.equals("get_girl_hosting_msg_config") ? getSearchBase() + "f_138_15_1.service" // 托管消息配置
                : service.equals("get_girl_hosting_msg") ? getBusBase() + "f_151_15_1.service"
                : service.equals("summit_deposit_msg") ? getBusBase() + "f_151_10_1.service"
                : service.equals("deposit_msg_edit") ? getBusBase() + "f_151_10_1.service"
                : service.equals("deposit_msg_query") ? getSearchBase() + "f_151_12_1.service"
                : service.equals("deposit_msg_swtich") ? getBusBase() + "f_151_14_1.service"
                : service.equals("deposit_msg_delete") ? getBusBase() + "f_151_11_1.service"
                : service.equals("deposit_msg_info") ? getH5Base() + "luck_help.html"
                : service.equals("account_status") ? getSearchBase() + "f_108_33_1.service"
                : service.equals("get_hosting_msg") ? getSearchBase() + "f_151_16_1.service"
                : service.equals("online_users") ? getSearchBase() + "f_108_35_1.service"
                : service.equals("yue_global_new") ? getSearchBase() + "f_111_29_1.service"
                : service.equals("yue_global_recomDate_new") ? getSearchBase() + "f_111_31_1.service"
                : service.equals("get_login_record") ? getSearchBase() + "f_153_11_1.service"
                : service.equals("save_logig_record") ? getBusBase() + "f_153_10_1.service"
                : service.equals("check_new_vip_exchage") ? getSearchBase() + "f_154_10_1.service"
                : service.equals("check_new_vip_exchage_for_login") ? getSearchBase() + "f_154_14_1.service"
                : service.equals("get_new_vip_exchange_history") ? getSearchBase() + "f_154_12_1.service"
                : service.equals("get_new_vip_exchange_status") ? getSearchBase() + "f_154_11_1.service"
                : service.equals("submit_new_vip_exchange") ? getBusBase() + "f_154_13_1.service"
                : service.equals("open_chatting") ? getBusBase() + "f_152_13_1.service"
                : service.equals("chatting_info") ? getSearchBase() + "f_152_14_1.service"
                : service.equals("chatting_price_region") ? getSearchBase() + "f_152_11_1.service"
                : service.equals("save_chatting") ? getBusBase() + "f_152_12_1.service"
                : service.equals("understand_CHATTING") ? getH5Base() + "learnChat.html"
                : service.equals("add_profit") ? getH5Base() + "increase.html"
                : service.equals("vchat_all") ? getSearchBase() + "f_152_15_1.service"
                : service.equals("vchat_follow") ? getBusBase() + "f_152_16_1.service"
                : service.equals("chatting_record_list") ? getSearchBase() + "f_152_22_1.service"
                : service.equals("vchat_unfollow") ? getBusBase() + "f_152_23_1.service"
                : service.equals("vchat_pre_check") ? getSearchBase() + "f_152_18_1.service"
                : service.equals("vchat_request_start_chat") ? getBusBase() + "f_152_17_1.service"
                : service.equals("vchat_deduction") ? getBusBase() + "f_152_19_1.service"
                : service.equals("vchat_end") ? getBusBase() + "f_152_20_1.service"
                : service.equals("check_open_condition") ? getSearchBase() + "f_152_10_1.service"
                : service.equals("vchat_mark") ? getBusBase() + "f_152_21_1.service"
                : service.equals("vchat_follow_list") ? getSearchBase() + "f_152_25_1.service"
                : service.equals("money_cheats") ? getH5Base() + "money.html"
                : service.equals("vchat_follow_all") ? getSearchBase() + "f_152_24_1.service"
                : "");
    }

    public int getImPort() {
        // IM_PORT is honoured only when LOCAL_HOST is also set. Otherwise imPort is returned, in
        // debug mode as well. A non-numeric IM_PORT makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_HOST)) && !TextUtils.isEmpty(System.getProperty(IM_PORT))) {
            return Integer.parseInt(System.getProperty(IM_PORT));
        }
        return imPort;
    }

    public String getImHost() {
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_HOST))) {
            // split keeps the text before the first colon, so host:port yields the host, and a
            // value without a colon comes back whole.
            return System.getProperty(LOCAL_HOST).split(":")[0];
        }
        // In debug mode this returns a fixed literal host, not one of the dev* fields.
        if (EnvConfig.debugMode) {
            return "192.168.0.123";
        } else {
            return imHost;
        }
    }

    private String getCollectBase() {
        // Each base getter returns host + path and picks the dev host when EnvConfig.debugMode is
        // true. For debug, collect uses its own literal host rather than a dev* field.
        if (EnvConfig.debugMode) {
            return "http://192.168.0.122:8104" + collectPath;
        }
        return collectHost + collectPath;
    }

    private String getAuthorBase() {
        if (EnvConfig.debugMode) {
            return devHost + authorPath;
        }
        return authorHost + authorPath;
    }

    /**
     * checkConnection builds its probe url from this same base, so the main probe follows debug
     * mode just as the bus urls do.
     */
    private String getBusBase() {
        if (EnvConfig.debugMode) {
            return devHost + busPath;
        }
        return busHost + busPath;
    }

    private String getH5Base() {
        if (EnvConfig.debugMode) {
            return devH5Host + h5Path;
        }
        return h5Host + h5Path;
    }

    /**
     * Uses fileHost in release. In debug it shares devHost with the author, bus, search and
     * upgrade bases.
     */
    private String getFileBase() {
        if (EnvConfig.debugMode) {
            return devHost + filePath;
        }
        return fileHost + filePath;
    }

    private String getPayBase() {
        if (EnvConfig.debugMode) {
            return devPayHost + payPath;
        }
        return payHost + payPath;
    }

    private String getPayYlBase() {
        // pay_order_yl is identical to getPayBase in debug mode. Only in release does it reach
        // payYlHost, which no reserve config changes.
        if (EnvConfig.debugMode) {
            return devPayHost + payPath;
        }
        return payYlHost + payPath;
    }

    private String getEmojiBase() {
        // There is no debug branch, so emoji urls use emojiHost in every mode and change only
        // through redirect.
        return emojiHost + emojiPath;
    }

    private String getSearchBase() {
        // In release, search endpoints use busHost with searchPath, so a loaded reserve bus host
        // moves them as well.
        if (EnvConfig.debugMode) {
            return devHost + searchPath;
        }
        return busHost + searchPath;
    }

    private String getAlbumSearchBase() {
        // In release, album queries use searchPath on fileHost, so they follow the reserve file
        // host rather than the bus host.
        if (EnvConfig.debugMode) {
            return devHost + searchPath;
        }
        return fileHost + searchPath;
    }

    private String getFindAppBase() {
        // find_app uses devAppHost in debug and admscHost in release, and the reserve config
        // touches neither.
        if (EnvConfig.debugMode) {
            return devAppHost + searchPath;
        }
        return admscHost + searchPath;
    }

    private String getUpgradeBase() {
        // Uses devHost in debug and, in release, upgradeHost, which the update reserve key can
        // set.
        if (EnvConfig.debugMode) {
            return devHost + upgradePath;
        }
        return upgradeHost + upgradePath;
    }
}
