package standin.ehealth;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Stand-in for the ehealth platform server, on 127.0.0.1.
 * <ul>
 * <li>GET /hsps/downloadMainifest: the service catalogue; its serverurl, coreservice paths and mhos
 * point back at this server.</li>
 * <li>/api/&lt;apiKey&gt;?...&amp;paramMethod=&lt;apiKey&gt;&amp;paramContent=&lt;request JSON&gt;: the keyed
 * calls, answered in the envelope {"rspCode","rspMsg","rspData":{"body":...}} from the seed data
 * (seed.json beside this class).</li>
 * <li>/mhos/...: the H5 pages (article list).</li>
 * <li>/img/&lt;name&gt;: the pictures the seed data names (plain placeholder images beside seed.json).</li>
 * </ul>
 * Run: java standin.ehealth.EhealthServer [port] (0 or none: an ephemeral port; the catalogue URL is
 * printed).
 */
public class EhealthServer {

    public static final String MANIFEST_PATH = "/hsps/downloadMainifest";

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, Function<JsonObject, JsonObject>> apis = new LinkedHashMap<>();
    /** Accounts by phone number (idNo, name, phoneNumber, sex, password: the gesture code). */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** sessionId -> phone number of the logged-in account */
    private final Map<String, String> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;

    public EhealthServer() {
        try (InputStream in = EhealthServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.put(str(e.getAsJsonObject(), "phoneNumber"), e.getAsJsonObject().deepCopy());
        }
        apis.put("searchHospitalInfoNew", this::searchHospitalInfoNew);
        apis.put("searchHospitalParam", this::searchHospitalParam);
        apis.put("getProductBannerNew", this::getProductBannerNew);
        // ---- account ----
        apis.put("userLoginByPlt", this::userLoginByPlt);
    }

    public EhealthServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(MANIFEST_PATH, ex -> handle(ex, this::manifest));
        server.createContext("/api/", ex -> handle(ex, this::api));
        server.createContext("/mhos/", ex -> handle(ex, this::mhos));
        server.createContext("/img/", this::image);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The seed data the answers are computed from; a change shows in the next answer that reads it.
     */
    public JsonObject seed() {
        return seed;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * The address the program's catalogue setting (meta-data hsps.manifestUrl) points at.
     */
    public String getManifestUrl() {
        return "http://127.0.0.1:" + getPort() + MANIFEST_PATH;
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private interface Handler {
        Reply handle(HttpExchange ex, Map<String, String> query) throws IOException;
    }

    private void handle(HttpExchange ex, Handler handler) throws IOException {
        Reply reply;
        try {
            reply = handler.handle(ex, query(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            reply = json(envelope(0, "服务异常：" + e.getMessage(), null));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o));
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rspCode", code);
        o.addProperty("rspMsg", msg);
        if (data != null) {
            o.add("rspData", data);
        }
        return o;
    }

    private static JsonObject ok(JsonElement body) {
        JsonObject data = new JsonObject();
        data.add("body", body);
        return envelope(1, "成功", data);
    }

    // ---- catalogue ----

    private Reply manifest(HttpExchange ex, Map<String, String> q) {
        if (isBlank(q.get("productId")) || isBlank(q.get("version"))) {
            return new Reply(400, "text/plain; charset=utf-8", "productId and version are required");
        }
        JsonObject paths = new JsonObject();
        for (String key : apis.keySet()) {
            paths.addProperty(key, "api/" + key);
        }
        JsonObject s = new JsonObject();
        s.addProperty("serverurl", getBaseUrl());
        s.addProperty("coreservice", paths.toString());
        s.addProperty("mhos", getBaseUrl() + "mhos/");
        s.addProperty("showreport", getBaseUrl() + "mhos/report/lis");
        s.addProperty("showpacsreport", getBaseUrl() + "mhos/report/pacs");
        s.addProperty("showphysicalreport", getBaseUrl() + "mhos/report/physical");
        return json(s);
    }

    // ---- keyed calls ----

    private Reply api(HttpExchange ex, Map<String, String> q) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/api/".length());
        String content = q.containsKey("paramContent") ? q.get("paramContent") : readBody(ex);
        if (!key.equals(q.get("paramMethod"))) {
            return json(envelope(0, "paramMethod与接口不符", null));
        }
        if (isBlank(q.get("productId"))) {
            return json(envelope(0, "缺少productId", null));
        }
        Function<JsonObject, JsonObject> api = apis.get(key);
        if (api == null) {
            return json(envelope(0, "未知接口：" + key, null));
        }
        JsonObject param = isBlank(content) ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
        return json(api.apply(param));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /**
     * The account logged in under the request's sessionId, or null.
     */
    JsonObject sessionAccount(JsonObject param) {
        String phone = sessions.get(str(param, "sessionId"));
        return phone == null ? null : accounts.get(phone);
    }

    /**
     * The account's public fields as the program stores them (UserLogin), without its password.
     */
    private static JsonObject userOf(JsonObject account) {
        JsonObject u = account.deepCopy();
        u.remove("password");
        return u;
    }

    // ---- account ----

    /**
     * Phone number and gesture code; a match opens a new session.
     */
    private JsonObject userLoginByPlt(JsonObject param) {
        JsonObject account = accounts.get(str(param, "phoneNumber"));
        if (account == null) {
            return fail(0, "账号不存在");
        }
        if (!str(account, "password").equals(str(param, "userPassword"))) {
            return fail(0, "手势密码错误");
        }
        String sessionId = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, str(account, "phoneNumber"));
        JsonObject user = userOf(account);
        user.addProperty("accountNo", str(account, "phoneNumber"));
        user.addProperty("sessionId", sessionId);
        return envelope(1, "登录成功", user);
    }

    /**
     * Hospitals whose area code starts with the requested one (all when none is given), by
     * |orderNo|.
     */
    private JsonObject searchHospitalInfoNew(JsonObject param) {
        String areaCode = str(param, "areaCode");
        String hospitalCode = str(param, "hospitalCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if (str(h, "areaCode").startsWith(areaCode) && (hospitalCode.isEmpty() || hospitalCode.equals(str(h, "hospitalCode")))) {
                list.add(h);
            }
        }
        list.sort((a, b) -> Integer.compare(Math.abs(a.get("orderNo").getAsInt()), Math.abs(b.get("orderNo").getAsInt())));
        JsonArray body = new JsonArray();
        list.forEach(body::add);
        return ok(body);
    }

    /**
     * The parameters of the hospitals the area (or the one hospital) covers, plus the defaults
     * (hospitalCode isDefault).
     */
    private JsonObject searchHospitalParam(JsonObject param) {
        JsonArray hospitals = searchHospitalInfoNew(param).getAsJsonObject("rspData").getAsJsonArray("body");
        List<String> codes = new ArrayList<>();
        for (JsonElement h : hospitals) {
            codes.add(str(h.getAsJsonObject(), "hospitalCode"));
        }
        codes.add("isDefault");
        JsonObject all = seed.getAsJsonObject("hospitalParams");
        JsonArray body = new JsonArray();
        for (String code : codes) {
            if (!all.has(code)) {
                continue;
            }
            JsonArray params = new JsonArray();
            for (Map.Entry<String, JsonElement> p : all.getAsJsonObject(code).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("hospitalCode", code);
                item.addProperty("paramCode", p.getKey());
                item.addProperty("paramValue", p.getValue().getAsString());
                params.add(item);
            }
            JsonObject info = new JsonObject();
            info.addProperty("hospitalCode", code);
            info.add("hospitalParamList", params);
            body.add(info);
        }
        return ok(body);
    }

    /**
     * The banners of the type asked (bannerType), by bannerOrder, their pictures served here.
     */
    private JsonObject getProductBannerNew(JsonObject param) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.has("banners") ? seed.getAsJsonArray("banners") : new JsonArray()) {
            if (str(e.getAsJsonObject(), "bannerType").equals(str(param, "bannerType"))) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("bannerUrl", getBaseUrl() + "img/" + str(b, "bannerUrl"));
                list.add(b);
            }
        }
        list.sort((a, b) -> Integer.compare(parseInt(str(a, "bannerOrder"), 0), parseInt(str(b, "bannerOrder"), 0)));
        JsonArray body = new JsonArray();
        list.forEach(body::add);
        return ok(body);
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        try (InputStream in = name.contains("/") ? null : EhealthServer.class.getResourceAsStream("img/" + name)) {
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(in == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- H5 ----

    private Reply mhos(HttpExchange ex, Map<String, String> q) {
        String path = ex.getRequestURI().getPath().substring("/mhos/".length());
        if (path.equals("app/article_list")) {
            String nodeId = q.getOrDefault("nodeId", "");
            int limit = "1".equals(q.get("fold")) ? parseInt(q.get("unfold"), Integer.MAX_VALUE) : Integer.MAX_VALUE;
            StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'></head><body><ul>");
            int n = 0;
            for (JsonElement e : seed.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (nodeId.equals(str(a, "nodeId")) && n++ < limit) {
                    html.append("<li><a href='").append(getBaseUrl()).append("mhos/app/article?title=")
                            .append(str(a, "title")).append("'>").append(str(a, "title")).append("</a> ")
                            .append(str(a, "date")).append("</li>");
                }
            }
            return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
        }
        return new Reply(404, "text/plain; charset=utf-8", "no page " + path);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static void main(String[] args) throws IOException {
        EhealthServer s = new EhealthServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ehealth stand-in: " + s.getManifestUrl());
    }
}
