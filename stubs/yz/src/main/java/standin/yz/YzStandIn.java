/*
 * Stand-in of the yz program's server (its HTTP API under /jkyz and the update download), for runs and tests:
 * a small HTTP server on 127.0.0.1. The program names fixed host names in its URLs; a run reaches this server
 * through the JVM's proxy settings (http.proxyHost / http.proxyPort, see useAsHttpProxy), so requests arrive
 * with absolute URIs and are routed by their path. https:// addresses go through the same settings
 * (https.proxyHost / https.proxyPort): the stand-in answers the proxy's CONNECT by joining the caller to its own
 * TLS side, whose certificate (standin.p12, made by keytool) names the program's hosts; the run trusts it through
 * javax.net.ssl.trustStore (truststore.p12). Answers are computed from the request and the server's
 * state (users and their passwords, login tokens, published versions, family members, nucleic-acid registrations),
 * which starts from seed.json.
 * Envelope: {"code": 200 | error code, "msg": ..., "data": ...}.
 */
package standin.yz;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class YzStandIn {
    private static final char[] STORE_PASSWORD = "standin".toCharArray();
    private final HttpServer server;
    private final HttpsServer tlsServer;
    /** The proxy port for https://: answers CONNECT and joins the caller to tlsServer. */
    private final ServerSocket tunnel;
    private final Gson gson = new Gson();
    /** userName -> user (userName, password, idCard, realName, phone, sex, bizNo) */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userName */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final JsonArray versions;
    private final JsonArray notices;
    private final JsonArray exams;
    private String jqqdStatus;
    /** family members (gender, houseIdCard, idCard, memberId, name, phone, relation, updateTime, address) */
    private final List<JsonObject> members = new ArrayList<>();
    private int nextMemberId = 1;
    /** hospital lists, metropolis cities, nucleic-acid areas and reports: seed.json as read */
    private final JsonObject reference;
    /** idCard (upper case) -> nucleic-acid registration (name, phone, address), filled by editorUser */
    private final Map<String, JsonObject> natPeople = new LinkedHashMap<>();
    /** the paths answered, in order */
    private final List<String> served = new ArrayList<>();

    public YzStandIn(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = YzStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        versions = seed.getAsJsonArray("versions");
        reference = seed;
        notices = seed.getAsJsonArray("notices");
        exams = seed.getAsJsonArray("exams");
        jqqdStatus = seed.get("jqqdStatus").getAsString();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("userName").getAsString(), u.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("familyMembers")) {
            saveMember(null, m.getAsJsonObject());
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", this::handle);
        tlsServer = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, loopback);
    }

    public YzStandIn start() {
        server.start();
        tlsServer.start();
        Thread accept = new Thread(this::acceptTunnels, "yz-standin-connect");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP and HTTPS traffic at the stand-in (the program's hosts are fixed names). */
    public YzStandIn useAsHttpProxy() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        File trust = File.createTempFile("yz-standin-trust", ".p12");
        trust.deleteOnExit();
        try (InputStream in = YzStandIn.class.getResourceAsStream("truststore.p12")) {
            Files.copy(in, trust.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = YzStandIn.class.getResourceAsStream("standin.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, STORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load standin.p12", e);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                Thread t = new Thread(() -> openTunnel(client), "yz-standin-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the proxy request's head; a CONNECT is answered and then piped both ways to the TLS side. */
    private void openTunnel(Socket client) {
        try (Socket c = client; Socket tls = new Socket(InetAddress.getByName("127.0.0.1"), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(tls.getOutputStream());
                    tls.shutdownOutput();
                } catch (IOException ignored) {
                    // either side closed
                }
            }, "yz-standin-tunnel-up");
            up.setDaemon(true);
            up.start();
            tls.getInputStream().transferTo(out);
        } catch (IOException ignored) {
            // either side closed
        }
    }

    /** Publishes a new version of a platform's package (doFlag "1" forced, "2" optional). */
    public synchronized void publishVersion(String mobileType, String versionNew, String doFlag, String content) {
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("mobileType").getAsString().equals(mobileType)) {
                v.addProperty("versionNew", versionNew);
                v.addProperty("doFlag", doFlag);
                v.addProperty("content", content);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = readBody(ex.getRequestBody());
            JsonObject req = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (path.equals("/jkyzapk/jiankangyangzhou.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            JsonObject answer;
            synchronized (this) {
                served.add(path);
                answer = answer(path, req, token);
            }
            if (answer == null) {
                send(ex, 404, "application/json;charset=utf-8", gson.toJson(fail(404, "接口不存在: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, JsonObject req, String token) {
        switch (path) {
            case "/jkyz/version/getVersionList":
                return ok(versions.deepCopy());
            case "/jkyz/version/getStatus": {
                JsonObject d = new JsonObject();
                d.addProperty("jqqdStatus", jqqdStatus);
                return ok(d);
            }
            case "/jkyz/login":
                return login(str(req, "checkId"), str(req, "password"));
            case "/jkyz/info/getNewInfo":
                return ok(newestNotices());
            case "/jkyz/exam/getCurrentExam":
                return currentExams(str(req, "userId"), token);
            case "/jkyz/member/getFamilyList":
                return familyList(str(req, "houseIdCard"));
            case "/jkyz/member/addFamily":
                return saveMember(null, req);
            case "/jkyz/member/updateFamily":
            case "/api/member/updateFamily":
                return saveMember(str(req, "memberId"), req);
            case "/jkyz/member/delFamily":
                return deleteMember(str(req, "memberId"));
            case "/jkyz/version/getPalmHospital":
                return ok(reference.getAsJsonArray("palmHospitals").deepCopy());
            case "/app/version/getInternetHospital":
                return internetHospitals(str(req, "hospitalName"));
            case "/app/cityRound/getCityRound": {
                JsonObject d = new JsonObject();
                d.add("list", reference.getAsJsonArray("cityRound").deepCopy());
                return ok(d);
            }
            case "/jkyz/nat/getNat":
                return natState(str(req, "idCard"), token);
            case "/api/nat/getArea":
                return natAreas();
            case "/api/nat/editorUser":
                return natRegister(req, token);
            case "/gateway/api/1/hssjcx":
                return natReports(str(req, "idCard"), str(req, "name"), str(req, "endDate"));
            default:
                return null;
        }
    }

    private JsonObject login(String checkId, String password) {
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (checkId != null && (checkId.equals(str(u, "userName")) || checkId.equalsIgnoreCase(str(u, "idCard"))
                    || checkId.equals(str(u, "phone")))) {
                user = u;
            }
        }
        if (user == null) {
            return fail(201, "用户不存在");
        }
        if (password == null || !password.equals(str(user, "password"))) {
            return fail(202, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "userName"));
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("token", token);
        return ok(d);
    }

    /** Notices, newest first. */
    private JsonArray newestNotices() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : notices) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(n, "title"));
            o.addProperty("infoId", str(n, "infoId"));
            out.add(o);
        }
        return out;
    }

    /** Questionnaires open today, for the logged-in user asking about himself. */
    private JsonObject currentExams(String userId, String token) {
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (userId == null || !userId.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : exams) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "start").compareTo(today) <= 0 && str(x, "end").compareTo(today) >= 0) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(x, "title"));
                out.add(o);
            }
        }
        return ok(out);
    }

    // ---- family members (#21, #27, #28, #29) ----

    private JsonObject familyList(String houseIdCard) {
        if (houseIdCard == null || houseIdCard.isEmpty()) {
            return fail(400, "户主身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : members) {
            if (houseIdCard.equalsIgnoreCase(str(m, "houseIdCard"))) {
                out.add(m.deepCopy());
            }
        }
        return ok(out);
    }

    /** Adds a member (memberId null) or changes the one with that memberId; gender follows the ID number. */
    private JsonObject saveMember(String memberId, JsonObject req) {
        String houseIdCard = str(req, "houseIdCard");
        String idCard = str(req, "idCard");
        if (houseIdCard == null || houseIdCard.isEmpty() || idCard == null || idCard.length() != 18 || str(req, "name") == null) {
            return fail(400, "成员信息不完整");
        }
        JsonObject member = null;
        for (JsonObject m : members) {
            boolean same = memberId != null && memberId.equals(str(m, "memberId"));
            if (same) {
                member = m;
            } else if (houseIdCard.equalsIgnoreCase(str(m, "houseIdCard")) && idCard.equalsIgnoreCase(str(m, "idCard"))) {
                return fail(409, "该成员已存在");
            }
        }
        if (memberId != null && member == null) {
            return fail(404, "成员不存在");
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("memberId", String.valueOf(nextMemberId++));
            members.add(member);
        }
        for (String key : new String[] {"houseIdCard", "idCard", "name", "phone", "relation", "address"}) {
            member.addProperty(key, str(req, key) == null ? "" : str(req, key));
        }
        member.addProperty("gender", (idCard.charAt(16) - '0') % 2 == 0 ? "1" : "0");
        member.addProperty("updateTime", LocalDate.now().toString());
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject deleteMember(String memberId) {
        for (JsonObject m : members) {
            if (m.get("memberId").getAsString().equals(memberId)) {
                members.remove(m);
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(404, "成员不存在");
    }

    /** How many times the stand-in answered this path. */
    public synchronized int requests(String path) {
        int n = 0;
        for (String p : served) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    // ---- palm and internet hospitals, nucleic acid (#14, #17, #24, #25, #26) ----

    /** Internet hospitals whose name holds the searched text (all when none is given). */
    private JsonObject internetHospitals(String hospitalName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("internetHospitals")) {
            if (hospitalName == null || str(e.getAsJsonObject(), "hospitalName").contains(hospitalName)) {
                out.add(e.deepCopy());
            }
        }
        return ok(out);
    }

    private String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** natState "1" with the registration of the user's own ID number once it is registered, else "0". */
    private JsonObject natState(String idCard, String token) {
        String userName = userOf(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (idCard == null || !idCard.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        JsonObject registered = natPeople.get(idCard.toUpperCase());
        JsonObject d = registered == null ? new JsonObject() : registered.deepCopy();
        d.addProperty("natState", registered == null ? "0" : "1");
        d.addProperty("idCard", idCard);
        return ok(d);
    }

    private JsonObject natAreas() {
        JsonArray out = new JsonArray();
        for (JsonElement area : reference.getAsJsonArray("natAreas")) {
            JsonObject o = new JsonObject();
            o.add("name", area);
            out.add(o);
        }
        return ok(out);
    }

    /** Registers the user's own name, phone and address; the address starts with one of the areas. */
    private JsonObject natRegister(JsonObject req, String token) {
        String userName = userOf(token);
        String idCard = str(req, "idCard");
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (idCard == null || !idCard.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "只能登记本人信息");
        }
        String address = str(req, "address") == null ? "" : str(req, "address");
        boolean inArea = false;
        for (JsonElement area : reference.getAsJsonArray("natAreas")) {
            inArea |= address.startsWith(area.getAsString()) && address.length() > area.getAsString().length();
        }
        if (!inArea) {
            return fail(400, "请选择所在区域并填写详细地址");
        }
        JsonObject person = new JsonObject();
        for (String key : new String[] {"name", "phone", "address"}) {
            person.addProperty(key, str(req, key));
        }
        natPeople.put(idCard.toUpperCase(), person);
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The gateway's nucleic-acid results of a person (name and ID number must match), newest first: with no
     * end date only the newest, else all collected up to that date. Envelope {"code": "200", "message", "data": {"data"}}.
     */
    private JsonObject natReports(String idCard, String name, String endDate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reference.getAsJsonArray("natReports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "idCard").equalsIgnoreCase(String.valueOf(idCard))) {
                if (!str(r, "person").equals(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", "400");
                    o.addProperty("message", "姓名与身份证号不一致");
                    return o;
                }
                if (endDate == null || endDate.isEmpty() || str(r, "collectTime").substring(0, 10).compareTo(endDate) <= 0) {
                    list.add(r);
                }
            }
        }
        list.sort((a, b) -> str(b, "collectTime").compareTo(str(a, "collectTime")));
        JsonArray reports = new JsonArray();
        for (JsonObject r : list.subList(0, endDate == null || endDate.isEmpty() ? Math.min(1, list.size()) : list.size())) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"name", "collectUnit", "collectTime", "checkUnit", "checkResult"}) {
                o.addProperty(key, str(r, key));
            }
            reports.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("reportList", reports);
        JsonObject data = new JsonObject();
        data.add("data", reports.size() == 0 ? JsonNull.INSTANCE : inner);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "查询成功");
        o.add("data", data);
        return o;
    }

    /** The package of the newest Android version: an archive naming that version. */
    private byte[] apk() throws IOException {
        String version = "";
        for (JsonElement e : versions) {
            if ("Android".equals(str(e.getAsJsonObject(), "mobileType"))) {
                version = str(e.getAsJsonObject(), "versionNew");
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the stand-in on its own: {@code java standin.yz.YzStandIn [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        YzStandIn s = new YzStandIn(port).start();
        System.out.println("yz stand-in on 127.0.0.1:" + s.getPort() + " (use it as the HTTP proxy)");
    }
}
