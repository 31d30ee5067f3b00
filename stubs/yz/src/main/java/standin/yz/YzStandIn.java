/*
 * Stand-in of the yz program's server (its HTTP API under /jkyz and the update download), for runs and tests:
 * a small HTTP server on 127.0.0.1. The program names fixed host names in its URLs; a run reaches this server
 * through the JVM's proxy settings (http.proxyHost / http.proxyPort, see useAsHttpProxy), so requests arrive
 * with absolute URIs and are routed by their path. Answers are computed from the request and the server's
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class YzStandIn {
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** userName -> user (userName, password, idCard, realName, phone, sex, bizNo) */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userName */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final JsonArray versions;
    private final JsonArray notices;
    private final JsonArray exams;
    private String jqqdStatus;
    private final JsonArray guideHospitals;
    private final JsonArray ecgReports;
    private final JsonArray pacsReports;

    public YzStandIn(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = YzStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        versions = seed.getAsJsonArray("versions");
        notices = seed.getAsJsonArray("notices");
        exams = seed.getAsJsonArray("exams");
        jqqdStatus = seed.get("jqqdStatus").getAsString();
        guideHospitals = seed.getAsJsonArray("guideHospitals");
        ecgReports = seed.getAsJsonArray("ecgReports");
        pacsReports = seed.getAsJsonArray("pacsReports");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("userName").getAsString(), u.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public YzStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's plain-HTTP traffic at the stand-in (the program's hosts are fixed names). */
    public YzStandIn useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        return this;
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
            if (path.equals("/jkyz/pacs/getPacsReportDetail")) {
                String page;
                synchronized (this) {
                    page = pacsReportPage(query(ex.getRequestURI().getRawQuery(), "reportId"));
                }
                send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
                        (page == null ? "<html><body>报告不存在</body></html>" : page).getBytes(StandardCharsets.UTF_8));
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
            // hospital guide, smart guide, report search
            case "/jkyz/guide/queryHospital":
                return ok(hospitals(str(req, "hosName")));
            case "/jkyz/guide/queryFloor":
                return hospitalPart(str(req, "hosCode"), "floors", null);
            case "/jkyz/guide/queryDepartment":
                return hospitalPart(str(req, "hosCode"), "departments", null);
            case "/jkyz/guide/queryDoctor":
                return hospitalPart(str(req, "hosCode"), "departments", str(req, "depId"));
            case "/jkyz/12320/searchDeptmentBaidu":
                return ok(departmentsFor(str(req, "baiduDeptId"), str(req, "deptName")));
            case "/jkyz/xindian/getXinDianReportList":
                return reportList(ecgReports, "diagnosisDoctor", req, token);
            case "/jkyz/pacs/getPacsReportList":
                return reportList(pacsReports, "reportDoctor", req, token);
            case "/jkyz/xindian/getXinDianReportContent":
                return ecgReport(str(req, "reportId"));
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

    // ---- hospital guide, smart guide, report search ----

    /** Hospitals whose name holds the given text (all for none). */
    private JsonArray hospitals(String hosName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : guideHospitals) {
            JsonObject h = e.getAsJsonObject();
            if (hosName == null || str(h, "hosName").contains(hosName.trim())) {
                JsonObject o = h.deepCopy();
                o.remove("floors");
                o.remove("departments");
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject hospital(String hosCode) {
        for (JsonElement e : guideHospitals) {
            if (e.getAsJsonObject().get("hosCode").getAsString().equals(hosCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A hospital's floors or departments; with a department id, that department's doctors. */
    private JsonObject hospitalPart(String hosCode, String part, String depId) {
        JsonObject h = hospital(hosCode);
        if (h == null) {
            return fail(201, "医院不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : h.getAsJsonArray(part)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (depId == null) {
                o.remove("doctors");
                o.remove("baiduDeptId");
                out.add(o);
            } else if (str(o, "depId").equals(depId)) {
                for (JsonElement d : o.getAsJsonArray("doctors")) {
                    JsonObject doc = d.getAsJsonObject().deepCopy();
                    doc.addProperty("depName", str(o, "depName"));
                    doc.addProperty("hosName", str(h, "hosName"));
                    out.add(doc);
                }
                return ok(out);
            }
        }
        return depId == null ? ok(out) : fail(202, "科室不存在");
    }

    /** Departments of every hospital for a symptom's department (its code, else its name). */
    private JsonArray departmentsFor(String baiduDeptId, String deptName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : guideHospitals) {
            JsonObject h = e.getAsJsonObject();
            for (JsonElement d : h.getAsJsonArray("departments")) {
                JsonObject dep = d.getAsJsonObject();
                boolean match = baiduDeptId != null && !baiduDeptId.isEmpty()
                        ? baiduDeptId.equals(str(dep, "baiduDeptId")) : str(dep, "depName").equals(deptName);
                if (match) {
                    JsonObject o = new JsonObject();
                    o.addProperty("hospitalName", str(h, "hosName"));
                    o.addProperty("departmentName", str(dep, "depName"));
                    o.addProperty("departmentId", str(dep, "depId"));
                    o.addProperty("hospitalCode", str(h, "hosCode"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The logged-in user's own reports checked between two dates (yyyy-MM-dd, both included), newest first. */
    private JsonObject reportList(JsonArray reports, String doctorKey, JsonObject req, String token) {
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        String idNo = str(req, "idNo");
        if (idNo == null || !idNo.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        String start = str(req, "startTime");
        String end = str(req, "endTime");
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) {
            return fail(400, "请选择查询时间");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : reports) {
            JsonObject r = e.getAsJsonObject();
            String date = str(r, "checkDate");
            if (idNo.equalsIgnoreCase(str(r, "idNo")) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                found.add(r);
            }
        }
        found.sort((a, b) -> str(b, "checkDate").compareTo(str(a, "checkDate")));
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"hospitalName", doctorKey, "checkDate", "reportId"}) {
                o.addProperty(key, str(r, key));
            }
            out.add(o);
        }
        return ok(out);
    }

    private static JsonObject report(JsonArray reports, String reportId) {
        for (JsonElement e : reports) {
            if (e.getAsJsonObject().get("reportId").getAsString().equals(reportId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An ECG report; sex and age (at the check) come from the patient's 18-digit ID number. */
    private JsonObject ecgReport(String reportId) {
        JsonObject r = report(ecgReports, reportId);
        if (r == null) {
            return fail(201, "报告不存在");
        }
        JsonObject o = r.deepCopy();
        o.remove("idNo");
        o.remove("checkDate");
        addSexAndAge(o, str(r, "idNo"), str(r, "checkDate"));
        return ok(o);
    }

    private static void addSexAndAge(JsonObject o, String idNo, String checkDate) {
        LocalDate birth = LocalDate.parse(idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
        o.addProperty("sex", (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        o.addProperty("age", String.valueOf(java.time.Period.between(birth, LocalDate.parse(checkDate)).getYears()));
    }

    /** The page of an imaging report. */
    private String pacsReportPage(String reportId) {
        JsonObject r = report(pacsReports, reportId);
        if (r == null) {
            return null;
        }
        JsonObject o = r.deepCopy();
        addSexAndAge(o, str(r, "idNo"), str(r, "checkDate"));
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>影像报告</title></head><body><h3>")
                .append(html(str(o, "hospitalName"))).append(" 影像检查报告</h3><table>");
        String[][] rows = {{"姓名", "patientName"}, {"性别", "sex"}, {"年龄", "age"}, {"检查项目", "examItem"},
                {"检查日期", "checkDate"}, {"检查所见", "findings"}, {"诊断意见", "reportDiagnosis"},
                {"报告医生", "reportDoctor"}, {"审核医生", "auditDoctor"}};
        for (String[] row : rows) {
            page.append("<tr><th>").append(row[0]).append("</th><td>").append(html(str(o, row[1]))).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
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
