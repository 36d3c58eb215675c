// Stand-in for the app's server (part of the server stand-in in stubs/server): the older key
// exchange, create.secretkey on the legacy interface.do (com.prisalin.dp.ydedcrption.YDDPKeyFactory,
// which EncryptManager.initEncryptLib runs after a login). The signed form carries the login's
// token and the client's 12 digits RSA-encrypted with the login's public key; the answer's
// serverPart is the server's 12 characters encrypted with the private key, which the client opens
// with the public key. Both halves together are the token's 3DES key.
package server;

import java.net.URLDecoder;
import java.util.Map;

final class LegacyKeyExchange {

    static final String ACTION = "create.secretkey";

    private LegacyKeyExchange() {
    }

    /** whether a form posted to interface.do asks for this exchange */
    static boolean asked(String body) {
        return ACTION.equals(Crypto.split(body).get("action"));
    }

    static String answer(State state, String body) throws Exception {
        Map<String, String> raw = Crypto.split(body);
        if (!Crypto.sign(raw, false).equals(raw.get("sign"))) {
            return ServerMain.GSON.toJson(Rec.of("errorcode", "SIGN_ERROR", "success", false, "msg", "签名错误"));
        }
        String token = raw.getOrDefault("token", "");
        if (state.accountByToken(token) == null) {
            return ServerMain.GSON.toJson(Rec.of("errorcode", "TOKEN_EXPIRED", "success", false, "msg", "登录信息已过期"));
        }
        String clientPart = state.crypto.decryptWithPrivate(URLDecoder.decode(raw.get("data"), "UTF-8"));
        String serverPart = Crypto.hex(6);
        state.keys.put(token, clientPart + serverPart);
        ServerMain.log("legacy session key agreed for token " + token);
        return ServerMain.GSON.toJson(Rec.of("errorcode", "SUCCESS", "success", true, "msg", "",
                "body", Rec.of("serverPart", state.crypto.encryptWithPrivate(serverPart))));
    }
}
