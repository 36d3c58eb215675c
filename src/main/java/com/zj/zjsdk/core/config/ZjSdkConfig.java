/*
 * Loads, caches and serves the SDK's ad configuration, and keeps block times for ad IDs that
 * reported errors. load stores the context, app ID and listener. updateConfig then sends a
 * RequestTask with app and device parameters when no ads are cached or the cached copy is older
 * than 30 minutes, making at most three attempts per load. requestTaskResult saves the returned
 * platforms, ads and token to PrefsStore and notifies the listener. getAdConfig finds the ads
 * entry matching a slot ID and type and turns it into an AdConfig, either by weighted random
 * choice or by rotating to the next unblocked item. addAdIdLimit and isAdIdValid share the
 * persisted adIdLimits map.
 */
package com.zj.zjsdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zj.zjsdk.core.AppInfo;
import com.zj.zjsdk.core.PrefsStore;
import com.zj.zjsdk.core.DeviceId.DeviceIds;
import com.zj.zjsdk.core.request.RequestTask;
import com.zj.zjsdk.core.request.TaskHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZjSdkConfig implements TaskHolder.TaskResultListener {
    public static boolean readyFlag = false;
    public static boolean loadedFlag = false;
    /**
     * Created lazily by instance() on first use.
     */
    private static ZjSdkConfig instance;

    static {
        new HashSet<>();
    }

    /**
     * Both token fields are sent with every config request by getParams; token is replaced by the
     * server's "token" value through setToken.
     */
    private String xToken = "xToken";
    private String token = "token";

    Context context;
    public String appId;

    private ConfigListener listener;
    private JSONArray platforms;
    private JSONArray ads;

    private PrefsStore storage;

    /**
     * Maps an item ad ID to the epoch-millisecond time until which it is blocked; getAdIdLimits
     * loads it lazily from the "ZJ_AdIDLimitRules" preference.
     */
    HashMap<String, Long> adIdLimits;

    /**
     * Counts config requests sent since the last load call; updateConfig sends no more once it
     * reaches 3.
     */
    int retryCount = 0;

    /**
     * Called from requestTaskResult after every non-null response, with whatever platforms array
     * is held at that moment, even when parsing the ads failed.
     */
    public interface ConfigListener {
        void onConfigLoaded(JSONArray platforms);
    }

    /**
     * One resolved ad item: the network ad ID, its platform name and its params object, taken from
     * one element of an ads entry's "items" array.
     */
    public final class AdConfig {
        public String adId;
        public String platform;
        public JSONObject params;

        /**
         * A single element is used directly. With several elements, each one's params.weight is
         * collected and one element is picked in proportion to its weight. When no weights end up
         * collected, or they sum to zero or less, a uniform random index is used instead. Errors
         * leave the fields null, so isValid() returns false.
         */
        public AdConfig(JSONObject item) {
            try {
                // Both keys must be present; a missing one throws a JSONException and the object
                // stays empty.
                String zjAdId = item.getString("zj_adID");
                String type = item.getString("type");
                JSONArray items = null;
                try {
                    items = item.getJSONArray("items");
                    // An empty or missing items array returns early with every field still null.
                    if (items == null || items.length() <= 0) {
                        return;
                    }
                    if (items.length() == 1) {
                        JSONObject aItem = items.getJSONObject(0);

                        adId = aItem.getString("adId");
                        platform = aItem.getString("platform");
                        params = aItem.getJSONObject("params");
                    } else {
                        // weightedAds belongs to the enclosing ZjSdkConfig, so it is cleared
                        // before each weighted pick and shared by every AdConfig instance.
                        weightedAds.clear();
                        for (int i = 0; i < items.length(); i++) {
                            try {
                                WeightedAd obj = new WeightedAd();
                                obj.item = (JSONObject) items.get(i);
                                obj.weight = ((JSONObject) items.get(i)).getJSONObject("params").getInt("weight");
                                weightedAds.add(obj);
                            } catch (Exception e) {
                                // A failed element empties the list gathered so far; later
                                // elements are still added.
                                Log.d("main", "random1.e=" + e.toString());
                                weightedAds.clear();
                            }
                        }

                        if (weightedAds.size() == 0) {
                            double rand = Math.random();
                            // Math.random() is in [0,1), so n falls in 0..length-1; e.g. 0.74 with
                            // 3 items gives index 2.
                            int n = (int) (rand * items.length());
                            Log.d("main", "random1=" + n);

                            JSONObject aItem = items.getJSONObject(n);
                            adId = aItem.getString("adId");
                            platform = aItem.getString("platform");
                            params = aItem.getJSONObject("params");
                        } else {
                            int sum = 0;
                            for (WeightedAd wc : weightedAds) {
                                sum += wc.weight;
                            }
                            if (sum <= 0) {
                                double rand = Math.random();
                                int n = (int) (rand * items.length());
                                Log.d("main", "random2=" + n);

                                JSONObject aItem = items.getJSONObject(n);
                                adId = aItem.getString("adId");
                                platform = aItem.getString("platform");
                                params = aItem.getJSONObject("params");
                            } else {
                                Random r = new Random();
                                // n is uniform in [0, sum), and each item owns the half-open band
                                // [m, m+weight). Example: weights 2, 5 and 3 give a sum of 10 and
                                // bands [0,2), [2,7) and [7,10); n = 6 selects the second item.
                                int n = r.nextInt(sum);

                                int m = 0;
                                Log.d("main", "random1.m=" + m + ",," + "n=" + n);
                                for (WeightedAd wc : weightedAds) {
                                    Log.d("main", "random2.m=" + m + ",," + "n=" + n + ",wc.getWeight()=" + wc.weight);
                                    if (m <= n && n < m + wc.weight) {

                                        JSONObject aItem = wc.item;
                                        adId = aItem.getString("adId");
                                        platform = aItem.getString("platform");
                                        params = aItem.getJSONObject("params");
                                        return;
                                    } else {
                                        m += wc.weight;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("main", "random122.e=" + e.toString());
                }
            } catch (Exception e) {
                Log.d("main", "random133.e=" + e.toString());
            }
        }

        /**
         * Fills the fields in order from one items element; a missing key stops there and leaves
         * the later fields null, e.g. adId set but platform null.
         */
        public AdConfig(String zjAdId, String type, JSONObject items) {
            try {
                adId = items.getString("adId");
                platform = items.getString("platform");
                params = items.getJSONObject("params");
            } catch (Exception e) {
            }
        }


        /**
         * Requires a non-empty adId and platform; params may still be null.
         */
        public final boolean isValid() {
            return adId != null && !adId.equals("") && platform != null && !platform.equals("");
        }
    }

    /**
     * Scratch list refilled by every weighted pick in AdConfig(JSONObject).
     */
    List<WeightedAd> weightedAds = new ArrayList<WeightedAd>();

    /**
     * Pairs an items element with its params.weight.
     */
    public final class WeightedAd {
        JSONObject item;
        int weight;
    }

    public static ZjSdkConfig instance() {
        if (instance == null) instance = new ZjSdkConfig();
        return instance;
    }

    private ZjSdkConfig() {
        String oldToken = loadString("token");
        if (oldToken != null) {
            xToken = oldToken;
        }
    }

    /**
     * Must run before any call that reads storage or context, since both are set only here. It
     * resets retryCount so a new load may make up to three requests again.
     */
    public void load(Context context, String appId, ConfigListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;

        this.storage = PrefsStore.getInstance(context);
        retryCount = 0;

        updateConfig();
    }

    /**
     * Requests config when no ads are cached in memory or in the "ads" preference, or when the
     * "init_date" written by saveAds is more than 1,800,000 ms old. Example: an init_date of
     * 1,000,000 gives a future_date of 2,800,000, and a request is sent only once the clock passes
     * that. retryCount grows only when a request is actually sent.
     */
    private void updateConfig() {
        if (getAds() == null) {
            if (retryCount >= 3) {
                return;
            }
            RequestTask task = new RequestTask(appId, this);
            task.execute(getParams());
        } else {
            long init_date = storage.getLong("init_date"); // 每隔30分钟更新1次;
            long network_cache_time = 1800000;
            long future_date = init_date + network_cache_time;
            if (System.currentTimeMillis() > future_date) {
                Log.d("test", "updateConfig.init_date");
                if (retryCount >= 3) {
                    return;
                }
                RequestTask task = new RequestTask(appId, this);
                task.execute(getParams());
            } else {
                Log.d("test", "updateConfig.init_date1111");
                return;
            }
        }
        retryCount++;
    }

    /**
     * Requires context from load. Each advertising ID that is empty or the text "null" is replaced
     * by a fixed literal, so the request always carries non-empty mdid, oaid, vaid and aaid
     * values.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("appPkgName", AppInfo.getPackageName(context));
        params.put("applicationId", AppInfo.getApplicationId(context));
        params.put("appName", AppInfo.getAppName(context));
        params.put("appVer", AppInfo.getAppVersion(context));
        params.put("sdkVer", AppInfo.getSdkVersion());
        params.put("mdid", (TextUtils.isEmpty(DeviceIds.getInstance().mdid) || "null".equals(DeviceIds.getInstance().mdid)) ? "12efre63fd" : DeviceIds.getInstance().mdid);
        params.put("oaid", (TextUtils.isEmpty(DeviceIds.getInstance().oaid) || "null".equals(DeviceIds.getInstance().oaid)) ? "2er234536" : DeviceIds.getInstance().oaid);
        if (TextUtils.isEmpty(DeviceIds.getInstance().vaid) || "null".equals(DeviceIds.getInstance().vaid)) {
            params.put("vaid", "335fg45fwe");
        } else {
            params.put("vaid", DeviceIds.getInstance().vaid);
        }
        params.put("aaid", (TextUtils.isEmpty(DeviceIds.getInstance().aaid) || "null".equals(DeviceIds.getInstance().aaid)) ? "4sf4sdag" : DeviceIds.getInstance().aaid);
        params.put("appId", appId);
        params.put("xToken", xToken);
        params.put("token", token);

        return params;
    }


    // result of the config request
    @Override
    public void requestTaskResult(JSONObject item, String error) {
        // A null result means the request failed; updateConfig is asked to retry (while retryCount
        // is below 3) and the listener is not called on this path.
        if (item == null) {
            updateConfig();
            return;
        }

        try {
            // platforms is saved before ads, and getJSONArray throws on a missing key. So a
            // response without "ads" still saves platforms and then calls updateConfig.
            try {
                platforms = item.getJSONArray("platforms");
                if (platforms != null) savePlatforms(platforms);
                ads = item.getJSONArray("ads");
                if (ads != null) saveAds(ads);
            } catch (Exception e) {
                updateConfig();
                return;
            }
            try {
                // The token is optional; if the key is missing the previous token is kept.
                String xToken = item.getString("token");
                if (xToken != null) setToken(xToken);
            } catch (Exception e) {
            }
        } finally {
            // Runs even after the parse-failure return above, so the listener hears about every
            // non-null response.
            if (listener != null) listener.onConfigLoaded(platforms);
        }
    }

    /**
     * Picks one item from an ads entry and moves it to the end of that entry's items, persisting
     * the new order. Returns null when ad or items is missing or nothing qualifies.
     */
    private AdConfig pickAdItem(String zjAdId, String type, JSONObject ad, String pickedAdId, String itemAdId, JSONArray arr) {
        if (ad == null) return null;
        AdConfig config = null;
        try {
            JSONArray items = ad.getJSONArray("items");
            if (items == null) return null;


            JSONArray NewItems = new JSONArray();
            JSONObject jObj = null;

            // the picked item is moved to the end of the list
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String adId = item.getString("adId");
                // With no pickedAdId the first item is taken. After that jObj is set, so every
                // later item is copied to NewItems unchanged.
                if (pickedAdId == null && jObj == null) {
                    config = new AdConfig(zjAdId, type, item);
                } else {
                    // Passes over the item matching pickedAdId, any ad ID still blocked in
                    // adIdLimits, and everything after the chosen item, keeping their relative
                    // order.
                    if (adId.equals(pickedAdId) || !isAdIdValid(adId) || jObj != null) {
                        NewItems.put(item);
                        continue;
                    }
                    Log.i("getAdItemConfig=======:", adId + "<:>" + (pickedAdId == null ? "null" : pickedAdId));
                    config = new AdConfig(zjAdId, type, item);
                }
                jObj = item;
            }
            // The chosen item goes last, so the next call tries the others first. Example: items
            // A, B, C with pickedAdId A and B unblocked yield config B and the new order A, C, B.
            if (jObj != null) {
                NewItems.put(jObj);
                // ad is an element of arr, so replacing its items and saving arr persists the
                // rotation; saveAds also rewrites init_date, which restarts the refresh window.
                ad.putOpt("items", NewItems);
                saveAds(arr);
            }
        } catch (Exception e) {
        }
        return config;
    }

    /**
     * Returns an AdConfig for the first ads entry whose zj_adID and type both match, chosen by the
     * weighted or random pick. Returns null when nothing matches or no ads are cached; the result
     * may be invalid if the entry has no items.
     */
    public AdConfig getAdConfig(String zjAdId, String type) {
        JSONArray array = getAds();
        if (array == null) return null;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                String typeId = item.getString("zj_adID");
                String typeName = item.getString("type");
                if (zjAdId.equals(typeId) && type.equals(typeName)) {
                    return new AdConfig(item);
                }
            } catch (Exception e) {
                Log.d("test", "getAdConfig.e=" + e.toString());
            }
        }
        return null;
    }

    /**
     * Same lookup, but the matching entry goes through pickAdItem with itemAdId as the ID to pass
     * over, so repeated calls rotate through the unblocked items.
     */
    public AdConfig getAdConfig(String zjAdId, String type, String itemAdId, String reason) {
        JSONArray array = getAds();
        if (array == null) return null;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                String typeId = item.getString("zj_adID");
                String typeName = item.getString("type");
                if (zjAdId.equals(typeId) && type.equals(typeName)) {
                    return pickAdItem(zjAdId, type, item, itemAdId, reason, array);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Replaces element 0 of "items" in every entry whose zj_adID matches, whatever its type, and
     * saves the whole array after each replacement.
     */
    public void updateAdConfig(String vjAdId, JSONObject item) {
        JSONArray array = getAds();
        if (array == null) return;
        Log.d("test", "testload.updateAdConfig=" + array.toString());
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject aItem = array.getJSONObject(i);
                String zjAdID = aItem.getString("zj_adID");
                if (zjAdID.equals(vjAdId)) {
                    JSONArray itemArr = aItem.getJSONArray("items");
                    itemArr.put(0, item);
                    saveAds(array);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the zj_adID of the first ads entry with the given type, or "" when none matches or
     * nothing is cached.
     */
    public String getTypeAdId(String type) {
        JSONArray array = getAds();
        if (array == null) return "";
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                String typeId = item.getString("zj_adID");
                String typeName = item.getString("type");
                if (type.equals(typeName)) {
                    return typeId;
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Blocks itemAdId until an expiry time chosen by errcode, then persists the whole map. A
     * repeated call for the same ID replaces the earlier expiry.
     */
    public void addAdIdLimit(String itemAdId, int errcode, int errdetailcode) {
        long expired;
        HashMap<String, Long> adIdLimits = getAdIdLimits();
        switch (errcode) {
            case 5004:
                // forbidden from 5 minutes
                expired = System.currentTimeMillis() + 60 * 5 * 1000;
                break;
            case 5005:
                expired = System.currentTimeMillis();
                long offset = TimeZone.getDefault().getRawOffset();
                // Subtracting (now + offset) mod one day lands on today's local midnight; one day
                // plus 30 minutes is then added. Example: with an 8 h offset at 15:00 local time,
                // subtracting 15 h reaches midnight, giving 00:30 local on the next day.
                expired = expired - (expired + offset) % (24 * 3600 * 1000) + (24 * 3600 * 1000) + 30 * 60 * 1000;
                break;
            case 6000:
                // Detail code 102006 blocks for 5 minutes; any other detail code blocks for 24
                // hours.
                if (errdetailcode == 102006) {
                    expired = System.currentTimeMillis() + 60 * 5 * 1000;
                } else {
                    expired = System.currentTimeMillis() + 60 * 60 * 24 * 1000;
                }
                break;
            case 40020:
                expired = System.currentTimeMillis();
                // start of the next local day
                long offset2 = TimeZone.getDefault().getRawOffset();
                // Example: with a 3 h raw offset at 22:00 UTC (01:00 local), the remainder is 1 h,
                // so subtracting it gives local midnight, and adding one day gives the following
                // local midnight.
                expired = expired - (expired + offset2) % (24 * 3600 * 1000) + (24 * 3600 * 1000);
                break;
            default:
                expired = System.currentTimeMillis() + 60 * 60 * 24 * 1000;
                break;
        }

        adIdLimits.put(itemAdId, expired);
        saveAdIdLimits(adIdLimits);
    }

    /**
     * An ID is usable when it has no entry or its expiry has passed. The comparison is strict, so
     * at exactly the expiry millisecond the ID is still blocked. Expired entries stay in the map.
     */
    public boolean isAdIdValid(String itemAdId) {
        HashMap<String, Long> limits = getAdIdLimits();
        if (limits.containsKey(itemAdId)) {
            return System.currentTimeMillis() > limits.get(itemAdId);
        }
        return true;
    }

    /**
     * Returns null when nothing is stored or the text fails to parse (the exception is swallowed);
     * getAds and getPlatforms treat that as nothing cached.
     */
    private JSONArray loadJsonArray(String prefName) {
        try {
            String cached = storage.getString(prefName);
            if (cached != null) {
                return new JSONArray(cached);
            }
        } catch (Exception e) {
        }
        return null;
    }

    private JSONObject loadJsonObject(String prefName) {
        try {
            String cached = storage.getString(prefName);
            if (cached != null) {
                return new JSONObject(cached);
            }
        } catch (Exception e) {
        }
        return null;
    }

    private String loadString(String prefName) {
        try {
            String cached = storage.getString(prefName);
            if (cached != null) {
                return cached;
            }
        } catch (Exception e) {
        }
        return null;
    }

    private void setToken(String token) {
        this.token = token;
        saveString("token", token);
    }

    private void savePlatforms(JSONArray platforms) {
        this.platforms = platforms;
        saveArray("platforms", platforms);
    }

    /**
     * Besides storing the array, stamps init_date with the current time, which updateConfig
     * measures its refresh window from; commit() writes synchronously.
     */
    private void saveAds(JSONArray ads) {
        this.ads = ads;
        PrefsStore storage = this.storage;
        long currentTimeMillis = System.currentTimeMillis();
        // 记录最后更新时间
        SharedPreferences.Editor editor = storage.getPreferences(storage.context).edit();
        editor.putLong("init_date", currentTimeMillis);
        editor.commit();
        saveArray("ads", ads);
    }

    private void saveAdIdLimits(HashMap<String, Long> limits) {
        adIdLimits = limits;
        // Serializes the map as a JSON object of ID to expiry millis, which getAdIdLimits reads
        // back.
        saveString("ZJ_AdIDLimitRules", new JSONObject(adIdLimits).toString());
    }

    private void saveArray(String prefName, JSONArray data) {
        // A null name or null data is ignored and the stored value is left unchanged.
        if (prefName != null && data != null) {
            storage.putString(prefName, data.toString());
        }
    }

    private void saveString(String prefName, String jsonString) {
        if (prefName != null && jsonString != null) {
            storage.putString(prefName, jsonString);
        }
    }

    /**
     * Memory first, then the "ads" preference. A null result is not kept, so each call re-reads
     * storage until data exists.
     */
    private JSONArray getAds() {
        if (ads == null) {
            ads = loadJsonArray("ads");
        }
        return ads;
    }

    public JSONArray getPlatforms() {
        if (platforms == null) {
            platforms = loadJsonArray("platforms");
        }
        return platforms;
    }

    /**
     * Built once from the stored JSON; addAdIdLimit then updates this same map object and writes
     * it back.
     */
    private HashMap<String, Long> getAdIdLimits() {
        if (adIdLimits == null) {
            JSONObject adIdLimitRules = loadJsonObject("ZJ_AdIDLimitRules");
            adIdLimits = AdIdLimitParser.parse(adIdLimitRules);
        }
        return adIdLimits;
    }
}
