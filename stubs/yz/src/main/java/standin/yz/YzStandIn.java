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
import java.time.format.DateTimeFormatter;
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
    /** news items (id, title, date, text) of the News tab and the Home news list */
    private final JsonArray news;
    /** static web pages: path -> {title, text} */
    private final JsonObject staticPages;
    /** immunization schedule (name, dose, month of age, type "0" free / "1" self-paid) */
    private final JsonArray vaccineSchedule;
    /** vaccinations given: child's ID number -> records (inocVaccName, inocDose, inocDate, ...) */
    private final JsonObject vaccinations;
    /** antenatal reminders: push registration id -> {phone, yunWeeks, on} */
    private final Map<String, JsonObject> reminders = new LinkedHashMap<>();
    private String jqqdStatus;
    /** family members (gender, houseIdCard, idCard, memberId, name, phone, relation, updateTime, address) */
    private final List<JsonObject> members = new ArrayList<>();
    private int nextMemberId = 1;

    public YzStandIn(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = YzStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        versions = seed.getAsJsonArray("versions");
        notices = seed.getAsJsonArray("notices");
        exams = seed.getAsJsonArray("exams");
        news = seed.getAsJsonArray("news");
        staticPages = seed.getAsJsonObject("staticPages");
        vaccineSchedule = seed.getAsJsonArray("vaccineSchedule");
        vaccinations = seed.getAsJsonObject("vaccinations");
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
            addQuery(req, ex.getRequestURI().getQuery());
            String token = ex.getRequestHeaders().getFirst("token");
            if (path.equals("/jkyzapk/jiankangyangzhou.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            String page = page(path, ex.getRequestURI().getQuery());
            if (page != null) {
                send(ex, page.isEmpty() ? 404 : 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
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
            case "/jkyz/calculator/BMICalculator":
                return bmi(req);
            case "/calculator/bloodCalculator":
                return bloodTypes(str(req, "fatherBlood"), str(req, "motherBlood"));
            case "/jkyz/remind/addRemind":
            case "/jkyz/remind/closeRemind":
                return remind(path.endsWith("addRemind"), req, token);
            case "/jkyz/childrenImmunization/vaccinationPlan":
                return vaccinationPlan(str(req, "idCard"), token);
            case "/jkyz/vaccinationInformation":
                return vaccinationRecords(str(req, "residentNo"), token);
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

    // ---- web pages: news (News tab, Home 健康资讯) from the seed's news items, static pages ----

    /** The news list (each item a link to its page), one item's page or a static page ("" when there is none); null for other paths. */
    private String page(String path, String query) {
        String head = "<html><head><meta charset='utf-8'></head><body>";
        if (staticPages.has(path)) {
            JsonObject p = staticPages.getAsJsonObject(path);
            return head + "<h3>" + str(p, "title") + "</h3><p>" + str(p, "text") + "</p></body></html>";
        }
        if (path.equals("/zjlmwx/discoverys") || path.equals("/app/article_list")) {
            StringBuilder html = new StringBuilder(head).append("<ul>");
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                html.append("<li><a href='/zjlmwx/article?id=").append(str(n, "id")).append("'>").append(str(n, "title"))
                        .append("</a> ").append(str(n, "date")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        }
        if (path.equals("/zjlmwx/article")) {
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                if (("id=" + str(n, "id")).equals(query)) {
                    return head + "<h3>" + str(n, "title") + "</h3><p>" + str(n, "date") + "</p><p>" + str(n, "text") + "</p></body></html>";
                }
            }
            return "";
        }
        return null;
    }

    // ---- health tools: BMI (#30), blood type (#31), antenatal reminders (#32, #33) ----

    /** BMI = weight (kg) / height (m)², one decimal, and its band (Chinese adult bands 18.5 / 24 / 28). */
    private JsonObject bmi(JsonObject req) {
        if (!req.has("height") || !req.has("weight") || req.get("height").getAsDouble() <= 0 || req.get("weight").getAsDouble() <= 0) {
            return fail(400, "请输入身高和体重");
        }
        double m = req.get("height").getAsDouble() / 100;
        double bmi = Math.round(req.get("weight").getAsDouble() / (m * m) * 10) / 10.0;
        JsonObject d = new JsonObject();
        d.addProperty("bmi", bmi);
        d.addProperty("status", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖");
        return ok(d);
    }

    /** The child's possible ABO types: every pair of alleles the parents' types can give (A = AA|AO, B = BB|BO). */
    private JsonObject bloodTypes(String father, String mother) {
        Map<String, String[]> genotypes = Map.of("A", new String[] {"AA", "AO"}, "B", new String[] {"BB", "BO"}, "O", new String[] {"OO"}, "AB", new String[] {"AB"});
        if (!genotypes.containsKey(father) || !genotypes.containsKey(mother)) {
            return fail(400, "请选择父母血型");
        }
        List<String> probably = new ArrayList<>();
        for (String f : genotypes.get(father)) {
            for (String m : genotypes.get(mother)) {
                for (char a : f.toCharArray()) {
                    for (char b : m.toCharArray()) {
                        String pair = "" + a + b;
                        String type = pair.equals("OO") ? "O" : pair.contains("A") && pair.contains("B") ? "AB" : pair.contains("A") ? "A" : "B";
                        if (!probably.contains(type)) {
                            probably.add(type);
                        }
                    }
                }
            }
        }
        JsonArray possible = new JsonArray();
        JsonArray impossible = new JsonArray();
        for (String type : new String[] {"A", "B", "O", "AB"}) {
            (probably.contains(type) ? possible : impossible).add(type);
        }
        JsonObject d = new JsonObject();
        d.add("probably", possible);
        d.add("impossible", impossible);
        return ok(d);
    }

    /** addRemind: the logged-in user's reminder for this device at the given week (1-38); closeRemind: turns it on ("1") or off. */
    private JsonObject remind(boolean add, JsonObject req, String token) {
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        String device = str(req, "registrationid");
        if (device == null || device.isEmpty()) {
            return fail(400, "推送设备未注册");
        }
        JsonObject r = reminders.computeIfAbsent(device, k -> new JsonObject());
        if (add) {
            int weeks = req.has("yunWeeks") ? req.get("yunWeeks").getAsInt() : 0;
            if (weeks < 1 || weeks > 38) {
                return fail(400, "孕周应在1-38周之间");
            }
            r.addProperty("phone", str(users.get(userName), "phone"));
            r.addProperty("yunWeeks", weeks);
        }
        r.addProperty("on", "1".equals(str(req, "doFlag")));
        return ok(JsonNull.INSTANCE);
    }

    // ---- children immunization: plan (#22) and records (#23) of a child of the logged-in user's household ----

    /** The ID number's owner is the user or one of the user's family members; else an error answer. */
    private JsonObject checkChild(String idCard, String token) {
        if (idCard == null || idCard.length() != 18) {
            return fail(400, "身份证号不正确");
        }
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        String own = str(users.get(userName), "idCard");
        for (JsonObject m : members) {
            if (own.equalsIgnoreCase(str(m, "houseIdCard")) && str(m, "idCard").equalsIgnoreCase(idCard)) {
                return null;
            }
        }
        return own.equalsIgnoreCase(idCard) ? null : fail(403, "无权查看该成员的接种信息");
    }

    private JsonArray given(String idCard) {
        return vaccinations.has(idCard) ? vaccinations.getAsJsonArray(idCard) : new JsonArray();
    }

    /** The schedule's doses not yet given that fall due first, on their due date or, when overdue, today. */
    private JsonObject vaccinationPlan(String idCard, String token) {
        JsonObject denied = checkChild(idCard, token);
        if (denied != null) {
            return denied;
        }
        LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        int first = Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (JsonElement e : vaccineSchedule) {
            JsonObject v = e.getAsJsonObject();
            boolean done = false;
            for (JsonElement g : given(idCard)) {
                done |= str(g.getAsJsonObject(), "inocVaccName").equals(str(v, "name")) && str(g.getAsJsonObject(), "inocDose").equals(str(v, "dose"));
            }
            int month = v.get("month").getAsInt();
            if (done || month > first) {
                continue;
            }
            if (month < first) {
                first = month;
                list = new JsonArray();
            }
            JsonObject o = new JsonObject();
            o.addProperty("vaccinesName", str(v, "name") + " 第" + str(v, "dose") + "剂");
            o.addProperty("vaccinesType", str(v, "type"));
            list.add(o);
        }
        if (list.size() == 0) {
            JsonObject none = ok(JsonNull.INSTANCE);
            none.addProperty("msg", "暂无接种计划");
            return none;
        }
        LocalDate date = birth.plusMonths(first).isBefore(LocalDate.now()) ? LocalDate.now() : birth.plusMonths(first);
        JsonObject d = new JsonObject();
        d.addProperty("planDate", date.toString());
        d.addProperty("weekDay", "星期" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
        d.add("dataList", list);
        return ok(d);
    }

    /** The child's vaccinations, newest first. */
    private JsonObject vaccinationRecords(String idCard, String token) {
        JsonObject denied = checkChild(idCard, token);
        if (denied != null) {
            return denied;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : given(idCard)) {
            list.add(g.getAsJsonObject());
        }
        list.sort((a, b) -> str(b, "inocDate").compareTo(str(a, "inocDate")));
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("dataList", gson.toJsonTree(list));
        return ok(d);
    }

    /** Adds the URL's query parameters to the request (GET calls carry theirs there). */
    private static void addQuery(JsonObject req, String query) {
        if (query == null) {
            return;
        }
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && !req.has(kv.substring(0, i))) {
                req.addProperty(kv.substring(0, i), kv.substring(i + 1));
            }
        }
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
