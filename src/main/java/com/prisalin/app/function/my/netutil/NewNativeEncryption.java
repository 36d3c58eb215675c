/*
 * Static entry points that set the server endpoint and a 3DES key per index, then encrypt and
 * decrypt strings with the key cached under that index in NewYDDPConstant.tdesKeys. When the cache
 * has no key for an index and a Context is given, the key is loaded through the NewSpUtil of the
 * newydedcrption package. The three short overloads pass a null Context, which skips that reload.
 * Failures are logged and returned as -1 or null rather than thrown.
 */
package com.prisalin.app.function.my.netutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisalin.dp.newydedcrption.NewYDDPConstant;
import com.prisalin.dp.newydedcrption.NewYDDPKeyFactory;

public class NewNativeEncryption {

    public  static int JNI_EDCodeInstance(String ipaddr,int port,String tocken,String key,String iv,String tdesKeyIndex,String appversion){
        return JNI_EDCodeInstance(null,ipaddr,port,tocken,key,iv,tdesKeyIndex,appversion);
    }

    public  static String JNI_IDecrypt(String cipher,String index){
        return JNI_IDecrypt(null,cipher,index);
    }

    public  static String JNI_IEncrypt(String clear,String index){
        return JNI_IEncrypt(null,clear,index);
    }

    // Port 0 selects HTTPS on the default port, anything else plain HTTP on that port
    static void setServerConfig(String ipaddr, int port,String appversion) {
        NewYDDPConstant.host = ipaddr;
        NewYDDPConstant.port = port;
        NewYDDPConstant.environment = appversion;
        // With port 8080, for example, the URL is http with :8080 after the host; with port 0 it
        // is https with no port.
        if (port == 0) {
            NewYDDPConstant.serverUrl = "https://" + ipaddr + "/appserver/interface.do";
        } else {
            NewYDDPConstant.serverUrl = "http://" + ipaddr + ":" + port + "/appserver/interface.do";
        }
    }

    /**
     * Returns 0 on success and -1 if key setup throws. The server settings are written first, so
     * they stay changed even when -1 is returned.
     */
    public static int JNI_EDCodeInstance(Context context,String ipaddr, int port, String tocken,
                                                 String key, String iv,String tdesKeyIndex,String appversion) {
        setServerConfig(ipaddr, port,tdesKeyIndex);
        try {
            NewYDDPKeyFactory.init3DESKey(context, tocken,iv, key,tdesKeyIndex,appversion);
        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
            return -1;
        }
        return 0;
    }

    public static String JNI_IDecrypt(Context context, String cipher,String index) {
        String result = null;
        try {
            // A missing or empty cached key triggers a reload when context is present. If the
            // stored key is also absent, the cache stays empty and the reload repeats on each
            // call.
            if (TextUtils.isEmpty(NewYDDPConstant.tdesKeys.get(index))) {
                if (context != null) {
                    NewYDDPConstant.tdesKeys.put(index,com.prisalin.dp.newydedcrption.Utils.NewSpUtil.getTDESkey(context,index));
                }
            }
            Log.i("NewEncryption_Cipher",cipher);
            result = com.prisalin.dp.newydedcrption.Utils.NewTDESUtil.decrypt(NewYDDPConstant.tdesKeys.get(index), cipher);
        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
        }
        // Null on any failure, including a missing key with a null context.
        return result;
    }

    public static String JNI_IEncrypt(Context context, String clear,String index) {
        String result = null;
        try {
            com.prisalin.dp.newydedcrption.Utils.NewSpUtil.getTDESkey(context,index);
            if (TextUtils.isEmpty(NewYDDPConstant.tdesKeys.get(index))) {
                if (context != null) {
                    NewYDDPConstant.tdesKeys.put(index,com.prisalin.dp.newydedcrption.Utils.NewSpUtil.getTDESkey(context,index));
                }
            }
            result = com.prisalin.dp.newydedcrption.Utils.NewTDESUtil.encrypt(NewYDDPConstant.tdesKeys.get(index), clear);

        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
        }
        return result;
    }

}
