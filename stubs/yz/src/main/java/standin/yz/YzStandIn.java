/*
 * Stand-in of the yz program's server (its HTTP API under /jkyz and the update download), for runs and tests:
 * a small HTTP server on 127.0.0.1. The program names fixed host names in its URLs; a run reaches this server
 * through the JVM's proxy settings (http.proxyHost / http.proxyPort, see useAsHttpProxy), so requests arrive
 * with absolute URIs and are routed by their path. https:// addresses go through the same settings
 * (https.proxyHost / https.proxyPort): the stand-in answers the proxy's CONNECT by joining the caller to its own
 * TLS side, whose certificate (standin.p12, made by keytool) names the program's hosts; the run trusts it through
 * javax.net.ssl.trustStore (truststore.p12). Answers are computed from the request and the server's
 * state (users and their passwords, login tokens, published versions), which starts from seed.json.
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
    /** registrations (#34, #35): reservCode, patient, doctor, department, hospital, date and time, state */
    private final List<JsonObject> registrations = new ArrayList<>();
    /** examination bookings (#36-#39): taskId, cardNo, package and its items, date, status */
    private final List<JsonObject> examinations = new ArrayList<>();
    /** evaluations (#40, #41) by reservCode: score, score1, content */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();

    public YzStandIn(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = YzStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        versions = seed.getAsJsonArray("versions");
        notices = seed.getAsJsonArray("notices");
        exams = seed.getAsJsonArray("exams");
        jqqdStatus = seed.get("jqqdStatus").getAsString();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("userName").getAsString(), u.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("familyMembers")) {
            saveMember(null, m.getAsJsonObject());
        }
        for (JsonElement r : seed.getAsJsonArray("registrations")) {
            registrations.add(r.getAsJsonObject());
        }
        for (JsonElement x : seed.getAsJsonArray("examinations")) {
            examinations.add(x.getAsJsonObject());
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
            String token = ex.getRequestHeaders().getFirst("token");
            if (path.equals("/jkyzapk/jiankangyangzhou.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            JsonObject answer;
            synchronized (this) {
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
            case "/jkyz/12320/getRecord":
                return registrations(str(req, "idNum"), str(req, "state"));
            case "/jkyz/12320/CancelYY":
                return cancelRegistration(str(req, "reservcode"), str(req, "idNum"));
            case "/jkyz/examination/myExaminationRecord4APP":
                return examinations(str(req, "cardNo"), "012");
            case "/jkyz/examination/myExaminationHistoryRecord4APP":
                return examinations(str(req, "cardNo"), "345");
            case "/jkyz/examination/getExaminationRecordInfo":
                return examination(str(req, "taskId"));
            case "/jkyz/examination/cancelExaminationOrder":
                return cancelExamination(str(req, "taskId"));
            case "/jkyz/comment/getCommentDetail":
                return comment(str(req, "reservCode"));
            case "/jkyz/comment/addComment":
                return addComment(req);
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
        for (JsonObject u : users.values()) {
            if (houseIdCard.equalsIgnoreCase(str(u, "idCard"))) {
                // the householder comes first (the program shows row 0 as 本人)
                JsonObject self = new JsonObject();
                self.addProperty("gender", String.valueOf(u.get("sex").getAsInt()));
                for (String[] key : new String[][] {{"houseIdCard", "idCard"}, {"idCard", "idCard"}, {"name", "realName"}, {"phone", "phone"}}) {
                    self.addProperty(key[0], str(u, key[1]));
                }
                self.addProperty("memberId", "");
                self.addProperty("relation", "");
                self.addProperty("address", "");
                out.add(self);
            }
        }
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

    // ---- my appointments: registrations (#34, #35), examinations (#36-#39), evaluations (#40, #41) ----

    /** A person's registrations; state "2" asks for those still to be visited, "" for all. */
    private JsonObject registrations(String idNum, String state) {
        if (idNum == null || idNum.isEmpty()) {
            return fail(400, "身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : registrations) {
            if (idNum.equalsIgnoreCase(str(r, "patientIdCard")) && (state == null || state.isEmpty() || state.equals(str(r, "state")))) {
                JsonObject o = r.deepCopy();
                String week = "一二三四五六日".substring(LocalDate.parse(str(r, "reservedDate")).getDayOfWeek().getValue() - 1).substring(0, 1);
                o.addProperty("weekDay", "星期" + week + " ");
                // only a registration still to be visited can be cancelled ("0")
                o.addProperty("cancel", "2".equals(str(r, "state")) ? "0" : "1");
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject cancelRegistration(String reservCode, String idNum) {
        for (JsonObject r : registrations) {
            if (str(r, "reservCode").equals(reservCode) && str(r, "patientIdCard").equalsIgnoreCase(String.valueOf(idNum))) {
                if (!"2".equals(str(r, "state"))) {
                    return fail(409, "该预约不可退约");
                }
                r.addProperty("state", "4");
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(404, "预约不存在");
    }

    /** A person's examination bookings whose status is one of {@code statuses} (0 进行中, 1 未检, 2 在检 | 3 已完成, 4 已退约, 5 已逾期). */
    private JsonObject examinations(String cardNo, String statuses) {
        if (cardNo == null || cardNo.isEmpty()) {
            return fail(400, "身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        for (JsonObject x : examinations) {
            if (cardNo.equalsIgnoreCase(str(x, "cardNo")) && statuses.contains(str(x, "status"))) {
                JsonObject o = new JsonObject();
                for (String key : new String[] {"itemName", "appointmentDate", "name", "taskId", "status"}) {
                    o.addProperty(key, str(x, key));
                }
                o.addProperty("price", price(x));
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject examination(String taskId) {
        for (JsonObject x : examinations) {
            if (str(x, "taskId").equals(taskId)) {
                JsonObject o = x.deepCopy();
                o.addProperty("price", price(x));
                return ok(o);
            }
        }
        return fail(404, "体检预约不存在");
    }

    /** The package price: the sum of its items. */
    private static String price(JsonObject examination) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonElement item : examination.getAsJsonArray("testItemSubs")) {
            sum = sum.add(new java.math.BigDecimal(str(item.getAsJsonObject(), "price")));
        }
        return sum.toPlainString();
    }

    private JsonObject cancelExamination(String taskId) {
        for (JsonObject x : examinations) {
            if (str(x, "taskId").equals(taskId)) {
                if (!"01".contains(str(x, "status"))) {
                    return fail(409, "当前状态不可取消");
                }
                x.addProperty("status", "4");
                JsonObject o = ok(JsonNull.INSTANCE);
                o.addProperty("msg", "取消成功");
                return o;
            }
        }
        return fail(404, "体检预约不存在");
    }

    /** The evaluation of a registration; empty scores when it has none yet. */
    private JsonObject comment(String reservCode) {
        JsonObject c = comments.get(reservCode);
        if (c == null) {
            c = new JsonObject();
            for (String key : new String[] {"score", "score1", "content"}) {
                c.addProperty(key, "");
            }
        }
        return ok(c.deepCopy());
    }

    /** Evaluates a finished registration once; both scores run from 1 (非常满意) to 5 (不满意). */
    private JsonObject addComment(JsonObject req) {
        String reservCode = str(req, "reservCode");
        JsonObject registration = null;
        for (JsonObject r : registrations) {
            if (str(r, "reservCode").equals(reservCode)) {
                registration = r;
            }
        }
        if (registration == null) {
            return fail(404, "预约不存在");
        }
        if (!"0".equals(str(registration, "state"))) {
            return fail(409, "就诊完成后才能评价");
        }
        if (comments.containsKey(reservCode)) {
            return fail(409, "该预约已评价");
        }
        JsonObject c = new JsonObject();
        for (String key : new String[] {"score", "score1"}) {
            String score = str(req, key);
            if (score == null || !score.matches("[1-5]")) {
                return fail(400, "评分无效");
            }
            c.addProperty(key, score);
        }
        c.addProperty("content", str(req, "content"));
        comments.put(reservCode, c);
        return ok(JsonNull.INSTANCE);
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
