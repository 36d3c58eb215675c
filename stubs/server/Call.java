// Stand-in for the app's server (part of the server stand-in in stubs/server): one call as the
// handlers see it (action, data, the caller's account), and the answer bodies they give back.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Call {

    /** a handler's answer for one call */
    interface Action {
        Object run(Call c) throws Exception;
    }

    /** a refused call: the body carries the code and the message the app shows */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final State st;
    final String action;
    final Rec data;
    final Rec account;

    Call(State st, String action, Rec data, Rec account) {
        this.st = st;
        this.action = action;
        this.data = data == null ? new Rec() : data;
        this.account = account;
    }

    String getString(String key) {
        return data.getString(key);
    }

    int getInt(String key, int def) {
        return data.get(key) == null || data.getString(key).isEmpty() ? def : data.getInt(key);
    }

    double getDouble(String key) {
        return data.getDouble(key);
    }

    boolean getBoolean(String key) {
        return data.getBoolean(key);
    }

    /** the caller's account; a call that needs one fails without it */
    Rec user() {
        if (account == null) {
            throw new Fail(401, "请先登录");
        }
        return account;
    }

    String uid() {
        return user().getString("accountId");
    }

    /** a mobile number as sent: plain, or URL-encoded Base64 as the login and SMS calls send it */
    static String mobile(String value) {
        if (value == null || value.matches("\\d{5,}")) {
            return value == null ? "" : value;
        }
        try {
            String b64 = value.contains("%") ? URLDecoder.decode(value, "UTF-8") : value;
            return new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return value;
        }
    }

    /** an answer body (as opposed to the data inside one) */
    static final class Body extends Rec {
    }

    /** the body every envelope carries, with the names the app's body beans read */
    static Rec ok(Object data) {
        return fill(new Body(), "code", 200, "message", "", "msg", "", "remark", "", "result", true, "success", true, "data", data);
    }

    static Rec fail(int code, String message) {
        return fill(new Body(), "code", code, "message", message, "msg", message, "remark", message, "result", false, "success", false);
    }

    private static Rec fill(Rec r, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        return r;
    }
}
