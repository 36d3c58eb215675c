// Stand-in for the native (JNI) encryption library com.prisalin.crypt.NativeEncryption, whose .so
// is not in the tree and cannot load on a JVM. Stand-in written from the app's calls: it hands on
// to the pure-Java library with the same API in com.prisalin.dp.ydedcrption, under the app ID
// "member" that the app uses with that library (common/manager/EncryptManager).
package com.prisalin.crypt;

public class NativeEncryption {
    private static final String APP_ID = "member";

    public static int JNI_EDCodeInstance(String serverIP, int serverPort, String token, String appVer,
            String publicKey) {
        return com.prisalin.dp.ydedcrption.NativeEncryption.JNI_EDCodeInstance(serverIP, serverPort,
                token, appVer, publicKey, APP_ID);
    }
}
