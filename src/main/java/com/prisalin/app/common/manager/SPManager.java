/*
 * Stores app settings and the logged-in user's profile in MMKV key-value stores, with one flag
 * kept in a SharedPreferences file. There are two MMKV stores: a public one named after the
 * package, and a per-user one whose ID is the login mobile number held in loginName. getUserSP()
 * falls back to the public store whenever loginName is empty, so user-scoped keys written before
 * login or after clearUser land in the public store. Both store getters repoint and return the one
 * shared SpUtils object, so use each result before calling the other getter. init() must run
 * first.
 */
package com.prisalin.app.common.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.SpUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SPManager {

    public static final String tag = "SPManager";

    private SPManager() {

    }


    /**
     * Uses the iterator's own remove so that deleting while walking the list does not throw
     * ConcurrentModificationException. Every entry whose mobile matches newUser's is dropped, not
     * only the first.
     */
    private void removeUsersWithSameMobile(@NonNull UserInfo newUser, List<UserInfo> oldUserList) {
        Iterator<UserInfo> iterator = oldUserList.iterator();
        while (iterator.hasNext()) {
            UserInfo oldUser = iterator.next();
            if (StringUtils.equals(newUser.mobile, oldUser.mobile)) {
                iterator.remove();
            }
        }
    }


    private static volatile SPManager instance;

    public static SPManager getInstance() {
        if (instance == null) {
            synchronized (SPManager.class) {
                if (instance == null) {
                    return new SPManager();
                }
            }
        }
        return instance;
    }


    /**
     * Holds only the policy version and stays null until init() runs.
     */
    private static SharedPreferences prisalinPrefs;

    /**
     * 用户管理的MMKV
     */
    private static MMKV userMmkv;

    /**
     * Created lazily by getPublicSP() with the package name as its ID, then reused for the life of
     * the process.
     */
    private static MMKV publicMmkv;


    /**
     * Read through getUserSP(), so a value saved before login sits in the public store and is not
     * seen once a user store is active.
     */
    public static String getLastClipData() {
        return getUserSP().getString("last_clip_data", "");
    }

    public static void setLastClipData(String lastClipData) {
        getUserSP().putString("last_clip_data", lastClipData);
    }

    /**
     * Adds to the stored count instead of replacing it: with 3 stored, setSendNum(2) stores 5.
     * clearSendNum() is the only way back to 0.
     */
    public static void setSendNum(int sendNum) {
        int mainSendNum = getSendNum() + sendNum;
        getUserSP().putInt("send_num", mainSendNum);
    }

    public static void clearSendNum() {
        getUserSP().putInt("send_num", 0);
    }

    public static int getSendNum() {
        return getUserSP().getInt("send_num", 0);
    }

    public static Long getLastSendTime() {
        return getUserSP().getLong("last_send_time", 0L);
    }

    public static void setLastSendTime(Long lastSendTime) {
        getUserSP().putLong("last_send_time", lastSendTime);
    }


    /**
     * 初始化SharedPreferences和mmkv
     */
    public void init(Application context) {
        // Must run before any other member of this class is used. Until then prisalinPrefs is null,
        // and MMKV has no root directory.
        prisalinPrefs = context.getSharedPreferences("prisalin", Context.MODE_PRIVATE);
        String dir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        // The result of MMKV.initialize is only logged, never checked.
        boolean s = MMKV.initialize(dir);
        LogUtils.e(s);
    }

    public static int getOpenAppTimes() {
        return getUserSP().getInt("open_app_times", 0);
    }

    /**
     * Takes no argument; each call raises the stored count by one, for example from 4 to 5,
     * starting from the default 0.
     */
    public static void setOpenAppTimes() {
        int times = getOpenAppTimes() + 1;
        getUserSP().putInt("open_app_times", times);
    }


    /**
     * Reads prisalinPrefs directly, not MMKV, so it fails if init() has not run. Returns null until
     * setPolicyVersion() has been called.
     */
    public static String getPolicyVersion() {
        return prisalinPrefs.getString("policy_version", null);
    }

    /**
     * Always writes "1". apply() saves to disk in the background, but getPolicyVersion sees the
     * new value at once.
     */
    public static void setPolicyVersion() {
        SharedPreferences.Editor editor = prisalinPrefs.edit();
        editor.putString("policy_version", "1");
        editor.apply();
    }

    //查询插件相关
    public static String getLastQueryPhone() {
        // Kept in the public store, so the value does not change when the logged-in account
        // changes.
        return getPublicSP().getString("last_query_phone", null);
    }

    public static void setLastQueryPhone(String phone) {
        getPublicSP().putString("last_query_phone", phone);
    }

    public static void setQueryWidgetCloseDate(String date) {
        // The key carries the account ID, so each account keeps its own date: for account 42 the
        // key is qwc_date_42. Logged-out callers all share the suffix "0". isLogin() may first
        // load loginName from storage.
        String accountId = getInstance().isLogin() ? getInstance().getUser().accountId : "0";
        getUserSP().putString("qwc_date_" + accountId, date);
    }

    public static String getQueryWidgetCloseDate() {
        // Must build the key exactly as the setter does, or a saved date is never found.
        String accountId = getInstance().isLogin() ? getInstance().getUser().accountId : "0";
        return getUserSP().getString("qwc_date_" + accountId, null);
    }

    public static void setStartAd(String startad) {
        getPublicSP().putString("start_ad", startad);
    }

    public static String getStartAd() {
        return getPublicSP().getString("start_ad", "");
    }

    //登录用户切换时候，重设
    private static String loginName;

    /**
     * loginName is set before the writes so that getUserSP() opens the store for this mobile
     * number. Null fields are passed through checkString before storing. The mobile is also kept
     * in the public store, where isLogin() looks for it after a process restart.
     */
    public void saveUser(UserInfo user) {
        // A null user leaves loginName and both stores untouched.
        if (user == null) {
            return;
        }
        loginName = StringUtils.checkString(user.mobile);
        // Drops the cached store so that the next getUserSP() opens the store for the new mobile
        // rather than the previous user's.
        userMmkv = null;
        getPublicSP().putString("user_mobile", loginName);
        getUserSP().putString("user_mobile", StringUtils.checkString(user.mobile));
        getUserSP().putString("user_public_key", StringUtils.checkString(user.publicKey));
        getUserSP().putString("user_tspoken", StringUtils.checkString(user.token));
        getUserSP().putString("user_account_id", StringUtils.checkString(user.accountId));
        getUserSP().putString("user_openid", StringUtils.checkString(user.openId));
        getUserSP().putString("user_name", StringUtils.checkString(user.name));
    }

    /**
     * Does not call isLogin(). On a cold start loginName is still empty, so call isLogin() first,
     * or an empty UserInfo comes back even though a user was saved. Missing keys read as empty
     * strings.
     */
    public UserInfo getUser() {
        UserInfo user = new UserInfo();
        if (StringUtils.isEmpty(loginName)) return user;
        // The token lives under "user_tspoken"; saveUser and clearUser use the same key, so all
        // three must change together.
        user.token = getUserSP().getString("user_tspoken", "");
        user.accountId = getUserSP().getString("user_account_id", "");
        user.publicKey = getUserSP().getString("user_public_key", "");
        user.mobile = getUserSP().getString("user_mobile", "");
        user.openId = getUserSP().getString("user_openid", "");
        user.name = getUserSP().getString("user_name", "");
        return user;
    }

    /**
     * The mobile saveUser kept in the public store is removed first. The other keys are removed
     * while loginName still selects the user's store. Only afterwards are loginName and the
     * cached MMKV cleared, so later getUserSP() calls go to the public store.
     */
    public void clearUser() {
        getPublicSP().removeByKey("user_mobile");
        // With no loginName, getUserSP() would return the public store, so the user keys are not
        // removed from there.
        if (!StringUtils.isEmpty(loginName)) {
            getUserSP().removeByKey("user_tspoken");
            getUserSP().removeByKey("user_account_id");
            getUserSP().removeByKey("user_public_key");
            getUserSP().removeByKey("user_mobile");
            getUserSP().removeByKey("user_openid");
            getUserSP().removeByKey("user_name");
            loginName = "";
            userMmkv = null;
        }
    }

    /**
     * On a cold start loginName is empty. In that case this reads "user_mobile" through
     * getUserSP(), which is then the public store where saveUser kept it, and caches the result
     * in loginName.
     */
    public boolean isLogin() {
        if (!StringUtils.isEmpty(loginName)) {
            return true;
        }
        // A missing key leaves null in loginName, and getLoginName() then returns that null.
        loginName = getUserSP().getString("user_mobile", null);
        return !StringUtils.isEmpty(loginName);
    }

    public static boolean getImageAiTipShow() {
        return getUserSP().getBoolean("ai_img_tips_show", false);
    }

    public static void setImageAiTipShow(boolean show) {
        getUserSP().putBoolean("ai_img_tips_show", show);
    }

    /**
     * WiFi下自动更新，默认开启
     */
    public static boolean getWifiAutoUpdate() {
        return getUserSP().getBoolean("wifi_auto_update", true);
    }

    public static void setWifiAutoUpdate(boolean wifiAutoUpdate) {
        getUserSP().putBoolean("wifi_auto_update", wifiAutoUpdate);
    }


    public static void setPushSequence(int sequence) {
        getUserSP().putInt("push_sequence", sequence);
    }

    public static int getPushSequence() {
        return getUserSP().getInt("push_sequence", 0);
    }

    public static void setNetworkType(int networkType) {
        getUserSP().putInt("network_type", networkType);
    }

    public static int getNetworkType() {
        return getUserSP().getInt("network_type", 0);
    }

    /**
     * These generic accessors always use the public store, whoever is logged in. A missing key
     * reads as "".
     */
    public static void putString(String key, String value) {
        getPublicSP().putString(key, value);
    }

    public static String getString(String key) {
        return getPublicSP().getString(key, "");
    }

    public static void setLoginCity(String loginCity) {
        getUserSP().putString("login_city", loginCity);
    }

    public static String getLoginCity() {
        return getUserSP().getString("login_city", "");
    }

    public static String getLastVersionName() {
        return getUserSP().getString("last_version_name", "");
    }

    public static void setLastVersionName() {
        // Stores the running app's version name from PackageUtils, not a value from the caller.
        getUserSP().putString("last_version_name", PackageUtils.getVersionName());
    }

    public static void setShowGuide(int control) {
        // Kept in the public store, so the setting is shared by all accounts and by logged-out
        // use.
        getPublicSP().putInt("show_guide", control);
    }

    public static int getShowGuide() {
        return getPublicSP().getInt("show_guide", 0);
    }

    public static void setStartAdTime(String key) {
        getPublicSP().putString("start_ad_time", key);
    }

    public static String getStartAdTime() {
        return getPublicSP().getString("start_ad_time", "");
    }

    /**
     * Affects which store getUserSP() opens only while userMmkv is null. Once a user store is
     * cached, it stays in use until saveUser or clearUser resets it.
     */
    public static void setLoginName(String name) {
        loginName = name;
    }

    public static String getLoginName() {
        return loginName;
    }

    public static void setHomeBg(String bg) {
        getPublicSP().putString("home_bg", bg);
    }

    public static String getHomeBg() {
        return getPublicSP().getString("home_bg", "");
    }

    public static String getAreaUpdateDate() {
        return getUserSP().getString("area_update_date", "");
    }

    public static void setAreaUpdateDate(String date) {
        getUserSP().putString("area_update_date", date);
    }

    public static String getAreaMd5() {
        return getUserSP().getString("area_md5", "");
    }

    public static void setAreaMd5(String md5) {
        getUserSP().putString("area_md5", md5);
    }

    /**
     * Sign days are plain longs, and 0 means none has been recorded.
     */
    public static void setFirstSignDay(long sign_day) {
        getUserSP().putLong("first_sign_day", sign_day);
    }

    public static long getFirstSignDay() {
        return getUserSP().getLong("first_sign_day", 0L);
    }

    public static void setLastSignDay(long sign_day) {
        getUserSP().putLong("last_sign_day", sign_day);
    }

    public static long getLastSignDay() {
        return getUserSP().getLong("last_sign_day", 0L);
    }

    public static boolean getDownLoadBackground() {
        // The key is spelled "download_backgroud". Renaming it would orphan values already stored
        // on devices.
        return getUserSP().getBoolean("download_backgroud", false);
    }

    public static void setDownLoadBackground(boolean isDownLoadBackground) {
        getUserSP().putBoolean("download_backgroud", isDownLoadBackground);
    }

    /**
     * Each popularize screen has its own key in the user store. A value of 0 means no time has
     * been recorded yet.
     */
    public static long getOpenHomePopularTime() {
        return getUserSP().getLong("popularize_home_open_time", 0L);
    }

    public static void setOpenHomePopularTime(long time) {
        getUserSP().putLong("popularize_home_open_time", time);
    }

    public static long getOpenMyPopularTime() {
        return getUserSP().getLong("popularize_my_open_time", 0L);
    }

    public static void setOpenMyPopularTime(long time) {
        getUserSP().putLong("popularize_my_open_time", time);
    }

    public static long getOpenSearchPopularTime() {
        return getUserSP().getLong("popularize_search_open_time", 0L);
    }

    public static void setOpenSearchPopularTime(long time) {
        getUserSP().putLong("popularize_search_open_time", time);
    }

    public static long getOpenPlaceOrderPopularTime() {
        return getUserSP().getLong("popularize_place_order_open_time", 0L);
    }

    public static void setOpenPlaceOrderPopularTime(long time) {
        getUserSP().putLong("popularize_place_order_open_time", time);
    }

    public static long getOpenSendPopularTime() {
        return getUserSP().getLong("popularize_send_open_time", 0L);
    }

    public static void setOpenSendPopularTime(long time) {
        getUserSP().putLong("popularize_send_open_time", time);
    }

    public static long getOpenPayedPopularTime() {
        return getUserSP().getLong("popularize_payed_open_time", 0L);
    }

    public static void setOpenPayedPopularTime(long time) {
        getUserSP().putLong("popularize_payed_open_time", time);
    }

    /**
     * Opens the per-user store once and caches it in userMmkv. Code that changes loginName must
     * null userMmkv, as saveUser and clearUser do. With no loginName and nothing cached, it
     * returns the public store without caching anything.
     */
    public static SpUtils getUserSP() {
        if (userMmkv == null) {
            if (StringUtils.isEmpty(loginName))
                return getPublicSP();
            userMmkv = MMKV.mmkvWithID(loginName);
        }
        // Repoints the shared SpUtils on every call, because getPublicSP() may have pointed it at
        // the public store since the last call.
        SpUtils.getInstance().setSP(userMmkv);
        return SpUtils.getInstance();
    }

    public static SpUtils getPublicSP() {
        if (publicMmkv == null) {
            // Needs UIUtils.getContext() to be ready when this first runs.
            publicMmkv = MMKV.mmkvWithID(UIUtils.getContext().getPackageName());
        }
        SpUtils.getInstance().setSP(publicMmkv);
        return SpUtils.getInstance();
    }

    /**
     * Reads a JSON array of users from the public store. Empty data, or a parse exception, gives
     * an empty list. If the parser returns null, the logging line throws, the catch runs, and null
     * is returned; putUserToList checks for that.
     */
    public List<UserInfo> getRecordedUserList() {
        List<UserInfo> userList = new ArrayList<>();
        String userListStr = getPublicSP().getString("public_user_list", "");
        try {
            if (StringUtils.isEmpty(userListStr)) return userList;
            userList = JsonUtils.parseJsonArray(userListStr, UserInfo.class);
            LogUtils.i(tag, "record user list : " + Arrays.toString(userList.toArray()));
        } catch (Exception exception) {
            LogUtils.e(tag, "parse json error", exception);
        }
        return userList;
    }

    /**
     * Removes any entry with the same mobile, then appends newUser at the end, so the list keeps
     * one entry per mobile, ordered by last save. Example: [A(111), B(222)] plus C(111) becomes
     * [B, C]. If serialization fails, the error is logged and the stored list stays as it was.
     */
    public void putUserToList(@NonNull UserInfo newUser) {
        List<UserInfo> oldUserList = getRecordedUserList();
        if (oldUserList == null) return;
        removeUsersWithSameMobile(newUser, oldUserList);
        oldUserList.add(newUser);
        try {
            String list = JsonUtils.objectToJson(oldUserList);
            LogUtils.i(tag, "user list : " + list);
            getPublicSP().putString("public_user_list", list);
        } catch (Exception exception) {
            LogUtils.e(tag, "parse json error", exception);
        }
    }
}
