// Stand-in for the app's server (the company's gateway, legacy interface and REST services, which
// can't be had): a small working replacement on localhost, keeping its state in memory. Started by
// tests (ServerMain.start(0)) or alone (main). It sets -Dprisalin.server to its own address, which
// Config.setConfigMap puts in place of the scheme and host of every server URL of the app, and
// -Dprisalin.rsa.publicKey to its RSA public key, which RSAUtils encrypts login passwords with.
// Routes, as the app's request code builds them (ApiService, HttpCaller, RequestBeanUtils,
// NewYDDPKeyFactory):
//   POST .../interface      JSON envelope {appid, version, action, token, req_time, data}: gateway
//                           call; a form body there is the key exchange microSession.create.secretkey
//   POST .../interface.do   signed form (yd_md5): legacy member.* calls; action create.secretkey
//                           there is the older key exchange (LegacyKeyExchange, YDDPKeyFactory)
//   POST .../<name>         flat JSON: the REST call of that ApiService method name
//   GET  anything else      the plain pages the app's WebViews open
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ServerMain {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** handlers by gateway action, by legacy action and by REST path name */
    static final Map<String, Call.Action> GATEWAY = new HashMap<>();
    static final Map<String, Call.Action> LEGACY = new HashMap<>();
    static final Map<String, Call.Action> REST = new HashMap<>();

    static {
        AccountActions.register();
        AddressActions.register();
        OrderActions.register();
        CardActions.register();
        ServiceActions.register();
        MiscActions.register();
    }

    private static ServerMain running;

    private final State state = new State();
    private final HttpServer http;
    private final String baseUrl;

    private ServerMain(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state.baseUrl = baseUrl;
    }

    /**
     * Starts the server (once; a second call returns the running one) on the port (0: a free one)
     * and points the app's Config at it. Returns its base URL.
     */
    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new ServerMain(port);
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
            log("listening on " + running.baseUrl);
        }
        System.setProperty("prisalin.server", running.baseUrl);
        System.setProperty("prisalin.rsa.publicKey", running.state.crypto.publicKey());
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** the running server's state, for a test's own calls (a code sent, a payment, a courier's scan) */
    public static synchronized State state() {
        if (running == null) {
            start(0);
        }
        return running.state;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server stand-in running at " + url + " (app setting: -Dprisalin.server=" + url + ")");
    }

    static void log(String text) {
        System.out.println("[server] " + text);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String answer;
            String contentType = "application/json;charset=UTF-8";
            synchronized (state) {
                if ("GET".equals(ex.getRequestMethod())) {
                    byte[] page = Pages.get(state, path, ex.getRequestURI().getRawQuery());
                    if (page == null) {
                        reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        reply(ex, 200, path.endsWith(".png") ? "image/png" : "text/html;charset=UTF-8", page);
                    }
                    return;
                }
                if (path.endsWith("/interface") && body.trim().startsWith("{")) {
                    answer = gateway(body);
                } else if (path.endsWith("/interface")) {
                    answer = keyExchange(body);
                } else if (path.endsWith("interface.do") && LegacyKeyExchange.asked(body)) {
                    answer = LegacyKeyExchange.answer(state, body);
                } else if (path.endsWith("interface.do")) {
                    answer = legacy(body, type != null && type.contains("charset"));
                    if (!answer.startsWith("{")) {
                        contentType = "text/plain;charset=UTF-8";
                    }
                } else {
                    answer = rest(path.substring(path.lastIndexOf('/') + 1), body);
                }
            }
            reply(ex, 200, contentType, answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error: " + e);
            try {
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client has gone
            }
        }
    }

    // ---- gateway: JSON envelope, data plain or Base64 3DES, dispatched on action

    private String gateway(String text) throws Exception {
        JsonObject env = JsonParser.parseString(text).getAsJsonObject();
        String action = str(env, "action");
        String token = str(env, "token");
        Rec account = null;
        String key = null;
        if (!token.isEmpty()) {
            account = state.accountByToken(token);
            if (account == null) {
                log(action + ": unknown token");
                return envelope("TOKEN_EXPIRED", "登录信息已过期，请重新登录", Call.fail(401, "登录信息已过期，请重新登录"));
            }
            key = state.keys.get(token);
        }
        JsonElement dataEl = env.get("data");
        boolean secure = dataEl != null && dataEl.isJsonPrimitive();
        Rec data = new Rec();
        if (secure) {
            if (key == null) {
                return envelope("NO_3DEX_4_TOKEN", "请重新登录", Call.fail(401, "请重新登录"));
            }
            data = GSON.fromJson(Crypto.decrypt3des(key, dataEl.getAsString()), Rec.class);
        } else if (dataEl != null && dataEl.isJsonObject()) {
            data = GSON.fromJson(dataEl, Rec.class);
        }
        if (env.has("sign") && !signedEnvelopeOk(env, dataEl)) {
            return envelope("SIGN_ERROR", "签名错误", Call.fail(400, "签名错误"));
        }
        if (account == null) {
            account = state.accounts.get(data.getString("accountId").isEmpty() ? str(env, "openid") : data.getString("accountId"));
        }
        Rec body = run(GATEWAY.get(action), new Call(state, action, data, account));
        if (body == null) {
            return envelope("ACTION_NOT_FOUND", "未知接口 " + action, Call.fail(404, "未知接口"));
        }
        Object out = secure ? Crypto.encrypt3des(key, GSON.toJson(body)) : body;
        return envelope("SUCCESS", "", out);
    }

    /** the signed JSON envelope (SecurityReq): signed over the fields in NetworkUtil.getSign's order */
    private static boolean signedEnvelopeOk(JsonObject env, JsonElement data) throws Exception {
        Map<String, String> raw = new LinkedHashMap<>();
        raw.put("sign_method", str(env, "sign_method"));
        raw.put("req_time", str(env, "req_time"));
        raw.put("data", data == null ? "" : data.isJsonPrimitive() ? data.getAsString() : GSON.toJson(data));
        for (String k : new String[]{"action", "appver", "version", "token", "appid", "openid"}) {
            raw.put(k, str(env, k));
        }
        return Crypto.sign(raw, true).equals(str(env, "sign"));
    }

    // ---- key exchange: the client's half RSA-encrypted with the login's public key

    private String keyExchange(String text) throws Exception {
        Map<String, String> raw = Crypto.split(text);
        if (!Crypto.sign(raw, false).equals(raw.get("sign"))) {
            return GSON.toJson(Rec.of("errorcode", "SIGN_ERROR", "success", false, "msg", "签名错误"));
        }
        String token = raw.getOrDefault("token", "");
        if (!"microSession.create.secretkey".equals(raw.get("action")) || state.accountByToken(token) == null) {
            return GSON.toJson(Rec.of("errorcode", "TOKEN_EXPIRED", "success", false, "msg", "登录信息已过期"));
        }
        String clientPart = state.crypto.decryptWithPrivate(URLDecoder.decode(raw.get("data"), "UTF-8"));
        String serverPart = Crypto.hex(6);
        state.keys.put(token, clientPart + serverPart);
        log("session key agreed for token " + token);
        return GSON.toJson(Rec.of("errorcode", "SUCCESS", "success", true, "msg", "",
                "body", Rec.of("serverPart", state.crypto.encryptWithPrivate(serverPart))));
    }

    // ---- legacy signed form calls (HttpCaller string body, RequestBeanUtils form map)

    private String legacy(String text, boolean rawString) throws Exception {
        Map<String, String> raw = rawString || text.contains("&data={") ? Crypto.split(text) : form(text);
        String data = raw.getOrDefault("data", "");
        int from = text.indexOf("&data=");
        int to = text.indexOf("&action=");
        if (rawString && from >= 0 && to > from) {
            data = text.substring(from + 6, to);
        }
        String action = raw.getOrDefault("action", "");
        if (raw.containsKey("sign_method") && !Crypto.sign(raw, true).equals(raw.get("sign"))) {
            return GSON.toJson(Rec.of("errorcode", "SIGN_ERROR", "success", false, "msg", "签名错误", "body", Call.fail(400, "签名错误")));
        }
        String token = raw.getOrDefault("token", "");
        Rec account = null;
        String key = null;
        if (!token.isEmpty()) {
            account = state.accountByToken(token);
            key = state.keys.get(token);
            if (account == null || key == null) {
                return GSON.toJson(Rec.of("errorcode", "NO_3DEX_4_TOKEN", "success", false, "msg", "请重新登录"));
            }
        }
        boolean secure = key != null && !data.trim().startsWith("{");
        if (secure) {
            data = Crypto.decrypt3des(key, data);
        }
        Rec rec = data.trim().startsWith("{") ? GSON.fromJson(data, Rec.class) : new Rec();
        if (account == null) {
            account = state.accounts.get(rec.getString("accountId").isEmpty() ? raw.getOrDefault("openid", "") : rec.getString("accountId"));
        }
        Rec body = run(LEGACY.get(action), new Call(state, action, rec, account));
        String answer = body == null
                ? GSON.toJson(Rec.of("errorcode", "ACTION_NOT_FOUND", "success", false, "msg", "未知接口 " + action))
                : GSON.toJson(Rec.of("errorcode", "SUCCESS", "success", true, "msg", "", "req_time", System.currentTimeMillis(), "body", body));
        return secure ? Crypto.encrypt3des(key, answer) : answer;
    }

    // ---- REST: flat JSON at the path named like the ApiService method

    private String rest(String name, String text) throws Exception {
        Rec data = text.trim().startsWith("{") ? GSON.fromJson(text, Rec.class) : new Rec();
        Rec account = state.accounts.get(data.getString("accountId"));
        Rec body = run(REST.get(name), new Call(state, name, data, account));
        return GSON.toJson(body == null ? Call.fail(404, "未知接口 " + name) : body);
    }

    /** runs a handler; null when there is none. A handler answers data, a Body, or throws Fail. */
    private static Rec run(Call.Action action, Call call) throws Exception {
        if (action == null) {
            log("no handler for " + call.action);
            return null;
        }
        try {
            Object result = action.run(call);
            return result instanceof Call.Body ? (Rec) result : Call.ok(result);
        } catch (Call.Fail f) {
            log(call.action + " refused: " + f.getMessage());
            return Call.fail(f.code, f.getMessage());
        }
    }

    private static String envelope(String errorcode, String msg, Object body) {
        boolean ok = "SUCCESS".equals(errorcode);
        return GSON.toJson(Rec.of("errorcode", errorcode, "success", ok, "msg", msg,
                "res_time", String.valueOf(System.currentTimeMillis()), "isCipher", body instanceof String ? "1" : "0", "body", body));
    }

    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
