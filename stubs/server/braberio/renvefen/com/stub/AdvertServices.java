package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The advert service AdertManager calls outside ServiceUrls, on the advert host (the setting sends
 * it here like every other host): the switches of the advert types (f_105_10_2), the adverts of one
 * type (f_100_10_2, typeId, city) and the city code table (area/allCityJosn.htm, from the seed's
 * cities). Answers are plain JSON, as RenveFenAdCallback and RawStringCallback read them. The
 * adverts' pictures and packages are files the stand-in serves.
 */
public class AdvertServices {

    /** The advert paths, the same on the debug and the release host. */
    public static final String SWITCH_PATH = "/lp-advert-msc/f_105_10_2.service";
    public static final String ADVERT_PATH = "/lp-advert-msc/f_100_10_2.service";
    static final String CITY_PATH = "/lp-advert-msc/area/allCityJosn.htm";
    static final String DEBUG_CITY_PATH = "/lp-advert-cmp/area/allCityJosn.htm";

    /** Type 1 (pop-up) and type 2 (banner) are on, type 3 is off, as the app leaves it unused. */
    private static final String SWITCHES = "[{\"type\":1,\"status\":1},{\"type\":2,\"status\":1},{\"type\":3,\"status\":0}]";

    /**
     * The adverts the stand-in offers: id, type, name, text, the picture colour of the pop-up and
     * the banner picture, the package file.
     */
    private static final String[][] ADVERTS = {
            {"501", "1", "约会助手", "附近的人都在用", "#4FC3F7", "yuehui.apk"},
            {"502", "1", "心情日记", "记录每一天", "#81C784", "xinqing.apk"},
            {"503", "2", "天气通", "精准天气预报", "#FFB74D", "tianqi.apk"},
            {"504", "2", "记账本", "轻松管好钱", "#BA68C8", "jizhang.apk"},
    };

    static void register(BackendStub stub) throws IOException {
        final StubState state = stub.getState();
        final JSONArray adverts = new JSONArray();
        for (String[] advert : ADVERTS) {
            String popPath = "/files/advert/" + advert[0] + "-pop.png";
            String bannerPath = "/files/advert/" + advert[0] + "-banner.png";
            String apkPath = "/files/advert/" + advert[5];
            int colour = Integer.parseInt(advert[4].substring(1), 16);
            state.putFile(popPath, new StubFile(advert[0] + "-pop.png", "image/png", StubState.png(96, colour)));
            state.putFile(bannerPath, new StubFile(advert[0] + "-banner.png", "image/png", StubState.png(48, colour)));
            state.putFile(apkPath, new StubFile(advert[5], "application/vnd.android.package-archive",
                    ("package " + advert[2]).getBytes(StandardCharsets.UTF_8)));
            adverts.add(new JSONObject(true)
                    .fluentPut("id", Long.parseLong(advert[0]))
                    .fluentPut("typeId", Integer.parseInt(advert[1]))
                    .fluentPut("name", advert[2])
                    .fluentPut("discribe", advert[3])
                    .fluentPut("popImg", state.url(popPath))
                    .fluentPut("bannerImg", state.url(bannerPath))
                    .fluentPut("downurl", state.url(apkPath)));
        }

        stub.onPath(SWITCH_PATH, request -> StubReply.ok(JSON.parseArray(SWITCHES)));

        // The adverts of typeId; the city code (city) does not narrow them here.
        stub.onPath(ADVERT_PATH, request -> {
            String type = request.param("typeId");
            JSONArray body = new JSONArray();
            for (int i = 0; i < adverts.size(); i++) {
                JSONObject advert = adverts.getJSONObject(i);
                if (advert.getString("typeId").equals(type)) {
                    body.add(advert);
                }
            }
            return StubReply.ok(body);
        });

        // The city codes: each seeded city under its code, below its province.
        final JSONArray cities = new JSONArray();
        JSONArray seedCities = JSON.parseObject(new String(Files.readAllBytes(new File(BackendStub.SEED_FILE).toPath()),
                StandardCharsets.UTF_8)).getJSONArray("cities");
        for (int i = 0; i < seedCities.size(); i++) {
            JSONObject city = seedCities.getJSONObject(i);
            cities.add(new JSONObject(true)
                    .fluentPut("id", i + 1)
                    .fluentPut("areaId", city.getIntValue("cityId"))
                    .fluentPut("fatherId", city.getIntValue("provinceId"))
                    .fluentPut("area", city.getString("cityName")));
        }
        ServiceHandler cityTable = request -> StubReply.json(200, cities.toJSONString());
        stub.onPath(CITY_PATH, cityTable);
        stub.onPath(DEBUG_CITY_PATH, cityTable);
    }
}
