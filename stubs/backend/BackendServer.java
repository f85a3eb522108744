// Stand-in for the channel's backend server, which is not to be had: a small HTTP server on this machine, at
// the port of the logUrl in src/main/assets/jy_sdk_config.properties, with the appKey (logKey) and secret
// (logSecret) read from the same file. It answers api/login, api/versionVerify, api/torder and api/enterGame
// (form-encoded POST) with {"code":200,"data":{...}}, or another code for a refusal, and keeps its state in
// memory. Start options: the latest game version and its download URL.
package backend;

import com.jy.integrate.util.CryptogramUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Each request to a path under /api/ goes through one synchronized handler. It decodes the form
 * body into a map, picks a method by the exact path, and sends the JSON it gets back with HTTP
 * status 200. An unknown path gets a bare 404, and a JSONException or runtime error while handling
 * becomes a code 400 answer. Login, order and enterGame accept a sign only if it is the MD5 of
 * their listed fields, then appKey, then secret. versionVerify hashes gameVersion, advChannel and
 * appKey without the secret. User ids and order ids share one counter that starts at 10001.
 */
public class BackendServer {

    public static final String CONFIG = "src/main/assets/jy_sdk_config.properties";

    private final HttpServer server;
    private final String appKey;
    private final String secret;
    private final String latestVersion;
    private final String downloadUrl;
    private final Map<String, String> userIds = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private final Map<String, Map<String, String>> roles = new HashMap<>();
    private int nextId = 10001;

    public BackendServer(String latestVersion, String downloadUrl) throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(CONFIG)) {
            config.load(in);
        }
        this.appKey = config.getProperty("logKey");
        this.secret = config.getProperty("logSecret");
        this.latestVersion = latestVersion;
        this.downloadUrl = downloadUrl;
        URI logUrl = URI.create(config.getProperty("logUrl"));
        server = HttpServer.create(new InetSocketAddress(logUrl.getHost(), logUrl.getPort()), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String version = args.length > 0 ? args[0] : "1.0";
        String url = args.length > 1 ? args[1] : "http://localhost:8090/game-" + version + ".apk";
        new BackendServer(version, url);
        System.out.println("backend stand-in started, latest game version " + version + " at " + url);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject answer;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/api/login":
                    answer = login(form);
                    break;
                case "/api/versionVerify":
                    answer = versionVerify(form);
                    break;
                case "/api/torder":
                    answer = order(form);
                    break;
                case "/api/enterGame":
                    answer = enterGame(form);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        } catch (JSONException | RuntimeException e) {
            answer = refusal(400, "bad request: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One user per account (the device number when the account is empty), a fresh token each login. */
    private JSONObject login(Map<String, String> form) throws JSONException {
        if (!signed(form, form.get("account"), form.get("deviceNo"), form.get("channel"))) {
            return refusal(401, "bad sign");
        }
        String account = form.get("account").isEmpty() ? form.get("deviceNo") : form.get("account");
        String userId = userIds.computeIfAbsent(account, a -> String.valueOf(nextId++));
        String token = UUID.randomUUID().toString().replace("-", "");
        return success(new JSONObject().put("userId", userId).put("token", token));
    }

    private JSONObject versionVerify(Map<String, String> form) throws JSONException {
        String gameVersion = form.get("gameVersion");
        String sign = CryptogramUtil.encryptMD5(gameVersion + form.get("advChannel") + appKey);
        if (!appKey.equals(form.get("appKey")) || !sign.equals(form.get("sign"))) {
            return refusal(401, "bad sign");
        }
        boolean needUpdate = compareVersions(latestVersion, gameVersion) > 0;
        return success(new JSONObject().put("needUpdate", needUpdate).put("gameVersion", latestVersion)
                .put("downloadUrl", downloadUrl));
    }

    private JSONObject order(Map<String, String> form) throws JSONException {
        String userId = form.get("userId");
        if (!signed(form, userId, form.get("productId"), form.get("channel"), form.get("gameZoneId"),
                form.get("roleId"), form.get("gameOrderId"), form.get("money"))) {
            return refusal(401, "bad sign");
        }
        if (!userIds.containsValue(userId)) {
            return refusal(403, "unknown user");
        }
        String orderId = "T" + nextId++;
        orders.put(orderId, form);
        return success(new JSONObject().put("orderId", orderId));
    }

    private JSONObject enterGame(Map<String, String> form) throws JSONException {
        if (!signed(form, form.get("roleId"), form.get("serverId"), form.get("channel"))) {
            return refusal(401, "bad sign");
        }
        roles.put(form.get("serverId") + "/" + form.get("roleId"), form);
        return success(new JSONObject().put("roleId", form.get("roleId")).put("roleName", form.get("roleName"))
                .put("roleLevel", form.get("roleLevel")).put("serverId", form.get("serverId")));
    }

    /** sign = MD5(the given values + appKey + secret), and the appKey sent is ours. */
    private boolean signed(Map<String, String> form, String... values) {
        StringBuilder text = new StringBuilder();
        for (String value : values) {
            text.append(value);
        }
        text.append(appKey).append(secret);
        return appKey.equals(form.get("appKey")) && CryptogramUtil.encryptMD5(text.toString()).equals(form.get("sign"));
    }

    /** Dotted versions, part by part as numbers; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 200).put("data", data);
    }

    private static JSONObject refusal(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
