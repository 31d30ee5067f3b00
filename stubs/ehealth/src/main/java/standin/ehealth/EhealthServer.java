/*
 * Serves a local imitation of the platform's HTTP API from seed.json. The constructor deep-copies
 * the seed's accounts, records, patients, cards, schedules, orders and family members into mutable
 * collections and registers each keyed call in apis; start binds the catalogue, /api/, /mhos/ and
 * /img/ contexts. A keyed request passes through handle, which parses the query, and then api,
 * which checks paramMethod and productId, parses paramContent (or the body) and runs the
 * registered function, whose envelope is sent as JSON. Logins put a random sessionId into
 * sessions, and calls that need a user resolve it through sessionAccount. book, confirmPayBiz,
 * searchUserRegisterInfo and cancel share the schedules and orders state.
 */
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
 * <li>/mhos/...: the H5 pages (article list, articles, report pages, the discovery, sign-doctor and community
 * pages).</li>
 * <li>/img/&lt;name&gt;: the pictures the seed data names (plain placeholder images beside seed.json).</li>
 * </ul>
 * Run: java standin.ehealth.EhealthServer [port] (0 or none: an ephemeral port; the catalogue URL is
 * printed).
 */
public class EhealthServer {

    public static final String MANIFEST_PATH = "/hsps/downloadMainifest";

    private final Gson gson = new Gson();
    private final JsonObject seed;
    /**
     * The catalogue advertises exactly these keys and api routes by them, so a call registered
     * here is both listed and reachable with no other change.
     */
    private final Map<String, Function<JsonObject, JsonObject>> apis = new LinkedHashMap<>();
    /** Accounts by phone number (idNo, name, phoneNumber, sex, password: MD5 of the gesture code). */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** sessionId -> phone number of the logged-in account */
    private final Map<String, String> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    /** Health records by idNo: {"jkda": personal record, "gxy"/"tnb": chronic-disease files or absent} */
    private final Map<String, JsonObject> records = new java.util.concurrent.ConcurrentHashMap<>();
    /** SMS codes sent: businessType + ":" + phone number -> code */
    private final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Phone numbers whose registration code was checked (canUserRegisterByPlt) */
    private final java.util.Set<String> verifiedPhones = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.Random random = new java.util.Random();
    /** Common patients by account phone number (patientName, patientID, patientPhoneNum, guarderIdNo). */
    private final Map<String, List<JsonObject>> patients = new java.util.concurrent.ConcurrentHashMap<>();
    /** Patient cards (patientID, hospitalCode, cardNo, cardNoType, cardType, cardName). */
    private final List<JsonObject> cards = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Schedules by scheduFlow, with their clinicDate, remaining numbers (remain) and numbers taken (booked). */
    private final Map<String, JsonObject> schedules = new LinkedHashMap<>();
    /**
     * The orders taken: orderNo, accountPhone, patientID, patientName, cardNo, hospitalCode, hospitalName,
     * departmentId, departmentName, expertId, expertName ("" = general clinic), clinicDate, seeTime,
     * scheduFlow, totalFee, typeId ("1" 挂号, "2" 预约), registerNo, verifyCode, status (待支付, 已挂号, 已预约;
     * cancelled: 已退号, 已取消; the seed's past ones also 已就诊, 已违约).
     */
    private final List<JsonObject> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Family members by the householder's ID number (memberId, memberIdNum, name, gender "0" male /
     * "1" female, relation "0"-"4", phone, updateTime).
     */
    private final Map<String, List<JsonObject>> families = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * incrementAndGet hands out 101 first, so new members get ids m101, m102 and so on.
     */
    private final java.util.concurrent.atomic.AtomicInteger memberIds = new java.util.concurrent.atomic.AtomicInteger(100);
    private HttpServer server;

    public EhealthServer() {
        try (InputStream in = EhealthServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            // Seed passwords are plain gesture codes. Hashing them here lets every login compare
            // md5 of the sent code with the stored hash, the same form register stores for new
            // accounts.
            account.addProperty("password", md5(str(account, "password")));
            accounts.put(str(account, "phoneNumber"), account);
        }
        apis.put("searchHospitalInfoNew", this::searchHospitalInfoNew);
        apis.put("searchHospitalParam", this::searchHospitalParam);
        apis.put("getProductBannerNew", this::getProductBannerNew);
        // ---- account ----
        apis.put("userLoginByPlt", this::userLoginByPlt);
        // ---- reports, health records ----
        apis.put("searchHistoryReport", p -> reports(p, "lis"));
        apis.put("searchPacsReport", p -> reports(p, "pacs"));
        apis.put("searchPhysicalExam", p -> reports(p, "physical"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("healthRecords").entrySet()) {
            records.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
        apis.put("getJkdaInfo", this::getJkdaInfo);
        apis.put("getGxydaInfo", p -> ok(diseaseFile(str(p, "idNo"), "gxy")));
        apis.put("getTnbdaInfo", p -> ok(diseaseFile(str(p, "idNo"), "tnb")));
        apis.put("getWgdzListByLx", this::getWgdzListByLx);
        apis.put("saveOrUpdateJkda", this::saveOrUpdateJkda);
        apis.put("getCheckCodeByPlt", this::getCheckCodeByPlt);
        apis.put("canUserRegisterByPlt", this::canUserRegisterByPlt);
        apis.put("userRegisterByPlt", this::userRegisterByPlt);
        apis.put("passwordResetByPlt", this::passwordResetByPlt);
        apis.put("patientLogin", this::patientLogin);
        apis.put("createPatient", this::createPatient);
        // ---- sign, smart guide ----
        apis.put("getTcList", param -> ok(seed.getAsJsonArray("packages")));
        apis.put("getMyPackageInfo", this::getMyPackageInfo);
        apis.put("searchDeptmentBaidu", this::searchDeptmentBaidu);
        // ---- registration ----
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("patients").entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                patientsOf(e.getKey()).add(p.getAsJsonObject().deepCopy());
            }
        }
        seed.getAsJsonArray("cards").forEach(c -> cards.add(c.getAsJsonObject().deepCopy()));
        for (JsonElement e : seed.getAsJsonArray("schedules")) {
            JsonObject sc = e.getAsJsonObject().deepCopy();
            // The seed gives a day offset rather than a date, so the schedules never go stale; for
            // example, day 1 becomes tomorrow's ISO date. booked starts at 0 for every schedule.
            sc.addProperty("clinicDate", java.time.LocalDate.now().plusDays(sc.remove("day").getAsInt()).toString());
            sc.addProperty("booked", 0);
            schedules.put(str(sc, "scheduFlow"), sc);
        }
        apis.put("getAreaByProduct", p -> ok(seed.getAsJsonArray("areas")));
        apis.put("searchHospitalInfoBySq", this::searchHospitalInfoBySq);
        apis.put("searchDeptmentInfoNew", this::searchDeptmentInfoNew);
        apis.put("searchSchedue", this::searchSchedue);
        apis.put("searchCommonlyUsers", this::searchCommonlyUsers);
        apis.put("searchCardNo", this::searchCardNo);
        apis.put("registerSummaryJkzj", p -> book(p, "1"));
        apis.put("confirmPayBiz", this::confirmPayBiz);
        apis.put("getMyOrderInfo", this::getMyOrderInfo);
        apis.put("preRegisterConfirm", p -> book(p, "2"));
        // ---- common patients, cards, family members ----
        apis.put("getCheckCode", this::getCheckCodeByPlt);
        apis.put("modifyCommonlyUser", this::modifyCommonlyUser);
        apis.put("getUserRegisterCardNewList", this::getUserRegisterCardNewList);
        apis.put("addUserRegisterCardNew", this::addUserRegisterCardNew);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("families").entrySet()) {
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                JsonObject member = m.getAsJsonObject().deepCopy();
                member.addProperty("householderIdnum", e.getKey());
                membersOf(e.getKey()).add(member);
            }
        }
        apis.put("searchFamilyMembers", this::searchFamilyMembers);
        apis.put("createFamilyMember", this::createFamilyMember);
        apis.put("deleteFamilyMember", this::deleteFamilyMember);
        // ---- my registrations ----
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            // Orders get their clinicDate the same way, so a negative offset yields a past order
            // that lands in the history list.
            o.addProperty("clinicDate", java.time.LocalDate.now().plusDays(o.remove("day").getAsInt()).toString());
            orders.add(o);
        }
        apis.put("searchUserRegisterInfo", this::searchUserRegisterInfo);
        // Both cancel keys go through cancel, and the typeId passed must equal the order's own. A
        // 预约 order sent to refundregister is therefore answered as not found.
        apis.put("refundregister", p -> cancel(p, "1", str(p, "registerFlow")));
        apis.put("preRegisterCancel", p -> cancel(p, "2", str(p, "preRegisterFlow")));
    }

    public EhealthServer start(int port) throws IOException {
        // The server binds loopback only; port 0 lets the system pick a port, which getPort reads
        // back.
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
            // Any RuntimeException a handler throws, such as a JSON parse error on a malformed
            // paramContent, becomes a rspCode 0 envelope with HTTP 200 rather than an error
            // status.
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
            // A pair without '=' maps to an empty value, and a repeated key keeps its last value.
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
        // coreservice is the path map serialised into a string inside the JSON, not a nested
        // object.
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
        // paramContent in the query takes precedence; the request body is read only when that
        // parameter is absent.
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
        // Blank content becomes an empty object, so every field then reads as "" through str.
        JsonObject param = isBlank(content) ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
        return json(api.apply(param));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // Missing and JSON-null fields both read as "", so callers compare with equals or isEmpty
        // without null checks.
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
        if (!str(account, "password").equals(md5(str(param, "userPassword")))) {
            return fail(0, "手势密码错误");
        }
        return session(account, str(account, "phoneNumber"));
    }

    /**
     * Opens a session for the account; accountNo is the phone number for a phone login, empty for an
     * account-name login.
     */
    private JsonObject session(JsonObject account, String accountNo) {
        // Each login adds a new session and leaves any older session of the same phone in place.
        String sessionId = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, str(account, "phoneNumber"));
        JsonObject user = userOf(account);
        user.addProperty("accountNo", accountNo);
        user.addProperty("sessionId", sessionId);
        return envelope(1, "登录成功", user);
    }

    /**
     * The code of a refusal the screens show (rspCode 0 and below are failed requests).
     */
    private static final int REFUSED = 2;

    /**
     * Sends a 6-digit SMS code: businessType 1 (注册) to the given phone number, 2 (重置密码) to the
     * phone of the account with the given ID number (userId).
     */
    private JsonObject getCheckCodeByPlt(JsonObject param) {
        String type = str(param, "businessType");
        String phone = str(param, "phoneNumber");
        if ("2".equals(type)) {
            JsonObject account = accountByIdNo(str(param, "userId"));
            if (account == null) {
                return fail(REFUSED, "该身份证号未注册");
            }
            phone = str(account, "phoneNumber");
        } else if (!phone.matches("1\\d{10}")) {
            return fail(REFUSED, "手机号格式不正确");
        }
        // A new code replaces the previous one for the same type and phone. %06d keeps leading
        // zeros, so 4821 is stored as "004821".
        smsCodes.put(type + ":" + phone, String.format("%06d", random.nextInt(1000000)));
        return envelope(1, "验证码已发送", null);
    }

    /**
     * The last SMS code sent to the phone for the business type (what the phone's owner reads).
     */
    public String smsCode(String businessType, String phone) {
        return smsCodes.get(businessType + ":" + phone);
    }

    private boolean checkSmsCode(String type, String phone, String code) {
        return !isBlank(code) && code.equals(smsCodes.get(type + ":" + phone));
    }

    private JsonObject accountByIdNo(String idNo) {
        for (JsonObject a : accounts.values()) {
            // The comparison ignores case, so a check character of x or X matches either way; an
            // empty idNo matches nothing.
            if (!idNo.isEmpty() && idNo.equalsIgnoreCase(str(a, "idNo"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * Checks the registration SMS code and tells whether the phone number has an account.
     */
    private JsonObject canUserRegisterByPlt(JsonObject param) {
        String phone = str(param, "phoneNumber");
        if (!checkSmsCode("1", phone, str(param, "verifyCode"))) {
            return fail(REFUSED, "验证码错误");
        }
        verifiedPhones.add(phone);
        JsonObject data = new JsonObject();
        data.addProperty("accountExist", accounts.containsKey(phone) ? "1" : "0");
        return envelope(1, "成功", data);
    }

    /**
     * A new phone account (phone checked by canUserRegisterByPlt); under 16 a guardian ID is needed.
     */
    private JsonObject userRegisterByPlt(JsonObject param) {
        String phone = str(param, "phoneNumber");
        if (!verifiedPhones.contains(phone)) {
            return fail(REFUSED, "请先验证手机号");
        }
        return register(param, phone, "", md5(str(param, "userPassword")));
    }

    private JsonObject register(JsonObject param, String phone, String username, String passwordMd5) {
        String idNo = str(param, "idNo");
        if (isBlank(str(param, "name")) || !idNo.matches("\\d{17}[\\dXx]")) {
            return fail(REFUSED, "请填写正确的姓名和身份证号");
        }
        if (accounts.containsKey(phone)) {
            return fail(REFUSED, "该手机号已注册");
        }
        if (accountByIdNo(idNo) != null) {
            return fail(REFUSED, "该身份证号已注册");
        }
        // An under-16 applicant without guarderIdNo gets code 1035 rather than REFUSED. ageOf
        // reads the birth date from ID characters 7 to 14.
        if (ageOf(idNo) < 16 && isBlank(str(param, "guarderIdNo"))) {
            return fail(1035, "未满16周岁，请填写监护人身份证号");
        }
        JsonObject account = new JsonObject();
        account.addProperty("idNo", idNo.toUpperCase());
        account.addProperty("name", str(param, "name"));
        account.addProperty("phoneNumber", phone);
        // The parity of the 17th ID character gives the sex: odd becomes "1", even "2".
        account.addProperty("sex", (idNo.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        // Numbered from the count before the insert: with two accounts, the new one gets u1003.
        account.addProperty("pltUserId", "u" + (1000 + accounts.size() + 1));
        account.addProperty("username", username);
        account.addProperty("guarderIdNo", str(param, "guarderIdNo"));
        account.addProperty("password", passwordMd5);
        accounts.put(phone, account);
        JsonObject data = new JsonObject();
        data.addProperty("idNo", str(account, "idNo"));
        data.addProperty("pltUserId", str(account, "pltUserId"));
        return envelope(1, "注册成功", data);
    }

    private static int ageOf(String idNo) {
        java.time.LocalDate birth = java.time.LocalDate.parse(idNo.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        return java.time.Period.between(birth, java.time.LocalDate.now()).getYears();
    }

    /**
     * ID number and the reset SMS code sent to the account's phone; the new password comes as MD5.
     */
    private JsonObject passwordResetByPlt(JsonObject param) {
        JsonObject account = accountByIdNo(str(param, "userId"));
        if (account == null) {
            return fail(REFUSED, "该身份证号未注册");
        }
        if (!checkSmsCode("2", str(account, "phoneNumber"), str(param, "verifyCode"))) {
            return fail(REFUSED, "验证码错误");
        }
        // The reset code is removed before the new password is stored, so it works once;
        // newUserPassword is stored as sent.
        smsCodes.remove("2:" + str(account, "phoneNumber"));
        account.addProperty("password", str(param, "newUserPassword"));
        return envelope(1, "密码重置成功", null);
    }

    /**
     * Account name (or phone number) and password.
     */
    private JsonObject patientLogin(JsonObject param) {
        String username = str(param, "username");
        JsonObject account = accounts.get(username);
        // An account whose username matches replaces the phone lookup, and the last such account
        // wins.
        for (JsonObject a : accounts.values()) {
            if (!username.isEmpty() && username.equals(str(a, "username"))) {
                account = a;
            }
        }
        if (account == null || !str(account, "password").equals(md5(str(param, "password")))) {
            return fail(REFUSED, "用户名或密码错误");
        }
        return session(account, "");
    }

    /**
     * A new account with an account name and password.
     */
    private JsonObject createPatient(JsonObject param) {
        String username = str(param, "username");
        if (isBlank(username) || isBlank(str(param, "password"))) {
            return fail(REFUSED, "账号和密码不能为空");
        }
        for (JsonObject a : accounts.values()) {
            if (username.equals(str(a, "username"))) {
                return fail(REFUSED, "该账号已存在");
            }
        }
        if (!str(param, "phoneNumber").matches("1\\d{10}")) {
            return fail(REFUSED, "手机号格式不正确");
        }
        return register(param, str(param, "phoneNumber"), username, md5(str(param, "password")));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        // Hospitals sort by absolute orderNo, so orderNo -2 lands between 1 and 3.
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

    // ---- reports ----

    /**
     * The reports of one kind (lis, pacs, physical) of the person logged in under the sessionId,
     * newest first, of the requested hospital (orgId for physical exams) when one is given, with
     * hospital and patient names.
     */
    private JsonObject reports(JsonObject param, String kind) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        String hospital = str(param, kind.equals("physical") ? "orgId" : "hospitalCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            String code = kind.equals("physical") ? str(r, "hosCode") : str(r, "hospitalCode");
            if (kind.equals(str(r, "kind")) && str(account, "idNo").equals(str(r, "idNo"))
                    && (hospital.isEmpty() || hospital.equals(code))) {
                JsonObject row = r.deepCopy();
                row.remove("items");
                row.remove("idNo");
                row.addProperty(kind.equals("physical") ? "orgName" : "hospitalName", hospitalName(code));
                row.addProperty("patientName", str(account, "name"));
                list.add(row);
            }
        }
        String dateKey = kind.equals("physical") ? "zjrq" : "reportDate";
        // Dates are compared as strings in descending order, which sorts correctly for ISO dates.
        list.sort((a, b) -> str(b, dateKey).compareTo(str(a, dateKey)));
        JsonArray body = new JsonArray();
        list.forEach(body::add);
        return ok(body);
    }

    private String hospitalName(String code) {
        for (JsonElement h : seed.getAsJsonArray("hospitals")) {
            if (code.equals(str(h.getAsJsonObject(), "hospitalCode"))) {
                return str(h.getAsJsonObject(), "hospitalName");
            }
        }
        return "";
    }

    /**
     * The report page (lis, pacs, physical) the catalogue's show*report addresses lead to: the
     * appData / transData JSON names the report and the session; a measured value outside its
     * reference range is marked ↑ or ↓.
     */
    private Reply reportPage(String kind, Map<String, String> q) {
        JsonObject data = JsonParser.parseString(q.getOrDefault(kind.equals("physical") ? "transData" : "appData", "{}")).getAsJsonObject();
        // Here the session comes from sid inside the appData/transData JSON; an unknown or missing
        // sid answers 403.
        JsonObject account = accounts.get(sessions.get(str(data, "sid")));
        if (account == null) {
            return new Reply(403, "text/html; charset=utf-8", "<html><body>登录已失效，请重新登录</body></html>");
        }
        String id = kind.equals("physical") ? str(data, "tjbh") : str(data, "reportId");
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            String rid = kind.equals("physical") ? str(r, "tjbh") : str(r, "reportId");
            if (kind.equals(str(r, "kind")) && id.equals(rid) && str(account, "idNo").equals(str(r, "idNo"))) {
                StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'></head><body><h3>")
                        .append(str(account, "name")).append(" ").append(kind.equals("physical") ? str(r, "tcmc") : str(r, "reportType"))
                        .append("</h3><table>");
                for (JsonElement item : r.getAsJsonArray("items")) {
                    html.append("<tr>");
                    for (JsonElement cell : item.getAsJsonArray()) {
                        html.append("<td>").append(cell.getAsString()).append("</td>");
                    }
                    html.append("<td>").append(flag(item.getAsJsonArray())).append("</td></tr>");
                }
                html.append("</table>").append(str(r, "zjqk"));
                return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
            }
        }
        return new Reply(404, "text/html; charset=utf-8", "<html><body>未找到报告 " + id + "</body></html>");
    }

    /**
     * ↑ / ↓ for a [name, value, unit, "low-high"] item whose value lies above / below the range.
     */
    static String flag(JsonArray item) {
        if (item.size() < 4) {
            return "";
        }
        String[] range = item.get(3).getAsString().split("-");
        double v = Double.parseDouble(item.get(1).getAsString());
        // For example, ["X","52","U/L","0-40"] gives ↑ because 52 > 40. A value inside the bounds,
        // or an item with fewer than four entries, gives "".
        return v > Double.parseDouble(range[1]) ? "↑" : v < Double.parseDouble(range[0]) ? "↓" : "";
    }

    // ---- health records ----

    /**
     * The personal record with the address names worked out from its codes (street jd and
     * neighbourhood jwh are levels 4 and 5), or no body when the person has none.
     */
    private JsonObject getJkdaInfo(JsonObject param) {
        JsonObject record = records.get(str(param, "idNo"));
        if (record == null) {
            return ok(null);
        }
        JsonObject jkda = record.getAsJsonObject("jkda").deepCopy();
        for (int level = 1; level <= 5; level++) {
            // Each level's name is looked up under the code of the level above, with level 1 under
            // "". A broken link in the chain leaves that level's name empty.
            jkda.addProperty("jtdz" + level + "mc", addressName(str(jkda, "jtdz" + level), level > 1 ? str(jkda, "jtdz" + (level - 1)) : "", level));
        }
        jkda.addProperty("jd", str(jkda, "jtdz4mc"));
        jkda.addProperty("jwh", str(jkda, "jtdz5mc"));
        return ok(jkda);
    }

    /**
     * A chronic-disease file (gxy, tnb) with the person's details and body measures from the
     * personal record, and its body mass index worked out from them; null when there is none.
     */
    private JsonObject diseaseFile(String idNo, String kind) {
        JsonObject record = records.get(idNo);
        if (record == null || !record.has(kind)) {
            return null;
        }
        JsonObject jkda = record.getAsJsonObject("jkda");
        JsonObject file = record.getAsJsonObject(kind).deepCopy();
        for (String key : new String[]{"empi", "xm", "xb", "csrq", "sfzh", "sg", "tz", "yw", "tw"}) {
            file.addProperty(key, str(jkda, key));
        }
        try {
            // sg is divided by 100 before squaring. For example, sg 170 and tz 65 give 65 / 2.89 =
            // 22.5. A non-numeric value leaves bmi "".
            double m = Double.parseDouble(str(jkda, "sg")) / 100;
            file.addProperty("bmi", String.format(java.util.Locale.ROOT, "%.1f", Double.parseDouble(str(jkda, "tz")) / (m * m)));
        } catch (NumberFormatException e) {
            file.addProperty("bmi", "");
        }
        return file;
    }

    /**
     * The places of level lx (1 province .. 5 neighbourhood committee) under the parent code sjbm.
     */
    private JsonObject getWgdzListByLx(JsonObject param) {
        JsonArray body = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "lx").equals(str(param, "lx")) && str(a, "sjbm").equals(str(param, "sjbm"))) {
                JsonObject place = new JsonObject();
                place.addProperty("bm", str(a, "bm"));
                place.addProperty("mc", str(a, "mc"));
                body.add(place);
            }
        }
        return ok(body);
    }

    /**
     * The name of the place with code bm at the level under the parent code, or "".
     */
    private String addressName(String bm, String sjbm, int level) {
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "bm").equals(bm) && str(a, "sjbm").equals(sjbm) && str(a, "lx").equals(String.valueOf(level))) {
                return str(a, "mc");
            }
        }
        return "";
    }

    /**
     * lx "2" opens a record for the person sfzh names (once), lx "1" updates it. Fields sent empty
     * keep their value; the five address levels must form a chain, each place under the one
     * above. A new record takes its sex from the ID number and today as its date.
     */
    private JsonObject saveOrUpdateJkda(JsonObject param) {
        String idNo = str(param, "sfzh");
        if (idNo.length() != 18) {
            return fail(0, "身份证号有误");
        }
        boolean create = "2".equals(str(param, "lx"));
        JsonObject record = records.get(idNo);
        // lx "2" for an existing record, or an update with no record, is refused with code 2.
        if (create == (record != null)) {
            return envelope(2, create ? "您已建档，无需重复申请" : "您尚未建档，请先申请建档", null);
        }
        JsonObject jkda = create ? new JsonObject() : record.getAsJsonObject("jkda").deepCopy();
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            String key = e.getKey();
            // Only non-empty primitives are copied. lx, age and every field ending in mc are
            // skipped, since getJkdaInfo derives the names from the codes.
            if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()
                    && !key.equals("lx") && !key.equals("age") && !key.endsWith("mc")) {
                jkda.addProperty(key, e.getValue().getAsString());
            }
        }
        for (int level = 1; level <= 5; level++) {
            // The chain is checked after merging, so an update that sends no address fields passes
            // when the stored chain is complete.
            if (addressName(str(jkda, "jtdz" + level), level > 1 ? str(jkda, "jtdz" + (level - 1)) : "", level).isEmpty()) {
                return envelope(3, "请选择完整的家庭地址", null);
            }
        }
        if (create) {
            jkda.addProperty("xb", (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            jkda.addProperty("jdrq", java.time.LocalDate.now().toString());
            for (String list : new String[]{"jws", "gms", "jzs"}) {
                jkda.add(list, new JsonArray());
            }
            record = new JsonObject();
        }
        record.add("jkda", jkda);
        records.put(idNo, record);
        return envelope(1, create ? "申请已提交" : "更新成功", null);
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
            // A missing image, or a name containing '/', answers 404. Length -1 tells HttpServer
            // there is no body, and an empty file found is also sent that way, with 200.
            ex.sendResponseHeaders(in == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- registration ----

    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    /**
     * The account's common patients (a list kept for the account: add to it, remove from it).
     */
    public List<JsonObject> patientsOf(String accountPhone) {
        // The returned list is the live one kept in patients, so changes to it show in later
        // answers.
        return patients.computeIfAbsent(accountPhone, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private JsonObject patientOf(JsonObject account, String patientId) {
        for (JsonObject p : patientsOf(str(account, "phoneNumber"))) {
            if (str(p, "patientID").equals(patientId)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String hosParam(String hospitalCode, String paramCode) {
        JsonObject all = seed.getAsJsonObject("hospitalParams");
        for (String code : new String[]{hospitalCode, "isDefault"}) {
            if (all.has(code) && all.getAsJsonObject(code).has(paramCode)) {
                return all.getAsJsonObject(code).get(paramCode).getAsString();
            }
        }
        return "";
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /**
     * The community health centres (hospital codes "sq...") of the area.
     */
    private JsonObject searchHospitalInfoBySq(JsonObject param) {
        JsonArray body = new JsonArray();
        for (JsonElement h : searchHospitalInfoNew(param).getAsJsonObject("rspData").getAsJsonArray("body")) {
            if (str(h.getAsJsonObject(), "hospitalCode").startsWith("sq")) {
                body.add(h);
            }
        }
        return ok(body);
    }

    private JsonObject searchDeptmentInfoNew(JsonObject param) {
        String hospitalCode = str(param, "hospitalCode");
        JsonObject all = seed.getAsJsonObject("departments");
        if (!all.has(hospitalCode)) {
            return fail(0, "该医院暂未开通预约挂号");
        }
        JsonArray body = new JsonArray();
        for (JsonElement d : all.getAsJsonArray(hospitalCode)) {
            JsonObject dep = d.getAsJsonObject().deepCopy();
            dep.addProperty("hospitalCode", hospitalCode);
            body.add(dep);
        }
        return ok(body);
    }

    /**
     * A schedule as the program reads it: 挂号 (registerFlag "1") on the day itself, 预约 after it;
     * stopFlag "3" (约满) when no number is left, unless the seed stops it ("1" 停诊); waitNo the
     * numbers taken.
     */
    private JsonObject scheduleOut(JsonObject sc) {
        JsonObject o = sc.deepCopy();
        o.remove("remain");
        o.remove("booked");
        // Compared with today's date at call time, so a schedule moves from 预约 to 挂号 on its own
        // day.
        o.addProperty("registerFlag", sc.get("clinicDate").getAsString().equals(java.time.LocalDate.now().toString()) ? "1" : "0");
        // A stopFlag from the seed takes precedence; otherwise remain above 0 gives "0" and
        // anything else "3".
        o.addProperty("stopFlag", sc.has("stopFlag") ? str(sc, "stopFlag") : sc.get("remain").getAsInt() > 0 ? "0" : "3");
        o.addProperty("waitNo", sc.get("booked").getAsString());
        JsonObject expert = find("experts", "expertId", str(sc, "expertId"));
        o.addProperty("expertName", expert == null ? "" : str(expert, "expertName"));
        for (JsonElement d : seed.getAsJsonObject("departments").getAsJsonArray(str(sc, "hospitalCode"))) {
            if (str(d.getAsJsonObject(), "departmentId").equals(str(sc, "departmentId"))) {
                o.addProperty("departmentName", str(d.getAsJsonObject(), "departmentName"));
            }
        }
        return o;
    }

    /**
     * A department's schedules from today on (one doctor's when expertId is given), in date and
     * time-of-day (seeTime) order: the doctors with theirs (expertBody), the general clinic's
     * (schedules) and the clinic dates (timeBody).
     */
    private synchronized JsonObject searchSchedue(JsonObject param) {
        String expertId = str(param, "expertId");
        String today = java.time.LocalDate.now().toString();
        Map<String, JsonObject> experts = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("experts")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "hospitalCode").equals(str(param, "hospitalCode")) && str(x, "departmentId").equals(str(param, "departmentId"))
                    && (expertId.isEmpty() || expertId.equals(str(x, "expertId")))) {
                JsonObject out = x.deepCopy();
                out.add("schedules", new JsonArray());
                experts.put(str(x, "expertId"), out);
            }
        }
        JsonArray general = new JsonArray();
        java.util.TreeSet<String> dates = new java.util.TreeSet<>();
        List<JsonObject> byTime = new ArrayList<>(schedules.values());
        // Sorting on clinicDate + seeTime as one string groups each day's schedules and orders
        // them by seeTime within the day.
        byTime.sort(java.util.Comparator.comparing(sc -> str(sc, "clinicDate") + str(sc, "seeTime")));
        for (JsonObject sc : byTime) {
            if (!str(sc, "hospitalCode").equals(str(param, "hospitalCode")) || !str(sc, "departmentId").equals(str(param, "departmentId"))
                    || str(sc, "clinicDate").compareTo(today) < 0) {
                continue;
            }
            JsonObject expert = experts.get(str(sc, "expertId"));
            // A listed doctor's schedule goes under that doctor. A schedule with no expertId goes
            // to the general list only when no expertId was asked for; any other schedule is
            // skipped.
            if (expert != null || (str(sc, "expertId").isEmpty() && expertId.isEmpty())) {
                (expert == null ? general : expert.getAsJsonArray("schedules")).add(scheduleOut(sc));
                dates.add(str(sc, "clinicDate"));
            }
        }
        JsonObject body = new JsonObject();
        body.add("expertBody", array(new ArrayList<>(experts.values())));
        JsonArray timeBody = new JsonArray();
        for (String d : dates) {
            JsonObject c = new JsonObject();
            c.addProperty("clinicDate", d);
            timeBody.add(c);
        }
        body.add("timeBody", timeBody);
        body.add("schedules", general);
        return envelope(1, "成功", body);
    }

    private JsonObject searchCommonlyUsers(JsonObject param) {
        JsonObject account = sessionAccount(param);
        return account == null ? fail(1004, NOT_LOGGED_IN) : ok(array(patientsOf(str(account, "phoneNumber"))));
    }

    /**
     * The cards of one of the account's patients at the hospital.
     */
    private JsonObject searchCardNo(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        if (patientOf(account, str(param, "userId")) == null) {
            return fail(0, "就诊人不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cards) {
            if (str(c, "patientID").equals(str(param, "userId")) && str(c, "hospitalCode").equals(str(param, "hospitalCode"))) {
                list.add(c);
            }
        }
        return ok(array(list));
    }

    /**
     * Takes a number of the schedule for one of the account's patients: 挂号 (typeId "1", a schedule of
     * today; the hospital's parameter 2010 "1"/"2" wants a card) or 预约 ("2", a later schedule; 2005 "3"
     * wants a card). A card given must be the patient's at that hospital; a patient holds one number
     * of a schedule. 挂号 answers the summary (xjzf: the fee due, paid before confirmPayBiz), 预约 its
     * result at once.
     */
    private synchronized JsonObject book(JsonObject param, String typeId) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        JsonObject sc = schedules.get(str(param, "scheduFlow"));
        JsonObject patient = patientOf(account, str(param, "userId"));
        // A schedule of another hospital is refused as if it did not exist.
        if (sc == null || !str(sc, "hospitalCode").equals(str(param, "hospitalCode"))) {
            return fail(0, "号源不存在");
        }
        if (patient == null) {
            return fail(0, "就诊人不存在");
        }
        boolean register = "1".equals(typeId);
        JsonObject out = scheduleOut(sc);
        String cardRule = hosParam(str(sc, "hospitalCode"), register ? "2010" : "2005");
        // The checks run in this order, each refusing with code 2: wrong type for the day, stopped
        // or full, a card missing where the hospital wants one, and a card that is not the
        // patient's at that hospital.
        if (!str(out, "registerFlag").equals(register ? "1" : "0")) {
            return fail(2, register ? "该号源不是当日号，请预约" : "当日号源请挂号");
        } else if (!"0".equals(str(out, "stopFlag"))) {
            return fail(2, "3".equals(str(out, "stopFlag")) ? "该时段号源已约满" : "该时段已停诊");
        } else if (str(param, "cardNo").isEmpty() && (register ? cardRule.equals("1") || cardRule.equals("2") : cardRule.equals("3"))) {
            return fail(2, "请选择就诊卡");
        } else if (!str(param, "cardNo").isEmpty() && cards.stream().noneMatch(c -> str(c, "cardNo").equals(str(param, "cardNo"))
                && str(c, "patientID").equals(str(patient, "patientID")) && str(c, "hospitalCode").equals(str(sc, "hospitalCode")))) {
            return fail(2, "就诊卡号不存在");
        }
        for (JsonObject o : orders) {
            // A cancelled order does not block the same patient from taking the schedule again.
            if (str(o, "scheduFlow").equals(str(sc, "scheduFlow")) && str(o, "patientID").equals(str(patient, "patientID")) && !cancelled(o)) {
                return fail(2, "该就诊人已有此时段的号");
            }
        }
        // cancel gives remain back but never lowers booked, so registerNo keeps rising. Taking
        // number 1, refunding it and booking again yields number 2.
        sc.addProperty("remain", sc.get("remain").getAsInt() - 1);
        sc.addProperty("booked", sc.get("booked").getAsInt() + 1);
        JsonObject order = new JsonObject();
        // The order count is appended to the milliseconds, so two orders made in the same
        // millisecond still get different numbers.
        order.addProperty("orderNo", (register ? "GH" : "YY") + System.currentTimeMillis() + orders.size());
        order.addProperty("accountPhone", str(account, "phoneNumber"));
        order.addProperty("patientID", str(patient, "patientID"));
        order.addProperty("patientName", str(patient, "patientName"));
        order.addProperty("cardNo", str(param, "cardNo"));
        for (String k : new String[]{"hospitalCode", "departmentId", "departmentName", "expertId", "expertName", "clinicDate", "seeTime", "scheduFlow", "totalFee"}) {
            order.addProperty(k, str(out, k));
        }
        order.addProperty("hospitalName", str(find("hospitals", "hospitalCode", str(sc, "hospitalCode")), "hospitalName"));
        order.addProperty("typeId", typeId);
        order.addProperty("registerNo", sc.get("booked").getAsString());
        order.addProperty("verifyCode", register ? "" : String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000)));
        // Only 挂号 carries a fee due; a non-numeric totalFee counts as 0.
        int due = register ? parseInt(str(sc, "totalFee"), 0) : 0;
        order.addProperty("status", register ? "待支付" : "已预约");
        orders.add(order);
        if (!register) {
            JsonObject result = new JsonObject();
            result.add("tips", tips(order));
            result.addProperty("preRegisterFlow", str(order, "orderNo"));
            result.addProperty("verifyCode", str(order, "verifyCode"));
            result.addProperty("yyNO", str(order, "registerNo"));
            result.addProperty("registerAddress", str(find("hospitals", "hospitalCode", str(sc, "hospitalCode")), "hospitalAddress"));
            return envelope(1, "预约成功", result);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("rcptStreamNo", str(order, "orderNo"));
        summary.addProperty("xjzf", String.valueOf(due));
        summary.addProperty("total", str(sc, "totalFee"));
        summary.addProperty("paySign", "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + due);
        summary.addProperty("payMethod", "02");
        summary.addProperty("status", "0");
        return envelope(1, "成功", summary);
    }

    private JsonObject order(JsonObject account, String orderNo) {
        for (JsonObject o : orders) {
            if (str(o, "orderNo").equals(orderNo) && str(o, "accountPhone").equals(str(account, "phoneNumber"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Confirms a 挂号 order with nothing due (the pay service confirms paid ones, and no payment is
     * made here).
     */
    private synchronized JsonObject confirmPayBiz(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        JsonObject order = order(account, str(param, "rcptStreamNo"));
        if (order == null) {
            return fail(0, "订单不存在");
        }
        // Any positive fee refuses the confirmation. A zero or non-numeric fee moves the order to
        // 已挂号.
        if (parseInt(str(order, "totalFee"), 0) > 0) {
            return fail(2, "订单未支付");
        }
        order.addProperty("status", "已挂号");
        return envelope(1, "成功", null);
    }

    private JsonObject getMyOrderInfo(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        JsonObject order = order(account, str(param, "rcptStreamNo"));
        if (order == null) {
            return fail(0, "订单不存在");
        }
        JsonObject result = new JsonObject();
        result.add("tips", tips(order));
        JsonArray body = new JsonArray();
        body.add(result);
        return ok(body);
    }

    /**
     * The result texts of an order: tipType "1" its facts, "2" the hospital's reminder (2018 挂号,
     * 2035 预约).
     */
    private JsonArray tips(JsonObject order) {
        boolean register = "1".equals(str(order, "typeId"));
        // seeTime "1" prints 上午, and any other value prints 下午.
        String[][] lines = {
                {"订单状态", str(order, "status")},
                {"就诊人", str(order, "patientName")},
                {"就诊医院", str(order, "hospitalName")},
                {"就诊科室", str(order, "departmentName")},
                {"医生", str(order, "expertName").isEmpty() ? "普通门诊" : str(order, "expertName")},
                {"就诊时间", str(order, "clinicDate") + ("1".equals(str(order, "seeTime")) ? " 上午" : " 下午")},
                {"费用", str(order, "totalFee") + "元"},
                register ? new String[]{"挂号序号", str(order, "registerNo")} : new String[]{"验证码", str(order, "verifyCode")}};
        JsonArray contents = new JsonArray();
        for (String[] l : lines) {
            JsonObject c = new JsonObject();
            c.addProperty("subTitle", l[0]);
            c.addProperty("content", l[1]);
            contents.add(c);
        }
        JsonObject facts = new JsonObject();
        facts.addProperty("tipType", "1");
        facts.addProperty("tipTitle", (register ? "挂号" : "预约") + "成功");
        facts.add("contents", contents);
        JsonObject remind = new JsonObject();
        remind.addProperty("tipType", "2");
        remind.addProperty("tipTitle", "温馨提醒");
        JsonArray rc = new JsonArray();
        JsonObject c = new JsonObject();
        String reminder = hosParam(str(order, "hospitalCode"), register ? "2018" : "2035");
        // An empty reminder parameter falls back to the fixed text 请按时就诊.
        c.addProperty("content", reminder.isEmpty() ? "请按时就诊" : reminder);
        rc.add(c);
        remind.add("contents", rc);
        JsonArray tips = new JsonArray();
        tips.add(facts);
        tips.add(remind);
        return tips;
    }

    // ---- my registrations ----

    private static boolean cancelled(JsonObject order) {
        return "已退号".equals(str(order, "status")) || "已取消".equals(str(order, "status"));
    }

    /**
     * Still to be seen: taken (待支付, 已挂号, 已预约) for today or later.
     */
    private static boolean waiting(JsonObject order) {
        // clinicDate is compared with today as ISO strings, so an order for today still counts as
        // waiting.
        return java.util.List.of("待支付", "已挂号", "已预约").contains(str(order, "status"))
                && str(order, "clinicDate").compareTo(java.time.LocalDate.now().toString()) >= 0;
    }

    /**
     * The orders of the person asked (userId) at hospitals of the area (areaCode): the account
     * holder's ID number gives the account's orders, the ID number of one of the holder's family
     * members the orders taken for that member (by any account). typeId "7" those still to be seen
     * (soonest first), else ("6") the others, cancelled or past (latest first); each as the program
     * reads it, with its status code (0 已违约, 1 已取消, 2 挂号成功, 3/4 预约 cancellable or not
     * (its day), 5/6 待支付 where the hospital takes payment (0003) or not, 9 已退号, 10 已就诊).
     */
    private JsonObject searchUserRegisterInfo(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        String person = str(param, "userId");
        // userId selects whose orders are returned. The holder's own ID gives every order this
        // account booked; a family member's ID gives that patient's orders from any account; any
        // other ID gives an empty list.
        boolean holder = person.equalsIgnoreCase(str(account, "idNo"));
        boolean member = membersOf(str(account, "idNo")).stream().anyMatch(m -> person.equalsIgnoreCase(str(m, "memberIdNum")));
        boolean waiting = "7".equals(str(param, "typeId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject hospital = find("hospitals", "hospitalCode", str(o, "hospitalCode"));
            boolean asked = holder ? str(o, "accountPhone").equals(str(account, "phoneNumber"))
                    : member && person.equalsIgnoreCase(str(o, "patientID"));
            if (asked && waiting(o) == waiting
                    && hospital != null && str(hospital, "areaCode").startsWith(str(param, "areaCode"))) {
                list.add(registerHis(account, o));
            }
        }
        // Waiting orders sort ascending by date and the rest descending. The sort is stable, so
        // orders on the same day keep their stored order.
        list.sort((a, b) -> (waiting ? 1 : -1) * str(a, "clinicDate").compareTo(str(b, "clinicDate")));
        return ok(array(list));
    }

    private JsonObject registerHis(JsonObject account, JsonObject order) {
        JsonObject r = order.deepCopy();
        r.remove("accountPhone");
        String status = str(order, "status");
        boolean today = str(order, "clinicDate").equals(java.time.LocalDate.now().toString());
        boolean cancellable = "已预约".equals(status) && !today;
        // For example, 已预约 for tomorrow gives "3" with cancelFlag "1", and for today "4". 待支付
        // gives "5" when the hospital's 0003 is "1", else "6".
        String code = Map.of("已违约", "0", "已取消", "1", "已挂号", "2", "已退号", "9", "已就诊", "10").getOrDefault(status,
                "已预约".equals(status) ? (cancellable ? "3" : "4") : "1".equals(hosParam(str(order, "hospitalCode"), "0003")) ? "5" : "6");
        r.addProperty("status", code);
        r.addProperty("registerFlow", str(order, "orderNo"));
        // This spelling is the field the program reads, and cancel checks the 预约 flow under the
        // same key.
        r.addProperty("shcedueFlow", str(order, "scheduFlow"));
        r.addProperty("idNo", str(order, "patientID"));
        r.addProperty("name", str(order, "patientName"));
        JsonObject patient = patientOf(account, str(order, "patientID"));
        r.addProperty("phone", patient == null ? "" : str(patient, "patientPhoneNum"));
        JsonObject expert = find("experts", "expertId", str(order, "expertId"));
        r.addProperty("expertTitle", expert == null ? "" : str(expert, "expertTitle"));
        r.addProperty("cancelFlag", cancellable ? "1" : "0");
        r.addProperty("needPayStatus", "待支付".equals(status) ? "1" : "0");
        JsonObject tip = new JsonObject();
        tip.addProperty("tipType", "待支付".equals(status) ? "12" : "1");
        JsonArray contents = new JsonArray();
        JsonObject content = new JsonObject();
        content.addProperty("content", status);
        contents.add(content);
        tip.add("contents", contents);
        JsonArray tips = new JsonArray();
        tips.add(tip);
        r.add("tips", tips);
        // tipsMessage is the reminder entry, the second element that tips returns.
        r.add("tipsMessage", tips(order).get(1));
        return r;
    }

    /**
     * Cancels one of the account's orders still to be seen: 挂号 (typeId "1", refundregister) or 预约
     * ("2", preRegisterCancel, not on its day, with the schedule flow it was taken on); its number goes
     * back to the schedule.
     */
    private synchronized JsonObject cancel(JsonObject param, String typeId, String orderNo) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        JsonObject order = order(account, orderNo);
        boolean register = "1".equals(typeId);
        // Refusals come in this order: unknown order or other type, already cancelled, past, 预约 on
        // its own day, then a schedule flow that does not match the order's.
        if (order == null || !typeId.equals(str(order, "typeId"))) {
            return fail(2, register ? "未找到该挂号记录" : "未找到该预约记录");
        } else if (cancelled(order)) {
            return fail(2, register ? "该挂号已退号" : "该预约已取消");
        } else if (!waiting(order)) {
            return fail(2, "已过就诊日期，不能取消");
        } else if (!register && str(order, "clinicDate").equals(java.time.LocalDate.now().toString())) {
            return fail(2, "就诊当日不能退约");
        } else if (!register && !str(param, "shcedueFlow").equals(str(order, "scheduFlow"))) {
            return fail(2, "就诊凭证不符");
        }
        order.addProperty("status", register ? "已退号" : "已取消");
        JsonObject sc = schedules.get(str(order, "scheduFlow"));
        if (sc != null) {
            sc.addProperty("remain", sc.get("remain").getAsInt() + 1);
        }
        return envelope(1, register ? "退号成功" : "退约成功", null);
    }

    // ---- common patients, cards, family members ----

    private static final String ID_NO = "\\d{17}[\\dX]";
    private static final String PHONE = "1\\d{10}";

    /**
     * Adds (typeId "1": the SMS code sent to the patient's phone; under 16 a guardian ID, else 1035),
     * edits the phone of (typeId "2") or deletes (typeId "3"; not the account holder) one of the
     * account's common patients; an account keeps at most five.
     */
    private synchronized JsonObject modifyCommonlyUser(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        List<JsonObject> list = patientsOf(str(account, "phoneNumber"));
        // The ID is upper-cased so that ID_NO, which allows only a capital X, also accepts a
        // lower-case x.
        String id = str(param, "patientID").toUpperCase();
        String phone = str(param, "patientPhoneNum");
        JsonObject patient = patientOf(account, id);
        if ("1".equals(str(param, "typeId"))) {
            if (isBlank(str(param, "patientName")) || !id.matches(ID_NO)) {
                return fail(REFUSED, "请填写正确的姓名和身份证号");
            } else if (!phone.matches(PHONE)) {
                return fail(REFUSED, "手机号格式不正确");
            } else if (patient != null) {
                return fail(REFUSED, "该就诊人已添加");
            } else if (list.size() >= 5) {
                return fail(REFUSED, "已超过可添加人数");
            } else if (!checkSmsCode("1", phone, str(param, "verifyCode"))) {
                return fail(REFUSED, "验证码错误");
            } else if (ageOf(id) < 16 && isBlank(str(param, "guarderIdNo"))) {
                return fail(1035, "未满16周岁，请填写监护人身份证号");
            }
            // The SMS code is consumed only after every check has passed.
            smsCodes.remove("1:" + phone);
            patient = new JsonObject();
            patient.addProperty("patientName", str(param, "patientName"));
            patient.addProperty("patientID", id);
            patient.addProperty("patientPhoneNum", phone);
            patient.addProperty("guarderIdNo", str(param, "guarderIdNo"));
            list.add(patient);
            return envelope(1, "添加成功", null);
        }
        if (patient == null) {
            return fail(REFUSED, "就诊人不存在");
        }
        if ("2".equals(str(param, "typeId"))) {
            if (!phone.matches(PHONE)) {
                return fail(REFUSED, "手机号格式不正确");
            }
            patient.addProperty("patientPhoneNum", phone);
            return envelope(1, "修改成功", null);
        }
        if (!"3".equals(str(param, "typeId"))) {
            return fail(REFUSED, "未知的操作类型");
        } else if (id.equalsIgnoreCase(str(account, "idNo"))) {
            return fail(REFUSED, "不能删除本人");
        }
        list.remove(patient);
        return envelope(1, "删除成功", null);
    }

    /**
     * The cards of one of the user's (operUserId) patients (userId), each with the hospitals it is
     * linked to; a medical-insurance card (cardType "1") can be linked to more hospitals.
     */
    private JsonObject getUserRegisterCardNewList(JsonObject param) {
        JsonObject account = accountByIdNo(str(param, "operUserId"));
        if (account == null || patientOf(account, str(param, "userId")) == null) {
            return fail(REFUSED, "就诊人不存在");
        }
        Map<String, JsonObject> byNo = new LinkedHashMap<>();
        for (JsonObject c : cards) {
            if (str(c, "patientID").equals(str(param, "userId"))) {
                // Rows sharing a cardNo merge into one card, and its hosList gathers each hospital
                // the card is linked at.
                JsonObject card = byNo.computeIfAbsent(str(c, "cardNo"), k -> {
                    JsonObject o = c.deepCopy();
                    o.remove("hospitalCode");
                    o.add("hosList", new JsonArray());
                    return o;
                });
                JsonObject hos = new JsonObject();
                hos.addProperty("hosCode", str(c, "hospitalCode"));
                hos.addProperty("hosName", hospitalName(str(c, "hospitalCode")));
                card.getAsJsonArray("hosList").add(hos);
            }
        }
        for (JsonObject card : byNo.values()) {
            int linked = card.getAsJsonArray("hosList").size();
            card.addProperty("hosNum", String.valueOf(linked));
            // canRelation is "1" only for a cardType "1" card linked at fewer hospitals than the
            // seed lists.
            card.addProperty("canRelation", "1".equals(str(card, "cardType")) && linked < seed.getAsJsonArray("hospitals").size() ? "1" : "0");
        }
        return ok(array(new ArrayList<>(byNo.values())));
    }

    /**
     * Links one of the patient's medical-insurance cards to one more hospital.
     */
    private synchronized JsonObject addUserRegisterCardNew(JsonObject param) {
        JsonObject account = sessionAccount(param);
        if (account == null) {
            return fail(1004, NOT_LOGGED_IN);
        }
        JsonObject card = null;
        for (JsonObject c : cards) {
            if (str(c, "cardNo").equals(str(param, "cardNo")) && str(c, "patientID").equals(str(param, "patientID"))) {
                card = c;
            }
        }
        if (card == null || patientOf(account, str(param, "patientID")) == null) {
            return fail(REFUSED, "就诊卡不存在");
        } else if (find("hospitals", "hospitalCode", str(param, "hospitalCode")) == null) {
            return fail(REFUSED, "医院不存在");
        } else if (!"1".equals(str(card, "cardType"))) {
            return fail(REFUSED, "该卡不能关联其他医院");
        }
        for (JsonObject c : cards) {
            if (str(c, "cardNo").equals(str(card, "cardNo")) && str(c, "hospitalCode").equals(str(param, "hospitalCode"))) {
                return fail(REFUSED, "该卡已关联此医院");
            }
        }
        JsonObject linked = card.deepCopy();
        linked.addProperty("hospitalCode", str(param, "hospitalCode"));
        cards.add(linked);
        return envelope(1, "关联成功", null);
    }

    List<JsonObject> membersOf(String householderIdNo) {
        // Keys are upper-cased, so a householder ID ending in x or X finds the same list.
        return families.computeIfAbsent(householderIdNo.toUpperCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private JsonObject searchFamilyMembers(JsonObject param) {
        if (accountByIdNo(str(param, "householderIdnum")) == null) {
            return fail(REFUSED, "户主不存在");
        }
        return ok(array(membersOf(str(param, "householderIdnum"))));
    }

    /**
     * A new family member of the householder: name, ID number (its sex digit agrees with the gender),
     * relation 0-4, gender, phone; one member per ID number, not the householder.
     */
    private synchronized JsonObject createFamilyMember(JsonObject param) {
        String householder = str(param, "householderIdnum").toUpperCase();
        String id = str(param, "memberIdNum").toUpperCase();
        if (accountByIdNo(householder) == null) {
            return fail(REFUSED, "户主不存在");
        } else if (isBlank(str(param, "name")) || !id.matches(ID_NO)) {
            return fail(REFUSED, "请填写正确的姓名和身份证号");
        } else if (!str(param, "relation").matches("[0-4]") || !str(param, "gender").matches("[01]")) {
            return fail(REFUSED, "关系或性别不正确");
        } else if ((id.charAt(16) - '0') % 2 != ("0".equals(str(param, "gender")) ? 1 : 0)) {
            return fail(REFUSED, "性别与身份证号不符");
        } else if (!str(param, "phone").matches(PHONE)) {
            return fail(REFUSED, "手机号格式不正确");
        } else if (id.equals(householder) || membersOf(householder).stream().anyMatch(m -> id.equals(str(m, "memberIdNum")))) {
            return fail(REFUSED, "该家庭成员已添加");
        }
        JsonObject member = new JsonObject();
        member.addProperty("memberId", "m" + memberIds.incrementAndGet());
        member.addProperty("householderIdnum", householder);
        member.addProperty("memberIdNum", id);
        for (String k : new String[]{"name", "gender", "relation", "phone"}) {
            member.addProperty(k, str(param, k));
        }
        member.addProperty("updateTime", java.time.LocalDate.now().toString());
        membersOf(householder).add(member);
        return envelope(1, "添加成功", null);
    }

    private synchronized JsonObject deleteFamilyMember(JsonObject param) {
        for (List<JsonObject> members : families.values()) {
            for (JsonObject m : members) {
                if (str(m, "memberId").equals(str(param, "memberId"))) {
                    members.remove(m);
                    return envelope(1, "删除成功", null);
                }
            }
        }
        return fail(REFUSED, "家庭成员不存在");
    }

    // ---- H5 ----

    private Reply mhos(HttpExchange ex, Map<String, String> q) {
        String path = ex.getRequestURI().getPath().substring("/mhos/".length());
        if (path.startsWith("report/")) {
            return reportPage(path.substring("report/".length()), q);
        }
        String page = h5Page(path, q);
        if (page != null) {
            return new Reply(200, "text/html; charset=utf-8", page);
        }
        if (path.equals("app/article_list")) {
            String nodeId = q.getOrDefault("nodeId", "");
            // fold=1 limits the list to unfold articles (all of them when unfold is not a number);
            // otherwise the node's articles are listed without limit.
            int limit = "1".equals(q.get("fold")) ? parseInt(q.get("unfold"), Integer.MAX_VALUE) : Integer.MAX_VALUE;
            StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'></head><body><ul>");
            int n = 0;
            for (JsonElement e : seed.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                // n counts only articles of the node, so the limit applies to matching articles.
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

    // ---- discovery, news, community, sign, smart guide ----

    /**
     * The user's packages bought from the team (teamCode), with the package's name, price and unit.
     */
    private JsonObject getMyPackageInfo(JsonObject param) {
        String idNo = str(param, "idNo");
        if (idNo.isEmpty()) {
            return fail(0, "请先登录");
        }
        JsonArray bought = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("packagePurchases")) {
            JsonObject p = e.getAsJsonObject();
            if (idNo.equals(str(p, "idNo")) && str(param, "teamCode").equals(str(p, "teamCode"))) {
                for (JsonElement k : seed.getAsJsonArray("packages")) {
                    if (str(k.getAsJsonObject(), "tcbm").equals(str(p, "tcbm"))) {
                        JsonObject info = k.getAsJsonObject().deepCopy();
                        info.remove("detailList");
                        info.addProperty("gmrq", str(p, "gmrq"));
                        bought.add(info);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("fpmsPurchaseInformation", bought);
        return ok(body);
    }

    /**
     * The departments of the area's hospitals (by |orderNo|) that treat what the symptom's
     * department id (baiduDepartmentId) stands for.
     */
    private JsonObject searchDeptmentBaidu(JsonObject param) {
        JsonArray deps = seed.getAsJsonObject("baiduDepartments").getAsJsonArray(str(param, "baiduDepartmentId"));
        JsonArray found = new JsonArray();
        for (JsonElement h : searchHospitalInfoNew(param).getAsJsonObject("rspData").getAsJsonArray("body")) {
            for (JsonElement d : deps == null ? new JsonArray() : deps) {
                if (str(d.getAsJsonObject(), "hospitalCode").equals(str(h.getAsJsonObject(), "hospitalCode"))) {
                    JsonObject dep = d.getAsJsonObject().deepCopy();
                    dep.addProperty("hospitalName", str(h.getAsJsonObject(), "hospitalName"));
                    found.add(dep);
                }
            }
        }
        return found.size() == 0 ? fail(0, "当前地区暂无可推荐的医院") : ok(found);
    }

    /**
     * The H5 pages: an article, the discovery tab, the sign-doctor and the community home pages
     * (null for another path). Their links call the program's bridge (jkwyJsBridge.dispatch), open
     * articles, or pay through Alipay.
     */
    private String h5Page(String path, Map<String, String> q) {
        // jkwyJsCallback.show writes whatever result it receives into the 'out' paragraph.
        StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'><script>window.jkwyJsCallback={show:"
                + "function(r){document.getElementById('out').innerText=JSON.stringify(r)}};</script></head><body><p id='out'></p>");
        switch (path) {
            case "app/article":
                for (JsonElement e : seed.getAsJsonArray("articles")) {
                    if (str(e.getAsJsonObject(), "title").equals(q.get("title"))) {
                        return html.append("<h3>").append(q.get("title")).append("</h3>").append(str(e.getAsJsonObject(), "date"))
                                .append("</body></html>").toString();
                    }
                }
                return null;
            case "zjlmwx/discovery":
                if ("1".equals(q.get("showfeature"))) {
                    html.append(bridgeLink("BMI计算", "discovery", "{\"feature\":\"BMI\"}"))
                            .append(bridgeLink("预产期计算", "discovery", "{\"feature\":\"childbirth\"}"))
                            .append(bridgeLink("疫苗接种", "discovery", "{\"feature\":\"vaccine\"}"));
                }
                html.append(bridgeLink("我的信息", "getLoginInfo", "")).append(bridgeLink("登录", "login", ""))
                        .append(bridgeLink("版本", "getAppConfig", ""));
                for (JsonElement e : seed.getAsJsonArray("articles")) {
                    html.append("<p><a href='").append(getBaseUrl()).append("mhos/app/article?title=")
                            .append(str(e.getAsJsonObject(), "title")).append("'>").append(str(e.getAsJsonObject(), "title")).append("</a></p>");
                }
                break;
            case "zjlmwx/package":
                for (JsonElement e : seed.getAsJsonArray("packages")) {
                    html.append("<p>").append(str(e.getAsJsonObject(), "mc")).append(" ").append(str(e.getAsJsonObject(), "dj"))
                            .append("元/").append(str(e.getAsJsonObject(), "dw")).append("</p>");
                }
                html.append(bridgeLink("我的签约", "getLoginInfo", "")).append(bridgeLink("关闭", "close", ""));
                break;
            case "zjlmwx/home":
                html.append("<p><a href='").append(getBaseUrl()).append("mhos/app/article?title=")
                        .append(str(seed.getAsJsonArray("articles").get(0).getAsJsonObject(), "title")).append("'>健康讲座</a></p>")
                        .append("<p><a href='alipays://platformapi/startapp?appId=20000067'>支付宝缴费</a></p>")
                        .append(bridgeLink("关闭", "close", ""));
                break;
            default:
                return null;
        }
        return html.append("</body></html>").toString();
    }

    /**
     * A link whose tap hands the call {type, data, callback:{name:"show"}} to the program's bridge.
     */
    private String bridgeLink(String text, String type, String data) {
        JsonObject call = new JsonObject();
        call.addProperty("type", type);
        call.addProperty("data", data);
        JsonObject callback = new JsonObject();
        callback.addProperty("name", "show");
        call.add("callback", callback);
        // Gson escapes HTML characters such as the single quote by default, so the call JSON stays
        // inside the single-quoted attribute.
        return "<p><a href='#' data-call='" + gson.toJson(call) + "' onclick='jkwyJsBridge.dispatch(this.getAttribute(\"data-call\"));"
                + "return false'>" + text + "</a></p>";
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
