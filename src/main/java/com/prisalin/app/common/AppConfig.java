/*
 * Static startup settings shared process-wide. initToken copies saved credentials into Urls and
 * must run before initEncyptLib, which reads them and sets Urls.ENCYPT from a background native
 * call; delString only masks text for display.
 */
package com.prisalin.app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.util.Urls;
import com.prisalin.dp.ydedcrption.NativeEncryption;

/**
 * 旧版应用配置：调试标志、数据目录、版本、登录令牌和加解密库的初始化，以及信息打码显示
 */
public class AppConfig {

    private static boolean debugMode;
    private static String dataPath;
    private static int versionCode;
    private static String version;
    private static String jpushId;

    public static void initDebugMode(Context context) {
        debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void initDataPath(Context context) {
        dataPath = context.getFilesDir().getAbsolutePath();
    }

    public static void setVersionCode(int code) {
        versionCode = code;
    }

    public static void setVersion(String name) {
        version = name;
    }

    public static void setJpush_id(String id) {
        jpushId = id;
    }

    /** 从本地存储取出登录令牌和公钥 */
    public static void initToken() {
        // Missing entries default to an empty string, which is the value initEncyptLib checks for.
        Urls.Token = LocalDataStore.getInstance().getValue("auto_login_token", "");
        Urls.PublicKey = LocalDataStore.getInstance().getValue("auto_login_publickey", "");
    }

    /** 有令牌和公钥时在后台与服务器交换密钥，成功后打开加密（Urls.ENCYPT） */
    public static void initEncyptLib() {
        if ("".equals(Urls.Token) || "".equals(Urls.PublicKey)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int res = NativeEncryption.JNI_EDCodeInstance(Urls.SERVERIPDN, Urls.SERVERPORT,
                        Urls.Token, Urls.APP_VERSION, Urls.PublicKey, "member");
                // Set on the worker thread after the native call returns, so earlier readers of
                // Urls.ENCYPT still see its previous value; any non-zero result leaves it false.
                Urls.ENCYPT = res == 0;
            }
        }).start();
    }

    /**
     * 打码显示：name 保留首字，phone 保留前3后4位，address 保留前6个字
     */
    public static String delString(String type, String value) {
        // Null and empty input come back unchanged; for any other value type must be non-null,
        // because switching on a null string throws NullPointerException.
        if (value == null || value.isEmpty()) {
            return value;
        }
        switch (type) {
            case "name":
                return value.substring(0, 1) + stars(value.length() - 1);
            case "phone":
                if (value.length() < 8) {
                    return stars(value.length());
                }
                // For an 11-character value such as 12345678901 this gives 123****8901: three
                // kept, 11 - 7 = 4 stars, last four kept; 8 characters give 123*5678.
                return value.substring(0, 3) + stars(value.length() - 7) + value.substring(value.length() - 4);
            case "address":
                // The tail is always exactly four stars whatever was cut, so a 20-character
                // address shows its first six characters plus ****.
                return value.length() <= 6 ? value : value.substring(0, 6) + "****";
            default:
                return value;
        }
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
